/*
 * View-model for the VIP screen that sets its title and supplies a pager adapter over a fragment
 * list.
 */
package com.prisatix.smallcollege.other.practice;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityVipBinding;
import com.prisatix.smallcollege.study.view.fragment.tabVip.TabVipExam;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.viewModel.BaseVModel;

public class VipTabVModel extends BaseVModel<ActivityVipBinding> {
    private List<Fragment> listFragment = new ArrayList<>();
    private CommPagerFragmentAdapter fragmentAdapter;
    public int mark;

    public void setTitle() {
        setBaseTilte(mContext.getString(R.string.vip_newtitlesyt));
    }

    /**
     * The fragment list and adapter are built on the first call only, holding a single TabVipExam
     * created with false; later calls return the same adapter and ignore the manager passed in.
     */
    public CommPagerFragmentAdapter getVipAdapter(FragmentManager manager) {
        if (fragmentAdapter == null) {
            listFragment.add(new TabVipExam(false));
            fragmentAdapter = new CommPagerFragmentAdapter(mContext, manager, listFragment);
        }
        return fragmentAdapter;
    }

}

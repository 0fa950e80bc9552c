/*
 * Supplies the daily practice title and a pager adapter with one DayPracticeFragment per
 * TextBlock, each fragment built from that block's title.
 */
package com.prisatix.smallcollege.other.practice;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityDayPracticeBinding;
import com.prisatix.smallcollege.home.model.TextBlock;
import com.prisatix.smallcollege.other.view.fragment.dayPracticeFragment.DayPracticeFragment;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.viewModel.BaseVModel;

public class DayPracticeVModel extends BaseVModel<ActivityDayPracticeBinding> {
    private CommPagerFragmentAdapter fragmentAdapter;
    private List<Fragment> listFragment = new ArrayList<>();

    public void setTitle() {
        setBaseTilte(R.string.dayPractice_titles);
    }

    /**
     * Fragments are created only on the first call. Later calls return the cached adapter and
     * ignore the fm and list passed in, so a changed list is not reflected.
     */
    public CommPagerFragmentAdapter getAdapter(FragmentManager fm, List<TextBlock> list) {
        if (fragmentAdapter == null) {
            for (int i = 0; i < list.size(); i++) {
                listFragment.add(new DayPracticeFragment(list.get(i).getTitle()));
            }
            fragmentAdapter = new CommPagerFragmentAdapter(mContext, fm, listFragment);
        }
        return fragmentAdapter;
    }
}

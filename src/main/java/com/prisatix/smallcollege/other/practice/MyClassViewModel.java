/*
 * Sets the my-course screen title and builds a pager adapter over a list holding one fragment.
 */
package com.prisatix.smallcollege.other.practice;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityMycourseBinding;
import com.prisatix.smallcollege.other.view.fragment.myCourse.MyCourseClassHas;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.viewModel.BaseVModel;

//我的课表列表
public class MyClassViewModel extends BaseVModel<ActivityMycourseBinding> {
    //声明变量

    public int mark;

    private List<Fragment> listFragment;
    private CommPagerFragmentAdapter fragmentAdapter;

    {
        // Created in the instance initializer so that getAdapter can add to it on its first call.
        listFragment = new ArrayList<>();
    }

    public void setTitle() {
        setBaseTilte(mContext.getString(R.string.myClass_title));
    }

    public CommPagerFragmentAdapter getAdapter(FragmentManager manager) {
        // Only the first call adds the single MyCourseClassHas fragment and builds the adapter;
        // later calls return it whatever manager is passed.
        if (fragmentAdapter == null) {
            listFragment.add(new MyCourseClassHas());
            fragmentAdapter = new CommPagerFragmentAdapter(mContext, manager, listFragment);
        }
        return fragmentAdapter;
    }
}

/*
 * Fragment that lists the courses the user already owns, using the binding and adapter held by
 * MyCourseVModel. initView sets up the list as a plain vertical list with no pull-to-refresh, no
 * load-more and no nested scrolling. It asks the view model for data only when the view model
 * holds none yet.
 */
package com.prisatix.smallcollege.other.view.fragment.myCourse;

import android.support.v7.widget.LinearLayoutManager;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.MyCourseVModel;

import library.view.BaseFragment;

/*
 * @desc:       已拥有的课程
 */
public class MyCourseClassHas extends BaseFragment<MyCourseVModel> {

    @Override
    public <T> void updateView(T bean) {

    }

    @Override
    public boolean shouldLoadData() {
        return true;
    }

    @Override
    protected void initView() {
        viewModel.bind.courseList.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.courseList.setPullRefreshEnabled(false);
        viewModel.bind.courseList.setLoadingMoreEnabled(false);
        viewModel.bind.courseList.setNestedScrollingEnabled(false);
        viewModel.bind.courseList.setAdapter(viewModel.getAdapter());
        // The fetch is skipped when the view model already has entries, so rebuilding the view
        // does not request the list a second time.
        if (viewModel.data.size() == 0) {
            viewModel.getHasListData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mycourse_classhas;
    }

    @Override
    protected Class<MyCourseVModel> getViewModelClass() {
        return MyCourseVModel.class;
    }

}

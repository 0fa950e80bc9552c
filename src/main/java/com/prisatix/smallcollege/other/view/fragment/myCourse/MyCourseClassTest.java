/*
 * Fragment for mock exams that reuses the owned-course layout and the same MyCourseVModel list
 * setup as MyCourseClassHas. It sets the empty-state text and wires the list and adapter. Unlike
 * MyCourseClassHas, its initView requests no data itself, so whatever fills the list must come
 * through the view model.
 */
package com.prisatix.smallcollege.other.view.fragment.myCourse;

import android.support.v7.widget.LinearLayoutManager;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.MyCourseBinding;
import com.prisatix.smallcollege.other.practice.MyCourseVModel;

import library.view.BaseFragment;

/**
 * @desc:       模拟考试
 */
public class MyCourseClassTest extends BaseFragment<MyCourseVModel> {

    @Override
    public <T> void updateView(T bean) {

    }

    @Override
    public boolean shouldLoadData() {
        return true;
    }

    @Override
    protected void initView() {
        // The empty-state text is set first so the placeholder already reads correctly if the
        // adapter has no rows.
        viewModel.bind.emptyText.setText(context.getResources().getString(R.string.emptyInfo));
        viewModel.bind.courseList.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.courseList.setPullRefreshEnabled(false);
        viewModel.bind.courseList.setLoadingMoreEnabled(false);
        viewModel.bind.courseList.setNestedScrollingEnabled(false);
        viewModel.bind.courseList.setAdapter(viewModel.getAdapter());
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

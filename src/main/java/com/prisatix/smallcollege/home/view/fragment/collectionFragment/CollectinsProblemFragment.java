package com.prisatix.smallcollege.home.view.fragment.collectionFragment;

import android.annotation.SuppressLint;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.ProblemTypeVModel;

import library.view.BaseFragment;

/**
 * 我的收藏题目
 */
public class CollectinsProblemFragment extends BaseFragment<ProblemTypeVModel> {
    /**
     * Only set through the one-argument constructor; a fragment rebuilt by the system through the
     * no-argument constructor keeps 0 here.
     */
    private int sourceMark;
    public CollectinsProblemFragment() {
    }
    @SuppressLint("ValidFragment")
    public CollectinsProblemFragment(int sourceMark) {
    this.sourceMark = sourceMark;
    }

    @Override
    protected void initView() {

        viewModel.setTitle();
        // Copied into the view model after setTitle, so the mark is in place before the layout's
        // bindings read it.
        viewModel.mark=sourceMark;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.collections_layout;
    }

    @Override
    protected Class<ProblemTypeVModel> getViewModelClass() {
        return ProblemTypeVModel.class;
    }

    @Override
    public <T> void updateView(T data) {
    }
}

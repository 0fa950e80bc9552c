package com.prisatix.smallcollege.home.view.fragment.collectionFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.ProblemTypeVModel;

import library.view.BaseFragment;

/**
 * 我的收藏题目
 */
public class CollectinsProblemFragment extends BaseFragment<ProblemTypeVModel> {
    /**
     * Set through the one-argument constructor, and again in initView from the arguments, which
     * the system hands back to a fragment it rebuilds through the no-argument constructor.
     */
    private int sourceMark;
    public CollectinsProblemFragment() {
    }
    @SuppressLint("ValidFragment")
    public CollectinsProblemFragment(int sourceMark) {
    this.sourceMark = sourceMark;
        Bundle args = new Bundle();
        args.putInt("sourceMark", sourceMark);
        setArguments(args);
    }

    @Override
    protected void initView() {
        sourceMark = getArguments().getInt("sourceMark");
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

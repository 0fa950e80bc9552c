/*
 * Shows a preview screen: a recycler view with nested scrolling turned off, filled from the view
 * model's adapter, under labels for the publisher and the course name. updateView ignores any data
 * it receives.
 */
package com.prisatix.smallcollege.study.view.fragment.hotTeachFragment;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.PreviewViewModel;
import com.prisatix.smallcollege.tools.widget.FullyLinearLayoutManager;

import library.view.BaseFragment;

/**
 * 试看
 */
public class TeachShiKanlFragment extends BaseFragment<PreviewViewModel> {
    private String publisher;
    private String courseName;

    @Override
    public <T> void updateView(T data) {

    }

    @Override
    protected void initView() {
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(context);

        viewModel.bind.recyclerView.setNestedScrollingEnabled(false);
        viewModel.bind.recyclerView.setLayoutManager(manager);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());

        // Both labels are built by string concatenation from the fields as they are when initView
        // runs.
        viewModel.bind.teacherNameView.setText("出版社: " + publisher);
        viewModel.bind.productNameView.setText("课  程: " + courseName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.teach_shikan_layout;
    }

    @Override
    protected Class<PreviewViewModel> getViewModelClass() {
        return PreviewViewModel.class;
    }

}

/*
 * Screen that puts a mark from the launching intent into a WrongCollectVModel and then has that
 * view model set the title and build the view on the R.layout.activity_comm_problem layout.
 */
package com.prisatix.smallcollege.home.view.activity;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.WrongCollectVModel;

import library.view.BaseActivity;

public class ComonProblemActivity extends BaseActivity<WrongCollectVModel>{
    @Override
    protected Class getViewModelClass() {
        return WrongCollectVModel.class;
    }

    @Override
    protected void initView() {
        // The mark is 0 when the extra is absent. It is stored before setTitle and setView are
        // called, so both run after it is in place.
        viewModel.mark = getIntent().getIntExtra("commonProblenMark", 0);
        viewModel.setTitle();
        viewModel.setView();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comm_problem;
    }

    @Override
    public void updateData(Object data, int position) {

    }
}

/*
 * Lists the papers of one topic. initView picks the title from the paper type, sets up a list
 * without pull-to-refresh and wires the no-network retry button. The list is loaded in onResume,
 * so it loads on first showing and again each time the user comes back, and the retry button asks
 * for the same load.
 */
package com.prisatix.smallcollege.home.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.YearPaperListModel;

import library.view.BaseActivity;

/*
历年真题、模拟试卷专题界面
 */
public class YearTopicActivity extends BaseActivity<YearPaperListModel> implements View.OnClickListener {

    @Override
    protected Class getViewModelClass() {
        return YearPaperListModel.class;
    }

    @Override
    protected void initView() {
        viewModel.pagerType = getIntent().getStringExtra("pagerType");
        // OLD_EXAMS and MOCK_EXAMS each pick their own title; any other type leaves titleRes at
        // its default of 0.
        switch (viewModel.pagerType) {
            case "OLD_EXAMS":
                titleRes = R.string.yearTopicTitle;
                break;
            case "MOCK_EXAMS":
                titleRes = R.string.simulationTitle;
                break;
        }
        viewModel.setTitle(titleRes);
        viewModel.bind.recycleView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recycleView.setAdapter(viewModel.getAdapter());
        viewModel.bind.recycleView.setPullRefreshEnabled(false);
        //设置无网络布局按钮点击事件
        viewModel.bind.noNetworkLayout.noNetWorkRefresh.setOnClickListener(this);
    }

    /**
     * Read by initView to set the title.
     */
    private int titleRes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_year_topic_layout;
    }

    @Override
    public void updateData(Object object, int requestTag) {

    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after initView.
        viewModel.getPaperInfoList();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.noNetWorkRefresh:
                // Retries the same load that onResume makes.
                viewModel.getPaperInfoList();
                break;
        }
    }

}

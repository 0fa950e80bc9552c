/*
 * Shows the detail page of a paper. initView sets up the view model's listeners first, then copies
 * the sequence number, agency code, paper code, collection and share flags and paper type from the
 * intent. After the title and collect icon are set, it requests the paper detail and introduction,
 * attaches the list adapter and scrolls to the top.
 */
package com.prisatix.smallcollege.home.view.activity;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.PaperDetailModel;

import library.view.BaseActivity;

/**
 * 试卷详情界面
 */
public class TestPaperDetailActivity extends BaseActivity<PaperDetailModel> {

    @Override
    protected Class getViewModelClass() {
        return PaperDetailModel.class;
    }

    @Override
    protected void initView() {

        //初始化请求接口
        viewModel.initListener();
        viewModel.sequenceNbr = getIntent().getStringExtra("sequenceNBR");
        viewModel.agencyCode = getIntent().getStringExtra("agencyCode");
        viewModel.paperCode = getIntent().getStringExtra("paperCode");
        viewModel.isCollection = getIntent().getBooleanExtra("isCollection", false);
        viewModel.sharePaper = getIntent().getBooleanExtra("sharePaper", false);
        viewModel.pagerType = getIntent().getStringExtra("pagerType");
        // The title is set only after pagerType has been copied in.
        viewModel.setTitle();
        // the collect button (initListener), with the icon for the paper's collected state
        viewModel.setRightBtnShow(true);
        viewModel.setCollectIcon(viewModel.isCollection);
        // Both requests run after the paper code and type have been set on the view model.
        viewModel.getPagerDetail();
        viewModel.getPagerIntroduce();
        viewModel.bind.listView.setAdapter(viewModel.getAdapter());
        viewModel.bind.scrollview.smoothScrollTo(0, 0);

    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_test_paper_detail;
    }

    @Override
    public void updateData(Object object, int requestTag) {

    }
}

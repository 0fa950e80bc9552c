package com.prisatix.smallcollege.home.view.activity;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TestPaperDetailBinding;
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

    /**
     * The listener must be set up before the requests below start, so their responses are handled.
     */
    @Override
    protected void initView() {

        //初始化请求接口
        presenter.initListener();
        presenter.sequenceNbr = getIntent().getStringExtra("sequenceNBR");
        presenter.agencyCode = getIntent().getStringExtra("agencyCode");
        presenter.paperCode = getIntent().getStringExtra("paperCode");
        presenter.isCollection = getIntent().getBooleanExtra("isCollection", false);
        presenter.sharePaper = getIntent().getBooleanExtra("sharePaper", false);
        presenter.pagerType = getIntent().getStringExtra("pagerType");
        // Title and both requests run only after every intent extra has been copied into the
        // presenter.
        presenter.setTitle();
        presenter.getPagerDetail();
        presenter.getPagerIntroduce();
        ((TestPaperDetailBinding) presenter.bind).listView.setAdapter(presenter.getAdapter());
        ((TestPaperDetailBinding) presenter.bind).scrollview.smoothScrollTo(0, 0);

    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_test_paper_detail;
    }

    @Override
    public void onDataReceived(Object object, int requestTag) {

    }
}

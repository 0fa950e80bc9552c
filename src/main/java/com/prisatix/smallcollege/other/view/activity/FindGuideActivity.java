/*
 * Shows an exam guide screen with a horizontal list, a vertical list and a web view.
 * ExamGuideVModel feeds both lists and handles their clicks. The title and the guide id come from
 * the intent's "title" and "examGuideId" extras, and getHorData is called only after all views and
 * web settings are in place.
 */
package com.prisatix.smallcollege.other.view.activity;

import android.os.Build;
import android.webkit.WebSettings;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.ExamGuideVModel;

import library.view.BaseActivity;

/**
 * 考试指导
 */

public class FindGuideActivity extends BaseActivity<ExamGuideVModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_guide;
    }

    @Override
    protected Class getViewModelClass() {
        return ExamGuideVModel.class;
    }

    @Override
    public void updateData(Object value, int position) {

    }

    @Override
    protected void initView() {
        viewModel.setBaseTilte(getIntent().getStringExtra("title"));
        viewModel.bind.setHorAdapter(viewModel.getHorAdapter());
        viewModel.bind.horizontalList.setOnItemClickListener(viewModel);
        viewModel.bind.listView.setAdapter(viewModel.getListAdapter());
        viewModel.bind.listView.setOnItemClickListener(viewModel.onItemClickListener);
        // Built-in zoom is off while zoom support is on. Wide viewport together with overview mode
        // fits the loaded page to the screen width.
        viewModel.bind.webView.getSettings().setBuiltInZoomControls(false);
        viewModel.bind.webView.getSettings().setSupportZoom(true);
        viewModel.bind.webView.getSettings().setUseWideViewPort(true);
        //设置加载进来的页面自适应手机屏幕
        viewModel.bind.webView.getSettings().setLoadWithOverviewMode(true);
        viewModel.bind.webView.getSettings().setAppCacheEnabled(false);
        // LOAD_NO_CACHE makes every load go to the network instead of reusing cached responses.
        viewModel.bind.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        viewModel.bind.webView.getSettings().setDomStorageEnabled(true);
        viewModel.bind.webView.getSettings().setDisplayZoomControls(true);
        viewModel.bind.webView.getSettings().setUseWideViewPort(true);
        viewModel.bind.webView.getSettings().setAllowFileAccess(true);
        viewModel.bind.webView.getSettings().setSupportMultipleWindows(true);
        viewModel.bind.webView.getSettings().setJavaScriptEnabled(true);
        viewModel.bind.webView.getSettings().setDatabaseEnabled(true);
        // The initial scale is given as a percentage, here 5.
        viewModel.bind.webView.setInitialScale(5);//初始化显示的比例
        //允许javascript自动打开窗口
        viewModel.bind.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // setMixedContentMode exists only from Lollipop on, so older devices skip this setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewModel.bind.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        viewModel.bind.webView.getSettings().setBlockNetworkImage(false);
        // Color 0 is fully transparent, so the web view lets whatever lies behind it show through.
        viewModel.bind.webView.setBackgroundColor(0);
        viewModel.bind.webView.getBackground().setAlpha(255);
        viewModel.bind.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        viewModel.getHorData(getIntent().getStringExtra("examGuideId"));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

/*
 * Shows a single web page in an activity whose view model holds the page address, the share and
 * collect flags and the bound views, all read from the launching Intent in initView. initView
 * configures the WebView, then either shows the no-network layout or calls loadWebPage. The
 * refresh button calls loadWebPage again, which re-checks connectivity before loading. The back
 * key and the title's left button share onKeyDown, stepping back through web history before
 * closing the screen, while the right button hands sharing to the view model.
 */
package com.prisatix.smallcollege.frame.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.NewsShareVModel;

import library.tools.commonTools.LogUtils;
import library.tools.commonTools.NetworkUtils;
import library.view.BaseActivity;

/**
 * 通用WEBVIEW
 */
public class CommonWebView extends BaseActivity<NewsShareVModel> {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }


    @Override
    protected Class<NewsShareVModel> getViewModelClass() {
        return NewsShareVModel.class;
    }

    @Override
    protected void initView() {
        // A colour value of 0 is fully transparent, so the layout behind the WebView shows through
        // until the page paints.
        viewModel.bind.webView.setBackgroundColor(0); // 设置背景色
        // Renders the WebView in software rather than with hardware acceleration.
        viewModel.bind.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        viewModel.newsId = getIntent().getStringExtra("newsId");
        viewModel.webZxViewTitle = getIntent().getStringExtra("webZxViewTitle");
        viewModel.url = getIntent().getStringExtra("webViewUrl");

        LogUtils.d("---------CommonWebViewUrl------->"+viewModel.url);
        // canShare defaults to false when the extra is absent; it decides both whether the right
        // title button is shown and whether it carries the share icon, where 0 means no drawable.
        viewModel.canShare = getIntent().getBooleanExtra("canShare", false);
        viewModel.isCollect = getIntent().getBooleanExtra("isCollect", false);
        viewModel.setRightBtnShow(viewModel.canShare);
        viewModel.bind.baseTitle.baseRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, viewModel.canShare?R.mipmap.icon_share_new:0, 0);
        viewModel.bind.baseTitle.baseRight.setOnClickListener(this);
        viewModel.bind.baseTitle.baseLeft.setOnClickListener(this);

        viewModel.setBaseTilte(getIntent().getStringExtra("webViewTitle"));

        viewModel.bind.webView.getSettings().setBuiltInZoomControls(true);
        viewModel.bind.webView.getSettings().setSupportZoom(true);
        viewModel.bind.webView.getSettings().setUseWideViewPort(true);
        viewModel.bind.webView.getSettings().setLoadWithOverviewMode(true);
        // Together with LOAD_NO_CACHE below, page content is always fetched from the network
        // rather than from a cache.
        viewModel.bind.webView.getSettings().setAppCacheEnabled(false);
        viewModel.bind.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        viewModel.bind.webView.getSettings().setDomStorageEnabled(true);
        // 隐藏页面上的缩放按钮
        viewModel.bind.webView.getSettings().setDisplayZoomControls(false);
        // 设置页面初始缩放比例
        viewModel.bind.webView.setInitialScale(3);


        viewModel.bind.noNetworkLayout.noNetWorkRefresh.setOnClickListener(this);
        // The initial state is decided once here; only a tap on the refresh button re-evaluates it
        // later.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            viewModel.bind.noNetworkLayout.container.setVisibility(View.VISIBLE);
            viewModel.bind.webView.setVisibility(View.GONE);
        } else {
            viewModel.bind.noNetworkLayout.container.setVisibility(View.GONE);
            viewModel.bind.webView.setVisibility(View.VISIBLE);
            loadWebPage();
        }
    }

    public void loadWebPage() {
        runOnUiThread(new Runnable() {// 在主线程中刷新页面
            @Override
            public void run() {
                // Visibility is recomputed on every call, so a refresh after connectivity returns
                // swaps the no-network layout for the WebView; loadUrl runs either way.
                viewModel.bind.noNetworkLayout.container.setVisibility(NetworkUtils.isNetworkAvailable(context)?View.GONE:View.VISIBLE);
                viewModel.bind.webView.setVisibility(NetworkUtils.isNetworkAvailable(context)?View.VISIBLE:View.GONE);
                viewModel.bind.webView.loadUrl(viewModel.url);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back walks the WebView's own history first; only when nothing is left does the
            // screen close, after its cache and history are cleared.
            if (viewModel.bind.webView.canGoBack()) {
                viewModel.bind.webView.goBack();// 返回前一个页面
                return true;
            } else {
                if (viewModel.bind.webView != null) {
                    viewModel.bind.webView.clearCache(true);
                    viewModel.bind.webView.clearHistory();
                }
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    public void updateData(Object obj, int dataType) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noNetWorkRefresh:
                loadWebPage();
                break;
            case R.id.base_left:
                // 4 is the value of KeyEvent.KEYCODE_BACK, so the left title button takes the same
                // path as the hardware back key; the null event is never read there.
                onKeyDown(4, null);
                break;
            case R.id.base_right:
                viewModel.doShare();
                break;
        }
        super.onClick(v);
    }
}

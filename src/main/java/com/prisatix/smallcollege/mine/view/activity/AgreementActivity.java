/*
 * Shows the user agreement in a WebView, under a title set on a placeholder view model, with the
 * page loaded from the app's bundled assets.
 */
package com.prisatix.smallcollege.mine.view.activity;

import android.graphics.Color;
import android.webkit.WebView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.PlaceholderVModel;

import library.view.BaseActivity;

public class AgreementActivity extends BaseActivity<PlaceholderVModel> {

    @Override
    protected void initView() {
        viewModel.setBaseTilte(R.string.agreement_title);
        WebView webView = findViewById(R.id.content);
        // A transparent WebView lets the layout's own background show behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadUrl("file:///android_asset/html/agreement.html");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected Class<PlaceholderVModel> getViewModelClass() {
        return PlaceholderVModel.class;
    }

    @Override
    public void updateData(Object o, int i) {

    }

}

/*
 * Shows the user's credits. The view model supplies the binding, title buttons, list adapter and
 * data load, and this activity wires them together and routes clicks. The list is one static page
 * with pull-to-refresh and load-more off, though the view model is still registered as its loading
 * listener. The right title button opens the credit rules page in the shared web view, and the
 * no-network refresh button reloads the data.
 */
package com.prisatix.smallcollege.mine.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.view.activity.CommonWebView;
import com.prisatix.smallcollege.mine.viewmodel.MyCreditsVModel;

import library.app.AppUrls;
import library.tools.manager.SpManager;
import library.view.BaseActivity;

public class MyCreditsActivity extends BaseActivity<MyCreditsVModel> implements View.OnClickListener {

    @Override
    public void updateData(Object object, int flag) {
    }

    @Override
    protected Class<MyCreditsVModel> getViewModelClass() {
        return MyCreditsVModel.class;
    }

    @Override
    protected void initView() {
        viewModel.setView();
        viewModel.setLeftBtnShow(true);
        viewModel.setRightBtnShow(true);
        viewModel.bind.baseTitle.baseRight.setText(getResources().getString(R.string.creditsRule));
        viewModel.bind.baseTitle.baseRight.setOnClickListener(this);
        viewModel.bind.xRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.xRecyclerView.setPullRefreshEnabled(false);
        viewModel.bind.xRecyclerView.setLoadingMoreEnabled(false);
        // Registering the view model keeps its loading callbacks attached even though both loading
        // gestures are disabled just above.
        viewModel.bind.xRecyclerView.setLoadingListener(viewModel);
        // With nested scrolling off, an enclosing scroll container handles the scrolling; the list
        // also cannot take focus in touch mode before requestFocus is called.
        viewModel.bind.xRecyclerView.setNestedScrollingEnabled(false);
        viewModel.bind.xRecyclerView.setFocusableInTouchMode(false);
        viewModel.bind.xRecyclerView.requestFocus();
        viewModel.bind.noNetworkLayout.noNetWorkRefresh.setOnClickListener(this);
        viewModel.bind.xRecyclerView.setAdapter(viewModel.getAapter());
        viewModel.getDate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credits;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_left:
                onBackPressed();
                break;
            case R.id.base_right:
                Intent intent = new Intent(context, CommonWebView.class);
                // The URL carries a fixed agency code, the token read from SpManager and num=1 as
                // query parameters. webViewUrl and webViewTitle are the extra keys handed to
                // CommonWebView.
                intent.putExtra("webViewUrl", AppUrls.creditNoteUrl + "?agencyCode=6101001002&token=" + SpManager.getLString("token") + "&num=" + 1);
                intent.putExtra("webViewTitle", getResources().getString(R.string.creditsRule));
                startActivity(intent, false);
                break;
            // Retries the same load as initView().
            case R.id.noNetWorkRefresh:
                viewModel.getDate();
                break;
            default:
                break;
        }
    }
}

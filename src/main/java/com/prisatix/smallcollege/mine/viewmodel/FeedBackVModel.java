/*
 * Drives the feedback screen. A submit click reads the text field and rejects blank input or a
 * missing network with a toast; otherwise it POSTs the text inside a FeedBackRequest. Any result
 * closes the screen with a success toast, while an error keeps the screen open and shows the
 * server message.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityFeedBackBinding;
import com.prisatix.smallcollege.mine.request.FeedBackRequest;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

/**
 * 意见反馈：提交输入的反馈内容，成功后提示并关闭页面
 */
public class FeedBackVModel extends BaseVModel<ActivityFeedBackBinding> implements View.OnClickListener {

    public void setTitle() {
        setBaseTilte("意见反馈");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitButton) {
            submit();
        }
    }

    public void submit() {
        String content = bind.contentEdit.getText() + "";
        // The text is trimmed only for this check: input made only of spaces is rejected, but the
        // untrimmed text is what gets sent.
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtil.showShort(R.string.feedBackEmpty);
            return;
        }
        // Checked after the content, so empty input is reported even when offline.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
            return;
        }
        FeedBackRequest feedBackRequest = new FeedBackRequest();
        feedBackRequest.setContent(content);
        HttpRequest request = new HttpRequest();
        request.setRequestMethod("POST");
        request.setPath("/v1/publicuser/feedback");
        request.setBsrqBean(feedBackRequest);
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse response) {
                // Any result counts as success; the response is not inspected before the toast and
                // the screen closes.
                ToastUtil.showShort("提交成功");
                updataView.closeActivity();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(message);
            }
        });
    }
}

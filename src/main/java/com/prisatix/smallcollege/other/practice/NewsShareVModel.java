/*
 * View-model for a web detail screen that lets the user share the shown page to QQ, QQ Zone,
 * WeChat friends or WeChat Moments and add it to a collection. The hosting screen fills the public
 * fields url, newsId, isCollect and webZxViewTitle. doShare opens a bottom popup that receives
 * this object; each of the four share handlers builds a parameter map, hands it to ShareTools and
 * closes the popup. doCollect posts the collection request and redraws the title bar's right icon
 * from the server's reply.
 */
package com.prisatix.smallcollege.other.practice;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.WebviewActivityBinding;
import com.prisatix.smallcollege.mine.request.CollectNewsRequest;

import java.util.HashMap;
import java.util.Map;

import library.app.AppConfig.ShareKeys;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ShareTools;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.ShareSelectPopupWindow;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻资讯详情的分享/收藏
 */

public class NewsShareVModel extends BaseVModel<WebviewActivityBinding> {
    /**
     * Created lazily by doShare and reused afterwards; the share handlers dismiss it, so they rely
     * on doShare having run first.
     */
    private ShareSelectPopupWindow shareSelectPopupWindow;
    public String url;
    public boolean canShare;
    public String newsId;
    /**
     * Mirrors the server's collection state; doCollect rewrites it and chooses the title-bar icon
     * from it.
     */
    public boolean isCollect;
    /**
     * Used as the share title only when the title bar shows the news-detail string.
     */
    public String webZxViewTitle;

    /**
     * 分享
     */
    public void doShare() {
        // Without a network only a short toast appears, and the popup is neither created nor
        // shown.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            if (shareSelectPopupWindow == null) {
                shareSelectPopupWindow = new ShareSelectPopupWindow(mContext, this);
            }
            // Anchored to the binding's root view at the bottom edge with no offset.
            shareSelectPopupWindow.showAtLocation(bind.getRoot(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 收藏
     */
    public void doCollect() {
        CollectNewsRequest collectNewsRequest = new CollectNewsRequest();
        collectNewsRequest.setCollectNewsType("DYNAMIC");
        // The login id is the phone number kept in shared preferences; newsId must already be set
        // by the screen.
        collectNewsRequest.setLoginId(SpManager.getLString("phone"));
        collectNewsRequest.setNewsId(newsId);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setPath("/v1/news/NewsUserCollect/llect");
        httpRequest.setRequestMethod("POST");
        httpRequest.setBsrqBean(collectNewsRequest);
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse apiResponse) {
                try {
                    // The result is turned into text and parsed as a JSON object; a null or
                    // non-object result throws JSONException, so the toast is skipped and
                    // isCollect keeps its previous value.
                    JSONObject object = new JSONObject(apiResponse.getResult() + "");
                    ToastUtil.showShort(apiResponse.getMessage());
                    // Only a recStatus of exactly ACTIVE counts as collected; a missing key gives
                    // an empty string and so false.
                    isCollect = TextUtils.equals(object.optString("recStatus"), "ACTIVE");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a parse failure, redrawing the icon from whatever isCollect now
                // holds.
                bind.baseTitle.baseRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, isCollect ? R.mipmap.icon_already_collected : R.mipmap.icon_collection, 0);
            }

            // Errors are ignored, leaving isCollect and the icon as they were.
            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /***
     * QQ空间
     */
    public void qQzShare(View view) {

        // The URL is always shared; title and text are added only for the two recognised title-bar
        // texts, so any other screen shares the bare URL.
        Map<String, String> map = new HashMap<>();
        map.put(ShareKeys.urlKey, url);

        // The branch is picked by comparing the title bar's current text with string resources:
        // news detail uses the page title, the credits page uses fixed strings.
        if (TextUtils.equals(mContext.getString(R.string.zixun_detail), bind.baseTitle.titleView.getText())) {
            map.put(ShareKeys.titleKey, webZxViewTitle);
            map.put(ShareKeys.textKey, mContext.getString(R.string.shareUrlTile));
        } else if (TextUtils.equals(mContext.getString(R.string.creditsPai), bind.baseTitle.titleView.getText())) {
            map.put(ShareKeys.titleKey, mContext.getString(R.string.shareXfTile));
            map.put(ShareKeys.textKey, mContext.getString(R.string.shareXfInfo));
        }

        ShareTools.showShares(mContext, false, QZone.NAME, false, map, 5);
        // Closes the popup created by doShare once the share has been handed to ShareTools.
        shareSelectPopupWindow.dismiss();

    }

    /***
     * QQ好友
     */
    public void qQShare(View view) {
        // Same map rules as qQzShare; only the platform name and the last ShareTools argument
        // differ.
        Map<String, String> map = new HashMap<>();
        map.put(ShareKeys.urlKey, url);

        if (TextUtils.equals(mContext.getString(R.string.zixun_detail), bind.baseTitle.titleView.getText())) {
            map.put(ShareKeys.titleKey, webZxViewTitle);
            map.put(ShareKeys.textKey, mContext.getString(R.string.shareUrlTile));
        } else if (TextUtils.equals(mContext.getString(R.string.creditsPai), bind.baseTitle.titleView.getText())) {
            map.put(ShareKeys.titleKey, mContext.getString(R.string.shareXfTile));
            map.put(ShareKeys.textKey, mContext.getString(R.string.shareXfInfo));
        }


        ShareTools.showShares(mContext, false, QQ.NAME, false, map, 4);
        shareSelectPopupWindow.dismiss();

    }

    /***
     * 微信朋友圈
     */
    public void wxFrindShare(View view) {
        // Same map rules as qQzShare, sent to WeChat Moments.
        Map<String, String> map = new HashMap<>();
        map.put(ShareKeys.urlKey, url);

        if (TextUtils.equals(mContext.getString(R.string.zixun_detail), bind.baseTitle.titleView.getText())) {
            map.put(ShareKeys.titleKey, webZxViewTitle);
            map.put(ShareKeys.textKey, mContext.getString(R.string.shareUrlTile));
        } else if (TextUtils.equals(mContext.getString(R.string.creditsPai), bind.baseTitle.titleView.getText())) {
            map.put(ShareKeys.titleKey, mContext.getString(R.string.shareXfTile));
            map.put(ShareKeys.textKey, mContext.getString(R.string.shareXfInfo));
        }

        ShareTools.showShares(mContext, false, WechatMoments.NAME, false, map, 2);
        shareSelectPopupWindow.dismiss();

    }

    /***
     * 微信好友
     */
    public void wxShare(View view) {
        // Same map rules as qQzShare, sent to WeChat friends.
        Map<String, String> map = new HashMap<>();
        map.put(ShareKeys.urlKey, url);

        if (TextUtils.equals(mContext.getString(R.string.zixun_detail), bind.baseTitle.titleView.getText())) {
            map.put(ShareKeys.titleKey, webZxViewTitle);
            map.put(ShareKeys.textKey, mContext.getString(R.string.shareUrlTile));
        } else if (TextUtils.equals(mContext.getString(R.string.creditsPai), bind.baseTitle.titleView.getText())) {
            map.put(ShareKeys.titleKey, mContext.getString(R.string.shareXfTile));
            map.put(ShareKeys.textKey, mContext.getString(R.string.shareXfInfo));
        }

        ShareTools.showShares(mContext, false, Wechat.NAME, false, map, 1);
        shareSelectPopupWindow.dismiss();
    }
}

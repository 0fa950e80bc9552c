/*
 * Reacts to the outcome of a ShareSDK share action. Every outcome shows a short toast, and errors
 * are also logged with their stack trace. Only a completed share posts an EventModel on the
 * default EventBus, labelled by platform family.
 */
package com.prisatix.smallcollege;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import library.tools.ToastUtil;
import library.tools.commonTools.LogUtils;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class ShareCallback implements PlatformActionListener {

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LogUtils.d(getClass().getSimpleName()+hashMap.toString());
        ToastUtil.showShort("分享成功");
        String platformName = platform.getName();
        // Only the three WeChat platform names count as WeChat. Every other platform, whatever it
        // is, is reported as a QQ share.
        boolean isWeChat = "WechatFavorite".equals(platformName)
                || "Wechat".equals(platformName)
                || "WechatMoments".equals(platformName);
        if (isWeChat) {
            postShareEvent("wechat_share");
        } else {
            postShareEvent("qq_share");
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        LogUtils.d(throwable.toString());
        ToastUtil.showShort("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.showShort("用户取消了分享");
    }

    /**
     * Type 20000 marks a finished share and the label becomes the event data, so subscribers
     * filter on the type and read the label.
     */
    public void postShareEvent(String stringName) {
        EventModel eventModel = new EventModel();
        // event type of a finished share
        eventModel.eventType = 20000;
        eventModel.setEventData(stringName);
        // broadcasts the share result on the event bus
        EventBus.getDefault().post(eventModel);
    }
}

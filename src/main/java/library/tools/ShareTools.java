/*
 * Builds and shows a one-key share dialog from a string map. It copies the title, text, comment,
 * link and local image path out of the map into an OnekeyShare. It adds per-platform tweaks for
 * Moments and QZone, attaches a ShareCallback, and can hide the QQ and QZone targets before
 * showing. Map entries that are missing are passed on as null, except the link, which falls back
 * to a fixed default address.
 */
package library.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.Map;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.ShareCallback;
import library.app.AppConfig;
import library.app.AppUrls;
import library.tools.commonTools.LogUtils;
import library.tools.manager.AppManager;

public class ShareTools {

    /**
     * @param context     上下文
     * @param silent      未使用，始终以非静默方式分享
     * @param platform    平台
     * @param dialogMode  未使用，始终为false
     * @param map         分享参数
     * @param shareType   分享的类型，为999时隐藏QQ和QQ空间
     */


    public static void showShares(Context context, boolean silent, String platform, boolean dialogMode, Map<String, String> map, int shareType) {
        OnekeyShare oks = new OnekeyShare();
        // 分享到朋友圈时显示标题和文本，其他平台只显示标题
        if(TextUtils.equals(platform, WechatMoments.NAME)){
            //微信朋友圈
            oks.setTitle(map.get(AppConfig.ShareKeys.titleKey)+"\n"+map.get(AppConfig.ShareKeys.textKey));
        }else{
            oks.setTitle(map.get(AppConfig.ShareKeys.titleKey));
        }

        // QZone shares also get a site name, read from the app_name string of the current
        // activity, so an activity must be current when sharing there.
        if(TextUtils.equals(platform, QZone.NAME)){
            //qq空间时显示
            oks.setSite(AppManager.getAppManager().currentActivity().getString(R.string.app_name));
            oks.setSiteUrl("http://web.share.example/");
        }


        // 标题的网络链接
        oks.setTitleUrl(map.get(AppConfig.ShareKeys.urlKey));
        // 分享文本
        oks.setText((map.get(AppConfig.ShareKeys.textKey)));
        // 对这条分享的评论
        oks.setComment(map.get(AppConfig.ShareKeys.commentKey));
        // 图片的本地路径
        oks.setImagePath(map.get(AppConfig.ShareKeys.imagePathKey));
        //分享图片 需要网络地址
        oks.setImageUrl(AppUrls.cdnUrl+"a6101001002.png");
        // 没有链接时使用默认地址
        String url="";
        // TextUtils.isEmpty treats a missing and an empty link alike, so either one falls back to
        // the default address and the share always carries a URL.
        if(TextUtils.isEmpty(map.get(AppConfig.ShareKeys.urlKey))){
            oks.setUrl("http://web.share.example/");
        }else{
            oks.setUrl(url+map.get(AppConfig.ShareKeys.urlKey));
        }

        oks.setSilent(false);
        // A null platform leaves the OnekeyShare target unset instead of passing null into it.
        if (platform != null) {
            oks.setPlatform(platform);
        }
// setDialogMode是控制分享多平台还是单平台
        dialogMode=false;
        oks.setDialogMode(dialogMode);
//不支持SSO
        oks.disableSSOWhenAuthorize();

        Handler handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {

                }
                return false;
            }
        });


        //分享回调
        oks.setCallback(new ShareCallback());

        // Only the value 999 hides the two QQ targets; other shareType values hide nothing here.
        if(shareType == 999){
            //隐藏qq和qq空间分享
            oks.addHiddenPlatform(QQ.NAME);
            oks.addHiddenPlatform(QZone.NAME);
        }
        LogUtils.d("分享内容--->"+map);
        // Showing is the last step, after every option, the callback and the hidden platforms have
        // been set.
        oks.show(context);

    }


}

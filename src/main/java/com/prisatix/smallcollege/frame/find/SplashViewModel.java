/*
 * Drives the splash screen. After checkPermissionPlay, the start resource in a fixed
 * external-storage folder is shown as an image, a GIF or a video, according to startType. The
 * shared handler then routes the user onward: after 2000 ms for an image or GIF, or when a video
 * completes. Denied permission or a playback exception shows startImage and then uses the same
 * 2000 ms delay. checkLiveShow and getHorTbDate run separately and write server answers into
 * AppConfig.enabled and AppConfig.pendingList.
 */
package com.prisatix.smallcollege.frame.find;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.databinding.ActivityStartBinding;
import com.prisatix.smallcollege.frame.model2.CardItem;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.home.view.activity.GuideActivity;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.live.request.VersionRequest;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import library.agency.AgencyInfo;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.app.AppConfig;
import library.tools.MPermissionUtils;
import library.tools.commonTools.AppUtils;
import library.tools.commonTools.CommUtil;
import library.tools.glideTools.GlideUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashViewModel extends BaseVModel<ActivityStartBinding> {
    /**
     * Folder under the external storage root that holds start.jpg, start.gif and start.mp4;
     * reading it needs the READ_EXTERNAL_STORAGE permission requested in checkPermissionPlay.
     */
    private String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sample_start6101001002";//启动页资源目录
    /**
     * Must be "p", "g" or "v" before checkPermissionPlay runs; any other value, including the
     * empty default, shows nothing and sends no message, so the handler never navigates.
     */
    public String startType = "";

    /**
     * Any message routes to the guide on the first run, else to the main tab if logged in, or to
     * login otherwise; debugFlag is set to match the login state.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Intent intent3 = new Intent();
            // debugFlag is set before the first-run check, so it follows the login state even when
            // the guide replaces the target.
            if (SpManager.isLogin()) {
                AppConfig.debugFlag = false;
                intent3.setClass(mContext, MainActivityTab.class);

            } else {
                AppConfig.debugFlag = true;
                intent3.setClass(mContext, LoginActivity.class);
            }
            // The first run shows the guide, whose last page goes on to login.
            if (SpManager.isFirstIn()) intent3.setClass(mContext, GuideActivity.class);
            updataView.startActivity(intent3, true);
            return false;
        }
    });
    /**
     * Runtime type of List<CardItem>, needed because generic type arguments are erased;
     * getHorTbDate passes it to the client along with the request.
     */
    private Type cardListType = new TypeToken<List<CardItem>>() {
    }.getType();

    public void playVideo() {
        try {
            String videoPath = dir + "/start.mp4";
            bind.videoView.setVideoPath(videoPath);
            bind.videoView.start();
            // Completion sends message 1; only the arrival of a message matters, since the handler
            // never reads msg.
            bind.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    handler.sendEmptyMessage(1);
                }
            });
        } catch (Exception e) {
            // If the video cannot be set up, the static startImage appears and the handler fires
            // after 2000 ms, the same as on denied permission.
            bind.startImage.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    public void checkPermissionPlay() {
        // From API level 23 these permissions are granted at run time, so they are requested
        // first; older versions already hold them from install and go straight on.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] PERMISSIONS = {
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};

            MPermissionUtils.requestPermissionsResult((Activity) mContext, 1, PERMISSIONS
                    , new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            showStartScreen();
                        }

                        @Override
                        public void onPermissionDenied() {
                            bind.startImage.setVisibility(View.VISIBLE);
                            handler.sendEmptyMessageDelayed(1, 2000);

                        }
                    });
        } else {
            showStartScreen();
        }
    }

    /**
     * The GIF case schedules its message before loading, which changes nothing because the send is
     * delayed by 2000 ms.
     */
    private void showStartScreen() {
        if (TextUtils.equals("p", startType)) {
            File localFile = new File(dir, "start.jpg");
            GlideUtils.loadSImage(mContext, localFile, bind.startImage, CommUtil.getImageIdByName("s6101001002"));
            handler.sendEmptyMessageDelayed(1, 2000);

        } else if (TextUtils.equals("g", startType)) {
            File localFile = new File(dir, "start.gif");
            handler.sendEmptyMessageDelayed(1, 2000);
            GlideUtils.loadSGifImage(mContext, localFile, bind.startImage, CommUtil.getImageIdByName("s6101001002"));
        } else if (TextUtils.equals("v", startType)) {
            playVideo();
        }
    }


    public void checkLiveShow() {
        VersionRequest versionRequest = new VersionRequest();
        versionRequest.setVersionCode(AppUtils.getVersionName());

        HttpRequest request = new HttpRequest();
        request.setPath("/v1/systemctl/SystemctlVersionSwitch");
        request.setBsrqBean(versionRequest);
        request.setRequestMethod("GET");
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onError(int code, String errorMessege) {
            }

            @Override
            public void onResult(ApiResponse apiResponse) {
                try {
                    JSONObject obj = new JSONObject(apiResponse.getResult() + "");
                    // optString yields "" for a missing key, so live stays enabled unless
                    // MODULE_LIVE is exactly "INACTIVE"; a null result becomes the text "null",
                    // fails parsing and leaves AppConfig.enabled unchanged.
                    AppConfig.enabled = !TextUtils.equals(obj.optString("MODULE_LIVE"), "INACTIVE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void getHorTbDate() {
        // When logged out, no request is made.
        if (SpManager.isLogin()) {
            HttpRequest request = new HttpRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/agency/AgencyCard/listToAPP");
            request.setBsrqBean(new AgencyInfo());
            RxRetrofitClient.getClient().execute(request, cardListType, new BaseLoadingView(mContext, false) {
                @Override
                public void onResult(ApiResponse apiResponse) {
                    try {
                        List<CardItem> mResult = (List<CardItem>) apiResponse.getResult();
                        // The pending list is replaced only when exactly four cards arrive; any
                        // other count, a null result or a failed cast keeps the previous contents.
                        if (mResult != null && mResult.size() == 4) {
                            AppConfig.pendingList.clear();
                            AppConfig.pendingList.addAll(mResult);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(int code, String errorMessege) {
                }
            });
        }
    }
}

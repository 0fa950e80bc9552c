/*
 * Drives the user-info screen from values cached in SpManager and sends edits to the profile
 * endpoint. setInfo fills the avatar, name, phone and gender from the cache. The click handlers
 * first check connectivity, then open the name editor, show a gender dialog, or show a photo
 * picker whose camera and gallery actions launch image capture. An avatar upload runs in stages:
 * getUpLoadToken fetches a token and domain, uploads the file with the Qiniu SDK, and on success
 * saveUserImg PUTs the resulting URL. Successful PUTs update both the view and the matching
 * SpManager key, so later reads of the cache see the new value.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityUserinfoBinding;
import com.prisatix.smallcollege.mine.model.UserInfo;
import com.prisatix.smallcollege.mine.request.NickNameRequest;
import com.prisatix.smallcollege.mine.view.activity.UserEditNameActivity;
import com.prisatix.smallcollege.other.view.activity.UserAddrListActivity;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import library.app.AppUrls;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.glideTools.GlideCircleTransform;
import library.tools.glideTools.GlideUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.retrofit_Http.httpTools.RxOkHttpLog;
import library.tools.viewWidget.DialogUtils;
import library.tools.viewWidget.PhotoSelectPopupWindow;
import library.tools.viewWidget.PhotoUtils;
import library.view.BaseActivity;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoViewModel extends BaseVModel<ActivityUserinfoBinding> {
    /**
     * Created on the first selectPhoto and reused afterwards; doCamera and doPhoto dismiss it
     * after starting capture, including when that throws.
     */
    private PhotoSelectPopupWindow photoSelectPopupWindow;

    /**
     * Fixed paths under external storage. The camera writes to photo.jpg, and crop_photo.jpg is
     * deleted before each new capture or gallery pick.
     */
    public File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/icon/photo.jpg");
    public File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/icon/crop_photo.jpg");
    public Uri imageUri;//原图uri
    public Uri cropImageUri;//裁剪图uri

    public void setInfo() {
        setBaseTilte(R.string.userinfo_title);

        GlideUtils.loadImage(mContext, SpManager.getLString("headimgurl"), bind.userHead, R.mipmap.pic_head_portrait, new GlideCircleTransform(mContext));
        // TextUtils.isEmpty is true for both null and "", so a missing or blank cached nickname
        // makes the name row show the cached phone number instead.
        bind.userName.setText(TextUtils.isEmpty(SpManager.getLString("nickname")) ? SpManager.getLString("phone") : SpManager.getLString("nickname"));
        bind.userPhone.setText(SpManager.getLString("phone"));//手机号
        bind.userSex.setText(SpManager.getLString("sex"));
    }

    public void toUserEdit(View view) {
        // Without a network connection only a toast appears; otherwise the name editor is started
        // through updataView.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            Intent intent = new Intent(mContext, UserEditNameActivity.class);
            updataView.startActivity(intent, false);
        }
    }

    /**
     * 点击修改性别
     */
    public void setSex(View view) {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            // The dialog's confirm callback saves "男" and its cancel callback saves "女", so
            // choosing cancel still sends a gender update.
            DialogUtils.showChangeSex(mContext, new DialogUtils.IdialogCallBack() {
                @Override
                public void doSure() {
                    saveUserSex("男");
                }

                @Override
                public void doCanle() {
                    saveUserSex("女");
                }
            });
        }
    }

    /**
     * 收货地址
     */
    public void setAddr(View view) {
        // Unlike the other handlers, opening the address list does not check the network first.
        Intent intent = new Intent(mContext, UserAddrListActivity.class);
        updataView.startActivity(intent, false);
    }

    public void selectPhoto(View view) {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            // Lazily built so that repeated taps show the same popup instance.
            if (photoSelectPopupWindow == null) {
                photoSelectPopupWindow = new PhotoSelectPopupWindow(mContext, this);
            }
            photoSelectPopupWindow.showAtLocation(bind.getRoot(), Gravity.BOTTOM, 0, 0);
        }
    }

    //打开相机
    public void doCamera(View view) {
        // Deletes any old crop file and ensures the icon folder exists, then builds the capture
        // Uri and launches the camera only when external storage is mounted. Any exception,
        // including a FileProvider failure, shows the camera-permission toast and closes the
        // popup.
        try {
            if (fileCropUri.exists()) {
                fileCropUri.delete();
            }
            if (!fileUri.getParentFile().exists()) {
                fileUri.getParentFile().mkdirs();
            }
            // If storage is not mounted, no camera is launched and the popup is simply dismissed.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                imageUri = Uri.fromFile(fileUri);//获取文件的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
                    imageUri = FileProvider.getUriForFile(mContext, "com.prisatix.smallcollege.fileProvider", fileUri);
                }
                PhotoUtils.takePicture((BaseActivity) mContext, imageUri, 161);
            }
            photoSelectPopupWindow.dismiss();
        } catch (Exception e) {
            ToastUtil.showShort("请检查您的相机权限");
            photoSelectPopupWindow.dismiss();
        }
    }

    //打开相册
    public void doPhoto(View view) {
        try {
            if (fileCropUri.exists()) {
                fileCropUri.delete();
            }
            if (!fileUri.getParentFile().exists()) {
                fileUri.getParentFile().mkdirs();
            }
            // Unlike doCamera, no storage-state check comes before the gallery is opened.
            PhotoUtils.openPic((BaseActivity) mContext, 160);
            photoSelectPopupWindow.dismiss();
        } catch (Exception e) {
            ToastUtil.showShort("请检查您的相册和读写权限");
            photoSelectPopupWindow.dismiss();
        }
    }


    /**
     * 获取图片的七牛云token
     */
    public void getUpLoadToken(final String filePath) {
        // Expects the response result to render as a JSON object with upToken and domain;
        // optString gives "" for a missing key. A parse failure is only printed, and onError does
        // nothing, so a failed token request leaves the avatar unchanged without any message.
        HttpRequest bsrq = new HttpRequest();
        bsrq.setPath("/v1/systemctl/storage/uptoken/6101001002");
        bsrq.setRequestMethod("GET");
        RxRetrofitClient.getClient().execute(bsrq, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse response) {
                try {
                    JSONObject json = new JSONObject(response.getResult() + "");
                    String upToken = json.optString("upToken");
                    final String domain = json.optString("domain");

                    // 上传到 API 服务器所在的主机（AppUrls.apiBaseUrl 的 host:port），不走七牛的默认域名
                    UploadManager uploadManager = new UploadManager(new Configuration.Builder()
                            .zone(new FixedZone(new String[]{Uri.parse(AppUrls.apiBaseUrl).getAuthority()})).build());
                    // The current time in milliseconds becomes the object key, and the saved
                    // avatar URL is domain + "/" + key; for example, domain d and key 123 give
                    // "d/123".
                    final String fileKey = System.currentTimeMillis() + "";
                    uploadManager.put(filePath, fileKey + "", upToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // Only status 200 or 614 leads to saving the avatar URL; any other
                            // status is logged below, and the user sees no message.
                            if (info.statusCode == 200 || info.statusCode == 614) {
                                saveUserImg(domain + "/" + fileKey);
                            }
                            RxOkHttpLog.d("String--->" + key);
                            RxOkHttpLog.d("path--->" + filePath);
                            // Logs the file size in KB, so a 2048-byte file logs 2.0.
                            RxOkHttpLog.d("file--->" + new File(filePath).length() / 1024f);
                            RxOkHttpLog.d("responseInfo--->" + info.toString());
                        }
                    }, null);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }


    /**
     * PUTs only the avatar URL and the cached userId to the current user's profile. Only after the
     * server accepts it is the header image reloaded with the circular transform and headimgurl
     * cached; on failure the server's message is toasted and the old avatar stays.
     */
    public void saveUserImg(final String avatarUrl) {

        final NickNameRequest nind = new NickNameRequest();
        nind.setAvatar(avatarUrl);
        nind.setUserId(SpManager.getLString("userId"));

        HttpRequest bsrq = new HttpRequest();
        bsrq.setRequestMethod("PUT");
        bsrq.setPath("/v1/publicuser/userinfo/me");
        bsrq.setBsrqBean(nind);
        RxRetrofitClient.getClient().execute(bsrq, UserInfo.class, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse response) {
                GlideUtils.loadImage(UserInfoViewModel.this.mContext, avatarUrl, bind.userHead, R.mipmap.pic_head_portrait, new GlideCircleTransform(UserInfoViewModel.this.mContext));
                SpManager.setLString("headimgurl", avatarUrl);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(message);
            }

        });
    }


    /**
     * Uses the same PUT endpoint as saveUserImg but carries the gender. The label and the cached
     * sex change only in onResult, so a failed request leaves both as they were.
     */
    public void saveUserSex(final String sex) {
        final NickNameRequest nind = new NickNameRequest();
        nind.setGender(sex);
        nind.setUserId(SpManager.getLString("userId"));

        HttpRequest bsrq = new HttpRequest();
        bsrq.setRequestMethod("PUT");
        bsrq.setPath("/v1/publicuser/userinfo/me");
        bsrq.setBsrqBean(nind);
        RxRetrofitClient.getClient().execute(bsrq, UserInfo.class, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse response) {
                // Updated only after the server has accepted the change.
                bind.userSex.setText(sex);
                SpManager.setLString("sex", sex);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(message);
            }

        });
    }
}

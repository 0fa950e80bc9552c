/*
 * Hosts the profile screen and finishes the image flow that the view model starts. onResume
 * refreshes the shown info through setInfo. onActivityResult ignores any result other than
 * RESULT_OK and handles three request codes. For 160 the image comes from the result intent's
 * data, and for 161 from the view model's fileUri. Either one is handed to PhotoUtils.cropImageUri
 * with a 1:1, 480 by 480 crop written to fileCropUri, and result 162 passes that file's path to
 * getUpLoadToken.
 */
package com.prisatix.smallcollege.mine.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.UserInfoViewModel;

import java.io.File;

import library.tools.ToastUtil;
import library.tools.viewWidget.PhotoUtils;
import library.view.BaseActivity;

/**
 * 个人资料
 */
public class UserInfoActivity extends BaseActivity<UserInfoViewModel> {

    /**
     * Crop output size in pixels, passed with a 1:1 aspect ratio to both crop requests.
     */
    private int cropWidth = 480;
    private int cropHeight = 480;

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.setInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected Class getViewModelClass() {
        return UserInfoViewModel.class;
    }

    @Override
    public void updateData(Object object, int flag) {
        switch (flag) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        } else {
            switch (requestCode) {
                case 162:
                    // The crop was told to write into fileCropUri, so that file's path is what
                    // getUpLoadToken receives.
                    viewModel.getUpLoadToken(viewModel.fileCropUri.getPath());
                    break;
                case 160:
                    try {
                        viewModel.cropImageUri = Uri.fromFile(viewModel.fileCropUri);
                        // The returned content URI is resolved to a file path and parsed again, so
                        // it can be rewrapped below.
                        Uri uri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        // From API 24 the file is wrapped in a FileProvider URI under the app's
                        // .fileProvider authority, because plain file URIs cannot be shared with
                        // other apps there. Older versions pass the parsed URI directly. Any
                        // exception, such as a null data intent, ends in a toast.
                        PhotoUtils.cropImageUri(this, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(UserInfoActivity.this, getPackageName() + ".fileProvider", new File(uri.getPath()))
                                : uri, viewModel.cropImageUri, 1, 1, cropWidth, cropHeight, 162);
                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort("请检查您的相册权限！");
                            }
                        });
                    }
                    break;
                case 161:
                    try {
                        viewModel.cropImageUri = Uri.fromFile(viewModel.fileCropUri); //创建url
                        // Below API 24, imageUri is used as the view model already set it. From 24
                        // on, it is rebuilt from fileUri through the FileProvider.
                        if (Build.VERSION.SDK_INT >= 24) {
                            viewModel.imageUri = FileProvider.getUriForFile(
                                    context,
                                    getPackageName() + ".fileProvider",
                                    viewModel.fileUri
                            );
                        }
                        PhotoUtils.cropImageUri(this, viewModel.imageUri, viewModel.cropImageUri, 1, 1, cropWidth, cropHeight, 162);
                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort("请检查您的相机权限");
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }
}

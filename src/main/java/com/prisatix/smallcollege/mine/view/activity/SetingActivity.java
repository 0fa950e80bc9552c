/*
 * Drives the settings screen and the in-app update install. initView decides from the stored
 * touristUser flag whether the user is a visitor, then lets the view model set the title,
 * listeners and info. checkUp reads update state from AppConfig.LoginState and shows either the
 * update dialog or a toast saying there is no new version. When the download finishes,
 * installUpdate closes the progress dialog. On Android 8.0 and later it first makes sure the app
 * may install packages, sending the user to system settings and retrying when they return.
 */
package com.prisatix.smallcollege.mine.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.SettingVModel;

import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.httpTools.DownloadManager;
import library.tools.updateServer.UpdateUtils;
import library.tools.viewWidget.DialogUtils;
import library.view.BaseActivity;

import okhttp3.Request;

/**
 * 设置界面
 */

public class SetingActivity extends BaseActivity<SettingVModel> {

    @Override
    protected Class<SettingVModel> getViewModelClass() {
        return SettingVModel.class;
    }

    @Override
    protected void initView() {
        //判断是否是游客登录 如果是游客登录 隐藏修改密码 退出变成登录
        viewModel.isVisitor = TextUtils.equals(SpManager.getLString("touristUser"), "true");
        // All three views follow isVisitor. A visitor gets no change-password row and a red login
        // entry; anyone else gets black exit text.
        viewModel.bind.tvChangePwd.setVisibility(viewModel.isVisitor ? View.GONE : View.VISIBLE);
        viewModel.bind.tvExit.setTextColor(viewModel.isVisitor ? Color.parseColor("#ff3b3b") : Color.BLACK);
        viewModel.bind.tvExit.setText(viewModel.isVisitor ? R.string.login_title : R.string.seting_exit);

        viewModel.setTitle();
        viewModel.initListener();
        viewModel.setInfo();
        viewModel.bind.tvAboutUs.setText("关于星辰学堂");
        viewModel.bind.tvAboutUs.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seting;
    }

    @Override
    public void updateData(Object object, int flag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress dialog lives in a static field of UpdateUtils, so it is not tied to this
        // activity's lifetime and is closed here.
        if (UpdateUtils.pBar != null) {
            UpdateUtils.pBar.dismiss();
            UpdateUtils.pBar.cancel();
        }
    }


    /**
     * 检查更新按钮
     *
     * @param v
     */
    public void checkUp(View v) {
        // When no download URL is known nothing happens at all, not even the toast.
        if (!TextUtils.isEmpty(AppConfig.LoginState.downloadUrl)) {
            if (AppConfig.LoginState.hasNewVersion)//需要更新
                UpdateUtils.showUpDataDialog(context, AppConfig.LoginState.downloadUrl, AppConfig.LoginState.forceUpdate, AppConfig.LoginState.updateTips, new DownloadManager.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(Object response) {
                        installUpdate();
                    }

                    @Override
                    public void onProgress(double total, double current) {
                        // Gives the percent received: with 3 of 12 MB it is 25. The value is
                        // capped at 99, so the bar never shows complete. The size label divides
                        // total bytes by 1024 twice, so 12582912 becomes 12 before formatting and
                        // the M suffix.
                        int progressNow = (int) (100 * current / total);
                        UpdateUtils.pBar.setProgress(progressNow >= 100 ? 99 : progressNow);
                        UpdateUtils.pBar.setProgressNumberFormat(NumberFormatUtil.oneDecimal(total / 1024 / 1024) + "M");
                    }
                });
            else {//不需要更新弹出吐司提示
                ToastUtil.showShort(context.getString(R.string.seting_newVersion));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //更新应用权限
        if (requestCode == 10086) {
            // Returning from the unknown-sources settings page runs installUpdate again. It checks
            // the permission once more and shows the dialog again if the permission is still off.
            installUpdate();
        }
    }

    private void installUpdate() {
        if (UpdateUtils.pBar != null && UpdateUtils.pBar.isShowing()) {
            UpdateUtils.pBar.cancel();
        }
        // Below Android 8.0 there is no per-app install permission, so the flow goes straight to
        // UpdateUtils.down().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (!b) {
            DialogUtils.showSureDialog(this,"安装应用需要打开未知来源权限，请去设置中开启权限","确认", new DialogUtils.ISingleBtnDialogCallBack() {
                @Override
                public void doSure() {
                    // The repeated version check satisfies the RequiresApi annotation on
                    // openInstallPermissionSettings inside the callback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        openInstallPermissionSettings();
                    }
                }
            });
            } else {
                UpdateUtils.down();
            }
        } else
            UpdateUtils.down();

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openInstallPermissionSettings() {
        // Opens the system page for allowing unknown sources. onActivityResult matches this
        // request code when the user returns.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        startActivityForResult(intent, 10086);
    }
}

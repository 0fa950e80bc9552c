/*
 * Login screen that, on entry, requests storage permissions, logs out of the EMClient chat
 * session, unbinds the push alias and prepares the phone and password fields through LoginVModel.
 * updateData switches the second field between a password mode and a four-digit code mode,
 * clearing it each time. In-app updates run through checkUpdate, reached from the permission
 * callbacks and event 20012 only when AppConfig.debugFlag is set; its download callback and the
 * return from the unknown-sources settings screen both end in installUpdate. Back presses use a
 * two-second window on a scheduler to confirm leaving the app.
 */
package com.prisatix.smallcollege.frame.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.LoginVModel;

import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import library.app.AppConfig;
import library.app.AppContext;
import library.tools.MPermissionUtils;
import library.tools.ToastUtil;
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.LogUtils;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.httpTools.DownloadManager;
import library.tools.updateServer.UpdateUtils;
import library.tools.viewWidget.DialogUtils;
import library.view.BaseActivity;
import library.viewModel.EventModel;

import okhttp3.Request;

public class LoginActivity extends BaseActivity<LoginVModel> {

    /**
     * Static, so the pending-exit state is shared by every LoginActivity instance; it is true only
     * during the two seconds after a first back press.
     */
    private static Boolean isExitPending = false;
    /**
     * Two-thread scheduler used only to reset isExitPending; with DiscardPolicy, a task the
     * executor rejects is dropped silently instead of throwing.
     */
    ScheduledExecutorService scheduler = new ScheduledThreadPoolExecutor(2,
            new ThreadPoolExecutor.DiscardPolicy());
    boolean isVisitor = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    @Override
    protected Class getViewModelClass() {
        return LoginVModel.class;
    }

    @Override
    protected void initView() {
        requestPermissions();
        // Appending an empty string turns a missing stored value into the text "null", so only a
        // stored "true" or the Intent extra marks a visitor; visitors get the visitor entry and
        // its divider hidden.
        isVisitor = getIntent().getBooleanExtra("isVisitor", false) || TextUtils.equals(SpManager.getLString("touristUser") + "", "true");
        viewModel.bind.visitorText.setVisibility(isVisitor ? View.GONE : View.VISIBLE);
        viewModel.bind.lineView.setVisibility(isVisitor ? View.GONE : View.VISIBLE);
        // 调用sdk登出方法
        EMCallBack callBack = new EMCallBack() {

            @Override
            public void onSuccess() {
                LogUtils.d("退出环信成功");
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.d(code + "\n" + "message");
            }
        };
        // Logs out on every visit to this screen; the callback only logs the outcome and does not
        // hold back the rest of initView.
        EMClient.getInstance().logout(true, callBack);
        viewModel.bind.phoneEdit.setIconResources(R.mipmap.icon_phone, R.mipmap.icon_phone_black);
        viewModel.bindModel();
        viewModel.getOpen();
        viewModel.bind.forgotText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        viewModel.bind.forgotText.getPaint().setAntiAlias(true);
        viewModel.bind.logoImage.setImageResource(CommUtil.getImageIdByName("a6101001002"));
        viewModel.bind.logoInfoText.setText("欢迎来到示例学堂");
        viewModel.bind.passWdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The left icon shows which mode the field is in, verification code or password,
                // and turns to its black variant once any text is entered.
                if (viewModel.getModel().isCodeSend()) {
                    viewModel.bind.passWdEdit.setCompoundDrawablesWithIntrinsicBounds(s.length() > 0 ? R.mipmap.icon_verification_code_black : R.mipmap.icon_verification_code, 0, 0, 0);
                } else {
                    viewModel.bind.passWdEdit.setCompoundDrawablesWithIntrinsicBounds(s.length() > 0 ? R.mipmap.icon_password_black : R.mipmap.icon_password, 0, 0, 0);
                }
            }
        });
        AppContext.getInstance().unbindJPushAlias();
    }

    @Override
    public void updateData(Object obj, int dataType) {
        // The field is cleared for any dataType; values other than 1 and 2 leave the input type
        // and length limit unchanged.
        viewModel.bind.passWdEdit.setText("");
        switch (dataType) {
            // Mode 1 accepts text shown as a password, up to 100 characters; mode 2 accepts digits
            // only, capped at 4.
            case 1:
                viewModel.bind.passWdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                viewModel.bind.passWdEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                break;
            case 2:
                viewModel.bind.passWdEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                viewModel.bind.passWdEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                break;
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    private void handleBackPressed() {
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                isExitPending = false;
            }
        };

        // Example: a press at 0 s sets the flag and schedules its reset for 2 s; a second press at
        // 1.5 s exits the app, while one at 2.5 s finds the flag cleared and only shows the prompt
        // again.
        if (!isExitPending) {
            isExitPending = true; // 准备退出
            ToastUtil.getShowShort("再按一次退出程序");
            scheduler.schedule(task, 2, TimeUnit.SECONDS);
        } else {
            ToastUtil.cancelToast(null);
            AppManager.getAppManager().exitApp();
        }
    }

    public void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // Granting and denying run the same debug-gated update check, so a denial does not
            // stop it.
            MPermissionUtils.requestPermissionsResult(this, 1, permissions, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    if (AppConfig.debugFlag) {
                        checkUpdate();
                    }
                }

                @Override
                public void onPermissionDenied() {
                    if (AppConfig.debugFlag) {
                        checkUpdate();
                    }
                }
            });
        } else {
            // Before Android M there is no runtime request, so the check runs straight away.
            if (AppConfig.debugFlag) {
                checkUpdate();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel event) {
        switch (event.eventType) {
            case 20012://弹出在线升级
                if (AppConfig.debugFlag) {
                    checkUpdate();
                }
                break;
        }
    }

    public void checkUpdate() {
        // All three update fields must be set and the dialog not yet shown; updateShown is set
        // before hasNewVersion is tested, so after one pass this method never offers the dialog
        // again, even when no new version was flagged.
        if (!TextUtils.isEmpty(AppConfig.LoginState.downloadUrl) && !TextUtils.isEmpty(AppConfig.LoginState.updateTips) && !AppConfig.LoginState.updateShown) {
            AppConfig.LoginState.updateShown = true;
            if (AppConfig.LoginState.hasNewVersion) {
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
                        // Example: total 5242880 and current 2621440 give 50; the bar is held at
                        // 99 until the download completes, and the label shows total converted to
                        // megabytes, here 5, formatted by NumberFormatUtil.oneDecimal.
                        int resuhlt = (int) (current * 100 / total);
                        UpdateUtils.pBar.setProgress(resuhlt >= 100 ? 99 : resuhlt);
                        UpdateUtils.pBar.setProgressNumberFormat(NumberFormatUtil.oneDecimal(total / 1024 / 1024) + "M");
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086 is the request code used by openInstallSettings, so returning from that settings
        // screen retries installUpdate, which checks the install permission again and shows the
        // dialog once more if it is still off.
        if (requestCode == 10086) {
            installUpdate();
        }
    }

    private void installUpdate() {
        // Closes the download progress dialog before installing or prompting.
        if (UpdateUtils.pBar != null && UpdateUtils.pBar.isShowing()) {
            UpdateUtils.pBar.cancel();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, installing needs the per-app unknown-sources permission; without it
            // the user is sent to settings instead of UpdateUtils.down.
            if (!getPackageManager().canRequestPackageInstalls()) {
                DialogUtils.showSureDialog(LoginActivity.this, "安装应用需要打开未知来源权限，请去设置中开启权限", "确认", new DialogUtils.ISingleBtnDialogCallBack() {
                    @Override
                    public void doSure() {
                        // Repeats the version check so the call to the O-only openInstallSettings
                        // is guarded where it is made.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            openInstallSettings();
                        }
                    }
                });
            } else {
                UpdateUtils.down();
            }
        } else {
            UpdateUtils.down();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openInstallSettings() {
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), 10086);
    }

}

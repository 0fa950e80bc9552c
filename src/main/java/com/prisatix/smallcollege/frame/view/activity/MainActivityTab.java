/*
 * Hosts the app's five bottom tabs and the background work started with them. Five fragments go
 * into a FragmentSwitcher bound to the layout's radio group, and the order of the `fragments` list
 * is the tab index used everywhere else. A permission request leads to a single location fix,
 * which is copied into AppConfig.Region and announced on EventBus. Incoming EventModel events
 * switch tabs or re-run the update check, and a finished download goes through an install path
 * that may detour through system settings. Back must be pressed twice within two seconds to exit,
 * and exiting first resets matching download records.
 */
package com.prisatix.smallcollege.frame.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.adapter.FragmentSwitcher;
import com.prisatix.smallcollege.frame.model2.TabData;
import com.prisatix.smallcollege.frame.find.UserViewModel;
import com.prisatix.smallcollege.frame.view.fragment.tabFragment.TabFind;
import com.prisatix.smallcollege.frame.view.fragment.tabFragment.TabLive;
import com.prisatix.smallcollege.frame.view.fragment.tabFragment.TabMyStudy;
import com.prisatix.smallcollege.frame.view.fragment.tabFragment.TabOwn;
import com.prisatix.smallcollege.frame.view.fragment.tabFragment.TabTK;
import com.prisatix.smallcollege.model.SchoolItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import library.app.AppConfig;
import library.app.AppContext;
import library.tools.MPermissionUtils;
import library.tools.NetBroadcastReceiver;
import library.tools.ToastUtil;
import library.tools.commonTools.LogUtils;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.cookie.VedioModelDao;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.httpTools.DownloadManager;
import library.tools.updateServer.UpdateUtils;
import library.tools.viewWidget.DialogUtils;
import library.view.BaseActivity;
import library.viewModel.EventModel;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class MainActivityTab extends BaseActivity<UserViewModel> implements AMapLocationListener {

    /**
     * 底部标签
     */
    private FragmentSwitcher tabAdapter;
    /**
     * 退出防暴
     */
    private static Boolean exitPending = false;
    /**
     * 网络广播
     */
    private NetBroadcastReceiver netReceiver;
    /**
     * 定位客户端
     */
    private AMapLocationClient locationClient = null;
    /**
     * 更新弹框是否已被显示
     */
    private boolean updateShown = false;
    /**
     * 定位参数
     */
    private AMapLocationClientOption locationOption = null;
    /**
     * fragments队列
     */
    public List<Fragment> fragments = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    private Type tabDataType = new TypeToken<TabData>() {}.getType();

    /**
     * Location, the update check and view-model calls all start before setContentView, so nothing
     * in the steps before the binding assignment may touch viewModel.bind.
     */
    @Override
    protected void initView() {
        //处理操作行业
        if (TextUtils.isEmpty(SpManager.getSPString("findExamId"))) {
            // The industry request is sent only when no "findExamId" string is saved yet.
            viewModel.agencyExamApp();
        }
        //极光推送绑定别名
        AppContext.getInstance().bindJPushAlias();
        //注册网络广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Any exception from creating or registering the receiver is swallowed so startup
        // continues.
        try {
            netReceiver = new NetBroadcastReceiver();
            registerReceiver(netReceiver, filter);
        } catch (Exception ex) {
        }
        //开始定位
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions();
        } else {
            startLocation();
        }
        //检测更新
        if (!AppConfig.debugFlag) {
            checkUpdate();
        }
        //渲染界面
        viewModel.bind = DataBindingUtil.setContentView(this, R.layout.activity_main_tab);
        //底部标签页面
        TabFind find = new TabFind();
        // List order is the tab index: onEventMainThread casts index 1 to TabMyStudy and clicks
        // children 1 and 2, so reordering these lines breaks those jumps.
        fragments.add(new TabTK());
        fragments.add(new TabMyStudy());
        fragments.add(new TabLive());
        fragments.add(find);
        fragments.add(new TabOwn());
        tabAdapter = new FragmentSwitcher(this, fragments, R.id.tab_content, viewModel.bind.radioGroup);
        tabAdapter.setOnRgsExtraCheckedChangedListener(new FragmentSwitcher.OnExtraCheckedChangedListener() {
            @Override
            public void onExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
                // Every tab change saves its index under "index"; the switch cases below take no
                // action.
                SpManager.setLInt("index", index);
                switch (index) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                }
            }
        });
        //刷新用户信息
        if (SpManager.isLogin() && viewModel != null) {
            viewModel.getUserInfo();
        }
        // The live tab is shown only when AppConfig.enabled is true, otherwise removed from layout
        // with GONE.
        viewModel.bind.tabLive.setVisibility(AppConfig.enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected Class getViewModelClass() {
        return UserViewModel.class;
    }

    @Override
    public void updateData(Object o, int what) {
    }

    /**
     * 检测权限
     */
    public void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requests location, phone-state, storage, mount and camera permissions under request
            // code 1; both the granted and the denied callback start location, so a fix is
            // attempted whatever the user chooses.
            MPermissionUtils.requestPermissionsResult(this, 1
                    , new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS, Manifest.permission.CAMERA}
                    , new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            startLocation();
                        }

                        @Override
                        public void onPermissionDenied() {
                            startLocation();
                        }
                    });
        } else {
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        /**
         * 请求权限的时候方法会跟着权限对话框的触发而触发，所以这里可以获取用户的操作
         */
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Two worker threads, with DiscardPolicy dropping tasks the executor rejects; here it only
     * schedules the reset of exitPending.
     */
    ScheduledExecutorService scheduler =
            new ScheduledThreadPoolExecutor(2,
                    new ThreadPoolExecutor.DiscardPolicy());

    /**
     * 双击中断程序
     */
    private void handleBackPress() {


        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                exitPending = false;
            }
        };

        // Example: a press at 0 s sets the flag and schedules the reset for 2 s, a second press at
        // 1 s takes the else branch and exits, while a press at 3 s counts as a first press again.
        if (!exitPending) {
            exitPending = true;
            ToastUtil.getShowShort("再按一次退出程序");
            scheduler.schedule(task, 2, TimeUnit.SECONDS);
        } else {
            ToastUtil.cancelToast(null);
            // Download records are reset before exitApp so the reset runs while the app is still
            // alive.
            resetPendingDownloads();
            AppManager.getAppManager().exitApp();
        }

    }

    /**
     * 重置下载为0
     */
    public void resetPendingDownloads() {
        // Loads every row whose Stata equals 1, sets each one's sort to 0 and writes them back in
        // one transaction; a null DAO, a null list or an empty list leaves the database untouched.
        VedioModelDao instance = AppContext.getInstance().getDaoSession().getVedioModelDao();
        if (instance != null) {
            List<SchoolItem> list = instance.queryBuilder().where(VedioModelDao.Properties.Stata.eq(1)).list();
            if (list == null || list.size() == 0)
                return;
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSort(0);
            }
            instance.updateInTx(list);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //撤销网络广播
        unregisterReceiver(netReceiver);
    }

    /**
     * 上传经纬度信息
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only error code 0 is handled; failed fixes are dropped without retry, and the client is
        // set to locate once.
        if (aMapLocation.getErrorCode() == 0) {
            LogUtils.d("------------->" + aMapLocation.getCountry());
            LogUtils.d("------------->" + aMapLocation.getProvince());
            LogUtils.d("------------->" + aMapLocation.getCity());
            LogUtils.d("------------->" + aMapLocation.getLatitude());
            LogUtils.d("------------->" + aMapLocation.getLongitude());
            AppConfig.Region.countryName = aMapLocation.getCountry();
            AppConfig.Region.provinceName = aMapLocation.getProvince();
            AppConfig.Region.cityName = aMapLocation.getCity();
            AppConfig.Region.address = aMapLocation.getAddress();
            AppConfig.Region.districtName = aMapLocation.getDistrict();
            // Ten decimal places are kept, so a latitude of 39.9 is stored as "39.9000000000".
            AppConfig.Region.latitude = String.format("%.10f", aMapLocation.getLatitude());
            AppConfig.Region.longitude = String.format("%.10f", aMapLocation.getLongitude());
            /**
             * 发送获取到的经纬度
             */
            EventModel model = new EventModel();
            // Event type 10000 is posted only after AppConfig.Region is filled, so subscribers
            // reading it see the new values.
            model.eventType = 10000;
            EventBus.getDefault().post(model);

            // The point upload runs only when a subject exam id is already known.
            if (!TextUtils.isEmpty(AppConfig.SubjectInfo.subjectExamId)) {
                viewModel.userPoint();
            }
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        locationOption.setOnceLocation(true);
        //获取地址信息
        locationOption.setNeedAddress(true);
        //不允许模拟定位
        locationOption.setMockEnable(false);
        //关闭缓存定位
        locationOption.setLocationCacheEnable(false);
        //为客户端设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 事件处理
     */
    @Override
    public void onEventMainThread(EventModel eventModel) {
        // Event 20012 re-runs the update check outside debug builds; 20013 switches tab according
        // to eventData, and any other type is ignored.
        switch (eventModel.eventType) {
            case 20012:
                if (!AppConfig.debugFlag) {
                    checkUpdate();
                }
                break;
            case 20013:
                //跳转
                if (TextUtils.equals("COURSE", "" + eventModel.eventData)) {
                    // "COURSE", "VIP" and "SERVER" all select tab 1 and refresh its hot classes,
                    // and "LIVE" selects tab 2; because of the "" + prefix a null eventData
                    // becomes "null" and matches nothing.
                    tabAdapter.getRadioGroup().getChildAt(1).performClick();
                    ((TabMyStudy) fragments.get(1)).refreshHotClass();
                } else if (TextUtils.equals("VIP", "" + eventModel.eventData)) {
                    tabAdapter.getRadioGroup().getChildAt(1).performClick();
                    ((TabMyStudy) fragments.get(1)).refreshHotClass();
                } else if (TextUtils.equals("SERVER", "" + eventModel.eventData)) {
                    tabAdapter.getRadioGroup().getChildAt(1).performClick();
                    ((TabMyStudy) fragments.get(1)).refreshHotClass();
                } else if (TextUtils.equals("LIVE", "" + eventModel.eventData)) {
                    tabAdapter.getRadioGroup().getChildAt(2).performClick();
                }
                break;
        }
    }



    /**
     * 检查更新
     */
    public void checkUpdate() {
        // Both the download URL and the tips must be non-empty; updateShown is set before
        // hasNewVersion is checked, so a call made while hasNewVersion is false also blocks later
        // calls in this instance.
        if (!TextUtils.isEmpty(AppConfig.LoginState.downloadUrl) && !TextUtils.isEmpty(AppConfig.LoginState.updateTips) && updateShown == false) {
            updateShown = true;
            if (AppConfig.LoginState.hasNewVersion) {
                UpdateUtils.showUpDataDialog(context, AppConfig.LoginState.downloadUrl, AppConfig.LoginState.forceUpdate, AppConfig.LoginState.updateTips, new DownloadManager.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {


                    }

                    @Override
                    public void onResponse(Object response) {

                        // A completed download goes straight to installUpdateApk, which closes the
                        // progress dialog.
                        installUpdateApk();

                    }

                    @Override
                    public void onProgress(double total, double current) {
                        // Example: current 5 MB of a 20 MB total gives 25; the value is capped at
                        // 99 so the bar never shows 100 before install begins, and the label shows
                        // total bytes divided twice by 1024, e.g. 20971520 gives 20.
                        int progress = (int) (100 * current / total);
                        UpdateUtils.pBar.setProgress(progress >= 100 ? 99 : progress);
                        UpdateUtils.pBar.setProgressNumberFormat(NumberFormatUtil.oneDecimal(total / 1024 / 1024) + "M");
                    }
                });
            }
        }
    }

    /**
     * 来自设置页面的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086 is the request code used in openUnknownSourceSettings; on return the install is
        // retried, and if the permission is still off the settings dialog appears again.
        if (requestCode == 10086) {
            installUpdateApk();
        }
    }

    /**
     * 安装更新包，从未知来源的应用安装apk需要打开相关权限
     */
    private void installUpdateApk() {

        // The download progress dialog is closed before any install step, if it is still showing.
        if (UpdateUtils.pBar != null && UpdateUtils.pBar.isShowing()) {
            UpdateUtils.pBar.cancel();
        }

        // From Android O the app must be allowed to request package installs; without that, a
        // dialog sends the user to settings instead of installing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                UpdateUtils.down();
            } else {
                DialogUtils.showSureDialog(MainActivityTab.this, "安装应用需要打开未知来源权限，请去设置中开启权限", "确认", new DialogUtils.ISingleBtnDialogCallBack() {
                    @Override
                    public void doSure() {
                        // The version test repeats the outer one so the call to the
                        // @RequiresApi(O) method is visibly guarded inside the callback.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            openUnknownSourceSettings();
                        }
                    }
                });
            }
        } else {
            UpdateUtils.down();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourceSettings() {// 去系统设置页面本应用的未知安装权限页面
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        startActivityForResult(intent, 10086);
    }

}

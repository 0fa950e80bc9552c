/*
 * Backs the settings screen: it shows version and cache state, clears cached data, opens the about
 * and change-password screens, and logs the user out. A visitor is logged out at once; other users
 * confirm in a dialog whose sure callback runs logout(false). Logout keeps the stored phone and
 * user id and opens LoginActivity. Cache size combines DataCleanManager's total with the size of a
 * fixed external-storage directory. setClearPoint turns that size into the red-point and
 * size-label state after setInfo and after every clear. The two switches only report their new
 * state by toast.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivitySetingBinding;
import com.prisatix.smallcollege.frame.model2.UserClassModel;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.mine.view.activity.AboutUsActivity;
import com.prisatix.smallcollege.mine.view.activity.ChangePwdActivity;

import java.lang.reflect.Type;

import library.app.AppConfig;
import library.app.AppContext;
import library.tools.ToastUtil;
import library.tools.commonTools.AppUtils;
import library.tools.commonTools.NetworkUtils;
import library.tools.fileUtils.FileSizeUtil;
import library.tools.fileUtils.FileUtils;
import library.tools.glideTools.DataCleanManager;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.tools.viewWidget.DialogUtils;
import library.viewModel.BaseVModel;

public class SettingVModel extends BaseVModel<ActivitySetingBinding> implements
        CompoundButton.OnCheckedChangeListener,DialogUtils.IdialogCallBack{

    public boolean isVisitor;
    private Gson gson=new GsonBuilder().create();
    private Type type=new TypeToken<UserClassModel>(){}.getType();
    /**
     * Threshold for the cache indicator: any positive total counts as cache to clear.
     */
    private int cacheSize=0;
    /**
     * The files in this directory, along with all VedioModelDao rows, are removed by clearCache,
     * and its size counts toward the total.
     */
    private String dirVedio=Environment.getExternalStorageDirectory().getAbsolutePath()
            +"/cache/system/data/curreSystem";

    public void setTitle(){
        setBaseTilte(R.string.seting_title);

    }

    public void initListener() {
        bind.selectMsgSwitch.setOnCheckedChangeListener(this);
        bind.selectDownSwitch.setOnCheckedChangeListener(this);
    }

    public void setInfo() {
        //  有新版本
        if (AppConfig.LoginState.hasNewVersion){
            bind.imgRedPoint.setVisibility(View.VISIBLE);
            bind.tvUpVersion.setText(AppUtils.getVersionName());
            bind.tvUpVersion.setPadding(0,0, (int) mContext.getResources().getDimension
                    (R.dimen.text_size_22),0);
        }else {
            bind.imgRedPoint.setVisibility(View.INVISIBLE);
            bind.tvUpVersion.setText(mContext.getString(R.string.seting_newVersion));
            bind.tvUpVersion.setPadding(0,0, (int) mContext.getResources().getDimension
                    (R.dimen.text_size_13),0);
        }
        bind.tvNowVersion.setText(mContext.getString(R.string.seting_nowVersion)+ AppUtils.getVersionName());
        //  历史缓存
        setClearPoint();
    }

    public void exit(View v){
        if (isVisitor){
            logout(true);
        }else {
            // 退出
            DialogUtils.showSureDialog(mContext,R.string.seting_titles,R.string.seting_sureExit,this);
        }
    }

    private void logout(boolean isVisitor) {
        // Phone and user id are read before clearLoginInfo and written back after it, so they
        // survive a normal logout; for a visitor they are rewritten unchanged.
        String phone = SpManager.getLString("phone");
        String userId = SpManager.getLString("userId");
        if(!isVisitor){
            //清除登录信息
            SpManager.clearLoginInfo();
        }
        SpManager.setLString("phone", phone);
        SpManager.setLString("userId", userId);

        //跳转登录页面
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("isToMain",false);
        intent.putExtra("isVisitor",isVisitor);
        AppManager.getAppManager().saveStackTopActivity();
        updataView.startActivity(intent, true);
    }

    /**
     * 缓存清理
     */
    public void clearCache(View vi){
        try {
            // The total is measured before anything is deleted, and longValue cuts
            // DataCleanManager's size to a whole number. Video rows and files are always deleted.
            // With cacheSize at 0, any non-negative total also clears the app cache and shows the
            // toast. An exception skips the remaining steps, but setClearPoint still runs.
            double cache = DataCleanManager.getSizeMB(mContext).longValue()+ FileSizeUtil.getFileOrFilesSize(dirVedio, 3);
            AppContext.getInstance().getDaoSession().getVedioModelDao().deleteAll();
            FileUtils.delAllFile(dirVedio);
            if (cache>=cacheSize){
                DataCleanManager.clearAllCache(mContext);
                ToastUtil.showShort(mContext.getString(R.string.seting_clearSucssess));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        setClearPoint();
    }

    public void aboutUs(View view){
        // 跳转到 关于我们页面
        Intent intent=new Intent(mContext, AboutUsActivity.class);
        updataView.startActivity(intent,false);
    }

    public void changePwd(View view){
        if (!NetworkUtils.isNetworkAvailable(mContext))
            ToastUtil.showShort(R.string.noNet);
        else {
            Intent intent = new Intent(mContext, ChangePwdActivity.class);
            updataView.startActivity(intent, false);
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only a toast reports the new state; nothing is stored here.
        switch (buttonView.getId()) {
            case R.id.select_msg:/*消息推送*/
                if (isChecked) {
                    ToastUtil.showShort("开启消息接收");
                } else {
                    ToastUtil.showShort("关闭消息接收");
                }
                break;
            case R.id.select_down:/*自动下载*/
                if (isChecked) {
                    ToastUtil.showShort("开启wifi下载");
                } else {
                    ToastUtil.showShort("关闭wifi下载");
                }
                break;
        }

    }

    @Override
    public void doSure() {
        logout(false);
    }

    @Override
    public void doCanle() {

    }

    public void setClearPoint() {
        try {
            double cache = DataCleanManager.getSizeMB(mContext).longValue()+ FileSizeUtil.getFileOrFilesSize(dirVedio, 3);
            // A positive total, such as 12.0, shows the red point and hides the label; a total of
            // 0 hides the point and shows "0.0M".
            bind.imgRedPointClear.setVisibility((cache > cacheSize)? View.VISIBLE :View.INVISIBLE);
            bind.tvClearSave.setVisibility(cache > cacheSize ?  View.INVISIBLE : View.VISIBLE);
            bind.tvClearSave.setText(String.valueOf(cache) + "M");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}

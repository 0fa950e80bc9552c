/*
 * Completes registration. submitRegist validates the two password fields, then registUser posts
 * the account's phone, password and SMS code. On success, the returned token, user id and user
 * info are stored and agencyExamApp is called. agencyExamApp fetches the default industry, exam
 * and subject, stores them in AppConfig and in preferences, posts an event and opens
 * MainActivityTab. Each stage starts the next only from its success callback, so a failure leaves
 * the user on this screen with a toast or a logged exception. passWdWatch and passWdWatch1 toggle
 * plain-text display of the confirmation and first password fields.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivitySetpasswdLayoutBinding;
import com.prisatix.smallcollege.frame.model2.AgencyAppTree;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.mine.model.AccountModel;
import com.prisatix.smallcollege.mine.request.RegisterRequest;

import library.app.AppConfig;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.agency.AgencyInfo;
import library.tools.ToastUtil;
import library.tools.commonTools.CheckUtil;
import library.tools.commonTools.LogUtils;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SetPassWdVModel extends BaseVModel<ActivitySetpasswdLayoutBinding> {

    private AccountModel model;

    public SetPassWdVModel(){
        model=new AccountModel();
    }

    public AccountModel getModel() {
        return model;
    }

    public void bindModel() {
        bind.setPasswordData(model);
    }

    //重载 title 左边按钮隐藏
    @Override
    public boolean isLeftBtnShow() {
        return false;
    }

    public void setPassWd(){

    }

    public void toLogin(View v){
        // 进入登录页面
        Intent intent=new Intent(mContext, LoginActivity.class);
        updataView.startActivity(intent,true);
    }

    // 提交注册
    public void submitRegist(View v) {
        //  验证密码是否符合规则
        if (TextUtils.isEmpty(bind.etPassWd.getText()+"")){
            // Checks stop at the first failure, in this order: empty first password, its format,
            // empty confirmation, its format, the mixed-character rule, then equality of the two.
            // setPassWd and registUser are called only when all of them pass.
            ToastUtil.showShort(R.string.login_hint_passwd_empty);
        }else if (!CheckUtil.isPassWd(bind.etPassWd.getText()+""))
            ToastUtil.showShort(R.string.login_hint_passwd_error);
        else if (TextUtils.isEmpty(bind.etRePassWd.getText()+""))
            ToastUtil.showShort(R.string.login_hint_passwd_empty);
        else if (!CheckUtil.isPassWd(bind.etRePassWd.getText()+""))
            ToastUtil.showShort(R.string.login_hint_passwd_error);
        else if(!CheckUtil.verifyPass(bind.etPassWd.getText().toString())||!CheckUtil.verifyPass(bind.etPassWd.getText().toString()))
            ToastUtil.showShort(R.string.hunHePwd);
        else if(!TextUtils.equals(bind.etPassWd.getText()+"",
                bind.etRePassWd.getText()+""))
            ToastUtil.showShort(R.string.login_hint_passwd_reerror);
        else {
            // 进入下一步
            setPassWd();
            // 注册
            registUser();
        }
    }

    public void passWdWatch(CompoundButton button, boolean isCheck){
        // Checked shows the confirmation field in plain text; unchecked masks it again.
        bind.etRePassWd.setTransformationMethod(
                !isCheck ? PasswordTransformationMethod.getInstance()
                        : HideReturnsTransformationMethod.getInstance());
    }

    public void passWdWatch1(CompoundButton button, boolean isCheck){
        // The same toggle, applied to the first password field.
        bind.etPassWd.setTransformationMethod(
                !isCheck ? PasswordTransformationMethod.getInstance()
                        : HideReturnsTransformationMethod.getInstance());
    }

    /**
     *  用户注册
     */

    private void registUser() {
        // With no network, only a toast is shown and no request is made.
        if (!NetworkUtils.isNetworkAvailable(mContext)){
            ToastUtil.showShort(R.string.noNet);
        }else {
            //  用户注册
            HttpRequest request=new HttpRequest();
            RegisterRequest registerRequest=new RegisterRequest();
            // The body is built from AccountModel, not from the EditText text checked in
            // submitRegist, so the model must hold the same password when this runs.
            registerRequest.setMobile(model.getPhone());
            registerRequest.setPassword(model.getPassWd());
            registerRequest.setSmsVerifyCode(model.getCode());

            request.setPath("v1/publicuser/userinfo");
            request.setBsrqBean(registerRequest);
            BaseLoadingView loadingView=new BaseLoadingView(mContext,true) {
                @Override
                public void onResult(ApiResponse response) {
                   if (response.getResult()!=null){
                       try {
                           SpManager.clearSamePersonInfo();
                           // The result is turned into a string and parsed as JSON. optString
                           // returns an empty string for a missing key, so absent fields are
                           // stored as empty instead of failing.
                           JSONObject jsonObject=new JSONObject(""
                                   +response.getResult());
                           SpManager.setLString("token",jsonObject.optString("token"));
                           SpManager.setLString("userId",jsonObject.optString("userId"));
                           SpManager.setLString("userInfo",jsonObject.optString("userInfo"));
                           SpManager.setLString("phone", model.getPhone());
                           // An empty touristUser marks a registered account.
                           // RegisterVModel2.bindingModel fills in the phone only when this value
                           // is not "true".
                           SpManager.setLString("touristUser","");
                           // 获取默认行业、考试、科目
                           agencyExamApp();

                       }catch (JSONException j){
                           // A malformed result only logs the stack trace; agencyExamApp is not
                           // called and the screen stays open.
                           j.printStackTrace();
                       }

                   }
                }

                @Override
                public void onError(int code, String message) {
                    ToastUtil.showShort(message);
                }
            };
            RxRetrofitClient.getClient().execute(request,null,loadingView);
        }
    }

    public void agencyExamApp() {
        // A GET that carries an AgencyInfo bean; the response is parsed into AgencyAppTree.
        HttpRequest request=new HttpRequest();
        request.setPath("/v1/agency/appTree/");
        request.setBsrqBean(new AgencyInfo());
        request.setRequestMethod("GET");
        BaseLoadingView loadingView=new BaseLoadingView(mContext,false) {
            @Override
            public void onResult(ApiResponse response) {
                try {
                    //  考试信息
                    AgencyAppTree agencyAppTree = (AgencyAppTree) response.getResult();
                    // Values go first into static AppConfig fields and are then copied from those
                    // fields with setSPString under fixed keys, so the two sets match.
                    AppConfig.IndustryInfo.industryCode=agencyAppTree.getIndustryCode();
                    AppConfig.IndustryInfo.industryName=agencyAppTree.getIndustryName();
                    AppConfig.IndustryInfo.findExamSequenceNbr=agencyAppTree.getExamNbr();
                    AppConfig.IndustryInfo.findExamId=agencyAppTree.getExamCode();
                    AppConfig.IndustryInfo.findExamName=agencyAppTree.getExamName();
                    //  科目信息
                    AppConfig.SubjectInfo.subjectExamName=agencyAppTree.getSubjectName();
                    AppConfig.SubjectInfo.subjectExamId=agencyAppTree.getSubjectCode();
                    AppConfig.SubjectInfo.subjectSequenceNbr=agencyAppTree.getSubjectNbr();
                    // 默认行业、默认考试、默认科目 缓存
                    SpManager.setSPString("IndustryCode",AppConfig.IndustryInfo.industryCode);
                    SpManager.setSPString("IndustryName",AppConfig.IndustryInfo.industryName);
                    SpManager.setSPString("findExamId",AppConfig.IndustryInfo.findExamId);
                    SpManager.setSPString("findExamName",AppConfig.IndustryInfo.findExamName);
                    SpManager.setSPString("findExamSequenceNBR",AppConfig.IndustryInfo.findExamSequenceNbr);
                    SpManager.setSPString("SubjectExamName",AppConfig.SubjectInfo.subjectExamName);
                    SpManager.setSPString("SubjectExamId",AppConfig.SubjectInfo.subjectExamId);
                    SpManager.setSPString("SubjectSequenceNBR",AppConfig.SubjectInfo.subjectSequenceNbr);
                    LogUtils.d("默认行业,考试,科目"+AppConfig.IndustryInfo.industryName+"****"+AppConfig.IndustryInfo.findExamName+"****"+AppConfig.SubjectInfo.subjectExamName);
                    // Event type 10012 is posted after AppConfig is filled, so any subscriber
                    // reading AppConfig finds the new values before MainActivityTab opens.
                    EventModel eventModel=new EventModel();
                    eventModel.eventType= 10012;
                    EventBus.getDefault().post(eventModel);
                    // 1、进入 主Activity
                    Intent intent=new Intent(SetPassWdVModel.this.mContext, MainActivityTab.class);
                    updataView.startActivity(intent,true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(message);
            }
        };
        RxRetrofitClient.getClient().execute(request, AgencyAppTree.class, loadingView);
    }
}

/*
 * Runs the login screen. It fills the phone field from saved preferences, switches between
 * password and verification-code modes, checks the input, and sends either an account login or a
 * tourist login. When a login succeeds, toLogin writes the token, userId and phone into SpManager.
 * It then starts getUserInfo (account logins only), a credits call, getOpen, getUserOpen and, when
 * no default exam is saved, agencyExamApp; each sends its own request and stores its own result.
 * The state these steps share is the ChangePwdModel given to the layout, the endTime throttle, and
 * SpManager keys such as "phone", "userId", "touristUser" and "findExamId".
 */
package com.prisatix.smallcollege.mine.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityLoginLayoutBinding;
import com.prisatix.smallcollege.frame.model2.AgencyAppTree;
import com.prisatix.smallcollege.frame.model2.FunctionInfo;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.mine.model.ChangePwdModel;
import com.prisatix.smallcollege.mine.model.UserInfo;
import com.prisatix.smallcollege.mine.request.DeviceSourceRequest;
import com.prisatix.smallcollege.mine.request.LoginRequest;
import com.prisatix.smallcollege.mine.request.UserInfoRequest;
import com.prisatix.smallcollege.mine.request.UserRequest;
import com.prisatix.smallcollege.mine.view.activity.ForgotActivity;
import com.prisatix.smallcollege.mine.view.activity.RegistActivity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.app.AppConfig;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.agency.AgencyInfo;
import library.tools.ToastUtil;
import library.tools.commonTools.CheckUtil;
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.LogUtils;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.CountDownTimerUtils;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginVModel extends BaseVModel<ActivityLoginLayoutBinding> {

    /**
     * Time in ms of the last toLogin call that was let through. A value of 0 means none yet. Any
     * call within 2000 ms of this value is dropped.
     */
    private long endTime = 0;

    /**
     * Holds the phone, the password or code, and the code-mode flag. bindModel hands it to the
     * layout binding, and every check and request reads phone and passWd from it.
     */
    private ChangePwdModel model = new ChangePwdModel();

    public ChangePwdModel getModel() {
        return model;
    }

    /**
     * Prefills the phone only for a non-tourist session whose saved phone has no "U" in it; a
     * tourist login saves its touristId as the phone. Appending "" turns a null from getLString
     * into the text "null", so contains() never runs on null.
     */
    public void bindModel() {
        String phone = SpManager.getLString("phone") + "";

        if (!TextUtils.equals(SpManager.getLString("touristUser"),"true") && !phone.contains("U")) {
            model.setPhone(SpManager.getLString("phone"));
        }

        bind.setUser(model);
        // The text is set on the field directly, and the cursor is then moved to the end of it.
        // With an empty phone the cursor stays at 0.
        bind.phoneEdit.setText(model.getPhone());
        Editable editable = bind.phoneEdit.getText();
        Selection.setSelection(editable, editable.length());
    }

    /**
     * Every switch clears passWd, so a value typed in one mode is not carried into the other. The
     * user tab turns code mode off and reports 1 to updataView. The phone tab reports 2 and turns
     * code mode on. Any other id leaves the mode as it was, but the icon is still refreshed.
     */
    public void onCheckedChanged(RadioGroup checkedId, int radioButtonId) {
        getModel().setPassWd("");
        switch (radioButtonId) {
            case R.id.login_user_select:
                getModel().setCodeSend(false);
                updataView.updateData("", 1);
                break;
            case R.id.login_phone_select:
                updataView.updateData("", 2);
                getModel().setCodeSend(true);
                break;
        }
        // The icon follows isCodeSend after the switch: the verification-code icon in code mode,
        // the password icon otherwise.
        bind.passWdEdit.setCompoundDrawablesWithIntrinsicBounds(getModel()
                .isCodeSend() ? R.mipmap.icon_verification_code : R.mipmap.icon_password, 0, 0, 0);
    }

    /**
     * Called on a toggle's checked change; the checked state picks one of the two input types.
     */
    public void passWdWatch(CompoundButton checked, boolean watch) {
        // 144: visible password, 129: hidden text password
        bind.passWdEdit.setInputType(watch ? 144 : 129);
    }

    /**
     * Checks run in order: empty phone, phone format through CheckUtil.isPbone, then network. Only
     * the first check that fails shows a toast. When all pass, the request path ends with the
     * phone number itself.
     */
    public void getCode(View view) {
        if (TextUtils.isEmpty(getModel().getPhone())) {
            ToastUtil.showShort(R.string.login_hint_phone_empty);
        } else if (!CheckUtil.isPbone(getModel().getPhone())) {
            ToastUtil.showShort(R.string.login_hint_phone_erro);
        } else if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {

            // Counts down 60000 ms in 1000 ms steps on sendCodeText, and starts before the
            // request. onError undoes it by cancelling the timer, restoring the label and making
            // the text clickable again.
            final CountDownTimerUtils timer = new CountDownTimerUtils(bind.sendCodeText, 60000, 1000);
            timer.start();

            HttpRequest request = new HttpRequest();
            request.setPath("/v1/publicuser/userinfo/LOGIN_VERIFYCODE/verify/" + getModel().getPhone());
            // The empty onResult means a successful send leaves the countdown running until it
            // ends.
            RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
                @Override
                public void onResult(ApiResponse response) {

                }

                @Override
                public void onError(int statusCode, String message) {
                    timer.cancel();
                    bind.sendCodeText.setText(R.string.login_send_code);
                    bind.sendCodeText.setClickable(true);
                    ToastUtil.showShort(message);
                }
            });
        }
    }
    /**
     * Opens RegistActivity only when a network is present; otherwise it shows the noNet toast.
     */
    public void toRegist(View view) {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            updataView.startActivity(new Intent(mContext, RegistActivity.class), false);
        }
    }
    /**
     * Same network check as toRegist, but it opens ForgotActivity.
     */
    public void toForgot(View view) {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            updataView.startActivity(new Intent(mContext, ForgotActivity.class), false);
        }
    }
    /**
     * Checks the input before calling toLogin as a non-tourist. It tests the empty phone and the
     * phone format first. In code mode it then tests whether the code is empty and whether
     * CheckUtil.isCode accepts it; in password mode it tests whether the password is empty and
     * whether CheckUtil.isPassWd accepts it. Each failure shows its own toast and stops. Both
     * modes end in the same call, and toLogin reads the mode again to choose the endpoint.
     */
    public void doLogin(View view) {
        if (TextUtils.isEmpty(getModel().getPhone())) {
            ToastUtil.showShort(R.string.login_hint_phone_empty);
        } else if (!CheckUtil.isPbone(getModel().getPhone())) {
            ToastUtil.showShort(R.string.login_hint_phone_erro);
        } else if (getModel().isCodeSend()) {
            if (TextUtils.isEmpty(getModel().getPassWd())) {
                ToastUtil.showShort(R.string.login_hint_code_empty);
                return;
            } else if (!CheckUtil.isCode(getModel().getPassWd())) {
                ToastUtil.showShort(R.string.login_hint_code_error);
                return;
            }
            toLogin(view, false);
        } else {
            if (TextUtils.isEmpty(getModel().getPassWd())) {
                ToastUtil.showShort(R.string.login_hint_passwd_empty);
                return;
            } else if (!CheckUtil.isPassWd(getModel().getPassWd())) {
                ToastUtil.showShort(R.string.login_hint_passwd_error);
                return;
            }
            toLogin(view, false);
        }
    }

    /**
     * A tourist login skips all field checks; a device id takes the place of the phone and
     * password.
     */
    public void doVisitor(View view) {
        toLogin(view, true);
    }

    /**
     * Drops repeated taps. The call goes ahead only if none was let through yet (endTime 0) or if
     * at least 2000 ms have passed. Example: one call is let through at t=10000; a tap at t=11500
     * gives 1500 < 2000 and returns; a tap at t=12000 goes ahead and moves endTime. endTime is set
     * before the network check, so a call that fails for lack of network still starts the 2 s
     * window.
     */
    public void toLogin(View view, final boolean isTourist) {
        final long current = System.currentTimeMillis();
        if (endTime <= 0 || current - endTime >= 2000) {
            endTime = current;
        } else {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            HttpRequest request = new HttpRequest();
            if (isTourist){
                // The tourist request carries the OS name, a null agency code, and a device code.
                // The device code is the IMEI, or the current time in ms when the IMEI is empty.
                DeviceSourceRequest deviceSourceRequest = new DeviceSourceRequest();
                deviceSourceRequest.setSourceOs("Android");
                deviceSourceRequest.setAgencyCode(null);
                String imei = CommUtil.getIMEI(mContext);
                deviceSourceRequest.setSourceDeviceCode(TextUtils.isEmpty(imei) ? "" + System.currentTimeMillis() : imei);
                request.setPath("/v1/publicuser/tourist/user");
                request.setBsrqBean(deviceSourceRequest);
            }else{
                LoginRequest loginRequest = new LoginRequest();
                loginRequest.setLoginId(getModel().getPhone());
                loginRequest.setAgencyCode(AppConfig.jpushTag);
                // Code mode sends identifyingCode by POST to the sms path. Password mode sends
                // password by PUT to the idpassword path, which ends with AppConfig.jpushTag; the
                // same value also goes out as agencyCode.
                if (getModel().isCodeSend()) {
                    loginRequest.setIdentifyingCode(getModel().getPassWd());
                } else {
                    loginRequest.setPassword(getModel().getPassWd());
                }
                request.setPath(getModel().isCodeSend() ? "/v1/publicuser/userinfo/public/sms" :
                        "/v1/publicuser/userinfo/public/idpassword/" + AppConfig.jpushTag);
                request.setBsrqBean(loginRequest);
                request.setRequestMethod(getModel().isCodeSend() ? "POST" : "PUT");
            }

            RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, true) {

                @Override
                public void onResult(ApiResponse response) {
                    // A null result ends the callback with nothing stored, no toast and no
                    // navigation.
                    Object result = response.getResult();
                    try {
                        if (result != null) {
                            JSONObject json = new JSONObject(response.getResult() + "");
                            String id = SpManager.getLString("userId");
                            // The old login info is wiped when the saved phone has no "U" and the
                            // returned userId differs from the saved one, that is, when a
                            // different account signs in. A saved phone with "U" in it skips the
                            // wipe.
                            if (!SpManager.getLString("phone").contains("U")) {
                                if (!TextUtils.equals(id, json.optString("userId"))) {
                                    SpManager.clearLoginInfo();
                                    SpManager.clearSamePersonInfo();
                                }
                            }
                            // Account logins save touristUser as "". bindModel checks for "true",
                            // so an account login counts as non-tourist when the phone is
                            // prefilled.
                            SpManager.setLString("touristUser", isTourist ? json.optString("touristUser") : "");
                            SpManager.setLString("token", json.optString("token"));
                            SpManager.setLString("userId", json.optString("userId"));
                            // A tourist gets its touristId saved as the phone and sees an optional
                            // message from the server. An account login saves the typed phone.
                            // getUserInfo then overwrites that phone, and other profile keys, with
                            // the server's values when its reply arrives.
                            if (isTourist){
                                if (!TextUtils.isEmpty(json.optString("touristUserMsg")))
                                    ToastUtil.showShort(json.optString("touristUserMsg"));
                                SpManager.setLString("phone", json.optString("touristId"));
                            }else {
                                SpManager.setLString("phone", getModel().getPhone());
                                getUserInfo();
                            }
                            // These follow-up calls run only after the token and userId are saved.
                            // getUserInfo reads userId back from SpManager, and getUserOpen sends
                            // nothing unless SpManager.isLogin() is true.
                            doCreditsCount("NEW_USER_REGISTER", 0);
                            getOpen();
                            getUserOpen(json.optString("userId"));
                            // With no saved default exam, agencyExamApp picks one and then opens
                            // the main screen. Otherwise the main screen is opened here, or the
                            // current screen is handled by updataView.closeActivity() when the intent asks to
                            // go to main.
                            if (TextUtils.isEmpty(SpManager.getSPString("findExamId"))){
                                agencyExamApp();
                            }else {
                                // The mContext cast to Activity reads the starting intent. The
                                // isToMain extra chooses between closing this screen and opening
                                // MainActivityTab.
                                if (((Activity)mContext).getIntent().getBooleanExtra("isToMain",false))
                                    updataView.closeActivity();
                                else
                                    updataView.startActivityOrFinish(new Intent(mContext, MainActivityTab.class),true);
                            }

                        }
                    } catch (JSONException e) {
                        // A result that is not valid JSON fails when the JSONObject is built,
                        // before any store, so nothing is saved; the trace is printed and the
                        // screen stays as it is.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int statusCode, String message) {
                    ToastUtil.showShort(message);
                }
            });
        }
    }

    /**
     * One Gson instance, shared by getUserInfo, getOpen and getUserOpen to parse results from
     * their string form.
     */
    private Gson gson = new GsonBuilder().create();

    /**
     * Fetches the current profile for the saved userId. It copies nickname, mobile, avatar, gender
     * and agency name into SpManager, and the mobile replaces the phone that toLogin just saved.
     */
    public void getUserInfo() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            UserInfoRequest userInfoRequest = new UserInfoRequest();
            userInfoRequest.setUserId(SpManager.getLString("userId"));

            HttpRequest request = new HttpRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/publicuser/userinfo/me");
            request.setBsrqBean(userInfoRequest);

            RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
                @Override
                public void onResult(ApiResponse response) {
                    if (!TextUtils.isEmpty(response.getResult() + "")) {
                        UserInfo userInfo = gson.fromJson(response.getResult() + "", UserInfo.class);
                        SpManager.setLString("nickname", userInfo.getNickName());
                        SpManager.setLString("phone", userInfo.getMobile());
                        SpManager.setLString("headimgurl", userInfo.getAvatar());
                        SpManager.setLString("sex",userInfo.getGender());
                        SpManager.setLString("agencyName",userInfo.getAgencyName());
                    }

                }

                @Override
                public void onError(int statusCode, String message) {
                    ToastUtil.showShort(message);
                }
            });
        }
    }

    /**
     * The Gson target type List<FunctionInfo>, used by both getOpen and getUserOpen.
     */
    private Type type = new TypeToken<List<FunctionInfo>>() {}.getType();

    /**
     * Fetches the functions turned on for the agency and groups them by page code (FIND,
     * QUESTIONS, STUDY or USER) into maps keyed by function name. Each map is saved under its page
     * code. Other page codes are dropped, and a repeated name keeps the last entry. The USER map
     * is then read back to show or hide the register link and the phone-login tab.
     */
    public void getOpen() {
        HttpRequest request = new HttpRequest();
        request.setPath("/v1/privilege/function/opendagencyfunction");
        request.setRequestMethod("GET");
        AgencyInfo agencyInfo = new AgencyInfo();
        request.setBsrqBean(agencyInfo);

        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse response) {
                List<FunctionInfo> data = gson.fromJson(response.getResult() + "", type);
                Map<String, FunctionInfo> FindMap = new HashMap<>();
                Map<String, FunctionInfo> QuestionsMap = new HashMap<>();
                Map<String, FunctionInfo> StudyMap = new HashMap<>();
                Map<String, FunctionInfo> UserMap = new HashMap<>();
                for (int i = 0; i < data.size(); i++) {
                    FunctionInfo functionInfo = data.get(i);
                    if (TextUtils.equals(functionInfo.getPageCode(), "FIND")) {
                        FindMap.put(functionInfo.getFunctionName(), functionInfo);
                    } else if (TextUtils.equals(functionInfo.getPageCode(), "QUESTIONS")) {
                        QuestionsMap.put(functionInfo.getFunctionName(), functionInfo);
                    } else if (TextUtils.equals(functionInfo.getPageCode(), "STUDY")) {
                        StudyMap.put(functionInfo.getFunctionName(), functionInfo);
                    } else if (TextUtils.equals(functionInfo.getPageCode(), "USER")) {
                        UserMap.put(functionInfo.getFunctionName(), functionInfo);
                    }
                }
                SpManager.putHashMapData("FIND", FindMap);
                SpManager.putHashMapData("QUESTIONS", QuestionsMap);
                SpManager.putHashMapData("STUDY", StudyMap);
                SpManager.putHashMapData("USER", UserMap);

                // The lookups use localized string resources as keys, so they match only when the
                // server's functionName equals that resource text. A missing entry counts as
                // closed.
                FunctionInfo infoRegist = SpManager.getHashMapData("USER", FunctionInfo.class).get(mContext.getResources().getString(R.string.toRegist));
                FunctionInfo infoPhone = SpManager.getHashMapData("USER", FunctionInfo.class).get(mContext.getResources().getString(R.string.login_select_phone));
                bind.registText.setVisibility(infoRegist != null && TextUtils.equals(infoRegist
                        .getAuthStatus(), AppConfig.OpenCloseStates.openState) ? View.VISIBLE : View.GONE);

                // With the phone tab shown, the user tab gets the left-half background; without
                // it, the user tab gets the full-width one.
                if (infoPhone != null && TextUtils.equals(infoPhone.getAuthStatus(), AppConfig.OpenCloseStates.openState)) {
                    bind.phoneSelectButton.setVisibility(View.VISIBLE);
                    bind.userSelectButton.setBackgroundResource(R.drawable.check_login_left_select);
                } else {
                    bind.phoneSelectButton.setVisibility(View.GONE);
                    bind.userSelectButton.setBackgroundResource(R.drawable.check_login_full_select);
                }
            }

            // A failure leaves the saved maps and the views as they were, with no toast.
            @Override
            public void onError(int statusCode, String message) {
            }
        });
    }

    /**
     * Groups the user's own permissions the same way getOpen does, but saves them under keys with
     * a "User" prefix. It changes no views, and errors are ignored.
     */
    public void getUserOpen(final String userId) {
        if (SpManager.isLogin()) {
            HttpRequest request = new HttpRequest();
            UserRequest reqBean = new UserRequest();
            reqBean.setUserId(userId);
            request.setPath("/v1/privilege/userauth//userloginauth");
            request.setRequestMethod("GET");
            request.setBsrqBean(reqBean);
            RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
                @Override
                public void onResult(ApiResponse response) {
                    List<FunctionInfo> data = gson.fromJson(response.getResult() + "", type);
                    Map<String, FunctionInfo> FindMap = new HashMap<>();
                    Map<String, FunctionInfo> QuestionsMap = new HashMap<>();
                    Map<String, FunctionInfo> StudyMap = new HashMap<>();
                    Map<String, FunctionInfo> UserMap = new HashMap<>();
                    for (int i = 0; i < data.size(); i++) {
                        FunctionInfo functionInfo = data.get(i);
                        if (TextUtils.equals(functionInfo.getPageCode(), "FIND")) {
                            FindMap.put(functionInfo.getFunctionName(), functionInfo);
                        } else if (TextUtils.equals(functionInfo.getPageCode(), "QUESTIONS")) {
                            QuestionsMap.put(functionInfo.getFunctionName(), functionInfo);
                        } else if (TextUtils.equals(functionInfo.getPageCode(), "STUDY")) {
                            StudyMap.put(functionInfo.getFunctionName(), functionInfo);
                        } else if (TextUtils.equals(functionInfo.getPageCode(), "USER")) {
                            UserMap.put(functionInfo.getFunctionName(), functionInfo);
                        }
                    }
                    SpManager.putHashMapData("UserFIND", FindMap);
                    SpManager.putHashMapData("UserQUESTIONS", QuestionsMap);
                    SpManager.putHashMapData("UserSTUDY", StudyMap);
                    SpManager.putHashMapData("UserUSER", UserMap);
                }

                @Override
                public void onError(int statusCode, String message) {
                }
            });
        }
    }

    /**
     * Loads the agency's default industry, exam and subject. It copies them into the static fields
     * of AppConfig and saves the same values with setSPString, so the findExamId check in toLogin
     * finds a saved exam next time. It then posts an EventModel of type 10012 and opens
     * MainActivityTab.
     */
    public void agencyExamApp() {
        HttpRequest request = new HttpRequest();
        request.setPath("/v1/agency/appTree/");
        AgencyInfo agencyInfo = new AgencyInfo();
        request.setBsrqBean(agencyInfo);
        request.setRequestMethod("GET");
        RxRetrofitClient.getClient()
                .execute(request, AgencyAppTree.class, new BaseLoadingView(mContext, false) {
                    @Override
                    public void onResult(ApiResponse response) {
                        try {
                            // Comes back already typed because AgencyAppTree.class is passed to
                            // execute; the other calls here pass null and parse a string. Any
                            // exception in this block, including one from a null result, skips the
                            // rest, navigation included.
                            AgencyAppTree agencyAppTree = (AgencyAppTree) response.getResult();
                            AppConfig.IndustryInfo.industryCode = agencyAppTree.getIndustryCode();
                            AppConfig.IndustryInfo.industryName = agencyAppTree.getIndustryName();
                            AppConfig.IndustryInfo.findExamSequenceNbr = agencyAppTree.getExamNbr();
                            AppConfig.IndustryInfo.findExamId = agencyAppTree.getExamCode();
                            AppConfig.IndustryInfo.findExamName = agencyAppTree.getExamName();
                            AppConfig.SubjectInfo.subjectExamName = agencyAppTree.getSubjectName();
                            AppConfig.SubjectInfo.subjectExamId = agencyAppTree.getSubjectCode();
                            AppConfig.SubjectInfo.subjectSequenceNbr = agencyAppTree.getSubjectNbr();
                            SpManager.setSPString("IndustryCode", AppConfig.IndustryInfo.industryCode);
                            SpManager.setSPString("IndustryName", AppConfig.IndustryInfo.industryName);
                            SpManager.setSPString("findExamId", AppConfig.IndustryInfo.findExamId);
                            SpManager.setSPString("findExamName", AppConfig.IndustryInfo.findExamName);
                            SpManager.setSPString("findExamSequenceNBR", AppConfig.IndustryInfo.findExamSequenceNbr);
                            SpManager.setSPString("SubjectExamName", AppConfig.SubjectInfo.subjectExamName);
                            SpManager.setSPString("SubjectExamId", AppConfig.SubjectInfo.subjectExamId);
                            SpManager.setSPString("SubjectSequenceNBR", AppConfig.SubjectInfo.subjectSequenceNbr);
                            LogUtils.d("默认行业,考试,科目" + AppConfig.IndustryInfo.industryName + "****" + AppConfig.IndustryInfo.findExamName + "****" + AppConfig.SubjectInfo.subjectExamName);
                            EventModel eventModel = new EventModel();
                            eventModel.eventType = 10012;
                            EventBus.getDefault().post(eventModel);
                            updataView.startActivityOrFinish(new Intent(mContext, MainActivityTab.class),true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        ToastUtil.showShort(message);
                    }
                });
    }

}

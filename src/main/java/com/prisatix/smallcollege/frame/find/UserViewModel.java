/*
 * Runs the main screen's user-side calls: binding the push alias, reporting the user's location,
 * loading the agency's default industry, exam and subject, and refreshing the cached profile.
 * agencyExamApp copies its answer into AppConfig and SpManager, posts event 10012 and opens
 * MainActivityTab. userPoint reads those same AppConfig and SpManager values, so its report
 * carries exam and subject codes only once they are filled. getUserInfo stores the phone number
 * that bindJPush uses as its alias. Failures are mostly dropped silently; agencyExamApp shows a
 * toast.
 */
package com.prisatix.smallcollege.frame.find;

import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityMainTabBinding;
import com.prisatix.smallcollege.frame.model2.AgencyAppTree;
import com.prisatix.smallcollege.frame.model2.FunctionInfo;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.home.model.ExamProfile;
import com.prisatix.smallcollege.mine.model.UserInfo;
import com.prisatix.smallcollege.mine.request.UserInfoRequest;

import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import library.agency.AgencyInfo;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.commonTools.LogUtils;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class UserViewModel extends BaseVModel<ActivityMainTabBinding> {

    /**
     * Used by getUserInfo to parse the result text into a UserInfo.
     */
    private Gson gson = new GsonBuilder().create();
    /**
     * Runtime type of List<FunctionInfo> for Gson, kept as a field because generic type arguments
     * are erased at compile time.
     */
    private Type type = new TypeToken<List<FunctionInfo>>() {
    }.getType();

    public void bindJPush() {
        // One fixed tag is sent with the alias, which is the stored phone number; the callback
        // drops the result code.
        Set<String> mSet = new LinkedHashSet<>();
        mSet.add("6101001002");
        JPushInterface.setAliasAndTags(mContext, SpManager.getLString("phone"), mSet, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
            }
        });
    }

    public void userPoint() {
        // Reporting needs both coordinates, so an empty latitude or longitude, or a logged-out
        // user, skips the request entirely.
        if(SpManager.isLogin()&&!TextUtils.isEmpty(AppConfig.Region.latitude)&&!TextUtils.isEmpty(AppConfig.Region.longitude)){
            ExamProfile examProfile = new ExamProfile();
            examProfile.setSdk(android.os.Build.VERSION.RELEASE);
            examProfile.setPhoneName(android.os.Build.MODEL);
            // Agency name, product name and current version are fixed strings, while the sdk and
            // phone name come from Build.
            examProfile.setAgencyName("示例机构");
            examProfile.setProductName("Android");
            examProfile.setProvince(AppConfig.Region.provinceName);
            examProfile.setCity(AppConfig.Region.cityName);
            examProfile.setDistrict(AppConfig.Region.districtName);
            examProfile.setCurrentVersion("3.6.5");
            examProfile.setExamCode(AppConfig.IndustryInfo.findExamId);
            examProfile.setIndustryCode(SpManager.getSPString("IndustryCode"));
            examProfile.setExamName(AppConfig.IndustryInfo.findExamName);
            examProfile.setLatitude(AppConfig.Region.latitude);
            examProfile.setLongitude(AppConfig.Region.longitude);
            // Sex is always sent as an empty string.
            examProfile.setSex("");
            examProfile.setUserId(SpManager.getLString("userId"));
            examProfile.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
            examProfile.setSubjectName(AppConfig.SubjectInfo.subjectExamName);

            HttpRequest request = new HttpRequest();
            request.setPath("/v1/report/userPoint");
            request.setBsrqBean(examProfile);
            // Both callbacks are empty, so the outcome of the report never reaches the user.
            RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
                @Override
                public void onError(int code, String errorMessege) {

                }

                @Override
                public void onResult(ApiResponse apiResponse) {

                }
            });
        }
    }

    public void agencyExamApp() {
        HttpRequest request = new HttpRequest();
        request.setPath("/v1/agency/appTree/");
        request.setBsrqBean(new AgencyInfo());
        request.setRequestMethod("GET");
        // The class argument asks the client for the result as an AgencyAppTree, which onResult
        // then casts.
        RxRetrofitClient.getClient().execute(request, AgencyAppTree.class, new BaseLoadingView(mContext, false) {
            @Override
            public void onError(int code, String errorMessege) {
                ToastUtil.showShort(errorMessege);
            }

            @Override
            public void onResult(ApiResponse apiResponse) {
                // A null result or any exception stops the block at the failing line, skipping the
                // remaining writes, the event and the navigation; the stack trace is only printed.
                try {
                    AgencyAppTree result = (AgencyAppTree) apiResponse.getResult();
                    // AppConfig is filled first because the SpManager writes below read back from
                    // these fields; userPoint later reads IndustryCode back from SpManager.
                    AppConfig.IndustryInfo.industryCode = result.getIndustryCode();
                    AppConfig.IndustryInfo.industryName = result.getIndustryName();

                    AppConfig.IndustryInfo.findExamSequenceNbr = result.getExamNbr();
                    AppConfig.IndustryInfo.findExamId = result.getExamCode();
                    AppConfig.IndustryInfo.findExamName = result.getExamName();
                    AppConfig.SubjectInfo.subjectExamName = result.getSubjectName();
                    AppConfig.SubjectInfo.subjectExamId = result.getSubjectCode();

                    AppConfig.SubjectInfo.subjectSequenceNbr=result.getSubjectNbr();

                    SpManager.setSPString("IndustryCode", AppConfig.IndustryInfo.industryCode);
                    SpManager.setSPString("IndustryName", AppConfig.IndustryInfo.industryName);
                    SpManager.setSPString("findExamId", AppConfig.IndustryInfo.findExamId);
                    SpManager.setSPString("findExamName", AppConfig.IndustryInfo.findExamName);
                    SpManager.setSPString("findExamSequenceNBR", AppConfig.IndustryInfo.findExamSequenceNbr);
                    SpManager.setSPString("SubjectExamName", AppConfig.SubjectInfo.subjectExamName);
                    SpManager.setSPString("SubjectExamId", AppConfig.SubjectInfo.subjectExamId);
                    SpManager.setSPString("SubjectSequenceNBR", AppConfig.SubjectInfo.subjectSequenceNbr);


                    LogUtils.d("默认行业,考试,科目" + AppConfig.IndustryInfo.industryName + "****" + AppConfig.IndustryInfo.findExamName + "****" + AppConfig.SubjectInfo.subjectExamName);


                    // Event type 10012 is posted before MainActivityTab opens, so subscribers
                    // already registered see the new industry, exam and subject.
                    EventModel eventModel = new EventModel();
                    eventModel.eventType = 10012;
                    EventBus.getDefault().post(eventModel);

                    updataView.startActivityOrFinish(new Intent(mContext, MainActivityTab.class), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    public void getUserInfo() {
        // Without a network, the user gets a toast and no request is made.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            final UserInfoRequest userInfoRequest = new UserInfoRequest();
            userInfoRequest.setUserId(SpManager.getLString("userId"));
            final HttpRequest request = new HttpRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/publicuser/userinfo/me");
            request.setBsrqBean(userInfoRequest);
            RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
                @Override
                public void onResult(ApiResponse apiResponse) {
                    // A null result is skipped here, so Gson is never given the text "null".
                    if (apiResponse.getResult() != null && !TextUtils.isEmpty(apiResponse.getResult() + "")) {
                        // The result is turned back into text and parsed, so it must be JSON for a
                        // UserInfo object.
                        UserInfo userInfo = gson.fromJson(apiResponse.getResult() + "", UserInfo.class);
                        SpManager.setLString("nickname", userInfo.getNickName());
                        // This phone number is the alias that bindJPush reads, so a later call to
                        // bindJPush uses the refreshed value.
                        SpManager.setLString("phone", userInfo.getMobile());
                        SpManager.setLString("headimgurl", userInfo.getAvatar());
                        SpManager.setLString("sex", userInfo.getGender());
                        SpManager.setLString("agencyName", userInfo.getAgencyName());
                    }

                }

                @Override
                public void onError(int code, String errorMessege) {

                }
            });
        }
    }
}

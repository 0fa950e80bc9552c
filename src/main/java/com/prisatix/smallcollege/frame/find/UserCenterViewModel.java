/*
 * Backs the user-centre tab. It wires the tab's entries to onClick, loads the user's profile and
 * credit summary over HTTP, and opens the matching screens. getUserInfo and getCredits each send a
 * GET request carrying the id stored under "userId". Their result callbacks write into the bound
 * TabOwenBinding views, and getUserInfo also writes profile fields back into SpManager. When the
 * "touristUser" flag equals "true", the profile block is hidden and the profile and credit entries
 * show a toast that leads to LoginActivity instead.
 */
package com.prisatix.smallcollege.frame.find;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TabOwenBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.mine.model.UserInfo;
import com.prisatix.smallcollege.mine.request.UserInfoRequest;
import com.prisatix.smallcollege.mine.view.activity.CollectionActivity;
import com.prisatix.smallcollege.mine.view.activity.FeedBackActivity;
import com.prisatix.smallcollege.mine.view.activity.MsgListActivity;
import com.prisatix.smallcollege.mine.view.activity.MyCreditsActivity;
import com.prisatix.smallcollege.mine.view.activity.MyOrderActivity;
import com.prisatix.smallcollege.mine.view.activity.SetingActivity;
import com.prisatix.smallcollege.mine.view.activity.UserInfoActivity;
import com.prisatix.smallcollege.other.view.activity.MyCourseActivity;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterViewModel extends BaseVModel<TabOwenBinding> implements View.OnClickListener {

    /**
     * Starts as an empty UserInfo and is replaced by the parsed object on each non-empty profile
     * response, so it always holds the last successful result.
     */
    UserInfo infoModel = new UserInfo();

    private Gson gson;

    {
        // An instance initializer, so each view model gets its own Gson before any request
        // callback can use it.
        gson = new GsonBuilder().create();
    }

    /**
     * Registers this model as the listener for each entry, so taps reach onClick and are
     * dispatched by view id; until this runs, the entries have no click handler from here.
     */
    public void bindInfo() {
        bind.myStudyScore.setOnClickListener(this);
        bind.myOeder.setOnClickListener(this);
        bind.myCourse.setOnClickListener(this);
        bind.myMessage.setOnClickListener(this);
        bind.myCollection.setOnClickListener(this);
        bind.myFeedback.setOnClickListener(this);
        bind.mySetting.setOnClickListener(this);

    }

    public void getUserInfo() {
        // Without a network, only a toast is shown and no request or loading view is created.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
            return;
        }


        UserInfoRequest request = new UserInfoRequest();
        // A missing stored id is passed as whatever SpManager returns; nothing is checked here.
        request.setUserId(SpManager.getLString("userId"));
        HttpRequest rxApiBean = new HttpRequest();
        rxApiBean.setRequestMethod("GET");
        rxApiBean.setPath("/v1/publicuser/userinfo/me");
        rxApiBean.setBsrqBean(request);
        RxRetrofitClient.getClient().execute(rxApiBean, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse apiResponse) {
                // "" + getResult() turns a null result into the text "null", so a null result is
                // stopped here before that; an empty string result stops here too.
                if (apiResponse.getResult() != null && !TextUtils.isEmpty("" + apiResponse.getResult())) {
                    infoModel = gson.fromJson("" + apiResponse.getResult(), UserInfo.class);
                    initViewU();
                    bind.setUserInfo(infoModel);
                    // The nickname fallback runs after bind.setUserInfo, so the view only shows
                    // it if the bound fields are observed; otherwise the bound model keeps the
                    // empty nickname.
                    if (TextUtils.isEmpty(infoModel.getNickName())) {
                        // Example: the server nickname is empty and the stored "nickname" is empty
                        // too, so the stored "phone" value becomes the nickname; if a stored
                        // nickname exists, it wins over the phone.
                        infoModel.setNickName(TextUtils.isEmpty(SpManager.getLString("nickname")) ? SpManager.getLString("phone") : SpManager.getLString("nickname"));
                    }
                    // These writes replace the cached profile values with the server's, so later
                    // reads of "nickname", "phone" and the other keys see this response.
                    SpManager.setLString("nickname", infoModel.getNickName());
                    SpManager.setLString("phone", infoModel.getMobile());
                    SpManager.setLString("headimgurl", infoModel.getAvatar());
                    SpManager.setLString("sex", infoModel.getGender());
                    SpManager.setLString("agencyName", infoModel.getAgencyName());

                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    public void getCredits() {
        UserInfoRequest request = new UserInfoRequest();
        request.setUserId(SpManager.getLString("userId"));
        HttpRequest rxApiBean = new HttpRequest();
        rxApiBean.setPath("/v1/report/creditStatistic/count");
        rxApiBean.setBsrqBean(request);
        rxApiBean.setRequestMethod("GET");
        RxRetrofitClient.getClient().execute(rxApiBean, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse apiResponse) {
                try {
                    // A null result becomes the text "null", which JSONObject rejects with a
                    // JSONException; the catch then leaves level, score and rank as they were.
                    JSONObject object = new JSONObject("" + apiResponse.getResult());
                    // optString yields an empty string for a missing key, so a partial response
                    // clears the matching label instead of throwing.
                    String count_score = object.optString("count_score");
                    String title = object.optString("title");
                    String rank = object.optString("rank");
                    bind.level.setText(title);
                    bind.score.setText(count_score);
                    // A rank of "3" shows as "3名"; a missing rank shows only the suffix.
                    bind.scoreRank.setText(rank + "名");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });


    }

    /**
     * The view argument is not read. The tourist check uses TextUtils.equals, which handles null,
     * so an unset "touristUser" counts as a regular user.
     */
    public void toEditUserInfo(View vwe) {
        if (TextUtils.equals(SpManager.getLString("touristUser"), "true")) {
            ToastUtil.showToastCallBack(mContext.getResources().getString(R.string.touristUserInfo), 2, new ToastUtil.ItoastCallBack() {
                @Override
                public void doCallBack() {
                    // isToMain is passed so the login screen is told to continue to the main
                    // screen after login.
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("isToMain", true);
                    mContext.startActivity(intent);
                }
            });
        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, UserInfoActivity.class);
            // The edit screen is opened through updataFragmnetView, while the tourist login path
            // starts its activity directly on mContext.
            updataFragmnetView.startActivity(intent, false);
        }

    }

    /**
     * Must run before bind.setUserInfo so tourists never see the user info block, even for a
     * moment.
     */
    public void initViewU() {
        // tourist users do not see this part of the user panel
        if (TextUtils.equals(SpManager.getLString("touristUser"), "true")) {
            // The method returns right after hiding, so only regular users reach the VISIBLE
            // branch; this resets the block if a previous call had hidden it.
            bind.profileLayout.setVisibility(View.GONE);
            return;
        }
        bind.profileLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Every case except settings and course passes a key to doCount before opening its screen;
        // for the study-score entry, doCount is called only for non-tourists.
        switch (view.getId()) {
            //我的消息
            case R.id.myMessage:
                doCount("message_notification");
                intent = new Intent(mContext, MsgListActivity.class);
                updataFragmnetView.startActivity(intent, false);
                break;
            //收藏
            case R.id.mycollection:
                doCount("bank_question_collect");
                intent = new Intent(mContext, CollectionActivity.class);
                // CollectionActivity receives commonProblenMark = 2 from this entry.
                intent.putExtra("commonProblenMark", 2);
                updataFragmnetView.startActivity(intent, false);
                break;
            //我的订单
            case R.id.myOeder:
                doCount("my_orders");
                updataFragmnetView.startActivity(new Intent(mContext, MyOrderActivity.class), false);
                break;
            //设置
            case R.id.mysetting:
                updataFragmnetView.startActivity(new Intent(mContext, SetingActivity.class), false);
                break;
            //意见反馈
            case R.id.myfeedback:
                doCount("suggestion_feedback");
                updataFragmnetView.startActivity(new Intent(mContext, FeedBackActivity.class), false);
                break;
            case R.id.myStudyScore:
                Intent intentmyStudyScore;
                // The credits screen is for regular users only; the same TextUtils.equals check as
                // in toEditUserInfo makes an unset flag count as a regular user.
                if (!TextUtils.equals(SpManager.getLString("touristUser"), "true")) {
                    doCount("my_credits");
                    intentmyStudyScore = new Intent(mContext, MyCreditsActivity.class);
                    updataFragmnetView.startActivity(intentmyStudyScore, false);
                    // Returning instead of breaking has the same effect here, because nothing
                    // follows the switch.
                    return;
                }
                // Tourists get the same delayed toast and login redirect as in toEditUserInfo,
                // with no doCount call.
                ToastUtil.showToastCallBack(mContext.getResources().getString(R.string.touristUserInfo), 2, new ToastUtil.ItoastCallBack() {
                    @Override
                    public void doCallBack() {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("isToMain", true);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case R.id.mycourse:
                updataFragmnetView.startActivity(new Intent(mContext, MyCourseActivity.class), false);
                break;
            default:
                break;
        }
    }
}

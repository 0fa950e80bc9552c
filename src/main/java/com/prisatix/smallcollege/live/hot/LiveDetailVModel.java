/*
 * Shows the detail screen for a live session that may not have started yet, and decides when the
 * user may enter it. getLiveDetailNoStart fetches the session by sequenceNbr and the stored
 * userId, fills the bound views and chooses between a day count and a running countdown. Both the
 * countdown finishing and the enter-live button lead to toLiveActivity, which runs checkToken.
 * checkToken compares the local token with the server's before opening LiveDetailActivity with
 * liveDetailModel. dataTemp and liveStatus are shared state: each detail response overwrites
 * dataTemp, and intoLive also overwrites liveStatus.
 */
package com.prisatix.smallcollege.live.hot;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityLiveNoDetailBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.live.bean.LiveDetail;
import com.prisatix.smallcollege.live.bean.LiveInfo;
import com.prisatix.smallcollege.live.view.activity.LiveDetailActivity;
import com.prisatix.smallcollege.study.view.activity.SureOrderActivity;

import java.lang.reflect.Type;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.agency.AgencyInfo;
import library.tools.DateTimeUtils;
import library.tools.ToastUtil;
import library.tools.commonTools.MD5Util;
import library.tools.commonTools.NetworkUtils;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

/**
 * Description：未开始的直播详情
 */
public class LiveDetailVModel extends BaseVModel<ActivityLiveNoDetailBinding> implements View.OnClickListener{
    /**
     * Passed to LiveDetailActivity by checkToken, which opens that screen only when this field is
     * non-null.
     */
    public LiveInfo liveDetailModel;
    /**
     * True when liveStatus is LIVE_STREAMING or LIVE_DISCONTINUE. It is recomputed on each detail
     * response.
     */
    private boolean status;
    public boolean countDownIsFinish;
    public CountDownTimer countDownTimer;
    /**
     * sequenceNbr forms part of every detail request path. liveStatus decides whether the
     * countdown is used, and intoLive overwrites it.
     */
    public String sequenceNbr,liveStatus;
    /**
     * A value of 0 lets the finished countdown go straight to toLiveActivity when the network is
     * up.
     */
    public int payStatus;
    /**
     * Formatted fee text. onFinish compares it with "0.00" to treat the session as free.
     */
    private String fee;
    private LiveDetail dataTemp;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<LiveDetail>() {}.getType();
    /**
     * Makes sure checkToken starts LiveDetailActivity at most once for this instance.
     */
    private boolean isPerform;  //控制多次查看的变量
    /**
     * countDown is the number of milliseconds left before the start, as returned by the server.
     * oneDay is the threshold that separates the countdown view from the day-count view.
     */
    private long countDown,oneDay= 86400000;//24小时的毫秒数

    public void getLiveDetailNoStart() {
        // With no network, only the no-network panel is shown, the empty view is hidden and no
        // request is made.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            bind.noNetworkLayout.container.setVisibility(View.VISIBLE);
            bind.emptyLayout.emptyView.setVisibility(View.GONE);
            return;
        }
        bind.noNetworkLayout.container.setVisibility(View.GONE);
        HttpRequest request = new HttpRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/mall/MallLiveStream/detail/"+sequenceNbr+"/"+ SpManager.getLString("userId"));
        request.setBsrqBean(new AgencyInfo());
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext,true){
            @Override
            public void onResult(ApiResponse response) {
                // Gson gives null for an empty or "null" result, which is shown as the empty
                // state.
                LiveDetail detail = gson.fromJson(response.getResult()+"", type);
                if (detail == null){
                    setEmptyLyout();
                    return;
                }
                dataTemp = detail;
                // liveFee is scaled by 0.01 before it is formatted, so a liveFee of 1990 becomes
                // 19.9 before formatting.
                fee = NumberFormatUtil.twoDecimal(dataTemp.getLiveFee()*0.01);
                // Uses the liveStatus already held by this object, not the status in the fetched
                // detail.
                status = TextUtils.equals("LIVE_STREAMING",liveStatus)||TextUtils.equals("LIVE_DISCONTINUE",liveStatus);
                countDown = dataTemp.getCountDown();
                bind.title.setText(dataTemp.getLiveName());
                bind.liveInfo.setText(dataTemp.getLiveDetail());
                bind.teacherName.setText("名师："+dataTemp.getLiveTeacherName());
                bind.teacherInfo.setText(dataTemp.getLiveTeacherDetail());
                bind.rule.setText(dataTemp.getLiveRule());
                bind.price.setText("¥"+fee);
                // When status is false, a start under 24 hours away shows the countdown and a
                // later start shows the day count. When status is true, both layouts are hidden.
                bind.countDownLayout.setVisibility((countDown < oneDay)&&!status?View.VISIBLE:View.GONE);
                bind.dayLayout.setVisibility(countDown < oneDay||status?View.GONE:View.VISIBLE);
                bind.liveState.setTextColor(status?Color.parseColor("#4c77ff"):Color.parseColor("#343434"));
                bind.liveState.setText(status?mContext.getResources().getString(R.string.liveString):mContext.getResources().getString(R.string.live));
                // The timer and the day count are set only for sessions that are not streaming or
                // discontinued.
                if (!TextUtils.equals("LIVE_STREAMING",liveStatus) && !TextUtils.equals("LIVE_DISCONTINUE",liveStatus)){
                    if (countDown < oneDay){
                        startCountTimer(countDown);
                    }else {
                        // Rounds the day count up. For example, 90,000,000 ms divided by
                        // 86,400,000 is about 1.04, which shows as 2.
                        Double d =  Math.ceil(countDown/Double.valueOf(oneDay));
                        int b = new Double(d).intValue();
                        bind.hasDayCount.setText(""+b);
                    }
                }
            }
            @Override
            public void onError(int errType, String error) {
                setEmptyLyout();
            }
        });
    }

    public void intoLive() {
        if (!NetworkUtils.isNetworkAvailable(mContext)){
            ToastUtil.showShort(mContext.getResources().getString(R.string.noNet));
            return;
        }
        HttpRequest request = new HttpRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/mall/MallLiveStream/detail/"+sequenceNbr+"/"+ SpManager.getLString("userId"));
        request.setBsrqBean(new AgencyInfo());
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext,false){
            @Override
            public void onResult(ApiResponse response) {
                // If the result cannot be parsed, nothing happens and no toast is shown.
                LiveDetail detail = gson.fromJson(response.getResult()+"", type);
                if (detail == null){
                    return;
                }
                dataTemp = detail;
                // Refreshes liveStatus from the server so that the checks below use the current
                // state.
                liveStatus = dataTemp.getLiveStatus();
                // A full session (surplusNum 0) is rejected before any status is looked at. Only a
                // status not listed here reaches toLiveActivity.
                if(dataTemp.getSurplusNum() == 0){
                    ToastUtil.showShort(mContext.getResources().getString(R.string.liveFull));
                }else if (TextUtils.equals("INIT",liveStatus)){
                    ToastUtil.showShort(mContext.getResources().getString(R.string.liveInit));
                }else if (TextUtils.equals("NOT_STARTED",liveStatus)){
                    ToastUtil.showShort(mContext.getResources().getString(R.string.liveNotStarted));
                }else if (TextUtils.equals("LIVE_OVER",liveStatus)){
                    ToastUtil.showShort(mContext.getResources().getString(R.string.liveOver));
                }else if (TextUtils.equals("DISABLED",liveStatus)){
                    ToastUtil.showShort(mContext.getResources().getString(R.string.liveDisadled));
                }else {
                    toLiveActivity();
                }
            }
            @Override
            public void onError(int errType, String error) {
            }
        });
    }

    /**
     * 加载失败或数据为空
     */
    public void setEmptyLyout() {
        bind.emptyLayout.emptyView.setVisibility(View.VISIBLE);
        bind.emptyLayout.emptyText.setText(mContext.getResources().getString(R.string.emptyInfoNew));
    }

    /**
     * 开启倒计时
     */
    public void startCountTimer(long countDown) {
        // Ticks once per second for the remaining milliseconds. Each tick splits the H:M:S text
        // into the three bound fields.
        countDownTimer = new CountDownTimer(countDown, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownIsFinish = false;
                String hms = DateTimeUtils.getDateToHMS(millisUntilFinished);
                String[] split = hms.split(":");
                // Guards against text with fewer than three parts, so indexing stays within the
                // array.
                if (split.length >= 3){
                    bind.hour.setText(split[0]);
                    bind.minute.setText(split[1]);
                    bind.second.setText(split[2]);
                }

            }
            @Override
            public void onFinish() {
                countDownTimer.cancel();
                countDownIsFinish = true;
                // Free sessions switch the label to live and show the enter button. A payStatus of
                // 0 with network goes straight to the token check. Every other case only updates
                // the label.
                if (TextUtils.equals(fee,"0.00")){
                    showLiveSteaming();
                    bind.intoLive.setVisibility(View.VISIBLE);
                }else if (payStatus == 0){
                    if (!NetworkUtils.isNetworkAvailable(mContext)){
                        showLiveSteaming();
                    }else {
                        toLiveActivity();
                    }
                }else {
                    showLiveSteaming();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 状态改变为直播中
     */
    public void showLiveSteaming() {
        bind.countDownLayout.setVisibility(View.GONE);
        bind.liveState.setTextColor(Color.parseColor("#4c77ff"));
        bind.liveState.setText(mContext.getResources().getString(R.string.liveString));
    }

    public void toLiveActivity() {
        checkToken();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.nowPay:  //立即报名
                // The stored value is concatenated with "", so a missing entry is compared as text
                // rather than as null. Tourist users are sent to login after the toast callback
                // runs.
                if (TextUtils.equals(SpManager.getLString("touristUser")+"","true")){
                    ToastUtil.showToastCallBack(mContext.getResources().getString(R.string.touristUserInfo), 2, new ToastUtil.ItoastCallBack() {
                        @Override
                        public void doCallBack() {
                            Intent intent = new Intent(mContext,LoginActivity.class);
                            intent.putExtra("isToMain",true);
                            mContext.startActivity(intent);
                        }
                    });
                }else if (!NetworkUtils.isNetworkAvailable(mContext)){
                    ToastUtil.showShort(R.string.noNet);
                }else {
                    // 跳转到确认订单页面
                    Intent intent = new Intent();
                    intent.setClass(mContext,SureOrderActivity.class);
                    // Uses dataTemp from the most recent detail response to build the order
                    // screen.
                    intent.putExtra("productCode",dataTemp.getSequenceNbr());
                    intent.putExtra("productName",dataTemp.getLiveName());
                    intent.putExtra("SureOrderType",0);
                    intent.putExtra("groupGoodsType","LIVE");
                    updataView.startActivity(intent,false);
                }
                break;
            case R.id.intoLive:   //点击进入直播
                intoLive();
                break;
        }
    }

    /**
     * 检查token
     */
    public void checkToken() {
        if (!NetworkUtils.isNetworkAvailable(mContext)){
            return;
        }
        HttpRequest request = new HttpRequest();
        request.setPath("/v1/publicuser/userinfo/token");
        request.setBsrqBean(new AgencyInfo());
        request.setRequestMethod("GET");

        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext,false) {
            @Override
            public void onResult(ApiResponse response) {
                boolean contains;
                try {
                    // Hashes the local token with MD5, uppercases the result, hashes it again and
                    // uppercases that. The login counts as valid only if the server result text
                    // contains this string.
                    String md5Str = MD5Util.getMD5Str(SpManager.getLString("token"));
                    md5Str = MD5Util.getMD5Str(md5Str.toUpperCase()).toUpperCase();
                    contains = (response.getResult()+"").contains(md5Str);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.showToastCallBack("您的账号已在其他设备登录，请重新登录", 2, new ToastUtil.ItoastCallBack() {
                        @Override
                        public void doCallBack() {
                            updataView.startActivity(new Intent(mContext, LoginActivity.class),true);
                        }
                    });
                    return;
                }
                //本地token与服务端不一致时需要重新登录
                if (!contains){
                    ToastUtil.showToastCallBack("您的账号已在其他设备登录，请重新登录", 2, new ToastUtil.ItoastCallBack() {
                        @Override
                        public void doCallBack() {
                            updataView.startActivity(new Intent(mContext, LoginActivity.class),true);
                        }
                    });
                    return;
                }
                // Requires both a first run and an assigned liveDetailModel. After one successful
                // launch, later calls with a valid token do nothing.
                if (!isPerform && liveDetailModel != null){
                    isPerform = true;
                    Intent intent = new Intent();
                    intent.setClass(mContext, LiveDetailActivity.class);
                    intent.putExtra("liveDetail",liveDetailModel);
                    updataView.startActivity(intent,true);
                }

            }

            @Override
            public void onError(int errType, String error) {
            }
        });
    }
}

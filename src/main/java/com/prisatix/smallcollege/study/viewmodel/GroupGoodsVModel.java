/*
 * Backs a group-goods detail screen. The caller sets the public fields first, and getAdapter then
 * builds a two-page fragment pager from them. The buy button sends tourist users to login and
 * everyone else to order confirmation. checkToken asks the server to confirm the stored login
 * token. Only when it matches does it start a handler loop that ticks once a second and reports
 * LOOK_VIDEO credits whenever its counter reaches timeRule. reloadData refreshes the fragments
 * that getAdapter created, so getAdapter has to run first.
 */
package com.prisatix.smallcollege.study.viewmodel;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityAssistantDetailBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.study.view.activity.SureOrderActivity;
import com.prisatix.smallcollege.study.view.fragment.hotClassFragment.DetailFragment;
import com.prisatix.smallcollege.study.view.fragment.hotClassFragment.ShiTinglFragment;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.agency.AgencyInfo;
import library.tools.ToastUtil;
import library.tools.commonTools.LogUtils;
import library.tools.commonTools.MD5Util;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class GroupGoodsVModel extends BaseVModel<ActivityAssistantDetailBinding> {


    public String productCode;
    public String productName, from, groupGoodsType, sourceDataBase, teacherName, productExam;
    private DetailFragment detailFragment;
    private ShiTinglFragment shiTinglFragment;
    private List<Fragment> fragments = new ArrayList<>();
    public String orderNo, originalPrice;
    private CommPagerFragmentAdapter fragmentAdapter;
    public int payStatus;

    /**
     * Builds the adapter only on the first call; later calls ignore the given manager and return
     * the same adapter. The adapter wraps the fragments list while it is still empty and the list
     * is filled right after, so page 0 is the trial fragment and page 1 the detail fragment.
     */
    public CommPagerFragmentAdapter getAdapter(FragmentManager manager) {

        if (fragmentAdapter == null) {

            fragmentAdapter = new CommPagerFragmentAdapter(mContext, manager, fragments);

            shiTinglFragment = new ShiTinglFragment(teacherName, productCode, productName, from, orderNo, sourceDataBase, productExam);

            detailFragment = new DetailFragment(productCode, productName, from, sourceDataBase, productExam, groupGoodsType);

            fragments.add(shiTinglFragment);

            fragments.add(detailFragment);
        }
        return fragmentAdapter;
    }

    /**
     * Both fragments are assigned only inside getAdapter, so calling this before it throws a
     * NullPointerException.
     */
    public void reloadData() {
        shiTinglFragment.loadData();
        detailFragment.loadProductDetail();
    }


    /**
     * Users whose stored "touristUser" flag equals "true" get a toast whose callback opens
     * LoginActivity with isToMain set. Everyone else goes to SureOrderActivity with SureOrderType
     * 0. The "" + prefix turns a null stored value into "null", so a missing flag counts as a
     * normal user.
     */
    public void nowGet(View view) {

        if (TextUtils.equals("" + SpManager.getLString("touristUser"), "true")) {

            ToastUtil.showToastCallBack
                    (mContext.getResources().getString(R.string.touristUserInfo), 2, new ToastUtil.ItoastCallBack() {

                        @Override
                        public void doCallBack() {
                            Intent intent = new Intent();
                            intent.putExtra("isToMain", true);
                            intent.setClass(mContext, LoginActivity.class);
                            updataView.startActivity(intent, false);
                        }
                    });
        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, SureOrderActivity.class);
            intent.putExtra("productCode", productCode);
            intent.putExtra("productName", productName);
            intent.putExtra("SureOrderType", 0);
            intent.putExtra("groupGoodsType", groupGoodsType);
            intent.putExtra("sourceDataBase", sourceDataBase);
            updataView.startActivity(intent, false);
        }

        // Runs on both branches, including the tourist path that never reaches the order screen.
        doCount("mall_order");

    }


    /**
     * 校验token 是被其他设备登陆了
     */
    public void checkToken() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {

            final HttpRequest request = new HttpRequest();

            request.setPath("/v1/publicuser/userinfo/token");

            AgencyInfo info = new AgencyInfo();

            request.setBsrqBean(info);

            request.setRequestMethod("GET");
            RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
                @Override
                public void onResult(ApiResponse response) {

                    // Stays false if anything in the try throws, so an error is handled exactly
                    // like a token mismatch.
                    boolean contains = false;

                    try {

                        String token = SpManager.getLString("token");

                        String tokenMd5 = MD5Util.getMD5Str(token).toUpperCase();

                        // The expected marker is the uppercase MD5 of the uppercase MD5 of the
                        // stored token. The check passes when the text form of the server result
                        // contains it.
                        String message = MD5Util.getMD5Str(tokenMd5).toUpperCase();

                        String message2 = (response.getResult() + "");

                        contains = message2.contains(message);

                    } catch (Exception e) {

                        e.printStackTrace();
                    } finally {
                        // 校验未通过或出错时提示重新登录
                        if (!contains) {
                            ToastUtil.showToastCallBack("您的账号已在其他设备登录，请重新登录", 2, new ToastUtil.ItoastCallBack() {
                                @Override
                                public void doCallBack() {
                                    // Login data is cleared before LoginActivity is opened from
                                    // whichever activity is current when the toast callback fires,
                                    // not from mContext.
                                    SpManager.clearLoginInfo();
                                    AppManager.getAppManager().currentActivity().startActivity(new Intent(AppManager.getAppManager().currentActivity(), LoginActivity.class));
                                }
                            });
                        }
                    }

                    // Only a matching token starts the credit timer.
                    if (contains) {
                        startRunnableCredites();
                    }
                }

                @Override
                public void onError(int i, String e) {

                }
            });
        }
    }

    /**
     * 每隔10分钟  往积分接口补充一次积分
     */
    public int timeRule = 60 * 10, time;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs
     * this object, and runnableCredites runs there.
     */
    public Handler handler = new Handler();

    /**
     * Re-posts itself every second with nothing here removing it. When time equals timeRule (600),
     * it reports credits with timeRule as the amount and resets time to 0. The log call then
     * prints time and increments it. Example: the tick that sees 600 reports, logs 0, and leaves
     * time at 1.
     */
    public Runnable runnableCredites = new Runnable() {
        @Override
        public void run() {
            if (timeRule == time) {

                doCreditsCount("LOOK_VIDEO", timeRule);

                time = 0;
            }
            handler.postDelayed(this, 1000);
            LogUtils.d("timer===" + time++);
        }
    };

    /**
     * The first tick comes one second after this call.
     */
    public void startRunnableCredites() {
        handler.postDelayed(runnableCredites, 1000);
    }


}

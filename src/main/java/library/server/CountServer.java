/*
 * Background service that turns EventBus events into fire-and-forget statistics posts. It
 * registers with EventBus in onCreate and unregisters in onDestroy, so it receives events only
 * while the service is alive. Each event is filtered on network, login and tourist state. Type
 * 20000 then posts a buried-point code and type 20003 posts a credit score, and the responses are
 * ignored.
 */
package library.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.prisatix.smallcollege.frame.model.BuriedPointInfo;
import com.prisatix.smallcollege.frame.model.CreditInfo;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.commonTools.LogUtils;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountServer extends Service {
    public CountServer() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; returning null refuses any bind request.
        return null;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventModel model) {
        // Tourist status is stored as a string and counts only when it equals "true" exactly; a
        // missing value means the user is not a tourist.
        boolean touristUser = TextUtils.equals(SpManager.getLString("touristUser"), "true");
        // All three conditions must hold; otherwise the event is dropped, not kept for later.
        if (NetworkUtils.isNetworkAvailable(AppManager.getAppManager().currentActivity()) && SpManager.isLogin() && !touristUser) {
            switch (model.eventType) {
                case 20000:
                    LogUtils.d("统计------>" + model.getEventData());
                    // Concatenating with an empty string turns any payload into its string form,
                    // so a null payload is sent as the text "null".
                    sendBuriedPoint((model.getEventData()) + "");
                    break;
                case 20003:
                    LogUtils.d("学分统计------>" + model.getEventData());
                    // The payload must be a String containing at least one comma. For example,
                    // "A1,30" gives code "A1" and look time "30", and any parts after the second
                    // are ignored. A non-String payload throws ClassCastException, and a string
                    // with no comma throws ArrayIndexOutOfBoundsException at strings[1].
                    String[] strings = ((String) model.getEventData()).split(",");
                    addCreditScore(strings[0], strings[1]);
                    break;
            }
        }
    }

    /**
     * Posts the code together with the stored userId; the null response type and empty callbacks
     * mean the result is neither parsed nor handled.
     */
    public void sendBuriedPoint(String buriedPointCode) {
        BuriedPointInfo pointInfo = new BuriedPointInfo();
        pointInfo.setBuriedPointCode(buriedPointCode);
        pointInfo.setUserId(SpManager.getLString("userId"));
        HttpRequest request = new HttpRequest();
        request.setPath("/v1/report/BuriedPoint/buriedPoint");
        request.setBsrqBean(pointInfo);
        request.setRequestMethod("POST");
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(AppManager.getAppManager().currentActivity(), false) {

            @Override
            public void onResult(ApiResponse apiResponse) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void addCreditScore(String creditManageCode, String lookTime) {
        // Rechecks tourist status because this public method can be called directly, bypassing the
        // event filter; unlike that filter, it does not check network or login.
        boolean touristUser = TextUtils.equals(SpManager.getLString("touristUser"), "true");
        if (!touristUser){
            CreditInfo creditInfo = new CreditInfo();
            creditInfo.setCreditManageCode(creditManageCode);
            creditInfo.setLookTime(lookTime);
            creditInfo.setMobile(SpManager.getLString("phone"));
            creditInfo.setCreditUserId(SpManager.getLString("userId"));
            HttpRequest request = new HttpRequest();
            request.setPath("/v1/report/creditStatistic/addScore");
            request.setBsrqBean(creditInfo);
            request.setRequestMethod("POST");
            RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(AppManager.getAppManager().currentActivity(), false) {

                @Override
                public void onResult(ApiResponse apiResponse) {

                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }
    }

}

/*
 * Started as a service to fetch the latest app release and, for a logged-in user, the enabled
 * feature lists, then hand the results to the rest of the app. checkAppUpdate copies the release
 * details into AppConfig.LoginState, posts an EventBus event and stops the service.
 * loadFunctionPrivileges sorts the agency's functions into four page maps saved through SpManager
 * and posts its own event. Only after that succeeds does it call loadUserPrivileges, which saves
 * the user's functions under "User"-prefixed keys. The two privilege loaders share retryCount as
 * their retry budget.
 */
package library.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.frame.model.BaseInfo;
import com.prisatix.smallcollege.frame.model2.UpdateInfo;
import com.prisatix.smallcollege.frame.model2.FunctionInfo;
import com.prisatix.smallcollege.mine.request.UserRequest;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.agency.AgencyInfo;
import library.app.AppConfig;
import library.tools.commonTools.AppUtils;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 升级信息检测类
 */
public class UpdateServer extends Service {
    private Gson gson = new GsonBuilder().create();
    /**
     * Gson needs this TypeToken to keep the target class when checkAppUpdate parses the result
     * from its string form.
     */
    private Type updateInfoType = new TypeToken<UpdateInfo>() {
    }.getType();
    /**
     * Attempt budget shared by both privilege loaders. A failure decrements it and a success
     * resets it to 3, so a run starting at 3 tries at most three times (3→2 retry, 2→1 retry, 1→0
     * stop).
     */
    private int retryCount = 3;

    /**
     * Both requests are issued on every creation, so each start of the service repeats the update
     * check and, when logged in, the privilege load.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        checkAppUpdate();
        loadFunctionPrivileges();
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Sends a default BaseInfo as parameters and passes a null result type, so the response is
     * parsed here with gson instead of by the client.
     */
    public void checkAppUpdate() {
        BaseInfo baseInfo = new BaseInfo();
        HttpRequest request = new HttpRequest();
        request.setPath("/v1/update/UpdateAppVersionInfo/appUpdate");
        request.setBsrqBean(baseInfo);
        request.setRequestMethod("GET");
        RxRetrofitClient.getClient().execute(request, null
                , new BaseLoadingView(AppManager.getAppManager().currentActivity(), false) {
                    @Override
                    public void onResult(ApiResponse response) {
                        // Appending an empty string turns a null result into the text "null",
                        // which the next check filters out. In that case nothing is stored, no
                        // event is posted and stopSelf is not reached.
                        String data = response.getResult() + "";
                        if (!TextUtils.equals("null", data)) {
                            UpdateInfo updateInfo = gson.fromJson(data, updateInfoType);
                            if (updateInfo != null) {
                                //比较升级版本
                                Integer onLineInt = Integer.valueOf(updateInfo.getAppVersion().replace(".", ""));
                                // The online version loses its dots and is compared as an integer,
                                // so "2.1.3" becomes 213, against the integer this helper returns
                                // for the running app.
                                int currentVersion = AppUtils.getIntVersionName(AppManager.getAppManager().currentActivity());

                                //本地存储升级信息点到内存中去

                                AppConfig.LoginState.forceUpdate = updateInfo.getAppForce() == 1;
                                AppConfig.LoginState.downloadUrl = updateInfo.getDownloadUrl();
                                AppConfig.LoginState.updateTips = updateInfo.getUpdateTips();
                                // Continuing the example, 213 against a local 212 gives true, and
                                // an equal or higher local value gives false. forceUpdate above is
                                // true only when the server flag is exactly 1.
                                AppConfig.LoginState.hasNewVersion = onLineInt > currentVersion;

                                // The post comes after the LoginState fields are set, so a
                                // subscriber to event type 20012 reading them finds the new
                                // values.
                                EventModel model = new EventModel();
                                model.eventType = 20012;
                                EventBus.getDefault().post(model);
                                stopSelf();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed check also stops the service, while the privilege loaders never
                        // call stopSelf.
                        stopSelf();
                    }
                });
    }


    private Gson listGson = new GsonBuilder().create();
    private Type functionListType = new TypeToken<List<FunctionInfo>>() {
    }.getType();

    /**
     * Does nothing unless SpManager reports a login. The request carries a new AgencyInfo and asks
     * the client to parse the result with functionListType.
     */
    public void loadFunctionPrivileges() {
        if (SpManager.isLogin()) {
            HttpRequest request = new HttpRequest();
            request.setPath("/v1/privilege/function/opendagencyfunction");
            request.setRequestMethod("GET");
            request.setBsrqBean(new AgencyInfo());
            RxRetrofitClient.getClient().execute(request, functionListType, new BaseLoadingView(AppManager.getAppManager().currentActivity(), false) {
                @Override
                public void onResult(ApiResponse response) {
                    // The cast relies on the client having deserialized the result with the
                    // functionListType passed above.
                    List<FunctionInfo> list = (List<FunctionInfo>) response.getResult();
                    Map<String, FunctionInfo> homePages = new HashMap<>();
                    Map<String, FunctionInfo> questionPages = new HashMap<>();
                    Map<String, FunctionInfo> studyPages = new HashMap<>();
                    Map<String, FunctionInfo> myPages = new HashMap<>();
                    // Each function goes into the map for its page code, keyed by function name. A
                    // repeated name on the same page keeps only the last entry, codes other than
                    // the four listed are dropped, and an empty list still yields four empty maps.
                    for (int i = 0; i < list.size(); i++) {
                        FunctionInfo functionInfo = list.get(i);
                        if (TextUtils.equals(functionInfo.getPageCode(), "FIND")) {
                            //首页数据缓存
                            homePages.put(functionInfo.getFunctionName(), functionInfo);
                        } else if (TextUtils.equals(functionInfo.getPageCode(), "QUESTIONS")) {
                            //答题页面缓存
                            questionPages.put(functionInfo.getFunctionName(), functionInfo);
                        } else if (TextUtils.equals(functionInfo.getPageCode(), "STUDY")) {
                            //学习页面缓存
                            studyPages.put(functionInfo.getFunctionName(), functionInfo);
                        } else if (TextUtils.equals(functionInfo.getPageCode(), "USER")) {
                            //我的页面缓存
                            myPages.put(functionInfo.getFunctionName(), functionInfo);
                        }
                    }
                    // All four maps are written on every success, empty ones included, under keys
                    // equal to the page codes.
                    SpManager.putHashMapData("FIND", homePages);
                    SpManager.putHashMapData("QUESTIONS", questionPages);
                    SpManager.putHashMapData("STUDY", studyPages);
                    SpManager.putHashMapData("USER", myPages);
                    EventModel model = new EventModel();
                    model.eventType = 10008;
                    EventBus.getDefault().post(model);
                    // Refilled to 3 before the user load starts, so that load gets a full budget
                    // rather than what this one left.
                    retryCount = 3;

                    loadUserPrivileges();
                }

                @Override
                public void onError(int code, String msg) {
                    // Each retry calls the method again, which builds a fresh request. Once the
                    // count reaches 0 the failure ends silently, with no event posted.
                    retryCount--;
                    if (retryCount > 0) {
                        loadFunctionPrivileges();
                    }
                }
            });
        }
    }

    /**
     * Called only after loadFunctionPrivileges succeeds. It sends the stored userId and sorts the
     * returned functions by page code exactly as that method does.
     */
    public void loadUserPrivileges() {
        if (SpManager.isLogin()) {
            HttpRequest request = new HttpRequest();
            UserRequest baseInfo = new UserRequest();
            baseInfo.setUserId(SpManager.getLString("userId"));
            request.setPath("/v1/privilege/userauth//userloginauth");
            request.setRequestMethod("GET");
            request.setBsrqBean(baseInfo);
            RxRetrofitClient.getClient().execute(request, functionListType, new BaseLoadingView(AppManager.getAppManager().currentActivity(), false) {
                @Override
                public void onResult(ApiResponse response) {
                    List<FunctionInfo> list = (List<FunctionInfo>) response.getResult();
                    Map<String, FunctionInfo> homePages = new HashMap<>();
                    Map<String, FunctionInfo> questionPages = new HashMap<>();
                    Map<String, FunctionInfo> studyPages = new HashMap<>();
                    Map<String, FunctionInfo> myPages = new HashMap<>();
                    for (int i = 0; i < list.size(); i++) {
                        FunctionInfo functionInfo = list.get(i);

                        if (TextUtils.equals(functionInfo.getPageCode(), "FIND")) {
                            //首页数据缓存
                            homePages.put(functionInfo.getFunctionName(), functionInfo);
                        } else if (TextUtils.equals(functionInfo.getPageCode(), "QUESTIONS")) {
                            //答题页面缓存
                            questionPages.put(functionInfo.getFunctionName(), functionInfo);
                        } else if (TextUtils.equals(functionInfo.getPageCode(), "STUDY")) {
                            //学习页面缓存
                            studyPages.put(functionInfo.getFunctionName(), functionInfo);
                        } else if (TextUtils.equals(functionInfo.getPageCode(), "USER")) {
                            //我的页面缓存
                            myPages.put(functionInfo.getFunctionName(), functionInfo);
                        }
                    }
                    // The "User" prefix keeps these maps apart from the agency maps stored under
                    // the bare page codes. No event follows this save.
                    SpManager.putHashMapData("UserFIND", homePages);
                    SpManager.putHashMapData("UserQUESTIONS", questionPages);
                    SpManager.putHashMapData("UserSTUDY", studyPages);
                    SpManager.putHashMapData("UserUSER", myPages);
                    // Resetting here leaves a full budget for any later load in this service
                    // instance.
                    retryCount = 3;
                }

                @Override
                public void onError(int code, String msg) {
                    // Shares the counter with loadFunctionPrivileges, and since that method reset
                    // it to 3 on success, this loader also gets up to three tries.
                    retryCount--;
                    if (retryCount > 0) {
                        loadUserPrivileges();
                    }
                }
            });
        }
    }
}

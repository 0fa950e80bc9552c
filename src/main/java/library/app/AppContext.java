/*
 * Application subclass that starts shared services once per process. Multidex is installed in
 * attachBaseContext. onCreate then sets up the crash mailer, the WeChat API, JPush and its
 * notification style, the video database, the server environment and derived page URLs, a thread
 * pool and the EaseMob chat client. The static instance and applicationContext are set at the
 * start of onCreate, so getInstance returns null before then. Other code uses getDaoSession for
 * database access and runInBackground for work off the main thread. bindJPushAlias uses the phone
 * number stored in SpManager as the push alias.
 */
package library.app;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import library.tools.commonTools.CommUtil;
import library.tools.commonTools.FixTools;
import library.tools.commonTools.LogUtils;
import library.tools.cookie.DaoMaster;
import library.tools.cookie.DaoSession;
import library.tools.errorEmail.CrashMailHandler;
import library.tools.manager.SpManager;

public class AppContext extends Application{
    private static AppContext instance;
    public static Context applicationContext;
    public static boolean debugMode;
    private ExecutorService threadPool;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        FixTools.fixOppoR9();
        // attachBaseContext runs before onCreate, so multidex is installed before any onCreate
        // code loads classes from secondary dex files.
        MultiDex.install(this);
    }

    private void initEaseMob() {
        // 初始化环信SDK
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);

        // Lets the SDK move attachments and thumbnails itself and sign back in with the last
        // session on its own.
        options.setAutoTransferMessageAttachments(true);
        options.setAutoDownloadThumbnail(true);
        options.setAutoLogin(true);

        // Runs after every option has been set, so init reads the complete options object.
        EMClient.getInstance().init(this, options);
        // 打开或关闭DebugMode
        EMClient.getInstance().setDebugMode(false);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getApplicationContext on an Application returns the Application object itself, so the
        // cast to AppContext holds.
        instance = (AppContext) getApplicationContext();
        applicationContext = this;
        //非debug包才收集崩溃信息
        if (!TextUtils.equals("release", "debug")) {
            // The two compared literals always differ, so the crash mail handler is installed on
            // every launch.
            CrashMailHandler.getInstance().init(getApplicationContext());
        }

        //初始化微信SDK
        WXAPIFactory.createWXAPI(applicationContext, "YOUR_WECHAT_APP_ID");
        ///极光推送
        JPushInterface.setDebugMode(false);//关闭调试模式
        JPushInterface.init(this);//初始化sdk
        initJPushNotification();
        //数据库视频
        initDatabase();

        //选择服务器环境
        switch (1) {
            case 0:
                AppUrls.apiBaseUrl = AppUrls.devApiBaseUrl;
                AppUrls.secondaryBaseUrl = AppUrls.testApiBaseUrl;
                AppUrls.cdnUrl = AppUrls.prodApiBaseUrl;
                AppConfig.ApiKeys.apiKey = "YOUR_DEV_API_KEY";
                break;
            // The switch constant is 1, so only this branch runs: it selects the shop, news and
            // CDN hosts with the key assigned here.
            case 1:
                AppUrls.apiBaseUrl = AppUrls.shopApiUrl;
                AppUrls.secondaryBaseUrl = AppUrls.newsApiUrl;
                AppUrls.cdnUrl = AppUrls.cdnBaseUrl;
                AppConfig.ApiKeys.apiKey = "YOUR_PRD_API_KEY";
                break;
            case 2:
                AppUrls.apiBaseUrl = AppUrls.devApiBaseUrl2;
                AppUrls.secondaryBaseUrl = AppUrls.testApiBaseUrl2;
                AppUrls.cdnUrl = AppUrls.prodApiBaseUrl2;
                AppConfig.ApiKeys.apiKey = "YOUR_DEV_API_KEY";
                break;
            default:
                AppUrls.apiBaseUrl = AppUrls.devApiBaseUrl;
                AppUrls.secondaryBaseUrl = AppUrls.testApiBaseUrl;
                AppUrls.cdnUrl = AppUrls.prodApiBaseUrl;
                AppConfig.ApiKeys.apiKey = "YOUR_DEV_API_KEY";
                break;
        }
        // Must run after the switch. AppUrls built its page URLs from the initial secondaryBaseUrl
        // when the class loaded, and this recomputes them from the chosen host.
        initUrls();
        Log.d("GetuiSdkDemo", "initializing sdk...");

        //线程池
        threadPool = new ThreadPoolExecutor(
                10,
                20,
                keepAliveTime,
                timeUnit,
                workQueue,
                new ThreadPoolExecutor.DiscardPolicy());

        initModules();
        //环信
        initEaseMob();
    }

    /**
     * These field initialisers run when the object is constructed, before onCreate, so the pool
     * built in onCreate already sees them despite their later position in the file.
     */
    long keepAliveTime = 200;    //参数keepAliveTime表示线程池中的线程空闲时间，当空闲时间达到该值时，线程会被销毁，直到只剩下corePoolSize个线程为止
    BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(5);//用来保存等待被执行的任务的阻塞队列
    TimeUnit timeUnit = TimeUnit.SECONDS;
    //参数keepAliveTime的时间单位

    public void runInBackground(Runnable r) {
        // The pool uses up to 10 core threads and grows toward 20 only after the 5-slot queue
        // fills. A task that arrives while 20 threads are busy and 5 tasks are queued is dropped
        // silently by DiscardPolicy, with no exception to the caller. threadPool is null until
        // onCreate has run.
        threadPool.execute(r);
    }

    private void initUrls() {
        //h5页面url
        AppUrls.staticViewUrl = AppUrls.secondaryBaseUrl + "staticView";
        AppUrls.newsJumpUrl = AppUrls.secondaryBaseUrl + "newsJump";
        AppUrls.staticNewsUrl = AppUrls.secondaryBaseUrl + "staticnews";
        AppUrls.shareQuestionUrl = AppUrls.secondaryBaseUrl + "shareQuestion";
        AppUrls.shareRankingUrl = AppUrls.secondaryBaseUrl + "shareRanking";
        AppUrls.creditNoteUrl = AppUrls.secondaryBaseUrl + "creditnote";
        AppUrls.advertisingUrl = AppUrls.secondaryBaseUrl + "advertising";
        AppUrls.servicesSharingUrl = AppUrls.secondaryBaseUrl + "servicesSharing";
        AppUrls.goodRadioViewUrl = AppUrls.secondaryBaseUrl + "goodredioview";
    }


    public void initJPushNotification() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = CommUtil.getImageIdByName("a6101001002");
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为点击后自动消失，并显示呼吸灯
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
        // The builder is registered under id 1 and also as the default, so notifications get this
        // style whether or not they name builder 1.
        JPushInterface.setPushNotificationBuilder(1, builder);
        //设置推送样式
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    //绑定极光别名
    public void bindJPushAlias() {
        // Bind and unbind send the same single tag, so only the alias differs between them.
        Set<String> tag = new LinkedHashSet<String>();
        tag.add("6101001002");
        // The alias is the stored phone number, passed through as SpManager returns it.
        String phone = SpManager.getLString("phone");
        JPushInterface.setAliasAndTags(this, phone, tag, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String msg, Set<String> set) {
                switch (code) {
                    case 0:
                        LogUtils.d("Jpush绑定成功");
                        break;
                    case 6002:
                        LogUtils.d("Jpush绑定失败");
                        // Only code 6002 schedules a retry. Each retry re-enters this method, so
                        // retries repeat every 60 s for as long as the result stays 6002; other
                        // error codes are only logged.
                        aliasHandler.sendEmptyMessageDelayed(1001, 60000L);//60s后重新绑定一次极光绑定，直到绑定成功才停止任务
                        break;
                    default:
                        LogUtils.d("error" + code);
                        break;
                }
            }
        });
    }

    //解绑极光别名
    public void unbindJPushAlias() {
        Set<String> tag = new LinkedHashSet<String>();
        tag.add("6101001002");
        // Sets the fixed alias "-1" in place of the phone number and does not retry on failure.
        JPushInterface.setAliasAndTags(this, "-1", tag, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String msg, Set<String> set) {
                switch (code) {
                    case 0:
                        LogUtils.d("Jpush解绑成功");
                        break;
                    case 6002:
                        LogUtils.d("Jpush解绑失败");
                        break;
                    default:
                        LogUtils.d("Jpusherror" + code);
                        break;
                }
            }
        });
    }

    private DaoSession daoSession;
    /**
     * Created while the Application is being constructed on the main thread, so it is bound to the
     * main Looper; message 1001 triggers bindJPushAlias.
     */
    Handler aliasHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    bindJPushAlias();
                    break;
            }
            // Returning false lets Handler fall through to its own handleMessage, which adds
            // nothing here.
            return false;
        }
    });

    private void initDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, AppConfig.DbNames.videoDbName);
        // Opens or creates the database file synchronously on the calling thread, which is the
        // main thread during onCreate.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        // One session is kept for the whole process; getDaoSession returns null if it is called
        // before onCreate reaches initDatabase.
        daoSession = daoMaster.newSession();

    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void initModules() {

    }

    public static AppContext getInstance() {
        return instance;
    }
}

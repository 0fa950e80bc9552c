/*
 * Keeps one shared Retrofit client, built over OkHttp with a header interceptor and fixed
 * timeouts, and turns each HttpRequest into a call on the ApiServer interface chosen by its method
 * string. Both execute overloads read the method from the request, pick the matching ApiServer
 * call, run it on the IO scheduler and deliver results on the Android main thread to an
 * HttpSubscriber. That subscriber also gets the loading view, the request path and either a Class
 * or a Type for the result. The OkHttp client, Retrofit instance and ApiServer proxy are created
 * once in the private constructor and reused by every later request.
 */
package library.tools.retrofit_Http;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import library.request.HttpRequest;
import library.app.AppUrls;
import library.tools.apiServerPackage.ApiServer;
import library.tools.commonTools.LogUtils;
import library.tools.retrofit_Http.httpTools.HttpDataTools;
import library.tools.retrofit_Http.httpTools.HttpSubscriber;
import library.tools.retrofit_Http.inerceptor.HeaderInterceptor;
import library.view.dialog.BaseLoadingView;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RxJava+Retrofit封装处理
 **/
public class RxRetrofitClient {

    /**
     * Volatile so that a thread passing the unsynchronized check in getClient sees a fully
     * constructed instance, not a partly initialized one.
     */
    private static volatile RxRetrofitClient mClient;
    private OkHttpClient mOkHttpClient;
    private Retrofit retrofit;
    private ApiServer apiServer;

    //超时读取时间 秒
    private final long READ_TIMEOUT = 20;
    //超时写入时间 秒
    private final long WRITE_TIMEOUT = 30;
    //超时连接时间 秒
    private final long CONNECT_TIMEOUT = 10;

    private RxRetrofitClient() {
        // On a new instance this field is still null, so the OkHttp client is built here on every
        // construction.
        if (mOkHttpClient == null) {
            //创建OkHttpClient
            OkHttpClient.Builder builderOk = new OkHttpClient.Builder();
            // Every request made through this client goes through HeaderInterceptor first.
            builderOk.addInterceptor(new HeaderInterceptor());
            // The three timeouts are in seconds: 20 for read, 30 for write and 10 for connect.
            builderOk.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
            builderOk.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
            builderOk.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
            mOkHttpClient = builderOk.build();
        }

        //创建Retrofit
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(AppUrls.apiBaseUrl)
                .client(mOkHttpClient)
                .build();

        //创建接口实例
        apiServer = retrofit.create(ApiServer.class);
    }

    /** 单例模式获取RxRetrofitClient */
    public static RxRetrofitClient getClient() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from building two clients.
        if (mClient == null) {
            synchronized (RxRetrofitClient.class) {
                if (mClient == null) {
                    mClient = new RxRetrofitClient();
                }
            }
        }
        return mClient;
    }

    /** 获取Json数据对象*/
    public void execute(final HttpRequest request, final Class ojb, final BaseLoadingView viewCb){
        // Runs before any branch, so it happens even when the method string matches none of the
        // four verbs and no request is sent.
        viewCb.restore();
        LogUtils.d("请求方式-------->"+request.getRequestMethod());
        // Calling equalsIgnoreCase on the literal means a null method simply matches no branch
        // instead of throwing, and lowercase names like "get" still match.
        if ("GET".equalsIgnoreCase(request.getRequestMethod())){
            // GET sends the data built by getGetSendData, while POST and PUT below both use
            // getPostSendData and DELETE sends only the path.
            apiServer.get(HttpDataTools.getPath(request.getPath()),HttpDataTools.getGetSendData(request))
                    .subscribeOn(Schedulers.io())//IO线程为了请求，网络换交互阻塞操作
                    .observeOn(AndroidSchedulers.mainThread())//结果返回在主线程
                    .subscribe(new HttpSubscriber(viewCb,ojb,request.getPath()));
        }
        else if ("POST".equalsIgnoreCase(request.getRequestMethod())){
            apiServer.post(HttpDataTools.getPath(request.getPath()),HttpDataTools.getPostSendData(request))
                    .subscribeOn(Schedulers.io())//IO线程为了请求，网络换交互阻塞操作
                    .observeOn(AndroidSchedulers.mainThread())//结果返回在主线程
                    .subscribe(new HttpSubscriber(viewCb,ojb,request.getPath()));
        }
        else if ("PUT".equalsIgnoreCase(request.getRequestMethod())){
            apiServer.put(HttpDataTools.getPath(request.getPath()),HttpDataTools.getPostSendData(request))
                    .subscribeOn(Schedulers.io())//IO线程为了请求，网络换交互阻塞操作
                    .observeOn(AndroidSchedulers.mainThread())//结果返回在主线程
                    .subscribe(new HttpSubscriber(viewCb,ojb,request.getPath()));
        }
        else if ("DELETE".equalsIgnoreCase(request.getRequestMethod())){
            apiServer.delete(HttpDataTools.getPath(request.getPath()))
                    .subscribeOn(Schedulers.io())//IO线程为了请求，网络换交互阻塞操作
                    .observeOn(AndroidSchedulers.mainThread())//结果返回在主线程
                    .subscribe(new HttpSubscriber(viewCb,ojb,request.getPath()));
        }
    }

    /** 获取Json数据对象 */
    public void execute(final HttpRequest request, final Type type, final BaseLoadingView viewCb){
        // Same dispatch as the Class overload, except the subscriber gets a
        // java.lang.reflect.Type, which unlike a Class can describe a parameterized type such as a
        // list of some model.
        viewCb.restore();
        LogUtils.d("请求方式-------->"+request.getRequestMethod());

        if ("GET".equalsIgnoreCase(request.getRequestMethod())){
            apiServer.get(HttpDataTools.getPath(request.getPath()),HttpDataTools.getGetSendData(request))
                    .subscribeOn(Schedulers.io())//IO线程为了请求，网络换交互阻塞操作
                    .observeOn(AndroidSchedulers.mainThread())//结果返回在主线程
                    .subscribe(new HttpSubscriber(viewCb,type,request.getPath()));
        }
        else if ("POST".equalsIgnoreCase(request.getRequestMethod())){
            apiServer.post(HttpDataTools.getPath(request.getPath()),HttpDataTools.getPostSendData(request))
                    .subscribeOn(Schedulers.io())//IO线程为了请求，网络换交互阻塞操作
                    .observeOn(AndroidSchedulers.mainThread())//结果返回在主线程
                    .subscribe(new HttpSubscriber(viewCb,type,request.getPath()));
        }
        else if ("PUT".equalsIgnoreCase(request.getRequestMethod())){
            apiServer.put(HttpDataTools.getPath(request.getPath()),HttpDataTools.getPostSendData(request))
                    .subscribeOn(Schedulers.io())//IO线程为了请求，网络换交互阻塞操作
                    .observeOn(AndroidSchedulers.mainThread())//结果返回在主线程
                    .subscribe(new HttpSubscriber(viewCb,type,request.getPath()));
        }
        else if ("DELETE".equalsIgnoreCase(request.getRequestMethod())){
            // As in the other overload, DELETE carries no request data beyond the resolved path.
            apiServer.delete(HttpDataTools.getPath(request.getPath()))
                    .subscribeOn(Schedulers.io())//IO线程为了请求，网络换交互阻塞操作
                    .observeOn(AndroidSchedulers.mainThread())//结果返回在主线程
                    .subscribe(new HttpSubscriber(viewCb,type,request.getPath()));
        }
    }
}

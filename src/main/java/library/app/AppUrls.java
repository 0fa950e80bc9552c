/*
 * Base hosts for three server environments, plus route URLs derived from them, all held as mutable
 * statics. The route fields are computed once from secondaryBaseUrl when the class initialises.
 * AppContext.onCreate then switches the base fields and recomputes the routes in initUrls.
 * Assigning secondaryBaseUrl alone later leaves the routes on the old host.
 */
package library.app;

import okhttp3.MediaType;

public class AppUrls {
    //测试服务器
    public static String devApiBaseUrl = "http://192.168.1.123:10005/";
    public static String testApiBaseUrl = "http://192.168.1.124:9001/";
    public static String prodApiBaseUrl = "http://cdn-test.example/";

    public static String devApiBaseUrl2 = "http://192.168.1.165:10005/";
    public static String testApiBaseUrl2 = "http://192.168.1.126:9001/";
    public static String prodApiBaseUrl2 = "http://cdn-test.example/";

    /////---------------------共用一套服务器-----------------///////
    //apibaseUrl
    public static String shopApiUrl = "http://api.example/";
    //minienews
    public static String newsApiUrl = "http://news.example/";
    public static String cdnBaseUrl ="http://cdn.example/";
    /**
     * These initial values point at the first environment and hold only until AppContext picks an
     * environment.
     */
    public static String apiBaseUrl = devApiBaseUrl;
    //二级页面
    public static String secondaryBaseUrl = testApiBaseUrl;
    //七牛云
    public static String cdnUrl = prodApiBaseUrl;


    /**
     * Shared JSON content type for request bodies built with OkHttp.
     */
    public static final MediaType jsonMediaType
            = MediaType.parse("application/json;");
    //二级页面的route
    public static String staticViewUrl = secondaryBaseUrl + "staticView";

    public static String newsJumpUrl = secondaryBaseUrl + "newsJump";

    public static String staticNewsUrl = secondaryBaseUrl + "staticnews";

    public static String shareQuestionUrl = secondaryBaseUrl + "shareQuestion";

    public static String shareRankingUrl = secondaryBaseUrl + "shareRanking";

    public static String creditNoteUrl =  secondaryBaseUrl + "creditnote";

    public static String advertisingUrl =  secondaryBaseUrl + "advertising";

    public static String servicesSharingUrl =  secondaryBaseUrl + "servicesSharing";

    public static String goodRadioViewUrl =  secondaryBaseUrl + "goodredioview";
}

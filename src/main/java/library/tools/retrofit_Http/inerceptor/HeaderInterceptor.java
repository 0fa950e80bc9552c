/*
 * Rewrites every outgoing OkHttp request so that it carries the app's identifying headers, and
 * then passes it on down the chain. The session token is read from SpManager each time, so a token
 * saved after login applies to the next request without rebuilding the client. The content type is
 * worked out from the original body. Multipart types are kept, and every other request is labelled
 * application/json.
 */
package library.tools.retrofit_Http.inerceptor;

import java.io.IOException;

import library.app.AppConfig;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.httpTools.RxOkHttpLog;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String contentType = "";
        Request oldRequest = chain.request();
        // Requests with no body, such as a GET, leave contentType empty, so they fall through to
        // application/json below.
        if(oldRequest.body() != null){
            // A body with no media type turns into the text "null" here, which also fails the
            // multipart test.
            contentType = "" +oldRequest.body().contentType();
        }

        // the token value itself is kept out of the log
        RxOkHttpLog.d("token---->***");

        Request.Builder builder = oldRequest.newBuilder();
        // header() replaces any value already set under the same name, so these values win over
        // headers set earlier in the chain.
        builder.header("token", SpManager.getLString("token"))
                .header("product", "Android")
                .header("APPVERSION", "3.6.5")
                .header("agencyCode", AppConfig.jpushTag);
        // A multipart type is kept as it is so its boundary parameter survives; "text/plain", for
        // example, is sent as application/json.
        builder.header("content-type", contentType.contains("multipart/form-data;")?contentType:"application/json" )
                .method(oldRequest.method(),oldRequest.body());

        return chain.proceed(builder.build());
    }
}

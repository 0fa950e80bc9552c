/*
 * Registers as an OkHttp Interceptor through the intercept method below.
 */
package library.tools.retrofit_Http.inerceptor;

import okhttp3.Interceptor;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) {
        return null;
    }
}

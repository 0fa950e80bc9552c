/*
 * Retrofit service with one streaming GET to a URL given per call, which sends the caller's string
 * as the RANGE header and emits the raw body through RxJava.
 */
package library.tools.retrofit_Http.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpDownService {

	@GET
	@Streaming
	Observable<ResponseBody> download(@Header("RANGE") String start, @Url String url);
}

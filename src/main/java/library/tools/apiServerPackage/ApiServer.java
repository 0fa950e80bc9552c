package library.tools.apiServerPackage;

import io.reactivex.Observable;

import java.util.Map;

import library.model.ApiResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Every method builds its path from the {path} placeholder, so callers pass the API path per call
 * rather than having one interface method per endpoint.
 */
public interface ApiServer {


    /**
     * get请求方式 可重组请求路径
     * @param url          重置请求路径
     * @param path         服务器对应到的api路径
     * @param query_params 请求路径的参数 如http://servername/{path}?id=10
     * @return
     */
    @GET("{path}")
    Observable<ApiResponse> get(@Url String url, @Path(encoded = true, value = "path") String path, @QueryMap Map<String, String> query_params);

    /**
     * get请求方式
     */
    @GET("{path}")
    Observable<ApiResponse> get(@Path(encoded = true, value = "path") String path, @QueryMap Map<String, String> query_params);

    /**
     * post 请求方式
     * 以FormUrlEncoded类型发送请求
     * path           服务器对应到的api路径
     * field_params   请求的参数的表单格式
     */
    @FormUrlEncoded
    @POST("{path}")
    Observable<ApiResponse> post(@Path(encoded = true, value = "path") String path, @FieldMap Map<String, String> field_params);


    /**
     * post 请求方式
     * 以RequestBody形式发送请求
     */
    @POST("{path}")
    Observable<ApiResponse> post(@Path(encoded = true, value = "path") String path, @Body RequestBody body);


    /**
     * 重组
     * post 请求方式
     * 以RequestBody形式发送请求
     * @param url 重置请求路径
     * @param path
     * @param body
     * @return
     */
    @POST("{path}")
    Observable<ApiResponse> post(@Url String url, @Path(encoded = true, value = "path") String path, @Body RequestBody body);


    /**
     * put 请求方式
     * 以RequestBody形式发送请求
     * @param path
     * @param body
     * @return
     */
    @PUT("{path}")
    Observable<ApiResponse> put(@Path(encoded = true, value = "path") String path, @Body RequestBody body);

    /**
     * post 请求方式
     * 以Multipart上传多个文件
     * @param path   服务器对应到的api路径
     * @param params 用来区分上传的文件对应到服务器得字段
     * @return
     */
    @POST("{path}")
    @Multipart
    Observable<ApiResponse> upLoad(@Path(encoded = true, value = "path") String path, @PartMap Map<String, RequestBody> params);

    /**
     * 上传文件
     * 可以重组根路径
     * @param url 重置请求路径
     * @param path  服务器对应到的api路径
     * @param params 用来区分上传的文件对应到服务器得字段
     * @return
     */
    @POST("{path}")
    @Multipart
    Observable<ApiResponse> upLoad(@Url String url, @Path(encoded = true, value = "path") String path, @PartMap Map<String, RequestBody> params);


    /**
     * 删除请求
     * @param path   服务器对应到的api路径
     * @return
     */
    @DELETE("{path}")
    Observable<ApiResponse> delete(@Path(encoded = true, value = "path") String path);

    /**
     * 下载文件，以流的形式返回ResponseBody
     * @param path
     * @return
     */
    @Streaming
    @GET("{path}")
    Observable<ResponseBody> downLoad(@Path(encoded = true, value = "path") String path);


}

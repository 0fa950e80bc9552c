/*
 * Carries one request's method, path and body from the caller to the sender. The accessor names
 * differ from the field names: getRequestMethod reads requestType, and getPath reads url.
 */
package library.request;

import java.io.Serializable;

/**
 * 网络请求参数：请求方式、api路径与请求实体(bsrqBean)，由 RxRetrofitClient.execute 发送
 */
public class HttpRequest implements Serializable {
    protected static final long serialVersionUID = 1L;

    /**
     * 请求方式 GET/POST/PUT/DELETE；未设置时按 POST 发送（验证码、注册、上报等接口都是 POST）
     */
    private String requestType = "POST";
    /**
     * 服务器对应到的api路径
     */
    private String url;
    /**
     * 请求实体，GET 时转为请求参数，POST/PUT 时转为 json 请求体
     */
    private Object bsrqBean;

    public String getRequestMethod() {
        return requestType;
    }

    /**
     * The value is stored as given, with no check here against the listed methods.
     */
    public void setRequestMethod(String requestMethod) {
        this.requestType = requestMethod;
    }

    public String getPath() {
        return url;
    }

    public void setPath(String path) {
        this.url = path;
    }

    @SuppressWarnings("unchecked")
    public <T> T getBsrqBean() {
        // The cast is unchecked, so asking for the wrong T compiles and then fails with
        // ClassCastException where the caller assigns the result.
        return (T) bsrqBean;
    }

    public void setBsrqBean(Object bsrqBean) {
        this.bsrqBean = bsrqBean;
    }
}

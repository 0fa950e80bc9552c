/*
 * Exercises the request layer directly. send builds an HttpRequest for a method and bean and runs
 * it through RxRetrofitClient against the stub server's echo route. It returns, as JSON, what the
 * server received. The other tests feed HttpSubscriber made-up ApiResponse values or errors and
 * watch the Recorder, a loading view that stores the callbacks it gets. They also watch the login
 * state in SpManager, the toast shown and the next activity the app opens.
 */
package com.prisatix.smallcollege.library;

import android.content.Intent;
import android.widget.Toast;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.account.Account;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.mine.view.activity.SetingActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.retrofit_Http.httpTools.HttpSubscriber;
import library.view.dialog.BaseLoadingView;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The request layer the jobs rest on: what HttpDataTools makes of a request's bean for GET and for
 * POST or PUT (as the server receives it through RxRetrofitClient), and how HttpSubscriber answers
 * a refused token (401, 620, the "公共用户信息异常." devMessage), another status, and a failure.
 */
public class HttpLayerTest extends AppTest {

    /** A request bean with a text to be encoded, a number, an unset field and a list. */
    static class Bean {
        /**
         * Holds non-ASCII characters, a space, an ampersand and an equals sign, so the GET check
         * shows the value is encoded and not split into extra parameters.
         */
        String name = "张 三&x=1";
        Integer count = 5;
        /**
         * Left null, so it must be absent from both the query and the body.
         */
        String note = null;
        List<String> tags = Arrays.asList("a", "b");
    }

    @Test
    public void requestDataForGetPostAndPut() throws JSONException {
        // The echo route returns a map of the query, body and content type it received. send reads
        // this back from the result string.
        server.route(null, "/layer/echo", call -> {
            Map<String, Object> echo = new LinkedHashMap<>();
            echo.put("query", call.query);
            echo.put("body", call.body);
            echo.put("type", call.contentType);
            return echo;
        });

        // GET: the bean's set fields as query parameters, a list as its JSON text, null left out
        JSONObject get = send("GET", new Bean());
        JSONObject query = get.getJSONObject("query");
        assertEquals("张 三&x=1", query.getString("name"));
        assertEquals("5", query.getString("count"));
        // A list in a query is sent as its JSON array text, not as repeated parameters.
        assertEquals("[\"a\",\"b\"]", query.getString("tags"));
        assertFalse(query.has("note"));
        // GET carries no body, so the echoed body is empty.
        assertEquals(0, get.getJSONObject("body").length());

        // PUT: the bean as a JSON body; a whole number comes back as 5, not 5.0
        JSONObject put = send("PUT", new Bean());
        JSONObject body = put.getJSONObject("body");
        assertEquals("张 三&x=1", body.getString("name"));
        // Compared as text, so 5 and 5.0 differ: the integer must not go through a floating-point
        // form.
        assertEquals("5", body.get("count").toString());
        assertEquals(2, body.getJSONArray("tags").length());
        assertFalse(body.has("note"));
        assertTrue(put.getString("type").startsWith("application/json"));
        // PUT sends nothing in the query; all fields travel in the body.
        assertEquals(0, put.getJSONObject("query").length());

        // POST with no bean: an empty JSON object
        JSONObject post = send("POST", null);
        assertEquals(0, post.getJSONObject("body").length());
        assertTrue(post.getString("type").startsWith("application/json"));
    }

    @Test
    public void refusedTokenAnswers() {
        // 620 on a screen: the login is dropped, the server's message shows, then the login screen
        AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), SetingActivity.class));
        SpManager.setLString("token", "t1");
        Recorder recorder = new Recorder();
        // Prepares Account to catch the next toast. It is called again before each answer that
        // should show one.
        Account.readyForToast();
        // The (Class) null cast picks the constructor overload that takes a result class, here
        // none.
        new HttpSubscriber(recorder, (Class) null, "x").onNext(answer(620, "登录已失效，请重新登录", ""));
        Toast toast = Account.nextToastShown();
        assertEquals("登录已失效，请重新登录", Account.textOf(toast));
        assertFalse(SpManager.isLogin());
        Account.showAndHide(toast);
        assertTrue(AppHarness.next(5000) instanceof LoginActivity);
        // A refused token is handled in the subscriber and never reaches the caller's onError.
        assertNull(recorder.code);

        // on the login screen itself a 401 or 620 only shows its message; 620 with none, the default
        SpManager.setLString("token", "t2");
        Account.readyForToast();
        new HttpSubscriber(new Recorder(), (Class) null, "x").onNext(answer(401, "账号或密码错误", ""));
        assertEquals("账号或密码错误", Account.nextToast());
        Account.readyForToast();
        new HttpSubscriber(new Recorder(), (Class) null, "x").onNext(answer(620, null, ""));
        assertEquals("当前账户已过期/在别处登录，请重新登录", Account.nextToast());
        assertTrue(SpManager.isLogin());

        // the devMessage for a broken account: straight to login, whatever the status
        AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), SetingActivity.class));
        recorder = new Recorder();
        // Status 200 with a success message still logs out, because the devMessage alone sets it
        // off. The response is not passed to onResult.
        new HttpSubscriber(recorder, (Class) null, "x").onNext(answer(200, "success", "公共用户信息异常."));
        assertFalse(SpManager.isLogin());
        assertTrue(AppHarness.next(5000) instanceof LoginActivity);
        assertNull(recorder.result);
    }

    @Test
    public void otherStatusAndFailures() {
        // A 502 with a plain-text body, which is not an ApiResponse, exercises the HTTP error
        // path.
        server.route(null, "/layer/gateway", call ->
                new StubServer.Raw(502, "text/plain", "down".getBytes(StandardCharsets.UTF_8)));

        Recorder status = new Recorder();
        // A status that is neither success nor a token refusal goes to onError with the server's
        // status and message, and onResult is not called.
        new HttpSubscriber(status, (Class) null, "x").onNext(answer(400, "参数错误", ""));
        assertEquals(Integer.valueOf(400), status.code);
        assertEquals("参数错误", status.message);
        assertNull(status.result);

        // an HTTP error from the server: its code, the loading view closed
        HttpRequest request = new HttpRequest();
        request.setRequestMethod("GET");
        request.setPath("/layer/gateway");
        Recorder http = new Recorder();
        RxRetrofitClient.getClient().execute(request, (Class) null, http);
        AppHarness.runUntil(() -> http.code != null, 5000);
        assertEquals(Integer.valueOf(502), http.code);
        // destroy is counted, so this shows the loading view was closed after the failure.
        assertTrue(http.destroyed > 0);

        // any other failure: -540 with its message
        Recorder failed = new Recorder();
        // A timeout takes the generic failure path: code -540, the exception's own message, and
        // the view closed.
        new HttpSubscriber(failed, (Class) null, "x").onError(new SocketTimeoutException("timeout"));
        assertEquals(Integer.valueOf(-540), failed.code);
        assertEquals("timeout", failed.message);
        assertTrue(failed.destroyed > 0);
    }

    private static JSONObject send(String method, Object bean) throws JSONException {
        HttpRequest request = new HttpRequest();
        request.setRequestMethod(method);
        request.setPath("/layer/echo");
        request.setBsrqBean(bean);
        Recorder recorder = new Recorder();
        RxRetrofitClient.getClient().execute(request, (Class) null, recorder);
        AppHarness.runUntil(() -> recorder.result != null || recorder.code != null, 5000);
        // If the request ended in onError, the error message becomes the failure text, so a broken
        // route shows why.
        assertNull(recorder.message, recorder.code);
        // The echo map arrives as a JSON string in the response result.
        return new JSONObject((String) recorder.result.getResult());
    }

    private static ApiResponse answer(int status, String message, String devMessage) {
        ApiResponse response = new ApiResponse();
        response.setStatus(status);
        response.setMessage(message);
        response.setDevMessage(devMessage);
        return response;
    }

    /** A loading view that keeps what it was told. */
    static class Recorder extends BaseLoadingView {
        ApiResponse result;
        Integer code;
        String message;
        int destroyed;

        Recorder() {
            // The application context is used, so the view needs no open screen.
            super(RuntimeEnvironment.getApplication(), false);
        }

        @Override
        public void onResult(ApiResponse apiResponse) {
            result = apiResponse;
        }

        @Override
        public void onError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public void destroy() {
            // Counted and then passed on, so the base view still closes and the tests can check
            // that it was asked at least once.
            destroyed++;
            super.destroy();
        }
    }
}

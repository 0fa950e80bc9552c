/*
 * Converts request beans into GET query parameters or a JSON POST/PUT body, and re-types the
 * result field of an ApiResponse, all through one shared Gson instance. getResponseData turns the
 * result back into JSON and parses it again as the caller's type. The custom Double serializer
 * keeps numbers that were parsed as Double from gaining a fractional part on that round trip. For
 * a GET, getPath trims the path, getGetSendData flattens the bean to a map, and getGetParment
 * turns that map into the query string.
 */
package library.tools.retrofit_Http.httpTools;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import library.app.AppUrls;
import library.model.ApiResponse;
import library.request.HttpRequest;

import okhttp3.RequestBody;

/**
 * 请求数据与返回数据的转换：GET 的请求实体转成查询参数，POST/PUT 的请求实体转成 json 请求体，
 * 返回的 result 按调用方给的类型转换
 */
public class HttpDataTools {

    /**
     * 返回数据中的数字被解析成 Double(如 5 -> 5.0)，转回 json 时整数仍写成整数(5)，
     * 以免 id 之类的字段变成 "5.0"
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                @Override
                public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                    // Math.rint gives the nearest integer, so equality means src has no fraction:
                    // 5.0 is written as 5 and 5.5 stays 5.5. The magnitude check keeps larger
                    // values on the Double path instead of converting them through longValue.
                    if (src == Math.rint(src) && Math.abs(src) < 9007199254740992d) {
                        return new JsonPrimitive(src.longValue());
                    }
                    return new JsonPrimitive(src);
                }
            })
            .create();

    /**
     * api 路径：去掉开头的 "/"，使路径接在 baseUrl 之后
     */
    public static String getPath(String path) {
        String result = path;
        // Loops instead of stripping a single slash, so "//api/x" becomes "api/x"; an empty or
        // slash-only path yields an empty string.
        while (result.startsWith("/")) {
            result = result.substring(1);
        }
        return result;
    }

    /**
     * GET 请求参数：请求实体中不为空的字段，字段名 -> 值(对象/数组类字段为其 json 文本)
     */
    public static Map<String, String> getGetSendData(HttpRequest request) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        Object bean = request.getBsrqBean();
        if (bean == null) {
            return params;
        }
        // getAsJsonObject requires the bean to serialize to a JSON object. Field order in the
        // LinkedHashMap follows the order of the JSON tree.
        JsonObject json = gson.toJsonTree(bean).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonNull()) {
                continue;
            }
            // Primitives use getAsString, so a string is unquoted (name "a" gives a) and 5 gives
            // 5. A nested object or array such as {"x":1} is kept as its JSON text.
            params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return params;
    }

    /**
     * 把 GET 参数拼成 "?key=value&key2=value2"(值 URL 编码)，没有参数时为 "?"
     */
    public static String getGetParment(Map<String, String> params) {
        StringBuilder builder = new StringBuilder("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A length above 1 means a pair already follows the leading '?', so '&' goes only
            // between pairs. For example {a=1, b=x y} gives "?a=1&b=x+y"; only values are encoded,
            // keys are appended as they are.
            if (builder.length() > 1) {
                builder.append("&");
            }
            try {
                builder.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                builder.append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        return builder.toString();
    }

    /**
     * POST/PUT 请求体：请求实体的 json 文本(没有实体时为 "{}")
     */
    public static RequestBody getPostSendData(HttpRequest request) {
        Object bean = request.getBsrqBean();
        // A null bean sends an empty JSON object rather than an empty body.
        String json = bean == null ? "{}" : gson.toJson(bean);
        return RequestBody.create(AppUrls.jsonMediaType, json);
    }

    /**
     * 转换返回数据的 result(原对象上修改并返回)：
     * type 为空时转成 json 文本(由调用方自行解析)，否则转成 type 对应的对象；result 为空时不变
     */
    public static ApiResponse getResponseData(ApiResponse response, Type type) {
        Object result = response.getResult();
        if (result != null) {
            // The result is serialized with the integer-preserving Gson, then parsed as type. For
            // example {"id":5.0} becomes the text {"id":5} and then the target bean.
            String json = gson.toJson(result);
            // The same response object is modified and returned, so every holder of it sees the
            // converted result.
            response.setResult(type == null ? json : gson.fromJson(json, type));
        }
        return response;
    }
}

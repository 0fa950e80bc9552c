/*
 * Part of the stand-in API server (see StubServer), written for this project: the paths of the Me
 * tab (credits header, addresses, messages, feedback, my credits and their rules page), the
 * reports that run in the background (credits earned, location), and a Qiniu-compatible upload
 * host for the avatar (upload token, form upload, the uploaded files).
 *
 * The app's UploadManager reaches this upload host when it is built with
 * new Configuration.Builder().zone(new FixedZone(new String[]{"<host>:<port>"})).build()
 * where host and port are those of StubServer.baseUrl(): the SDK then POSTs its multipart form
 * (file, key, token, crc32) to http://<host>:<port>/ and reads the JSON answered here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Raw;

public final class MineApi {

    /** A file that the upload host keeps. */
    public static final class Upload {
        public final String key;
        public final String mimeType;
        public final byte[] bytes;
        public final String hash;
        public final String userId;

        Upload(String key, String mimeType, byte[] bytes, String hash, String userId) {
            this.key = key;
            this.mimeType = mimeType;
            this.bytes = bytes;
            this.hash = hash;
            this.userId = userId;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int QINIU_BLOCK = 4 * 1024 * 1024;

    private MineApi() {
    }

    static void register(StubServer server) {
        registerCredits(server);
        registerAddresses(server);
        registerMessagesAndFeedback(server);
        registerUpload(server);
        // 定位上报 (UserViewModel / PracticeChapterModel.userPoint): kept on the user, newest last.
        server.route(null, "/v1/report/userPoint", call -> {
            Store.User user = call.user();
            Map<String, String> point = new LinkedHashMap<>();
            for (String name : new String[]{"latitude", "longitude", "province", "city", "district",
                    "examCode", "examName", "subjectCode", "subjectName", "industryCode",
                    "currentVersion", "phoneName", "sdk"}) {
                point.put(name, call.param(name));
            }
            point.put("time", now());
            user.points.add(point);
            return "SUCCESS";
        });
    }

    // ---------------------------------------------------------------- 学分

    private static void registerCredits(StubServer server) {
        // CountServer (event 20003): one record per call, by the rule of its creditManageCode.
        server.route(null, "/v1/report/creditStatistic/addScore", call -> {
            Store.User user = call.user();
            String code = call.param("creditManageCode");
            JsonObject rule = creditRule(call, code);
            if (rule == null) {
                throw new ApiError(400, "未知的学分规则: " + code);
            }
            int earned = rule.get("score").getAsInt();
            if (rule.has("perSeconds")) {
                int seconds = parseInt(call.param("lookTime"));
                earned = earned * (seconds / rule.get("perSeconds").getAsInt());
            }
            int timesToday = 0;
            int timesEver = 0;
            String today = now().substring(0, 10);
            for (Map<String, Object> record : user.creditLog) {
                if (code.equals(record.get("creditManageCode"))) {
                    timesEver++;
                    if (String.valueOf(record.get("time")).startsWith(today)) {
                        timesToday++;
                    }
                }
            }
            boolean once = rule.has("once") && rule.get("once").getAsBoolean();
            if ((once && timesEver > 0) || timesToday >= rule.get("dailyLimit").getAsInt()) {
                earned = 0;
            }
            if (earned > 0) {
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("creditManageCode", code);
                record.put("name", rule.get("name").getAsString());
                record.put("count", earned);
                record.put("lookTime", call.param("lookTime"));
                record.put("time", now());
                user.creditLog.add(record);
                user.credits += earned;
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("score", earned);
            result.put("count_score", user.credits);
            return result;
        });
        // The Me tab's header: total, the title it reaches and the rank among all accounts.
        server.route("GET", "/v1/report/creditStatistic/count", call -> {
            Store.User user = call.user();
            String title = "";
            for (JsonElement e : mine(call).getAsJsonArray("creditTitles")) {
                if (user.credits >= e.getAsJsonObject().get("min").getAsInt()) {
                    title = e.getAsJsonObject().get("title").getAsString();
                }
            }
            int rank = 1;
            for (Store.User other : call.store.users()) {
                if (!other.tourist && other.credits > user.credits) {
                    rank++;
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("count_score", user.credits);
            result.put("title", title);
            result.put("rank", rank);
            return result;
        });
        // 我的学分 (MyCreditsActivity): the records, newest first, as item_mycredits shows them.
        server.route("GET", "/v1/report/creditStatistic/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> record : call.user().creditLog) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", record.get("name"));
                item.put("count", record.get("count"));
                item.put("time", record.get("time"));
                list.add(item);
            }
            Collections.reverse(list);
            return list;
        });
        // 积分规则 (AppUrls.creditNoteUrl, the secondary pages' host): the rules as a page.
        server.route("GET", "/creditnote", call -> {
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>积分规则</title></head><body><ul>");
            for (JsonElement e : mine(call).getAsJsonArray("creditRules")) {
                JsonObject rule = e.getAsJsonObject();
                html.append("<li>").append(rule.get("name").getAsString()).append(": +")
                        .append(rule.get("score").getAsInt());
                if (rule.has("perSeconds")) {
                    html.append(" / ").append(rule.get("perSeconds").getAsInt() / 60).append("分钟");
                }
                html.append(rule.has("once") && rule.get("once").getAsBoolean() ? "，仅一次"
                        : "，每天最多" + rule.get("dailyLimit").getAsInt() + "次").append("</li>");
            }
            html.append("</ul></body></html>");
            return new Raw(200, "text/html;charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    private static JsonObject creditRule(Call call, String code) {
        for (JsonElement e : mine(call).getAsJsonArray("creditRules")) {
            if (e.getAsJsonObject().get("creditManageCode").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- 收货地址

    private static final String[] ADDR_FIELDS = {"recieverName", "recieverPhone", "province", "city", "region", "addrDetail"};

    private static void registerAddresses(StubServer server) {
        server.route("GET", "/v1/publicuser/useraddress/list", call -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (Map<String, String> addr : call.user().addresses.values()) {
                if ("ACTIVE".equals(addr.get("recStatus"))) {
                    list.add(addrItem(addr));
                }
            }
            return list;
        });
        server.route("POST", "/v1/publicuser/useraddress", call -> {
            Store.User user = call.user();
            Map<String, String> addr = new LinkedHashMap<>();
            addr.put("sequenceNbr", "ADDR" + user.userId + "-" + (user.addresses.size() + 1));
            addr.put("recStatus", "ACTIVE");
            addr.put("isDefault", activeAddresses(user) == 0 ? "Y" : "N");
            setAddrFields(call, addr, true);
            user.addresses.put(addr.get("sequenceNbr"), addr);
            return addrItem(addr);
        });
        server.route("PUT", "/v1/publicuser/useraddress/default/([^/]+)/([^/]+)", call -> {
            Store.User user = call.user();
            if (!user.userId.equals(call.group(2))) {
                throw new ApiError(400, "不能修改他人的地址");
            }
            address(user, call.group(1));
            for (Map<String, String> addr : user.addresses.values()) {
                addr.put("isDefault", addr.get("sequenceNbr").equals(call.group(1)) ? "Y" : "N");
            }
            return "SUCCESS";
        });
        server.route("GET", "/v1/publicuser/useraddress/([^/]+)", call -> addrItem(address(call.user(), call.group(1))));
        // Edit, or delete when recStatus INACTIVE comes (the default then passes to the first left).
        server.route("PUT", "/v1/publicuser/useraddress/([^/]+)", call -> {
            Store.User user = call.user();
            Map<String, String> addr = address(user, call.group(1));
            if ("INACTIVE".equals(call.param("recStatus"))) {
                addr.put("recStatus", "INACTIVE");
                if ("Y".equals(addr.put("isDefault", "N"))) {
                    for (Map<String, String> other : user.addresses.values()) {
                        if ("ACTIVE".equals(other.get("recStatus"))) {
                            other.put("isDefault", "Y");
                            break;
                        }
                    }
                }
                return "SUCCESS";
            }
            setAddrFields(call, addr, false);
            return addrItem(addr);
        });
    }

    private static int activeAddresses(Store.User user) {
        int n = 0;
        for (Map<String, String> addr : user.addresses.values()) {
            if ("ACTIVE".equals(addr.get("recStatus"))) {
                n++;
            }
        }
        return n;
    }

    private static Map<String, String> address(Store.User user, String id) throws ApiError {
        Map<String, String> addr = user.addresses.get(id);
        if (addr == null || !"ACTIVE".equals(addr.get("recStatus"))) {
            throw new ApiError(400, "地址不存在");
        }
        return addr;
    }

    private static void setAddrFields(Call call, Map<String, String> addr, boolean creating) throws ApiError {
        Map<String, String> changed = new LinkedHashMap<>(addr);
        for (String name : ADDR_FIELDS) {
            String value = call.param(name);
            if (value != null || creating) {
                changed.put(name, value);
            }
        }
        if (isBlank(changed.get("recieverName"))) {
            throw new ApiError(400, "请输入收件人姓名");
        }
        if (isBlank(changed.get("recieverPhone")) || !changed.get("recieverPhone").matches("1\\d{10}")) {
            throw new ApiError(400, "请输入正确的手机号");
        }
        if (isBlank(changed.get("province")) || isBlank(changed.get("city"))) {
            throw new ApiError(400, "请选择所在地区");
        }
        if (isBlank(changed.get("addrDetail"))) {
            throw new ApiError(400, "请输入详细地址");
        }
        addr.putAll(changed);
    }

    /** An address as the app's AddrItem reads it. */
    private static Map<String, String> addrItem(Map<String, String> addr) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("sequenceNbr", addr.get("sequenceNbr"));
        for (String name : ADDR_FIELDS) {
            item.put(name, addr.get(name));
        }
        item.put("isDefault", addr.get("isDefault"));
        return item;
    }

    // ---------------------------------------------------------------- 消息、意见反馈

    private static void registerMessagesAndFeedback(StubServer server) {
        // The data file's messages for the user's phone and those a test pushed, newest first.
        server.route("GET", "/v1/publicuser/message/users/me/page", call -> {
            Store.User user = call.user();
            List<Map<String, String>> all = new ArrayList<>();
            for (JsonElement e : mine(call).getAsJsonArray("messages")) {
                JsonObject msg = e.getAsJsonObject();
                if (user.mobile != null && !user.tourist && user.mobile.equals(msg.get("mobile").getAsString())) {
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("title", msg.get("title").getAsString());
                    item.put("content", msg.get("content").getAsString());
                    item.put("sendTime", msg.get("sendTime").getAsString());
                    all.add(item);
                }
            }
            all.addAll(user.messages);
            all.sort((a, b) -> b.get("sendTime").compareTo(a.get("sendTime")));
            int size = Math.max(1, parseInt(call.param("size")));
            int current = Math.max(1, parseInt(call.param("current")));
            int from = Math.min(all.size(), (current - 1) * size);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", all.size());
            page.put("current", current);
            page.put("size", size);
            page.put("pushMsgList", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
            return page;
        });
        // 意见反馈: what the user typed is kept on the user (Store.User.feedback).
        server.route("POST", "/v1/publicuser/feedback", call -> {
            Store.User user = call.user();
            String content = call.param("content");
            if (isBlank(content)) {
                throw new ApiError(400, "请输入反馈内容");
            }
            if (content.length() > 300) {
                throw new ApiError(400, "反馈内容不能超过300字");
            }
            user.feedback.add(content);
            return "SUCCESS";
        });
    }

    /** Test hook: a message for the user, as the push service would leave one; false if no such user. */
    public static boolean pushMessage(StubServer server, String userId, String title, String content) {
        synchronized (server.store) {
            for (Store.User user : server.store.users()) {
                if (user.userId.equals(userId)) {
                    Map<String, String> msg = new LinkedHashMap<>();
                    msg.put("title", title);
                    msg.put("content", content);
                    msg.put("sendTime", now());
                    user.messages.add(msg);
                    return true;
                }
            }
            return false;
        }
    }

    // ---------------------------------------------------------------- 七牛上传

    private static void registerUpload(StubServer server) {
        // {upToken, domain}: a token in Qiniu's form (accessKey:sign:policy) for the bucket, and
        // the address the uploaded files are served under (the avatar is domain + "/" + key).
        server.route("GET", "/v1/systemctl/storage/uptoken/([^/]+)", call -> {
            Store.User user = call.user();
            JsonObject qiniu = mine(call).getAsJsonObject("qiniu");
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", qiniu.get("bucket").getAsString());
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + qiniu.get("ttlSeconds").getAsLong());
            String encoded = urlSafe(policy.toString().getBytes(StandardCharsets.UTF_8));
            String token = qiniu.get("accessKey").getAsString() + ":" + sign(qiniu, encoded) + ":" + encoded;
            call.store.upTokens.put(token, user.userId);
            Map<String, String> result = new LinkedHashMap<>();
            result.put("upToken", token);
            result.put("domain", server.baseUrl() + "qiniu/file");
            return result;
        });
        // Qiniu's form upload, answered as Qiniu does: 200 {hash, key} with an X-Reqid header;
        // 401 for a bad or expired token; 614 when the key already holds other content.
        server.route("POST", "/", call -> {
            // The form's crc32 part is never read here, so a body whose crc32 does not match is
            // still stored, unlike Qiniu, which checks the content against a crc32 it is given.
            Map<String, Part> form = multipart(call);
            Part tokenPart = form.get("token");
            Part file = form.get("file");
            String token = tokenPart == null ? null : tokenPart.text();
            String userId = token == null ? null : call.store.upTokens.get(token);
            // A token passes only if this server handed it out (upTokens) and it also passes the
            // signature and deadline checks, unlike Qiniu, which keeps no record of tokens and
            // accepts any unexpired token signed with the account's keys.
            if (userId == null || !validToken(call, token)) {
                return qiniuAnswer(401, error("bad token"));
            }
            if (file == null || file.bytes.length == 0) {
                return qiniuAnswer(400, error("file is empty"));
            }
            String key = form.containsKey("key") ? form.get("key").text() : null;
            String hash = etag(file.bytes);
            if (key == null) {
                key = hash;
            }
            Upload old = call.store.uploads.get(key);
            if (old != null && !old.hash.equals(hash)) {
                return qiniuAnswer(614, error("file exists"));
            }
            call.store.uploads.put(key, new Upload(key, file.contentType == null ? "application/octet-stream" : file.contentType,
                    file.bytes, hash, userId));
            JsonObject answer = new JsonObject();
            answer.addProperty("hash", hash);
            answer.addProperty("key", key);
            return qiniuAnswer(200, answer);
        });
        server.route("GET", "/qiniu/file/(.+)", call -> {
            Upload upload = call.store.uploads.get(call.group(1));
            if (upload == null) {
                return new Raw(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            }
            return new Raw(200, upload.mimeType, upload.bytes);
        });
    }

    private static boolean validToken(Call call, String token) {
        String[] parts = token.split(":");
        if (parts.length != 3) {
            return false;
        }
        JsonObject qiniu = mine(call).getAsJsonObject("qiniu");
        if (!parts[0].equals(qiniu.get("accessKey").getAsString()) || !parts[1].equals(sign(qiniu, parts[2]))) {
            return false;
        }
        JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        return policy.get("deadline").getAsLong() >= System.currentTimeMillis() / 1000;
    }

    private static String sign(JsonObject qiniu, String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(qiniu.get("secretKey").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return urlSafe(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's etag: SHA-1 of the data (or of its 4 MB blocks' SHA-1s), with a prefix byte. */
    static String etag(byte[] data) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] digest;
            byte prefix;
            if (data.length <= QINIU_BLOCK) {
                prefix = 0x16;
                digest = sha1.digest(data);
            } else {
                prefix = (byte) 0x96;
                for (int off = 0; off < data.length; off += QINIU_BLOCK) {
                    MessageDigest block = MessageDigest.getInstance("SHA-1");
                    block.update(data, off, Math.min(QINIU_BLOCK, data.length - off));
                    sha1.update(block.digest());
                }
                digest = sha1.digest();
            }
            byte[] out = new byte[digest.length + 1];
            out[0] = prefix;
            System.arraycopy(digest, 0, out, 1, digest.length);
            return urlSafe(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static Raw qiniuAnswer(int status, JsonObject body) {
        Raw raw = new Raw(status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
        raw.headers.put("X-Reqid", Long.toHexString(RANDOM.nextLong()));
        return raw;
    }

    /** One part of a multipart/form-data body. */
    private static final class Part {
        String contentType;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static Map<String, Part> multipart(Call call) throws ApiError {
        String type = call.contentType;
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new ApiError(400, "multipart/form-data expected");
        }
        String boundary = type.substring(at + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        byte[] body = call.bytes;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            String name = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\bname=\"([^\"]*)\"").matcher(line);
                    if (m.find()) {
                        name = m.group(1);
                    }
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            int end = next - 2; // CRLF before the next delimiter
            part.bytes = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
            if (name != null) {
                parts.put(name, part);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject mine(Call call) {
        return call.store.data.load("mine").getAsJsonObject();
    }

    private static String urlSafe(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int parseInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}

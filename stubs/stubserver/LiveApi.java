/*
 * Part of the stand-in API server (see StubServer): live classes (直播) and their recordings (往期直播).
 * The lives and recordings come from data/lives.json; each live's start is given in minutes from
 * the moment the server started, so its status (NOT_STARTED, LIVE_STREAMING, LIVE_OVER, or DISABLED
 * when the data says so) and its countdown follow the clock. Signing up makes an unpaid order in
 * Store.mall (see Mall): no path here pays it; a test pays it with store.mall.markPaid(orderNumber)
 * (the payment paths themselves are StudyApi's).
 * What a user has paid for decides payStatus (0 bought, 1 not bought) and the play address.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

final class LiveApi {

    private static final long MINUTE = 60 * 1000L;

    private LiveApi() {
    }

    static void register(StubServer server) {
        // The clock that the data's minutes count from: this server's start, to the minute.
        final long epoch = System.currentTimeMillis() / MINUTE * MINUTE;
        // 点播量 added by recordSalesvolume, per recording.
        final Map<String, Integer> views = new HashMap<>();

        // Start-time reminders: the user's bought lives that have not started yet, earliest first.
        server.route("GET", "/v1/mall/MallLiveStream/liveTime", call -> {
            Store.User user = call.user();
            long now = System.currentTimeMillis();
            List<JsonObject> bought = new ArrayList<>();
            for (JsonObject live : lives(call)) {
                if (owns(call, user, live) && "NOT_STARTED".equals(status(live, epoch, now))) {
                    bought.add(live);
                }
            }
            Collections.sort(bought, (a, b) -> Integer.compare(a.get("startMinutes").getAsInt(), b.get("startMinutes").getAsInt()));
            List<Map<String, Object>> result = new ArrayList<>();
            for (JsonObject live : bought) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("sequenceNbr", str(live, "sequenceNbr"));
                item.put("liveName", str(live, "liveName"));
                item.put("applyStartTime", time(epoch, live.get("startMinutes").getAsInt()));
                result.add(item);
            }
            return result;
        });
        server.route("GET", "/v1/mall/MallLiveStream/page", call -> {
            Store.User user = call.user();
            long now = System.currentTimeMillis();
            List<Object> rows = new ArrayList<>();
            for (JsonObject live : lives(call)) {
                rows.add(liveItem(call, user, live, epoch, now));
            }
            return page(call, rows);
        });
        // The price of the lives ticked into the cart (ids joined by commas, a trailing one too).
        server.route("GET", "/v1/mall/MallLiveStream/livePrice/([^/]+)", call -> {
            Store.User user = call.user();
            long now = System.currentTimeMillis();
            int fee = 0;
            for (String id : ids(call.group(1))) {
                JsonObject live = find(lives(call), id);
                if (live == null) {
                    throw new ApiError(404, "所选直播不存在，请重新选择");
                }
                String status = status(live, epoch, now);
                if ("LIVE_OVER".equals(status) || "DISABLED".equals(status)) {
                    throw new ApiError(404, "《" + str(live, "liveName") + "》已结束，请重新选择");
                }
                if (owns(call, user, live)) {
                    throw new ApiError(404, "《" + str(live, "liveName") + "》已购买，请重新选择");
                }
                fee += live.get("liveFee").getAsInt();
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("liveFee", fee);
            return result;
        });
        server.route("GET", "/v1/mall/MallLiveStream/detail/([^/]+)/([^/]*)", call -> {
            Store.User user = call.user();
            JsonObject live = find(lives(call), call.group(1));
            if (live == null) {
                throw new ApiError(404, "直播不存在");
            }
            return liveDetail(call, user, live, epoch, System.currentTimeMillis());
        });

        server.route("GET", "/v1/mall/MallRecordStream/recordPage", call -> {
            Store.User user = call.user();
            List<Object> rows = new ArrayList<>();
            for (JsonObject record : records(call)) {
                rows.add(recordItem(call, user, record, epoch, views));
            }
            return page(call, rows);
        });
        server.route("GET", "/v1/mall/MallRecordStream/recordPrice/([^/]+)", call -> {
            Store.User user = call.user();
            int fee = 0;
            for (String id : ids(call.group(1))) {
                JsonObject record = find(records(call), id);
                if (record == null) {
                    throw new ApiError(404, "所选回放不存在，请重新选择");
                }
                if (owns(call, user, record)) {
                    throw new ApiError(404, "《" + str(record, "recordName") + "》已购买，请重新选择");
                }
                fee += record.get("recordFee").getAsInt();
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("recordFee", fee);
            return result;
        });
        // One more view of a recording (the app sends it for free ones).
        server.route("PUT", "/v1/mall/MallRecordStream/recordSalesvolume/([^/]+)", call -> {
            call.user();
            JsonObject record = find(records(call), call.group(1));
            if (record == null) {
                throw new ApiError(404, "回放不存在");
            }
            views.merge(call.group(1), 1, Integer::sum);
            return record.get("salesVolume").getAsInt() + views.get(call.group(1));
        });
        // A recording's page (LiveRecordInfo): its play address only once it is free or bought.
        server.route("GET", "/v1/mall/MallRecordStream/detail/([^/]+)/([^/]*)", call -> {
            Store.User user = call.user();
            JsonObject record = find(records(call), call.group(1));
            if (record == null) {
                throw new ApiError(404, "回放不存在");
            }
            Map<String, Object> item = recordItem(call, user, record, epoch, views);
            item.put("liveTeacherName", str(record, "liveTeacherName"));
            item.put("liveTeacherDetail", str(record, "liveTeacherDetail"));
            item.put("recordDetail", str(record, "recordDetail"));
            item.put("infomation", str(record, "infomation"));
            return item;
        });
        // The chat of the live that a recording was made from (ChatMessage), as the IM kept it.
        server.route("GET", "/v1/mall/MallRecordStream/chatRecord/([^/]+)", call -> {
            call.user();
            JsonObject record = find(records(call), call.group(1));
            if (record == null) {
                throw new ApiError(404, "回放不存在");
            }
            List<Object> result = new ArrayList<>();
            for (JsonElement e : record.getAsJsonArray("chat")) {
                JsonObject line = e.getAsJsonObject();
                Map<String, Object> ext = new LinkedHashMap<>();
                ext.put("roleType", str(line, "roleType"));
                ext.put("nickName", str(line, "nickName"));
                ext.put("avatar", str(line, "avatar"));
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("msg", str(line, "msg"));
                Map<String, Object> payload = new LinkedHashMap<>();
                payload.put("ext", ext);
                payload.put("bodies", Collections.singletonList(body));
                Map<String, Object> chatRecor = new LinkedHashMap<>();
                chatRecor.put("payload", payload);
                Map<String, Object> message = new LinkedHashMap<>();
                message.put("chatRecor", chatRecor);
                result.add(message);
            }
            return result;
        });

        // Sign-up (SureOrderActivity, groupGoodsType LIVE or RECORD): an unpaid order (OrderInfo).
        server.route("POST", "/v1/mall/MallLiveOrder/live", call -> {
            Store.User user = call.user();
            String type = call.param("orderType");
            boolean isLive = "LIVE".equals(type);
            if (!isLive && !"RECORD".equals(type)) {
                throw new ApiError(400, "订单类型错误");
            }
            long now = System.currentTimeMillis();
            List<String> codes = new ArrayList<>();
            List<Map<String, Object>> introduce = new ArrayList<>();
            int fee = 0;
            for (String id : ids(call.param("productCode"))) {
                JsonObject goods = find(isLive ? lives(call) : records(call), id);
                if (goods == null) {
                    throw new ApiError(404, "商品不存在");
                }
                String name = str(goods, isLive ? "liveName" : "recordName");
                if (owns(call, user, goods)) {
                    throw new ApiError(400, "《" + name + "》已购买");
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("orderType", type);
                if (isLive) {
                    String status = status(goods, epoch, now);
                    if ("LIVE_OVER".equals(status) || "DISABLED".equals(status)) {
                        throw new ApiError(400, "《" + name + "》已结束");
                    }
                    if (surplus(call, goods) <= 0) {
                        throw new ApiError(400, "《" + name + "》名额已满");
                    }
                    int start = goods.get("startMinutes").getAsInt();
                    item.put("liveName", name);
                    item.put("startTime", time(epoch, start));
                    item.put("endTime", time(epoch, start + goods.get("minutes").getAsInt()));
                    item.put("overUrl", str(goods, "liveCoverUrl"));
                    item.put("orderFee", goods.get("liveFee").getAsInt());
                    fee += goods.get("liveFee").getAsInt();
                } else {
                    item.put("groupGoodsName", name);
                    item.put("groupGoodsIntroduce", "主讲：" + str(goods, "liveTeacherName"));
                    item.put("mediaUrl", str(goods, "recordCoverUrl"));
                    item.put("groupGoodsPrice", goods.get("recordFee").getAsInt());
                    item.put("orderFee", goods.get("recordFee").getAsInt());
                    fee += goods.get("recordFee").getAsInt();
                }
                codes.add(id);
                introduce.add(item);
            }
            if (codes.isEmpty()) {
                throw new ApiError(400, "请选择要购买的商品");
            }
            Mall.Order order = call.store.mall.newOrder(user.userId, codes, fee, type);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("orderNumber", order.orderNumber);
            result.put("createTime", order.createTime);
            result.put("orderFee", order.orderFee);
            result.put("orderIntroduce", introduce);
            return result;
        });
    }

    // ---- lives ----

    private static List<JsonObject> lives(Call call) {
        return list(call, "lives");
    }

    private static List<JsonObject> records(Call call) {
        return list(call, "records");
    }

    private static List<JsonObject> list(Call call, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : call.store.data.load("lives").getAsJsonObject().getAsJsonArray(key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (str(o, "sequenceNbr").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static String status(JsonObject live, long epoch, long now) {
        if (live.has("disabled") && live.get("disabled").getAsBoolean()) {
            return "DISABLED";
        }
        long start = epoch + live.get("startMinutes").getAsInt() * MINUTE;
        long end = start + live.get("minutes").getAsInt() * MINUTE;
        return now < start ? "NOT_STARTED" : now < end ? "LIVE_STREAMING" : "LIVE_OVER";
    }

    private static boolean owns(Call call, Store.User user, JsonObject goods) {
        return call.store.mall.owns(user.userId, str(goods, "sequenceNbr"));
    }

    /** Places left: the data's limit less those already signed up and those who paid here. */
    private static int surplus(Call call, JsonObject live) {
        int taken = live.get("buyNum").getAsInt() + call.store.mall.buyers(str(live, "sequenceNbr"));
        return Math.max(0, live.get("watchLimit").getAsInt() - taken);
    }

    /** A row of the live list (LiveItem). */
    private static Map<String, Object> liveItem(Call call, Store.User user, JsonObject live, long epoch, long now) {
        String seq = str(live, "sequenceNbr");
        int start = live.get("startMinutes").getAsInt();
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("sequenceNbr", seq);
        item.put("liveName", str(live, "liveName"));
        item.put("liveStreamId", str(live, "liveStreamId"));
        item.put("liveTeacherName", str(live, "liveTeacherName"));
        item.put("liveCoverUrl", str(live, "liveCoverUrl"));
        item.put("liveStatus", status(live, epoch, now));
        item.put("applyStartTime", time(epoch, start));
        item.put("applyEndTime", time(epoch, start + live.get("minutes").getAsInt()));
        item.put("liveFee", live.get("liveFee").getAsInt());
        item.put("buyNum", live.get("buyNum").getAsInt() + call.store.mall.buyers(seq));
        item.put("learnNum", live.get("learnNum").getAsInt());
        item.put("watchLimit", live.get("watchLimit").getAsInt());
        item.put("surplusNum", surplus(call, live));
        item.put("payStatus", owns(call, user, live) ? 0 : 1);
        item.put("imChatId", str(live, "imChatId"));
        item.put("agencyCode", agency(call));
        item.put("livePullResolution", "1280*720");
        return item;
    }

    /** A live's detail: the fields of both LiveInfo and LiveDetail. */
    private static Map<String, Object> liveDetail(Call call, Store.User user, JsonObject live, long epoch, long now) {
        Map<String, Object> item = liveItem(call, user, live, epoch, now);
        int start = live.get("startMinutes").getAsInt();
        long startAt = epoch + start * MINUTE;
        boolean open = owns(call, user, live) || live.get("liveFee").getAsInt() == 0;
        item.put("liveStartTime", time(epoch, start));
        item.put("liveEndTime", time(epoch, start + live.get("minutes").getAsInt()));
        item.put("countDown", Math.max(0, startAt - now));
        item.put("liveDetail", str(live, "liveDetail"));
        item.put("liveTeacherDetail", str(live, "liveTeacherDetail"));
        item.put("liveRule", str(live, "liveRule"));
        item.put("watchLimit", String.valueOf(live.get("watchLimit").getAsInt()));
        item.put("watchNum", live.get("learnNum").getAsInt());
        item.put("examCode", call.param("examCode"));
        item.put("recStatus", "DISABLED".equals(item.get("liveStatus")) ? "INACTIVE" : "ACTIVE");
        // Where to watch and the chat account: only for a free live or one the user bought.
        item.put("livePlayUrl", open ? str(live, "livePlayUrl") : "");
        item.put("liveStreamUrl", open ? str(live, "livePlayUrl") : "");
        item.put("imUserId", open ? "u" + user.userId : "");
        item.put("imUserPass", open ? md5("im:" + user.userId + ":" + str(live, "imChatId")) : "");
        item.put("livePullResolutionW", "1280");
        item.put("livePullResolutionH", "720");
        return item;
    }

    /** A row of the recordings list (LiveRecord). */
    private static Map<String, Object> recordItem(Call call, Store.User user, JsonObject record, long epoch, Map<String, Integer> views) {
        String seq = str(record, "sequenceNbr");
        int start = record.get("startMinutes").getAsInt();
        boolean bought = owns(call, user, record);
        boolean open = bought || record.get("recordFee").getAsInt() == 0;
        Integer viewed = views.get(seq);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("sequenceNbr", seq);
        item.put("liveStreamId", str(record, "liveStreamId"));
        item.put("recordName", str(record, "recordName"));
        item.put("recordCoverUrl", str(record, "recordCoverUrl"));
        item.put("applyStartTime", time(epoch, start));
        item.put("applyEndTime", time(epoch, start + record.get("minutes").getAsInt()));
        item.put("recordFee", record.get("recordFee").getAsInt());
        // null, not "": HotRecordedViewModel strips every "" from the records text before parsing
        item.put("recordPlayUrl", open ? str(record, "recordPlayUrl") : null);
        item.put("salesVolume", record.get("salesVolume").getAsInt() + (viewed == null ? 0 : viewed));
        item.put("buyNum", record.get("buyNum").getAsInt() + call.store.mall.buyers(seq));
        item.put("watchLimit", record.get("watchLimit").getAsInt());
        item.put("payStatus", bought ? 0 : 1);
        return item;
    }

    // ---- helpers ----

    /** One page ("current" counted from 0) in the shape the lists read: {"records": [...], ...}. */
    static Map<String, Object> page(Call call, List<?> rows) {
        int current = intParam(call, "current", 0);
        int size = Math.max(1, intParam(call, "size", 10));
        int from = Math.min(rows.size(), current * size);
        int to = Math.min(rows.size(), from + size);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("records", new ArrayList<>(rows.subList(from, to)));
        result.put("total", rows.size());
        result.put("size", size);
        result.put("current", current);
        result.put("pages", (rows.size() + size - 1) / size);
        return result;
    }

    static int intParam(Call call, String name, int fallback) {
        String v = call.param(name);
        try {
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The ids in a comma-joined list, empty parts (a trailing comma) left out. */
    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        if (joined != null) {
            for (String id : joined.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    private static String agency(Call call) {
        String agency = call.param("agencyCode");
        return agency == null ? "" : agency;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String time(long epoch, int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(epoch + minutes * MINUTE));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

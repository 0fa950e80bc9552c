/*
 * Part of the stand-in API server (see StubServer): the mall paths that the study tab, the course
 * screen (catalogue, detail, player, download), the cart, the order and payment screens, my courses
 * and my orders call; the one-device token check before playing; and the media, cover images and H5
 * pages (course description, service page) that those screens load from the server.
 * Goods come from data/goods.json; orders and purchases live in Mall (Store.mall). Every order is
 * answered unpaid until a test calls Mall.markPaid.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

final class StudyApi {

    private static final String HTML = "text/html;charset=utf-8";

    private StudyApi() {
    }

    static void register(final StubServer server) {
        // The study tab's "热门课程": the exam's goods, payStatus 1 = still to buy.
        server.route("GET", "/v1/mall/MallGroupGoods/groupCoods/?", call -> {
            Store.User user = call.user();
            List<Object> list = new ArrayList<>();
            for (JsonObject g : goodsOfExam(call)) {
                list.add(goodsJson(server, call, user, g));
            }
            return list;
        });
        // The study tab's "我的课程": goods the user paid for, and free goods the user opened.
        server.route("GET", "/v1/mall/MallGroupGoods/mygroupgoods/?", call -> {
            Store.User user = call.user();
            List<Object> list = new ArrayList<>();
            for (JsonObject g : goodsOfExam(call)) {
                String code = str(g, "groupGoodsCode");
                if (owned(call.store, user, g) || (price(g) == 0 && call.store.mall.studied(user.userId, code))) {
                    list.add(goodsJson(server, call, user, g));
                }
            }
            return list;
        });
        // Opening free goods counts the user as a learner.
        server.route("PUT", "/v1/mall/MallGroupGoods/studyNum/([^/]+)", call -> {
            Store.User user = call.user();
            JsonObject g = goodsBySeq(call, call.group(1));
            if (g == null) {
                throw new ApiError(404, "商品不存在");
            }
            if (price(g) != 0) {
                throw new ApiError(400, "该商品不是免费商品");
            }
            call.store.mall.study(user.userId, str(g, "groupGoodsCode"));
            return "SUCCESS";
        });
        server.route("GET", "/v1/mall/MallGroupGoods/detail/?", call -> {
            Store.User user = call.user();
            JsonObject g = goodsByCode(call, call.param("groupGoodsCode"));
            if (g == null) {
                throw new ApiError(404, "商品不存在或已下架");
            }
            return goodsJson(server, call, user, g);
        });
        // The catalogue: trial and free sections (and all sections of bought goods) carry their
        // media address, encoded as DataDecoder reads it; the others are locked (courseAuth "1").
        server.route("GET", "/v1/mall/MallMediaInfo/mediaMovieList/?", call -> {
            Store.User user = call.user();
            JsonObject g = goodsByCode(call, call.param("productCode"));
            if (g == null) {
                throw new ApiError(404, "课程不存在");
            }
            return chapterInfo(server, call, user, g);
        });
        // The catalogue of a bought course, opened from my courses with its order number.
        server.route("GET", "/v1/mall/MallMediaInfo/getTheMediaMovieOfTheProduct/paymentmovie/?", call -> {
            Store.User user = call.user();
            JsonObject g = goodsByCode(call, call.param("productCode"));
            Mall.Order order = call.store.mall.order(call.param("orderNumber"));
            if (g == null || order == null || !order.paid || !order.userId.equals(user.userId)
                    || !order.goodsCodes.contains(str(g, "groupGoodsCode"))) {
                throw new ApiError(404, "未找到已支付的订单");
            }
            return chapterInfo(server, call, user, g);
        });
        // The one-device check before playing: the double upper-case MD5 of the user's current
        // token. A token replaced by a later login gets the current one's, which the app rejects.
        server.route("GET", "/v1/publicuser/userinfo/token", call -> {
            String token = call.token;
            Store.User user = call.store.userByToken(token);
            if (user == null) {
                user = call.store.userByRetiredToken(token);
                if (user == null) {
                    throw new ApiError(401, "无效的token");
                }
                token = call.store.currentToken(user);
            }
            return md5Upper(md5Upper(token));
        });
        // The cart's combined price of the ticked goods.
        server.route("GET", "/v1/mall/CombinedPrice/packagePrice/?", call -> {
            Store.User user = call.user();
            List<JsonObject> goods = cartGoods(call, user, call.param("productCode"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("productCode", String.join(",", codes(goods)));
            result.put("groupPrice", sum(goods, "groupGoodsPrice"));
            result.put("originalPrice", sum(goods, "originalPrice"));
            return result;
        });
        // Places an unpaid order for the ticked goods at their combined price.
        server.route("GET", "/v1/mall/payment/groupOrder/?", call -> {
            Store.User user = call.user();
            List<JsonObject> goods = cartGoods(call, user, call.param("productCode"));
            Mall.Order order = call.store.mall.newOrder(user.userId, codes(goods), sum(goods, "groupGoodsPrice"),
                    call.param("groupType"));
            return orderInfo(server, call, order);
        });
        server.route("GET", "/v1/mall/payment/getWeiXinPayInfo/?", call -> {
            Mall.Order order = payableOrder(call, 1);
            JsonObject pay = payment(call);
            Map<String, String> req = new TreeMap<>();
            req.put("partnerid", str(pay, "wxPartnerId"));
            // WeChat's APP payment takes a prepayid that WeChat's own unified-order call issued.
            // This one is built from the order number instead, so WeChat itself would refuse to
            // pay with it.
            req.put("prepayid", "wx" + order.orderNumber);
            req.put("package", "Sign=WXPay");
            req.put("noncestr", md5Upper(order.orderNumber + ":nonce").substring(0, 16));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.put("sign", sign(req, str(pay, "signKey")));
            return req;
        });
        server.route("GET", "/v1/mall/payment/getPayInfo/?", call -> {
            Mall.Order order = payableOrder(call, 2);
            JsonObject pay = payment(call);
            Map<String, String> req = new TreeMap<>();
            req.put("app_id", str(pay, "alipayAppId"));
            req.put("method", "alipay.trade.app.pay");
            req.put("charset", "utf-8");
            req.put("sign_type", "RSA2");
            req.put("version", "1.0");
            req.put("biz_content", "{\"out_trade_no\":\"" + order.orderNumber + "\",\"total_amount\":\""
                    + String.format(java.util.Locale.US, "%.2f", order.orderFee / 100.0) + "\",\"subject\":\"课程订单\"}");
            // For Alipay, sign_type RSA2 means an RSA signature over SHA-256 made with the
            // merchant's private key. This stub instead signs with the upper-case MD5 of the
            // sorted parameters followed by the payment's signKey, as the WeChat route does, so
            // Alipay would reject the resulting payInfo.
            String sign = sign(req, str(pay, "signKey"));
            StringBuilder info = new StringBuilder();
            for (Map.Entry<String, String> e : req.entrySet()) {
                info.append(e.getKey()).append('=').append(urlEncode(e.getValue())).append('&');
            }
            info.append("sign=").append(sign);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("payInfo", info.toString());
            return result;
        });
        // Status 1 only for an order that a test marked paid (Mall.markPaid).
        server.route("GET", "/v1/mall/payment/getPayInfostatus/?", call -> {
            Mall.Order order = ownOrder(call, call.param("orderNo"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("orderNumber", order.orderNumber);
            result.put("status", order.paid ? 1 : 0);
            return result;
        });
        // My courses: each course of the user's paid (status 1) or unpaid (status 0) orders.
        server.route("GET", "/v1/mall/ProductCustomer/userPayedProducts/?", call -> {
            Store.User user = call.user();
            boolean paid = !"0".equals(call.param("status"));
            List<Object> list = new ArrayList<>();
            for (Mall.Order order : call.store.mall.orders(user.userId)) {
                if (order.paid != paid) {
                    continue;
                }
                for (String code : order.goodsCodes) {
                    JsonObject g = goodsByCode(call, code);
                    if (g == null || !"COURSE".equals(str(g, "groupGoodsType"))) {
                        continue;
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("productCode", code);
                    item.put("productName", str(g, "groupGoodsName"));
                    item.put("productExam", str(g, "examCode"));
                    item.put("introduce", str(g, "groupGoodsIntroduce"));
                    item.put("mediaUrl", mediaBase(server) + str(g, "cover"));
                    item.put("teacher", str(g, "teacher"));
                    item.put("orderNumber", order.orderNumber);
                    item.put("sourceDataBase", sourceDataBase(call));
                    list.add(item);
                }
            }
            return list;
        });
        // My orders: all of the user's orders, newest first.
        server.route("GET", "/v1/mall/ProductCustomer/orderForGoods/?", call -> {
            Store.User user = call.user();
            List<Object> list = new ArrayList<>();
            for (Mall.Order order : call.store.mall.orders(user.userId)) {
                Map<String, Object> item = orderInfo(server, call, order);
                item.put("groupType", order.groupType);
                item.put("payType", order.payType);
                item.put("payStatus", order.paid ? 1 : 0);
                item.put("orderStatus", order.paid ? "已支付" : "待支付");
                list.add(item);
            }
            return list;
        });

        // Media files and cover images (a video's first frame when asked with "?vframe/...").
        server.route("GET", "/media/([^/]+)", call -> {
            String name = call.group(1);
            if (!mediaNames(call.store).contains(name)) {
                return new StubServer.Raw(404, "text/plain;charset=utf-8", ("no such media: " + name).getBytes(StandardCharsets.UTF_8));
            }
            boolean frame = false;
            for (String key : call.query.keySet()) {
                frame |= key.startsWith("vframe");
            }
            return name.endsWith(".png") || frame ? new StubServer.Raw(200, "image/png", png(name))
                    : new StubServer.Raw(200, "video/mp4", mp4(name));
        });
        // H5 page of the course detail tab (AppUrls.goodRadioViewUrl).
        server.route("GET", "/goodredioview/?", call -> {
            JsonObject g = goodsByCode(call, call.param("groupGoodsCode"));
            if (g == null) {
                return new StubServer.Raw(404, HTML, page("课程详情", "<p>课程不存在</p>"));
            }
            return new StubServer.Raw(200, HTML, page(str(g, "groupGoodsName"),
                    "<h3>" + html(str(g, "groupGoodsName")) + "</h3><p>" + html(str(g, "infomation")) + "</p>"));
        });
        // H5 page that a service item opens in CommonWebView (AppUrls.servicesSharingUrl).
        server.route("GET", "/servicesSharing/?", call -> {
            JsonObject g = goodsByCode(call, call.param("serverCode"));
            Store.User user = call.store.userByToken(call.param("token"));
            if (g == null || !"SERVER".equals(str(g, "groupGoodsType"))) {
                return new StubServer.Raw(404, HTML, page("服务详情", "<p>服务不存在</p>"));
            }
            boolean owned = user != null && owned(call.store, user, g);
            return new StubServer.Raw(200, HTML, page(str(g, "groupGoodsName"),
                    "<h3>" + html(str(g, "groupGoodsName")) + "</h3><p>" + html(str(g, "groupGoodsIntroduce")) + "</p><p>"
                            + html(str(g, "infomation")) + "</p><p>" + (owned ? "已购买" : "未购买") + "</p>"));
        });
    }

    // ---- goods ----

    private static JsonObject goodsData(Store store) {
        return store.data.load("goods").getAsJsonObject();
    }

    private static List<JsonObject> allGoods(Store store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : goodsData(store).getAsJsonArray("goods")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** Goods of the exam the request names, else of the agency's default exam (system appTree). */
    private static List<JsonObject> goodsOfExam(Call call) {
        String exam = call.param("examCode");
        if (exam == null || exam.isEmpty()) {
            exam = str(call.store.data.load("system").getAsJsonObject().getAsJsonObject("appTree"), "examCode");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : allGoods(call.store)) {
            if (exam.equals(str(g, "examCode"))) {
                list.add(g);
            }
        }
        return list;
    }

    private static JsonObject goodsByCode(Call call, String code) {
        return goodsByCode(call.store, code);
    }

    private static JsonObject goodsByCode(Store store, String code) {
        for (JsonObject g : allGoods(store)) {
            if (str(g, "groupGoodsCode").equals(code)) {
                return g;
            }
        }
        return null;
    }

    private static JsonObject goodsBySeq(Call call, String seq) {
        for (JsonObject g : allGoods(call.store)) {
            if (str(g, "sequenceNbr").equals(seq)) {
                return g;
            }
        }
        return null;
    }

    private static String sourceDataBase(Call call) {
        return str(goodsData(call.store), "sourceDataBase");
    }

    private static JsonObject payment(Call call) {
        return goodsData(call.store).getAsJsonObject("payment");
    }

    private static int price(JsonObject g) {
        return g.get("groupGoodsPrice").getAsInt();
    }

    /** Free goods are open to all; priced goods to those who paid for them. */
    private static boolean open(Call call, Store.User user, JsonObject g) {
        return price(g) == 0 || owned(call.store, user, g);
    }

    /** Paid for through an order, or for a VIP pack also as PaperApi counts it (User.vipPaid). */
    private static boolean owned(Store store, Store.User user, JsonObject g) {
        String code = str(g, "groupGoodsCode");
        return store.mall.owns(user.userId, code) || ("VIP".equals(str(g, "groupGoodsType")) && user.vipPaid.contains(code));
    }

    /** Whether the code names VIP goods (their purchase unlocks the pack's papers, see Mall.markPaid). */
    static boolean isVip(Store store, String code) {
        JsonObject g = goodsByCode(store, code);
        return g != null && "VIP".equals(str(g, "groupGoodsType"));
    }

    /** The GroupGoods bean: payStatus 1 = priced and not bought yet, 0 = free or bought. */
    private static Map<String, Object> goodsJson(StubServer server, Call call, Store.User user, JsonObject g) {
        String code = str(g, "groupGoodsCode");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("agencyCode", call.param("agencyCode"));
        m.put("examCode", str(g, "examCode"));
        m.put("groupGoodsCode", code);
        m.put("groupGoodsName", str(g, "groupGoodsName"));
        m.put("groupGoodsPrice", price(g));
        m.put("infoId", str(g, "sequenceNbr"));
        m.put("groupGoodsIntroduce", str(g, "groupGoodsIntroduce"));
        m.put("buyNum", g.get("buyNum").getAsInt() + call.store.mall.studyNum(code) + call.store.mall.buyers(code));
        m.put("payStatus", open(call, user, g) ? 0 : 1);
        m.put("teacher", str(g, "teacher"));
        m.put("infomation", str(g, "infomation"));
        m.put("sequenceNbr", str(g, "sequenceNbr"));
        m.put("groupGoodsType", str(g, "groupGoodsType"));
        m.put("mediaUrl", mediaBase(server) + str(g, "cover"));
        m.put("sourceDataBase", sourceDataBase(call));
        m.put("originalPrice", g.get("originalPrice").getAsInt());
        return m;
    }

    /** The ChapterInfo bean: the sections of all chapters in order, under the media prefix. */
    private static Map<String, Object> chapterInfo(StubServer server, Call call, Store.User user, JsonObject g) {
        boolean open = open(call, user, g);
        List<Object> sections = new ArrayList<>();
        for (JsonElement c : g.getAsJsonArray("chapters")) {
            JsonObject chapter = c.getAsJsonObject();
            for (JsonElement s : chapter.getAsJsonArray("sections")) {
                JsonObject section = s.getAsJsonObject();
                boolean trySee = section.has("trySee") && section.get("trySee").getAsBoolean();
                boolean auth = open || trySee;
                String seq = str(section, "sequenceNbr");
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("sequenceNbr", seq);
                item.put("sectionName", str(chapter, "chapterName") + " " + str(section, "sectionName"));
                String key = "";
                String encoded = "";
                if (auth) {
                    for (int i = 0; encoded.isEmpty() || encoded.contains("/"); i++) {
                        // The app names the downloaded file after this text, so it holds no '/'.
                        key = md5Upper(seq + ":" + i).substring(0, 6).toLowerCase();
                        encoded = encodeMedia(str(section, "media"), key);
                    }
                }
                item.put("mediaUrl", encoded);
                item.put("randomStr", key);
                item.put("courseAuth", auth ? "0" : "1");
                item.put("status", "0");
                item.put("trySee", trySee);
                sections.add(item);
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("url", mediaBase(server));
        info.put("payStatus", open ? "0" : "1");
        info.put("chapterlist", sections);
        return info;
    }

    /**
     * The media address in the form DataDecoder.decodeVerified reads: the key's bytes interleaved
     * with the first bytes of the address, the rest of the address after them, all reversed, Base64.
     */
    static String encodeMedia(String plain, String key) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        byte[] c = plain.getBytes(StandardCharsets.UTF_8);
        if (c.length < k.length) {
            throw new IllegalArgumentException("media name shorter than its key: " + plain);
        }
        byte[] out = new byte[k.length + c.length];
        for (int i = 0; i < k.length; i++) {
            out[2 * i] = k[i];
            out[2 * i + 1] = c[i];
        }
        for (int j = k.length; j < c.length; j++) {
            out[k.length + j] = c[j];
        }
        for (int i = 0, j = out.length - 1; i < j; i++, j--) {
            byte t = out[i];
            out[i] = out[j];
            out[j] = t;
        }
        return Base64.getEncoder().encodeToString(out);
    }

    private static String mediaBase(StubServer server) {
        return server.baseUrl() + "media/";
    }

    private static List<String> mediaNames(Store store) {
        List<String> names = new ArrayList<>();
        for (JsonObject g : allGoods(store)) {
            names.add(str(g, "cover"));
            for (JsonElement c : g.getAsJsonArray("chapters")) {
                for (JsonElement s : c.getAsJsonObject().getAsJsonArray("sections")) {
                    names.add(str(s.getAsJsonObject(), "media"));
                }
            }
        }
        return names;
    }

    // ---- cart, orders, payment ----

    /** The goods of a comma list of codes: each must exist, cost something and not be owned yet. */
    private static List<JsonObject> cartGoods(Call call, Store.User user, String codes) throws ApiError {
        List<JsonObject> list = new ArrayList<>();
        for (String code : (codes == null ? "" : codes).split(",")) {
            code = code.trim();
            if (code.isEmpty()) {
                continue;
            }
            JsonObject g = goodsByCode(call, code);
            if (g == null) {
                throw new ApiError(404, "商品不存在或已下架");
            }
            if (price(g) == 0) {
                throw new ApiError(400, "免费商品无需购买");
            }
            if (owned(call.store, user, g)) {
                throw new ApiError(400, "您已购买过" + str(g, "groupGoodsName"));
            }
            if (!list.contains(g)) {
                list.add(g);
            }
        }
        if (list.isEmpty()) {
            throw new ApiError(400, "请选择商品");
        }
        return list;
    }

    private static List<String> codes(List<JsonObject> goods) {
        List<String> codes = new ArrayList<>();
        for (JsonObject g : goods) {
            codes.add(str(g, "groupGoodsCode"));
        }
        return codes;
    }

    private static int sum(List<JsonObject> goods, String field) {
        int sum = 0;
        for (JsonObject g : goods) {
            sum += g.get(field).getAsInt();
        }
        return sum;
    }

    /** The OrderInfo bean (amounts in cents). */
    private static Map<String, Object> orderInfo(StubServer server, Call call, Mall.Order order) {
        List<Object> items = new ArrayList<>();
        for (String code : order.goodsCodes) {
            JsonObject g = goodsByCode(call, code);
            if (g == null) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("orderType", str(g, "groupGoodsType"));
            item.put("groupGoodsName", str(g, "groupGoodsName"));
            item.put("groupGoodsIntroduce", str(g, "groupGoodsIntroduce"));
            item.put("mediaUrl", mediaBase(server) + str(g, "cover"));
            item.put("orderFee", price(g));
            item.put("groupGoodsPrice", price(g));
            items.add(item);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("orderNumber", order.orderNumber);
        info.put("createTime", order.createTime);
        info.put("orderFee", order.orderFee);
        info.put("orderIntroduce", items);
        return info;
    }

    private static Mall.Order ownOrder(Call call, String orderNo) throws ApiError {
        Store.User user = call.user();
        Mall.Order order = call.store.mall.order(orderNo);
        if (order == null || !order.userId.equals(user.userId)) {
            throw new ApiError(404, "订单不存在");
        }
        return order;
    }

    /** The user's unpaid order named by orderNo, at the fee it was placed with; keeps the pay type. */
    private static Mall.Order payableOrder(Call call, int payType) throws ApiError {
        Mall.Order order = ownOrder(call, call.param("orderNo"));
        if (order.paid) {
            throw new ApiError(400, "订单已支付");
        }
        if (!String.valueOf(order.orderFee).equals(call.param("orderFee"))) {
            throw new ApiError(400, "订单金额有误");
        }
        call.store.mall.setPayType(order, payType);
        return order;
    }

    private static String sign(Map<String, String> params, String key) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return md5Upper(s.append("key=").append(key).toString());
    }

    // ---- helpers ----

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String md5Upper(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02X", x & 0xFF));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title)
                + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A small picture, its colour taken from the name. */
    private static byte[] png(String name) {
        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(name.hashCode() | 0x404040).getRGB();
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A few bytes standing for the video: an MP4 file-type box, then the name. */
    private static byte[] mp4(String name) {
        byte[] head = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        byte[] tail = name.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[head.length + tail.length];
        System.arraycopy(head, 0, out, 0, head.length);
        System.arraycopy(tail, 0, out, head.length, tail.length);
        return out;
    }
}

/*
 * Part of the stand-in API server (see StubServer): what earlier calls stored. Accounts, their
 * tokens, the SMS codes made for them, and the server-side switches; each user's own data is kept
 * on its User. All access is serialized by StubServer.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Store {

    public static class User {
        public String userId;
        public String mobile;
        public String password;
        public String nickName;
        public String avatar = "";
        public String gender = "";
        public boolean tourist;
        public String deviceCode;
        public int credits;
        public final Map<String, Integer> taps = new LinkedHashMap<>();
        // 题库 (QuestionApi): last judged status per question (0 right, 1 wrong), the questions ever
        // answered wrong (错题本), and the collected questions.
        public final Map<String, Integer> itemAnswers = new LinkedHashMap<>();
        public final java.util.Set<String> itemWrong = new java.util.LinkedHashSet<>();
        public final java.util.Set<String> itemCollected = new java.util.LinkedHashSet<>();
        // 试卷 (PaperApi): collected papers, the current attempt's status per question of each paper,
        // and the VIP packs paid for (only a test's own markVipPaid call adds one).
        public final java.util.Set<String> paperCollected = new java.util.LinkedHashSet<>();
        public final Map<String, Map<String, String>> paperAnswers = new LinkedHashMap<>();
        public final java.util.Set<String> vipPaid = new java.util.LinkedHashSet<>();
        // 我的 (MineApi): addresses by sequenceNbr (deleted ones kept as INACTIVE), what the user
        // typed as feedback, the credits earned (one record per addScore), messages a test pushed,
        // and the location reports.
        public final Map<String, Map<String, String>> addresses = new LinkedHashMap<>();
        public final java.util.List<String> feedback = new java.util.ArrayList<>();
        public final java.util.List<Map<String, Object>> creditLog = new java.util.ArrayList<>();
        public final java.util.List<Map<String, String>> messages = new java.util.ArrayList<>();
        public final java.util.List<Map<String, String>> points = new java.util.ArrayList<>();
        // 发现 (NewsApi): the news collected (newsId -> collectNewsType) and the counselling forms
        // sent (学历咨询 / 资质咨询, as typed).
        public final Map<String, String> newsCollected = new LinkedHashMap<>();
        public final java.util.List<Map<String, String>> counselings = new java.util.ArrayList<>();
    }

    public final Data data;
    /** 我的 (MineApi): files uploaded to the Qiniu-like upload host, by key; the upload tokens given out. */
    public final Map<String, MineApi.Upload> uploads = new LinkedHashMap<>();
    public final Map<String, String> upTokens = new HashMap<>();
    /** Test hooks (SystemApi.offerUpdate / offerStartupPage): what the server offers instead of data/system.json. */
    public JsonObject updateOffer;
    public JsonObject startupOffer;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** Tokens that a later login replaced, by user id (the one-device check, StudyApi). */
    private final Map<String, String> retiredTokens = new HashMap<>();
    /** 课程商城 (StudyApi): orders and purchases; Mall.markPaid is the tests' hook to pay an order. */
    public final Mall mall = new Mall(this);
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> switches = new LinkedHashMap<>();
    private int nextId = 1001;
    /** The agency's functions that a test opened or closed (functionName to authStatus), over the data file's. */
    public final Map<String, String> functionStatus = new java.util.concurrent.ConcurrentHashMap<>();
    /** 题库: per question code, {times judged, times judged right} over all users. */
    public final Map<String, int[]> itemStats = new HashMap<>();

    Store(Data data) {
        this.data = data;
        JsonObject system = data.load("system").getAsJsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> e : system.getAsJsonObject("switches").entrySet()) {
            switches.put(e.getKey(), e.getValue().getAsString());
        }
    }

    public synchronized User newUser(String mobile, String password) {
        User user = new User();
        user.userId = String.valueOf(nextId++);
        user.mobile = mobile;
        user.password = password;
        user.nickName = mobile == null ? "游客" + user.userId : "用户" + mobile.substring(mobile.length() - 4);
        usersById.put(user.userId, user);
        return user;
    }

    public synchronized User userByMobile(String mobile) {
        for (User user : usersById.values()) {
            if (!user.tourist && mobile != null && mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User touristByDevice(String deviceCode) {
        for (User user : usersById.values()) {
            if (user.tourist && deviceCode != null && deviceCode.equals(user.deviceCode)) {
                return user;
            }
        }
        return null;
    }

    /** Every account, in the order made (credit ranks). */
    public synchronized java.util.List<User> users() {
        return new java.util.ArrayList<>(usersById.values());
    }

    /** The user whose token this was before a later login replaced it; null otherwise. */
    public synchronized User userByRetiredToken(String token) {
        String id = token == null ? null : retiredTokens.get(token);
        return id == null ? null : usersById.get(id);
    }

    /** The user's current token; null when the user has none. */
    public synchronized String currentToken(User user) {
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(user.userId)) {
                return e.getKey();
            }
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : usersById.get(id);
    }

    /** A fresh token for the user; the user's earlier tokens stop working (one device at a time). */
    public synchronized String login(User user) {
        tokens.forEach((t, id) -> {
            if (id.equals(user.userId)) {
                retiredTokens.put(t, id);
            }
        });
        tokens.values().removeIf(id -> id.equals(user.userId));
        String token = new java.math.BigInteger(130, random).toString(32);
        tokens.put(token, user.userId);
        return token;
    }

    /** Makes and keeps a four-digit code for this purpose (REGISTER, LOGIN_VERIFYCODE, ...) and phone. */
    public synchronized String newCode(String purpose, String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(purpose + ":" + phone, code);
        return code;
    }

    /** The code last made for this purpose and phone, as the SMS would carry it; null if none. */
    public synchronized String code(String purpose, String phone) {
        return codes.get(purpose + ":" + phone);
    }

    public synchronized boolean checkCode(String purpose, String phone, String code) {
        return code != null && code.equals(codes.get(purpose + ":" + phone));
    }

    public synchronized void useCode(String purpose, String phone) {
        codes.remove(purpose + ":" + phone);
    }

    public synchronized Map<String, String> switches() {
        return new LinkedHashMap<>(switches);
    }

    public synchronized void setSwitch(String key, String value) {
        switches.put(key, value);
    }

    /**
     * Test hook: marks the VIP pack (groupGoodsCode) as paid for the user, as a confirmed purchase
     * would; nothing over HTTP calls this. Returns false when there is no such user.
     */
    public synchronized boolean markVipPaid(String userId, String groupGoodsCode) {
        User user = usersById.get(userId);
        if (user == null) {
            return false;
        }
        user.vipPaid.add(groupGoodsCode);
        return true;
    }
}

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
    }

    public final Data data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> switches = new LinkedHashMap<>();
    private int nextId = 1001;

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

    public synchronized User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : usersById.get(id);
    }

    /** A fresh token for the user; the user's earlier tokens stop working (one device at a time). */
    public synchronized String login(User user) {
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
}

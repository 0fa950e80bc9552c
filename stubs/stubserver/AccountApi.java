/*
 * Part of the stand-in API server (see StubServer): the account paths that the app's login,
 * register, password and profile screens call.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

final class AccountApi {

    private static final String PURPOSES = "(REGISTER|LOGIN_VERIFYCODE|MODIRY_PASS)";

    private AccountApi() {
    }

    static void register(StubServer server) {
        // Sends a code by "SMS": the server keeps it (Store.code) where a test can read it.
        server.route(null, "/v1/publicuser/userinfo/" + PURPOSES + "/verify/(\\d+)", call -> {
            String purpose = call.group(1);
            String phone = call.group(2);
            boolean known = call.store.userByMobile(phone) != null;
            if (purpose.equals("REGISTER") && known) {
                throw new ApiError(400, "该手机号已注册");
            }
            if (!purpose.equals("REGISTER") && !known) {
                throw new ApiError(400, "该手机号未注册");
            }
            call.store.newCode(purpose, phone);
            return "SUCCESS";
        });
        server.route("GET", "/v1/publicuser/userinfo/" + PURPOSES + "/verify/(\\d+)/([^/]*)/verification", call -> {
            if (!call.store.checkCode(call.group(1), call.group(2), call.group(3))) {
                throw new ApiError(400, "验证码错误");
            }
            return "SUCCESS";
        });
        // Register: the code sent for REGISTER must come back with the new account's password.
        server.route(null, "/v1/publicuser/userinfo", call -> {
            String mobile = call.param("mobile");
            if (!call.store.checkCode("REGISTER", mobile, call.param("smsVerifyCode"))) {
                throw new ApiError(400, "验证码错误");
            }
            if (call.store.userByMobile(mobile) != null) {
                throw new ApiError(400, "该手机号已注册");
            }
            call.store.useCode("REGISTER", mobile);
            Store.User user = call.store.newUser(mobile, call.param("password"));
            return loginResult(call, user);
        });
        server.route("PUT", "/v1/publicuser/userinfo/public/idpassword/[^/]+", call -> {
            Store.User user = call.store.userByMobile(call.param("loginId"));
            if (user == null || user.password == null || !user.password.equals(call.param("password"))) {
                throw new ApiError(400, "账号或密码错误");
            }
            return loginResult(call, user);
        });
        server.route("POST", "/v1/publicuser/userinfo/public/sms", call -> {
            String phone = call.param("loginId");
            if (!call.store.checkCode("LOGIN_VERIFYCODE", phone, call.param("identifyingCode"))) {
                throw new ApiError(400, "验证码错误");
            }
            Store.User user = call.store.userByMobile(phone);
            if (user == null) {
                throw new ApiError(400, "该手机号未注册");
            }
            call.store.useCode("LOGIN_VERIFYCODE", phone);
            return loginResult(call, user);
        });
        // A tourist is one account per device code.
        server.route(null, "/v1/publicuser/tourist/user", call -> {
            String device = call.param("sourceDeviceCode");
            Store.User user = call.store.touristByDevice(device);
            if (user == null) {
                user = call.store.newUser(null, null);
                user.tourist = true;
                user.deviceCode = device;
            }
            Map<String, Object> result = loginResult(call, user);
            result.put("touristUser", "true");
            result.put("touristId", "U" + user.userId);
            result.put("touristUserMsg", "您当前为游客身份，部分功能需登录后使用");
            return result;
        });
        server.route("PUT", "/v1/publicuser/userinfo/me/password/forgotten", call -> {
            String mobile = call.param("mobile");
            Store.User user = call.store.userByMobile(mobile);
            if (user == null) {
                throw new ApiError(400, "该手机号未注册");
            }
            if (!call.store.checkCode("MODIRY_PASS", mobile, call.param("smsVerifyCode"))) {
                throw new ApiError(400, "验证码错误");
            }
            call.store.useCode("MODIRY_PASS", mobile);
            user.password = call.param("password");
            return "SUCCESS";
        });
        server.route("GET", "/v1/publicuser/userinfo/me", call -> userInfo(call.user()));
        // Profile edits (UserInfoActivity, UserEditNameActivity): only the fields sent are changed.
        server.route("PUT", "/v1/publicuser/userinfo/me", call -> {
            Store.User user = call.user();
            String nickName = call.param("nickName");
            String gender = call.param("gender");
            if (nickName != null && nickName.trim().isEmpty()) {
                throw new ApiError(400, "昵称不能为空");
            }
            if (gender != null && !gender.equals("男") && !gender.equals("女")) {
                throw new ApiError(400, "性别只能是男或女");
            }
            if (nickName != null) {
                user.nickName = nickName;
            }
            if (gender != null) {
                user.gender = gender;
            }
            if (call.param("avatar") != null) {
                user.avatar = call.param("avatar");
            }
            return userInfo(user);
        });
        // Change password (ChangePwdActivity): the old password must match; the login stays valid.
        server.route("PUT", "/v1/publicuser/userinfo/me/password", call -> {
            Store.User user = call.user();
            String password = call.param("password");
            if (user.password == null || !user.password.equals(call.param("oldPassword"))) {
                throw new ApiError(400, "原密码错误");
            }
            if (password == null || password.isEmpty()) {
                throw new ApiError(400, "新密码不能为空");
            }
            if (call.param("rePassword") != null && !password.equals(call.param("rePassword"))) {
                throw new ApiError(400, "两次输入的密码不一致");
            }
            user.password = password;
            return "SUCCESS";
        });
    }

    private static Map<String, Object> loginResult(Call call, Store.User user) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", call.store.login(user));
        result.put("userId", user.userId);
        return result;
    }

    static Map<String, Object> userInfo(Store.User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", user.userId);
        info.put("nickName", user.nickName);
        info.put("mobile", user.tourist ? "U" + user.userId : user.mobile);
        info.put("avatar", user.avatar);
        info.put("gender", user.gender);
        info.put("agencyName", "星辰学堂");
        return info;
    }
}

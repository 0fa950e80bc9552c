/*
 * Drives the account screens through the app harness against the stub server and checks three
 * things. Each screen refuses bad input with its own toast before anything reaches the server. The
 * server's refusals come back as toasts. SpManager's login state changes as expected on failed
 * login, forced re-login, log-out and an account switch. Every test reaches its screen by real
 * taps, waiting for the next activity, and reads verification codes straight from the stub
 * server's store rather than from an SMS. Several tests end by reading the store to show that a
 * refused step changed nothing on the server.
 */
package com.prisatix.smallcollege.account;

import android.app.Activity;
import android.widget.Toast;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityChangePwdBinding;
import com.prisatix.smallcollege.databinding.ActivityForgotLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivityForgotsubmitLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivityLoginLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivityMainTabBinding;
import com.prisatix.smallcollege.databinding.ActivityRegistLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivitySetingBinding;
import com.prisatix.smallcollege.databinding.ActivitySetpasswdLayoutBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.mine.view.activity.ChangePwdActivity;
import com.prisatix.smallcollege.mine.view.activity.ForgotActivity;
import com.prisatix.smallcollege.mine.view.activity.ForgotSubmitActivity;
import com.prisatix.smallcollege.mine.view.activity.RegistActivity;
import com.prisatix.smallcollege.mine.view.activity.SetPassWdActivity;
import com.prisatix.smallcollege.mine.view.activity.SetingActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import library.tools.manager.SpManager;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules that the account jobs rest on: each screen's checks, forced re-login when the server
 * no longer knows the token, and the login state that SpManager keeps.
 */
public class AccountRulesTest extends AppTest {

    /** LoginVModel: phone, then password or SMS code, each refused with its own toast; then the server. */
    @Test
    public void loginChecks() {
        // The user must exist on the server so that only the password, not the account, can be
        // wrong.
        server.store.newUser("13810000101", "abc12345");
        LoginActivity login = Account.firstRunToLogin();
        ActivityLoginLayoutBinding b = AppHarness.binding(login);
        b.phoneEdit.setText("");
        Account.tapExpectToast(b.loginButton, R.string.login_hint_phone_empty);
        b.phoneEdit.setText("1381000");
        Account.tapExpectToast(b.loginButton, R.string.login_hint_phone_erro);
        b.phoneEdit.setText("13810000101");
        Account.tapExpectToast(b.loginButton, R.string.login_hint_passwd_empty);
        b.passWdEdit.setText("abc");
        Account.tapExpectToast(b.loginButton, R.string.login_hint_passwd_error);
        b.passWdEdit.setText("abc99999");
        // The password is well formed, so the local checks pass and this toast is the server's
        // refusal.
        Account.tapExpectToast(b.loginButton, "账号或密码错误");
        // A login the server refuses leaves the app logged out.
        assertFalse(SpManager.isLogin());

        // Switches to SMS-code login, where the same edit box takes the code. The empty-code toast
        // shows that the box is read as empty right after the switch, even though a password was
        // typed into it.
        AppHarness.tap(b.phoneSelectButton);
        Account.tapExpectToast(b.loginButton, R.string.login_hint_code_empty);
        b.passWdEdit.setText("12");
        Account.tapExpectToast(b.loginButton, R.string.login_hint_code_error);
    }

    /**
     * LoginVModel: the agency's default exam can't be had after the login (the server fails it):
     * the login screen says why and stays, instead of waiting for nothing.
     */
    @Test
    public void failedDefaultExamIsTold() throws IOException {
        // The stub data is copied into a temporary folder so that editing system.json below leaves
        // the shared files untouched for other tests.
        File data = Files.createTempDirectory("stubdata").toFile();
        for (File f : new File("stubs/stubserver/data").listFiles()) {
            Files.copy(f.toPath(), new File(data, f.getName()).toPath());
        }
        File system = new File(data, "system.json");
        JsonObject json = new JsonParser().parse(new String(Files.readAllBytes(system.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        // Replacing appTree with a plain string is what makes the server fail the default exam
        // after an otherwise good login.
        json.addProperty("appTree", "none");
        Files.write(system.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        // Points the stub server at the edited copy; freshStore then loads it.
        System.setProperty("stubserver.data", data.getPath());
        try {
            server.freshStore();
            server.store.newUser("13810000103", "abc12345");
            LoginActivity login = Account.firstRunToLogin();
            ActivityLoginLayoutBinding b = AppHarness.binding(login);
            b.phoneEdit.setText("13810000103");
            b.passWdEdit.setText("abc12345");
            // Must come before the tap, or the toast raised during the login could be missed.
            Account.readyForToast();
            AppHarness.tap(b.loginButton);
            String toast = Account.nextToast();
            // The toast carries the failure's exception name; the toast text doubles as the
            // assertion message.
            assertTrue(toast, toast.contains("ClassCastException"));
            assertFalse(login.isFinishing());
        } finally {
            // Clearing the property and reloading the store puts the normal data back for the
            // tests that follow, even when an assertion above fails.
            System.clearProperty("stubserver.data");
            server.freshStore();
        }
    }

    /** Register: an empty or wrong code stops the first step; the passwords must mix and match. */
    @Test
    public void registerChecks() {
        LoginActivity login = Account.firstRunToLogin();
        AppHarness.tap(((ActivityLoginLayoutBinding) AppHarness.binding(login)).registText);
        RegistActivity regist = AppHarness.next(5000);
        ActivityRegistLayoutBinding rb = AppHarness.binding(regist);
        rb.etPhone.setText("13810000102");
        Account.tapExpectToast(rb.tvNext, R.string.login_hint_code_empty);
        AppHarness.tap(rb.tvSendCode);
        // The code exists only once the server has recorded it for this purpose and phone, so the
        // test waits up to 5 seconds before reading it.
        AppHarness.runUntil(() -> server.store.code("REGISTER", "13810000102") != null, 5000);
        String code = server.store.code("REGISTER", "13810000102");
        // A code that surely differs from the real one, so the refusal comes from the server's
        // check.
        rb.etCode.setText(otherCode(code));
        Account.tapExpectToast(rb.tvNext, "验证码错误");

        rb.etCode.setText(code);
        AppHarness.tap(rb.tvNext);
        SetPassWdActivity setPassWd = AppHarness.next(5000);
        ActivitySetpasswdLayoutBinding sb = AppHarness.binding(setPassWd);
        sb.etPassWd.setText("abcdefgh");
        sb.etRePassWd.setText("abcdefgh");
        // Letters only, typed the same twice, so it is the mixing rule and not the match rule that
        // refuses it.
        Account.tapExpectToast(sb.tvTitle, R.string.hunHePwd);
        // Both passwords now mix letters and digits but differ by one digit, so only the match
        // rule can refuse.
        sb.etRePassWd.setText("abc12346");
        sb.etPassWd.setText("abc12345");
        Account.tapExpectToast(sb.tvTitle, R.string.login_hint_passwd_reerror);
        // No step was accepted, so the server never created the account.
        assertNull(server.store.userByMobile("13810000102"));
    }

    /** Forgotten password: an unknown phone gets no code, an empty code is refused, then the passwords. */
    @Test
    public void forgotPasswordChecks() {
        server.store.newUser("13810000103", "old12345");
        LoginActivity login = Account.firstRunToLogin();
        AppHarness.tap(((ActivityLoginLayoutBinding) AppHarness.binding(login)).forgotText);
        ForgotActivity forgot = AppHarness.next(5000);
        ActivityForgotLayoutBinding fb = AppHarness.binding(forgot);
        fb.phoneEdit.setText("13810000104");
        // The phone is unknown to the server, which refuses to send a code.
        Account.tapExpectToast(fb.sendCodeButton, "该手机号未注册");
        fb.phoneEdit.setText("13810000103");
        // With a known phone but no code typed, the screen refuses the next step before asking the
        // server.
        Account.tapExpectToast(fb.nextButton, R.string.login_hint_code_empty);
        AppHarness.tap(fb.sendCodeButton);
        AppHarness.runUntil(() -> server.store.code("MODIRY_PASS", "13810000103") != null, 5000);
        fb.codeEdit.setText(server.store.code("MODIRY_PASS", "13810000103"));
        AppHarness.tap(fb.nextButton);

        ForgotSubmitActivity submit = AppHarness.next(5000);
        ActivityForgotsubmitLayoutBinding sb = AppHarness.binding(submit);
        sb.passWdEdit.setText("abc");
        // Too short and letters only, refused by the combination rule before the match is checked.
        Account.tapExpectToast(sb.changePassButton, R.string.zuHePwd);
        sb.passWdEdit.setText("new12345");
        sb.rePassWdEdit.setText("new12346");
        Account.tapExpectToast(sb.changePassButton, R.string.login_hint_passwd_reerror);
        // The new password was never submitted, so the server still holds the old one.
        assertEquals("old12345", server.store.userByMobile("13810000103").password);
    }

    /** Change password: two new passwords that differ, then a wrong old one that the server refuses. */
    @Test
    public void changePasswordChecks() {
        ChangePwdActivity change = toChangePassword(AppHarness.loginAs("13810000105", "old12345"));
        ActivityChangePwdBinding cb = AppHarness.binding(change);
        cb.oldPassWdEdit.setText("old12345");
        cb.passWdEdit.setText("new12345");
        cb.rePassWdEdit.setText("new12346");
        // The mismatch is caught on the screen before the server is asked, even though the old
        // password is right.
        Account.tapExpectToast(cb.submitButton, R.string.login_hint_passwd_reerror);
        cb.oldPassWdEdit.setText("bad12345");
        // The new passwords now match, so the request reaches the server, which refuses the wrong
        // old password.
        cb.rePassWdEdit.setText("new12345");
        Account.tapExpectToast(cb.submitButton, "原密码错误");
        assertEquals("old12345", server.store.userByMobile("13810000105").password);
    }

    /**
     * Logged in on another device, the old token gets 401 (the Me tab asks for the account): the
     * app drops its login, says so, and opens the login screen once the toast is gone.
     */
    @Test
    public void reLoginWhenLoggedInElsewhere() {
        MainActivityTab main = AppHarness.loginAs("13810000106", "abc12345");
        Store.User user = server.store.userByMobile("13810000106");
        // Set up before the tap so the toast from the 401 is caught.
        Account.readyForToast();
        // A second login on the server gives the user a new token, so the one the app holds is no
        // longer known.
        server.store.login(user);
        AppHarness.tap(((ActivityMainTabBinding) AppHarness.binding(main)).tabMy);

        // Returns the Toast itself, so the test can let it show and hide.
        Toast toast = Account.nextToastShown();
        assertEquals("当前账户已过期/在别处登录，请重新登录", Account.textOf(toast));
        assertFalse(SpManager.isLogin());
        // The login screen opens only after the toast is gone, so the toast must pass through both
        // states first.
        Account.showAndHide(toast);
        Activity login = AppHarness.next(5000);
        assertTrue(login instanceof LoginActivity);
    }

    /**
     * Log out keeps the phone for the login screen; another account's login then drops what the
     * app kept for the one before (SpManager's login and per-person data).
     */
    @Test
    public void logOutAndSwitchAccount() {
        MainActivityTab main = AppHarness.loginAs("13810000107", "abc12345");
        String firstUserId = SpManager.getLString("userId");
        // A per-person value that must not survive a switch to another account.
        SpManager.setSPString("chapter-batch", "3");
        SetingActivity settings = toSettings(main);
        AppHarness.tap(((ActivitySetingBinding) AppHarness.binding(settings)).tvExit);
        // Log-out asks for confirmation; tapping the dialog's sure button goes ahead.
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure));

        LoginActivity login = AppHarness.next(5000);
        assertFalse(SpManager.isLogin());
        // Log-out puts back the placeholder nickname but keeps the user id and phone.
        assertEquals("匿名", SpManager.getLString("nickname"));
        assertEquals(firstUserId, SpManager.getLString("userId"));
        ActivityLoginLayoutBinding b = AppHarness.binding(login);
        // The phone kept from the last login fills the login box.
        assertEquals("13810000107", b.phoneEdit.getText().toString());

        server.store.newUser("13810000108", "abc12345");
        b.phoneEdit.setText("13810000108");
        b.passWdEdit.setText("abc12345");
        AppHarness.tap(b.loginButton);
        AppHarness.<MainActivityTab>next(10000);
        assertTrue(SpManager.isLogin());
        assertEquals(server.store.userByMobile("13810000108").userId, SpManager.getLString("userId"));
        // The second user's login cleared the first user's stored value, leaving it empty.
        assertEquals("", SpManager.getSPString("chapter-batch"));
    }

    /** A tourist's id, kept as its phone, is not offered as a phone number on login or register. */
    @Test
    public void touristIdIsNotShownAsAPhone() {
        LoginActivity first = Account.firstRunToLogin();
        // A visitor login opens the main tabs without any account.
        AppHarness.tap(((ActivityLoginLayoutBinding) AppHarness.binding(first)).visitorText);
        MainActivityTab main = AppHarness.next(10000);
        // The tourist's id, stored as its phone, begins with U.
        assertTrue(SpManager.getLString("phone").startsWith("U"));
        SetingActivity settings = toSettings(main);
        // No confirmation dialog is tapped here: for a tourist, the exit leads straight to the
        // login screen.
        AppHarness.tap(((ActivitySetingBinding) AppHarness.binding(settings)).tvExit);

        LoginActivity login = AppHarness.next(5000);
        ActivityLoginLayoutBinding b = AppHarness.binding(login);
        // The U id stored as the phone is left out, so the box stays empty, and the same holds on
        // the register screen.
        assertEquals("", b.phoneEdit.getText().toString());
        AppHarness.tap(b.registText);
        RegistActivity regist = AppHarness.next(5000);
        assertEquals("", ((ActivityRegistLayoutBinding) AppHarness.binding(regist)).etPhone.getText().toString());
    }

    /**
     * Keeps the first three characters and steps the fourth digit by one, wrapping from 9 to 0, so
     * the result always differs from the code: 4827 gives 4828, 4829 gives 4820. It needs at least
     * four characters with a digit in the fourth place, and it drops anything after the fourth.
     */
    private static String otherCode(String code) {
        return code.substring(0, 3) + (char) ('0' + (code.charAt(3) - '0' + 1) % 10);
    }

    private static SetingActivity toSettings(MainActivityTab main) {
        AppHarness.tap(((ActivityMainTabBinding) AppHarness.binding(main)).tabMy);
        // The Me tab builds its content after the tap, so the settings entry may not exist yet.
        // Waiting for it avoids tapping a null view.
        AppHarness.runUntil(() -> main.findViewById(R.id.mysetting) != null, 5000);
        AppHarness.tap(main.findViewById(R.id.mysetting));
        return AppHarness.next(5000);
    }

    /**
     * Goes through settings, since the change-password entry lives there.
     */
    private static ChangePwdActivity toChangePassword(MainActivityTab main) {
        SetingActivity settings = toSettings(main);
        AppHarness.tap(((ActivitySetingBinding) AppHarness.binding(settings)).tvChangePwd);
        return AppHarness.next(5000);
    }
}

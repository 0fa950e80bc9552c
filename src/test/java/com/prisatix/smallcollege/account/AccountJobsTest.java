/*
 * Runs each account job from the launcher to its end screen against the StubServer, then checks
 * the outcome on both sides: the store's user record, and the token and phone the app saved
 * through SpManager. Codes are never guessed. Each test waits until the store holds the code the
 * app asked for under its purpose key, then types that code in. Each test uses its own phone
 * number, so the users it creates are kept apart from those of other tests.
 */
package com.prisatix.smallcollege.account;

import android.app.Activity;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityAgreementBinding;
import com.prisatix.smallcollege.databinding.ActivityChangePwdBinding;
import com.prisatix.smallcollege.databinding.ActivityForgotLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivityForgotsubmitLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivityLoginLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivityRegistLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivitySetingBinding;
import com.prisatix.smallcollege.databinding.ActivitySetpasswdLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivityMainTabBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.mine.view.activity.AgreementActivity;
import com.prisatix.smallcollege.mine.view.activity.ChangePwdActivity;
import com.prisatix.smallcollege.mine.view.activity.ForgotActivity;
import com.prisatix.smallcollege.mine.view.activity.ForgotSubmitActivity;
import com.prisatix.smallcollege.mine.view.activity.RegistActivity;
import com.prisatix.smallcollege.mine.view.activity.SetPassWdActivity;
import com.prisatix.smallcollege.mine.view.activity.SetingActivity;

import org.junit.Test;

import library.tools.manager.SpManager;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs as a new user does them, from the launcher against the stand-in server, each
 * ending where the app shows its result.
 */
public class AccountJobsTest extends AppTest {

    /** Later runs: with no saved token the splash goes to login, with one to the main tabs. */
    @Test
    public void openTheAppAgain() {
        // This first run uses up the guide, so the launch that follows goes from the splash
        // straight to login, with no token saved yet.
        Account.firstRunToLogin();

        AppHarness.launch();
        LoginActivity login = AppHarness.next(10000);
        server.store.newUser("13810000001", "abc12345");
        ActivityLoginLayoutBinding b = AppHarness.binding(login);
        b.phoneEdit.setText("13810000001");
        b.passWdEdit.setText("abc12345");
        AppHarness.tap(b.loginButton);
        AppHarness.<MainActivityTab>next(10000);

        // Third launch: a token is saved now, so the splash should lead to the main tabs.
        AppHarness.launch();
        Activity next = AppHarness.next(10000);
        assertTrue(next instanceof MainActivityTab);
    }

    /** Phone and password; the main tabs open and the Me tab shows the account's nickname. */
    @Test
    public void logInWithPassword() {
        MainActivityTab main = AppHarness.loginAs("13810000002", "abc12345");
        Store.User user = server.store.userByMobile("13810000002");
        // Equality with the store's current token shows that the app saved the token from this
        // login and not an older one.
        assertEquals(server.store.currentToken(user), SpManager.getLString("token"));

        ActivityMainTabBinding tabs = AppHarness.binding(main);
        AppHarness.tap(tabs.tabMy);
        // The expected text carries the phone's last four digits, 0002; the wait allows for the Me
        // tab filling in after the tap.
        AppHarness.runUntil(() -> AppHarness.visibleTexts(main).contains("用户0002"), 5000);
    }

    /** The SMS tab; the server's code, typed in, logs the account in. */
    @Test
    public void logInWithSmsCode() {
        server.store.newUser("13810000003", "abc12345");
        LoginActivity login = Account.firstRunToLogin();
        ActivityLoginLayoutBinding b = AppHarness.binding(login);
        // Switches the form to the SMS tab; from here the field that held the password takes the
        // code.
        AppHarness.tap(b.phoneSelectButton);
        b.phoneEdit.setText("13810000003");
        AppHarness.tap(b.sendCodeText);
        // The code is in the store only after the app's send request reaches the server, so the
        // wait polls the store under the LOGIN_VERIFYCODE key.
        AppHarness.runUntil(() -> server.store.code("LOGIN_VERIFYCODE", "13810000003") != null, 5000);
        b.passWdEdit.setText(server.store.code("LOGIN_VERIFYCODE", "13810000003"));
        AppHarness.tap(b.loginButton);

        AppHarness.<MainActivityTab>next(10000);
        Store.User user = server.store.userByMobile("13810000003");
        assertEquals(server.store.currentToken(user), SpManager.getLString("token"));
    }

    /** Continue as a tourist; the server's notice shows and the main tabs open as a tourist. */
    @Test
    public void continueAsTourist() {
        LoginActivity login = Account.firstRunToLogin();
        ActivityLoginLayoutBinding b = AppHarness.binding(login);
        // The notice toast comes with the tap, so the throttle is waited out and the toast record
        // cleared first.
        Account.readyForToast();
        AppHarness.tap(b.visitorText);

        AppHarness.<MainActivityTab>next(10000);
        assertEquals("您当前为游客身份，部分功能需登录后使用", Account.nextToast());
        assertEquals("true", SpManager.getLString("touristUser"));
        Store.User user = server.store.userByToken(SpManager.getLString("token"));
        assertTrue(user.tourist);
        // A tourist's saved phone is the letter U followed by the user id from the store.
        assertEquals("U" + user.userId, SpManager.getLString("phone"));
    }

    /** Register with the code the server sent, read the agreement, set a password, main tabs. */
    @Test
    public void register() {
        LoginActivity login = Account.firstRunToLogin();
        ActivityLoginLayoutBinding lb = AppHarness.binding(login);
        AppHarness.tap(lb.registText);
        RegistActivity regist = AppHarness.next(5000);
        ActivityRegistLayoutBinding rb = AppHarness.binding(regist);
        AppHarness.tap(rb.tvAgreement);
        AgreementActivity agreement = AppHarness.next(5000);
        // The agreement screen loads its page from the app's assets, which the WebView's shadow
        // records as its last loaded URL.
        assertEquals("file:///android_asset/html/agreement.html",
                shadowOf(((ActivityAgreementBinding) AppHarness.binding(agreement)).content).getLastLoadedUrl());

        rb.etPhone.setText("13810000005");
        AppHarness.tap(rb.tvSendCode);
        AppHarness.runUntil(() -> server.store.code("REGISTER", "13810000005") != null, 5000);
        rb.etCode.setText(server.store.code("REGISTER", "13810000005"));
        AppHarness.tap(rb.tvNext);
        SetPassWdActivity setPassWd = AppHarness.next(5000);
        ActivitySetpasswdLayoutBinding sb = AppHarness.binding(setPassWd);
        sb.etPassWd.setText("abc12345");
        sb.etRePassWd.setText("abc12345");
        // A tap on tvTitle is what submits the password here; the test expects the main tabs next.
        AppHarness.tap(sb.tvTitle);

        AppHarness.<MainActivityTab>next(10000);
        Store.User user = server.store.userByMobile("13810000005");
        // The stored password must be the one typed on the last screen.
        assertEquals("abc12345", user.password);
        assertEquals(server.store.currentToken(user), SpManager.getLString("token"));
        // The phone saved is the real number, unlike a tourist's.
        assertEquals("13810000005", SpManager.getLString("phone"));
    }

    /** A forgotten password reset with the server's code; the app logs in with the new one. */
    @Test
    public void resetForgottenPassword() {
        server.store.newUser("13810000006", "old12345");
        LoginActivity login = Account.firstRunToLogin();
        ActivityLoginLayoutBinding lb = AppHarness.binding(login);
        AppHarness.tap(lb.forgotText);
        ForgotActivity forgot = AppHarness.next(5000);
        ActivityForgotLayoutBinding fb = AppHarness.binding(forgot);
        fb.phoneEdit.setText("13810000006");
        AppHarness.tap(fb.sendCodeButton);
        // The reset code is filed under MODIRY_PASS, so the wait polls that key.
        AppHarness.runUntil(() -> server.store.code("MODIRY_PASS", "13810000006") != null, 5000);
        fb.codeEdit.setText(server.store.code("MODIRY_PASS", "13810000006"));
        AppHarness.tap(fb.nextButton);
        ForgotSubmitActivity submit = AppHarness.next(5000);
        ActivityForgotsubmitLayoutBinding sb = AppHarness.binding(submit);
        sb.passWdEdit.setText("new12345");
        sb.rePassWdEdit.setText("new12345");
        AppHarness.tap(sb.changePassButton);

        AppHarness.<MainActivityTab>next(10000);
        Store.User user = server.store.userByMobile("13810000006");
        assertEquals("new12345", user.password);
        // The reset ends logged in: the saved token is the one the store issued for this user.
        assertEquals(server.store.currentToken(user), SpManager.getLString("token"));
    }

    /** Settings, change password: the old one and the new one twice; back on the main tabs. */
    @Test
    public void changePasswordFromSettings() {
        MainActivityTab main = AppHarness.loginAs("13810000007", "old12345");
        AppHarness.tap(((ActivityMainTabBinding) AppHarness.binding(main)).tabMy);
        // The settings entry is looked up by id only after the wait, since it is not there right
        // after the Me tab is tapped.
        AppHarness.runUntil(() -> main.findViewById(R.id.mysetting) != null, 5000);
        AppHarness.tap(main.findViewById(R.id.mysetting));
        SetingActivity settings = AppHarness.next(5000);
        AppHarness.tap(((ActivitySetingBinding) AppHarness.binding(settings)).tvChangePwd);
        ChangePwdActivity change = AppHarness.next(5000);
        ActivityChangePwdBinding cb = AppHarness.binding(change);
        cb.oldPassWdEdit.setText("old12345");
        cb.passWdEdit.setText("new12345");
        cb.rePassWdEdit.setText("new12345");
        // The old password, and the new one entered twice, are all set before the single submit
        // tap.
        AppHarness.tap(cb.submitButton);

        AppHarness.<MainActivityTab>next(10000);
        Store.User user = server.store.userByMobile("13810000007");
        assertEquals("new12345", user.password);
        assertEquals(server.store.currentToken(user), SpManager.getLString("token"));
    }
}

/*
 * Drives one first run through the app and records each screen it reaches. The test launches from
 * the launcher and checks for the splash. It then jumps the guide to its last page and swipes past
 * it. Next it adds an account to the StubServer store, fills in and submits the login form, and
 * waits for the main tabs. show prints and saves each screen along the way.
 */
package com.prisatix.smallcollege;

import android.app.Activity;

import com.prisatix.smallcollege.databinding.ActivityGuideBinding;
import com.prisatix.smallcollege.databinding.ActivityLoginLayoutBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.frame.view.activity.StartActivity;
import com.prisatix.smallcollege.home.view.activity.GuideActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertTrue;

/**
 * The start command (README): the app from its launcher on a first run, against the stand-in
 * server: splash, the guide, login with an account the server holds, then the main tabs. Each
 * screen reached is printed with its visible texts and written to target/screens as a PNG.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void startGuideLoginMainTabs() throws Exception {
        Activity splash = AppHarness.launch();
        assertTrue(splash instanceof StartActivity);
        show(splash, "1-splash");

        GuideActivity guide = AppHarness.next(10000);
        show(guide, "2-guide");
        ActivityGuideBinding guideBinding = AppHarness.binding(guide);
        // Selecting the last page without animation (false) means one left swipe leaves the guide;
        // with four pages this selects index 3.
        guideBinding.viewPager.setCurrentItem(guideBinding.viewPager.getAdapter().getCount() - 1, false);
        AppHarness.swipeLeft(guide);

        LoginActivity login = AppHarness.next(5000);
        show(login, "3-login");
        // The account only has to exist when the login request reaches the server, so it is added
        // after the login screen is open.
        server.store.newUser("13800000001", "abc12345");
        ActivityLoginLayoutBinding loginBinding = AppHarness.binding(login);
        loginBinding.phoneEdit.setText("13800000001");
        loginBinding.passWdEdit.setText("abc12345");
        AppHarness.tap(loginBinding.loginButton);

        MainActivityTab main = AppHarness.next(10000);
        AppHarness.runUntil(() -> true, 3000);
        show(main, "4-main-tabs");
    }

    private static void show(Activity activity, String name) throws Exception {
        File png = AppHarness.screenshot(activity, name);
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + " " + AppHarness.visibleTexts(activity)
                + " -> " + png);
    }
}

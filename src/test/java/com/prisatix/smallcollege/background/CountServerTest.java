/*
 * Drives the app as a user would and checks, in the stub server's store, what CountServer sends. A
 * registered user's login credit and menu taps arrive, a tourist's do not, and nothing is sent
 * while offline. Each test starts from fresh in-memory state and logs in through the splash, guide
 * and login screens. It then polls the store or the views with AppHarness.runUntil, because the
 * counting runs in the background.
 */
package com.prisatix.smallcollege.background;

import android.widget.TextView;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;

import android.content.Context;
import android.net.ConnectivityManager;

import com.prisatix.smallcollege.databinding.ActivityLoginLayoutBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;

import library.server.CountServer;
import library.tools.manager.SpManager;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CountServer: taps (20000) and credits (20003) of a logged-in user who is no tourist. */
public class CountServerTest extends AppTest {

    @Before
    public void freshMemory() {
        // Clears the services and screens that earlier tests recorded, so Starts.service below
        // finds only this test's CountServer.
        Starts.freshMemory();
    }

    @Test
    public void creditsAndTapsReachTheServerAndTheMeTabShowsTheCredits() {
        Store.User user = server.store.newUser("13880000001", "abc12345");
        MainActivityTab main = Starts.login(Starts.firstRunToLogin(), "13880000001", "abc12345");
        // Starts.login has already run the services that were started, so the counting service
        // must exist from the login alone.
        assertNotNull(Starts.service(CountServer.class));
        // The login posted NEW_USER_REGISTER; the server counts it.
        AppHarness.runUntil(() -> user.credits == 10, 5000);

        AppHarness.tap(main.findViewById(R.id.tab_my));
        // The score view exists only once the Me tab's content is inflated, so the wait checks for
        // null before it reads the text. 10 is the credit the server counted above.
        AppHarness.runUntil(() -> main.findViewById(R.id.score) != null
                && "10".equals(((TextView) main.findViewById(R.id.score)).getText().toString()), 5000);
        AppHarness.tap(main.findViewById(R.id.myMessage));
        AppHarness.runUntil(() -> user.taps.containsKey("message_notification"), 5000);
        // Exactly one tap is recorded under this key: no duplicate, and not one per poll.
        assertEquals(Integer.valueOf(1), user.taps.get("message_notification"));
    }

    /** A tourist's login credit and taps are not sent. */
    @Test
    public void touristIsNotCounted() {
        LoginActivity login = Starts.firstRunToLogin();
        // Entering as a visitor skips the account form. The server makes a tourist user, and the
        // app stores that user's id as userId, which the loop below matches.
        AppHarness.tap(((ActivityLoginLayoutBinding) AppHarness.binding(login)).visitorText);
        MainActivityTab main = Starts.next(10000);
        Store.User tourist = null;
        for (Store.User u : server.store.users()) {
            if (u.userId.equals(SpManager.getLString("userId"))) {
                tourist = u;
            }
        }
        assertTrue(tourist.tourist);
        AppHarness.tap(main.findViewById(R.id.tab_my));
        AppHarness.runUntil(() -> main.findViewById(R.id.myMessage) != null, 10000);
        AppHarness.tap(main.findViewById(R.id.myMessage));
        // An always-true condition, used only to let queued work run before the checks that
        // nothing was sent.
        AppHarness.runUntil(() -> true, 2000);
        assertEquals(0, tourist.credits);
        assertTrue(tourist.creditLog.isEmpty());
        assertTrue(tourist.taps.isEmpty());
    }

    /** Without a network connection a tap is not sent. */
    @Test
    public void offlineTapIsNotSent() {
        Store.User user = server.store.newUser("13880000002", "abc12345");
        MainActivityTab main = Starts.login(Starts.firstRunToLogin(), "13880000002", "abc12345");
        // The login credit is awaited first, so the offline switch comes after every send the
        // login caused.
        AppHarness.runUntil(() -> user.credits == 10, 10000);
        AppHarness.tap(main.findViewById(R.id.tab_my));
        AppHarness.runUntil(() -> main.findViewById(R.id.myMessage) != null, 10000);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the app sees no connection when the tap is made.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppHarness.tap(main.findViewById(R.id.myMessage));
        AppHarness.runUntil(() -> true, 2000);
        assertTrue(user.taps.isEmpty());
    }
}

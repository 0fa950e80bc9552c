package com.prisatix.smallcollege.background;

import android.widget.TextView;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;

import org.junit.Before;
import org.junit.Test;

import library.server.CountServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** CountServer: taps (20000) and credits (20003) of a logged-in user who is no tourist. */
public class CountServerTest extends AppTest {

    @Before
    public void freshMemory() {
        Starts.freshMemory();
    }

    @Test
    public void creditsAndTapsReachTheServerAndTheMeTabShowsTheCredits() {
        Store.User user = server.store.newUser("13880000001", "abc12345");
        MainActivityTab main = Starts.login(Starts.firstRunToLogin(), "13880000001", "abc12345");
        assertNotNull(Starts.service(CountServer.class));
        // The login posted NEW_USER_REGISTER; the server counts it.
        AppHarness.runUntil(() -> user.credits == 10, 5000);

        main.findViewById(R.id.tab_my).performClick();
        AppHarness.runUntil(() -> main.findViewById(R.id.score) != null
                && "10".equals(((TextView) main.findViewById(R.id.score)).getText().toString()), 5000);
        main.findViewById(R.id.myMessage).performClick();
        AppHarness.runUntil(() -> user.taps.containsKey("message_notification"), 5000);
        assertEquals(Integer.valueOf(1), user.taps.get("message_notification"));
    }
}

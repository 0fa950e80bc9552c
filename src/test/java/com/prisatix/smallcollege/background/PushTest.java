/*
 * Follows JPush alias and tag binding through a login and a logout. After login, the main tabs set
 * the alias to the user's phone with a single tag. After the logout from Settings, the alias
 * becomes "-1" and the tag set is left as it was. Both checks poll JPushInterface because the
 * binding is applied asynchronously.
 */
package com.prisatix.smallcollege.background;

import android.app.Dialog;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivitySetingBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.mine.view.activity.SetingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;

/** Push: the main tabs bind the user's phone as alias (tag: the agency), the login screen unbinds it. */
public class PushTest extends AppTest {

    @Before
    public void freshMemory() {
        Starts.freshMemory();
    }

    @Test
    public void mainTabsBindThePhoneAndLoggingOutUnbindsIt() {
        server.store.newUser("13880000020", "abc12345");
        MainActivityTab main = Starts.login(Starts.firstRunToLogin(), "13880000020", "abc12345");
        // Polled, because the alias is set only after the main tabs are up.
        AppHarness.runUntil(() -> "13880000020".equals(JPushInterface.getAlias()), 5000);
        assertEquals(Collections.singleton("6101001002"), JPushInterface.getTags());

        AppHarness.tap(main.findViewById(R.id.tab_my));
        AppHarness.runUntil(() -> main.findViewById(R.id.mysetting) != null, 10000);
        AppHarness.tap(main.findViewById(R.id.mysetting));
        SetingActivity settings = Starts.next(10000);
        AppHarness.tap(((ActivitySetingBinding) AppHarness.binding(settings)).tvExit);
        // The exit button only opens a confirmation dialog. Tapping its sure button is what logs
        // out and opens the login screen.
        Dialog sure = ShadowDialog.getLatestDialog();
        AppHarness.tap(sure.findViewById(R.id.sure));
        LoginActivity login = Starts.next(10000);
        AppHarness.runUntil(() -> "-1".equals(JPushInterface.getAlias()), 5000);
        // Unbinding leaves the tags alone: the same single tag is still set.
        assertEquals(Collections.singleton("6101001002"), JPushInterface.getTags());
    }
}

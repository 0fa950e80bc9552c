/*
 * Credits earned in the background show up in three places: the Me tab's header, 我的学分, and its
 * rules page. A created `CountServer` receives a watched-video report over `EventBus`, and the
 * stub server then credits the user. The header, the credits list and the rules link are each
 * checked against the server's store.
 */
package com.prisatix.smallcollege.mine;

import android.content.Intent;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.databinding.ActivityCreditsBinding;
import com.prisatix.smallcollege.databinding.TabOwenBinding;
import com.prisatix.smallcollege.databinding.WebviewActivityBinding;
import com.prisatix.smallcollege.frame.view.activity.CommonWebView;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.mine.view.activity.MyCreditsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import library.server.CountServer;
import library.viewModel.EventModel;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Credits earned in the background show in the Me tab's header, in 我的学分 and its rules page. */
public class CreditsTest extends AppTest {

    @Test
    public void creditsInHeaderListAndRules() {
        MainActivityTab main = AppHarness.loginAs("13870000301", "abc12345");
        Store.User user = server.store.userByMobile("13870000301");
        // 40 minutes of video, reported by the background CountServer as the video screens do.
        Robolectric.buildService(CountServer.class).create();
        EventModel watched = new EventModel();
        watched.eventType = 20003;
        // The report says 2400 seconds of video were watched, which is the 40 minutes in the
        // comment above.
        watched.setEventData("LOOK_VIDEO,2400");
        EventBus.getDefault().post(watched);
        // The credit is applied on the server asynchronously, so the test waits for it.
        AppHarness.runUntil(() -> user.credits > 0, 5000);

        TabOwenBinding header = Mine.meTab(main);
        // The rank is the number of non-tourist users with more than 20 credits, plus one; for
        // example, none ahead gives "1名".
        long ahead = server.store.users().stream().filter(u -> !u.tourist && u.credits > 20).count();
        assertEquals("秀才", header.level.getText().toString());
        // 40 minutes of video earned 20 credits.
        assertEquals("20", header.score.getText().toString());
        assertEquals((ahead + 1) + "名", header.scoreRank.getText().toString());

        AppHarness.tap(header.myStudyScore);
        MyCreditsActivity credits = AppHarness.next(5000);
        AppHarness.runUntil(() -> AppHarness.visibleTexts(credits).contains("观看视频"), 5000);
        List<String> texts = AppHarness.visibleTexts(credits);
        assertEquals("我的学分", texts.get(1));
        // The amount is the text that follows the entry's label.
        assertEquals("+20", texts.get(texts.indexOf("观看视频") + 1));

        AppHarness.tap(AppHarness.<ActivityCreditsBinding>binding(credits).baseTitle.baseRight);
        // The rules page is started by intent, and the test opens that intent itself.
        Intent rulesIntent = AppHarness.nextIntent(5000);
        CommonWebView rules = AppHarness.open(rulesIntent);
        assertEquals("积分规则", AppHarness.visibleTexts(rules).get(1));
        String url = shadowOf(AppHarness.<WebviewActivityBinding>binding(rules).webView).getLastLoadedUrl();
        // The URL carries the agency code, the user's current token and num=1.
        assertEquals(server.baseUrl() + "creditnote?agencyCode=6101001002&token=" + server.store.currentToken(user) + "&num=1", url);
    }
}

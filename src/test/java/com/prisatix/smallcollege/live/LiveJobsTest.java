/*
 * These tests drive the live tab from a fresh login: the server switch that hides the tab, a cart
 * sign-up, the streaming player with its chat and likes, and a recorded live's page. Each test
 * logs in with its own phone number, so the orders and purchases in the stub server never overlap
 * between tests. `liveTab` is the shared entry point, and `LiveRulesTest` calls it as well. The
 * tests check what the screens show, then read the stub server's store to confirm what the app
 * actually sent.
 */
package com.prisatix.smallcollege.live;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityLiveDetailBinding;
import com.prisatix.smallcollege.databinding.TabLiveBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.live.view.activity.LiveDetailActivity;
import com.prisatix.smallcollege.live.view.activity.LiveRecordedDetailActivity;
import com.prisatix.smallcollege.study.view.activity.SureOrderActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import library.app.AppConfig;
import stubserver.Mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The live tab's jobs, each from the first start as a new user; the window is tall enough for the whole list. */
@Config(qualifiers = "w400dp-h1600dp")
public class LiveJobsTest extends AppTest {

    /**
     * One password for every test account; the stub server is expected to accept it for each phone
     * number used here.
     */
    static final String PASSWORD = "abc12345";

    /** Logs in and opens the live tab, its upcoming lives loaded. */
    static MainActivityTab liveTab(String phone) {
        // Every caller passes a number not used elsewhere, so the user starts with no orders or
        // purchases.
        MainActivityTab main = AppHarness.loginAs(phone, PASSWORD);
        AppHarness.tap(main.findViewById(R.id.tab_live));
        // The tab is ready only once this known upcoming live is on screen; until then the list
        // may still be loading.
        LiveUi.awaitText(main, "经济法基础冲刺串讲");
        return main;
    }

    @Test
    public void liveTabIsHiddenWhenTheServerSwitchesTheModuleOff() {
        // The current value is saved first, so the finally block can put it back for the tests
        // that follow.
        String before = server.store.switches().get("MODULE_LIVE");
        server.store.setSwitch("MODULE_LIVE", "INACTIVE");
        try {
            MainActivityTab main = AppHarness.loginAs("13850000000", PASSWORD);
            assertEquals(View.GONE, main.findViewById(R.id.tab_live).getVisibility());
            assertFalse(AppHarness.visibleTexts(main).contains("直播"));
        } finally {
            server.store.setSwitch("MODULE_LIVE", before);
            // The app-wide flag is turned back on along with the switch, so the next test starts
            // with the module enabled.
            AppConfig.enabled = true;
        }
    }

    @Test
    public void tickALiveIntoTheCartAndSignUp() {
        MainActivityTab main = liveTab("13850000001");
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_live).getVisibility());
        List<String> texts = AppHarness.visibleTexts(main);
        // The whole list goes into the failure message, so a missing price or state badge shows
        // what was on screen instead.
        assertTrue(texts.toString(), texts.contains("¥19.90") && texts.contains("直播中") && texts.contains("已结束"));

        LiveUi.tick(main, "经济法基础冲刺串讲");
        TabLiveBinding cart = AppHarness.binding(LiveUi.tabLive(main));
        // The cart bar appears only after the tick has been handled; the wait is capped at 5000
        // ms.
        AppHarness.runUntil(() -> cart.cartLayout.isShown(), 5000);
        assertEquals("¥19.90", String.valueOf(cart.tvCartPrice.getText()));
        assertEquals("1", String.valueOf(cart.tvCartNum.getText()));

        AppHarness.tap(cart.doSumitCart);
        SureOrderActivity order = AppHarness.next(5000);
        LiveUi.awaitText(order, "¥19.90");

        String userId = server.store.userByMobile("13850000001").userId;
        Mall.Order made = server.store.mall.order(server.store.mall.lastOrderNumber(userId));
        // Only L02 is in the order, and its fee is kept in cents: ¥19.90 is stored as 1990.
        assertEquals("[L02]", made.goodsCodes.toString());
        assertEquals(1990, made.orderFee);
        assertFalse(made.paid);
        // Confirming the cart only creates an unpaid order, so the user does not yet own L02.
        assertFalse(server.store.mall.owns(userId, "L02"));
    }

    @Test
    public void aFreeStreamingLiveOpensThePlayerWithChatAndLikes() {
        MainActivityTab main = liveTab("13850000002");
        LiveUi.tapRow(main, "每日一练直播答疑");
        LiveDetailActivity live = AppHarness.next(5000);
        // Waiting for this toast lets the page's setup finish before its views are read.
        LiveUi.awaitToast("IM server not reachable");
        ActivityLiveDetailBinding bind = AppHarness.binding(live);
        assertTrue(AppHarness.visibleTexts(live).contains("每日一练直播答疑"));
        // The player's first data source has to point at this live's HLS stream.
        assertTrue(String.valueOf(bind.videoView.dataSourceObjects[0]).contains("http://live.example/hls/S04.m3u8"));

        EditText input = live.findViewById(R.id.input_text);
        input.setText("老师好");
        // The send action on the keyboard posts the message; the chat line shows it after a
        // full-width colon, and the input box is then emptied.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        LiveUi.awaitText(live, "：老师好");
        assertEquals("", String.valueOf(input.getText()));

        AppHarness.tap(live.findViewById(R.id.imgZanLayout));
        AppHarness.tap(live.findViewById(R.id.imgZanLayout));
        // Each tap on the like button raises the count by one, so two taps show 2.
        assertEquals("2", String.valueOf(bind.textZan.getText()));
        // each tap sends up a heart; the first may have floated away by the second tap
        assertTrue(bind.christmasView.getChildCount() >= 1);
    }

    @Test
    public void aRecordedLiveOpensItsPageAndChat() {
        MainActivityTab main = liveTab("13850000003");
        // The past lives are under their own heading on the tab, reached by tapping the shown
        // label.
        AppHarness.tap(LiveUi.shown(main.getWindow().getDecorView(), "往期直播"));
        LiveUi.awaitText(main, "会计概述入门（回放）");
        LiveUi.tapRow(main, "会计概述入门（回放）");
        LiveRecordedDetailActivity record = AppHarness.next(5000);
        LiveUi.awaitText(record, "同学们好，我们开始上课。");
        List<String> texts = AppHarness.visibleTexts(record);
        assertTrue(texts.toString(), texts.contains("会计概述入门（回放）") && texts.contains("免费")
                && texts.contains("名师：李老师") && texts.contains("助教：课件已上传到资料区。"));
        // This recording is free, so the lock image stays hidden.
        assertEquals(View.GONE, record.findViewById(R.id.imageLock).getVisibility());
    }
}

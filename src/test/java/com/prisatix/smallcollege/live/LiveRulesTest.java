/*
 * These tests pin down the rules behind the live jobs. Which screen a live's row opens depends on
 * its state and whether it is paid for. The purchase reminder is shown once, then marked in
 * `SpManager`. The cart total tracks exactly what is ticked. Purchases are made by creating an
 * order through the sign-up page and then marking it paid directly in the stub server's mall. The
 * test then leaves the live tab and comes back, so the list reloads with the new purchase state.
 */
package com.prisatix.smallcollege.live;

import android.view.View;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityLiveNoDetailBinding;
import com.prisatix.smallcollege.databinding.TabLiveBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.live.view.activity.LiveDetailActivity;
import com.prisatix.smallcollege.live.view.activity.LiveNoDetailActivity;
import com.prisatix.smallcollege.study.view.activity.SureOrderActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import library.tools.manager.SpManager;
import stubserver.Mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rules the live jobs rest on: which screen a live opens, the reminder's once-only key, the cart price. */
@Config(qualifiers = "w400dp-h1600dp")
public class LiveRulesTest extends AppTest {

    /** Signs up on a live's own page ("立即报名"), then pays the order as the test's own call. */
    private Mall.Order signUpAndPay(ActivityLiveNoDetailBinding page, String phone) {
        // Tapping "立即报名" opens the order confirmation screen, which is expected to create the
        // order on the server.
        AppHarness.tap(page.nowPay);
        SureOrderActivity order = AppHarness.next(5000);
        String userId = server.store.userByMobile(phone).userId;
        // The order number appears only after the request has gone through, so it is waited for
        // before being read.
        AppHarness.runUntil(() -> server.store.mall.lastOrderNumber(userId) != null, 5000);
        String number = server.store.mall.lastOrderNumber(userId);
        // Payment happens on the server side, skipping any payment screen; `markPaid` must report
        // success for the given number.
        assertTrue(server.store.mall.markPaid(number));
        // Closing the order screen returns to the live's page, which the caller then finishes as
        // well.
        order.finish();
        return server.store.mall.order(number);
    }

    private static String clock(ActivityLiveNoDetailBinding page) {
        // Joins the three countdown fields into a single "hh:mm:ss" string, so one reading can be
        // compared with the next.
        return page.hour.getText() + ":" + page.minute.getText() + ":" + page.second.getText();
    }

    /** Leaves the live tab for another and comes back, as a user would to see it afresh. */
    private static void revisit(MainActivityTab main) {
        AppHarness.tap(main.findViewById(R.id.tab_find));
        // Gives the app a turn between leaving the tab and returning to it.
        AppHarness.runUntil(() -> true, 100);
        AppHarness.tap(main.findViewById(R.id.tab_live));
    }

    @Test
    public void aLiveOpensTheScreenItsStateAndPaymentAllow() {
        MainActivityTab main = LiveJobsTest.liveTab("13850000010");
        // Ended, disabled and full lives show a toast instead of opening a screen; `tapRow` waits
        // out the two-second tap guard before each tap.
        LiveUi.tapRow(main, "会计概述入门直播");
        LiveUi.awaitToast("直播已结束");
        LiveUi.tapRow(main, "税法专题直播（已停用）");
        LiveUi.awaitToast("该直播已被禁用");
        LiveUi.tapRow(main, "小班答疑（名额已满）");
        LiveUi.awaitToast("直播间人数已满");

        // free, not started: its countdown ticks and it can be entered, but not before the start
        LiveUi.tapRow(main, "会计要素精讲（免费公开课）");
        LiveNoDetailActivity free = AppHarness.next(5000);
        ActivityLiveNoDetailBinding freePage = AppHarness.binding(free);
        // The countdown fields start out empty, so the test waits for the first value before
        // reading the clock.
        AppHarness.runUntil(() -> freePage.second.getText().length() > 0, 5000);
        String clock = clock(freePage);
        // The clock has to change within 5 s, which shows the countdown is actually ticking.
        AppHarness.runUntil(() -> !clock.equals(clock(freePage)), 5000);
        // The hours field is 00 to 02, so this free lecture starts within three hours of the first
        // start.
        assertTrue(clock, clock.matches("0[0-2]:[0-5]\\d:[0-5]\\d"));
        assertEquals(View.VISIBLE, freePage.countDownLayout.getVisibility());
        assertEquals(View.GONE, freePage.payLayout.getVisibility());
        AppHarness.tap(freePage.intoLive);
        // Entering before the start time only raises a toast; no screen opens.
        LiveUi.awaitToast("直播尚未开始");
        free.finish();

        // streaming but not bought: its page with the sign-up; once paid, the player
        LiveUi.tapRow(main, "资产章节难点直播");
        LiveNoDetailActivity unpaid = AppHarness.next(5000);
        ActivityLiveNoDetailBinding page = AppHarness.binding(unpaid);
        LiveUi.awaitText(unpaid, "¥29.90");
        assertEquals("正在直播", String.valueOf(page.liveState.getText()));
        assertEquals(View.VISIBLE, page.payLayout.getVisibility());
        assertEquals(View.GONE, page.intoLive.getVisibility());
        // Signing up on this page orders L03, the streaming live's goods code.
        assertEquals("[L03]", signUpAndPay(page, "13850000010").goodsCodes.toString());
        unpaid.finish();

        revisit(main);
        // After the revisit the row shows "已购买", which means the list was reloaded with the
        // purchase.
        LiveUi.awaitText(main, "已购买");
        LiveUi.tapRow(main, "资产章节难点直播");
        // Once the live is paid for, the same row opens the player instead of the sign-up page.
        LiveDetailActivity live = AppHarness.next(5000);
        LiveUi.awaitText(live, "资产章节难点直播");
    }

    @Test
    public void aBoughtLiveIsRemindedOfOnce() {
        MainActivityTab main = LiveJobsTest.liveTab("13850000011");
        AppHarness.runUntil(() -> true, 500);
        // Before anything is bought, no reminder dialog is showing.
        assertTrue(LiveUi.dialogTexts().isEmpty());

        // more than a day ahead: a count of days, rounded up, instead of the clock
        LiveUi.tapRow(main, "经济法基础冲刺串讲");
        LiveNoDetailActivity notStarted = AppHarness.next(5000);
        ActivityLiveNoDetailBinding page = AppHarness.binding(notStarted);
        LiveUi.awaitText(notStarted, "¥19.90");
        assertEquals(View.VISIBLE, page.dayLayout.getVisibility());
        // The lecture is more than a day away, so the page shows a count of days, here 3, instead
        // of the clock.
        assertEquals("3", String.valueOf(page.hasDayCount.getText()));
        signUpAndPay(page, "13850000011");
        notStarted.finish();

        revisit(main);
        AppHarness.runUntil(() -> LiveUi.dialogTexts().contains("您购买的《经济法基础冲刺串讲》将于"), 5000);
        List<String> reminder = LiveUi.dialogTexts();
        assertTrue(reminder.toString(), reminder.contains("您购买的《经济法基础冲刺串讲》将于"));
        // The start time in the reminder reads as "MM.dd HH:mm" followed by the fixed suffix.
        assertTrue(reminder.toString(), reminder.stream().anyMatch(t -> t.matches("\\d\\d\\.\\d\\d \\d\\d:\\d\\d开始，请准时观看!")));
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        AppHarness.tap(shown.findViewById(R.id.sure));
        assertFalse(shown.isShowing());
        // Confirming the reminder stores the live's code under its own key, which is the mark that
        // it has been shown.
        assertEquals("L02", SpManager.getSPString("L02"));

        revisit(main);
        LiveUi.awaitText(main, "已购买");
        AppHarness.runUntil(() -> true, 500);
        // The latest dialog is still the one already dismissed, so the second revisit raised no
        // new reminder.
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theCartPricesWhatIsTicked() {
        MainActivityTab main = LiveJobsTest.liveTab("13850000012");
        TabLiveBinding cart = AppHarness.binding(LiveUi.tabLive(main));
        LiveUi.tick(main, "经济法基础冲刺串讲");
        AppHarness.runUntil(() -> "¥19.90".equals(String.valueOf(cart.tvCartPrice.getText())), 5000);
        LiveUi.tick(main, "资产章节难点直播");
        // Ticking a second live adds its price: 19.90 + 29.90 = 49.80, and the count becomes 2.
        AppHarness.runUntil(() -> "¥49.80".equals(String.valueOf(cart.tvCartPrice.getText())), 5000);
        assertEquals("2", String.valueOf(cart.tvCartNum.getText()));
        LiveUi.tick(main, "经济法基础冲刺串讲");
        // Unticking the first live leaves only the ¥29.90 one.
        AppHarness.runUntil(() -> "¥29.90".equals(String.valueOf(cart.tvCartPrice.getText())), 5000);
        assertEquals("1", String.valueOf(cart.tvCartNum.getText()));
        LiveUi.tick(main, "资产章节难点直播");
        // With nothing ticked, the cart bar is hidden.
        AppHarness.runUntil(() -> !cart.cartLayout.isShown(), 5000);

        // lives that cannot be bought are not ticked: a tap on their circle opens them instead
        LiveUi.tick(main, "会计概述入门直播");
        LiveUi.awaitToast("直播已结束");
        // The tap opened the ended live, producing its toast, and did not tick it, so the cart
        // stays hidden.
        assertFalse(cart.cartLayout.isShown());

        // the past lives' cart is a recording order
        AppHarness.tap(LiveUi.shown(main.getWindow().getDecorView(), "往期直播"));
        LiveUi.awaitText(main, "所有者权益专题（回放）");
        LiveUi.tick(main, "所有者权益专题（回放）");
        AppHarness.runUntil(() -> "¥9.90".equals(String.valueOf(cart.tvCartPrice.getText())), 5000);
        AppHarness.tap(cart.doSumitCart);
        SureOrderActivity order = AppHarness.next(5000);
        LiveUi.awaitText(order, "¥9.90");
        Mall.Order made = server.store.mall.order(server.store.mall.lastOrderNumber(server.store.userByMobile("13850000012").userId));
        // A cart built from past lives is ordered as "RECORD", with the recording's own goods
        // code, R02.
        assertEquals("RECORD", made.groupType);
        assertEquals("[R02]", made.goodsCodes.toString());
        assertFalse(made.paid);
    }
}

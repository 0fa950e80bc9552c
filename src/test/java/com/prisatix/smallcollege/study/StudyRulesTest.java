/*
 * Checks one rule at a time against the stub server. Each test usually puts the server's store
 * into a state first, then reads what the app shows or what its view models hold. The cart tests
 * tick rows on the hot-courses page and read both the cart bar and TabHotClassVModel's goods. The
 * pay test opens SureOrderActivity directly and steers ShadowWXAPIFactory through three failing
 * outcomes. The course tests open HotClassActivity with the intent that courseIntent builds, and
 * stored download rows are written through the DAO before the course opens.
 */
package com.prisatix.smallcollege.study;

import android.content.Intent;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityAssistantDetailBinding;
import com.prisatix.smallcollege.databinding.TabStudyBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.home.model.GroupGoods;
import com.prisatix.smallcollege.study.viewmodel.TabHotClassVModel;
import com.prisatix.smallcollege.study.viewmodel.TabStudyVModel;
import com.prisatix.smallcollege.model.SchoolItem;
import com.prisatix.smallcollege.study.view.activity.HotClassActivity;
import com.prisatix.smallcollege.study.view.activity.SureOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import library.app.AppContext;
import library.tools.cookie.VedioModelDao;
import library.tools.manager.SpManager;
import stubserver.Mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the study jobs rest on: the cart, the pay result, the section lock, the token check, download rows. */
@Config(qualifiers = "w360dp-h1600dp", shadows = ShadowWXAPIFactory.class)
public class StudyRulesTest extends AppTest {

    /** Only priced goods not yet bought tick into the cart; the bar shows the server's combined price; unticking empties it. */
    @Test
    public void cartTicksAndPrices() {
        MainActivityTab main = AppHarness.loginAs("13840000101", "pass1234");
        String userId = server.store.userByMobile("13840000101").userId;
        // Bought after the list's first load, so only the reload can show it as bought.
        server.store.mall.markPaid(server.store.mall.newOrder(userId, Arrays.asList("G102"), 19900, "COURSE").orderNumber);
        // The list loaded at login; it reloads on showing the page only a second after that load.
        long loaded = System.currentTimeMillis();
        // 1100 ms clears that one second with 100 ms to spare.
        AppHarness.runUntil(() -> System.currentTimeMillis() - loaded > 1100, 5000);
        TabStudyBinding study = StudyScreens.studyPage(main, "热门课程");
        android.view.View hot = StudyScreens.hotPage(main);
        // The reload took the paid order in.
        assertTrue(StudyScreens.findText(hot, "已购买") != null);

        StudyScreens.tapInRow(hot, "初级会计实务VIP题库", R.id.selectImage);
        AppHarness.runUntil(() -> study.cartLayout.getVisibility() == android.view.View.VISIBLE, 5000);
        StudyScreens.tapInRow(hot, "一对一答疑服务", R.id.selectImage);
        AppHarness.runUntil(() -> "2".equals(study.tvCartNum.getText().toString()), 5000);
        assertEquals("¥148.00", study.tvCartPrice.getText().toString());

        // Unticking everything empties the cart.
        StudyScreens.tapInRow(hot, "初级会计实务VIP题库", R.id.selectImage);
        // Each untick is awaited before the next, so the count reads 1 between them.
        AppHarness.runUntil(() -> "1".equals(study.tvCartNum.getText().toString()), 5000);
        StudyScreens.tapInRow(hot, "一对一答疑服务", R.id.selectImage);
        AppHarness.runUntil(() -> study.cartLayout.getVisibility() == android.view.View.GONE, 5000);

        // A bought course and a free one cannot be ticked (their tick opens the course instead).
        StudyScreens.tapInRow(hot, "初级会计实务·精讲班", R.id.selectImage);
        StudyScreens.tapInRow(hot, "初级会计实务·免费入门课", R.id.selectImage);
        // The view model is read so every row of the list is checked, not just those on screen.
        TabHotClassVModel list = AppHarness.viewModel(((TabStudyVModel) AppHarness.viewModel(StudyScreens.studyTab(main))).tabHotClass);
        for (GroupGoods goods : list.data) {
            // The goods name serves as the failure message, naming the row that was ticked.
            assertFalse(goods.getGroupGoodsName(), goods.isSelect());
        }
    }

    /** A tick the server refuses for its price is taken back on the goods ticked, not on the list's first. */
    @Test
    public void refusedTickIsTakenBackOnItsOwnRow() {
        MainActivityTab main = AppHarness.loginAs("13840000106", "pass1234");
        String userId = server.store.userByMobile("13840000106").userId;
        long loaded = System.currentTimeMillis();
        AppHarness.runUntil(() -> System.currentTimeMillis() - loaded > 1100, 5000);
        TabStudyBinding study = StudyScreens.studyPage(main, "热门课程");
        android.view.View hot = StudyScreens.hotPage(main);
        StudyScreens.tapInRow(hot, "初级会计实务VIP题库", R.id.selectImage);
        // The first tick is in the cart before the server's state changes.
        AppHarness.runUntil(() -> study.cartLayout.getVisibility() == android.view.View.VISIBLE, 5000);

        // Bought meanwhile on another device: the combined price is refused for it.
        server.store.mall.markPaid(server.store.mall.newOrder(userId, Arrays.asList("G104"), 4900, "SERVER").orderNumber);
        StudyScreens.tapInRow(hot, "一对一答疑服务", R.id.selectImage);
        TabHotClassVModel list = AppHarness.viewModel(((TabStudyVModel) AppHarness.viewModel(StudyScreens.studyTab(main))).tabHotClass);
        // The row is found by name, so a take-back on the wrong row leaves this wait running to
        // its 5 s cap and failing.
        AppHarness.runUntil(() -> !goods(list, "一对一答疑服务").isSelect(), 5000);
        // The earlier tick must survive the take-back.
        assertTrue(goods(list, "初级会计实务VIP题库").isSelect());
    }

    private static GroupGoods goods(TabHotClassVModel list, String name) {
        for (GroupGoods goods : list.data) {
            if (name.equals(goods.getGroupGoodsName())) {
                return goods;
            }
        }
        // An absent name fails the test here rather than as a null later.
        throw new AssertionError(name + " is not in the list");
    }

    /** WeChat missing, cancelled, or answering paid for an order the server holds unpaid: no success. */
    @Test
    public void payResultsWithoutPaymentLeaveTheOrderUnpaid() {
        AppHarness.loginAs("13840000102", "pass1234");
        String userId = server.store.userByMobile("13840000102").userId;
        // The order page is opened as the study list would open it, skipping the cart, and it
        // places the order itself once open.
        SureOrderActivity order = AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), SureOrderActivity.class)
                .putExtra("productCode", "G102,").putExtra("productName", "初级会计实务·精讲班")
                .putExtra("SureOrderType", 0).putExtra("groupGoodsType", "COURSE").putExtra("sourceDataBase", "MALL"));
        android.view.View screen = order.getWindow().getDecorView();
        AppHarness.runUntil(() -> StudyScreens.findText(screen, "订单号：") != null, 5000);
        // The page's order is the last one the server holds for this user.
        Mall.Order placed = server.store.mall.order(server.store.mall.lastOrderNumber(userId));

        // With WeChat not installed, sendReq refuses, so no activity starts and only the toast is
        // awaited.
        ShadowWXAPIFactory.reset(false, 0, null);
        StudyScreens.tapText(screen, "确认支付");
        StudyScreens.awaitToast("请先安装微信");

        // The cancel code -2 comes back through WXPayEntryActivity, which next takes before the
        // toast.
        ShadowWXAPIFactory.reset(true, -2, null);
        StudyScreens.tapText(screen, "确认支付");
        AppHarness.next(5000);
        StudyScreens.awaitToast("取消支付成功");

        // WeChat says paid, but the server has no notice of it: the check answers unpaid.
        ShadowWXAPIFactory.reset(true, 0, null);
        StudyScreens.tapText(screen, "确认支付");
        AppHarness.next(5000);
        StudyScreens.awaitToast("支付失败");
        // Every started intent left is drained, and each must name no component, so no explicit
        // activity such as a success page was started.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertTrue(started.toString(), started.getComponent() == null);
        }
        // The store's order object still reads unpaid.
        assertFalse(placed.paid);
        assertFalse(server.store.mall.owns(userId, "G102"));
    }

    /** Sections stay locked while the order is unpaid and open once the server holds it paid. */
    @Test
    public void sectionLockFollowsThePaidOrder() {
        AppHarness.loginAs("13840000103", "pass1234");
        String userId = server.store.userByMobile("13840000103").userId;
        // Placed but left unpaid for the first half of the test.
        Mall.Order order = server.store.mall.newOrder(userId, Arrays.asList("G102"), 19900, "COURSE");
        ActivityAssistantDetailBinding locked = AppHarness.binding(openCourse());
        AppHarness.runUntil(() -> StudyScreens.findText(locked.viewPager, "应付及预收款项") != null, 5000);
        StudyScreens.tapText(locked.viewPager, "短期借款");
        assertEquals("购买课程后才能观看", StudyScreens.lastToast());
        // The locked tap leaves the player on the trial section.
        assertEquals(server.baseUrl() + "media/g102-1-1.mp4?auth=0", locked.videoPlayer.getCurrentUrl());

        server.store.mall.markPaid(order.orderNumber);
        // A fresh activity is opened, so the catalogue loads again after the payment.
        ActivityAssistantDetailBinding open = AppHarness.binding(openCourse());
        AppHarness.runUntil(() -> StudyScreens.findText(open.viewPager, "应付及预收款项") != null, 5000);
        // The activity is taken from the binding's root context.
        List<String> shown = AppHarness.visibleTexts((android.app.Activity) open.getRoot().getContext());
        assertEquals(4, shown.stream().filter("下载"::equals).count());
        StudyScreens.tapText(open.viewPager, "短期借款");
        // Only the end of the address is compared; String.valueOf turns a missing address into a
        // string, so the poll does not throw.
        AppHarness.runUntil(() -> String.valueOf(open.videoPlayer.getCurrentUrl()).endsWith("g102-2-1.mp4"), 5000);
    }

    /** A token replaced by a login on another device fails the check when playing starts. */
    @Test
    public void playingWithAReplacedTokenAsksToLogInAgain() {
        AppHarness.loginAs("13840000104", "pass1234");
        ActivityAssistantDetailBinding bind = AppHarness.binding(openCourse());
        AppHarness.runUntil(() -> StudyScreens.findText(bind.viewPager, "货币资金") != null, 5000);
        // A second login in the store gives this user a new token, which leaves the app's stored
        // one stale.
        server.store.login(server.store.userByMobile("13840000104"));
        // Called by hand, as in the course job; this is the point where the token check runs.
        bind.videoPlayer.onStatePlaying();
        StudyScreens.awaitToast("您的账号已在其他设备登录，请重新登录");
    }

    /**
     * The catalogue shows the stored rows of this phone: finished ones as downloaded, a download
     * cut off with the process as not downloaded; the player takes a finished local file.
     */
    @Test
    public void downloadRowsShowTheirState() throws IOException {
        AppHarness.loginAs("13840000105", "pass1234");
        VedioModelDao dao = AppContext.getInstance().getDaoSession().getVedioModelDao();
        // A one-byte file in the cache dir gives the second section's row a file that exists.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "g101-1-2");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        String media = server.baseUrl() + "media/";
        // First section, sort 1, pointing at no file: this is the cut-off download, expected as
        // not downloaded.
        dao.insert(new SchoolItem(null, media + "g101-1-1.mp4", "10101" + "13840000105", "/nowhere", "13840000105", 1));
        // Second section, sort 2, with the real file: expected as downloaded.
        dao.insert(new SchoolItem(null, media + "g101-1-2.mp4", "10102" + "13840000105", file.getPath(), "13840000105", 2));
        // A row of another mobile for the first section, which must not count for this user.
        dao.insert(new SchoolItem(null, media + "g101-1-1.mp4", "10101" + "13840000999", "/other", "13840000999", 2));
        // Position 1 under this course's key goes with the second row's file, which the last
        // assertion expects as the player's address.
        SpManager.setLInt("vedioPosG101", 1);

        HotClassActivity course = AppHarness.open(courseIntent("G101", "初级会计实务·免费入门课"));
        ActivityAssistantDetailBinding bind = AppHarness.binding(course);
        AppHarness.runUntil(() -> StudyScreens.findText(bind.viewPager, "会计要素") != null, 5000);
        List<String> shown = AppHarness.visibleTexts(course);
        // Exactly one of each label, so the other user's row did not mark the first section as
        // downloaded.
        assertEquals(shown.toString(), 1, shown.stream().filter("下载"::equals).count());
        assertEquals(shown.toString(), 1, shown.stream().filter("已下载"::equals).count());
        // The player takes the local path in place of the media address.
        AppHarness.runUntil(() -> file.getPath().equals(bind.videoPlayer.getCurrentUrl()), 5000);
    }

    /**
     * Always the G102 course, the one that the mall orders in these tests use.
     */
    private static HotClassActivity openCourse() {
        return AppHarness.open(courseIntent("G102", "初级会计实务·精讲班"));
    }

    /** The intent the study list builds for a course. */
    private static Intent courseIntent(String code, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), HotClassActivity.class)
                .putExtra("teacherName", "李老师").putExtra("productName", name).putExtra("productCode", code)
                .putExtra("sourceDataBase", "MALL").putExtra("payStatus", 1).putExtra("groupGoodsType", "COURSE")
                .putExtra("originalPrice", "299.00").putExtra("from", "TabHotClassVModel");
    }
}

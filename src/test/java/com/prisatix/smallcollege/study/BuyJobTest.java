/*
 * Runs a purchase end to end against the stub server. Two goods are ticked on the hot-courses page
 * and the cart is submitted to SureOrderActivity. Payment then goes through ShadowWXAPIFactory to
 * PaySuccessActivity. Each step waits on what the screen shows, then checks it against the order
 * the server recorded.
 */
package com.prisatix.smallcollege.study;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TabStudyBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.study.view.activity.PaySuccessActivity;
import com.prisatix.smallcollege.study.view.activity.SureOrderActivity;
import com.prisatix.smallcollege.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import stubserver.Mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tick two paid goods into the cart, place the order and pay it with WeChat. */
@Config(qualifiers = "w360dp-h1600dp", shadows = ShadowWXAPIFactory.class)
public class BuyJobTest extends AppTest {

    @Test
    public void tickOrderAndPay() {
        MainActivityTab main = AppHarness.loginAs("13840000011", "pass1234");
        String userId = server.store.userByMobile("13840000011").userId;
        TabStudyBinding study = StudyScreens.studyPage(main, "热门课程");
        StudyScreens.tapInRow(study.viewPager, "初级会计实务·精讲班", R.id.selectImage);
        // Waiting here means the first tick is in the cart before the second one is made.
        AppHarness.runUntil(() -> study.cartLayout.isShown(), 5000);
        StudyScreens.tapInRow(study.viewPager, "初级会计实务VIP题库", R.id.selectImage);
        // The prices are read only once the count shows both ticks.
        AppHarness.runUntil(() -> "2".equals(study.tvCartNum.getText().toString()), 5000);
        assertEquals("¥298.00", study.tvCartPrice.getText().toString());
        assertEquals("¥428.00", study.tvOldCartPrice.getText().toString());

        AppHarness.tap(study.doSumitCart);
        SureOrderActivity order = AppHarness.next(5000);
        // The order number appears only once the order exists, so the server's last order for this
        // user is the one just placed.
        AppHarness.runUntil(() -> StudyScreens.findText(order.getWindow().getDecorView(), "订单号：") != null, 5000);
        Mall.Order placed = server.store.mall.order(server.store.mall.lastOrderNumber(userId));
        assertEquals(Arrays.asList("G102", "VIP01"), placed.goodsCodes);
        List<String> texts = AppHarness.visibleTexts(order);
        assertTrue(texts.toString(), texts.contains("¥298.00"));
        // Only the last 13 characters of the order number are shown: a 20-character number shows
        // from its 8th character on.
        assertTrue(texts.toString(), texts.contains("订单号：" + placed.orderNumber.substring(placed.orderNumber.length() - 13)));

        // WeChat takes the payment; its notice reaches the server before WeChat returns.
        ShadowWXAPIFactory.reset(true, 0, () -> server.store.mall.markPaid(placed.orderNumber));
        // The reset must come before this tap, because sendReq reads installed, errCode and the
        // provider when the pay request goes out.
        StudyScreens.tapText(order.getWindow().getDecorView(), "微信支付");
        StudyScreens.tapText(order.getWindow().getDecorView(), "确认支付");
        // The fake starts WXPayEntryActivity first; PaySuccessActivity follows it.
        AppHarness.<WXPayEntryActivity>next(5000);
        PaySuccessActivity success = AppHarness.next(5000);
        List<String> shown = AppHarness.visibleTexts(success);
        assertTrue(shown.toString(), shown.contains("订单编号:  " + placed.orderNumber.substring(placed.orderNumber.length() - 13)));
        assertTrue(shown.toString(), shown.contains("支付方式:  微信"));
        assertTrue(shown.toString(), shown.contains("订单金额:  298.00"));
        assertEquals(1, placed.payType);
        // Ownership follows from the provider's markPaid having run before the result was checked.
        assertTrue(server.store.mall.owns(userId, "G102"));
    }
}

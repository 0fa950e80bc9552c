/*
 * Checks the my-orders and my-courses screens reached from the my tab, with orders created
 * straight in the stub server's store after login. The first test holds one paid course order and
 * one unpaid VIP order. It checks that both orders are listed and that the bought course opens
 * with every section unlocked. The second test checks both empty states.
 */
package com.prisatix.smallcollege.study;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityAssistantDetailBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.mine.view.activity.MyOrderActivity;
import com.prisatix.smallcollege.other.view.activity.MyCourseActivity;
import com.prisatix.smallcollege.study.view.activity.HotClassActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import stubserver.Mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders and my courses list what the server holds for the user. */
@Config(qualifiers = "w360dp-h1600dp")
public class MyListsJobTest extends AppTest {

    @Test
    public void ordersAndCourses() {
        MainActivityTab main = AppHarness.loginAs("13840000031", "pass1234");
        String userId = server.store.userByMobile("13840000031").userId;
        // The orders are made after login but before the screens open, so the lists pick them up
        // when they load.
        Mall.Order paid = server.store.mall.newOrder(userId, Arrays.asList("G102"), 19900, "COURSE");
        server.store.mall.markPaid(paid.orderNumber);
        // Left unpaid, yet still listed under orders.
        Mall.Order unpaid = server.store.mall.newOrder(userId, Arrays.asList("VIP01"), 9900, "VIP");

        AppHarness.tap(main.findViewById(R.id.tab_my));
        StudyScreens.tapText(main.getWindow().getDecorView(), "我的订单");
        MyOrderActivity orders = AppHarness.next(5000);
        // The first order number on screen marks the list as loaded before its texts are read.
        AppHarness.runUntil(() -> StudyScreens.findText(orders.getWindow().getDecorView(), "订单号：") != null, 5000);
        List<String> shown = AppHarness.visibleTexts(orders);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("订单号：" + unpaid.orderNumber, "初级会计实务VIP题库",
                "订单号：" + paid.orderNumber, "初级会计实务·精讲班")));
        // Finishing the orders screen brings the main window back, and the next label is looked up
        // there.
        orders.finish();

        StudyScreens.tapText(main.getWindow().getDecorView(), "我的课程");
        MyCourseActivity courses = AppHarness.next(5000);
        StudyScreens.tapText(courses.getWindow().getDecorView(), "初级会计实务·精讲班");
        // Nothing on the courses screen shows the text VIP.
        assertTrue(StudyScreens.findText(courses.getWindow().getDecorView(), "VIP") == null);

        // The bought course opens with all its sections unlocked (each can be downloaded).
        HotClassActivity course = AppHarness.next(5000);
        ActivityAssistantDetailBinding bind = AppHarness.binding(course);
        // This section title marks the catalogue as loaded before anything is counted.
        AppHarness.runUntil(() -> StudyScreens.findText(bind.viewPager, "应付及预收款项") != null, 5000);
        List<String> catalogue = AppHarness.visibleTexts(course);
        // The count of 4 runs over every visible text of the activity.
        assertEquals(catalogue.toString(), 4, catalogue.stream().filter("下载"::equals).count());
        // The player still starts on the first section's address when all sections are open.
        assertEquals(server.baseUrl() + "media/g102-1-1.mp4?auth=0", bind.videoPlayer.getCurrentUrl());
    }

    /** The empty states of both lists, for a user who holds nothing. */
    @Test
    public void emptyLists() {
        MainActivityTab main = AppHarness.loginAs("13840000032", "pass1234");
        AppHarness.tap(main.findViewById(R.id.tab_my));
        StudyScreens.tapText(main.getWindow().getDecorView(), "我的订单");
        MyOrderActivity orders = AppHarness.next(5000);
        // The empty-state text is polled, since the list loads after the screen opens.
        AppHarness.runUntil(() -> StudyScreens.findText(orders.getWindow().getDecorView(), "暂无订单") != null, 5000);
        orders.finish();
        StudyScreens.tapText(main.getWindow().getDecorView(), "我的课程");
        MyCourseActivity courses = AppHarness.next(5000);
        AppHarness.runUntil(() -> StudyScreens.findText(courses.getWindow().getDecorView(), "你还没有购买任何课程") != null, 5000);
    }
}

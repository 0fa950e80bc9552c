package com.prisatix.smallcollege.papers;

import android.app.Activity;
import android.content.Intent;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityQuestionyearLayoutBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.home.view.activity.QuestionsEndTwoActivity;
import com.prisatix.smallcollege.home.view.activity.QuestionsYearActivity;
import com.prisatix.smallcollege.home.view.activity.SheetActivity;
import com.prisatix.smallcollege.home.view.activity.TestPaperDetailActivity;
import com.prisatix.smallcollege.home.view.activity.YearTopicActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J11 and J16 (jobs.md): papers taken from the question bank and from a VIP pack, as a user. */
public class PaperJobsTest extends AppTest {

    private static final String PAST = "2023年初级会计实务真题";

    /** J11, exam mode: a past paper, its countdown, back asks before submitting, the answer sheet, the score. */
    @Test
    public void pastPaperExamToScore() {
        String phone = "13830000001";
        MainActivityTab main = AppHarness.loginAs(phone, "abc12345");
        Ui.tap(main, "历年真题");
        YearTopicActivity list = AppHarness.next(5000);
        Ui.tap(list, PAST);
        TestPaperDetailActivity detail = AppHarness.next(5000);
        Ui.waitFor(detail, "单选题，共2题，合计40.0分");
        assertTrue(AppHarness.visibleTexts(detail).containsAll(Arrays.asList("60分", "100.0分", "30分钟",
                "多选题，共1题，合计20.0分", "判断题，共2题，合计40.0分")));

        Ui.tap(detail, "考试");
        QuestionsYearActivity exam = AppHarness.next(5000);
        Ui.tapOnPage(exam, "1/5", "A");   // right
        Ui.tapOnPage(exam, "2/5", "B");   // wrong
        ActivityQuestionyearLayoutBinding clock = AppHarness.binding(exam);
        AppHarness.runUntil(() -> "9".contentEquals(clock.minuteOnesText.getText()), 5000);
        assertEquals("2", clock.minuteTensText.getText().toString());

        exam.onBackPressed();
        assertEquals("是否确定交卷?", Ui.dialogMessage());
        Ui.answerDialog(false);
        assertFalse(exam.isFinishing());

        Ui.tapOnPage(exam, "1/5", "答题卡");
        SheetActivity sheet = Ui.next();
        Ui.tap(sheet, "4");
        AppHarness.runUntil(() -> clock.viewPager.getCurrentItem() == 3, 5000);
        assertTrue(sheet.isFinishing());

        Ui.tapOnPage(exam, "4/5", "答题卡");
        sheet = Ui.next();
        Ui.tap(sheet, "交卷");
        Ui.answerDialog(true);
        QuestionsEndTwoActivity end = AppHarness.next(5000);
        Ui.waitFor(end, "总分: 100.0分");
        List<String> shown = AppHarness.visibleTexts(end);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("20.0", "单选题", "1道", "50%")));
        assertFalse(shown.contains("多选题"));

        Map<String, String> held = server.store.userByMobile(phone).paperAnswers.get("PAPER-OLD-2023");
        assertEquals("0", held.get("PQ-O-01"));
        assertEquals("1", held.get("PQ-O-02"));
    }

    /** J11 for a tourist: opening a paper shows the notice and then the login screen. */
    @Test
    public void touristOpeningPaperGoesToLogin() {
        AppHarness.launch();
        com.prisatix.smallcollege.home.view.activity.GuideActivity guide = AppHarness.next(10000);
        com.prisatix.smallcollege.databinding.ActivityGuideBinding g = AppHarness.binding(guide);
        g.viewPager.setCurrentItem(g.viewPager.getAdapter().getCount() - 1, false);
        AppHarness.swipeLeft(guide);
        LoginActivity login = AppHarness.next(5000);
        com.prisatix.smallcollege.databinding.ActivityLoginLayoutBinding l = AppHarness.binding(login);
        l.visitorText.performClick();
        MainActivityTab main = AppHarness.next(10000);

        Ui.tap(main, "历年真题");
        YearTopicActivity list = AppHarness.next(5000);
        Ui.tap(list, PAST);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.touristUserInfo), Ui.lastToast());
        Ui.toastTimesOut(list);
        Intent next = AppHarness.nextIntent(10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isToMain", false));
    }
}

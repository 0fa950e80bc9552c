/*
 * Runs whole paper journeys as a user would: it logs in through AppHarness, moves between screens
 * by tapping visible texts, and receives each started activity through AppHarness.next or Ui.next.
 * Each test checks both what the screens show and what the stub server's store recorded for that
 * user. The four cases cover a timed past-paper exam through the answer sheet to the score page, a
 * tourist sent to login, collecting a mock paper and then reviewing, practising and restarting it,
 * and a VIP paper that stays locked until the store marks the pack as paid. Each test logs in with
 * its own phone number, so stored answers and collections do not mix between tests.
 */
package com.prisatix.smallcollege.papers;

import android.app.Activity;
import android.content.Intent;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityQuestionyearLayoutBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.databinding.TestPaperDetailBinding;
import com.prisatix.smallcollege.home.view.activity.QuestionsActivity;
import com.prisatix.smallcollege.home.view.activity.QuestionsEndTwoActivity;
import com.prisatix.smallcollege.home.view.activity.QuestionsLookActivity;
import com.prisatix.smallcollege.study.view.activity.VipTopicActivity;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Papers taken from the question bank and from a VIP pack, as a user. */
public class PaperJobsTest extends AppTest {

    /**
     * These titles must match the paper names that the stub server lists, since the papers are
     * opened by tapping their exact text.
     */
    private static final String PAST = "2023年初级会计实务真题";
    private static final String MOCK = "初级会计实务全真模拟试卷（一）";

    /** Exam mode: a past paper, its countdown, back asks before submitting, the answer sheet, the score. */
    @Test
    public void pastPaperExamToScore() {
        String phone = "13830000001";
        MainActivityTab main = AppHarness.loginAs(phone, "abc12345");
        Ui.tap(main, "历年真题");
        YearTopicActivity list = AppHarness.next(5000);
        Ui.tap(list, PAST);
        TestPaperDetailActivity detail = AppHarness.next(5000);
        // This section line is awaited first because the detail texts arrive from the server. The
        // other texts are checked only once it appears.
        Ui.waitFor(detail, "单选题，共2题，合计40.0分");
        assertTrue(AppHarness.visibleTexts(detail).containsAll(Arrays.asList("60分", "100.0分", "30分钟",
                "多选题，共1题，合计20.0分", "判断题，共2题，合计40.0分")));

        Ui.tap(detail, "考试");
        QuestionsYearActivity exam = AppHarness.next(5000);
        Ui.tapOnPage(exam, "1/5", "A");   // right
        Ui.tapOnPage(exam, "2/5", "B");   // wrong
        ActivityQuestionyearLayoutBinding clock = AppHarness.binding(exam);
        // Waiting for the minute ones digit to read 9, with tens still at 2, proves the 30-minute
        // countdown has started running down from 30:00 to 29.
        AppHarness.runUntil(() -> "9".contentEquals(clock.minuteOnesText.getText()), 5000);
        assertEquals("2", clock.minuteTensText.getText().toString());

        exam.onBackPressed();
        assertEquals("是否确定交卷?", Ui.dialogMessage());
        Ui.answerDialog(false);
        // After the dialog is answered with false, the exam must still be running.
        assertFalse(exam.isFinishing());

        Ui.tapOnPage(exam, "1/5", "答题卡");
        SheetActivity sheet = Ui.next();
        // Sheet numbers start at 1 and the pager starts at 0, so tapping 4 moves the pager to item
        // 3, the fourth question.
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
        // The single-choice section is 2 questions for 40.0 points, so each is worth 20.0. One
        // right answer gives 20.0, one question, and 1 of 2 is 50%.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("20.0", "单选题", "1道", "50%")));
        // The multi-choice question was never answered, so its type must be missing from the
        // table.
        assertFalse(shown.contains("多选题"));
        // the row reads across on screen, each value under its header
        android.view.View root = end.getWindow().getDecorView();
        // Equal centre x means a value sits in the same column as its header. Equal baseline y
        // means two cells sit on the same row.
        assertEquals(column(Ui.find(root, "题型")), column(Ui.find(root, "单选题")));
        assertEquals(column(Ui.find(root, "正确率")), column(Ui.find(root, "50%")));
        assertEquals(line(Ui.find(root, "单选题")), line(Ui.find(root, "50%")));
        assertTrue(AppHarness.onScreen(Ui.find(root, "50%")));

        // Submitting must have stored each answered question's value in the store under the paper
        // code. The expected values are the ones the store holds for the A and B taps above.
        Map<String, String> held = server.store.userByMobile(phone).paperAnswers.get("PAPER-OLD-2023");
        assertEquals("0", held.get("PQ-O-01"));
        assertEquals("1", held.get("PQ-O-02"));
    }

    /**
     * Returns the horizontal centre in window coordinates, the left edge plus half the width.
     */
    private static int column(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0] + view.getWidth() / 2;
    }

    /**
     * Returns the text baseline in window coordinates, the top plus getBaseline, so texts of
     * different heights on one row still compare equal.
     */
    private static int line(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getBaseline();
    }

    /** A paper for a tourist: opening a paper shows the notice and then the login screen. */
    @Test
    public void touristOpeningPaperGoesToLogin() {
        AppHarness.launch();
        com.prisatix.smallcollege.home.view.activity.GuideActivity guide = AppHarness.next(10000);
        com.prisatix.smallcollege.databinding.ActivityGuideBinding g = AppHarness.binding(guide);
        // Jumps without animation to the last guide page, so the swipe that follows goes past the
        // end and leads to LoginActivity.
        g.viewPager.setCurrentItem(g.viewPager.getAdapter().getCount() - 1, false);
        AppHarness.swipeLeft(guide);
        LoginActivity login = AppHarness.next(5000);
        com.prisatix.smallcollege.databinding.ActivityLoginLayoutBinding l = AppHarness.binding(login);
        AppHarness.tap(l.visitorText);
        MainActivityTab main = AppHarness.next(10000);

        Ui.tap(main, "历年真题");
        YearTopicActivity list = AppHarness.next(5000);
        // The time is taken on the wall clock because ToastUtil compares wall-clock times.
        long loggedIn = System.currentTimeMillis();
        // ToastUtil drops a toast shown within 800 ms of the last one (the tourist notice); no user taps that fast
        AppHarness.runUntil(() -> System.currentTimeMillis() - loggedIn > 850, 5000);
        Ui.tap(list, PAST);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.touristUserInfo), Ui.lastToast());
        Ui.toastTimesOut(list);
        // The tourist is not taken to the detail page. The next intent started is LoginActivity,
        // and its isToMain extra is set.
        Intent next = AppHarness.nextIntent(10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isToMain", false));
    }

    /** Review and practice modes: a mock paper collected, reviewed, practised and restarted from the sheet. */
    @Test
    public void mockPaperCollectReviewPractise() {
        String phone = "13830000002";
        MainActivityTab main = AppHarness.loginAs(phone, "abc12345");
        Ui.tap(main, "模拟试题");
        YearTopicActivity list = AppHarness.next(5000);
        Ui.tap(list, MOCK);
        TestPaperDetailActivity detail = AppHarness.next(5000);
        Ui.waitFor(detail, "不定项选择题，共1题，合计30.0分");
        TestPaperDetailBinding detailBinding = AppHarness.binding(detail);
        // The right button in the detail title collects the paper. The store must then list the
        // paper code among the user's collected papers.
        AppHarness.tap(detailBinding.includedTitle.baseRight);
        AppHarness.runUntil(() -> "收藏成功".equals(Ui.lastToast()), 5000);
        assertTrue(server.store.userByMobile(phone).paperCollected.contains("PAPER-MOCK-01"));

        Ui.tap(detail, "背题");
        QuestionsLookActivity look = Ui.next();
        Ui.waitFor(look, "交易费用冲减投资收益。");
        look.onBackPressed();
        // Answering true on review mode's back dialog finishes QuestionsLookActivity, and the
        // detail screen stays open for the next tap.
        Ui.answerDialog(true);
        assertTrue(look.isFinishing());

        Ui.tap(detail, "练习");
        QuestionsActivity practice = Ui.next();
        Ui.tapOnPage(practice, "1/4", "B");
        Ui.waitFor(practice, "回答错误");
        // The practice answer reaches the store asynchronously, so the test waits for it before
        // restarting. The later check that the list is empty then means something.
        AppHarness.runUntil(() -> "1".equals(server.store.userByMobile(phone).paperAnswers.get("PAPER-MOCK-01").get("PQ-M-01")), 5000);
        Ui.tapOnPage(practice, "1/4", "答题卡");
        SheetActivity sheet = Ui.next();
        Ui.tap(sheet, "重新开始");
        QuestionsActivity again = Ui.next();
        Ui.waitFor(again, "1/4");
        // Restarting replaces the practice activity. The old one finishes, and the new one shows
        // no earlier verdict.
        assertTrue(practice.isFinishing());
        assertNull(Ui.find(again.getWindow().getDecorView(), "回答错误"));
        // After the restart, no stored answers remain for this paper in the store.
        assertTrue(server.store.userByMobile(phone).paperAnswers.get("PAPER-MOCK-01").isEmpty());
    }

    /** A VIP pack's paper is locked until the pack is paid; then it opens, its content decoded. */
    @Test
    public void vipPackLockedThenPaid() {
        String phone = "13830000003";
        MainActivityTab main = AppHarness.loginAs(phone, "abc12345");
        Ui.tap(main, "课程");
        Ui.tap(main, "热门课程");
        Ui.scrollTo(main, "初级会计实务·精讲班", "初级会计实务VIP题库");
        Ui.tap(main, "初级会计实务VIP题库");
        VipTopicActivity pack = AppHarness.next(5000);
        Ui.tap(pack, "VIP押题卷（一）");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unPayVipNotice), Ui.lastToast());
        // While the pack is unpaid, tapping a paper must start no detail screen. The only response
        // is the notice toast.
        assertFalse(Ui.startedSince(TestPaperDetailActivity.class));
        pack.finish();

        Store.User user = server.store.userByMobile(phone);
        // Payment is set directly in the store, and the pack is reopened so it loads the paid
        // state from the server again.
        server.store.markVipPaid(user.userId, "VIP01");
        Ui.tap(main, "初级会计实务VIP题库");
        pack = AppHarness.next(5000);
        Ui.tap(pack, "VIP押题卷（一）");
        TestPaperDetailActivity detail = AppHarness.next(5000);
        Ui.tap(detail, "考试");
        QuestionsYearActivity exam = Ui.next();
        Ui.waitFor(exam, "下列各项中，不属于期间费用的是（ ）。");
        // The exam opens on the first of two pages, which shows the paid paper's content was
        // decoded and shown.
        assertTrue(AppHarness.visibleTexts(exam).contains("1/2"));
    }
}

/*
 * Tests that pin down the rules the question-bank flows rest on. The function switches live in
 * SpManager as maps, "QUESTIONS" for the agency and "UserQUESTIONS" for the user. The tests edit
 * these maps in place and then make the screens read them again. Answer judging is checked against
 * what reaches the Store. The per-chapter batch counter is checked as SpManager keeps it under the
 * chapter code, stepping on and starting over. Chapter practice is opened directly with an Intent
 * through practise().
 */
package com.prisatix.smallcollege.questionbank;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.databinding.ActivityProblemLayoutBinding;
import com.prisatix.smallcollege.databinding.ProblemItemBinding;
import com.prisatix.smallcollege.frame.find.PracticeHomeVModel;
import com.prisatix.smallcollege.frame.model2.FunctionInfo;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.frame.view.fragment.tabFragment.TabTK;
import com.prisatix.smallcollege.home.model.HorizonItem;
import com.prisatix.smallcollege.home.view.activity.ProblemActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.tools.manager.SpManager;
import stubserver.Store;

import static com.prisatix.smallcollege.questionbank.Screens.page;
import static com.prisatix.smallcollege.questionbank.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the question-bank jobs rest on: the function switches, answer judging, batch counting. */
public class QuestionBankRulesTest extends AppTest {

    private static final String PASSWORD = "abc12345";

    /**
     * The grid shows an entry only when the agency's switch (QUESTIONS) is OPEN; a tap needs the
     * user's own (UserQUESTIONS) OPEN too, a missing one counting as closed. Chapter practice
     * ("练习") is refused when either says closed, but a missing entry counts as open there.
     */
    @Test
    public void functionSwitchesGateTheGridAndPractice() {
        MainActivityTab main = AppHarness.loginAs("13820000010", PASSWORD);
        TabTK tk = Screens.tab(main, TabTK.class);
        PracticeHomeVModel home = AppHarness.viewModel(tk);
        // Five user switches saved together with the chapter list mean the data fetched at login
        // has all arrived.
        waitFor(() -> SpManager.getHashMapData("UserQUESTIONS", FunctionInfo.class).size() == 5
                && Screens.shows(tk.getView(), "第一章 会计概述"));
        assertEquals(java.util.Arrays.asList("历年真题", "模拟试题", "错题本", "积分排行"), gridTitles(home));

        HashMap<String, FunctionInfo> agency = SpManager.getHashMapData("QUESTIONS", FunctionInfo.class);
        agency.get("模拟试题").setAuthStatus("CLOSE");
        SpManager.putHashMapData("QUESTIONS", agency);
        // gridTitles reads the getter again with nothing rebuilt by the test, so the grid follows
        // the saved agency map at once.
        assertEquals(java.util.Arrays.asList("历年真题", "错题本", "积分排行"), gridTitles(home));

        HashMap<String, FunctionInfo> own = SpManager.getHashMapData("UserQUESTIONS", FunctionInfo.class);
        own.remove("积分排行");
        own.get("练习").setAuthStatus("CLOSE");
        SpManager.putHashMapData("UserQUESTIONS", own);
        // Draining the queue here means the null checks below only see activities started by this
        // test's taps.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the start-up opened (the permission request) is not this test's
        }
        // The toast read right after the tap is then the one this tap raised.
        Screens.pastToastGap();
        Screens.tap(tk.getView(), "积分排行");
        assertEquals("暂未开放此功能", Screens.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The chapter rows read the switches when bound: rebind, then tap.
        rebindChapters(home);
        Screens.pastToastGap();
        Screens.tap(tk.getView(), "第一章 会计概述");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("暂未开放此功能", Screens.toast());

        // The agency's entry is unchanged and the user's entry is gone, so the next tap opens
        // ProblemActivity with the row's chapter code.
        own.remove("练习");
        SpManager.putHashMapData("UserQUESTIONS", own);
        rebindChapters(home);
        Screens.tap(tk.getView(), "第一章 会计概述");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProblemActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("SUB01-C1", opened.getStringExtra("chapterCode"));
    }

    /**
     * Judging: single and true/false on the tap, multiple and indefinite on confirm whatever the
     * order picked, an empty confirm or "show answer" reveals without a verdict; only verdicts reach
     * the server, and a wrong one lands in the wrong-answer book.
     */
    @Test
    public void answerJudgingAndTheWrongAnswerRecord() {
        AppHarness.loginAs("13820000011", PASSWORD);
        Store.User user = server.store.userByMobile("13820000011");
        ViewPager pager = practise("SUB01-C1");

        ProblemItemBinding multi = show(pager, 3);               // Q0103 multiple, answer 1,2,3,4
        // D, A and C are picked in that order, but the answer is shown sorted as "ACD".
        Screens.choose(multi, 3);
        Screens.choose(multi, 0);
        Screens.choose(multi, 2);
        AppHarness.tap(multi.confirmButton);
        assertEquals("回答错误", multi.resultLabel.getText().toString());
        assertEquals("ACD", multi.userAnswerText.getText().toString());
        assertEquals("ABCD", multi.correctAnswerText.getText().toString());

        ProblemItemBinding judge = show(pager, 4);               // Q0104 true/false, answer 2
        // Answers count options from 1, so answer 2 is option index 1.
        Screens.choose(judge, 1);
        assertEquals("回答正确", judge.resultLabel.getText().toString());

        ProblemItemBinding undefined = show(pager, 5);           // Q0105 indefinite, answer 1,2
        Screens.choose(undefined, 1);
        Screens.choose(undefined, 2);
        Screens.choose(undefined, 2);                            // a second tap takes C back
        // The picks left are B and A, which match answer 1,2 in any order.
        Screens.choose(undefined, 0);
        AppHarness.tap(undefined.confirmButton);
        assertEquals("回答正确", undefined.resultLabel.getText().toString());

        ProblemItemBinding revealed = show(pager, 6);            // Q0106: show the answer
        AppHarness.tap(revealed.showAnswerButton);
        assertEquals("答案未选", revealed.resultLabel.getText().toString());
        assertEquals("B", revealed.correctAnswerText.getText().toString());

        ProblemItemBinding empty = show(pager, 9);               // Q0109 multiple: confirm with nothing picked
        AppHarness.tap(empty.confirmButton);
        assertEquals("答案未选", empty.resultLabel.getText().toString());

        // Only Q0103, Q0104 and Q0105 got a verdict; show answer and the empty confirm send
        // nothing, which leaves three entries.
        waitFor(() -> user.itemAnswers.size() == 3);
        assertEquals(Integer.valueOf(1), user.itemAnswers.get("Q0103"));
        assertEquals(Integer.valueOf(0), user.itemAnswers.get("Q0104"));
        assertEquals(Integer.valueOf(0), user.itemAnswers.get("Q0105"));
        assertEquals(new java.util.HashSet<>(java.util.Collections.singleton("Q0103")), user.itemWrong);
        assertFalse(user.itemAnswers.containsKey("Q0106"));
    }

    /**
     * Batches: the counter same:<chapterCode> asks for the next 20 and numbers on from there; asked
     * past the last, the server starts over (marked OVER) and the app numbers from 1 and asks for
     * batch 1 next.
     */
    @Test
    public void batchCounting() {
        AppHarness.loginAs("13820000012", PASSWORD);
        ViewPager first = practise("SUB01-C1");                  // 22 questions
        assertEquals("1/20", page(first, 1).questionIndexText.getText().toString());
        // After the first batch, the counter stored under the chapter code is 1.
        assertEquals(1, SpManager.getSPInt("SUB01-C1"));
        ViewPager second = practise("SUB01-C1");
        assertEquals(2, second.getAdapter().getCount());
        assertEquals("21/22", page(second, 21).questionIndexText.getText().toString());
        assertEquals(2, SpManager.getSPInt("SUB01-C1"));
        // A third request goes past question 22, so the server starts over: 20 questions from 1,
        // and the counter goes back to 1.
        ViewPager again = practise("SUB01-C1");
        assertEquals(20, again.getAdapter().getCount());
        assertEquals("1/20", page(again, 1).questionIndexText.getText().toString());
        assertEquals(1, SpManager.getSPInt("SUB01-C1"));
        ViewPager small = practise("SUB01-C2");                  // 6 questions: one batch
        assertEquals("1/6", page(small, 1).questionIndexText.getText().toString());
        // A chapter of 6 questions fits in one batch, so its counter is 1.
        assertEquals(1, SpManager.getSPInt("SUB01-C2"));
    }

    /** ProblemActivity for a chapter, as a chapter row or the result page's "next batch" opens it; its pager once loaded. */
    private static ViewPager practise(String chapterCode) {
        // The chapter row is bypassed, and only the "chapterCode" extra is passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProblemActivity.class);
        intent.putExtra("chapterCode", chapterCode);
        ProblemActivity problem = AppHarness.open(intent);
        ActivityProblemLayoutBinding binding = AppHarness.binding(problem);
        waitFor(() -> binding.viewPager.getAdapter().getCount() > 0);
        return binding.viewPager;
    }

    private static ProblemItemBinding show(ViewPager pager, int n) {
        // Turns the 1-based question number into a 0-based pager position, so n = 3 gives item 2,
        // with no smooth scroll.
        pager.setCurrentItem(n - 1, false);
        return page(pager, n);
    }

    private static List<String> gridTitles(PracticeHomeVModel home) {
        List<String> titles = new ArrayList<>();
        // Titles come from the first section's lessons, in order.
        for (HorizonItem item : home.getTkHeaderGridDtas().getSections().get(0).getLessons()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    private static void rebindChapters(PracticeHomeVModel home) {
        com.prisatix.smallcollege.home.viewmodel.PracticeChapterModel chapters = AppHarness.viewModel(home.tabPractice);
        // notifyDataSetChanged makes every chapter row bind again and so read the switches anew;
        // the run up to 1000 lets that layout happen.
        chapters.getAdapter().notifyDataSetChanged();
        AppHarness.runUntil(() -> true, 1000);
    }
}

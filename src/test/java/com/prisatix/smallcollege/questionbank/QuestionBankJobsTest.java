package com.prisatix.smallcollege.questionbank;

import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityProblemLayoutBinding;
import com.prisatix.smallcollege.databinding.ProblemEndBinding;
import com.prisatix.smallcollege.databinding.ProblemItemBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.frame.view.fragment.tabFragment.TabTK;
import com.prisatix.smallcollege.home.view.activity.ProblemActivity;
import com.prisatix.smallcollege.home.view.activity.ProblemEndActivity;

import org.junit.Test;

import stubserver.Store;

import static com.prisatix.smallcollege.questionbank.Screens.page;
import static com.prisatix.smallcollege.questionbank.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The question-bank jobs (jobs.md J7-J10, J12, J13, J28), each from login, against the stand-in server. */
public class QuestionBankJobsTest extends AppTest {

    private static final String PASSWORD = "abc12345";

    /** J8: a chapter's first batch, answers judged and recorded, collect and uncollect, the menu, the result page and the next batch. */
    @Test
    public void practiseByChapter() {
        MainActivityTab main = AppHarness.loginAs("13820000001", PASSWORD);
        Store.User user = server.store.userByMobile("13820000001");
        TabTK tk = Screens.tab(main, TabTK.class);
        waitFor(() -> Screens.shows(tk.getView(), "第一章 会计概述"));
        Screens.tap(tk.getView(), "第一章 会计概述");
        ProblemActivity problem = AppHarness.next(5000);
        ActivityProblemLayoutBinding pb = AppHarness.binding(problem);
        ViewPager pager = pb.viewPager;
        waitFor(() -> pager.getAdapter().getCount() == 20);

        ProblemItemBinding q1 = page(pager, 1);
        assertEquals("1/20", q1.questionIndexText.getText().toString());
        Screens.choose(q1, 0);                       // Q0101, answer A
        assertEquals("回答正确", q1.resultLabel.getText().toString());
        pager.setCurrentItem(1, false);
        ProblemItemBinding q2 = page(pager, 2);
        Screens.choose(q2, 0);                       // Q0102, answer B
        assertEquals("回答错误", q2.resultLabel.getText().toString());
        waitFor(() -> user.itemAnswers.size() == 2);
        assertEquals(Integer.valueOf(0), user.itemAnswers.get("Q0101"));
        assertEquals(Integer.valueOf(1), user.itemAnswers.get("Q0102"));
        assertTrue(user.itemWrong.contains("Q0102"));

        q2.collectButton.performClick();
        waitFor(() -> "收藏成功".equals(Screens.toast()));
        assertTrue(user.itemCollected.contains("Q0102"));
        int blue = q2.collectButton.getCurrentTextColor();
        q2.collectButton.performClick();            // (its toast falls in ToastUtil's one-second gap)
        ProblemItemBinding uncollected = q2;
        waitFor(() -> uncollected.collectButton.getCurrentTextColor() != blue);
        assertFalse(user.itemCollected.contains("Q0102"));

        // The menu: larger font, brightness, and the show-answer switch off hides the analysis.
        float size = q2.titleText.getTextSize();
        pb.baseTitle.baseRight.performClick();
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.sizeMax).performClick();
        ((SeekBar) menu.getContentView().findViewById(R.id.seekBar)).setProgress(51);
        assertEquals(0.2f, problem.getWindow().getAttributes().screenBrightness, 0.001f);
        android.widget.CompoundButton showAnswer = menu.getContentView().findViewById(R.id.showAnser);
        showAnswer.performClick();
        waitFor(() -> !showAnswer.isChecked());
        q2 = page(pager, 2);
        assertTrue(q2.titleText.getTextSize() > size);
        assertEquals(android.view.View.GONE, q2.analysisLayout.getVisibility());

        // On to the last question, then the result page: 1 right of the 19 judgeable.
        pager.setCurrentItem(19, false);
        AppHarness.runUntil(() -> true, 300);
        page(pager, 20).nextButton.performClick();
        ProblemEndActivity end = AppHarness.next(5000);
        ProblemEndBinding eb = AppHarness.binding(end);
        waitFor(() -> eb.accuracyText.getText().length() > 0);
        assertEquals("5%", eb.accuracyText.getText().toString());

        // The next batch: the chapter's last 2 questions, numbered on from 20.
        eb.problemNextLayout.performClick();
        ProblemActivity second = AppHarness.next(5000);
        ViewPager pager2 = ((ActivityProblemLayoutBinding) AppHarness.binding(second)).viewPager;
        waitFor(() -> pager2.getAdapter().getCount() == 2);
        assertEquals("21/22", page(pager2, 21).questionIndexText.getText().toString());
    }
}

/*
 * End-to-end tests of question-bank flows, each logging in its own account and going through TabTK
 * and the activities it opens. Each test checks what the screens show and also what the server's
 * Store recorded for that user. The Store.User object is the same one the server updates, so the
 * tests poll its sets and maps with Screens.waitFor instead of reading them once. Each tap that
 * opens an activity is followed by AppHarness.next to get hold of that activity, before anything
 * else is opened. Every test uses a different mobile number, which keeps the records of one test
 * out of the others'.
 */
package com.prisatix.smallcollege.questionbank;

import android.support.v4.view.ViewPager;
import android.view.View;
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

import com.prisatix.smallcollege.databinding.ActivityCommProblemBinding;
import com.prisatix.smallcollege.databinding.ActivitySelectSubjectBinding;
import com.prisatix.smallcollege.databinding.TabTkBinding;
import com.prisatix.smallcollege.databinding.WebviewActivityBinding;
import com.prisatix.smallcollege.frame.find.PracticeHomeVModel;
import com.prisatix.smallcollege.frame.view.activity.CommonWebView;
import com.prisatix.smallcollege.frame.view.fragment.tabFragment.TabLive;
import com.prisatix.smallcollege.frame.view.fragment.tabFragment.TabMyStudy;
import com.prisatix.smallcollege.home.view.activity.ComonProblemActivity;
import com.prisatix.smallcollege.home.view.activity.ExamNewSelectActivity;
import com.prisatix.smallcollege.home.view.fragment.collectionFragment.CollectinsProblemFragment;
import com.prisatix.smallcollege.home.viewmodel.PracticeChapterModel;
import com.prisatix.smallcollege.mine.view.activity.CollectionActivity;
import com.prisatix.smallcollege.study.viewmodel.TabHotClassVModel;
import com.prisatix.smallcollege.study.viewmodel.TabHotClassVModel2;
import com.prisatix.smallcollege.study.viewmodel.TabStudyVModel;

import library.app.AppContext;
import library.app.AppUrls;
import library.tools.manager.SpManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

import static com.prisatix.smallcollege.questionbank.Screens.page;
import static com.prisatix.smallcollege.questionbank.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The question-bank jobs, each from login, against the stand-in server. */
public class QuestionBankJobsTest extends AppTest {

    /**
     * The single password every test account logs in with; the server's store is expected to hold
     * it for each mobile used here.
     */
    private static final String PASSWORD = "abc12345";

    /** A chapter's first batch, answers judged and recorded, collect and uncollect, the menu, the result page and the next batch. */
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
        // The first batch of this chapter holds 20 questions; batchCounting shows the chapter has
        // 22.
        waitFor(() -> pager.getAdapter().getCount() == 20);

        // page takes the 1-based question number, while setCurrentItem takes a 0-based position,
        // so item 1 at the next step is question 2.
        ProblemItemBinding q1 = page(pager, 1);
        assertEquals("1/20", q1.questionIndexText.getText().toString());
        Screens.choose(q1, 0);                       // Q0101, answer A
        assertEquals("回答正确", q1.resultLabel.getText().toString());
        pager.setCurrentItem(1, false);
        ProblemItemBinding q2 = page(pager, 2);
        Screens.choose(q2, 0);                       // Q0102, answer B
        assertEquals("回答错误", q2.resultLabel.getText().toString());
        waitFor(() -> user.itemAnswers.size() == 2);
        // The store keeps 0 for a right answer and 1 for a wrong one, as Q0101 (right) and Q0102
        // (wrong) show.
        assertEquals(Integer.valueOf(0), user.itemAnswers.get("Q0101"));
        assertEquals(Integer.valueOf(1), user.itemAnswers.get("Q0102"));
        assertTrue(user.itemWrong.contains("Q0102"));

        AppHarness.tap(q2.collectButton);
        waitFor(() -> "收藏成功".equals(Screens.toast()));
        assertTrue(user.itemCollected.contains("Q0102"));
        Screens.pastToastGap();
        // A second tap on the same button toggles the question back: the toast changes and Q0102
        // leaves the collected set.
        AppHarness.tap(q2.collectButton);
        waitFor(() -> "取消收藏成功".equals(Screens.toast()));
        assertFalse(user.itemCollected.contains("Q0102"));

        // The menu: larger font, brightness, and the show-answer switch off hides the analysis.
        float size = q2.titleText.getTextSize();
        AppHarness.tap(pb.baseTitle.baseRight);
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        AppHarness.tap(menu.getContentView().findViewById(R.id.sizeMax));
        ((SeekBar) menu.getContentView().findViewById(R.id.seekBar)).setProgress(51);
        assertEquals(0.2f, problem.getWindow().getAttributes().screenBrightness, 0.001f);
        android.widget.CompoundButton showAnswer = menu.getContentView().findViewById(R.id.showAnser);
        AppHarness.tap(showAnswer);
        waitFor(() -> !showAnswer.isChecked());
        // The page binding is fetched again after the settings change, because the earlier binding
        // need not be the page that is shown now.
        q2 = page(pager, 2);
        assertTrue(q2.titleText.getTextSize() > size);
        assertEquals(android.view.View.GONE, q2.analysisLayout.getVisibility());

        // On to the last question, then the result page: 1 right of the 19 judgeable.
        pager.setCurrentItem(19, false);
        AppHarness.runUntil(() -> true, 300);
        AppHarness.tap(page(pager, 20).nextButton);
        ProblemEndActivity end = AppHarness.next(5000);
        ProblemEndBinding eb = AppHarness.binding(end);
        waitFor(() -> eb.accuracyText.getText().length() > 0);
        // 1 right out of 19 is about 0.053, which the result page shows as 5%.
        assertEquals("5%", eb.accuracyText.getText().toString());

        // The next batch: the chapter's last 2 questions, numbered on from 20.
        AppHarness.tap(eb.problemNextLayout);
        ProblemActivity second = AppHarness.next(5000);
        ViewPager pager2 = ((ActivityProblemLayoutBinding) AppHarness.binding(second)).viewPager;
        waitFor(() -> pager2.getAdapter().getCount() == 2);
        // page is asked for question 21 while this pager holds only two pages, so the number it
        // takes follows the batch's numbering.
        assertEquals("21/22", page(pager2, 21).questionIndexText.getText().toString());
    }

    /** Switch subject; the chapter list and its title reload for the new subject, which is stored. */
    @Test
    public void switchSubject() {
        MainActivityTab main = AppHarness.loginAs("13820000002", PASSWORD);
        TabTK tk = Screens.tab(main, TabTK.class);
        waitFor(() -> Screens.shows(tk.getView(), "第一章 会计概述"));
        TabTkBinding tb = AppHarness.binding(tk);
        assertEquals("初级会计实务", tb.tvSubject.getText().toString());
        AppHarness.tap(tb.changeExamLayout);
        ExamNewSelectActivity select = AppHarness.next(5000);
        waitFor(() -> Screens.shows(Screens.root(select), "经济法基础"));
        android.view.View list = ((ActivitySelectSubjectBinding) AppHarness.binding(select)).xRecyclerView;
        // In the list, the current subject is drawn in colour c4c77ff and the other subject in
        // c666666.
        assertEquals(select.getResources().getColor(R.color.c4c77ff), Screens.text(list, "初级会计实务").getCurrentTextColor());
        assertEquals(select.getResources().getColor(R.color.c666666), Screens.text(list, "经济法基础").getCurrentTextColor());
        // TabPractice drops a second chapter request within a second of the first (as a user never taps that fast).
        PracticeChapterModel chapters = AppHarness.viewModel(tk.getChildFragmentManager().findFragmentById(R.id.tkPractice));
        // The wait is capped at 5000 and ends once more than a second has passed since the chapter
        // model's startTime.
        AppHarness.runUntil(() -> System.currentTimeMillis() - chapters.startTime > 1000, 5000);
        Screens.tap(list, "经济法基础");
        // Choosing a subject finishes the select screen straight away.
        assertTrue(select.isFinishing());
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(main);            // the main tabs come back to the front
        system.callActivityOnResume(main);
        // The new subject's first chapter is only awaited after the pause and resume above.
        waitFor(() -> Screens.shows(tk.getView(), "第一章 总论"));
        assertEquals("经济法基础", tb.tvSubject.getText().toString());
        assertTrue(Screens.shows(tk.getView(), "经济法基础练习题"));
        // No chapter of the old subject is left in the list.
        assertFalse(Screens.shows(tk.getView(), "第二章 资产"));
        // The chosen subject's id is stored in SharedPreferences under "SubjectExamId".
        assertEquals("SUB02", SpManager.getSPString("SubjectExamId"));
    }

    /** A wrong answer (leaving through the confirm dialog) is in the wrong-answer book; a type with none shows the empty state. */
    @Test
    public void wrongAnswerBook() {
        MainActivityTab main = AppHarness.loginAs("13820000003", PASSWORD);
        Store.User user = server.store.userByMobile("13820000003");
        TabTK tk = Screens.tab(main, TabTK.class);
        waitFor(() -> Screens.shows(tk.getView(), "第一章 会计概述"));
        Screens.tap(tk.getView(), "第一章 会计概述");
        ProblemActivity problem = AppHarness.next(5000);
        ViewPager pager = ((ActivityProblemLayoutBinding) AppHarness.binding(problem)).viewPager;
        waitFor(() -> pager.getAdapter().getCount() == 20);
        // Option index 1 is B, while Q0101's answer is A, so this answer is recorded as wrong.
        Screens.choose(page(pager, 1), 1);           // Q0101 is A: B is wrong
        waitFor(() -> user.itemWrong.contains("Q0101"));
        // Leaving after an answer brings up a confirm dialog: cancel keeps the activity, and sure
        // finishes it.
        problem.onBackPressed();
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertFalse(problem.isFinishing());
        problem.onBackPressed();
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        assertTrue(problem.isFinishing());

        Screens.tap(tk.getView(), "错题本");
        ComonProblemActivity book = AppHarness.next(5000);
        ActivityCommProblemBinding types = AppHarness.binding(book);
        // In the wrong-answer book, the layoutJd block stays hidden.
        assertEquals(android.view.View.GONE, types.layoutJd.getVisibility());
        Screens.tap(Screens.root(book), "单选题");
        ProblemActivity wrong = AppHarness.next(5000);
        ViewPager wrongPager = ((ActivityProblemLayoutBinding) AppHarness.binding(wrong)).viewPager;
        // The only wrong question, Q0101, is the single page here.
        waitFor(() -> wrongPager.getAdapter().getCount() == 1);
        assertTrue(Screens.shows(page(wrongPager, 1).getRoot(), "会计的基本职能是（ ）。"));

        // The tap goes to the book's own view tree, even though the wrong-answer ProblemActivity
        // was opened on top of it.
        Screens.tap(Screens.root(book), "多选题");          // none wrong
        ProblemActivity none = AppHarness.next(5000);
        ActivityProblemLayoutBinding noneBinding = AppHarness.binding(none);
        waitFor(() -> noneBinding.emptyLayout.getVisibility() == android.view.View.VISIBLE);
        assertEquals("暂无错题", noneBinding.emptyText.getText().toString());
    }

    /** A question collected in practice is listed under 我的 > 收藏, and uncollected there; a type with none is empty. */
    @Test
    public void collectedQuestions() {
        MainActivityTab main = AppHarness.loginAs("13820000004", PASSWORD);
        Store.User user = server.store.userByMobile("13820000004");
        TabTK tk = Screens.tab(main, TabTK.class);
        waitFor(() -> Screens.shows(tk.getView(), "第一章 会计概述"));
        Screens.tap(tk.getView(), "第一章 会计概述");
        ProblemActivity problem = AppHarness.next(5000);
        ViewPager pager = ((ActivityProblemLayoutBinding) AppHarness.binding(problem)).viewPager;
        waitFor(() -> pager.getAdapter().getCount() == 20);
        AppHarness.tap(page(pager, 1).collectButton);
        waitFor(() -> user.itemCollected.contains("Q0101"));
        problem.onBackPressed();

        AppHarness.tap(main.findViewById(R.id.tab_my));
        // The mycollection view exists only once the 我的 tab has been built, so the test waits for
        // it before tapping.
        waitFor(() -> main.findViewById(R.id.mycollection) != null);
        AppHarness.tap(main.findViewById(R.id.mycollection));
        CollectionActivity collection = AppHarness.next(5000);
        CollectinsProblemFragment types = null;
        // The loop keeps the last CollectinsProblemFragment it finds; if there is none, types
        // stays null and the tap below fails.
        for (android.support.v4.app.Fragment f : collection.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectinsProblemFragment) {
                types = (CollectinsProblemFragment) f;
            }
        }
        Screens.tap(types.getView(), "单选题");
        ProblemActivity collected = AppHarness.next(5000);
        ViewPager collectedPager = ((ActivityProblemLayoutBinding) AppHarness.binding(collected)).viewPager;
        waitFor(() -> collectedPager.getAdapter().getCount() == 1);
        ProblemItemBinding q = page(collectedPager, 1);
        assertTrue(Screens.shows(q.getRoot(), "会计的基本职能是（ ）。"));
        // Tapping collect on a question that is already collected removes Q0101 from the store's
        // collected set.
        AppHarness.tap(q.collectButton);
        waitFor(() -> !user.itemCollected.contains("Q0101"));

        Screens.tap(types.getView(), "多选题");
        ProblemActivity none = AppHarness.next(5000);
        ActivityProblemLayoutBinding noneBinding = AppHarness.binding(none);
        waitFor(() -> noneBinding.emptyLayout.getVisibility() == android.view.View.VISIBLE);
        assertEquals("暂无收藏的题目", noneBinding.emptyText.getText().toString());
    }

    /** The credits ranking and the banner: each opens CommonWebView at the address the app builds. */
    @Test
    public void creditsRankingAndBanner() {
        MainActivityTab main = AppHarness.loginAs("13820000005", PASSWORD);
        TabTK tk = Screens.tab(main, TabTK.class);
        waitFor(() -> Screens.shows(tk.getView(), "积分排行"));
        Screens.tap(tk.getView(), "积分排行");
        CommonWebView ranking = AppHarness.next(5000);
        // The ranking address is AppUrls.shareRankingUrl with an agencyCode query added.
        assertEquals(AppUrls.shareRankingUrl + "?agencyCode=6101001002", loadedUrl(ranking));
        assertTrue(Screens.shows(Screens.root(ranking), "积分排行榜"));

        TabTkBinding tb = AppHarness.binding(tk);
        // The banner counts as ready only when its pager has pages and its layout is visible.
        waitFor(() -> tb.bannerPager.getChildCount() > 0 && tb.bannerLayout.getVisibility() == android.view.View.VISIBLE);
        AppHarness.tap(Screens.clickable(tb.bannerPager.getChildAt(0)));
        CommonWebView banner = AppHarness.next(5000);
        // Pattern.quote escapes the base address, and the id may be AD01 or AD02. The token is put
        // into the pattern unquoted, so it must hold no regex metacharacters. The URL itself is
        // the message on failure.
        assertTrue(loadedUrl(banner), loadedUrl(banner).matches(java.util.regex.Pattern.quote(AppUrls.advertisingUrl)
                + "\\?id=AD0[12]&token=" + SpManager.getLString("token") + "&agencyCode=6101001002"));
    }

    /**
     * The VIP card switches to the study tab's 热门课程, whose list moves until the first VIP
     * pack stands at its top (the study tab's view model scrolls it); LIVE switches to the live tab.
     * The screen is tall enough that the list lays out the VIP row, and short enough that it scrolls.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h640dp")
    public void cardsSwitchToStudyAndLiveTabs() {
        MainActivityTab main = AppHarness.loginAs("13820000006", PASSWORD);
        TabTK tk = Screens.tab(main, TabTK.class);
        TabTkBinding tb = AppHarness.binding(tk);
        PracticeHomeVModel home = AppHarness.viewModel(tk);
        TabMyStudy study = Screens.tab(main, TabMyStudy.class);
        TabStudyVModel studyVm = AppHarness.viewModel(study);
        // The test waits for four cards and for the hot-course view model to exist with its data
        // loaded.
        waitFor(() -> home.horListData.size() == 4 && AppHarness.viewModel(studyVm.tabHotClass) != null
                && !((TabHotClassVModel) AppHarness.viewModel(studyVm.tabHotClass)).data.isEmpty());
        // The course lists drop a request within a second of their last one (no user taps that fast).
        long loaded = System.currentTimeMillis();
        // Waiting 1100 rather than 1000 leaves a margin past the one-second window.
        AppHarness.runUntil(() -> System.currentTimeMillis() - loaded > 1100, 3000);
        AppHarness.tapItem(tb.horList, card(home, "VIP"));
        // shoudToPos is a static flag on TabHotClassVModel, and the scroll counts as done once it
        // is false.
        waitFor(() -> !TabHotClassVModel.shoudToPos);
        assertEquals(R.id.tab_study, ((android.widget.RadioGroup) main.findViewById(R.id.rgs)).getCheckedRadioButtonId());
        assertFalse(study.isHidden());
        assertTrue(tk.isHidden());
        View list = studyVm.tabHotClass.getView().findViewById(R.id.xRecyclerView);
        int margin = main.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
        waitFor(() -> Screens.shows(list, "初级会计实务VIP题库")
                && Math.abs(rowOf(list, "初级会计实务VIP题库").getTop() + margin / 2) <= margin / 2);
        // The study tab's pager must now be at item 1.
        assertEquals(1, studyVm.bind.viewPager.getCurrentItem());
        // the 我的课程 list's doScroll reaches the same scrollTo
        TabHotClassVModel2 mine = AppHarness.viewModel(studyVm.tabHotMyclass);
        // The 我的课程 model's tabHotClass returns the study tab's view model as its class adapter.
        assertSame(studyVm, mine.tabHotClass.getClassAdapter());

        // The card list lives in the TabTK tab, which the VIP card hid, so that tab is shown again
        // before LIVE is tapped.
        AppHarness.tap(main.findViewById(R.id.tab_tk));
        AppHarness.tapItem(tb.horList, card(home, "LIVE"));     // LIVE: the live tab
        AppHarness.runUntil(() -> true, 2000);
        assertEquals(R.id.tab_live, ((android.widget.RadioGroup) main.findViewById(R.id.rgs)).getCheckedRadioButtonId());
        assertFalse(Screens.tab(main, TabLive.class).isHidden());
    }

    /**
     * Climbs from the matching text up to the list's direct child, which is its row; the text must
     * be shown inside list, or find returns null.
     */
    private static View rowOf(View list, String text) {
        View row = Screens.find(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Share the question from the menu; the ShareSDK stand-in answers as an unreachable platform. */
    @Test
    public void shareQuestion() {
        MainActivityTab main = AppHarness.loginAs("13820000007", PASSWORD);
        TabTK tk = Screens.tab(main, TabTK.class);
        // This test uses the second chapter, whose batch holds 6 questions.
        waitFor(() -> Screens.shows(tk.getView(), "第二章 资产"));
        Screens.tap(tk.getView(), "第二章 资产");
        ProblemActivity problem = AppHarness.next(5000);
        ActivityProblemLayoutBinding pb = AppHarness.binding(problem);
        waitFor(() -> pb.viewPager.getAdapter().getCount() == 6);
        // the title bar is white here; 返回 is written in another colour
        assertTrue(((android.graphics.drawable.ColorDrawable) pb.baseTitle.rootLayout.getBackground()).getColor()
                != pb.baseTitle.baseLeft.getCurrentTextColor());
        AppHarness.tap(pb.baseTitle.baseRight);
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHarness.tap(menu.getContentView().findViewById(R.id.wxShare));
        // The menu closes on the tap, before the share result arrives as a toast.
        assertFalse(menu.isShowing());
        waitFor(() -> "分享失败".equals(Screens.toast()));
    }

    /** The NewbieGuide overlay on the first chapter row: two pages, each closed by 我知道了, shown once per process. */
    @Test
    public void newbieGuide() {
        // Once the guide is closed, the flag reads true again, as the final assertion checks.
        AppContext.debugMode = false;                // a new process: the guide was not shown yet
        MainActivityTab main = AppHarness.loginAs("13820000008", PASSWORD);
        waitFor(() -> Screens.shows(Screens.root(main), "我知道了"));
        // Two taps, one for each page of the guide.
        Screens.tap(Screens.root(main), "我知道了");
        Screens.tap(Screens.root(main), "我知道了");
        assertFalse(Screens.shows(Screens.root(main), "我知道了"));
        assertTrue(AppContext.debugMode);
    }

    /**
     * Returns the position of the first card of that type; a missing type fails the test with an
     * AssertionError.
     */
    private static int card(PracticeHomeVModel home, String type) {
        for (int i = 0; i < home.horListData.size(); i++) {
            if (type.equals(home.horListData.get(i).getCardType())) {
                return i;
            }
        }
        throw new AssertionError("no card " + type);
    }

    /**
     * The result is the last URL Robolectric recorded as loaded in the page's WebView.
     */
    private static String loadedUrl(CommonWebView web) {
        return org.robolectric.Shadows.shadowOf(((WebviewActivityBinding) AppHarness.binding(web)).webView).getLastLoadedUrl();
    }
}

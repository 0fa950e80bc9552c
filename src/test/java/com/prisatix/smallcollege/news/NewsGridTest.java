/*
 * Covers the grid at the top of the news tab and the screens behind it: the exam guide, the
 * education and qualification counselling forms, and the user's own news list. The form tests
 * submit through the UI, then read the posted fields from the user's counselings list in the
 * server's store, and dismiss the confirm dialog that sureDialog returns. Other tests put data
 * into the store, such as a collected article or a closed function, before opening the screen that
 * reads it.
 */
package com.prisatix.smallcollege.news;

import android.app.Dialog;
import android.webkit.WebView;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityDegreeCounseBinding;
import com.prisatix.smallcollege.databinding.ActivityFindGuideBinding;
import com.prisatix.smallcollege.databinding.WebviewActivityBinding;
import com.prisatix.smallcollege.frame.view.activity.CommonWebView;
import com.prisatix.smallcollege.frame.view.fragment.tabFragment.TabFind;
import com.prisatix.smallcollege.other.view.activity.AptitudeActivity;
import com.prisatix.smallcollege.other.view.activity.DegreeCounseActivity;
import com.prisatix.smallcollege.other.view.activity.FindGuideActivity;
import com.prisatix.smallcollege.other.view.activity.MyConsultingActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import library.app.AppUrls;
import library.tools.manager.SpManager;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news tab's grid and the screens behind it: exam guide, the two counselling forms, 我的资讯. */
public class NewsGridTest extends AppTest {

    private static String lastUrl(WebView web) {
        // The last URL the shadow WebView was asked to load.
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void examGuideShowsCategoriesAndItemPages() {
        TabFind tab = NewsSteps.openNewsTab(AppHarness.loginAs("13860000011", "abc12345"));
        FindGuideActivity guide = NewsSteps.openGridEntry(tab, "考试指南");
        NewsSteps.waitForText(guide, "基本条件");
        List<String> texts = AppHarness.visibleTexts(guide);
        // The full list is the failure message, so a missing category shows what was there
        // instead.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("考试指南", "报考条件", "考试科目", "报名材料")));
        assertFalse(texts.contains("旧版说明"));
        WebView web = AppHarness.<ActivityFindGuideBinding>binding(guide).webView;
        String token = SpManager.getLString("token");
        NewsSteps.settle(500);
        // The page URL is staticViewUrl, then the category code, the item name, the login token
        // and the agency code, joined by slashes; for example INF11/基本条件/<token>/6101001002.
        // settle gives the load time to happen first.
        assertEquals(AppUrls.staticViewUrl + "INF11/基本条件/" + token + "/6101001002", lastUrl(web));

        NewsSteps.tap(guide, "报名材料");
        NewsSteps.settle(500);
        assertEquals(AppUrls.staticViewUrl + "INF11/报名材料/" + token + "/6101001002", lastUrl(web));
        NewsSteps.tap(guide, "考试科目");
        // The item waited for is read from the same news data the server serves: the first message
        // of guide category 1, which should be the tapped 考试科目.
        NewsSteps.waitForText(guide, server.store.data.load("news").getAsJsonObject().getAsJsonArray("guide")
                .get(1).getAsJsonObject().getAsJsonArray("messageList").get(0).getAsJsonObject().get("name").getAsString());
        NewsSteps.settle(500);
        // Only the prefix is checked, because the item name comes from the data.
        assertTrue(lastUrl(web).startsWith(AppUrls.staticViewUrl + "INF12/"));
    }

    @Test
    public void degreeFormIsPostedAndListedInMyNews() {
        String phone = "13860000012";
        TabFind tab = NewsSteps.openNewsTab(AppHarness.loginAs(phone, "abc12345"));
        DegreeCounseActivity degree = NewsSteps.openGridEntry(tab, "学历咨询");
        NewsSteps.waitForText(degree, "本科");
        NewsSteps.tap(degree, "本科");
        AppHarness.<ActivityDegreeCounseBinding>binding(degree).etMajor.setText("会计学");
        NewsSteps.tap(degree, "提交");
        Dialog dialog = NewsSteps.sureDialog();
        // The confirm dialog must carry the degree_feedBack text.
        assertTrue(NewsSteps.text(dialog.getWindow().getDecorView(), degree.getString(R.string.degree_feedBack)) != null);
        AppHarness.tap(dialog.findViewById(R.id.sure));
        assertTrue(degree.isFinishing());

        // The first form posted by this user.
        Map<String, String> form = server.store.userByMobile(phone).counselings.get(0);
        assertEquals("EDUCATION", form.get("counselingType"));
        assertEquals("本科", form.get("education"));
        assertEquals("会计学", form.get("studyMajor"));
        assertEquals(phone, form.get("userPhone"));

        MyConsultingActivity mine = NewsSteps.openGridEntry(tab, "我的资讯");
        // The list row joins the type, the education and the major, as in 学历咨询：本科，会计学.
        NewsSteps.waitForText(mine, "学历咨询：本科，会计学");
    }

    @Test
    public void aptitudeFormPostsEveryChosenQualification() {
        String phone = "13860000013";
        TabFind tab = NewsSteps.openNewsTab(AppHarness.loginAs(phone, "abc12345"));
        AptitudeActivity aptitude = NewsSteps.openGridEntry(tab, "资质咨询");
        NewsSteps.waitForText(aptitude, "税务师");
        NewsSteps.tap(aptitude, "初级会计职称");
        NewsSteps.tap(aptitude, "税务师");
        NewsSteps.tap(aptitude, "提交");
        // The post is checked on the server first, and the confirm dialog is dismissed afterwards.
        AppHarness.runUntil(() -> server.store.userByMobile(phone).counselings.size() == 1, 5000);
        Map<String, String> form = server.store.userByMobile(phone).counselings.get(0);
        assertEquals("APTITUDE", form.get("counselingType"));
        // The chosen qualifications are joined with #### in the order they were tapped.
        assertEquals("初级会计职称####税务师", form.get("aptitudeType"));
        AppHarness.tap(NewsSteps.sureDialog().findViewById(R.id.sure));
        assertTrue(aptitude.isFinishing());
    }

    @Test
    public void myNewsListsCollectedNewsAndOpensIt() {
        String phone = "13860000014";
        TabFind tab = NewsSteps.openNewsTab(AppHarness.loginAs(phone, "abc12345"));
        Store.User user = server.store.userByMobile(phone);
        MyConsultingActivity empty = NewsSteps.openGridEntry(tab, "我的资讯");
        NewsSteps.waitForText(empty, empty.getString(R.string.emptyInfo));
        empty.finish();

        // Collecting is not reachable in the app (NewsShareVModel.doCollect has no caller): the server holds it.
        user.newsCollected.put("N03", "DYNAMIC");
        // Opened again after the first screen finished, so the list loads with the collected
        // entry.
        MyConsultingActivity mine = NewsSteps.openGridEntry(tab, "我的资讯");
        NewsSteps.waitForText(mine, "经济法基础高频考点：劳动合同");
        NewsSteps.tap(mine, "经济法基础高频考点：劳动合同");
        CommonWebView article = AppHarness.next(5000);
        // The collected key N03 becomes the article id in the server's newsJump URL.
        assertEquals(server.baseUrl() + "newsJump?id=N03&agencyCode=6101001002",
                lastUrl(AppHarness.<WebviewActivityBinding>binding(article).webView));
        assertTrue(AppHarness.visibleTexts(article).contains("经济法基础高频考点：劳动合同"));
    }

    /** A function the agency closed is left out of the grid; the entries after it still open their own screens. */
    @Test
    public void closedFunctionLeavesGrid() {
        // Closed before login, so the grid's first load sees it; finally clears it even if an
        // assertion fails.
        server.store.functionStatus.put("学历咨询", "CLOSE");
        try {
            TabFind tab = NewsSteps.openNewsTab(AppHarness.loginAs("13860000016", "abc12345"));
            android.widget.GridView grid = AppHarness.<com.prisatix.smallcollege.frame.find.FindViewModel>viewModel(tab).headBinding.horList;
            // Three entries: the full grid minus the closed one.
            assertEquals(3, grid.getAdapter().getCount());
            AptitudeActivity aptitude = NewsSteps.openGridEntry(tab, "资质咨询");
            NewsSteps.waitForText(aptitude, "税务师");
            MyConsultingActivity mine = NewsSteps.openGridEntry(tab, "我的资讯");
            NewsSteps.waitForText(mine, "我的资讯");
        } finally {
            server.store.functionStatus.clear();
        }
    }

    /** The forms' checks: nothing chosen, a blank major, one education only, and a second submit sending the choice once. */
    @Test
    public void formChecks() {
        String phone = "13860000015";
        TabFind tab = NewsSteps.openNewsTab(AppHarness.loginAs(phone, "abc12345"));
        DegreeCounseActivity degree = NewsSteps.openGridEntry(tab, "学历咨询");
        NewsSteps.waitForText(degree, "本科");
        NewsSteps.readyForToast();
        NewsSteps.tap(degree, "提交");
        // Submitting with nothing chosen gives the degree_select toast.
        NewsSteps.waitForToast(degree.getString(R.string.degree_select));
        NewsSteps.tap(degree, "大专");
        // Tapping 大专 and then 本科 leaves only 本科 chosen, as the posted education at the end shows.
        NewsSteps.tap(degree, "本科");
        AppHarness.<ActivityDegreeCounseBinding>binding(degree).etMajor.setText("   ");
        NewsSteps.readyForToast();
        NewsSteps.tap(degree, "提交");
        // A major of only spaces counts as blank, and nothing is posted.
        NewsSteps.waitForToast(degree.getString(R.string.degree_tianxie));
        assertTrue(server.store.userByMobile(phone).counselings.isEmpty());
        AppHarness.<ActivityDegreeCounseBinding>binding(degree).etMajor.setText("审计");
        NewsSteps.tap(degree, "提交");
        AppHarness.runUntil(() -> server.store.userByMobile(phone).counselings.size() == 1, 5000);
        assertEquals("本科", server.store.userByMobile(phone).counselings.get(0).get("education"));
        AppHarness.tap(NewsSteps.sureDialog().findViewById(R.id.sure));

        AptitudeActivity aptitude = NewsSteps.openGridEntry(tab, "资质咨询");
        NewsSteps.waitForText(aptitude, "税务师");
        NewsSteps.readyForToast();
        NewsSteps.tap(aptitude, "提交");
        // With no qualification chosen, the degree_select toast's counterpart, degree_selectzizhi,
        // appears.
        NewsSteps.waitForToast(aptitude.getString(R.string.degree_selectzizhi));
        NewsSteps.tap(aptitude, "注册会计师");
        NewsSteps.tap(aptitude, "提交");
        AppHarness.runUntil(() -> server.store.userByMobile(phone).counselings.size() == 2, 5000);
        // The user closes the dialog with back and submits again.
        NewsSteps.sureDialog().cancel();
        // The selection is still there after back, and this second submit posts a third form.
        NewsSteps.tap(aptitude, "提交");
        AppHarness.runUntil(() -> server.store.userByMobile(phone).counselings.size() == 3, 5000);
        // The third form holds 注册会计师 once, so the earlier submit did not leave a second copy in
        // the selection.
        assertEquals("注册会计师", server.store.userByMobile(phone).counselings.get(2).get("aptitudeType"));
    }
}

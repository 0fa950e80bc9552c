package com.prisatix.smallcollege.study;

import android.graphics.Color;
import android.support.v4.app.Fragment;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.databinding.ActivityAssistantDetailBinding;
import com.prisatix.smallcollege.databinding.TabStudyBinding;
import com.prisatix.smallcollege.databinding.WebviewActivityBinding;
import com.prisatix.smallcollege.frame.view.activity.CommonWebView;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.model.SchoolItem;
import com.prisatix.smallcollege.study.view.activity.HotClassActivity;
import com.prisatix.smallcollege.study.view.fragment.hotClassFragment.DetailFragment;
import com.prisatix.smallcollege.study.viewmodel.ProductDetailVModel;

import org.junit.Test;
import org.robolectric.annotation.Config;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import library.app.AppContext;
import library.tools.manager.SpManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Browse the courses, open one, meet a locked section, play the trial one, download it.
 * A service item opens its page.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class CourseJobTest extends AppTest {

    @Test
    public void browseOpenPlayAndDownload() {
        StudyScreens.onWifi();
        MainActivityTab main = AppHarness.loginAs("13840000001", "pass1234");
        TabStudyBinding study = StudyScreens.studyPage(main, "热门课程");
        StudyScreens.tapText(study.viewPager, "初级会计实务·精讲班");
        HotClassActivity course = AppHarness.next(5000);
        ActivityAssistantDetailBinding bind = AppHarness.binding(course);

        // The catalogue: the trial section can be downloaded, the others are locked; the player
        // is given the trial section's decoded address.
        StudyScreens.tapText(bind.viewPager, "应收及预付款项");
        assertEquals("购买课程后才能观看", StudyScreens.lastToast());
        assertEquals(server.baseUrl() + "media/g102-1-1.mp4?auth=0", bind.videoPlayer.getCurrentUrl());

        // Playing: the player starts preparing; once it plays, the one-device check passes and the
        // section turns blue.
        StudyScreens.tapText(bind.viewPager, "货币资金");
        AppHarness.runUntil(() -> bind.videoPlayer.currentState == 1, 5000);
        bind.videoPlayer.onStatePlaying();
        AppHarness.runUntil(() -> StudyScreens.findText(bind.viewPager, "货币资金").getCurrentTextColor() == Color.parseColor("#4c77ff"), 5000);
        assertTrue(SpManager.isLogin());

        // Download: the row turns to "已下载", the file holds the served media, the row is stored.
        StudyScreens.tapText(bind.viewPager, "下载");
        AppHarness.runUntil(() -> StudyScreens.findText(bind.viewPager, "已下载") != null, 10000);
        List<SchoolItem> rows = AppContext.getInstance().getDaoSession().getVedioModelDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).getSort());
        assertEquals("10201" + "13840000001", rows.get(0).getCode());
        assertTrue(new File(rows.get(0).getIcon()).length() > 0);
    }

    /**
     * The details tab shows the course's cover and texts, and again when the system re-creates
     * the screen (as on a turn), whose tabs come back through their empty constructors.
     */
    @Test
    public void detailsComeBackWhenTheScreenIsRecreated() {
        MainActivityTab main = AppHarness.loginAs("13840000003", "pass1234");
        TabStudyBinding study = StudyScreens.studyPage(main, "热门课程");
        StudyScreens.tapText(study.viewPager, "初级会计实务·精讲班");
        ActivityController<HotClassActivity> screen = Robolectric.buildActivity(HotClassActivity.class, AppHarness.nextIntent(5000)).setup();
        ProductDetailVModel details = AppHarness.viewModel(fragment(screen.get(), DetailFragment.class));
        AppHarness.runUntil(() -> "初级会计实务·精讲班".contentEquals(details.bind.titleText.getText()), 5000);
        assertEquals(1, details.getViewPagerSize());

        HotClassActivity again = screen.recreate().get();
        ProductDetailVModel restored = AppHarness.viewModel(fragment(again, DetailFragment.class));
        AppHarness.runUntil(() -> "初级会计实务·精讲班".contentEquals(restored.bind.titleText.getText()), 5000);
        ActivityAssistantDetailBinding bind = AppHarness.binding(again);
        AppHarness.runUntil(() -> StudyScreens.findText(bind.viewPager, "货币资金") != null, 5000);
    }

    private static Fragment fragment(HotClassActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** A service item opens its page, served for this user, in CommonWebView. */
    @Test
    public void serviceItemOpensItsPage() throws Exception {
        MainActivityTab main = AppHarness.loginAs("13840000002", "pass1234");
        TabStudyBinding study = StudyScreens.studyPage(main, "热门课程");
        // the hot courses show once, on their page (no second list above the page titles)
        assertEquals(1, StudyScreens.onScreen(main.getWindow().getDecorView(), "一对一答疑服务"));
        StudyScreens.tapText(study.viewPager, "一对一答疑服务");
        CommonWebView web = AppHarness.next(5000);
        assertTrue(AppHarness.visibleTexts(web).contains("服务详情"));
        WebviewActivityBinding bind = AppHarness.binding(web);
        String url = Shadows.shadowOf(bind.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl()) && url.contains("token=" + SpManager.getLString("token"))
                && url.endsWith("&serverCode=G104"));
        String page = new String(readAll(new URL(url).openStream()), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("一对一答疑服务") && page.contains("未购买"));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = stream.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}

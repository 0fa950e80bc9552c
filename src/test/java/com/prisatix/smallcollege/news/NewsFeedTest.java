/*
 * Tests the news tab: loading the feed, opening an article in CommonWebView and sharing it, paging
 * and pull-to-refresh, and how the feed and sharing behave offline. NewsSteps supplies navigation,
 * drags and toast waits, and the harness exposes FindViewModel so the tests can read the header
 * binding and the RecyclerView. N01 and N02 are article titles from the server's data. Offline is
 * set through the shadow ConnectivityManager directly, because Mine belongs to another package and
 * is package-private.
 */
package com.prisatix.smallcollege.news;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.WebviewActivityBinding;
import com.prisatix.smallcollege.frame.find.FindViewModel;
import com.prisatix.smallcollege.frame.view.activity.CommonWebView;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.frame.view.fragment.tabFragment.TabFind;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import library.app.AppUrls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news feed (TabFind), an article in CommonWebView, and sharing it. */
public class NewsFeedTest extends AppTest {

    private static final String N01 = "2027年初级会计职称考试报名时间公布";
    private static final String N02 = "初级会计实务：会计要素的确认条件";

    @Test
    public void readArticleFromFeedAndShareIt() {
        MainActivityTab main = AppHarness.loginAs("13860000001", "abc12345");
        TabFind tab = NewsSteps.openNewsTab(main);
        FindViewModel vm = AppHarness.viewModel(tab);
        // The view count comes from the header item of page 0.
        assertEquals("137浏览", vm.headBinding.viewsCount.getText().toString());
        assertTrue(AppHarness.visibleTexts(main).contains(N02));

        NewsSteps.tap(main, N02);
        CommonWebView article = AppHarness.next(5000);
        WebviewActivityBinding page = AppHarness.binding(article);
        // The article URL is newsJumpUrl plus the article id and the agency code as query
        // parameters.
        assertEquals(AppUrls.newsJumpUrl + "?id=N02&agencyCode=6101001002", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(AppHarness.visibleTexts(article).contains("资讯详情"));

        AppHarness.tap(page.baseTitle.baseRight);
        android.widget.PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        // Called before the tap that should raise the toast, as every waitForToast in these tests
        // is.
        NewsSteps.readyForToast();
        NewsSteps.tap(share.getContentView(), "微信");
        // The ShareSDK stand-in answers as an unreachable platform does.
        NewsSteps.waitForToast("分享失败");
        // The share popup closes after the share attempt fails.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** Page 0 gives the header and the rest as rows; more pages append; an empty page ends paging; a pull starts over. */
    @Test
    public void pagingHeaderAndRefresh() {
        MainActivityTab main = AppHarness.loginAs("13860000002", "abc12345");
        TabFind tab = NewsSteps.openNewsTab(main);
        FindViewModel vm = AppHarness.viewModel(tab);
        RecyclerView list = vm.bind.xRecyclerView;
        assertEquals(9, NewsSteps.rows(tab));

        // Drags up at most 20 times and stops as soon as the second page has arrived.
        for (int i = 0; i < 20 && NewsSteps.rows(tab) == 9; i++) {
            NewsSteps.dragUp(list);
        }
        // The second page adds 2 rows: 9 becomes 11.
        AppHarness.runUntil(() -> NewsSteps.rows(tab) == 11, 5000);
        // Up to three more drags, to reach the empty page that ends paging with 没有更多了; the row
        // count stays at 11.
        for (int i = 0; i < 3 && !AppHarness.visibleTexts(main).contains("没有更多了"); i++) {
            NewsSteps.dragUp(list);
        }
        NewsSteps.waitForText(main, "没有更多了");
        assertEquals(11, NewsSteps.rows(tab));
        List<String> texts = AppHarness.visibleTexts(main);
        assertTrue(texts.contains("准考证打印时间提醒"));
        assertFalse(texts.contains(N01));

        // The list is back at the top before the pull.
        list.scrollToPosition(0);
        AppHarness.runUntil(() -> true, 500);
        NewsSteps.pullDown(list);
        // A refresh replaces the rows instead of adding to them: 9 again, not 20.
        AppHarness.runUntil(() -> NewsSteps.rows(tab) == 9, 5000);
        assertEquals("137浏览", vm.headBinding.viewsCount.getText().toString());
        NewsSteps.tap(main, N02);
        // After the refresh a row still opens its article; only the intent's webViewUrl extra is
        // checked.
        assertTrue(AppHarness.nextIntent(5000).getStringExtra("webViewUrl").endsWith("?id=N02&agencyCode=6101001002"));
    }

    /** Offline the feed shows the no-network view and retries on tap; sharing says noNet. */
    @Test
    public void offlineFeedAndShare() {
        MainActivityTab main = AppHarness.loginAs("13860000003", "abc12345");
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the original network info so it can be restored, both for the retry and at the end
        // of the test.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        AppHarness.tap(main.findViewById(R.id.tab_find));
        AppHarness.runUntil(() -> true, 1000);
        NewsSteps.waitForText(main, "网络连接失败");

        shadowOf(cm).setActiveNetworkInfo(online);
        NewsSteps.tap(main, "点击重试");
        NewsSteps.waitForText(main, N02);

        NewsSteps.tap(main, N02);
        CommonWebView article = AppHarness.next(5000);
        // The network is switched off only once the article is open, so the share button meets the
        // offline state.
        shadowOf(cm).setActiveNetworkInfo(null);
        NewsSteps.readyForToast();
        AppHarness.tap(AppHarness.<WebviewActivityBinding>binding(article).baseTitle.baseRight);
        NewsSteps.waitForToast(article.getString(R.string.noNet));
        // The share popup was either never created or is not showing.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null
                || !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(cm).setActiveNetworkInfo(online);
    }
}

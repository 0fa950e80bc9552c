/*
 * Drives the message centre reached from the Me tab against the test server. One test pushes a
 * message to the logged-in user's server record and checks that the list shows its title, body and
 * timestamp. The other opens the screen offline, checks the no-network view, then restores the
 * network and retries into the empty state.
 */
package com.prisatix.smallcollege.mine;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.databinding.ActivityMsglistBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.mine.view.activity.MsgListActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import stubserver.MineApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 我的消息 (Me tab -> MsgListActivity), with its empty and no-network states. */
public class MessagesTest extends AppTest {

    @Test
    public void messagesForTheUserShow() {
        MainActivityTab main = AppHarness.loginAs("13870000201", "abc12345");
        // pushMessage addresses the user by id, so the id is read from the server's store. The
        // push happens before the screen opens, so the list's first load can include it.
        String userId = server.store.userByMobile("13870000201").userId;
        assertTrue(MineApi.pushMessage(server, userId, "开课提醒", "初级会计实务精讲班明晚19:00开课"));
        AppHarness.tap(Mine.meTab(main).myMessage);
        MsgListActivity msgs = AppHarness.next(5000);
        AppHarness.runUntil(() -> AppHarness.visibleTexts(msgs).contains("开课提醒"), 5000);
        List<String> texts = AppHarness.visibleTexts(msgs);
        // Index 1 is the title because index 0 is the back button's text, as the exact list in the
        // offline test shows.
        assertEquals("消息中心", texts.get(1));
        assertTrue(texts.contains("初级会计实务精讲班明晚19:00开课"));
        // The text just before the message title is its time, which must be 19 characters shaped
        // like yyyy-MM-dd HH:mm:ss.
        assertTrue(texts.get(texts.indexOf("开课提醒") - 1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertFalse(texts.contains("暂无消息"));
    }

    @Test
    public void offlineThenRetryThenEmpty() {
        MainActivityTab main = AppHarness.loginAs("13870000202", "abc12345");
        Mine.network(false);
        AppHarness.tap(Mine.meTab(main).myMessage);
        MsgListActivity msgs = AppHarness.next(5000);
        // With an always-true condition, this call only lets pending work run before the screen is
        // read.
        AppHarness.runUntil(() -> true, 1000);
        assertEquals(Arrays.asList("返回", "消息中心", "网络连接失败", "点击重试"), AppHarness.visibleTexts(msgs));

        Mine.network(true);
        // The network is switched back on before the retry tap, otherwise the retry would meet the
        // same offline state.
        AppHarness.tap(AppHarness.<ActivityMsglistBinding>binding(msgs).noNetworkLayout.noNetWorkRefresh);
        AppHarness.runUntil(() -> AppHarness.visibleTexts(msgs).contains("暂无消息"), 5000);
        assertFalse(AppHarness.visibleTexts(msgs).contains("点击重试"));
    }
}

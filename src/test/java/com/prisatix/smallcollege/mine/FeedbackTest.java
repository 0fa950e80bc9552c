/*
 * These tests check the 意见反馈 screen: submitted text reaches the server's per-user feedback list.
 * Blank input is refused, any typed chunk that holds an emoji is dropped whole, and text past 300
 * characters is cut back to 300. Input is appended to the edit box as typing would be, so each
 * chunk passes through the screen's checks as it arrives.
 */
package com.prisatix.smallcollege.mine;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.databinding.ActivityFeedBackBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.mine.view.activity.FeedBackActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 意见反馈: what the user typed reaches the server; emoji and the 300-character limit. */
public class FeedbackTest extends AppTest {

    @Test
    public void feedbackReachesServer() {
        FeedBackActivity screen = open("13870000401");
        ActivityFeedBackBinding b = AppHarness.binding(screen);
        // The screen shows only these three texts.
        assertEquals(Arrays.asList("返回", "意见反馈", "提交"), AppHarness.visibleTexts(screen));
        b.contentEdit.getText().append("希望增加夜间模式");
        Mine.later();
        AppHarness.tap(b.submitButton);
        // A successful submit closes the screen.
        AppHarness.runUntil(screen::isFinishing, 5000);
        assertEquals("提交成功", Mine.toast());
        // The server keeps each user's feedback as a list, in the order it was sent.
        assertEquals(Collections.singletonList("希望增加夜间模式"), server.store.userByMobile("13870000401").feedback);
    }

    @Test
    public void blankEmojiAndLengthLimit() {
        FeedBackActivity screen = open("13870000402");
        ActivityFeedBackBinding b = AppHarness.binding(screen);
        b.contentEdit.getText().append("   ");
        Mine.later();
        AppHarness.tap(b.submitButton);
        // Whitespace-only input is treated as empty and refused.
        assertEquals("请输入反馈内容", Mine.toast());
        assertFalse(screen.isFinishing());

        // Typed text with an emoji in it is dropped whole.
        Mine.later();
        b.contentEdit.setText("");
        b.contentEdit.getText().append("题目很好");
        b.contentEdit.getText().append("赞👍");
        b.contentEdit.getText().append("☀");
        assertEquals("不支持输入表情", Mine.toast());
        // Both chunks that held an emoji were removed whole, leaving only the first chunk.
        assertEquals("题目很好", b.contentEdit.getText().toString());

        // Past 300 characters the text is cut back to 300, with the prompt.
        Mine.later();
        b.contentEdit.getText().append(String.join("", Collections.nCopies(300, "长")));
        // 4 + 300 = 304 characters are cut back to 300.
        assertEquals(300, b.contentEdit.length());
        assertEquals("反馈内容最多300字", Mine.toast());
        AppHarness.tap(b.submitButton);
        AppHarness.runUntil(screen::isFinishing, 5000);
        List<String> sent = server.store.userByMobile("13870000402").feedback;
        assertEquals(1, sent.size());
        assertEquals(300, sent.get(0).length());
        // The cut is made at the end, so the text typed first is kept.
        assertTrue(sent.get(0).startsWith("题目很好长长"));
    }

    private static FeedBackActivity open(String phone) {
        MainActivityTab main = AppHarness.loginAs(phone, "abc12345");
        // The Me tab's feedback entry opens the screen.
        AppHarness.tap(Mine.meTab(main).myFeedback);
        return AppHarness.next(5000);
    }
}

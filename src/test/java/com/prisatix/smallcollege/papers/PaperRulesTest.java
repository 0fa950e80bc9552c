/*
 * Checks single rules behind the paper journeys by opening the screens directly with hand-built
 * Intents instead of navigating to them. exam and score fill in the extras that
 * QuestionsYearActivity and QuestionsEndTwoActivity read: paper code, subject, paper type, and for
 * an exam its length in minutes. Answers, payment and users are set up straight in the stub
 * server's store, so each case starts from a known state. The last test calls the server over
 * plain HTTP and feeds its reply to DataDecoder, with the app's API key and then with a changed
 * one.
 */
package com.prisatix.smallcollege.papers;

import android.content.Intent;
import android.widget.ImageView;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityQuestionyearLayoutBinding;
import com.prisatix.smallcollege.databinding.ItemVipTopicBinding;
import com.prisatix.smallcollege.home.view.activity.QuestionsEndTwoActivity;
import com.prisatix.smallcollege.home.view.activity.QuestionsYearActivity;
import com.prisatix.smallcollege.home.view.activity.TestPaperDetailActivity;
import com.prisatix.smallcollege.home.view.activity.YearTopicActivity;
import com.prisatix.smallcollege.study.view.activity.VipTopicActivity;
import com.prisatix.smallcollege.tools.DataDecoder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import library.app.AppConfig;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules that the paper jobs rest on. */
public class PaperRulesTest extends AppTest {

    private static Intent exam(String paperCode, String type, int minutes) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionsYearActivity.class);
        intent.putExtra("paperCode", paperCode);
        intent.putExtra("subjectCode", "SUB01");
        intent.putExtra("pagerType", type);
        // paperSumsTime is the exam length in whole minutes, and the countdown starts from it.
        intent.putExtra("paperSumsTime", minutes);
        return intent;
    }

    private static Intent score(String paperCode, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionsEndTwoActivity.class);
        // The from value pagerSubmit makes the score page act as if it had just been opened by
        // submitting a paper.
        intent.putExtra("from", "pagerSubmit");
        intent.putExtra("paperCode", paperCode);
        intent.putExtra("subjectCode", "SUB01");
        intent.putExtra("pagerType", type);
        return intent;
    }

    /** The exam's countdown submits the paper at zero; "next" on the score page reopens a running exam. */
    @Test
    public void countdownSubmitsAtZeroAndNextReopensExam() {
        AppHarness.loginAs("13830000011", "abc12345");
        QuestionsYearActivity exam = AppHarness.open(exam("PAPER-MOCK-01", "MOCK_EXAMS", 1));
        Ui.tapOnPage(exam, "1/4", "A");
        ActivityQuestionyearLayoutBinding clock = AppHarness.binding(exam);
        // With a one-minute exam, second tens reading 3 while minute ones read 0 means about 30 to
        // 39 seconds are left. The exam must still be running at that point.
        AppHarness.runUntil(() -> "3".contentEquals(clock.secondTensText.getText()), 30000);
        assertEquals("0", clock.minuteOnesText.getText().toString());
        assertFalse(exam.isFinishing());

        // No tap submits here. When the countdown reaches zero, the exam itself must start the
        // score page and finish.
        Intent submitted = AppHarness.nextIntent(60000);
        assertEquals(QuestionsEndTwoActivity.class.getName(), submitted.getComponent().getClassName());
        assertTrue(exam.isFinishing());
        QuestionsEndTwoActivity end = AppHarness.open(submitted);
        Ui.waitFor(end, "25.0");
        assertTrue(AppHarness.visibleTexts(end).contains("总分: 100.0分"));

        Ui.tap(end, "查看解析");
        QuestionsYearActivity again = Ui.next();
        Ui.waitFor(again, "1/4");
        ActivityQuestionyearLayoutBinding clock2 = AppHarness.binding(again);
        // The reopened exam's clock must be running again, so second tens reach 5 and the activity
        // stays open.
        AppHarness.runUntil(() -> "5".contentEquals(clock2.secondTensText.getText()), 10000);
        assertFalse(again.isFinishing());
    }

    /** The score page: score and total from hundredths, the comment by score, and only the types answered in the table. */
    @Test
    public void scoreAndTypeTableFromServerResults() {
        String phone = "13830000012";
        AppHarness.loginAs(phone, "abc12345");
        Map<String, String> answers = new LinkedHashMap<>();
        // All five past-paper questions get the same stored value "0". For this paper, that yields
        // the full 100.0 score and the 90 to 100 comment.
        for (String q : new String[]{"PQ-O-01", "PQ-O-02", "PQ-O-03", "PQ-O-04", "PQ-O-05"}) {
            answers.put(q, "0");
        }
        Store.User user = server.store.userByMobile(phone);
        user.paperAnswers.put("PAPER-OLD-2023", answers);
        QuestionsEndTwoActivity end = AppHarness.open(score("PAPER-OLD-2023", "OLD_EXAMS"));
        Ui.waitFor(end, "100.0");
        List<String> shown = AppHarness.visibleTexts(end);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("总分: 100.0分",
                end.getString(R.string.problem_end_90_100), "单选题", "多选题", "判断题", "2道", "0道", "100%")));
        // Back from the score page must lead to the paper list, YearTopicActivity, not to the
        // exam.
        end.onBackPressed();
        assertEquals(YearTopicActivity.class.getName(), AppHarness.nextIntent(5000).getComponent().getClassName());

        // The second round keeps only the two true/false questions, one with "0" and one with "1".
        // This gives 20.0 and the 0 to 40 comment, and the table lists only 判断题, with one question
        // and 50%.
        answers.clear();
        answers.put("PQ-O-04", "0");
        answers.put("PQ-O-05", "1");
        end = AppHarness.open(score("PAPER-OLD-2023", "OLD_EXAMS"));
        Ui.waitFor(end, "20.0");
        shown = AppHarness.visibleTexts(end);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(end.getString(R.string.problem_end_0_40),
                "判断题", "1道", "50%")));
        assertFalse(shown.contains("单选题"));
        assertFalse(shown.contains("多选题"));
    }

    /** Unpaid VIP papers show the lock and the notice, and the server sends no content for them; paid ones open. */
    @Test
    public void unpaidVipPaperIsLocked() {
        String phone = "13830000013";
        AppHarness.loginAs(phone, "abc12345");
        Intent packIntent = new Intent(RuntimeEnvironment.getApplication(), VipTopicActivity.class);
        packIntent.putExtra("paperName", "初级会计实务VIP题库");
        packIntent.putExtra("groupGoodsCode", "VIP01");
        packIntent.putExtra("groupGoodsType", "VIP");
        VipTopicActivity pack = AppHarness.open(packIntent);
        Ui.waitFor(pack, "VIP押题卷（二）");
        // The lock icon is checked by the drawable's resource id, not by its look.
        assertEquals(R.mipmap.icon_vip_lock, icon(pack, "VIP押题卷（二）"));
        Ui.tap(pack, "VIP押题卷（二）");
        assertEquals(pack.getString(R.string.unPayVipNotice), Ui.lastToast());
        assertFalse(Ui.startedSince(TestPaperDetailActivity.class));

        // The exam opened on an unpaid paper anyway: the server sends nothing, no attempt starts.
        QuestionsYearActivity exam = AppHarness.open(exam("PAPER-VIP-02", "VIP_EXAMS", 10));
        // The latest dialog right after opening is the exam's loading dialog. The test waits until
        // it closes, so the empty pager below shows a finished, empty load.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppHarness.runUntil(() -> !loading.isShowing(), 5000);
        // The server sends no content for an unpaid paper, so the pager must hold no pages.
        assertEquals(0, ((ActivityQuestionyearLayoutBinding) AppHarness.binding(exam)).viewPager.getAdapter().getCount());
        // No attempt was recorded in the store either, so the user's answers have no key for this
        // paper.
        assertFalse(server.store.userByMobile(phone).paperAnswers.containsKey("PAPER-VIP-02"));

        server.store.markVipPaid(server.store.userByMobile(phone).userId, "VIP01");
        pack = AppHarness.open(packIntent);
        Ui.waitFor(pack, "VIP押题卷（二）");
        // Once the pack is paid, the same row shows the practice icon instead of the lock.
        assertEquals(R.mipmap.icon_practice, icon(pack, "VIP押题卷（二）"));
        Ui.tap(pack, "VIP押题卷（二）");
        assertTrue(Ui.startedSince(TestPaperDetailActivity.class));
    }

    /**
     * Climbs from the title text to the nearest ancestor that has a data binding, which is the
     * row's root. It then reports which resource the row's right image was created from, using the
     * Robolectric shadow.
     */
    private static int icon(VipTopicActivity pack, String paper) {
        android.view.View row = Ui.find(pack.getWindow().getDecorView(), paper);
        while (android.databinding.DataBindingUtil.getBinding(row) == null) {
            row = (android.view.View) row.getParent();
        }
        ItemVipTopicBinding item = android.databinding.DataBindingUtil.getBinding(row);
        ImageView image = item.rightImg;
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** DataDecoder reads a paid VIP paper as the server sends it, with the app's key; another key or a broken text gives null. */
    @Test
    public void dataDecoderReadsServerContent() throws Exception {
        Store.User user = server.store.newUser("13830000014", "abc12345");
        server.store.markVipPaid(user.userId, "VIP01");
        // The request goes straight to the stub server with a login token, outside the app, so the
        // test sees exactly what the server sends.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl()
                + "v1/paper/paperUser/paper?paperCode=PAPER-VIP-02").openConnection();
        http.setRequestProperty("token", server.store.login(user));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = http.getInputStream()) {
            byte[] buf = new byte[4096];
            // Copies the body in 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        // The paper content comes as a single string in the reply's result field.
        String sent = new com.google.gson.JsonParser().parse(body.toString("UTF-8"))
                .getAsJsonObject().get("result").getAsString();

        String plain = DataDecoder.getInstance().decrypt(sent);
        com.google.gson.JsonArray questions = new com.google.gson.JsonParser().parse(plain).getAsJsonArray();
        // The decoded text is a JSON array of the paper's two questions, in the order the server
        // sent them.
        assertEquals(2, questions.size());
        assertEquals("PQ-V-03", questions.get(0).getAsJsonObject().get("questionCode").getAsString());
        assertTrue(plain.contains("无形资产的摊销金额一般应当计入当期损益。"));

        // Keeping only the part before the first '.' must make decrypt return null, not throw.
        assertNull(DataDecoder.getInstance().decrypt(sent.substring(0, sent.indexOf('.'))));
        String key = AppConfig.ApiKeys.apiKey;
        try {
            // Reversing the key gives another key of the same length. decrypt must then return
            // null.
            AppConfig.ApiKeys.apiKey = new StringBuilder(key).reverse().toString();
            assertNull(DataDecoder.getInstance().decrypt(sent));
        } finally {
            // apiKey is a static field shared by every test in the run, so it is restored even
            // when an assertion fails.
            AppConfig.ApiKeys.apiKey = key;
        }
    }
}

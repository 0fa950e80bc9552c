/*
 * Exercises the settings screen opened from the Me tab: clearing the cache and what that deletes,
 * the about page, the two switches, and logging out through a confirm dialog, for both a logged-in
 * user and a tourist. The assertions read the screen's texts, files on disk, the video-download
 * DAO, and the values SpManager holds, so together they show what log out removes and what it
 * keeps. The file helper creates files of a set size so the screen has something to measure and
 * delete.
 */
package com.prisatix.smallcollege.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityGuideBinding;
import com.prisatix.smallcollege.databinding.ActivityLoginLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivitySetingBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.home.view.activity.GuideActivity;
import com.prisatix.smallcollege.mine.view.activity.AboutUsActivity;
import com.prisatix.smallcollege.mine.view.activity.SetingActivity;
import com.prisatix.smallcollege.model.SchoolItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import library.app.AppContext;
import library.tools.cookie.VedioModelDao;
import library.tools.manager.SpManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 设置: clear the cache, about us, the switches, log out after confirming; what log out keeps. */
public class SettingsTest extends AppTest {

    @Test
    public void clearCacheAboutSwitchesAndLogOut() {
        MainActivityTab main = AppHarness.loginAs("13870000501", "abc12345");
        // A 1 MB file in the image disk cache, so clearing has something to delete.
        File cached = file(new File(main.getCacheDir(), "image_manager_disk_cache/avatar.0"), 1);
        SetingActivity settings = open(main);
        ActivitySetingBinding b = AppHarness.binding(settings);
        // No size appears in this list: while there are files to clear, the screen shows the red
        // dot instead of tvClearSave, as the last test checks.
        assertEquals(Arrays.asList("返回", "设置", "修改密码", "当前版本：3.6.5", "已是最新版本", "关于星辰学堂", "退出登录"), AppHarness.visibleTexts(settings));

        Mine.later();
        // The tap goes to the row, tvClearSave's parent, and not to the label.
        AppHarness.tap(((View) b.tvClearSave.getParent()));
        assertEquals("缓存已清除", Mine.toast());
        assertFalse(cached.exists());
        // After clearing, the size reads 0.0M and the label is shown again.
        assertEquals("0.0M", b.tvClearSave.getText().toString());
        assertTrue(b.tvClearSave.isShown());

        AppHarness.tap(b.tvAboutUs);
        AboutUsActivity about = AppHarness.next(5000);
        assertEquals(Arrays.asList("返回", "关于我们", "SmallCollege\n当前版本：3.6.5"), AppHarness.visibleTexts(about));

        // Both switches start on; each tap only says what it turned.
        View[] taps = {b.selectMsgSwitch, b.selectDownSwitch, b.selectMsgSwitch};
        String[] says = {"关闭消息接收", "关闭wifi下载", "开启消息接收"};
        for (int i = 0; i < taps.length; i++) {
            Mine.later();
            AppHarness.tap(taps[i]);
            // Copied to a local variable because the lambda cannot capture says[i] while i
            // changes.
            String expected = says[i];
            AppHarness.runUntil(() -> expected.equals(Mine.toast()), 5000);
        }

        AppHarness.tap(b.tvExit);
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        LoginActivity login = AppHarness.next(5000);
        assertTrue(settings.isFinishing());
        // The login screen opens with the phone number filled in, so log out keeps it.
        assertEquals("13870000501", AppHarness.<ActivityLoginLayoutBinding>binding(login).phoneEdit.getText().toString());
    }

    @Test
    public void logOutClearsLoginButKeepsPhoneUserIdAndAppSettings() {
        MainActivityTab main = AppHarness.loginAs("13870000502", "abc12345");
        String userId = server.store.userByMobile("13870000502").userId;
        SetingActivity settings = open(main);
        ActivitySetingBinding b = AppHarness.binding(settings);
        String exam = SpManager.getSPString("findExamId");
        // findExamId was stored by the login; it must be non-empty for its survival below to prove
        // anything.
        assertFalse(exam.isEmpty());
        assertEquals("用户0502", SpManager.getLString("nickname"));

        // 取消: nothing changes.
        AppHarness.tap(b.tvExit);
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertFalse(settings.isFinishing());
        assertTrue(SpManager.isLogin());

        AppHarness.tap(b.tvExit);
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        Intent login = AppHarness.nextIntent(5000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default is true, so reading false means the extra is present and set to false.
        assertFalse(login.getBooleanExtra("isVisitor", true));
        assertFalse(SpManager.isLogin());
        // Log out resets the nickname to 匿名 and touristUser to an empty string, but keeps the
        // phone, the userId and findExamId.
        assertEquals("匿名", SpManager.getLString("nickname"));
        assertEquals("", SpManager.getLString("touristUser"));
        assertEquals("13870000502", SpManager.getLString("phone"));
        assertEquals(userId, SpManager.getLString("userId"));
        assertEquals(exam, SpManager.getSPString("findExamId"));
    }

    @Test
    public void touristSeesLoginInsteadAndKeepsTouristLogin() {
        AppHarness.launch();
        GuideActivity guide = AppHarness.next(10000);
        ActivityGuideBinding pages = AppHarness.binding(guide);
        // Jumps to the last guide page without animation, so that a single swipe left leaves the
        // guide for the login screen.
        pages.viewPager.setCurrentItem(pages.viewPager.getAdapter().getCount() - 1, false);
        AppHarness.swipeLeft(guide);
        LoginActivity login = AppHarness.next(5000);
        AppHarness.tap(AppHarness.<ActivityLoginLayoutBinding>binding(login).visitorText);
        MainActivityTab main = AppHarness.next(10000);
        // The tourist token is kept so that the end of the test can show tapping 登录 leaves it in
        // place.
        String token = SpManager.getLString("token");
        assertEquals("true", SpManager.getLString("touristUser"));

        SetingActivity settings = open(main);
        ActivitySetingBinding b = AppHarness.binding(settings);
        // For a tourist there is no change-password row, and tvExit reads 登录 and opens login
        // without a confirm dialog.
        assertEquals(View.GONE, b.tvChangePwd.getVisibility());
        assertEquals("登录", b.tvExit.getText().toString());
        AppHarness.tap(b.tvExit);
        Intent again = AppHarness.nextIntent(5000);
        assertEquals(LoginActivity.class.getName(), again.getComponent().getClassName());
        // The default is false, so reading true means the extra is set to true.
        assertTrue(again.getBooleanExtra("isVisitor", false));
        assertEquals(token, SpManager.getLString("token"));
        assertEquals("true", SpManager.getLString("touristUser"));
    }

    @Test
    public void clearCacheDeletesDownloadsVideoFilesAndImageCache() throws IOException {
        MainActivityTab main = AppHarness.loginAs("13870000504", "abc12345");
        // A 2 MB video at the path the download record below points to.
        File video = file(new File(Environment.getExternalStorageDirectory(), "cache/system/data/curreSystem/sec1.mp4"), 2);
        File image = file(new File(main.getCacheDir(), "image_manager_disk_cache/a.0"), 1);
        // A file outside the cache folders, which clearing must leave in place.
        File kept = file(new File(main.getFilesDir(), "notes.txt"), 1);
        VedioModelDao downloads = AppContext.getInstance().getDaoSession().getVedioModelDao();
        // A download record whose local path is the video file; clearing must remove both the row
        // and the file.
        downloads.insert(new SchoolItem(null, "http://v/1.mp4", "SEC113870000504", video.getPath(), "13870000504", 2));
        SetingActivity settings = open(main);
        ActivitySetingBinding b = AppHarness.binding(settings);
        // Something to clear: the red dot instead of a size.
        assertEquals(View.VISIBLE, b.imgRedPointClear.getVisibility());
        assertFalse(b.tvClearSave.isShown());

        AppHarness.tap(((View) b.tvClearSave.getParent()));
        assertEquals(0, downloads.count());
        assertFalse(video.exists());
        assertFalse(image.exists());
        assertTrue(kept.exists());
        // The red dot becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, b.imgRedPointClear.getVisibility());
        assertEquals("0.0M", b.tvClearSave.getText().toString());
    }

    private static SetingActivity open(MainActivityTab main) {
        AppHarness.tap(Mine.meTab(main).mySetting);
        SetingActivity settings = AppHarness.next(5000);
        // Lets the screen's startup work, such as measuring the cache, finish before the caller
        // reads it.
        AppHarness.runUntil(() -> true, 1000);
        return settings;
    }

    /** A file of the given size in MB. */
    private static File file(File file, int mb) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes mb × 1024 × 1024 zero bytes: 1 gives 1,048,576 bytes and 2 gives 2,097,152.
            out.write(new byte[mb * 1024 * 1024]);
        } catch (IOException e) {
            // Wrapped unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
        return file;
    }
}

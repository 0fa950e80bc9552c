/*
 * Checks DownLoadServer's start-up media flow from end to end. The stub server offers a splash
 * medium through UpdateApi, and the first run starts the service when the splash is destroyed. The
 * test waits until the service stops itself, then looks at the file written under external storage
 * and at the values kept in SpManager. A restart then shows that the next splash uses those stored
 * values and that file, whether as a bitmap, a GIF or a video. Refusing the permissions does not
 * stop the splash from moving on.
 */
package com.prisatix.smallcollege.background;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.databinding.ActivityStartBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import library.server.DownLoadServer;
import library.tools.commonTools.CommUtil;
import library.tools.manager.SpManager;
import stubserver.UpdateApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** DownLoadServer: the start-up medium that the server offers is fetched, and the next start shows it. */
public class DownLoadServerTest extends AppTest {

    @Before
    public void freshMemory() {
        Starts.freshMemory();
        // Marks external storage as mounted, so the download has somewhere to write its file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void withdraw() {
        // The offer lives on the shared stub server and refuse is a static field, so both are
        // reset to keep one test's setup out of the next.
        UpdateApi.offerStartupPage(server, null);
        Starts.refuse = false;
    }

    @Test
    public void startupImageIsFetchedAndTheNextStartShowsIt() {
        UpdateApi.offerStartupPage(server, "STATIC_IMG");
        Starts.firstRunToLogin();
        // isStoppedBySelf marks the end of the service's work. Only after that are the file and
        // the stored values complete.
        AppHarness.runUntil(() -> shadowOf(Starts.service(DownLoadServer.class)).isStoppedBySelf(), 20000);
        File image = new File(Environment.getExternalStorageDirectory(), "sample_start6101001002/start.jpg");
        assertTrue(image.exists());

        // The next start shows the fetched picture in place of the built-in one.
        int builtIn = ContextCompat.getDrawable(RuntimeEnvironment.getApplication(),
                CommUtil.getImageIdByName("s6101001002")).getIntrinsicWidth();
        // The check runs while the splash is still showing, before restart moves on to the next
        // screen.
        Starts.restart(splash -> AppHarness.runUntil(() -> {
            Drawable shown = ((ActivityStartBinding) AppHarness.binding(splash)).startImage.getDrawable();
            return shown instanceof BitmapDrawable && shown.getIntrinsicWidth() > builtIn;
        }, 10000));
    }

    /** A start that would show the fetched picture, where the user refuses the permissions: the splash still goes on. */
    @Test
    public void refusedPermissionsStillLeaveTheSplash() {
        UpdateApi.offerStartupPage(server, "STATIC_IMG");
        Starts.firstRunToLogin();
        AppHarness.runUntil(() -> shadowOf(Starts.service(DownLoadServer.class)).isStoppedBySelf(), 20000);
        // Set only after the first run, so that run's permission request was allowed. The restart
        // refuses, and still reaches LoginActivity because nobody has logged in.
        Starts.refuse = true;
        assertTrue(Starts.restart() instanceof LoginActivity);
    }

    /**
     * The medium's kind gives the file and the splash's way to show it; the screen width picks one
     * of the offered addresses (320/480/720/1080/1440, any other width the 720 one).
     */
    @Test
    public void kindAndScreenWidthPickTheMedium() {
        // 360dp at xxhdpi (3x) is 1080 pixels wide, so the 1080 address is expected. Later, 300dp
        // at xhdpi (2x) is 600 pixels, which is not on the list, so the 720 address is picked.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi");
        UpdateApi.offerStartupPage(server, "MOTION_IMG");
        Starts.firstRunToLogin();
        AppHarness.runUntil(() -> shadowOf(Starts.service(DownLoadServer.class)).isStoppedBySelf(), 20000);
        assertTrue(SpManager.getAppString("MediaUrl"), SpManager.getAppString("MediaUrl").endsWith("/1080.gif"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "sample_start6101001002/start.gif").exists());
        assertEquals("g", SpManager.getAppString("isVideo"));

        RuntimeEnvironment.setQualifiers("w300dp-h600dp-xhdpi");
        UpdateApi.offerStartupPage(server, "VIDEO");
        // The freshMemory call inside restart empties the service list, so the wait below sees the
        // new DownLoadServer run, not the one that already stopped.
        Starts.restart();
        AppHarness.runUntil(() -> shadowOf(Starts.service(DownLoadServer.class)).isStoppedBySelf(), 20000);
        assertTrue(SpManager.getAppString("MediaUrl"), SpManager.getAppString("MediaUrl").endsWith("/720.mp4"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "sample_start6101001002/start.mp4").exists());
        // The next start plays the video, and goes on when it has played to its end.
        Starts.restart(splash -> {
            ActivityStartBinding shown = AppHarness.binding(splash);
            assertEquals(View.VISIBLE, shown.videoView.getVisibility());
            assertEquals(View.GONE, shown.startImage.getVisibility());
            // Calls the completion listener as the player would at the video's end, which lets the
            // splash go on so that restart finds the next screen.
            shadowOf(shown.videoView).getOnCompletionListener().onCompletion(null);
        });
    }
}

/*
 * Offers a newer version through the stub server's update API and follows it into the app. On the
 * login screen the offer shows as a dialog; the download is checked in the app's own files folder,
 * then a login shows the red dot in Settings. Across restarts, a dialog appears only for a version
 * above 3.6.5, and a forced offer hides the close button. The setup and teardown clear the update
 * state kept in memory and withdraw the offer, so no test sees another's offer. The helpers find
 * the update dialog by its close button and flatten a dialog's texts for substring checks.
 */
package com.prisatix.smallcollege.background;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.mine.view.activity.SetingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import stubserver.UpdateApi;

import library.server.UpdateServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** UpdateServer: the server's newer version reaches the update dialog, its download and Settings. */
public class UpdateServerTest extends AppTest {

    @Before
    public void freshMemory() {
        Starts.freshMemory();
        // A mounted external storage state is needed for the app's external files folder, where
        // the package is downloaded.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Neither the offer nor the update state it left in memory reach the tests that follow. */
    @After
    public void withdraw() {
        UpdateApi.withdrawUpdate(server);
        Starts.freshMemory();
    }

    @Test
    public void newerVersionShowsTheDialogDownloadsThePackageAndSettingsShowsTheRedDot() throws Exception {
        // A null version with false for forced: the dialog below keeps its close button visible.
        UpdateApi.offerUpdate(server, null, false);
        server.store.newUser("13880000010", "abc12345");
        // Not logged in: the login screen offers the update.
        LoginActivity login = Starts.firstRunToLogin();
        Starts.allowPermissions(login);
        // The offer arrives through a background check, so the test waits up to 20 seconds for the
        // dialog.
        AppHarness.runUntil(() -> updateDialog() != null, 20000);
        Dialog dialog = updateDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());
        assertTrue(AppHarness.visibleTexts(login).toString(), dialogTexts(dialog).contains("2. 修复已知问题"));

        AppHarness.tap(dialog.findViewById(R.id.tv_upVersion));
        File apk = new File(login.getExternalFilesDir(null), "release.apk");
        // Waits for a new dialog asking for the unknown-sources permission, which only comes after
        // the download, when the install is tried.
        AppHarness.runUntil(() -> ShadowDialog.getLatestDialog() != dialog
                && dialogTexts(ShadowDialog.getLatestDialog()).contains("安装应用需要打开未知来源权限，请去设置中开启权限"), 20000);
        // kept in the app's own folder, not in the shared storage root where other apps could replace it
        assertFalse(new File(Environment.getExternalStorageDirectory(), "release.apk").exists());
        // The downloaded file is the package the server offers: its version.txt entry reads 3.7.0.
        try (ZipFile zip = new ZipFile(apk)) {
            assertEquals("3.7.0", new String(readAll(zip.getInputStream(zip.getEntry("assets/version.txt"))), StandardCharsets.UTF_8));
        }

        // Settings shows its red dot.
        MainActivityTab main = Starts.login(login, "13880000010", "abc12345");
        AppHarness.tap(main.findViewById(R.id.tab_my));
        AppHarness.runUntil(() -> main.findViewById(R.id.mysetting) != null, 10000);
        AppHarness.tap(main.findViewById(R.id.mysetting));
        SetingActivity settings = AppHarness.next(10000);
        // The offer found earlier is still known after login, so Settings marks it with the red
        // dot.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.img_redPoint).getVisibility());
    }

    /**
     * A logged-in user's later starts: the main tabs offer the update only for a version above
     * 3.6.5 (the dotless numbers compared), and a forced one has no close button.
     */
    @Test
    public void onlyAHigherVersionIsOfferedAndAForcedOneHasNoClose() {
        server.store.newUser("13880000011", "abc12345");
        Starts.login(Starts.firstRunToLogin(), "13880000011", "abc12345");
        // The offered version equal to, below, and above 3.6.5, each offered as forced.
        for (String version : new String[]{"3.6.5", "3.6.4", "3.6.6"}) {
            UpdateApi.offerUpdate(server, version, true);
            assertTrue(Starts.restart() instanceof MainActivityTab);
            // The service stops itself once its check is done, so a missing dialog after this
            // means none was offered, not that it is still on its way.
            AppHarness.runUntil(() -> shadowOf(Starts.service(UpdateServer.class)).isStoppedBySelf(), 20000);
            Dialog dialog = updateDialog();
            // Only 3.6.6 brings a dialog; the version is the assertion message.
            assertEquals(version, version.equals("3.6.6"), dialog != null);
        }
        // The dialog still showing is the forced 3.6.6 offer, whose close button is hidden.
        assertEquals(View.INVISIBLE, updateDialog().findViewById(R.id.iv_close).getVisibility());
    }

    /**
     * Returns the first showing dialog that has a close button, which is how the update dialog is
     * told apart; it returns null when there is none.
     */
    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.iv_close) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * The texts are joined in List.toString form, so callers check them with contains on a
     * substring.
     */
    static String dialogTexts(Dialog dialog) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Walks the view tree depth first, adding each TextView's text and, for a ListView, each
     * adapter item as a string. Items a ListView has not laid out as children are still reached.
     */
    private static void collect(View view, java.util.List<String> out) {
        if (view instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.widget.ListView) {
            android.widget.ListAdapter adapter = ((android.widget.ListView) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                out.add(String.valueOf(adapter.getItem(i)));
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // read returns -1 at the end of the stream, which ends the loop.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

/*
 * Drives the Me tab header and the profile screen end to end: editing the nickname and its
 * validation toasts, choosing a sex, and replacing the picture by camera or gallery followed by a
 * crop and an upload. The camera, gallery and crop activities never actually run. The test takes
 * each for-result intent from the shadow activity, writes the file that activity would have
 * written, and answers with receiveResult. It then compares the server's Store.User record and its
 * uploads map with what was produced on the device. Native graphics mode gives bitmaps real
 * pixels, which centre reads to check the avatar's colour.
 */
package com.prisatix.smallcollege.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityUserinfoBinding;
import com.prisatix.smallcollege.databinding.ActivityUsernameBinding;
import com.prisatix.smallcollege.databinding.TabOwenBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.mine.view.activity.UserEditNameActivity;
import com.prisatix.smallcollege.mine.view.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.nio.file.Files;

import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's header and the profile screen (nickname, sex, picture), and their checks. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTest {

    /**
     * A new process would not carry over FileProvider's roots, which point into the storage of the
     * test before (each test has its own external storage folder).
     */
    @Before
    public void freshFileProviderRoots() throws Exception {
        // Marks external storage as mounted, because the camera photo, the picked picture and the
        // crop output all live under it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // sCache is FileProvider's private static cache of path roots. Clearing it makes the next
        // lookup rebuild the roots from this test's storage folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void editNicknameSexAndPictureShowsInHeader() throws Exception {
        MainActivityTab main = AppHarness.loginAs("13870000001", "abc12345");
        Store.User user = server.store.userByMobile("13870000001");
        TabOwenBinding header = Mine.meTab(main);
        // The nickname arrives independently of scoreRank, which is what meTab waits for, so it
        // needs its own wait.
        AppHarness.runUntil(() -> header.nickName.length() > 0, 5000);
        assertEquals("用户0001", header.nickName.getText().toString());
        UserInfoActivity info = openProfile(header);
        ActivityUserinfoBinding infoBinding = AppHarness.binding(info);
        ShadowActivity shadow = shadowOf(info);

        UserEditNameActivity edit = openNameEditor(infoBinding);
        AppHarness.<ActivityUsernameBinding>binding(edit).etNickName.setText("小明同学");
        // Waits before the save tap so that the save's toast is not held back by a toast shown
        // within the last 800 ms.
        Mine.later();
        AppHarness.tap(AppHarness.<ActivityUsernameBinding>binding(edit).titleLayout.baseRight);
        // Waiting for the editor to finish is what shows the save has gone through before the
        // toast and the name are checked.
        AppHarness.runUntil(edit::isFinishing, 5000);
        assertEquals("保存成功", Mine.toast());
        // The profile screen shows the new name only after it is resumed, as it is when the user
        // returns from the editor.
        Mine.backTo(info);
        assertEquals("小明同学", infoBinding.userName.getText().toString());

        // a new user's first choice, 女, is taken at once
        AppHarness.tap(infoBinding.sexRow);
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sexWoman));
        // The sex label changes only after the server has answered, hence the wait rather than an
        // immediate check.
        AppHarness.runUntil(() -> "女".equals(infoBinding.userSex.getText().toString()), 5000);

        // 拍照 -> the camera writes the photo -> the crop writes the cropped picture -> upload
        AppHarness.tap(infoBinding.headRow);
        // Empties the intent queues so that the next for-result intent taken is the camera's and
        // nothing older.
        Mine.forgetStarted(info);
        AppHarness.tap(popupButton(R.id.takePhoto));
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Writes the photo before answering OK, because the app goes on to crop the file it named
        // as the camera's output.
        writeJpeg(new File(Environment.getExternalStorageDirectory(), "icon/photo.jpg"), Color.RED);
        // The answer carries no data: the app must use the output file it chose.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // Passing the camera's output Uri makes crop check that the crop works on the photo just
        // taken.
        File cropped = crop(shadow, camera.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // avatar stays empty until the upload finishes and the profile is saved on the server; the
        // upload gets 10 s.
        AppHarness.runUntil(() -> !user.avatar.isEmpty(), 10000);

        assertEquals("小明同学", user.nickName);
        assertEquals("女", user.gender);
        // avatar is the server's base URL, then "qiniu/file/", then the key. Stripping that prefix
        // leaves the key of the uploads map: a prefix of length n followed by "k1" gives "k1".
        String key = user.avatar.substring((server.baseUrl() + "qiniu/file/").length());
        // The uploaded bytes must equal the cropped file byte for byte, so the app has to send the
        // crop's output as it is.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), server.store.uploads.get(key).bytes);

        // Finishing the profile and resuming main replays a return to the tab. The header must
        // then show both the new name and a red centre pixel, the colour of the cropped picture.
        info.finish();
        Mine.backTo(main);
        AppHarness.runUntil(() -> "小明同学".equals(header.nickName.getText().toString())
                && centre(header.avatar) == Color.RED, 10000);
    }

    @Test
    public void nicknameChecks() throws Exception {
        MainActivityTab main = AppHarness.loginAs("13870000002", "abc12345");
        Store.User user = server.store.userByMobile("13870000002");
        UserInfoActivity info = openProfile(Mine.meTab(main));
        UserEditNameActivity edit = openNameEditor(AppHarness.binding(info));
        ActivityUsernameBinding b = AppHarness.binding(edit);
        assertEquals("用户0002", b.etNickName.getText().toString());
        // Each case pairs an input with the toast it must raise. Empty and spaces-only input fail
        // as empty. An inner space, punctuation, and a 17-character name (ten plus seven
        // characters) fail the format check.
        String[][] cases = {
                {"", "昵称不能为空"},
                {"    ", "昵称不能为空"},
                {"小明 同学", "昵称格式不正确"},
                {"小明!", "昵称格式不正确"},
                {"一二三四五六七八九十一二三四五六七", "昵称格式不正确"},
        };
        for (String[] c : cases) {
            // Waits at the top of each case so that each case's toast becomes the newest one.
            Mine.later();
            b.etNickName.setText(c[0]);
            AppHarness.tap(b.titleLayout.baseRight);
            // The input itself is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], Mine.toast());
            assertFalse(edit.isFinishing());
        }
        // The name as it was: the screen closes and nothing is sent.
        Mine.later();
        b.etNickName.setText("用户0002");
        AppHarness.tap(b.titleLayout.baseRight);
        // Saving the unchanged name closes the screen at once. The newest toast is still the
        // format message from the 17-character case, which shows no new toast appeared.
        assertTrue(edit.isFinishing());
        assertEquals("昵称格式不正确", Mine.toast());
        assertEquals("用户0002", user.nickName);
    }

    @Test
    public void pictureFromGalleryAndItsFailures() throws Exception {
        MainActivityTab main = AppHarness.loginAs("13870000003", "abc12345");
        Store.User user = server.store.userByMobile("13870000003");
        UserInfoActivity info = openProfile(Mine.meTab(main));
        ActivityUserinfoBinding b = AppHarness.binding(info);
        ShadowActivity shadow = shadowOf(info);
        Mine.forgetStarted(info);

        // A gallery answer whose file can't be found: a toast, and no crop.
        Mine.later();
        AppHarness.tap(b.headRow);
        AppHarness.tap(popupButton(R.id.selectPhoto));
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // 160 is the request code the app uses for the gallery pick; the crop's is checked as 162.
        assertEquals(160, gallery.requestCode);
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/99")));
        AppHarness.runUntil(() -> "请检查您的相册权限！".equals(Mine.toast()), 5000);
        // Nothing was queued after the failed pick, so the app started no crop.
        assertNull(shadow.getNextStartedActivityForResult());

        // A picture picked in the gallery is cropped and uploaded.
        Mine.later();
        AppHarness.tap(b.headRow);
        AppHarness.tap(popupButton(R.id.selectPhoto));
        gallery = shadow.getNextStartedActivityForResult();
        File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/picked.jpg");
        writeJpeg(picked, Color.BLUE);
        // A file Uri to a real JPEG. crop is passed null, so only the action, request code and
        // size of the crop intent are checked.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        File cropped = crop(shadow, null);
        AppHarness.runUntil(() -> !user.avatar.isEmpty(), 10000);
        String key = user.avatar.substring((server.baseUrl() + "qiniu/file/").length());
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), server.store.uploads.get(key).bytes);

        // Empties the queues again so the offline checks at the end see only starts caused by the
        // three taps below.
        Mine.forgetStarted(info);
        // Offline, none of the edits starts.
        Mine.network(false);
        for (View row : new View[]{b.nameRow, b.sexRow, b.headRow}) {
            // Each row should raise its own toast, so each tap is spaced past the 800 ms limit.
            Mine.later();
            AppHarness.tap(row);
            assertEquals("网络未连接，请检查网络设置", Mine.toast());
        }
        // Neither the name editor nor any for-result screen was started while offline.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadow.getNextStartedActivityForResult());
    }

    private static UserInfoActivity openProfile(TabOwenBinding header) {
        AppHarness.tap(header.profileLayout);
        // Waits up to 5 s for the activity the tap started; its type comes from the assignment it
        // is returned into.
        return AppHarness.next(5000);
    }

    private static UserEditNameActivity openNameEditor(ActivityUserinfoBinding info) {
        AppHarness.tap(info.nameRow);
        return AppHarness.next(5000);
    }

    private static View popupButton(int id) {
        // The picture choice is a popup window, not a dialog, so its buttons are found through the
        // latest popup's content view.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /**
     * The crop the app asked for (of the picture at source, when given), done: writes the 480x480
     * picture where the app wants it and answers OK; returns that file.
     */
    private static File crop(ShadowActivity shadow, Uri source) throws Exception {
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(162, crop.requestCode);
        // Checks outputX against the 480 px size that writeJpeg also uses for the crop's output.
        assertEquals(480, crop.intent.getIntExtra("outputX", 0));
        if (source != null) {
            assertEquals(source, crop.intent.getData());
        }
        // The output Uri's path is used directly as a file path, which holds for file Uris.
        File out = new File(crop.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        writeJpeg(out, Color.RED);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        return out;
    }

    private static void writeJpeg(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        // A 480x480 bitmap of one colour, saved as JPEG at quality 100 so that the colour survives
        // the encoding well enough for centre.
        Bitmap bitmap = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    /** The colour in the middle of what an image view shows, rounded to pure red, green or blue. */
    private static int centre(android.widget.ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            // 0 is transparent black, which never equals Color.RED, so an avatar that has not
            // loaded yet keeps the final wait going.
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int c = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Each channel above 200 becomes 255, anything else 0; for example, a decoded (254, 3, 0)
        // becomes Color.RED.
        return Color.rgb(Color.red(c) > 200 ? 255 : 0, Color.green(c) > 200 ? 255 : 0, Color.blue(c) > 200 ? 255 : 0);
    }
}

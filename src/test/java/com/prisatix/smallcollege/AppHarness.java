/*
 * Drives the app under Robolectric. server() starts one StubServer and redirects AppUrls to it, so
 * it must run before any code reads those URLs. freshProcess() wipes static state that survives
 * between tests. The navigation helpers poll the shadow application for started intents and build
 * each activity by hand, while tap, tapItem and onScreen refuse views a user could not reach.
 * runUntil and layoutPass advance the paused main looper's clock, which is what makes posted work,
 * frames and scroll animations happen.
 */
package com.prisatix.smallcollege;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.databinding.ViewDataBinding;

import com.prisatix.smallcollege.databinding.ActivityGuideBinding;
import com.prisatix.smallcollege.databinding.ActivityLoginLayoutBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.home.view.activity.GuideActivity;

import org.greenrobot.eventbus.EventBus;

import library.app.AppUrls;
import library.tools.ToastUtil;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.view.BaseActivity;
import library.view.BaseFragment;
import library.viewModel.BaseVModel;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start command share: one stand-in server per sandbox, with AppUrls'
 * public addresses pointed at it before the application starts, a loop that runs the main looper
 * (and its clock) until the app gets where a test waits for it, and the screen read back as texts
 * or written as a PNG.
 */
public final class AppHarness {

    /**
     * Shared by every test in this class loader; only the synchronized server() assigns it.
     */
    private static StubServer server;

    private AppHarness() {
    }

    /** Starts the server once and points the app at it; call before the application is created. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                // Port 0 lets the operating system pick a free port, and baseUrl() reports the
                // address that was chosen.
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // All three URL fields get the same base, so shop, news and CDN requests all reach
            // this one server.
            AppUrls.shopApiUrl = server.baseUrl();
            AppUrls.newsApiUrl = server.baseUrl();
            AppUrls.cdnBaseUrl = server.baseUrl();
        }
        return server;
    }

    /**
     * What a new process would not carry over from the test before, though Robolectric keeps the
     * app's classes loaded: the stored preferences that SpManager keeps open, the activities that
     * AppManager holds, the EventBus subscribers they registered, and the time of ToastUtil's last
     * toast (within 800 ms of it a new one is dropped). The server starts over from its data
     * too, so a test run again after a failure does not find what the failed run left.
     */
    public static void freshProcess() {
        // The server data is reset first, then the static fields are reached by reflection. The
        // names must match the fields of SpManager, AppManager, EventBus and ToastUtil, or the
        // lookup fails as an IllegalStateException.
        server().freshStore();
        try {
            // commit() writes the clear synchronously, so the next test cannot read old
            // preferences.
            for (String name : new String[]{"spLogin", "spApp", "spSamePerson"}) {
                java.lang.reflect.Field field = SpManager.class.getDeclaredField(name);
                field.setAccessible(true);
                ((SharedPreferences) field.get(null)).edit().clear().commit();
            }
            java.lang.reflect.Field stack = AppManager.class.getDeclaredField("activityStack");
            stack.setAccessible(true);
            ((java.util.Collection<?>) stack.get(null)).clear();
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the singleton set to null, EventBus.getDefault() builds a new bus, dropping
            // every subscriber of the earlier test.
            bus.set(null, null);
            java.lang.reflect.Field toast = ToastUtil.class.getDeclaredField("startTime");
            toast.setAccessible(true);
            // With 0, the next toast counts as far from the last one, so it is shown.
            toast.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, advancing its clock by steps, until the condition holds. */
    public static void runUntil(BooleanSupplier condition, long timeoutMillis) {
        // idle() runs what is due now, and idleFor advances the paused clock so delayed posts
        // fire.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The timeout is wall-clock time, not looper time. Each round moves the looper 100 ms but
        // sleeps only 10 ms, so a 5000 ms timeout allows at most about 500 rounds, or about 50 s
        // of looper time, and fewer if the work itself is slow.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            looper.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            looper.idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives other threads, such as those talking to the server,
                // time to progress between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait without checking the condition again, and the flag is
                // restored for the caller.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Starts the activity that the manifest marks MAIN/LAUNCHER, by its launcher intent. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER entry, and its component names the
        // class that open() loads.
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * A new user's way in, as the app goes on a first run: the launcher's splash, the guide (left
     * swipe on its last page), then login with phone and password of an account that the server
     * is given here; returns the main tabs.
     */
    public static MainActivityTab loginAs(String phone, String password) {
        // The account is created before launch, so the login request finds it.
        server().store.newUser(phone, password);
        launch();
        GuideActivity guide = next(10000);
        ActivityGuideBinding guideBinding = binding(guide);
        // Jumps to the last page without smooth scrolling; the index is count - 1, for example 2
        // for three pages.
        guideBinding.viewPager.setCurrentItem(guideBinding.viewPager.getAdapter().getCount() - 1, false);
        swipeLeft(guide);
        LoginActivity login = next(5000);
        ActivityLoginLayoutBinding loginBinding = binding(login);
        loginBinding.phoneEdit.setText(phone);
        loginBinding.passWdEdit.setText(password);
        tap(loginBinding.loginButton);
        // The generic return is an unchecked cast, so a screen other than MainActivityTab here
        // fails with ClassCastException.
        return next(10000);
    }

    /** A left swipe across the whole screen. */
    public static void swipeLeft(Activity activity) {
        // Down at 90% and up at 10% of the width, 100 ms apart at y=500; on a 720 px screen that
        // runs from x=648 to x=72.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        long t = android.os.SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * 0.9f, 500, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, width * 0.1f, 500, 0));
    }

    /** Creates, starts and resumes the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // Only explicit intents work, because getComponent() must be non-null; nextIntent
            // ensures that.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, postCreate, resume and visible, so onCreate and initView
            // have finished on return.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the app until it starts another activity, and returns that intent. */
    public static Intent nextIntent(long timeoutMillis) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        runUntil(() -> {
            // getNextStartedActivity consumes the intent, so each poll sees the following one.
            // Implicit intents, which have no component, are logged and dropped.
            next[0] = shadowOf(app).getNextStartedActivity();
            if (next[0] != null && next[0].getComponent() == null) {
                System.out.println("SKIPPED " + next[0]);
                next[0] = null;
            }
            return next[0] != null;
        }, timeoutMillis);
        return next[0];
    }

    /** Runs the app until it starts another activity, and opens it. */
    public static <T extends Activity> T next(long timeoutMillis) {
        return open(nextIntent(timeoutMillis));
    }

    /** The view model that a screen (BaseActivity or BaseFragment) created for itself. */
    @SuppressWarnings("unchecked")
    public static <V extends BaseVModel> V viewModel(Object screen) {
        try {
            // viewModel is declared in the base class, so getDeclaredField must look there rather
            // than on the screen's own class. Any non-Activity is taken to be a BaseFragment.
            Class<?> base = screen instanceof Activity ? BaseActivity.class : BaseFragment.class;
            java.lang.reflect.Field field = base.getDeclaredField("viewModel");
            field.setAccessible(true);
            return (V) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The data binding of a screen's layout. */
    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B binding(Object screen) {
        // bind is null for a fragment whose layout has no binding. The cast to B is unchecked, so
        // a wrong type fails at the caller's assignment.
        return (B) viewModel(screen).bind;
    }

    /** Taps a view as a user can: only where {@link #onScreen} finds it; else it fails. */
    public static void tap(View view) {
        // Unlike performClick alone, this fails when the view is hidden, outside the window or
        // clipped at its centre.
        if (!onScreen(view)) {
            throw new AssertionError("not on screen: " + view);
        }
        view.performClick();
    }

    /** Taps the shown row or cell of a list or grid that holds this position, as {@link #tap}. */
    public static void tapItem(AdapterView<?> list, int position) {
        layoutPass(list);
        // An AdapterView's children are only its visible rows, so the child index is the position
        // minus the first visible position; position 12 with 10 first visible is child 2.
        View item = list.getChildAt(position - list.getFirstVisiblePosition());
        if (item == null || !onScreen(item)) {
            throw new AssertionError("item " + position + " of " + list + " is not on screen");
        }
        // performItemClick passes the adapter's id for the row to the list's OnItemClickListener.
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
    }

    /**
     * Whether a user sees the view: after the frames run and it is scrolled into view (as a user
     * would scroll to it), its centre is on screen and not clipped by a parent.
     */
    public static boolean onScreen(View view) {
        layoutPass(view);
        // immediate=true makes the parents scroll without animation to bring the view in; a second
        // layout pass then lets that scroll settle.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        layoutPass(view);
        Rect shown = new Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Only the centre is tested. A 200x100 view at (40, 900) passes if (140, 950) lies in its
        // visible rectangle, so a view clipped on one side can still count as shown.
        return view.isShown() && view.getGlobalVisibleRect(shown)
                && shown.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    /**
     * Lets the main looper's clock reach the next frames, where the views are measured and laid
     * out, and moves running scrolls (a pager's page change, say) as drawing each frame would,
     * until they stand still.
     */
    private static void layoutPass(View inWindow) {
        // The scroll positions of the whole window are combined into one number; two equal
        // readings in a row mean nothing moved, which ends the pass early.
        long before = scrolls(inWindow.getRootView());
        // At most 60 frames of 16 ms each, about one second of looper time.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            long after = scrolls(inWindow.getRootView());
            // frame > 0 makes at least two frames run before stability is judged.
            if (frame > 0 && after == before) {
                return;
            }
            before = after;
        }
    }

    private static long scrolls(View view) {
        // computeScroll() advances any running Scroller, as drawing would.
        view.computeScroll();
        // Each view adds its scroll, and children are mixed in in tree order, so a change in one
        // view's scroll changes the total.
        long positions = view.getScrollX() * 31L + view.getScrollY();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                positions = positions * 17 + scrolls(((ViewGroup) view).getChildAt(i));
            }
        }
        return positions;
    }

    /** The texts of the views that are shown, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown() is false if this view or any ancestor is not VISIBLE, so a hidden subtree is
        // skipped whole. Texts in visible views that are scrolled out of sight are still
        // collected.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out, and only getText() is read, not hints.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/screens/<name>.png (needs native graphics). */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A fixed 720x1280 frame, measured EXACTLY, so screenshots have the same size whatever the
        // sandbox's display.
        int width = 720;
        int height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // The path is relative to the working directory. If the folder cannot be made, the stream
        // fails with FileNotFoundException.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

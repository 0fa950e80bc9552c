/*
 * Drives the news tab of the running app as a user would, for reuse by the news tests. Navigation
 * helpers such as openNewsTab and openGridEntry find views by exact text or through the tab's
 * FindViewModel, tap them, and then wait through AppHarness.runUntil until the app shows the
 * expected state. The text search under find is shared by text, both tap methods and waitForToast.
 * Timing helpers work on two clocks. settle and the drag gestures use SystemClock uptime, while
 * readyForToast compares wall-clock time with a static field read from ToastUtil.
 */
package com.prisatix.smallcollege.news;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.find.FindViewModel;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.frame.view.fragment.tabFragment.TabFind;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import library.tools.ToastUtil;

import static org.robolectric.Shadows.shadowOf;

/** Steps a user takes on the news tab, shared by the news tests. */
final class NewsSteps {

    private NewsSteps() {
    }

    /** Taps the bottom "资讯" button and waits for the first page of the feed. */
    static TabFind openNewsTab(MainActivityTab main) {
        // The tab's fragment may not exist or be resumed yet right after the tap, so it is looked
        // up inside the wait rather than before it.
        AppHarness.tap(main.findViewById(R.id.tab_find));
        // A one-slot array lets the lambda below record the fragment it finds, since a lambda can
        // only capture effectively final locals.
        TabFind[] tab = new TabFind[1];
        AppHarness.runUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Every resumed TabFind is checked and the last one listed wins, so a paused copy
                // left in the fragment manager is never returned.
                if (f instanceof TabFind && f.isResumed()) {
                    tab[0] = (TabFind) f;
                }
            }
            // Waiting only for the fragment is not enough: the wait also needs at least one
            // adapter row, so callers always get a feed whose first page has loaded.
            return tab[0] != null && rows(tab[0]) > 0;
        }, 10000);
        settle(1000);
        return tab[0];
    }

    /** The news rows the feed holds below its header. */
    static int rows(TabFind tab) {
        return AppHarness.<FindViewModel>viewModel(tab).getAdapter().getItemCount();
    }

    /** Taps the grid entry with this title and opens the screen it starts. */
    static <T extends Activity> T openGridEntry(TabFind tab, String title) {
        // The entries are looked up in the header binding's horList grid, not in the news list
        // itself.
        GridView grid = AppHarness.<FindViewModel>viewModel(tab).headBinding.horList;
        AppHarness.runUntil(() -> true, 0);
        // Only the grid's current children are searched, so an entry scrolled out of view is not
        // found and leads to the AssertionError below.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (text(grid.getChildAt(i), title) != null) {
                // Child indexes count from the first visible row, so they are turned into adapter
                // positions. For example, first visible position 2 and child 1 give position 3.
                AppHarness.tapItem(grid, grid.getFirstVisiblePosition() + i);
                return AppHarness.next(5000);
            }
        }
        throw new AssertionError("no grid entry " + title);
    }

    /** The TextView under root whose text is exactly this. */
    static TextView text(View root, String text) {
        return find(root, text, false);
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose whole text equals
     * the given string. With shownOnly set, a view that is not shown cuts off its entire subtree.
     */
    private static TextView find(View root, String text, boolean shownOnly) {
        if (shownOnly && !root.isShown()) {
            return null;
        }
        // The match is exact and uses the text's toString, so a substring or a differently spaced
        // text does not match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user would: the nearest view around it that reacts to a tap. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown text under root (a popup's content, say). */
    static void tap(View root, String text) {
        // Only shown views are searched, so a hidden TextView with the same text elsewhere in the
        // tree is skipped.
        View view = find(root, text, true);
        if (view == null) {
            throw new AssertionError("no text " + text);
        }
        // Climbs from the text toward the root until it reaches a view with a click listener. If
        // no ancestor has one, the climb stops at the topmost View, and that view gets the tap.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            // A row inside an AdapterView usually has no listener of its own, because the list
            // dispatches item clicks. So reaching a list parent taps the list item instead of
            // climbing further.
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                // Asks the list which adapter position holds this child view, so scrolled lists
                // map to the right item.
                int position = list.getPositionForView(view);
                AppHarness.tapItem(list, position);
                AppHarness.runUntil(() -> true, 1000);
                return;
            }
            view = (View) view.getParent();
        }
        AppHarness.tap(view);
        AppHarness.runUntil(() -> true, 1000);
    }

    /** Waits for the app's one-button dialog (not the loading one) and returns it. */
    static android.app.Dialog sureDialog() {
        // The check for R.id.sure keeps this from returning the loading dialog, which can also be
        // the latest dialog while a request is running.
        AppHarness.runUntil(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.sure) != null;
        }, 5000);
        return ShadowDialog.getLatestDialog();
    }

    /** Lets the app run for this long on its own clock (animations, delayed posts). */
    static void settle(long millis) {
        // The end time is fixed once on SystemClock uptime, and the wait ends when that clock
        // passes it. The bound passed to runUntil must be larger than millis.
        long end = SystemClock.uptimeMillis() + millis;
        AppHarness.runUntil(() -> SystemClock.uptimeMillis() >= end, 10000);
    }

    /** Waits until the screen shows this text. */
    static void waitForText(Activity activity, String text) {
        try {
            AppHarness.runUntil(() -> AppHarness.visibleTexts(activity).contains(text), 5000);
        } catch (AssertionError e) {
            // runUntil reports a timeout as an AssertionError. It is rethrown with the texts the
            // screen actually showed, so a failure shows what was there instead.
            throw new AssertionError("no " + text + " in " + AppHarness.visibleTexts(activity));
        }
    }

    /**
     * ToastUtil drops a toast that comes within 800 ms (wall clock) of the one before: waits until
     * the next one would show, and forgets the toasts shown so far.
     */
    static void readyForToast() {
        // Uses System.currentTimeMillis because ToastUtil's startTime is compared on the wall
        // clock, not on SystemClock uptime.
        AppHarness.runUntil(() -> System.currentTimeMillis() - lastToastTime() > 800, 3000);
        ShadowToast.reset();
    }

    /** Waits for a toast with this text (the app's toasts have their own view). */
    static void waitForToast(String text) {
        AppHarness.runUntil(() -> {
            for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                if (text(toast.getView(), text) != null) {
                    return true;
                }
            }
            return false;
        }, 5000);
    }

    private static long lastToastTime() {
        try {
            // startTime is read by reflection from ToastUtil. A missing or inaccessible field
            // surfaces as IllegalStateException, not as a test assertion.
            Field field = ToastUtil.class.getDeclaredField("startTime");
            field.setAccessible(true);
            // The null target works only because startTime is a static field.
            return field.getLong(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger drags the list up by most of its height, slowly, and lets go. */
    static void dragUp(View list) {
        // All events share one down time t and get later event times, which is how a single
        // continuous gesture is presented to the view.
        long t = SystemClock.uptimeMillis();
        // The gesture starts 10 px above the bottom edge and ends 10 px from the top.
        int from = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++) {
            // There are ten equal steps of (from - 10)/10 px, 200 ms apart. For a height of 800,
            // from is 790, each step moves 78 px, and step 10 reaches y = 10.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, 100, from - i * (from - 10) / 10f, 0));
        }
        // The up event comes 400 ms after the last move, at the final position, so the release
        // carries no extra fling distance.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2400, MotionEvent.ACTION_UP, 100, 10, 0));
        settle(500);
    }

    /** A finger drags the list down from its top and lets go. */
    static void pullDown(View list) {
        // The pull starts 10 px from the top of the list.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // There are sixteen moves from y 60 to 810 in 50 px steps, each event time offset by its
        // own y in milliseconds, so the finger moves at a steady 1 px per ms.
        for (int y = 60; y <= 810; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The release is at 810, the last move's position, 100 ms after it. Unlike dragUp, no
        // settle follows, so callers wait for the refresh themselves.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 810, 0));
    }
}

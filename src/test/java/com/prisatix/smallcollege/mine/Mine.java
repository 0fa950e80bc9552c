/*
 * Static helpers shared by the Me-tab tests, all working through the harness and Robolectric's
 * shadows. They open the tab and wait for its header to load, read the newest toast, replay the
 * return to a screen, empty the queues of started-activity intents, wait out the app's toast
 * spacing, and switch the shadow ConnectivityManager. They keep no state of their own: everything
 * they read or change lives in the shadows or the harness, so the effect of one call lasts until
 * another call changes it.
 */
package com.prisatix.smallcollege.mine;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TabOwenBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.frame.view.fragment.tabFragment.TabOwn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the Me-tab tests share: the tab's header, the latest toast's text, coming back to a screen,
 * forgetting started activities, a pause between taps, the device's network.
 */
final class Mine {

    /**
     * No instances: every helper is static.
     */
    private Mine() {
    }

    /** Taps the bottom "我的" button and waits until the header shows the server's credits. */
    static TabOwenBinding meTab(MainActivityTab main) {
        AppHarness.tap(main.findViewById(R.id.tab_my));
        // A one-element array because the lambda below can only capture effectively final locals,
        // and it needs to hand back the fragment it found.
        TabOwn[] tab = new TabOwn[1];
        AppHarness.runUntil(() -> {
            // Every pass rescans all fragments, and the last TabOwn found wins; tab[0] stays null
            // until the tab's fragment has been added.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof TabOwn) {
                    tab[0] = (TabOwn) f;
                }
            }
            // The header counts as loaded once scoreRank has text, meaning the server's answer has
            // been bound; returning earlier would give callers an empty header.
            return tab[0] != null && AppHarness.<TabOwenBinding>binding(tab[0]).scoreRank.length() > 0;
        }, 5000);
        return AppHarness.binding(tab[0]);
    }

    /** The text of the latest toast (the app's toasts carry their own view), or null. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from the toast's own view rather than from the toast itself.
        return toast == null ? null : firstText(toast.getView());
    }

    /**
     * Depth-first search in child order. A TextView gives its text, a ViewGroup gives the first
     * non-null result among its children, and anything else gives null. For example, a layout
     * holding an ImageView and then a TextView yields the TextView's text.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The user comes back to a screen from the one above it: it pauses and resumes again. */
    static void backTo(Activity activity) {
        // Pause and then resume is the lifecycle a screen goes through when the user returns to
        // it; the profile test relies on the screen refreshing at this point to show the new
        // nickname.
        new Instrumentation().callActivityOnPause(activity);
        new Instrumentation().callActivityOnResume(activity);
        // Lets the work started by onResume run before the caller reads the screen.
        AppHarness.runUntil(() -> true, 1000);
    }

    /** Forgets the activities started so far, so that a test sees only what comes next. */
    static void forgetStarted(Activity activity) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Each call removes one intent from the application's queue of plain starts, so looping
        // until null empties it. The second loop does the same for the activity's queue of
        // for-result starts, where the camera, gallery and crop intents go.
        while (app.getNextStartedActivity() != null) {
            // dropped
        }
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // dropped
        }
    }

    /** The user pauses before the next tap: the app shows at most one toast in 800 ms (wall clock). */
    static void later() {
        // The 850 ms gives a 50 ms margin over the 800 ms spacing. Because the condition reads the
        // wall clock, real time must pass; 5000 ms is only the upper bound on the wait.
        long until = System.currentTimeMillis() + 850;
        AppHarness.runUntil(() -> System.currentTimeMillis() > until, 5000);
    }

    /** The device loses (false) or regains (true) its network. */
    static void network(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!up) {
            // With no active network info, getActiveNetworkInfo returns null, which the tests
            // expect the app to treat as offline.
            shadowOf(cm).setActiveNetworkInfo(null);
        } else {
            // A connected, available Wi-Fi network with subtype 0.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        }
    }
}

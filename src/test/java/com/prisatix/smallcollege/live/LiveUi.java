/*
 * User-level helpers for the live tests. They find a list row by the exact text it shows, tap it
 * only after the lists' two-second tap guard has passed, tick its selection circle, and read the
 * app's custom toasts and the top dialog's texts. Every lookup walks the current view tree
 * depth-first. The waits run the app through `AppHarness.runUntil` until a condition holds or a
 * time cap is reached.
 */
package com.prisatix.smallcollege.live;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.frame.view.fragment.tabFragment.TabLive;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the live tests do as a user would: find a row of a list by its text, wait out the lists' double-tap guard, read the toast. */
final class LiveUi {

    /**
     * Holds only static helpers, so no instances are made.
     */
    private LiveUi() {
    }

    /** The main tabs' live tab (its bar and cart; other tabs reuse the same view ids). */
    static TabLive tabLive(MainActivityTab main) {
        // The live tab fragment is found by its type, because other tabs reuse the same view ids
        // and a lookup by id on the activity could hit the wrong tab.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TabLive) {
                return (TabLive) fragment;
            }
        }
        throw new AssertionError("no live tab");
    }

    /** The shown view whose text is exactly this, or null. */
    static View shown(View view, String text) {
        // Views that are not shown are skipped along with their whole subtree, so only visible
        // text can match.
        if (!view.isShown()) {
            return null;
        }
        // The match is on the exact text, not a substring; the first match in child order wins.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that shows this text. */
    static View row(Activity activity, String text) {
        View view = shown(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no row shows " + text + ": " + AppHarness.visibleTexts(activity));
        }
        // Climbs from the matched text to the direct child of the RecyclerView, which is the row's
        // item view; the text must therefore sit inside a RecyclerView.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps a row; the lists take one tap per two seconds, so this waits that out first. */
    static void tapRow(Activity activity, String text) {
        final long since = System.currentTimeMillis();
        // The wait is measured by the wall clock; 2100 ms clears the two-second guard with a
        // margin and stays under the 5000 ms cap.
        AppHarness.runUntil(() -> System.currentTimeMillis() - since > 2100, 5000);
        AppHarness.tap(row(activity, text));
    }

    /** Ticks (or unticks) a row's selection circle. */
    static void tick(Activity activity, String text) {
        // The tap goes to the row's selection circle, not the row itself; some rows open instead
        // of ticking.
        AppHarness.tap(row(activity, text).findViewById(R.id.selectIcon));
    }

    /** The text of the latest toast (the app's toasts carry their own layout), or null. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Toasts without a view of their own, or no toast at all, give null, so `awaitToast` keeps
        // waiting.
        if (toast == null || toast.getView() == null) {
            return null;
        }
        return String.valueOf(((TextView) toast.getView().findViewById(R.id.message)).getText());
    }

    /** Runs the app until the latest toast says this. */
    static void awaitToast(String text) {
        // Waits up to 10 s for the latest toast to read exactly this text.
        AppHarness.runUntil(() -> text.equals(toast()), 10000);
    }

    /** Runs the app until the activity shows a text that holds this one. */
    static void awaitText(Activity activity, String text) {
        // A substring match against every visible text, so labels with prefixes such as "：老师好" are
        // still found.
        AppHarness.runUntil(() -> AppHarness.visibleTexts(activity).stream().anyMatch(t -> t.contains(text)), 10000);
    }

    /** The texts of the dialog on top, if one is showing. */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> out = new ArrayList<>();
        // A dismissed dialog gives an empty list, even though it is still the latest one.
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    /**
     * Collects every non-empty text depth-first, including views that are not shown, in tree
     * order.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

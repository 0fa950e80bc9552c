/*
 * Helpers the question-bank tests use to act as a user under Robolectric. They search the view
 * tree depth-first for shown text and walk to the view that handles a click, which goes to
 * AppHarness.tap. They also read question pages through their data bindings and read toasts from
 * ShadowToast. find is the search that text, shows and tap rely on, and every wait goes through
 * AppHarness.runUntil with a fixed cap.
 */
package com.prisatix.smallcollege.questionbank;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.databinding.ProblemItemBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;

import org.robolectric.shadows.ShadowToast;

/** What the question-bank tests share: finding views as a user sees them, and the pages of the question pager. */
final class Screens {

    private Screens() {
    }

    /** The main tabs' fragment of this class. */
    static <T extends Fragment> T tab(MainActivityTab main, Class<T> cls) {
        // Only fragments the manager holds now are searched, and the first instance of cls wins,
        // so a subclass also matches.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The first shown TextView under root whose text is exactly this. */
    static TextView text(View root, String text) {
        TextView found = find(root, text);
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        return found;
    }

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /**
     * Children are searched in index order and the first match wins. A view that is not shown ends
     * the search of its whole subtree, since isShown is false under any hidden ancestor.
     */
    static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // The whole text must match: "1/20" is not found by "1".
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what shows the text: the view itself or the nearest parent that takes clicks. */
    static void tap(View root, String text) {
        View view = text(root, text);
        // The walk stops at the first ancestor with a click listener. If none has one, it ends at
        // the topmost view, and that view is tapped.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppHarness.tap(view);
    }

    /** The view itself or its first descendant that takes clicks. */
    static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        // Unlike find, this ignores visibility, so a hidden clickable descendant can be returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The page of the question pager that shows question number n (1-based, as its "n/total" label). */
    static ProblemItemBinding page(ViewPager pager, int n) {
        // Only pages the pager has attached at the moment are searched, so a question far from the
        // current one is reported missing.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ProblemItemBinding b = DataBindingUtil.getBinding(pager.getChildAt(i));
            // The slash keeps numbers apart: n = 1 matches "1/20" but not "11/20".
            if (b != null && String.valueOf(b.questionIndexText.getText()).startsWith(n + "/")) {
                return b;
            }
        }
        throw new AssertionError("question " + n + " is not on a page");
    }

    /** Taps option k (0 = A) of a question page. */
    static void choose(ProblemItemBinding page, int k) {
        // Option k must be a ViewGroup at index k of optionsContainer; the tap goes to its
        // problemIcon, not to the row.
        AppHarness.tap(((ViewGroup) page.optionsContainer.getChildAt(k)).findViewById(com.prisatix.smallcollege.R.id.problemIcon));
    }

    /** The text of the latest toast (the app's toasts carry their own view, CustomToast). */
    static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // A toast without its own view falls back to the shadow's plain text.
        if (toast == null || toast.getView() == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        return String.valueOf(((TextView) toast.getView().findViewById(com.prisatix.smallcollege.R.id.message)).getText());
    }

    /** Runs the app until ToastUtil's gap (0.8 s after the last toast it showed) has surely passed. */
    static void pastToastGap() {
        long start = System.currentTimeMillis();
        // 900 ms of wall-clock time clears the 0.8 s gap with 100 ms to spare; 3000 ms only caps
        // the wait.
        AppHarness.runUntil(() -> System.currentTimeMillis() - start > 900, 3000);
    }

    static void waitFor(java.util.function.BooleanSupplier condition) {
        AppHarness.runUntil(condition, 10000);
    }
}

/*
 * Helpers that drive Android screens in tests the way a user would. They search a view tree
 * depth-first for shown text, climb to an ancestor that takes clicks, and tap it through
 * AppHarness. The methods that find text first poll with AppHarness.runUntil, with a limit of
 * 10000, until the text is on screen. Dialogs, toasts and started activities are read from
 * Robolectric's shadow records of the latest ones rather than from the view tree. next() passes
 * the started intent through a Parcel before opening it.
 */
package com.prisatix.smallcollege.papers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisatix.smallcollege.AppHarness;

/** What the papers tests do on a screen as a user would: find a shown text and tap it. */
final class Ui {

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private Ui() {
    }

    /** The shown TextView whose text is exactly this; null if none. */
    static TextView find(View view, String text) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole and text on a hidden page is never matched.
        if (!view.isShown()) {
            return null;
        }
        // The match is exact: contentEquals compares the characters of the CharSequence, with no
        // trimming and no substring match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The search is depth-first in child order and the first match wins, so when a text
            // appears twice the earlier one in the tree is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the text is shown, then taps it (or the nearest parent that takes the tap). */
    static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        AppHarness.runUntil(() -> find(root, text) != null, 10000);
        // If runUntil returns without the text showing, find gives null here and the loop below
        // fails on it.
        View view = find(root, text);
        // The climb stops at the first view with a click listener or at the top of the tree, so
        // when no view listens, the topmost View is tapped.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppHarness.tap(view);
    }

    /** Runs the app until the text is shown. */
    static void waitFor(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        AppHarness.runUntil(() -> find(root, text) != null, 10000);
    }

    /**
     * Taps an option on one question page of a pager: the page that shows the anchor text (its
     * "n/total" counter), so the same letter on the pages beside it is not taken.
     */
    static void tapOnPage(Activity activity, String anchor, String text) {
        View root = activity.getWindow().getDecorView();
        AppHarness.runUntil(() -> find(root, anchor) != null, 10000);
        View page = find(root, anchor);
        // The anchor must sit inside a ViewPager; otherwise the climb reaches a parent that is not
        // a View and the cast fails.
        while (!(page.getParent() instanceof android.support.v4.view.ViewPager)) {
            page = (View) page.getParent();
        }
        // the user swipes to that page first (pages stand side by side, a pager's width apart)
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) page.getParent();
        // For example, a page whose left edge is at 960 in a pager 480 wide gives item 2.
        pager.setCurrentItem(page.getLeft() / pager.getWidth());
        View view = find(page, text);
        // Unlike tap, this climb has no stop at the top, so some ancestor of the option must have
        // a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        AppHarness.tap(view);
        // An already-true condition with a limit of 0 is how these tests give the app one pass of
        // AppHarness.runUntil after a tap.
        AppHarness.runUntil(() -> true, 0);
    }

    /** The message of the dialog shown last. */
    static String dialogMessage() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The message is read from the view with id android.support.v4.R.id.info, so a dialog
        // without that view makes this call fail.
        return ((TextView) dialog.findViewById(android.support.v4.R.id.info)).getText().toString();
    }

    /** Answers the dialog shown last: its sure button, or its cancel button. */
    static void answerDialog(boolean sure) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppHarness.tap(dialog.findViewById(sure ? com.prisatix.smallcollege.R.id.sure : com.prisatix.smallcollege.R.id.cancel));
        AppHarness.runUntil(() -> true, 0);
    }

    /** The text of the toast shown last (the app's own toasts carry their text in a custom view). */
    static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Returns null when no toast has been shown yet.
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        // A toast without a custom view falls back to the text Robolectric recorded for it.
        if (view == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        StringBuilder text = new StringBuilder();
        // Texts are joined in tree order with no separator, so TextViews holding "A" and then "B"
        // give "AB".
        for (String s : textsIn(view)) {
            text.append(s);
        }
        return text.toString();
    }

    /**
     * Collects every TextView's text depth-first, hidden or not, unlike find, and does not descend
     * into a TextView.
     */
    private static java.util.List<String> textsIn(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(textsIn(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Shows the last toast's view in a window and takes it away again, as the system does with a
     * toast when its time is up (Robolectric only records toasts).
     */
    static void toastTimesOut(Activity activity) {
        View view = org.robolectric.shadows.ShadowToast.getLatestToast().getView();
        // Adding the view and removing it at once puts it through being attached to a window and
        // detached again.
        activity.getWindowManager().addView(view, new android.view.WindowManager.LayoutParams());
        activity.getWindowManager().removeView(view);
    }

    /**
     * Opens the next activity the app started with its intent carried through a Parcel, as the
     * system carries it: extras arrive as copies (Robolectric would hand over the same objects).
     */
    static <T extends Activity> T next() {
        android.content.Intent sent = AppHarness.nextIntent(5000);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            // The parcel is rewound to position 0 after writing; without that, createFromParcel
            // would start reading at the end of the data.
            sent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return AppHarness.open(android.content.Intent.CREATOR.createFromParcel(parcel));
        } finally {
            // The parcel is recycled in finally, even when opening the activity throws.
            parcel.recycle();
        }
    }

    /** Scrolls the list that shows the anchor text down, as a user's swipes would, until the text shows. */
    static void scrollTo(Activity activity, String anchor, String text) {
        View root = activity.getWindow().getDecorView();
        AppHarness.runUntil(() -> find(root, anchor) != null, 10000);
        View view = find(root, anchor);
        while (!(view instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) view;
        // At most 10 steps of half the list height each, so a list 800 high moves by 400 per step
        // and 4000 in all; if the text never shows, the method returns without failing.
        for (int i = 0; i < 10 && find(root, text) == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            AppHarness.runUntil(() -> true, 0);
        }
    }

    /** Whether the app has started an activity of this class that no test has opened yet (drains them). */
    static boolean startedSince(Class<? extends Activity> cls) {
        org.robolectric.shadows.ShadowApplication app =
                org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        boolean found = false;
        // The loop drains the whole queue of started activities, so intents for other classes are
        // consumed too, and a later call sees only starts made after this one.
        for (android.content.Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
            // |= keeps a match once found while the loop goes on draining; intents without an
            // explicit component never count.
            found |= i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName());
        }
        return found;
    }
}

/*
 * Test helpers that drive the app under Robolectric by the text a user reads. findText and
 * onScreen walk the view tree depth-first, while tapText and tapInRow wait for a text to appear
 * and tap the view that owns it. studyPage opens the study tab and one of its pages, and settle
 * waits for the app's OkHttp client to go quiet. tapText and awaitToast turn a failed wait (an
 * AssertionError from AppHarness.runUntil) into a message about what was shown instead.
 */
package com.prisatix.smallcollege.study;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TabStudyBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.frame.view.fragment.tabFragment.TabMyStudy;

/** What the study tests share: finding the views a user would tap by the text they show. */
final class StudyScreens {

    private StudyScreens() {
    }

    /** The shown text view whose text contains the given text, or null. */
    static TextView findText(View view, String text) {
        // isShown is false when this view or any ancestor is hidden, so the whole subtree is
        // skipped without looking at its children.
        if (!view.isShown()) {
            return null;
        }
        // This uses contains, not equals, so "课程" also matches "热门课程"; the first match in child
        // order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many views under the root that show the text a user sees ({@link AppHarness#onScreen}). */
    static int onScreen(View view, String text) {
        // Unlike findText, this counts every match, even under hidden groups, and lets
        // AppHarness.onScreen judge each TextView; two visible rows showing the text give 2.
        int seen = view instanceof TextView && ((TextView) view).getText().toString().contains(text)
                && AppHarness.onScreen(view) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                seen += onScreen(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return seen;
    }

    /** Waits until the text shows under the root, then taps it (or the nearest tappable parent). */
    static void tapText(View root, String text) {
        try {
            AppHarness.runUntil(() -> findText(root, text) != null, 10000);
        } catch (AssertionError e) {
            // The cast assumes the root's context is an Activity.
            throw new AssertionError("not shown: " + text + " in " + AppHarness.visibleTexts((android.app.Activity) root.getContext()));
        }
        // The search runs again because the wait keeps no result.
        View view = findText(root, text);
        // The text is often only a label inside a clickable row, so climb to the first ancestor
        // with a click listener; if none has one, the topmost View ancestor is tapped.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppHarness.tap(view);
    }

    /** Taps the view with this id in the list row that shows the text. */
    static void tapInRow(View list, String text, int id) {
        // Settling first lets pending requests fill the list before it is searched.
        settle();
        AppHarness.runUntil(() -> findText(list, text) != null, 10000);
        View row = findText(list, text);
        // Climb until the view is a direct child of list or of a RecyclerView; that child is the
        // row.
        while (row.getParent() != list && !(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        // The lookup is scoped to the row, so the same id in other rows is not hit.
        AppHarness.tap(row.findViewById(id));
    }

    /** Runs the app until no request of its HTTP client is in flight for a few steps in a row. */
    static void settle() {
        // A one-element array lets the lambda keep its count between checks.
        int[] quiet = {0};
        AppHarness.runUntil(() -> {
            // Any running call resets the count: running counts 0,0,1,0,0,0,0,0 give quiet
            // 1,2,0,1,2,3,4,5, done on the eighth check.
            quiet[0] = runningCalls() == 0 ? quiet[0] + 1 : 0;
            return quiet[0] >= 5;
        }, 10000);
    }

    private static int runningCalls() {
        try {
            // mOkHttpClient is private, so it is read by reflection; if the field is missing, this
            // fails as an IllegalStateException.
            java.lang.reflect.Field field = library.tools.retrofit_Http.RxRetrofitClient.class.getDeclaredField("mOkHttpClient");
            field.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) field.get(library.tools.retrofit_Http.RxRetrofitClient.getClient());
            // Only executing calls are counted, not queued ones.
            return client.dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The study tab, opened by its bottom button, showing the page with the given title. */
    static TabStudyBinding studyPage(MainActivityTab main, String pageTitle) {
        AppHarness.tap(main.findViewById(R.id.tab_study));
        // After the tap, the fragment or its view may not exist yet, so wait for both.
        AppHarness.runUntil(() -> studyTab(main) != null && studyTab(main).getView() != null, 5000);
        TabStudyBinding bind = AppHarness.binding(studyTab(main));
        // The page is chosen by its title in the indicator strip, then settle lets that page's
        // requests finish.
        tapText(bind.magicIndicator, pageTitle);
        settle();
        return bind;
    }

    /** The text of the latest toast (the app's toasts carry their text in a custom view). */
    static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // When the toast has no view or no R.id.message child, this falls back to ShadowToast's
        // text.
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.message);
        return text != null ? text.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The device on wifi (Robolectric's default network is mobile data). */
    static void onWifi() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Arguments: connected state, TYPE_WIFI, subtype 0, available.
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
    }

    /**
     * Waits until a toast shows this text. The app drops a toast that comes within 800 ms of the
     * one before (ToastUtil), so the wait also lets that time pass for the next one.
     */
    static void awaitToast(String text) {
        try {
            // A null lastToast (no toast yet) simply does not match.
            AppHarness.runUntil(() -> text.equals(lastToast()), 5000);
        } catch (AssertionError e) {
            throw new AssertionError("toast " + text + " not shown; last: " + lastToast());
        }
        long shownAt = System.currentTimeMillis();
        // 900 ms of wall-clock time from the match, just over the 800 ms gap.
        AppHarness.runUntil(() -> System.currentTimeMillis() - shownAt > 900, 5000);
    }

    /** The study tab's "热门课程" page. */
    static View hotPage(MainActivityTab main) {
        // Call this only once the study tab fragment exists, for example after studyPage.
        com.prisatix.smallcollege.study.viewmodel.TabStudyVModel vm = AppHarness.viewModel(studyTab(main));
        return vm.tabHotClass.getView();
    }

    /**
     * Returns the first TabMyStudy among the activity's fragments, or null before the tab has been
     * opened.
     */
    static TabMyStudy studyTab(MainActivityTab main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabMyStudy) {
                return (TabMyStudy) f;
            }
        }
        return null;
    }
}

/*
 * Helpers the account tests share for reaching the login screen and for catching toasts. Toast
 * checks follow a fixed order. readyForToast waits out ToastUtil's throttle and clears
 * Robolectric's toast record, then the view is tapped. nextToastShown then waits for the next
 * recorded toast and clears the record again, so each check sees only the toast its own tap
 * caused. The text is read from the toast's own view, not from a message.
 */
package com.prisatix.smallcollege.account;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.databinding.ActivityGuideBinding;
import com.prisatix.smallcollege.databinding.ActivityLoginLayoutBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.home.view.activity.GuideActivity;

import java.lang.reflect.Field;

import library.tools.ToastUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** What the account tests share: the way to the login screen on a first run, and the toast shown. */
public final class Account {

    private Account() {
    }

    /** A first run from the launcher: splash, the guide swiped past its last page, login (ready). */
    public static LoginActivity firstRunToLogin() {
        AppHarness.launch();
        GuideActivity guide = AppHarness.next(10000);
        ActivityGuideBinding guideBinding = AppHarness.binding(guide);
        // Selecting the last page without animation makes the single left swipe that follows go
        // past the guide.
        guideBinding.viewPager.setCurrentItem(guideBinding.viewPager.getAdapter().getCount() - 1, false);
        AppHarness.swipeLeft(guide);
        LoginActivity login = AppHarness.next(5000);
        ActivityLoginLayoutBinding b = AppHarness.binding(login);
        // the agency's functions decide whether the register link and the SMS tab show
        AppHarness.runUntil(() -> b.registText.getVisibility() == View.VISIBLE, 5000);
        return login;
    }

    public static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    /** Taps a view, runs the app until the toast with this text shows, and clears the toast record. */
    public static void tapExpectToast(View view, int resId) {
        tapExpectToast(view, text(resId));
    }

    public static void tapExpectToast(View view, String text) {
        readyForToast();
        AppHarness.tap(view);
        assertEquals(text, nextToast());
    }

    /**
     * ToastUtil drops a toast that comes within 800 ms (wall clock) of the one before; waits until
     * the next one would show, and forgets the toasts shown so far.
     */
    public static void readyForToast() {
        // Reads ToastUtil's time of the last toast and waits until more than 800 ms have passed;
        // with the last toast at 1000 ms the condition first holds at 1801 ms, well inside the
        // 3000 ms limit.
        AppHarness.runUntil(() -> System.currentTimeMillis() - lastToastTime() > 800, 3000);
        ShadowToast.reset();
    }

    /** Runs the app until a toast shows, and returns its text (the app's toasts have their own view). */
    public static String nextToast() {
        return textOf(nextToastShown());
    }

    public static String textOf(Toast toast) {
        return textOf(toast.getView());
    }

    public static Toast nextToastShown() {
        AppHarness.runUntil(() -> ShadowToast.getLatestToast() != null, 5000);
        Toast toast = ShadowToast.getLatestToast();
        // Clearing here means the next call waits for a toast that comes after this one.
        ShadowToast.reset();
        return toast;
    }

    /** What the system does with a toast's own view when it shows and then hides it. */
    public static void showAndHide(Toast toast) {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        wm.addView(toast.getView(), params);
        AppHarness.runUntil(() -> toast.getView().isAttachedToWindow(), 2000);
        // Removing the view at once detaches it from its window, as the system's hiding of a toast
        // would.
        wm.removeViewImmediate(toast.getView());
    }

    /**
     * Concatenates, depth first and with no separator, the text of every TextView under the view;
     * a view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return String.valueOf(((TextView) view).getText());
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static long lastToastTime() {
        try {
            // startTime is read as a static field, hence getLong(null); a missing field or failed
            // access becomes an IllegalStateException so callers need not declare it.
            Field field = ToastUtil.class.getDeclaredField("startTime");
            field.setAccessible(true);
            return field.getLong(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

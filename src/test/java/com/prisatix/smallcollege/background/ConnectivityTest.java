/*
 * Checks that the app's broadcast receivers are registered and answer. The test logs in and opens
 * a free course from the study tab's hot courses. It starts a section, fakes the player's playing
 * state and waits for the section to turn highlighted. Then it marks the active network as
 * disconnected, lists the receivers for the connectivity action, sends it, and waits for event
 * 20005 on EventBus. Leaving the course must leave no receiver for the videoState action. find and
 * clickText locate views by their exact visible text.
 */
package com.prisatix.smallcollege.background;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Color;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.study.view.activity.HotClassActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.prisatix.smallcollege.databinding.ActivityAssistantDetailBinding;

import library.tools.NetBroadcastReceiver;
import library.viewModel.EventModel;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

/** The receivers that the main tabs, the course screen and its section list register. */
public class ConnectivityTest extends AppTest {

    @Before
    public void freshMemory() {
        Starts.freshMemory();
    }

    /**
     * The course screen's section list hears the player's state ("videoState"), and a lost
     * connection reaches the receivers of the main tabs (event 20005) and of the course screen.
     */
    @Test
    public void playerStateAndConnectivityBroadcastsReachTheirReceivers() {
        server.store.newUser("13880000040", "abc12345");
        MainActivityTab main = Starts.login(Starts.firstRunToLogin(), "13880000040", "abc12345");
        AppHarness.tap(main.findViewById(R.id.tab_study));
        AppHarness.runUntil(() -> find(main.getWindow().getDecorView(), "热门课程") != null, 10000);
        clickText(main, "热门课程");
        AppHarness.runUntil(() -> find(main.getWindow().getDecorView(), "初级会计实务·免费入门课") != null, 10000);
        clickText(main, "初级会计实务·免费入门课");
        HotClassActivity course = Starts.next(10000);
        String section = "第一章 会计概述 1.1 会计的概念与目标";
        AppHarness.runUntil(() -> find(course.getWindow().getDecorView(), section) != null, 10000);
        clickText(course, section);
        // The player reports that it plays (Robolectric has no media pipeline to get it there).
        ActivityAssistantDetailBinding binding = AppHarness.binding(course);
        binding.videoPlayer.onStatePlaying();
        // The section text turning #4c77ff is the sign that the section list got the playing
        // state.
        AppHarness.runUntil(() -> ((TextView) find(course.getWindow().getDecorView(), section))
                .getCurrentTextColor() == Color.parseColor("#4c77ff"), 5000);

        Heard listener = new Heard();
        List<Integer> events = listener.events;
        // Registered only now, so the events recorded are those that follow from here on.
        EventBus.getDefault().register(listener);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network a disconnected mobile one before the broadcast, so receivers
        // that check it see no connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        Intent lost = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        List<String> receivers = new ArrayList<>();
        for (BroadcastReceiver r : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(lost)) {
            receivers.add(r.getClass().getName());
        }
        // HotClassActivity$1 is the course screen's first anonymous class, its receiver; the list
        // is the failure message, so a missing one shows what was there.
        assertTrue(receivers.toString(), receivers.containsAll(Arrays.asList(NetBroadcastReceiver.class.getName(), HotClassActivity.class.getName() + "$1")));
        RuntimeEnvironment.getApplication().sendBroadcast(lost);
        AppHarness.runUntil(() -> events.contains(20005), 5000);
        // Unregistered so the listener does not outlive this test on the shared default bus.
        EventBus.getDefault().unregister(listener);

        // Leaving the course tells the section list to stop listening.
        course.onBackPressed();
        AppHarness.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent("videoState")).isEmpty(), 5000);
    }

    /** Hears the app's events. */
    public static class Heard {
        /**
         * Filled on the main thread, where onEvent is delivered, in the order the events arrive.
         */
        final List<Integer> events = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(EventModel event) {
            events.add(event.eventType);
        }
    }

    /**
     * Taps the nearest view, from the matched text view up through its parents, that has a click
     * listener, since the text view itself may have none.
     */
    static void clickText(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        AppHarness.tap(v);
    }

    /**
     * Searches depth first in child order and returns the first TextView whose text equals the
     * given one exactly; a view that is not shown is skipped along with everything under it, so
     * hidden pages don't match.
     */
    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

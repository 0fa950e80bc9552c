/*
 * Plays the system's part when the app is launched under Robolectric. It builds the splash from
 * the launcher intent and answers its permission request. It creates and starts every service the
 * app has asked for, opens each next activity the app starts, and tears the screens down on a
 * restart. The static lists services and screens are shared by all the helpers and cleared by
 * freshMemory, which each test calls first. restart relies on freshMemory to drop the earlier
 * process's services and in-memory update flags, while stored preferences and files stay.
 */
package com.prisatix.smallcollege.background;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.databinding.ActivityGuideBinding;
import com.prisatix.smallcollege.databinding.ActivityLoginLayoutBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.frame.view.activity.StartActivity;
import com.prisatix.smallcollege.home.view.activity.GuideActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import library.app.AppConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts of the app as the system makes them, with what AppHarness leaves out for the background
 * jobs: each service that the app starts is created and given its start command, as the system
 * would, and the splash, once it has finished, is destroyed (its onDestroy starts UpdateServer
 * and DownLoadServer).
 */
final class Starts {

    /** The services run so far in this test, by class. */
    static final List<Service> services = new ArrayList<>();
    /** Whether the user refuses the permissions that the splash asks for. */
    static boolean refuse;

    private Starts() {
    }

    /** What a new process would not carry over: the update state that UpdateServer keeps in memory. */
    static void freshMemory() {
        // Emptying services means service() finds only runs made after this point.
        services.clear();
        screens.clear();
        // These static fields would survive between starts in one JVM, so they are reset by hand
        // to match a new process.
        AppConfig.LoginState.downloadUrl = "";
        AppConfig.LoginState.updateTips = "";
        AppConfig.LoginState.forceUpdate = false;
        AppConfig.LoginState.hasNewVersion = false;
        AppConfig.LoginState.updateShown = false;
    }

    /** Runs the services that the app has started since the last call. */
    static void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Each getNextStartedService call takes one pending intent, so the loop drains the queue.
        // A service started twice is built twice.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<Service> cls = (Class<Service>) Class.forName(intent.getComponent().getClassName());
                // create then startCommand(0, 1) gives onCreate, then onStartCommand with no flags
                // and start id 1. The controller is not kept, so nothing here destroys the
                // service.
                ServiceController<Service> controller = Robolectric.buildService(cls, intent).create().startCommand(0, 1);
                services.add(controller.get());
            } catch (ClassNotFoundException e) {
                // A started intent whose class cannot be loaded is a setup fault, so the test
                // fails.
                throw new IllegalStateException(e);
            }
        }
    }

    /** The service of this class that ran, or null. */
    @SuppressWarnings("unchecked")
    static <S extends Service> S service(Class<S> cls) {
        for (Service s : services) {
            // The first match wins, so if a class ran several times, the earliest run is returned.
            if (cls.isInstance(s)) {
                return (S) s;
            }
        }
        return null;
    }

    /** The screens opened so far in this test, to be destroyed when the app ends. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    /** The splash of the last start. */
    static StartActivity splash;

    /**
     * The launcher's splash until it finishes; returns the screen it opened. The services that the
     * splash starts run as they are started; where the splash asks for permissions, the user
     * allows them.
     */
    static Activity start() {
        return start(null);
    }

    /** As start(), with what the user sees or does while the splash shows. */
    static Activity start(java.util.function.Consumer<StartActivity> whileShown) {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the splash through create, start and resume and makes it visible, so its
        // permission request has already been made.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, launch).setup();
        splash = controller.get();
        // The answer is given right after setup. When the splash asked for nothing,
        // answerPermissions returns without acting.
        answerPermissions(splash, !refuse);
        // Services the splash started while coming up run now, before the caller's own step.
        runServices();
        if (whileShown != null) {
            whileShown.accept(splash);
        }
        // As the system does on finish(): the next screen comes up, then the splash is destroyed.
        Activity next = next(10000);
        // The splash is destroyed only after the next screen is open, and its destruction starts
        // more services, so runServices is called again.
        controller.pause().stop().destroy();
        runServices();
        return next;
    }

    /** Runs the app until it starts another activity, and opens it as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(long timeoutMillis) {
        Intent intent = AppHarness.nextIntent(timeoutMillis);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            // Kept so restart can destroy it. The splash is not added here, because start destroys
            // it itself.
            screens.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app ends (its screens go away) and starts again in a new process: what it kept in
     * memory is gone, what it stored stays. Returns the screen that the splash opened.
     */
    static Activity restart() {
        return restart(null);
    }

    /** As restart(), with what the user sees or does while the splash shows. */
    static Activity restart(java.util.function.Consumer<StartActivity> whileShown) {
        for (ActivityController<?> controller : screens) {
            // Screens the app has already destroyed are skipped, so none is destroyed twice.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        screens.clear();
        // Memory is cleared before the new start, so the splash sees no services or update flags
        // from the earlier process.
        freshMemory();
        return start(whileShown);
    }

    /** A first run: splash, guide, then login with an account that the server is given. */
    static LoginActivity firstRunToLogin() {
        // The cast assumes a first run, where the splash opens the guide.
        GuideActivity guide = (GuideActivity) start();
        ActivityGuideBinding guideBinding = AppHarness.binding(guide);
        // Jumps to the last page without animation. The swipe that follows goes past it, and
        // next() expects the login screen.
        guideBinding.viewPager.setCurrentItem(guideBinding.viewPager.getAdapter().getCount() - 1, false);
        AppHarness.swipeLeft(guide);
        return next(5000);
    }

    /** Logs in on the login screen as a user would; returns the main tabs. */
    static MainActivityTab login(LoginActivity login, String phone, String password) {
        ActivityLoginLayoutBinding binding = AppHarness.binding(login);
        binding.phoneEdit.setText(phone);
        binding.passWdEdit.setText(password);
        AppHarness.tap(binding.loginButton);
        MainActivityTab main = next(10000);
        // Runs the services the login or the main tabs started, so callers can look them up at
        // once.
        runServices();
        return main;
    }

    /** The user allows what the screen last asked for in the permission dialog. */
    static void allowPermissions(Activity activity) {
        answerPermissions(activity, true);
    }

    /** The user allows, or refuses, what the screen last asked for in the permission dialog. */
    static void answerPermissions(Activity activity, boolean allow) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The screen asked for nothing, so there is nothing to answer.
        if (request == null) {
            return;
        }
        if (allow) {
            // Granting in the application first makes later permission checks agree with the
            // result delivered below. A refusal leaves them ungranted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // One result per requested permission, all the same value, as the dialog would report.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED
                : android.content.pm.PackageManager.PERMISSION_DENIED);
        // Calls the activity's own callback directly with the original request code, as the system
        // does after the dialog closes.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }
}

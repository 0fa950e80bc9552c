/*
 * Keeps a process-wide stack of live Activities in the order they were added; the last one added
 * counts as current. It can finish all of them, or all but the top. The stack is static, so every
 * caller of getAppManager shares it.
 */
package library.tools.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时入栈、销毁时出栈
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<Activity>();
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单例
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 入栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 出栈
     */
    public void removeActivity(Activity activity) {
        // Removing an Activity that is not in the stack changes nothing.
        activityStack.remove(activity);
    }

    /**
     * 当前(栈顶)Activity；栈为空时为 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 只保留栈顶的 Activity，关闭其余所有 Activity
     */
    public void saveStackTopActivity() {
        Activity top = currentActivity();
        // Iterates a copy because removing from the Stack while iterating it directly would throw
        // ConcurrentModificationException.
        for (Activity activity : new java.util.ArrayList<Activity>(activityStack)) {
            if (activity != top) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }

    /**
     * 退出应用：关闭栈中所有 Activity
     */
    public void exitApp() {
        for (Activity activity : new java.util.ArrayList<Activity>(activityStack)) {
            activity.finish();
        }
        // finish only schedules destruction, so the stack is cleared here; later removeActivity
        // calls then find nothing to remove.
        activityStack.clear();
    }
}

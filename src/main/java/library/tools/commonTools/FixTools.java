/*
 * On devices whose manufacturer matches the checked value, this reaches the runtime's finalizer
 * watchdog daemon through reflection and calls stop on its singleton instance. Every other device
 * returns immediately.
 */
package library.tools.commonTools;

import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 机型兼容处理
 */
public class FixTools {

    /**
     * OPPO R9 等机型上 FinalizerWatchdogDaemon 超时会抛 TimeoutException 使应用崩溃，
     * 这里在这些机型上停掉该守护线程
     */
    public static void fixOppoR9() {
        if (!"oppo".equalsIgnoreCase(Build.MANUFACTURER)) {
            return;
        }
        try {
            // These are hidden runtime classes. Any failure, including the classes or members
            // being absent on some Android version, is caught and only printed, so startup
            // continues.
            Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            // stop is looked up on the superclass because getDeclaredMethod does not search
            // inherited members.
            Method method = clazz.getSuperclass().getDeclaredMethod("stop");
            method.setAccessible(true);
            Field field = clazz.getDeclaredField("INSTANCE");
            field.setAccessible(true);
            method.invoke(field.get(null));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

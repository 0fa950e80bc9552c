/*
 * Shows custom toasts on the current activity behind one shared throttle. Every show method reads
 * and updates the static startTime, so a request within 800 ms of the last shown toast is dropped,
 * whichever method showed it. Each method returns without showing anything when no activity is
 * current. showToastCallBack runs a caller's callback once its toast view detaches from the
 * window, and it uses callBackPending to know whether such a toast is still on screen.
 */
package library.tools;

import android.view.View;
import android.widget.Toast;

import com.prisatix.smallcollege.tools.widget.CustomToast;

import library.tools.manager.AppManager;

/**
 * Toast封装类
 */

public class ToastUtil {

    /**
     * Time in milliseconds of the last toast shown. Because it starts at 0, the first call always
     * passes, since currentTimeMillis minus 0 is far above 800.
     */
    private static long startTime = 0;
    /**
     * Minimum gap in milliseconds. The check is strictly greater, so a call exactly 800 ms later
     * is still dropped.
     */
    private static int SECOND = 800;
    /**
     * True from showing a callback toast until its view detaches. Only showToastCallBack reads or
     * writes it.
     */
    private static boolean callBackPending = false;

    /**
     * 短时间显示Toast
     * @param msg
     */
    public static void showShort(String msg) {
        if(AppManager.getAppManager().currentActivity() == null)
            return;
        long endTime = System.currentTimeMillis();
        // For example, with the last toast at t=1000, a call at t=1700 gives 700, which is not
        // above 800, so nothing shows and startTime stays 1000. A call at t=1801 shows and moves
        // startTime to 1801.
        if((endTime - startTime) > SECOND){
            startTime = endTime;
            CustomToast.makeText(AppManager.getAppManager().currentActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the same throttle as showShort but returns the shown Toast so the caller can cancel it
     * later. It returns null when no activity is current or the call was throttled.
     */
    public static Toast getShowShort(String msg) {
        if (AppManager.getAppManager().currentActivity() == null)
            return null;
        Toast toast = null;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > SECOND) {
            startTime = endTime;
            toast = CustomToast.makeText(AppManager.getAppManager().currentActivity(), msg, Toast.LENGTH_SHORT);
        }
        if (toast != null)
            toast.show();
        return toast;
    }


    /**
     * Accepts the possibly null result of getShowShort.
     */
    public static void cancelToast(Toast toast) {

        if (toast != null)
            toast.cancel();

    }

    /**
     * 短时间显示Toast
     * @param msg
     */
    public static void showShort(int msg) {
        if(AppManager.getAppManager().currentActivity() == null)
            return;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > SECOND){
            startTime = endTime;
            CustomToast.makeText(AppManager.getAppManager().currentActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 长时间显示Toast
     * @param msg
     */
    public static void showLong(String msg) {
        if(AppManager.getAppManager().currentActivity() == null)
            return;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > SECOND){
            startTime = endTime;
            CustomToast.makeText(AppManager.getAppManager().currentActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 长时间显示Toast
     * @param msg
     */
    public static void showLong(int msg) {
        if(AppManager.getAppManager().currentActivity() == null)
            return;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > SECOND){
            startTime = endTime;
            CustomToast.makeText(AppManager.getAppManager().currentActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 带回调接口的，在toast销毁之后回调
     * @param toastText
     * @param duration
     * @param callBack
     */
    public static void showToastCallBack(String toastText, int duration, final ItoastCallBack callBack) {
        // With no current activity, neither the toast nor the callback runs.
        if(AppManager.getAppManager().currentActivity() == null)
            return;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > SECOND){
            startTime = endTime;
            // Set before show so that a call arriving while this toast is up skips its direct
            // callback.
            callBackPending = true;
            Toast toast = CustomToast.makeText(AppManager.getAppManager().currentActivity(), toastText, duration);
            // The callback fires from onViewDetachedFromWindow, that is, after the toast leaves
            // the screen, and not when it is shown.
            toast.getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewDetachedFromWindow(View arg0) {
                    callBackPending = false;
                    callBack.doCallBack();
                    System.out.println("------onViewDetachedFromWindow");
                }

                @Override
                public void onViewAttachedToWindow(View arg0) {
                    System.out.println("------onViewAttachedToWindow");
                }
            });
            toast.show();
        } else if (!callBackPending) {
            // No toast within 800 ms of the last one, but the callback still runs, unless a
            // callback toast is still showing and will run its own.
            callBack.doCallBack();
        }
    }

    /**
     * Implemented by callers to act once a toast ends, or at once when the toast is throttled.
     */
    public interface ItoastCallBack {
        void doCallBack();
    }

}

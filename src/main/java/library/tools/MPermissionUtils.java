/*
 * Runs a runtime permission request in two steps that share static state. requestPermissionsResult
 * checks each permission and calls back at once when all are held. Otherwise it stores the request
 * code and listener and asks the system for only the missing permissions.
 * onRequestPermissionsResult, which the activity forwards to, matches the code, clears the stored
 * state and reports granted or denied. Only one pending request is remembered, so a second request
 * made before the first answer replaces the first listener.
 */
package library.tools;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：已全部授权时直接回调，否则向用户申请未授权的权限，
 * 结果由 Activity.onRequestPermissionsResult 转交给 {@link #onRequestPermissionsResult}
 */
public class MPermissionUtils {

    /**
     * -1 marks that nothing is pending, so a request made with code -1 never reaches its listener.
     */
    private static int mRequestCode = -1;
    private static OnPermissionListener mOnPermissionListener;

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, OnPermissionListener callback) {
        List<String> deniedPermissions = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        if (deniedPermissions.isEmpty()) {
            callback.onPermissionGranted();
        } else {
            mRequestCode = requestCode;
            mOnPermissionListener = callback;
            // Only the denied permissions are requested, so the later grantResults covers just
            // those.
            ActivityCompat.requestPermissions(activity, deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes, or results that arrive with nothing pending, are
        // ignored.
        if (mRequestCode != -1 && requestCode == mRequestCode && mOnPermissionListener != null) {
            OnPermissionListener listener = mOnPermissionListener;
            // State is cleared before the listener runs, so a listener that starts a new request
            // does not have it wiped afterwards.
            mRequestCode = -1;
            mOnPermissionListener = null;
            // An empty result array counts as denied; otherwise every entry must be
            // PERMISSION_GRANTED.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied();
            }
        }
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}

/*
 * Hides the soft keyboard by asking the input method manager to close it for the window of the
 * focused view.
 */
package library.tools.commonTools;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public class KeyboardUtils {

    /**
     * 隐藏当前页面弹出的软键盘
     */
    public static void hideKeywordMethod(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view still supplies the window token, so the call still
        // works after focus has been cleared.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        // If the manager is null, nothing happens.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

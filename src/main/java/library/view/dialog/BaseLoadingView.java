/*
 * Supplies a loading dialog to a request callback: subclasses handle the result or error, while
 * this base shows and hides a non-cancelable progress dialog with a transparent background. The
 * context is held weakly, so restore() reshows the dialog only when autoShow was set. showDialog
 * reuses an existing hidden dialog or builds a new one from the given context. dismissDialog hides
 * it and clears the field, so the next show builds it again. showCount is only logged.
 */
package library.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.prisatix.smallcollege.R;

import java.lang.ref.WeakReference;

import library.model.ApiResponse;
import library.tools.retrofit_Http.httpTools.RxOkHttpLog;

public abstract class BaseLoadingView {
    public AlertDialog dialog = null;
    /**
     * Incremented on every show and written to the log; nothing lowers it.
     */
    int showCount = 0;
    /**
     * Weak so this object does not keep the Context alive; get() can return null once it is
     * collected.
     */
    private WeakReference<Context> contextRef;
    private boolean autoShow;

    public abstract void onResult(ApiResponse apiResponse);

    public abstract void onError(int code, String Message);

    public BaseLoadingView(Context mContext, boolean autoShow) {
        contextRef = new WeakReference<Context>(mContext);
        this.autoShow = autoShow;
    }

    public void destroy() {
        dismissDialog();
    }

    public void restore() {
        if (autoShow) {
            // With a collected context this passes null, which still reshows an existing hidden
            // dialog but cannot build a new one.
            showDialog(contextRef.get());
        }

    }

    public void showDialog(Context mContext) {
        if (dialog != null && !dialog.isShowing()) {
            showCount++;
            RxOkHttpLog.d(showCount + "======");
            dialog.show();
        } else if (dialog == null || !dialog.isShowing()) {
            // A null context means no dialog is built and showCount stays unchanged.
            if (mContext != null) {
                showCount++;
                RxOkHttpLog.d(showCount + "======");
                View view = LinearLayout.inflate(mContext, R.layout.progress, null);
                dialog = new AlertDialog.Builder(mContext).setView(view).setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // setCancelable(false) blocks the back key, so the dialog is dismissed
                        // here instead; the field is not cleared, so the next showDialog reshows
                        // the same instance.
                        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                            BaseLoadingView.this.dialog.dismiss();
                        }
                        return false;
                    }
                }) // 监听返回键
                        .setCancelable(false)
                        .create();
                // show() must come first so the window holds its content before it is configured
                // below.
                dialog.show();
                Window window = dialog.getWindow();
                // The window's content is replaced with the progress layout over a transparent
                // background, so only the layout is seen.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setContentView(R.layout.progress);
            }
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a later show always builds a new dialog
        // from its context.
        dialog = null;
    }


}

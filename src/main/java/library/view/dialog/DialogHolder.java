/*
 * Base for a request callback that owns an AlertDialog assigned from outside; destroy() and
 * dismissDialog() hide it if it is showing, then drop the reference.
 */
package library.view.dialog;

import android.app.AlertDialog;

import library.model.ApiResponse;

public abstract class DialogHolder {
    public AlertDialog dialog;


    public abstract void onResult(ApiResponse apiResponse);

    public abstract void onError(int code, String Message);


    public void destroy() {
        dismissDialog();
    }


    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }


}

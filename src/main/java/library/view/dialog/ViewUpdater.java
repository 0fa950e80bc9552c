/*
 * Callbacks an activity provides so a view model can hand it data tagged with a function code,
 * start or close activities, and refresh it.
 */
package library.view.dialog;

import android.content.Intent;

public interface ViewUpdater {
        void updateData(Object data, int function);

        void startActivityForResult(Intent intent, int requestCode);

        void startActivity(Intent intent, boolean finish);

        void startActivityOrFinish(Intent intent, boolean finish);

        void refresh();

        void closeActivity();
    }

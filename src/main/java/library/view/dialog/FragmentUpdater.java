/*
 * Callbacks a fragment provides so a view model can push data and start activities.
 */
package library.view.dialog;

import android.content.Intent;

public interface FragmentUpdater {
        <T> void updateView(T data);
        void startActivity(Intent intent, boolean finish);
    }

/*
 * Broadcast receiver that matches the action string "com.alarm.action.relink" but does nothing for
 * it or for any other intent.
 */
package library.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RelinkReceiver extends BroadcastReceiver {
    public RelinkReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.alarm.action.relink".equals(intent.getAction())) {
        }
    }
}

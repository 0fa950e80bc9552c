/*
 * Broadcast receiver whose onReceive is empty, so every intent delivered to it is accepted and
 * ignored.
 */
package library.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

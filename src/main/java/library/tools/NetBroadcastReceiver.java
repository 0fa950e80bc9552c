/*
 * Turns each system connectivity-change broadcast into an EventModel with eventType 20005 and
 * posts it on the default EventBus. The event does not say whether the network is up or down, so
 * subscribers must read the state themselves.
 */
package library.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.greenrobot.eventbus.EventBus;

import library.viewModel.EventModel;

/**
 * 网络状态广播：网络连接变化时发出 20005 事件(视频页据此在断网时暂停播放)
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            EventModel model = new EventModel();
            model.eventType = 20005;
            EventBus.getDefault().post(model);
        }
    }
}

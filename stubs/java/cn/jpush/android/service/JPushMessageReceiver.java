// Stand-in for the JPush SDK (cn.jpush.android), written from the app's calls (no push service can be had):
// the receiver the app subclasses. An intent carrying a CustomMessage or NotificationMessage in the
// "message" extra is handed to onMessage, or to onNotifyMessageOpened when "opened" is true and
// onNotifyMessageArrived otherwise.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra("message");
        if (message instanceof CustomMessage) {
            onMessage(context, (CustomMessage) message);
        } else if (message instanceof NotificationMessage) {
            if (intent.getBooleanExtra("opened", false)) onNotifyMessageOpened(context, (NotificationMessage) message);
            else onNotifyMessageArrived(context, (NotificationMessage) message);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}

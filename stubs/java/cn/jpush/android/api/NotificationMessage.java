// Stand-in for the JPush SDK (cn.jpush.android), written from the app's calls (no push service can be had):
// a notification; notificationExtras is its JSON extras.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    public String notificationExtras;
}

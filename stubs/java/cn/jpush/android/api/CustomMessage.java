// Stand-in for the JPush SDK (cn.jpush.android), written from the app's calls (no push service can be had):
// a custom (in-app) message.
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
    public String title;
    public String message;
    public String extra;
}

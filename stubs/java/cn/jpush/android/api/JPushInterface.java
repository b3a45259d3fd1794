// Stand-in for the JPush SDK (cn.jpush.android), written from the app's calls (no push service can be had):
// keeps what init, debug mode, alias and tag calls give it; no server is reached, so the
// registration id stays empty.
package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static Context sContext;
    private static boolean sDebugMode;
    private static String sAlias;
    private static final Set<String> sTags = new LinkedHashSet<>();

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static String getRegistrationID(Context context) {
        // Always empty here, since nothing registers; the real SDK returns the device's
        // registration id once registration with its server succeeds.
        return "";
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    /** Replaces all tags with these. */
    public static synchronized void setTags(Context context, int sequence, Set<String> tags) {
        sTags.clear();
        sTags.addAll(tags);
    }

    public static synchronized void addTags(Context context, int sequence, Set<String> tags) {
        sTags.addAll(tags);
    }

    public static synchronized void deleteTags(Context context, int sequence, Set<String> tags) {
        sTags.removeAll(tags);
    }
}

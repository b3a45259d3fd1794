// Stand-in for the JPush SDK (cn.jpush.android), written from the app's calls (no push service can be had):
// the SDK's service the app declares (through its subclass); it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

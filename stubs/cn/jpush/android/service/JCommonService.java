// Stand-in for JPush (cn.jpush.android.service, not served): the SDK's common service that the app
// subclasses and declares. No push connection is made: it is a plain Service that binds nothing.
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

/*
 * Registers a MyDownloadRecevice on the test application for the download broadcast action. It
 * sends one broadcast carrying a progress value and a KpointModel, and checks that the listener
 * given to the receiver's constructor gets both.
 */
package train.sr.android.Receiver;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import train.sr.android.Constant.SysType;
import train.sr.android.Model.KpointModel;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyDownloadReceviceTest {
    @Test
    public void progressBroadcastReachesTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        // One-element arrays let the lambda write its results out, because captured locals must be
        // effectively final.
        int[] got = {0};
        KpointModel[] kpoint = {null};
        MyDownloadRecevice receiver = new MyDownloadRecevice((progress, model) -> { got[0] = progress; kpoint[0] = model; });
        app.registerReceiver(receiver, new IntentFilter(SysType.DOWNLOADBROADCASACTION));
        KpointModel model = new KpointModel();
        app.sendBroadcast(new Intent(SysType.DOWNLOADBROADCASACTION).putExtra("progress", 42).putExtra("kpointModel", model));
        // Broadcasts are delivered on the main looper, so it must run before the assertions read
        // what the listener stored.
        ShadowLooper.idleMainLooper();
        assertEquals(42, got[0]);
        assertEquals(model.getClass(), kpoint[0].getClass());
    }
}

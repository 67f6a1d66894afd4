/*
 * Tests the location clock-in screen. Before each test it starts the test server, sets up the
 * session from MainActivityTest.session(0) and grants both location permissions. gps writes a last
 * known GPS position into Robolectric's LocationManager shadow, which the screen picks up when it
 * is built. With no position, the screen's locating dialog stays open. prompt reads the
 * update-style prompt text of the newest dialog.
 */
package train.sr.android.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorvinix.util.FastClickUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clock-in by location. */
@RunWith(RobolectricTestRunner.class)
public class DoClockActivityTest {

    /** Sets the phone's last known GPS position. */
    public static void gps(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    private static String prompt() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Assumes the newest dialog uses the update prompt layout; on any other dialog
        // findViewById returns null and getText throws.
        return ((TextView) d.findViewById(R.id.dialog_updata_promptTextView)).getText().toString();
    }

    @Before
    public void setUp() {
        TestServer.get();
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        MainActivityTest.session(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void withoutAFixTheLocatingDialogShowsAndClockingInAsksForATraining() {
        DoClockActivity a = Robolectric.buildActivity(DoClockActivity.class).setup().get();
        Dialog locating = ShadowDialog.getLatestDialog();
        assertTrue(locating.isShowing());
        // A 1500 ms wall-clock deadline gives the clock text time to be set while the locating
        // dialog is still showing.
        long until = System.currentTimeMillis() + 1500;
        TestServer.waitFor(() -> System.currentTimeMillis() > until);
        // The live clock ticks while the fix is awaited.
        assertTrue(((TextView) a.findViewById(R.id.activity_do_clock_timeTextView)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(locating.isShowing());
        assertTrue(train.sr.android.Fragment.Main3FragmentTest.texts(locating.getWindow().getDecorView()).contains("定位中..."));
        // With no fix the position is still 0.0, 0.0, so the tap goes on to the training check.
        a.findViewById(R.id.activity_do_clock_clockRelativeLayout).performClick();
        assertEquals("请选择要签到的培训!", prompt());
    }

    @Test
    public void atTheSiteItsClockInIsListedAndSucceeds() {
        // The position is set before the activity is built so that it is already there when the
        // screen first reads it.
        gps(38.04, 114.51);
        DoClockActivity a = Robolectric.buildActivity(DoClockActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.activity_do_clock_clockRecyclerView);
        // Two trainings are listed, and row 1 is the on-site one near this position; tapping it
        // selects it before the clock button is pressed.
        TestServer.waitFor(() -> list.getChildCount() == 2);
        TextView site = list.getChildAt(1).findViewById(R.id.item_clock_clockNameTextView);
        assertEquals("2024年安全生产培训班（石家庄现场签到）", site.getText().toString());
        list.getChildAt(1).performClick();
        a.findViewById(R.id.activity_do_clock_clockRelativeLayout).performClick();
        // Uses DoSurveyActivityTest.prompt rather than the local helper, because it skips closed
        // dialogs and returns null until a prompt is showing, which suits polling.
        TestServer.waitFor(() -> "签到成功！".equals(DoSurveyActivityTest.prompt()));
    }
}

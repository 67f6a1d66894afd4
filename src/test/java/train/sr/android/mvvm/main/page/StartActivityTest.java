/*
 * Follows the app's start. A first open goes from StartActivity through the intro's agreement
 * dialog and pages to MainActivity. A later open checks for a newer version first. firstOpen and
 * laterOpen drive each path up to where the tests branch. started moves the main looper's clock
 * forward while polling for the next started activity, and area builds MainActivity from an intent
 * and reads its area label. The built MainActivity is kept in a field, so endMain can pause, stop
 * and destroy it after each test.
 */
package train.sr.android.mvvm.main.page;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import train.sr.android.Activity.DoClockActivityTest;
import train.sr.android.R;
import train.sr.android.TestServer;
import util.fastSP.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private ActivityController<MainActivity> main;

    @After
    public void endMain() {
        // Skipped when a test never built MainActivity and the field is null.
        if (main != null) main.pause().stop().destroy();
    }

    /** The started activity's intent, once the app has started one (the looper's clock runs on, for the location lookup). */
    private static Intent started(android.app.Activity from) {
        TestServer.waitFor(() -> {
            // Each poll moves the looper's clock 200 ms forward, so delayed work on the main
            // thread can run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        // The peek inside the loop leaves the intent in place; this call consumes it.
        return shadowOf(from).getNextStartedActivity();
    }

    /** A first open: the intro's agreement and pages, then a tap on its last page's button from the phone at 石家庄. */
    private static IntroActivity firstOpen() {
        TestServer.get();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent intro = shadowOf(start).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        // Accepting the agreement must close its dialog before the pages are used.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Jumps straight to index 3 without animation; idle then lets the pager lay out that page.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        View button = null;
        // The last page is found by its visible ln_last block rather than by child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.findViewById(R.id.ln_last).getVisibility() == View.VISIBLE) {
                button = page.findViewById(R.id.btn_ok);
            }
        }
        // The position is set before the tap, so the location lookup that follows reads these
        // coordinates.
        DoClockActivityTest.gps(38.04, 114.51);
        button.performClick();
        return activity;
    }

    private String area(Intent home) {
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Kept in the field so endMain can tear it down.
        main = Robolectric.buildActivity(MainActivity.class, home).setup();
        return ((TextView) main.get().findViewById(R.id.btn_city_select)).getText().toString();
    }

    @Test
    public void firstOpenShowsTheIntroWhoseLastPageLeadsToMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // the home's area is the city of the phone's position
        assertEquals("石家庄市", area(started(firstOpen())));
    }

    /** The first open with the permissions refused: no position, so the home keeps its default area. */
    @Test
    public void firstOpenWithThePermissionsRefusedKeepsTheDefaultArea() {
        IntroActivity activity = firstOpen();
        // Consumes the permission dialog's start, so the later poll sees only the next activity.
        shadowOf(activity).getNextStartedActivity(); // the system's question
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // One refusal for each requested permission name.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertEquals("河北", area(started(activity)));
    }

    /** A later open finds the newer version that the server announces and shows the update dialog. */
    private static StartActivity laterOpen() {
        TestServer.get();
        // Marks the first open as done, so the start skips the intro.
        SpUtil.setBoolean("first_open_app", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // 1.1 is the version the test server announces.
        assertEquals("发现新版本:1.1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_title)).getText().toString());
        return start;
    }

    @Test
    public void laterOpenPutsOffTheUpdateAndGoesToMainsFourTabs() {
        StartActivity start = laterOpen();
        // Cancelling puts off the update, and the start goes on to MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel).performClick();
        assertEquals(MainActivity.class.getName(), started(start).getComponent().getClassName());

        // Built without the start's intent, because only the tab count is checked.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The tab strip's first child holds one view for each tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.get().findViewById(R.id.viewpager_tab)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
    }

    @Test
    public void updateNowDownloadsTheNewVersionAndAsksToInstallIt() {
        StartActivity start = laterOpen();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        // The install request is started through the application, not the start activity, so the
        // application's shadow is polled.
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The package-archive type marks the downloaded file as an app to install; the start
        // activity stays open meanwhile.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(start.isFinishing());
    }
}

package train.sr.android.mvvm.main.page;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import train.sr.android.R;
import train.sr.android.TestServer;
import util.fastSP.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /** The started activity's class name, once the app has started one (the looper's clock runs on, for the location lookup). */
    private static String started(android.app.Activity from) {
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstOpenShowsTheIntroWhoseLastPageLeadsToMain() {
        TestServer.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent intro = shadowOf(start).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        View button = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.findViewById(R.id.ln_last).getVisibility() == View.VISIBLE) {
                button = page.findViewById(R.id.btn_ok);
            }
        }
        button.performClick();
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    /** A later open finds the newer version that the server announces and shows the update dialog. */
    private static StartActivity laterOpen() {
        TestServer.get();
        SpUtil.setBoolean("first_open_app", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("发现新版本:1.1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_title)).getText().toString());
        return start;
    }

    @Test
    public void laterOpenPutsOffTheUpdateAndGoesToMainsFourTabs() {
        StartActivity start = laterOpen();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel).performClick();
        assertEquals(MainActivity.class.getName(), started(start));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.viewpager_tab)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
    }

    @Test
    public void updateNowDownloadsTheNewVersionAndAsksToInstallIt() {
        StartActivity start = laterOpen();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(start.isFinishing());
    }
}

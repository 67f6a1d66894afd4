/*
 * Checks the function grid on the main screen's page at index 2 by tapping a cell and reading
 * which activity the tap tried to start. The tests vary who is logged in: nobody, 13800000001 or
 * 13800000002. This shows which cells send the user to login or to real-name verification instead
 * of the target screen.
 */
package train.sr.android.mvvm.main.page;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.mvvm.login.page.IdCardBindActivity;
import train.sr.android.mvvm.login.page.LoginActivity;
import train.sr.android.mvvm.topic.page.SimulationActivity;

import util.fastSP.SpUtil;

import static train.sr.android.mvvm.course.page.CourseActivityTest.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyFragmentTest {
    private MainActivity activity;
    private RecyclerView grid;

    @Before
    public void setUp() {
        TestServer.get();
        // utilcode keeps the first test's Application; SpUtil must use this test's.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private void openApps() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches the pager to index 2 before ApplyFragment is looked up among the attached
        // fragments.
        activity.setCurrentItem(2);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ApplyFragment) grid = f.getView().findViewById(R.id.rv_apply);
        }
        // Waits for both data and layout, because tap reads a view holder, which exists only once
        // the row is laid out.
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() > 0 && grid.findViewHolderForAdapterPosition(0) != null);
    }

    private String tap(int item) {
        grid.findViewHolderForAdapterPosition(item).itemView.performClick();
        // getNextStartedActivity consumes the recorded start, so each tap reads only its own
        // intent.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** A logged-in, verified user taps 模拟考试 and the screen the server names opens. */
    @Test
    public void tappingAFunctionOpensTheScreenTheServerNames() throws Exception {
        login("13800000001");
        openApps();
        assertEquals(SimulationActivity.class.getName(), tap(0));
    }

    /** authType 1 needs a login; authType 2 also needs real-name verification. */
    @Test
    public void functionsAskForLoginAndVerification() throws Exception {
        openApps();
        assertEquals(LoginActivity.class.getName(), tap(0));
        assertEquals(LoginActivity.class.getName(), tap(2));
        // Logs in mid-test without reopening the screen; the later taps still change, which shows
        // the login is checked at tap time.
        login("13800000002");
        assertEquals(SimulationActivity.class.getName(), tap(0));
        assertEquals(IdCardBindActivity.class.getName(), tap(2));
    }
}

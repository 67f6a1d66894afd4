/*
 * Tests the home page fragment inside MainActivity against the test server: its header, news
 * entry, category tabs, course grid, area picker, per-user tab order and the scan button's checks.
 * open builds a fresh MainActivity, finds the fragment's view and waits for the grid to fill.
 * course reads a name straight from the adapter's list. The view-walking helpers find lists and
 * labelled text views inside the picker dialog's window. Tests that log in finish and reopen the
 * activity, so the page is built for that user.
 */
package train.sr.android.mvvm.main.page;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.mvvm.login.page.IdCardBindActivity;
import train.sr.android.mvvm.login.page.LoginActivity;
import train.sr.android.mvvm.main.model.PublicClassModel;

import util.fastSP.SpUtil;

import static train.sr.android.mvvm.course.page.CourseActivityTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainNoScrollFragmentTest {
    private MainActivity activity;
    private View page;
    private RecyclerView grid;

    @Before
    public void setUp() {
        TestServer.get();
        // utilcode keeps the first test's Application; SpUtil must use this test's.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainNoScrollFragment) page = f.getView();
        }
        grid = page.findViewById(R.id.recycle_class);
        // Waits only for a non-empty grid; callers that need a particular set wait again for a
        // known name or count.
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() > 0);
    }

    private String course(int n) {
        return ((PublicClassModel) listOf(grid).get(n)).getRecommendName();
    }

    private static java.util.List<?> listOf(RecyclerView grid) {
        // Reads the adapter's backing list instead of the rows, so names can be checked without
        // rows being laid out.
        return ((com.lorvinix.base.adapter.BaseAdapter<?, ?>) grid.getAdapter()).list;
    }

    /** Banner, news ticker, category tabs and the course grid of the default area (河北). */
    @Test
    public void homePageShowsNewsCategoriesAndCoursesOfTheArea() {
        open();
        assertEquals("河北", ((TextView) page.findViewById(R.id.btn_city_select)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.inform_lin).getVisibility());
        CommonTabLayout tab = page.findViewById(R.id.tab);
        assertEquals(2, tab.getTabCount());
        assertEquals("精品课程", tab.getTitleView(0).getText().toString());
        assertEquals(2, grid.getAdapter().getItemCount());

        // The second category also holds two courses, so the wait is on its first course name
        // rather than on the count.
        tab.getTitleView(1).performClick();
        TestServer.waitFor(() -> course(0).equals("触电事故与现场急救"));
        assertEquals(2, grid.getAdapter().getItemCount());

        page.findViewById(R.id.inform_lin).performClick();
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), news.getComponent().getClassName());
        // The news entry passes the current area code, 130000 for 河北, to the list it opens.
        assertEquals("130000", news.getStringExtra("location"));
    }

    /** Picking 北京市 / 北京市 in the area picker relabels the city and reloads the courses for it. */
    @Test
    public void pickingACityReloadsTheHomePageForIt() {
        open();
        page.findViewById(R.id.btn_city_select).performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first ListView found in the dialog is taken as the province list; item 1 there is
        // expected to be 北京市.
        ListView provinces = findLists(picker.getWindow().getDecorView())[0];
        shadowOf(provinces).performItemClick(1);
        // click throws if no text view in the dialog carries the confirm label.
        click(picker.getWindow().getDecorView(), "确定");

        TextView city = page.findViewById(R.id.btn_city_select);
        assertEquals("北京市", city.getText().toString());
        // The label changes at once, but the courses arrive later, hence the wait for the single
        // course of that area.
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("安全生产法的立法目的", course(0));
    }

    /** The category a logged-in user opens most moves to the front after the next reload. */
    @Test
    public void mostUsedCategoryMovesFirstForTheUser() throws Exception {
        login("13800000001");
        open();
        CommonTabLayout tab = page.findViewById(R.id.tab);
        tab.getTitleView(1).performClick();
        TestServer.waitFor(() -> course(0).equals("触电事故与现场急救"));

        // Finishing and reopening makes the page reload, which is when the server's order for this
        // user takes effect.
        activity.finish();
        open();
        tab = page.findViewById(R.id.tab);
        // The tab opened in the previous session is now first.
        assertEquals("公开课", tab.getTitleView(0).getText().toString());
        assertEquals("触电事故与现场急救", course(0));
    }

    /** 扫一扫 asks a guest to log in and an unverified user to verify before the scanner opens. */
    @Test
    public void scanButtonNeedsLoginAndVerification() throws Exception {
        open();
        // Waits more than a second before the tap, since taps closer together than that are
        // dropped.
        Thread.sleep(1100);
        page.findViewById(R.id.btn_scan_code).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // 13800000002 lacks real-name verification, so after reopening, the same button leads to
        // IdCardBindActivity instead.
        login("13800000002");
        activity.finish();
        open();
        Thread.sleep(1100);
        page.findViewById(R.id.btn_scan_code).performClick();
        assertEquals(IdCardBindActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static ListView[] findLists(View v) {
        java.util.List<ListView> out = new java.util.ArrayList<>();
        collect(v, ListView.class, out);
        return out.toArray(new ListView[0]);
    }

    private static void click(View root, String text) {
        java.util.List<TextView> out = new java.util.ArrayList<>();
        collect(root, TextView.class, out);
        for (TextView t : out) {
            if (text.equals(t.getText().toString())) {
                t.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * A depth-first walk that collects matches in layout order. It does not descend into a
     * ListView, so list rows are skipped, but a ListView itself can still be collected.
     */
    private static <T> void collect(View v, Class<T> type, java.util.List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup && !(v instanceof ListView)) {
            for (int n = 0; n < ((ViewGroup) v).getChildCount(); n++) collect(((ViewGroup) v).getChildAt(n), type, out);
        }
    }
}

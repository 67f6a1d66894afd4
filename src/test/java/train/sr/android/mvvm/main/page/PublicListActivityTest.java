/*
 * Tests the course list screen, which is opened with an area code in the aredId extra. It covers
 * the category tabs, the courses in each tab, a course click that passes the course model to
 * PublicCourseActivity, and the fallback when the area is empty. Course names are read from the
 * adapter's backing list, not from the laid-out rows.
 */
package train.sr.android.mvvm.main.page;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.mvvm.course.page.PublicCourseActivity;
import train.sr.android.mvvm.main.model.PublicClassModel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublicListActivityTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    private static String course(RecyclerView grid, int n) {
        List<?> list = ((com.lorvinix.base.adapter.BaseAdapter<?, ?>) grid.getAdapter()).list;
        return ((PublicClassModel) list.get(n)).getRecommendName();
    }

    /** Category tabs over the area's courses; another tab shows its own; a course opens its page. */
    @Test
    public void categoriesShowTheirCourses() {
        // The extra key is aredId as spelled; area 110000 holds a single course in the first
        // category.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicListActivity.class).putExtra("aredId", "110000");
        PublicListActivity screen = Robolectric.buildActivity(PublicListActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recycle_class);
        CommonTabLayout tab = screen.findViewById(R.id.tab);
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("精品课程", tab.getTitleView(0).getText().toString());
        assertEquals("安全生产法的立法目的", course(grid, 0));

        tab.getTitleView(1).performClick();
        // Waits on the first name rather than the count, which shows the second category has
        // replaced the first.
        TestServer.waitFor(() -> course(grid, 0).equals("触电事故与现场急救"));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(PublicCourseActivity.class.getName(), open.getComponent().getClassName());
        // The course model travels whole as a Serializable extra, so its name can be compared on
        // the recorded intent.
        assertEquals("触电事故与现场急救", ((PublicClassModel) open.getSerializableExtra("entity")).getRecommendName());
    }

    /** An empty area falls back to 河北 (130000). */
    @Test
    public void emptyAreaFallsBackToTheDefaultArea() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicListActivity.class).putExtra("aredId", "");
        PublicListActivity screen = Robolectric.buildActivity(PublicListActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recycle_class);
        // Two courses is also what the home page shows for 130000, which marks the fallback.
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == 2);
    }
}

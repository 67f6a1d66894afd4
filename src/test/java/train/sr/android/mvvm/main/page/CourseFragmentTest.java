/*
 * Hosts CourseFragment alone in a bare FragmentActivity and checks that its course list and study
 * totals match what the server reports for a logged-in user. The expected totals are first fetched
 * through the post helper with the same token, so the test does not hard-code them.
 */
package train.sr.android.mvvm.main.page;

import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import train.sr.android.TestServer;


import static org.junit.Assert.assertEquals;
import static train.sr.android.mvvm.course.page.CourseActivityTest.login;
import static train.sr.android.mvvm.course.page.CourseActivityTest.post;

@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {
    private String token;

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        token = login("13800000001");
    }

    @Test
    public void showsMyCoursesAndStudyTotals() throws Exception {
        JsonObject sum = post("biz/project/statLessonNum", "{}", token).getAsJsonObject("data");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CourseFragment fragment = new CourseFragment();
        // commitNow attaches the fragment at once, so its adapter and binding exist before the
        // wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits until the list holds four courses and the total label is no longer empty, so both
        // results have arrived before they are read.
        TestServer.waitFor(() -> fragment.courseListAdapter.getItemCount() == 4
                && fragment.mBinding.tvCourseTotal.getText().length() > 0);
        assertEquals(sum.get("totalLessonNum").getAsInt() + "课时", fragment.mBinding.tvCourseTotal.getText().toString());
        assertEquals(sum.get("studyLessonNum").getAsInt() + "课时", fragment.mBinding.tvCourseComplete.getText().toString());
        assertEquals("全部", fragment.mBinding.tvCourseName.getText().toString());
    }
}

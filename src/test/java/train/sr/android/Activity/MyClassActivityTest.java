/*
 * Logs in seed user 13800000001 and checks that MyClassActivity lists three classes with the 2024
 * training class first. Its row must lead to CourseListActivity with projectId "1", which lists
 * five lessons.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My classes: MyClassActivity → CourseListActivity (the class's lessons). */
@RunWith(RobolectricTestRunner.class)
public class MyClassActivityTest {

    @Test
    public void listsMyClassesAndOpensTheLessonsOfOne() {
        DoSurveyActivityTest.login(RuntimeEnvironment.getApplication(), "13800000001");
        MyClassActivity list = Robolectric.buildActivity(MyClassActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.activity_my_classRecyclerView);
        TestServer.waitFor(() -> rv.getChildCount() == 3);
        assertEquals("2024年安全生产培训班", ((TextView) rv.getChildAt(0).findViewById(R.id.item_class_nameTextView)).getText().toString());
        DoSurveyActivityTest.waitASecond();
        // The click goes to the row's inner layout, after waitASecond clears the quick-tap guard.
        rv.getChildAt(0).findViewById(R.id.item_classRelativeLayout).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("projectId"));

        CourseListActivity lessons = Robolectric.buildActivity(CourseListActivity.class, open).setup().get();
        RecyclerView lv = lessons.findViewById(R.id.activity_course_listeRecyclerView);
        TestServer.waitFor(() -> lv.getChildCount() > 0);
        // Child count covers only the rows laid out, so the full total of five is read from the
        // adapter once any row has appeared.
        assertEquals(5, lv.getAdapter().getItemCount());
    }
}

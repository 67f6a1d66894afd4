/*
 * Runs the appraisal flow against TestServer. The list shows two appraisals, and tapping the first
 * opens its detail with id "1". The detail loads three questions, and submitting a comment with
 * location permission and a fixed GPS position ends in the success prompt.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvinix.util.FastClickUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Answer a course appraisal: AppraiseActivity → AppraiseInfoActivity, submitted with the phone's position. */
@RunWith(RobolectricTestRunner.class)
public class AppraiseActivityTest {

    @Test
    public void opensAnAppraisalWithItsQuestions() {
        DoSurveyActivityTest.newUser(RuntimeEnvironment.getApplication());
        AppraiseActivity list = Robolectric.buildActivity(AppraiseActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.activity_activity_evaluateRecyclerView);
        // The test waits on the child count instead of asserting right after setup, since the rows
        // arrive from TestServer later.
        TestServer.waitFor(() -> rv.getChildCount() == 2);
        assertEquals("2024年度培训机构服务评价", ((TextView) rv.getChildAt(0).findViewById(R.id.item_appraise_name)).getText().toString());
        DoSurveyActivityTest.waitASecond();
        rv.getChildAt(0).performClick();
        // Robolectric records the started Intent instead of opening the screen, so the test
        // launches AppraiseInfoActivity from it itself.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("appraiseId"));

        AppraiseInfoActivity a = Robolectric.buildActivity(AppraiseInfoActivity.class, open).setup().get();
        RecyclerView questions = a.findViewById(R.id.activity_appraise_infoRecyclerView);
        TestServer.waitFor(() -> questions.getChildCount() == 3);
        assertEquals("教学质量", ((TextView) questions.getChildAt(0).findViewById(R.id.item_evaluate_titleTextView)).getText().toString());
        // Robolectric grants nothing by default, so fine location is granted explicitly before the
        // submit.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        DoClockActivityTest.gps(38.04, 114.51);
        // Clears FastClickUtil's static lastClickTime through reflection, so the submit click is
        // not measured against the earlier row click.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        ((EditText) a.findViewById(R.id.item_evaluate_contentTextView)).setText("讲解清楚，案例实用");
        a.findViewById(R.id.activity_appraise_info_submit_evaluateButton).performClick();
        TestServer.waitFor(() -> "评价成功，感谢您的反馈".equals(DoSurveyActivityTest.prompt()));
    }
}

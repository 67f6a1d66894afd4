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

/** O25 answer a course appraisal: AppraiseActivity → AppraiseInfoActivity (the submit waits for an AMap fix, which the test JVM never gets). */
@RunWith(RobolectricTestRunner.class)
public class AppraiseActivityTest {

    @Test
    public void opensAnAppraisalWithItsQuestions() {
        DoSurveyActivityTest.newUser(RuntimeEnvironment.getApplication());
        AppraiseActivity list = Robolectric.buildActivity(AppraiseActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.activity_activity_evaluateRecyclerView);
        TestServer.waitFor(() -> rv.getChildCount() == 2);
        assertEquals("2024年度培训机构服务评价", ((TextView) rv.getChildAt(0).findViewById(R.id.item_appraise_name)).getText().toString());
        DoSurveyActivityTest.waitASecond();
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("appraiseId"));

        AppraiseInfoActivity a = Robolectric.buildActivity(AppraiseInfoActivity.class, open).setup().get();
        RecyclerView questions = a.findViewById(R.id.activity_appraise_infoRecyclerView);
        TestServer.waitFor(() -> questions.getChildCount() == 3);
        assertEquals("教学质量", ((TextView) questions.getChildAt(0).findViewById(R.id.item_evaluate_titleTextView)).getText().toString());
    }
}

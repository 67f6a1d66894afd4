/*
 * Tests the final-exam list and the rules behind its start button. The first test loads the real
 * list from the TestServer for a user whose course is unfinished. The second builds FinalTestModel
 * rows by hand with exam() and binds them through FinalTestListAdapter. The adapter is hosted by a
 * live FinalTestListActivity, so each row's button can be tapped and the started intent read from
 * the host. The third drives TopicActivity directly with paper type 40 and checks the server's
 * reply on submit. Each list screen built via started() is recorded and ended in endActivities.
 */
package train.sr.android.mvvm.topic.page;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.mvvm.login.page.FaceActivity;
import train.sr.android.mvvm.topic.model.FinalTestModel;
import train.sr.android.mvvm.topic.model.TopicParamModel;
import train.sr.android.mvvm.topic.widget.FinalTestListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.follow;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.logIn;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.row;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.titleBar;

/** Take the final exam: the list of final exams, the start button's rules and the face gate. */
@RunWith(RobolectricTestRunner.class)
public class FinalTestListActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Controllers of the list screens built in the current test, walked through their end of life
     * in endActivities.
     */
    private final List<ActivityController<FinalTestListActivity>> controllers = new ArrayList<>();

    /** The list stays subscribed to the "login" event while it lives: end it with the test. */
    private FinalTestListActivity started(ActivityController<FinalTestListActivity> controller) {
        controllers.add(controller);
        return controller.get();
    }

    @After
    public void endActivities() {
        // Each screen goes through pause, stop and destroy in that order, the same sequence a
        // closed screen passes through.
        for (ActivityController<FinalTestListActivity> c : controllers) c.pause().stop().destroy();
    }

    @Test
    public void finalExamsListedWithTheirStateAndUnfinishedCourseStopsTheStart() {
        logIn("13800000001");
        FinalTestListActivity a = started(Robolectric.buildActivity(FinalTestListActivity.class).setup());
        RecyclerView rv = a.findViewById(R.id.rv_finalteat);
        // User 13800000001 has two final exams in the server data, so the empty layout must stay
        // hidden.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, a.findViewById(R.id.ln_no_list).getVisibility());
        View row = row(rv, 0);
        assertEquals("2024年安全生产培训班", text(row, R.id.class_name));
        // Start and end of the exam window are shown to the minute, joined into one line.
        assertEquals("2024-01-01 00:00至2030-12-31 23:59", text(row, R.id.test_time));
        row.findViewById(R.id.button).performClick();
        assertEquals("课程未学完", ShadowToast.getTextOfLatestToast());
        // A refused start queues no intent, so the queue is empty.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * Builds a final exam of paper 7, project 1 and project course 102, limited to three attempts,
     * with a window from 2024 to 2030. state is the course completion state. An empty paperUserId
     * means never attempted. Otherwise one attempt was made, with a score of 50, and passed
     * decides whether it passed.
     */
    private static FinalTestModel exam(String state, String paperUserId, boolean passed) {
        FinalTestModel m = new FinalTestModel();
        m.setCourseName("电气安全操作规程");
        m.setProjectName("2024年安全生产培训班");
        m.setEndDate("2030-12-31");
        m.setPaperStartTime("2024-01-01 00:00:00");
        m.setPaperEndTime("2030-12-31 23:59:59");
        // 20 is the value the start tests use for an open exam. Rows override it with 10, not
        // started yet, and 30, which shows as not taken.
        m.setIsTime(20);
        m.setCourseCompleteState(state);
        m.setPaperId(7);
        m.setProjectId(1);
        m.setProjectCourseId(102);
        m.setParaExamNumLimit(true);
        m.setParaExamMaxNum(3);
        m.setPaperUserId(paperUserId);
        // Attempts used: 0 for a fresh paper, 1 otherwise. The row shows the maximum minus this,
        // e.g. 3 − 1 = 2 chances for the retry row.
        m.setPaperNum(paperUserId.isEmpty() ? 0 : 1);
        m.setPaperScore("50");
        m.setPaperState(passed);
        return m;
    }

    /** Rows bound by the list's adapter inside the list screen; returns the laid-out rows' list. */
    private static RecyclerView bind(FinalTestListActivity host, FinalTestModel... models) {
        List<FinalTestModel> list = new ArrayList<>();
        for (FinalTestModel m : models) list.add(m);
        // The list is never attached to a window. row() measures and lays it out itself, and the
        // host activity is the adapter's context, so started intents are recorded on the host.
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(new FinalTestListAdapter(host, list));
        return rv;
    }

    @Test
    public void rowsShowResultsAndChancesAndTheStartFollowsTheFaceRules() {
        FinalTestListActivity host = started(Robolectric.buildActivity(FinalTestListActivity.class).setup());
        FinalTestModel fresh = exam("30", "", false);
        FinalTestModel faceFirst = exam("30", "", false);
        // With paraIsAfter set, a paper not yet attempted goes through FaceActivity first. Row 2
        // shows the same flag does not send a retry there.
        faceFirst.setParaIsAfter(true);
        FinalTestModel retry = exam("30", "9", false);
        retry.setParaIsAfter(true);
        FinalTestModel passed = exam("30", "9", true);
        FinalTestModel early = exam("10", "", false);
        early.setIsTime(10);
        FinalTestModel missed = exam("10", "", false);
        missed.setIsTime(30);
        RecyclerView rv = bind(host, fresh, faceFirst, retry, passed, early, missed);

        assertEquals("考试剩余3次机会", text(row(rv, 0), R.id.chance));
        row(rv, 0).findViewById(R.id.button).performClick();
        Intent topic = shadowOf(host).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), topic.getComponent().getClassName());
        // Paper type 40 is what the final-exam start passes to TopicActivity. The third test
        // builds its parameters with the same value.
        assertEquals("40", ((TopicParamModel) topic.getSerializableExtra("tp")).getPaperType());

        row(rv, 1).findViewById(R.id.button).performClick();
        Intent face = shadowOf(host).getNextStartedActivity();
        assertEquals(FaceActivity.class.getName(), face.getComponent().getClassName());
        // FaceActivity receives type 3 and the paper parameters, here paper 7, alongside the face
        // check.
        assertEquals(3, face.getIntExtra("type", 0));
        assertEquals("7", ((TopicParamModel) face.getSerializableExtra("tp")).getPaperId());

        // A retry asks for the face only when every attempt needs it.
        assertEquals("不合格", text(row(rv, 2), R.id.result_type));
        // One attempt used out of three leaves two chances.
        assertEquals("考试剩余2次机会", text(row(rv, 2), R.id.chance));
        row(rv, 2).findViewById(R.id.button).performClick();
        assertEquals(TopicActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        assertEquals("50分", text(row(rv, 3), R.id.result));
        assertEquals("合格", text(row(rv, 3), R.id.result_type));
        // A passed paper shows its score with a unit and hides the start button.
        assertEquals(View.GONE, row(rv, 3).findViewById(R.id.button).getVisibility());

        row(rv, 4).findViewById(R.id.button).performClick();
        // isTime 10 makes the tap show a not-started toast instead of opening the paper.
        assertEquals("还未开始考试", ShadowToast.getTextOfLatestToast());
        assertEquals("未参加", text(row(rv, 5), R.id.result));
        // isTime 30 marks the exam as not taken, and the start button is hidden.
        assertEquals(View.GONE, row(rv, 5).findViewById(R.id.button).getVisibility());
    }

    @Test
    public void aFinalExamIsSubmittedAsACourseExam() throws Exception {
        logIn("13800000001");
        TopicParamModel tp = new TopicParamModel();
        // Same paper, project and course as exam() produces, with the final-exam paper type.
        tp.setPaperType("40");
        tp.setPaperId("7");
        tp.setProjectCourseId(102);
        tp.setProjectId("1");
        TopicActivity t = Robolectric.buildActivity(TopicActivity.class, new Intent().putExtra("tp", tp)).setup().get();
        assertEquals("结业考试", titleBar(t).getTitleView().getText().toString());
        TestServer.waitFor(() -> t.findViewById(R.id.lv_topic) != null);
        // The four questions are answered in order: a choice row, the no option of a true/false,
        // another choice, then the fill-in text.
        row(t.findViewById(R.id.lv_topic), 1).findViewById(R.id.ln_item_topic).performClick();
        t.findViewById(R.id.btn_next).performClick();
        t.findViewById(R.id.ln_fou).performClick();
        t.findViewById(R.id.btn_next).performClick();
        row(t.findViewById(R.id.lv_topic), 0).findViewById(R.id.ln_item_topic).performClick();
        t.findViewById(R.id.btn_next).performClick();
        ((TextView) t.findViewById(R.id.et_topic_answer)).setText("36");
        // The same pause of over a second precedes the submit as in the mock-exam answering
        // helper.
        Thread.sleep(1100);
        t.findViewById(R.id.btn_next).performClick();
        // Sent as paperUserType "20", the server checks the course: not yet studied here.
        TestServer.waitFor(() -> "请先完成课程学习".equals(ShadowToast.getTextOfLatestToast()));
    }
}

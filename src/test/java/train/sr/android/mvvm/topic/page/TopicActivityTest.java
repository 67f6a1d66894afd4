package train.sr.android.mvvm.topic.page;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.mvvm.course.page.CourseActivity;
import train.sr.android.mvvm.course.page.EvaluateDialogTest;

import static org.junit.Assert.assertEquals;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.follow;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.row;

/** N17 after-class practice and N18 course exam, both reached from CourseActivity. */
@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {

    private final EvaluateDialogTest course = new EvaluateDialogTest();

    @Before
    public void setUp() {
        course.setUp();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void next(TopicActivity t) {
        t.findViewById(R.id.btn_next).performClick();
    }

    private static void choose(TopicActivity t, int... options) {
        RecyclerView rv = t.findViewById(R.id.lv_topic);
        for (int o : options) {
            row(rv, o).findViewById(R.id.ln_item_topic).performClick();
        }
    }

    private static void fill(TopicActivity t, String answer) {
        ((EditText) t.findViewById(R.id.et_topic_answer)).setText(answer);
        next(t);
    }

    private static TestResultActivity submit(TopicActivity t) throws Exception {
        Thread.sleep(1100);
        next(t);
        TestServer.waitFor(t::isFinishing);
        return follow(t, TestResultActivity.class);
    }

    @Test
    public void practiceOfTheLastLessonThenTheCourseExam() throws Exception {
        // Lesson 1 of course 101 is done (seed); lessons 2 and 3 are watched to their end, and
        // lesson 3 has an undone practice (paper 3: true/false, multiple choice).
        EvaluateDialogTest.watched(1, 101, 2, 420);
        EvaluateDialogTest.watched(1, 101, 3, 360);
        CourseActivity first = EvaluateDialogTest.open(1, 101);
        EvaluateDialogTest.answer("您有课后习题未完成，请完成课后习题！", true);
        TopicActivity practice = follow(first, TopicActivity.class);
        TestServer.waitFor(() -> practice.findViewById(R.id.ln_shi) != null);
        practice.findViewById(R.id.ln_shi).performClick();
        next(practice);
        assertEquals("交卷", text(practice, R.id.btn_next));
        choose(practice, 0, 1, 2);
        TestResultActivity result = submit(practice);
        assertEquals("合格", text(result, R.id.tv_result));
        assertEquals("100分", text(result, R.id.tv_point));

        // With the practice passed the course offers its exam (paper 2: five questions).
        CourseActivity again = EvaluateDialogTest.open(1, 101);
        EvaluateDialogTest.answer("您暂未参加考试，是否进入考试。\n考试期间请勿退出", true);
        TopicActivity exam = follow(again, TopicActivity.class);
        TestServer.waitFor(() -> exam.findViewById(R.id.lv_topic) != null);
        choose(exam, 0);
        next(exam);
        exam.findViewById(R.id.ln_shi).performClick();
        next(exam);
        choose(exam, 0, 1, 2);
        next(exam);
        fill(exam, "综合治理");
        ((EditText) exam.findViewById(R.id.et_topic_answer)).setText("120");
        TestResultActivity examResult = submit(exam);
        assertEquals("合格", text(examResult, R.id.tv_result));
        assertEquals("80分", text(examResult, R.id.tv_point));
    }
}

/*
 * Drives one course through Robolectric from lesson playback to the course exam: lessons 2 and 3
 * of course 101 are played to their end, the practice that follows lesson 3 is answered, and then
 * the exam is taken from the chapter panel. Each result screen's verdict and score are checked.
 * Set-up is delegated to an EvaluateDialogTest instance, and SimulationActivityTest's follow and
 * row helpers are used to reach the next activity and list rows. The private helpers read a label,
 * press next, tap option rows, type a fill-in answer and submit.
 */
package train.sr.android.mvvm.topic.page;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import com.lorvinix.base.model.SmartRes;

import train.sr.aliplayer.utils.PlayParameter;
import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.mvvm.course.page.CourseActivity;
import train.sr.android.mvvm.course.page.EvaluateDialogTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.follow;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.row;

/** After-class practice and course exam, both reached from CourseActivity. */
@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {

    /**
     * Used only for its setUp, so the course screens here start from the state EvaluateDialogTest
     * prepares.
     */
    private final EvaluateDialogTest course = new EvaluateDialogTest();

    @Before
    public void setUp() {
        course.setUp();
    }

    /**
     * Casts without checking, so an id that is not a TextView in the current layout fails with a
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The same button moves to the next question and, on the last one, submits; the practice check
     * below shows it reading 交卷 there.
     */
    private static void next(TopicActivity t) {
        t.findViewById(R.id.btn_next).performClick();
    }

    /**
     * Options are positions in lv_topic, clicked in the given order, so 0, 1, 2 taps the first
     * three rows of a multiple-choice question.
     */
    private static void choose(TopicActivity t, int... options) {
        RecyclerView rv = t.findViewById(R.id.lv_topic);
        for (int o : options) {
            row(rv, o).findViewById(R.id.ln_item_topic).performClick();
        }
    }

    /**
     * The answer is typed before next, so it is in the field when the page leaves that question.
     */
    private static void fill(TopicActivity t, String answer) {
        ((EditText) t.findViewById(R.id.et_topic_answer)).setText(answer);
        next(t);
    }

    /**
     * Sleeps 1.1 s of real time, then presses next and blocks until the topic page is finishing,
     * so follow only looks for the result screen after submission has closed the page.
     */
    private static TestResultActivity submit(TopicActivity t) throws Exception {
        Thread.sleep(1100);
        next(t);
        TestServer.waitFor(t::isFinishing);
        return follow(t, TestResultActivity.class);
    }

    /** Plays the lesson in the app to its end, a second at a time, each face check and saved time answered. */
    private static void playToEnd(CourseActivity a, int kpointId) {
        // Waits for the player to be ready on the wanted lesson, so the loop below reads that
        // lesson's duration and not the previous one's.
        TestServer.waitFor(() -> PlayParameter.VIDEO_ALL_READY && a.mModel.videoInfoModel.getKpointId() == kpointId);
        // One step per second, from the current position up to and including the duration; for
        // lesson 2, which resumes at 200 s, a duration of D seconds gives D − 199 steps.
        for (int s = a.getVideoCurrentPosition(); s <= a.mModel.videoInfoModel.getKpointDuration(); s++) {
            // Advances the main looper's clock by one second, running whatever timers fall due in
            // that second.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Before the next second, waits until no face check is running and no time save is
            // loading, so a check or save started in this second is finished first.
            TestServer.waitFor(() -> !PlayParameter.IDENING && (a.mModel.getUpdataTimeData().getValue() == null
                    || a.mModel.getUpdataTimeData().getValue().state != SmartRes.LOADING));
        }
    }

    @Test
    public void lessonsPlayedToTheEndThenThePracticeThenTheCourseExamFromThePanel() throws Exception {
        // Course 101: lesson 1 is done (seed), lesson 2 resumes at 200 s, lesson 3 is followed by
        // its practice (paper 3: true/false, multiple choice); face checks take the camera's picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CourseActivity first = EvaluateDialogTest.open(1, 101);
        EvaluateDialogTest.answer("视频观看过程中，将采集人脸信息，请认真学习", true);
        // Lesson 2 is played to its end; the face-capture notice then shows again when lesson 3
        // starts, and is answered on the next line.
        playToEnd(first, 2);
        EvaluateDialogTest.answer("视频观看过程中，将采集人脸信息，请认真学习", true);
        playToEnd(first, 3);
        // the row after lesson 3 is its practice, which opens at the lesson's end
        assertEquals(3, first.mModel.kpointList.get(first.mModel.currentKpointIndex + 1).getType());
        TopicActivity practice = follow(first, TopicActivity.class);
        // The paper loads after the page opens, so the test waits for the first question's view
        // before clicking.
        TestServer.waitFor(() -> practice.findViewById(R.id.ln_shi) != null);
        practice.findViewById(R.id.ln_shi).performClick();
        next(practice);
        // After a single next the button already reads 交卷, so the multiple-choice question
        // answered next is the last of paper 3.
        assertEquals("交卷", text(practice, R.id.btn_next));
        choose(practice, 0, 1, 2);
        TestResultActivity result = submit(practice);
        assertEquals("合格", text(result, R.id.tv_result));
        assertEquals("100分", text(result, R.id.tv_point));

        // The course is done: the 章节 panel offers its exam (paper 2: five questions).
        assertEquals("已完成", text(first, R.id.tv_percent));
        assertEquals("参加考试", text(first, R.id.exam_title));
        // The bottom bar opens the prompt that asks whether to enter the exam.
        first.findViewById(R.id.buttom_linear).performClick();
        EvaluateDialogTest.answer("您暂未参加考试，是否进入考试。\n考试期间请勿退出", true);
        TopicActivity exam = follow(first, TopicActivity.class);
        TestServer.waitFor(() -> exam.findViewById(R.id.lv_topic) != null);
        // The answers follow the paper's order: one option, the ln_shi choice, three options, a
        // fill-in answer, and finally the last fill-in.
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
        // 80分 rather than 100分 means that not every answer earned its full points, and the verdict
        // is still 合格.
        assertEquals("80分", text(examResult, R.id.tv_point));
    }
}

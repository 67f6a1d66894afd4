/*
 * Drives the exam screens with helpers that read a TextView and answer the page on screen. answer
 * checks the page's type label, sets a radio, fill-in text or check boxes when given, and taps
 * next, which hands the exam in on the last page. The mock-exam test skips a page, then goes back
 * to answer it, reads the server's score on ShowExamResultActivity and retakes the exam through
 * its restart button. The training tests open TrainExamActivity directly with paper and train IDs.
 * One checks a passing hand-in and a retake; the other checks a refusal before the required
 * lessons are done.
 */
package train.sr.android.Activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static train.sr.android.Activity.DoSurveyActivityTest.closePrompt;
import static train.sr.android.Activity.DoSurveyActivityTest.prompt;

/** Mock exams (MyExamActivity → ExaminationActivity → ShowExamResultActivity) and the training exam (TrainExamActivity). */
@RunWith(RobolectricTestRunner.class)
public class ExaminationActivityTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Answers the page on screen (single, judge, fill, multi) and goes on with 下一题 / 交卷. */
    static void answer(Activity a, String expectedType, int radio, String fill, int... boxes) {
        assertEquals(expectedType, text(a, R.id.activity_examination_type));
        // 0 leaves the radios as they are and null leaves the fill-in field alone, so one helper
        // covers all four page kinds and can pass a page unanswered.
        if (radio != 0) ((RadioButton) a.findViewById(radio)).setChecked(true);
        if (fill != null) ((EditText) a.findViewById(R.id.activity_examination_completionEditText)).setText(fill);
        for (int b : boxes) ((CheckBox) a.findViewById(b)).setChecked(true);
        a.findViewById(R.id.activity_examination_next).performClick();
    }

    @Test
    public void mockExamIsScoredByTheServerAndCanBeRetaken() {
        DoSurveyActivityTest.newUser(RuntimeEnvironment.getApplication());
        MyExamActivity list = Robolectric.buildActivity(MyExamActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.activity_my_exam_recyclerView);
        TestServer.waitFor(() -> rv.getChildCount() > 0);
        DoSurveyActivityTest.waitASecond();
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();

        ExaminationActivity a = Robolectric.buildActivity(ExaminationActivity.class, open).setup().get();
        // Titles are numbered as 1、, so this waits for the first question to arrive from the
        // server.
        TestServer.waitFor(() -> text(a, R.id.activity_examination_choiceTitle).startsWith("1、"));
        answer(a, "单选选择题", R.id.radioA, null);
        // The true/false page is passed with no answer, and the hand-in check later reports it as
        // question 2.
        answer(a, "判断题", 0, null);
        answer(a, "填空题", 0, "综合治理");
        answer(a, "多选题", 0, null, R.id.checkboxA, R.id.checkboxB);
        // The last answer call tapped 交卷, so the unanswered check runs before anything is sent.
        assertEquals("第2题未答！", prompt());
        closePrompt();
        a.findViewById(R.id.activity_examination_previous).performClick();
        assertEquals("综合治理", ((EditText) a.findViewById(R.id.activity_examination_completionEditText)).getText().toString());
        a.findViewById(R.id.activity_examination_previous).performClick();
        // From page 4, two steps back reach the true/false page; answering it moves to page 3, and
        // the next tap returns to page 4, where the boxes chosen earlier are still checked before
        // the final tap hands in.
        answer(a, "判断题", R.id.radioTrue, null);
        a.findViewById(R.id.activity_examination_next).performClick();
        assertTrue(((CheckBox) a.findViewById(R.id.checkboxB)).isChecked());
        a.findViewById(R.id.activity_examination_next).performClick();
        TestServer.waitFor(a::isFinishing);

        // Three of four right (the multiple choice misses C).
        ShowExamResultActivity result = Robolectric.buildActivity(ShowExamResultActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("通过", text(result, R.id.activity_show_exam_result_status));
        // Each of the four questions is worth 25, so three right gives 75, which counts as a pass.
        assertEquals("75", text(result, R.id.activity_show_exam_result_score));

        result.findViewById(R.id.activity_show_exam_restart).performClick();
        ExaminationActivity retake = Robolectric.buildActivity(ExaminationActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> text(retake, R.id.activity_examination_choiceTitle).startsWith("1、"));
        answer(retake, "单选选择题", R.id.radioB, null);
        answer(retake, "判断题", R.id.radioFalse, null);
        answer(retake, "填空题", 0, "安全发展");
        answer(retake, "多选题", 0, null, R.id.checkboxA, R.id.checkboxB, R.id.checkboxC);
        TestServer.waitFor(retake::isFinishing);
        ShowExamResultActivity failed = Robolectric.buildActivity(ShowExamResultActivity.class, shadowOf(retake).getNextStartedActivity()).setup().get();
        assertEquals("不合格", text(failed, R.id.activity_show_exam_result_status));
        // One right of four gives 25 and a fail.
        assertEquals("25", text(failed, R.id.activity_show_exam_result_score));
    }

    @Test
    public void finishedTrainingsExamIsHandedInAndRetaken() {
        DoSurveyActivityTest.login(RuntimeEnvironment.getApplication(), "13800000001");
        // Training 2 of the seed user is finished; MainCourseFragment's 立即考试 opens its exam so.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainExamActivity.class).putExtra("paperId", 10).putExtra("trainId", 2);
        TrainExamActivity a = Robolectric.buildActivity(TrainExamActivity.class, intent).setup().get();
        TestServer.waitFor(() -> text(a, R.id.activity_examination_choiceTitle).startsWith("1、"));
        answer(a, "单选选择题", R.id.radioA, null);
        answer(a, "判断题", R.id.radioFalse, null);
        answer(a, "填空题", 0, "119");
        answer(a, "多选题", 0, null, R.id.checkboxA, R.id.checkboxB);
        TestServer.waitFor(a::isFinishing);
        ShowExamResultActivity result = Robolectric.buildActivity(ShowExamResultActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("75", text(result, R.id.activity_show_exam_result_score));

        result.findViewById(R.id.activity_show_exam_restart).performClick();
        // Restart opens an ExaminationActivity, not a TrainExamActivity, and the wait checks that
        // it serves the same first question.
        ExaminationActivity retake = Robolectric.buildActivity(ExaminationActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> text(retake, R.id.activity_examination_choiceTitle).equals("1、发现有人触电，首先应该怎么做？"));
        // Only the single choice changes, from A to B, and the score rises from 75 to 100, so B is
        // that question's right answer and A was the one miss.
        answer(retake, "单选选择题", R.id.radioB, null);
        answer(retake, "判断题", R.id.radioFalse, null);
        answer(retake, "填空题", 0, "119");
        answer(retake, "多选题", 0, null, R.id.checkboxA, R.id.checkboxB);
        TestServer.waitFor(retake::isFinishing);
        ShowExamResultActivity again = Robolectric.buildActivity(ShowExamResultActivity.class, shadowOf(retake).getNextStartedActivity()).setup().get();
        assertEquals("通过", text(again, R.id.activity_show_exam_result_status));
        assertEquals("100", text(again, R.id.activity_show_exam_result_score));
    }

    @Test
    public void trainingExamIsRefusedUntilTheRequiredLessonsAreDone() {
        DoSurveyActivityTest.login(RuntimeEnvironment.getApplication(), "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainExamActivity.class).putExtra("paperId", 5).putExtra("trainId", 1);
        TrainExamActivity a = Robolectric.buildActivity(TrainExamActivity.class, intent).setup().get();
        TestServer.waitFor(() -> text(a, R.id.activity_examination_choiceTitle).startsWith("1、"));
        assertEquals("1、发现有人触电，首先应该怎么做？", text(a, R.id.activity_examination_choiceTitle));
        answer(a, "单选选择题", R.id.radioB, null);
        // Answers each page with radioFalse until the button reads 交卷; pages that need text or
        // boxes stay empty, and the last page is left unanswered by the loop.
        while (!"交卷".equals(text(a, R.id.activity_examination_next))) {
            answer(a, text(a, R.id.activity_examination_type), R.id.radioFalse, null);
        }
        a.findViewById(R.id.activity_examination_next).performClick();
        // Only the ending is checked, because the number of the first unanswered page depends on
        // the paper's order.
        assertTrue(prompt().endsWith("题未答！"));
        closePrompt();
        ((RadioButton) a.findViewById(R.id.radioFalse)).setChecked(true);
        ((EditText) a.findViewById(R.id.activity_examination_completionEditText)).setText("x");
        ((CheckBox) a.findViewById(R.id.checkboxA)).setChecked(true);
        for (int n = 0; n < 4; n++) a.findViewById(R.id.activity_examination_previous).performClick();
        // Setting a radio, fill-in text and a box on each visited page makes it count as answered
        // whatever its type.
        for (int n = 0; n < 3; n++) {
            ((RadioButton) a.findViewById(R.id.radioFalse)).setChecked(true);
            ((EditText) a.findViewById(R.id.activity_examination_completionEditText)).setText("x");
            ((CheckBox) a.findViewById(R.id.checkboxA)).setChecked(true);
            a.findViewById(R.id.activity_examination_next).performClick();
        }
        a.findViewById(R.id.activity_examination_next).performClick();
        // With every page answered, the refusal now comes from the server, because training 1's
        // required lessons are not yet done.
        TestServer.waitFor(() -> "请先完成培训必学课时".equals(prompt()));
        // The exam screen stays open after the refusal instead of finishing.
        assertFalse(a.isFinishing());
    }
}

/*
 * Marks two lessons of course 102 as watched through the app's own ApiService, opens
 * CourseActivity and accepts the completion prompt. It then fills the three ratings and the
 * comment of the evaluation dialog and submits them. Finally it checks through getClassDetailInfo
 * that the server marks the course commented and that the screen stays open. The static helpers
 * block on their Rx calls, so they return only once the server has answered.
 */
package train.sr.android.mvvm.course.page;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.util.FastClickUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import train.sr.aliplayer.utils.PlayParameter;
import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.http.ApiService;
import train.sr.android.mvvm.main.model.CourseDetailModel;
import train.sr.android.mvvm.topic.page.SimulationActivityTest;
import train.sr.android.widget.SimpleRatingBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Evaluate a finished course: CourseActivity "课程已学完，请进行评价" → EvaluateDialog → comment saved. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateDialogTest {

    @Before
    public void setUp() {
        // Player flags and lists are static and survive between tests in the same JVM, so they are
        // reset here.
        PlayParameter.VIDEO_ALL_READY = false;
        PlayParameter.VIDEO_ALL_PLAY = false;
        PlayParameter.FIRST_IN_AND_EXAM = false;
        PlayParameter.IDEN_LIST.clear();
        PlayParameter.OLD_TIME_MAP.clear();
        // With notifications enabled, utilcode's ToastUtils avoids its overlay path, which needs
        // AndroidX appcompat.
        shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        // Zeroing FastClickUtil's last click time lets the first tap of this test through its
        // double-tap guard.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        SimulationActivityTest.logIn("13800000001");
    }

    /** Records on the server that the logged-in user watched the lesson to its end. */
    public static void watched(int projectId, int projectCourseId, int kpointId, int duration) {
        ApiService api = HttpHelper.getInstance().getApiSerivice();
        Map<String, Object> p = new HashMap<>();
        p.put("courseId", projectCourseId);
        p.put("kpointId", kpointId);
        p.put("projectId", projectId);
        p.put("kpointDuration", duration);
        // getStudyId returns the study id for this user, course and lesson. updateTime then sets
        // that study's saved time to the full duration given.
        int studyId = api.getStudyId(new RequestModel(p)).blockingFirst().getData().getStudyId();
        Map<String, Object> t = new HashMap<>();
        t.put("studyId", studyId);
        t.put("oldTime", duration);
        // blockingFirst waits for the answer, so the record exists before any screen is opened.
        api.updateTime(new RequestModel(t)).blockingFirst();
    }

    public static CourseActivity open(int projectId, int projectCourseId) {
        CourseDetailModel model = new CourseDetailModel();
        model.setProjectId(projectId);
        model.setProjectCourseId(projectCourseId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("type", 2).putExtra("model", model);
        return Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
    }

    /** Waits for the prompt, checks its text and taps its confirm (or cancel) button. */
    public static void answer(String message, boolean ok) {
        // This version takes the latest dialog and asserts on its text, so it fails if another
        // dialog with text_content is showing on top.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.text_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.text_content)).getText().toString());
        dialog.findViewById(ok ? R.id.button_ok : R.id.button_cancel).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads the course detail for this user and returns its comment state.
     */
    private static boolean commented(int projectId, int projectCourseId) {
        Map<String, Object> p = new HashMap<>();
        p.put("projectId", projectId);
        p.put("courseId", projectCourseId);
        ApiService api = HttpHelper.getInstance().getApiSerivice();
        return api.getClassDetailInfo(new RequestModel(p)).blockingFirst().getData().isCommentState();
    }

    @Test
    public void finishedCourseAsksForAnEvaluationAndSavesIt() {
        // Lessons 4 and 5 are recorded at 480 and 390 seconds.
        watched(1, 102, 4, 480);
        watched(1, 102, 5, 390);
        // The course starts uncommented, so the true value read at the end comes from this run.
        assertFalse(commented(1, 102));
        CourseActivity activity = open(1, 102);
        answer("课程已学完，请进行评价", true);
        // btn_confirm on the latest dialog shows the evaluation dialog has appeared after the
        // prompt.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((SimpleRatingBar) d.findViewById(R.id.sr_comment_score)).setRating(4);
        ((SimpleRatingBar) d.findViewById(R.id.sr_comment_company)).setRating(5);
        ((SimpleRatingBar) d.findViewById(R.id.sr_comment_teacher)).setRating(3);
        ((EditText) d.findViewById(R.id.et_comment_content)).setText("讲得清楚");
        d.findViewById(R.id.btn_confirm).performClick();
        // The dialog closes once the submission has gone through; only then is the server asked
        // again.
        TestServer.waitFor(() -> !d.isShowing());
        assertTrue(commented(1, 102));
        // Saving the evaluation must leave CourseActivity open.
        assertFalse(activity.isFinishing());
    }
}

/*
 * Drives the course-comment flow through the player's comment tab and CourseMyRemarkActivity, and
 * the edit flow through MyEvaluateActivity. Before each test, setUp starts the test server, clears
 * the static fast-click timestamp and stores a user with ID 1 together with both login flags, so
 * every screen built later reads that session. The public static helpers work on any activity or
 * screen class passed in: player builds a lesson screen from a KpointModel extra, submit fills in
 * and sends the remark form, and dialogText reads the newest prompt. Each flow waits on server
 * results with TestServer.waitFor before it asserts.
 */
package train.sr.android.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.lorvinix.util.FastClickUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import train.sr.android.Constant.Config;
import train.sr.android.Fragment.Main3FragmentTest;
import train.sr.android.Model.CommentModel;
import train.sr.android.Model.KpointModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course comments in the player's 评价 tab and writing one; my evaluations and editing one. */
@RunWith(RobolectricTestRunner.class)
public class CourseMyRemarkActivityTest {

    @Before
    public void setUp() {
        TestServer.get();
        // FastClickUtil keeps the last tap time in a static field that survives from one test to
        // the next; zeroing it lets the first tap in this test count.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        UserModel user = new UserModel();
        user.setUserId("1");
        CommonSharedPreferencesUtil.putObject(RuntimeEnvironment.getApplication(), "user", user);
        Config.isLogin = true;
        Config.isAuthent = true;
    }

    /**
     * Returns an empty string, not null, when no dialog was shown or the newest one is closed, so
     * callers can compare with equals inside waitFor without a null check.
     */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : ((TextView) d.findViewById(R.id.dialog_promptTextView)).getText().toString();
    }

    /** Rates every bar with four stars and submits the text. */
    public static void submit(Activity r, String text) {
        // getChildAt(3) picks the fourth child of each bar's layout, so each of the three ratings
        // is set to four stars.
        for (int bar : new int[]{R.id.course_ratingBar, R.id.company_ratingBar, R.id.teacher_ratingBar}) {
            ((ViewGroup) r.findViewById(bar)).getChildAt(3).performClick();
        }
        ((EditText) r.findViewById(R.id.activity_course_myRemark_EditText)).setText(text);
        // Reset right before the tap so the submit button is not dropped as a quick repeat of the
        // star taps above.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        r.findViewById(R.id.activity_course_myRemarkButton).performClick();
    }

    /** A player of the seed's lesson 1 (300 s, of course 1 in class 1) from its start. */
    public static <T extends AliyunPlayerTrainVideoActivity> ActivityController<T> player(Class<T> screen) {
        // Matches lesson 1 of the seed: kpoint 1, course 1, project 1, starting at 0 ms of a
        // 300000 ms (300 s) duration.
        KpointModel k = new KpointModel();
        k.setKpointId(1);
        k.setCourseId(1);
        k.setProjectId(1);
        k.setRelationType("1");
        k.setVideoId("vid-0001");
        k.setOldTime(0);
        k.setDuration(300000);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("kpointModel", k).putExtra("offline", false);
        // setup() runs create, start and resume; the controller rather than the activity is
        // returned so callers can pause and resume the screen later.
        return Robolectric.buildActivity(screen, i).setup();
    }

    @Test
    public void commentsTabListsCommentsAndTakesANewOne() {
        ActivityController<AliyunPlayerTrainVideoActivity> c = player(AliyunPlayerTrainVideoActivity.class);
        AliyunPlayerTrainVideoActivity a = c.get();
        RecyclerView comments = a.findViewById(R.id.fragment_evalueate_courseRecyclerView);
        // The comment list fills from the server, so the test waits for a known seeded comment
        // before tapping the write entry.
        TestServer.waitFor(() -> Main3FragmentTest.texts(comments).contains("视频清晰，希望多一些案例。"));
        a.findViewById(R.id.fragment_evalueate_LinearLayout).performClick();
        Intent write = shadowOf(a).getNextStartedActivity();
        // The write screen must target course 1, the lesson's own course, or the new comment would
        // not appear in this tab.
        assertEquals(1, write.getIntExtra("courseId", 0));
        CourseMyRemarkActivity r = Robolectric.buildActivity(CourseMyRemarkActivity.class, write).setup().get();
        submit(r, "讲得很清楚，案例也很实用");
        TestServer.waitFor(() -> "评价成功！".equals(dialogText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirmLinearLayout).performClick();
        assertTrue(r.isFinishing());
        // The test relies on pause and resume to reload the tab; the wait below then looks for the
        // new text.
        c.pause().resume();
        TestServer.waitFor(() -> Main3FragmentTest.texts(comments).contains("讲得很清楚，案例也很实用"));
    }

    @Test
    public void bannedWordsAndShortTextAreRefused() {
        Intent write = new Intent(RuntimeEnvironment.getApplication(), CourseMyRemarkActivity.class).putExtra("courseId", 1);
        CourseMyRemarkActivity r = Robolectric.buildActivity(CourseMyRemarkActivity.class, write).setup().get();
        // Both refusals are asserted right after the click without waiting, so the banned-word
        // check and the five-character minimum run on the device before any request is sent.
        submit(r, "这个课程里有冰毒的内容");
        assertEquals("存在敏感词汇，请重新输入", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        submit(r, "很好");
        assertEquals("评价内容不能少于5字", dialogText());
        TestServer.waitFor(() -> true);
        assertFalse(r.isFinishing());
    }

    @Test
    public void myEvaluationIsEditedAfterUnlocking() {
        ActivityController<MyEvaluateActivity> c = Robolectric.buildActivity(MyEvaluateActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.activity_my_evaluateRecyclerView);
        TestServer.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent edit = shadowOf(c.get()).getNextStartedActivity();
        // Opening an existing evaluation passes isUpdate as true, and the form then starts with
        // its text field disabled until the update button is tapped.
        assertTrue(edit.getBooleanExtra("isUpdate", false));
        CourseMyRemarkActivity r = Robolectric.buildActivity(CourseMyRemarkActivity.class, edit).setup().get();
        EditText text = r.findViewById(R.id.activity_course_myRemark_EditText);
        assertFalse(text.isEnabled());
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        r.findViewById(R.id.activity_course_myUpdateButton).performClick();
        assertTrue(text.isEnabled());
        submit(r, "修改后的评价内容");
        TestServer.waitFor(() -> "评价成功！".equals(dialogText()));
        c.pause().resume();
        // The reload after resume is asynchronous, so each poll resets the fast-click stamp, taps
        // the first row again and succeeds only once the intent it starts carries the edited text.
        TestServer.waitFor(() -> {
            ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
            list.getChildAt(0).performClick();
            Intent again = shadowOf(c.get()).getNextStartedActivity();
            return "修改后的评价内容".equals(((CommentModel) again.getSerializableExtra("commentModel")).getCommentContent());
        });
    }

    @Test
    public void myEvaluationsLoadTheirNextPage() {
        UserModel user = DoSurveyActivityTest.login(RuntimeEnvironment.getApplication(), "13800000077");
        // Adds nine comments on course 4, numbered 1 to 9, each with a score of 4 in all three
        // ratings.
        for (int n = 1; n <= 9; n++) {
            DoSurveyActivityTest.post("appCourse/addComment", "{\"userId\":" + user.getUserId() + ",\"courseId\":4,\"commentContent\":\"第" + n
                    + "条焊接课程评价\",\"commentScore\":4,\"commentCompany\":4,\"commentTeacher\":4}");
        }
        MyEvaluateActivity a = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.activity_my_evaluateRecyclerView);
        // Eight items before loading more and nine after means the first page holds eight and the
        // ninth arrives on page two.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 8);
        // a pull-up past the first eight asks for the ninth
        assertTrue(a.onBGARefreshLayoutBeginLoadingMore(a.findViewById(R.id.fragment_courseBGARefreshLayout)));
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 9);
    }
}

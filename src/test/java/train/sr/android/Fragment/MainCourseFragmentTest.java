/*
 * Tests the course tab of MainActivity and the lesson player it opens. courseTabController
 * optionally stores a user, resets Config.isLogin and builds MainActivity. It waits for the login
 * only when a user was given, taps the course tab and waits for the tab's fragment view. The
 * controller is returned so a test can pause and resume the screen. Player tests advance the main
 * looper clock past face-check points and count files under the server's files/FACE directory to
 * see that a picture was sent. pickFinishedClass picks the class whose lessons are all studied,
 * which makes the tab ask for an evaluation.
 */
package train.sr.android.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import java.io.File;
import java.time.Duration;

import train.sr.aliplayer.AliyunVodPlayerView;
import train.sr.aliplayer.utils.PlayParameter;
import train.sr.android.Activity.AliyunPlayerSkinActivity;
import train.sr.android.Activity.CourseMainFragmentToRemarkActivity;
import train.sr.android.Activity.CourseMyRemarkActivityTest;
import train.sr.android.Activity.Login2Activity;
import train.sr.android.Activity.MainActivity;
import train.sr.android.Constant.Config;
import train.sr.android.Model.KpointModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My courses, watch a class video from the list (resume point, progress, face checks), evaluate a finished class. */
@RunWith(RobolectricTestRunner.class)
public class MainCourseFragmentTest {

    @Before
    public void setUp() {
        TestServer.get();
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
    }

    /** The seed user, stored as the app does after login, then the old main screen on its course tab. */
    static MainActivity courseTab(String userId) {
        // Returns only the activity; use courseTabController when the test must drive the
        // lifecycle.
        return courseTabController(userId).get();
    }

    static ActivityController<MainActivity> courseTabController(String userId) {
        // With a null id nothing is stored, so the screen starts logged out.
        if (userId != null) {
            UserModel user = new UserModel();
            user.setUserId(userId);
            CommonSharedPreferencesUtil.putObject(RuntimeEnvironment.getApplication(), "user", user);
            CommonSharedPreferencesUtil.putLong(RuntimeEnvironment.getApplication(), "loginTime", System.currentTimeMillis());
        }
        // Cleared so the login wait below cannot pass on a value left by an earlier test.
        Config.isLogin = false;
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // Only a stored user can log in, so a logged-out start must not wait here.
        if (userId != null) TestServer.waitFor(() -> Config.isLogin);
        a.findViewById(R.id.activity_main_courseRelativeLayout).performClick();
        // The fragment's view exists only after the tab switch has attached it.
        TestServer.waitFor(() -> a.mCourseFragment.getView() != null);
        return c;
    }

    static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myClassLessonsOpenThePlayerAtTheSavedPoint() {
        MainActivity a = courseTab("1");
        RecyclerView list = a.findViewById(R.id.fragment_courseRecyclerView);
        // Waits for all five items, more than one laid-out row because row 1 is read next, and a
        // filled lesson count.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 1 && !text(a, R.id.fragment_course_lessonNum).isEmpty());
        assertEquals("安全生产", text(a, R.id.fragment_course_typeSpinner));
        assertTrue(Main3FragmentTest.texts(list).contains("生产经营单位的安全生产保障"));
        // Lesson lengths: this one is 420 s, watched to 200 s.
        assertTrue(Main3FragmentTest.texts(list.getChildAt(1)).contains("03:20 / |"));
        assertTrue(Main3FragmentTest.texts(list.getChildAt(1)).contains("|07:00|"));
        list.getChildAt(1).performClick();
        // A notice dialog appears before playback, and the player is started only after its
        // confirm button is tapped.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) notice.findViewById(R.id.dialog_updata_promptTextView)).getText().toString().startsWith("观看过程中"));
        notice.findViewById(R.id.dialog_updata_prompt_confirmTextView).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(AliyunPlayerSkinActivity.class.getName(), play.getComponent().getClassName());
        // The second row carries kpoint 2, passed as the serializable kpointModel extra.
        assertEquals(2, ((KpointModel) play.getSerializableExtra("kpointModel")).getKpointId().intValue());

        ActivityController<AliyunPlayerSkinActivity> c = Robolectric.buildActivity(AliyunPlayerSkinActivity.class, play).setup();
        AliyunVodPlayerView player = c.get().findViewById(R.id.alivc_player_layout_skin_video_view);
        // mStudyId is a private field read by reflection. Playback and a study id must both exist
        // before time is advanced.
        TestServer.waitFor(() -> player.isPlaying() && ReflectionHelpers.getField(c.get(), "mStudyId") != null);
        assertTrue(Main3FragmentTest.texts(player).contains("03:20/07:00"));
        // The class checks the face at 280 s: the front camera's picture is sent and, this user
        // having a face on record, passes, so the lesson plays on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Counted before the clock moves, so the check below needs exactly one new picture.
        int faces = faces();
        // Advances the main looper 90 s: starting from the resume point of 200 s, this passes the
        // 280 s check and ends at 290 s.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        // Also waits until PlayParameter.IDENING is false again before checking that playback goes
        // on.
        TestServer.waitFor(() -> faces() == faces + 1 && !PlayParameter.IDENING);
        assertTrue(player.isPlaying());
        c.pause();
        // Pausing records the position, which is 200 + 90 = 290 s.
        assertEquals(290, Config.oldTime);
    }

    /** Pictures the server has had for face checks. */
    private static int faces() {
        // Counts entries in the server's files/FACE directory. A missing directory lists as null
        // and counts as zero.
        String[] sent = new File(TestServer.get().workDir(), "files/FACE").list();
        return sent == null ? 0 : sent.length;
    }

    @Test
    public void aFailedFaceCheckPausesTheLesson() {
        // User 2 is stored without a loginTime, and the player is built directly through
        // CourseMyRemarkActivityTest.player rather than from the course list.
        UserModel user = new UserModel();
        user.setUserId("2");
        CommonSharedPreferencesUtil.putObject(RuntimeEnvironment.getApplication(), "user", user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ActivityController<AliyunPlayerSkinActivity> c = CourseMyRemarkActivityTest.player(AliyunPlayerSkinActivity.class);
        AliyunVodPlayerView player = c.get().findViewById(R.id.alivc_player_layout_skin_video_view);
        TestServer.waitFor(() -> player.isPlaying() && ReflectionHelpers.getField(c.get(), "mStudyId") != null);
        // This user has no face on record; the class checks at 100 s and 200 s of the lesson.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(101));
        // The failure text arrives only after the face picture is judged, so it is polled.
        TestServer.waitFor(() -> !CourseMyRemarkActivityTest.dialogText().isEmpty());
        assertEquals("人脸认证失败：未采集本人人脸照片", CourseMyRemarkActivityTest.dialogText());
        assertFalse(player.isPlaying());
    }

    /** Picks 2023年职业健康培训班 in the class list; its lessons are all studied, so it asks for an evaluation. */
    static void pickFinishedClass(MainActivity a) {
        RecyclerView list = a.findViewById(R.id.fragment_courseRecyclerView);
        // Same readiness wait as the lesson test, so the class spinner is tapped only after the
        // list has loaded.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 5 && !text(a, R.id.fragment_course_lessonNum).isEmpty());
        a.findViewById(R.id.fragment_course_trainSpinner).performClick();
        RecyclerView classes = a.mCourseFragment.mTypeRecyclerView;
        // The spinner's list must show three classes. Every row whose text contains the name is
        // tapped, without stopping at the first match.
        TestServer.waitFor(() -> classes.getChildCount() == 3);
        for (int n = 0; n < classes.getChildCount(); n++) {
            if (Main3FragmentTest.texts(classes.getChildAt(n)).contains("2023年职业健康培训班")) classes.getChildAt(n).performClick();
        }
        // Choosing that class loads its lessons, and its finished state raises the evaluation
        // prompt.
        TestServer.waitFor(() -> "课程已学完，请进行评价！".equals(Main3FragmentTest.dialogText()));
    }

    @Test
    public void aFinishedClassAsksForItsEvaluation() {
        MainActivity a = courseTab("1");
        pickFinishedClass(a);
        // Confirm starts CourseMainFragmentToRemarkActivity, which is built from that same intent
        // with its extras.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_updata_prompt_confirmTextView).performClick();
        Intent remark = shadowOf(a).getNextStartedActivity();
        CourseMainFragmentToRemarkActivity r = Robolectric.buildActivity(CourseMainFragmentToRemarkActivity.class, remark).setup().get();
        CourseMyRemarkActivityTest.submit(r, "培训班组织有序，收获很大");
        TestServer.waitFor(() -> "评价成功！".equals(CourseMyRemarkActivityTest.dialogText()));
    }

    /** The class picked in the list is still the one shown when the screen comes back (after a video, say). */
    @Test
    public void thePickedClassStaysWhenTheScreenComesBack() {
        ActivityController<MainActivity> c = courseTabController("1");
        MainActivity a = c.get();
        pickFinishedClass(a);
        Dialog asked = ShadowDialog.getLatestDialog();
        // Cancel closes the prompt and stays on the tab, so the picked class is still the current
        // one when the screen pauses.
        asked.findViewById(R.id.dialog_updata_prompt_cancleTextView).performClick();
        // The screen is paused and resumed. asked is kept so the wait can tell a new dialog from
        // the cancelled one.
        c.pause().resume();
        // The finished class is loaded again, so its evaluation is asked for again.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != asked && "课程已学完，请进行评价！".equals(Main3FragmentTest.dialogText()));
    }

    @Test
    public void coursesNeedLoginAndVerification() {
        // With no user, the hint reads not logged in and the sign button leads to Login2Activity.
        MainActivity a = courseTab(null);
        assertEquals("尚未登录，无法查看", text(a, R.id.fragment_course_noDatehint));
        a.findViewById(R.id.fragment_course_dosignTextView).performClick();
        assertEquals(Login2Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // User 2 logs in but is not verified, so the empty view stays visible with a verify button
        // and Config.isAuthent ends false.
        MainActivity b = courseTab("2");
        assertEquals("尚未实名认证，无法查看", text(b, R.id.fragment_course_noDatehint));
        assertEquals("立即认证", text(b, R.id.fragment_course_dosignTextView));
        assertEquals(View.VISIBLE, b.findViewById(R.id.null_viewRelativeLayout).getVisibility());
        assertFalse(Config.isAuthent);
    }
}

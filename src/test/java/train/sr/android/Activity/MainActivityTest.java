/*
 * Covers app start and session handling. The splash screen moves on to MainActivity even when
 * every permission is denied. A stored session up to thirty days old is refreshed from the server,
 * while an older one is left as stored. Logging out from the Mine tab clears the session, and two
 * back presses close the app. session() seeds shared preferences and clears Config's static flags,
 * and setUp zeroes FastClickUtil's static click time, so each test starts from the state it sets
 * up itself.
 */
package train.sr.android.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.lorvinix.util.FastClickUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import train.sr.android.Constant.Config;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash, resume the previous session (30 days), log out, exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Milliseconds in a day, 86,400,000; the 24L keeps the product in long arithmetic. As an int,
     * 25 days would already overflow, and 31 days is 2,678,400,000 ms.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void setUp() {
        TestServer.get();
        // lastClickTime is static and outlives a single test, so it is zeroed to keep the first
        // tap from being dropped as a repeat.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
    }

    /** A stored session of seed user 1 that logged in daysAgo days ago, with an outdated copy of the user. */
    static void session(long daysAgo) {
        UserModel user = new UserModel();
        user.setUserId("1");
        user.setUserName("旧名字");
        user.setAuthentication("10");
        CommonSharedPreferencesUtil.putObject(RuntimeEnvironment.getApplication(), "user", user);
        // loginTime is set daysAgo days before now: session(29) puts it 2,505,600,000 ms back, and
        // session(31) puts it 2,678,400,000 ms back.
        CommonSharedPreferencesUtil.putLong(RuntimeEnvironment.getApplication(), "loginTime", System.currentTimeMillis() - daysAgo * DAY);
        // Both flags are static and are cleared, so only the resume path can set them again.
        Config.isLogin = false;
        Config.isAuthent = false;
    }

    static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void splashContinuesToTheMainScreenEvenWhenPermissionsAreRefused() {
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Advances the main looper's clock three seconds, so the delayed splash work runs and the
        // permission request exists before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String[] asked = shadowOf(w).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        // Answers with three denials; the activity must still start MainActivity and finish
        // itself.
        w.onRequestPermissionsResult(10002, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(MainActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        assertTrue(w.isFinishing());
    }

    @Test
    public void sessionWithinThirtyDaysIsResumedFromTheServer() {
        session(29);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At 29 days the resume replaces the outdated name 旧名字 with the server's 张建国 and sets both
        // flags.
        TestServer.waitFor(() -> Config.isLogin);
        assertTrue(Config.isAuthent);
        assertEquals("张建国", ((UserModel) CommonSharedPreferencesUtil.getObject(a, "user")).getUserName());
        a.findViewById(R.id.activity_main_myRelativeLayout).performClick();
        // The Mine tab fills in later, so the name is awaited before the state and mobile are
        // checked.
        TestServer.waitFor(() -> "张建国".equals(text(a, R.id.fragment_my_set_loginUnameTextView)));
        assertEquals("已实名认证", text(a, R.id.fragment_my_info_StateTextView));
        assertEquals("13800000001", text(a, R.id.fragment_my_set_login_User_mobileTextView));
    }

    @Test
    public void sessionOlderThanThirtyDaysIsNotResumed() {
        session(31);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The always-true condition only gives pending work a chance to run; the old name must
        // remain and isLogin must stay false.
        TestServer.waitFor(() -> true);
        assertFalse(Config.isLogin);
        assertEquals("旧名字", ((UserModel) CommonSharedPreferencesUtil.getObject(a, "user")).getUserName());
    }

    @Test
    public void logOutClearsTheSessionAndTheMineTab() {
        session(0);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> Config.isLogin);
        a.findViewById(R.id.activity_main_myRelativeLayout).performClick();
        TestServer.waitFor(() -> "张建国".equals(text(a, R.id.fragment_my_set_loginUnameTextView)));
        a.findViewById(R.id.fragment_my_set_exitAppTextView).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确定退出APP吗？", ((TextView) d.findViewById(R.id.dialog_updata_promptTextView)).getText().toString());
        d.findViewById(R.id.dialog_updata_prompt_confirmTextView).performClick();
        TestServer.waitFor(() -> "未登录".equals(text(a, R.id.fragment_my_set_loginUnameTextView)));
        assertFalse(Config.isLogin);
        // After logout loginTime holds -1; the default 0L passed here makes sure the -1 was
        // written and the key is not just missing.
        assertEquals(-1L, CommonSharedPreferencesUtil.getLong(a, "loginTime", 0L));
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only shows the toast; the second, right after it, finishes the activity.
        a.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}

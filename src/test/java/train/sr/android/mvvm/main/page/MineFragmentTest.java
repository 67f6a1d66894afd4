/*
 * Tests the 我的 tab of MainActivity for a user whose login is stored before the screen starts:
 * logging out, a row that is not open yet, the route to verification, and replacing the avatar.
 * openMine stores the model from LoginActivityTest.logIn, builds the activity and clicks the
 * fourth tab. It then waits until the page shows the logout label. Set-up resets utilcode's
 * application, the click throttle and the granted permissions before each test.
 */
package train.sr.android.mvvm.main.page;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.util.FastClickUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.launcher.Phone;
import train.sr.android.Fragment.Main3FragmentTest;
import train.sr.android.http.ApiService;
import train.sr.android.mvvm.login.page.IdCardBindActivity;
import train.sr.android.mvvm.login.page.LoginActivityTest;
import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private MainActivity activity;
    private View mine;

    @Before
    public void freshApp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Clicks less than a second apart are dropped; tests follow each other faster.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        // Camera and storage are granted in advance, so no test stops at a permission request for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Starts the main screen logged in as the phone and opens the 我的 tab. */
    private void openMine(String phone) {
        SpUtil.setObj("login", LoginActivityTest.logIn(phone));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((SmartTabLayout) activity.findViewById(R.id.viewpager_tab)).getTabAt(3).performClick();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }
        // The logout label shows that the page has read the stored login.
        TestServer.waitFor(() -> text(R.id.btn_login_or_logout).equals("退出登录"));
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    @Test
    public void logOutRevertsThePage() {
        openMine("13800000001");
        assertEquals("张建国", text(R.id.tv_user_name));
        assertEquals("已实名认证", text(R.id.tv_authentication));
        TestServer.waitFor(() -> text(R.id.tv_no_read).endsWith("未读"));
        // the page asks for the counts more than once: let every answer land before logging out
        long settled = System.currentTimeMillis() + 2000;
        // A two-second deadline polled through waitFor; settled is fixed before the lambda, so the
        // deadline does not move.
        TestServer.waitFor(() -> System.currentTimeMillis() > settled);
        mine.findViewById(R.id.btn_login_or_logout).performClick();
        TestServer.waitFor(() -> text(R.id.btn_login_or_logout).equals("点击登录"));
        // Logging out removes the stored login and resets each count label to 0条.
        assertNull(SpUtil.getObj("login"));
        assertEquals("未实名认证", text(R.id.tv_authentication));
        assertEquals("0条", text(R.id.tv_no_read));
        assertEquals("0条", text(R.id.tv_comment_count));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ln_un_login).getVisibility());
    }

    @Test
    public void questionnaireRowSaysItIsNotOpenYet() {
        // utilcode's ToastUtils shows a system toast (of its own view) while notifications are on
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(true);
        openMine("13800000001");
        mine.findViewById(R.id.rl_my_question).performClick();
        // Matches the texts inside the toast's own view rather than the toast's plain text.
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null
                && Main3FragmentTest.texts(ShadowToast.getLatestToast().getView()).equals("该功能暂未开放|"));
    }

    @Test
    public void unverifiedUserIsSentToVerificationFromPersonalInfo() {
        openMine("13800000002");
        // For an unverified user, the name field shows the verification status instead of a name.
        assertEquals("未实名认证", text(R.id.tv_user_name));
        mine.findViewById(R.id.rl_person).performClick();
        assertEquals(IdCardBindActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newAvatarIsUploadedAndSaved() throws Exception {
        openMine("13800000001");
        mine.findViewById(R.id.iv_user_head).performClick();
        // The avatar tap leads to an activity started for a result; once that is pending,
        // Phone.answer is given the activity and must return true.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertTrue(Phone.answer(activity));
        // The stored model's picture path fills in once the upload returns.
        TestServer.waitFor(() -> !((LoginModel) SpUtil.getObj("login")).getPicPath().isEmpty());
        String saved = ((LoginModel) SpUtil.getObj("login")).getPicPath();
        ApiService api = HttpHelper.getInstance().getApiSerivice();
        // The server's user info must carry the same path, which shows it was saved there and not
        // only on the device.
        TestServer.waitFor(() -> saved.equals(api.getUserInfo().blockingFirst().getData().getPicPath()));
        assertTrue(saved.startsWith("http"));
    }
}

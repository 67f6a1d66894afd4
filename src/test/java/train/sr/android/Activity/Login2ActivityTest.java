/*
 * Exercises Login2Activity against the test server. A captcha sent by SMS logs the user in and
 * stores it. Bad input either shows no prompt or leaves the screen open with no stored user. A
 * cancelled face scan keeps the user logged out, and the agreement link shows the terms in a
 * dialog. Outcomes are read from the latest dialog through promptText, from whether the activity
 * is finishing, from shared preferences and from Config's static login flags.
 */
package train.sr.android.Activity;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.megvii.livenesslib.LivenessActivity;

import train.sr.android.Constant.Config;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone + SMS captcha; face login with a refused licence; the agreement. */
@RunWith(RobolectricTestRunner.class)
public class Login2ActivityTest {

    /**
     * Returns the prompt text of the dialog on screen, or null when no dialog was shown or the
     * latest one is closed. Two dialog layouts are in use, so the plain prompt id is tried first
     * and the update-style prompt id second; if neither view exists the result is also null.
     */
    static String promptText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        TextView t = d.findViewById(R.id.dialog_promptTextView);
        if (t == null) t = d.findViewById(R.id.dialog_updata_promptTextView);
        return t == null ? null : t.getText().toString();
    }

    @Test
    public void smsCaptchaLogsInAndStoresTheUser() {
        TestServer.get();
        Login2Activity a = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ((EditText) a.findViewById(R.id.activity_login_mobile)).setText("13800000002");
        a.findViewById(R.id.activity_login_codeButton).performClick();
        TestServer.waitFor(() -> "短信发送成功，请注意查看！".equals(promptText()));
        // The success prompt is dismissed here, or promptText would keep returning its text and
        // hide later prompts.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) a.findViewById(R.id.activity_login_code)).setText(TestServer.get().lastCode("13800000002"));
        a.findViewById(R.id.activity_login_loginButton).performClick();
        // The activity finishing marks a completed login; only then are the stored user,
        // LastMobile and the flags checked.
        TestServer.waitFor(a::isFinishing);
        UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(a, "user");
        assertEquals("13800000002", user.getMobile());
        assertEquals("13800000002", CommonSharedPreferencesUtil.getString(a, "LastMobile"));
        assertTrue(Config.isLogin);
        assertFalse(Config.isAuthent);
    }

    @Test
    public void wrongCaptchaShowsTheServerMessageAndBadInputSendsNothing() {
        TestServer.get();
        Login2Activity a = Robolectric.buildActivity(Login2Activity.class).setup().get();
        EditText mobile = a.findViewById(R.id.activity_login_mobile);
        // Seven digits is too short for a mobile number, and the check below expects no prompt at
        // all after the tap.
        mobile.setText("1380000");
        a.findViewById(R.id.activity_login_codeButton).performClick();
        TestServer.waitFor(() -> true);
        assertNull(promptText());
        // With the code field empty the refusal is shown at once, without any wait on the server.
        a.findViewById(R.id.activity_login_loginButton).performClick();
        assertEquals("验证码不能为空", promptText());
        ShadowDialog.getLatestDialog().dismiss();
        mobile.setText("13800000001");
        ((EditText) a.findViewById(R.id.activity_login_code)).setText("000000");
        a.findViewById(R.id.activity_login_loginButton).performClick();
        // Any prompt counts here: the answer to the wrong code 000000 is awaited, then the screen
        // must still be open and no user saved.
        TestServer.waitFor(() -> promptText() != null);
        assertFalse(a.isFinishing());
        assertNull(CommonSharedPreferencesUtil.getObject(a, "user"));
    }

    @Test
    public void refusedFaceLicenceLeavesTheUserLoggedOut() {
        TestServer.get();
        // Camera and storage are granted before the activity is built; the face button's click is
        // then expected to start LivenessActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Login2Activity a = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ((EditText) a.findViewById(R.id.activity_login_mobile)).setText("13800000001");
        a.findViewById(R.id.toolbar_common_editTextView).performClick();
        Intent liveness = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(LivenessActivity.class.getName(), liveness.getComponent().getClassName());
        // The scanner finishes at once with RESULT_CANCELED in the refused licence case, and that
        // result is fed back to the login screen by hand.
        LivenessActivity scan = Robolectric.buildActivity(LivenessActivity.class, liveness).setup().get();
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
        shadowOf(a).receiveResult(liveness, Activity.RESULT_CANCELED, null);
        TestServer.waitFor(() -> true);
        assertFalse(a.isFinishing());
        assertNull(CommonSharedPreferencesUtil.getObject(a, "user"));
    }

    @Test
    public void agreementOpensInADialog() {
        TestServer.get();
        Login2Activity a = Robolectric.buildActivity(Login2Activity.class).setup().get();
        a.findViewById(R.id.activity_login_treatyTextView).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("用户服务协议", ((TextView) d.findViewById(R.id.dialog_updata_prompt_titleTextView)).getText().toString());
        // The body must equal the conceal string resource, read through the same promptText
        // helper.
        assertEquals(a.getString(R.string.conceal), promptText());
        // 确定 closes it, as the screen asks.
        d.findViewById(R.id.dialog_updata_prompt_confirmTextView).performClick();
        assertFalse(d.isShowing());
    }
}

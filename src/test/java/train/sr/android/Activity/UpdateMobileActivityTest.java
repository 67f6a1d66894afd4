/*
 * Tests UpdateMobileActivity, which takes a new mobile number and an SMS code. The first test
 * sends a short number to both buttons, then a valid number. It fetches the code, checks the
 * empty-code prompt, and confirms with the code the server issued, expecting the stored user's
 * mobile to change and the screen to finish. The second test submits a number already held by
 * another account and expects the code field emptied and the stored mobile untouched. dismissAll,
 * which the password test also uses, clears prompts between steps.
 */
package train.sr.android.Activity;

import android.app.Dialog;
import android.widget.EditText;

import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static train.sr.android.Activity.DoSurveyActivityTest.closePrompt;
import static train.sr.android.Activity.DoSurveyActivityTest.prompt;

/** Change mobile number (UpdateMobileActivity, from PersonInfoActivity's mobile row). */
@RunWith(RobolectricTestRunner.class)
public class UpdateMobileActivityTest {

    /**
     * closePrompt runs first. Then every dialog Robolectric recorded as shown is dismissed,
     * including ones already closed, so no earlier dialog is left for prompt() to read.
     */
    static void dismissAll() {
        closePrompt();
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
    }

    @Test
    public void changesTheMobileWithAnSmsCode() {
        UpdateMobileActivity a = Robolectric.buildActivity(UpdateMobileActivity.class).setup().get();
        UserModel user = DoSurveyActivityTest.newUser(a);
        EditText mobile = a.findViewById(R.id.activity_update_mobile);
        EditText code = a.findViewById(R.id.activity_update_mobileCode);
        // Seven digits is too short, so the code button and the confirm button both refuse it,
        // each with its own message.
        mobile.setText("1380000");
        a.findViewById(R.id.activity_update_getCode).performClick();
        assertEquals("手机号码不正确", prompt());
        a.findViewById(R.id.activity_update_mobileSure).performClick();
        assertEquals("请填写正确的手机号", prompt());
        dismissAll();

        // Replaces the user's first three digits with 137 and keeps the remaining digits. This
        // gives a number of the same length that differs from the current one, unless it already
        // began with 137.
        String fresh = "137" + user.getMobile().substring(3);
        mobile.setText(fresh);
        a.findViewById(R.id.activity_update_getCode).performClick();
        TestServer.waitFor(() -> "短信发送成功，请注意查看！".equals(prompt()));
        dismissAll();
        a.findViewById(R.id.activity_update_mobileSure).performClick();
        assertEquals("验证码不能为空", prompt());
        dismissAll();
        // Reads back the code the server issued for exactly this number, so a code sent to any
        // other number would not be used.
        code.setText(TestServer.get().lastCode(fresh));
        a.findViewById(R.id.activity_update_mobileSure).performClick();
        TestServer.waitFor(() -> "修改成功！".equals(prompt()));
        assertEquals(fresh, ((UserModel) CommonSharedPreferencesUtil.getObject(a, "user")).getMobile());
        closePrompt();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aNumberOfAnotherAccountIsRefusedAndTheCodeCleared() {
        UpdateMobileActivity a = Robolectric.buildActivity(UpdateMobileActivity.class).setup().get();
        UserModel user = DoSurveyActivityTest.newUser(a);
        EditText code = a.findViewById(R.id.activity_update_mobileCode);
        ((EditText) a.findViewById(R.id.activity_update_mobile)).setText("13800000001");
        code.setText("123456");
        a.findViewById(R.id.activity_update_mobileSure).performClick();
        TestServer.waitFor(() -> "该手机号已绑定其他账号".equals(prompt()));
        // After the refusal the code field is emptied, so a new code has to be requested.
        assertEquals("", code.getText().toString());
        assertEquals(user.getMobile(), ((UserModel) CommonSharedPreferencesUtil.getObject(a, "user")).getMobile());
    }
}

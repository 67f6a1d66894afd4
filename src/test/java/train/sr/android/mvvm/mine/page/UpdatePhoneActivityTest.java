/*
 * Checks the change-phone screen against the TestServer. A logged-in user types a new number, asks
 * for an SMS code, types the code the server recorded for that number and taps next. On success
 * the screen finishes, and both the stored login in SpUtil and the server's user info carry the
 * new number. Failed input checks and a number already bound to another account leave the stored
 * login and the screen as they were.
 */
package train.sr.android.mvvm.mine.page;

import android.widget.EditText;

import com.blankj.utilcode.util.Utils;
import com.lorvinix.http.HttpHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.http.ApiService;
import train.sr.android.mvvm.login.page.LoginActivityTest;
import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class UpdatePhoneActivityTest {
    @Before
    public void freshApp() {
        // Robolectric gives each test a new Application, so utilcode's Utils is re-pointed at it
        // before SpUtil is used.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Types the phone, asks for a code and types the one the server sent. */
    private static void enterPhoneAndCode(UpdatePhoneActivity a, String phone) {
        ((EditText) a.findViewById(R.id.et_phone_num)).setText(phone);
        // The get-code tap validates the typed number before any request is sent.
        a.findViewById(R.id.tv_get_code).performClick();
        // Waiting for the send toast ensures the server has issued a code before lastCode reads it
        // for that phone.
        TestServer.waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) a.findViewById(R.id.et_code_num)).setText(TestServer.get().lastCode(phone));
    }

    @Test
    public void changesTheBoundPhone() {
        // Each test logs in with its own number, so the change made by one test cannot collide
        // with the other's account.
        SpUtil.setObj("login", LoginActivityTest.logIn("13900000027"));
        UpdatePhoneActivity a = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        enterPhoneAndCode(a, "13900000127");
        a.findViewById(R.id.tv_next).performClick();
        // The screen finishes only after the server accepts the change, so isFinishing marks
        // completion.
        TestServer.waitFor(a::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000127", ((LoginModel) SpUtil.getObj("login")).getMobile());
        // Reads the user back from the server with the stored token, which shows the new number
        // reached the server and not only local storage.
        assertEquals("13900000127", ((ApiService) HttpHelper.getInstance().getApiSerivice()).getUserInfo().blockingFirst().getData().getMobile());
    }

    @Test
    public void inputChecksAndARefusedNumber() {
        SpUtil.setObj("login", LoginActivityTest.logIn("13900000028"));
        UpdatePhoneActivity a = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        // With nothing typed, next is refused for the missing phone before the code is even looked
        // at.
        a.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_phone_num)).setText("1390000");
        // A seven-digit number fails the format check on get-code, so no SMS is requested.
        a.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // After a phone is typed but no code, next complains about the code instead.
        a.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A number of another account: the server's refusal, nothing stored, the screen stays.
        enterPhoneAndCode(a, "13800000002");
        a.findViewById(R.id.tv_next).performClick();
        TestServer.waitFor(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000028", ((LoginModel) SpUtil.getObj("login")).getMobile());
        // The screen is still open after the refusal, so the user can try another number.
        assertFalse(a.isFinishing());
    }
}

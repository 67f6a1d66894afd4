/*
 * Drives the login screen under Robolectric against the test server. One test enters a phone
 * number, asks for a code, reads that code back from the server and logs in, then checks what was
 * stored. The other test walks the screen's input checks, a rejected code and the resend
 * countdown. The static logIn helper makes the same two API calls directly, so other tests can get
 * a login model without the screen. Before each test, utilcode is re-pointed at the current
 * application, because SpUtil reads and writes through it.
 */
package train.sr.android.mvvm.login.page;

import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.http.ApiService;
import util.fastSP.LoginModel;
import util.fastSP.OuterLoginModel;
import util.fastSP.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Eleven digits; the input test types the same number cut to ten digits to trigger the format
     * check.
     */
    private static final String PHONE = "13800000001";

    /** SpUtil stores through utilcode's Utils.getApp(), which keeps the first test's application. */
    @Before
    public void freshApp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Logs the phone in with a code from the server, as the screen does, and returns what the screen would store. */
    public static LoginModel logIn(String phone) {
        // Obtains the test server before any request is sent.
        TestServer.get();
        ApiService api = HttpHelper.getInstance().getApiSerivice();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        api.sendCaptcha(new RequestModel(params)).blockingFirst();
        // The same map is reused, so the login request carries the mobile plus the code the server
        // recorded for this phone; blockingFirst on the send ensures the code exists before
        // lastCode reads it.
        params.put("captcha", TestServer.get().lastCode(phone));
        params.put("force", true);
        OuterLoginModel outer = api.login(new RequestModel(params)).blockingFirst().getData();
        // The token comes on the outer model beside the principal, so it is copied onto the
        // principal before that is returned.
        outer.getPrincipal().setToken(outer.getToken());
        return outer.getPrincipal();
    }

    @Test
    public void logsInWithTheCodeTheServerSent() {
        TestServer.get();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone_num)).setText(PHONE);
        activity.findViewById(R.id.tv_get_code).performClick();
        // The code can only be read once the send has finished, so the test waits for the success
        // toast before typing it.
        TestServer.waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.et_code_num)).setText(TestServer.get().lastCode(PHONE));
        activity.findViewById(R.id.tv_login).performClick();
        // The screen finishing is the sign that login succeeded and the results were written.
        TestServer.waitFor(activity::isFinishing);
        LoginModel login = (LoginModel) SpUtil.getObj("login");
        assertEquals(PHONE, login.getMobile());
        // The token's value comes from the server, so only its length of 32 characters is checked.
        assertEquals(32, login.getToken().length());
        assertEquals(PHONE, SpUtil.getString("last_phone"));
    }

    @Test
    public void inputChecksStopTheRequests() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.et_phone_num);
        TextView getCode = activity.findViewById(R.id.tv_get_code);
        getCode.performClick();
        // Each check is hit in turn: empty phone, then a ten-digit number, then an empty code;
        // each toast is read right after the click with no wait.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("1380000000");
        getCode.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The button still shows its idle label, so the rejected number started no countdown.
        assertEquals("获取验证码", getCode.getText().toString());
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A code the server did not send: the server's message, no login stored, screen stays.
        TestServer.get();
        phone.setText(PHONE);
        ((EditText) activity.findViewById(R.id.et_code_num)).setText("000000");
        activity.findViewById(R.id.tv_login).performClick();
        // Only the start of the server's message is matched.
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("验证码"));
        assertNull(SpUtil.getObj("login"));
        assertFalse(activity.isFinishing());
        // A running countdown blocks another request.
        getCode.performClick();
        TestServer.waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap during the countdown is answered at once with a toast of the seconds left;
        // the pattern accepts any number of seconds.
        getCode.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().matches("请\\d+秒后再试"));
    }
}

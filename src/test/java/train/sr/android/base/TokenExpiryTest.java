/*
 * Checks the two ways a stale stored login shows up on a screen that loads with it: the same phone
 * logged in again, and a token replaced by a fixed value. Each case opens
 * PersonInformationActivity and waits for the shared dialog with text_content and button_ok, then
 * compares its message. In the first case it also taps the button and expects LoginActivity to be
 * started.
 */
package train.sr.android.base;

import android.app.Dialog;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.mvvm.login.page.LoginActivity;
import train.sr.android.mvvm.login.page.LoginActivityTest;
import train.sr.android.mvvm.mine.page.PersonInformationActivity;
import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest {
    @Before
    public void freshApp() {
        // utilcode keeps the first application it is given, and Robolectric builds a new one for
        // each test, so it is re-initialised here.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Opens a screen that loads with the stored login and waits for the 重新登录 dialog. */
    private static Dialog openAndWaitForDialog(PersonInformationActivity[] screen) {
        // The activity is handed back through the array so the caller can ask it which activity it
        // starts after the dialog's button is tapped.
        screen[0] = Robolectric.buildActivity(PersonInformationActivity.class).setup().get();
        // The wait ends only once the latest dialog is showing and has button_ok, so a dialog
        // without that button does not end it.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.button_ok) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void loggedInElsewhereOrExpiredAsksToLogInAgain() {
        // Logged in elsewhere ("98"): a later log-in of the same phone replaces this token.
        SpUtil.setObj("login", LoginActivityTest.logIn("13800000001"));
        LoginActivityTest.logIn("13800000001");
        PersonInformationActivity[] screen = new PersonInformationActivity[1];
        Dialog dialog = openAndWaitForDialog(screen);
        assertEquals("您的账号已在其他设备登录", ((TextView) dialog.findViewById(R.id.text_content)).getText().toString());
        TextView button = dialog.findViewById(R.id.button_ok);
        assertEquals("重新登录", button.getText().toString());
        button.performClick();
        // getNextStartedActivity returns the intent the click started, which must name
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen[0]).getNextStartedActivity().getComponent().getClassName());

        // Expired ("99"): a token the server no longer knows.
        LoginModel stale = LoginActivityTest.logIn("13800000001");
        // Overwrites the fresh token with a fixed 32-character value before storing, so the next
        // screen loads with that value.
        stale.setToken("0123456789abcdef0123456789abcdef");
        SpUtil.setObj("login", stale);
        dialog = openAndWaitForDialog(screen);
        assertEquals("登录已过期，请重新登录", ((TextView) dialog.findViewById(R.id.text_content)).getText().toString());
    }
}

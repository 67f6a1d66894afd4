/*
 * Exercises PersonInfoChgPwdActivity directly: fill enters the old, new and repeat passwords and
 * taps submit. One test changes the password and expects the screen to finish and start
 * Login2Activity once the success prompt is closed. The other walks the four local checks in
 * order, then a wrong old password that the server refuses.
 */
package train.sr.android.Activity;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static train.sr.android.Activity.DoSurveyActivityTest.closePrompt;
import static train.sr.android.Activity.DoSurveyActivityTest.prompt;
import static train.sr.android.Activity.UpdateMobileActivityTest.dismissAll;

/** Change password (PersonInfoChgPwdActivity; nothing in the code starts it). */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoChgPwdActivityTest {

    /**
     * All three fields are set before the click, so each call submits exactly the three values
     * given, and the button tap is always the last step.
     */
    static void fill(PersonInfoChgPwdActivity a, String old, String p1, String p2) {
        ((EditText) a.findViewById(R.id.fragment_person_chgPwd001EditText)).setText(old);
        ((EditText) a.findViewById(R.id.fragment_person_chgPwd002EditText)).setText(p1);
        ((EditText) a.findViewById(R.id.fragment_person_chgPwd003EditText)).setText(p2);
        a.findViewById(R.id.activity_person_chgPwdButton).performClick();
    }

    @Test
    public void changesThePasswordThenAsksForANewLogin() {
        PersonInfoChgPwdActivity a = Robolectric.buildActivity(PersonInfoChgPwdActivity.class).setup().get();
        DoSurveyActivityTest.newUser(a);
        // 123456 is taken as the new user's current password, and the two new entries match, so
        // only the server's answer decides.
        fill(a, "123456", "654321", "654321");
        TestServer.waitFor(() -> "修改完成".equals(prompt()));
        closePrompt();
        assertTrue(a.isFinishing());
        assertEquals(Login2Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checksTheFieldsAndShowsTheServerRefusal() {
        PersonInfoChgPwdActivity a = Robolectric.buildActivity(PersonInfoChgPwdActivity.class).setup().get();
        DoSurveyActivityTest.newUser(a);
        // The local checks answer at once, so prompt() is read without waiting, and dismissAll
        // clears each prompt so the next read sees only the newest message.
        fill(a, "", "1", "1");
        assertEquals("原密码不能为空！", prompt());
        dismissAll();
        fill(a, "123456", "", "1");
        assertEquals("新密码不能为空！", prompt());
        dismissAll();
        fill(a, "123456", "654321", "");
        assertEquals("重复密码不能为空！", prompt());
        dismissAll();
        fill(a, "123456", "654321", "654322");
        assertEquals("两次输入的密码不一致！", prompt());
        dismissAll();
        // Only this case reaches the server, hence the wait. After the refusal the button is
        // enabled again and the screen stays open.
        fill(a, "000000", "654321", "654321");
        TestServer.waitFor(() -> "原密码不正确".equals(prompt()));
        assertTrue(a.findViewById(R.id.activity_person_chgPwdButton).isEnabled());
        assertFalse(a.isFinishing());
    }
}

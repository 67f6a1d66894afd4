/*
 * Tests the personal information screen for two test-server users. A complete profile loads, is
 * edited through a text field and the education picker, and saves. A new user without a name
 * cannot save. Each test logs in through LoginActivityTest.logIn and stores the result under
 * "login" before building the activity, and freshApp points the utility library at the current
 * application. pick and find drive the picker dialog by walking its view tree, matching views by
 * type and text.
 */
package train.sr.android.mvvm.mine.page;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.lorvinix.http.HttpHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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
public class PersonInformationActivityTest {
    @Before
    public void freshApp() {
        // Robolectric gives each test a new application object, so Utils is pointed at it before
        // every test.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private static String text(PersonInformationActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the row with the text in the picker's first wheel, then 确定. */
    private static void pick(String item) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first ListView reached depth first in the dialog is taken as the first wheel.
        ListView wheel = find(picker.getWindow().getDecorView(), ListView.class, null);
        for (int i = 0; i < wheel.getAdapter().getCount(); i++) {
            // getView builds each row from the adapter directly, so rows off screen are compared
            // too; every matching row is clicked, not only the first.
            if (((TextView) wheel.getAdapter().getView(i, null, wheel)).getText().toString().equals(item)) {
                wheel.performItemClick(null, i, i);
            }
        }
        // Button extends TextView, so the confirm button matches by its text.
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
    }

    private static <V extends View> V find(View v, Class<V> type, String text) {
        // With text given the view is cast to TextView, so type must then be a TextView type; with
        // null text only the type is matched.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsAndSavesMyInformation() {
        SpUtil.setObj("login", LoginActivityTest.logIn("13800000001"));
        PersonInformationActivity a = Robolectric.buildActivity(PersonInformationActivity.class).setup().get();
        // Both picker-backed fields showing text means the profile has loaded.
        TestServer.waitFor(() -> text(a, R.id.tv_education).equals("大专") && text(a, R.id.tv_user_type).equals("企业职工"));
        assertEquals("张建国", text(a, R.id.et_name));
        assertEquals("13800000001", text(a, R.id.tv_phone));
        assertEquals("华北建设集团有限公司", text(a, R.id.tv_company));
        ((EditText) a.findViewById(R.id.et_department)).setText("设备部");
        a.findViewById(R.id.rl_education).performClick();
        pick("本科及以上");
        assertEquals("本科及以上", text(a, R.id.tv_education));
        a.findViewById(R.id.btn_keep).performClick();
        TestServer.waitFor(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved profile is read back from the server, not the screen; the education picked
        // above is expected as "40".
        LoginModel saved = ((ApiService) HttpHelper.getInstance().getApiSerivice()).getUserInfo().blockingFirst().getData();
        assertEquals("设备部", saved.getDepartment());
        assertEquals("40", saved.getEducationLevel());
        assertEquals("10", saved.getUserType());
    }

    @Test
    public void aNewUserWithoutNameCannotSave() {
        SpUtil.setObj("login", LoginActivityTest.logIn("13900000026"));
        PersonInformationActivity a = Robolectric.buildActivity(PersonInformationActivity.class).setup().get();
        TestServer.waitFor(() -> text(a, R.id.tv_phone).equals("13900000026"));
        a.findViewById(R.id.btn_keep).performClick();
        // The toast is read at once, with no wait, and the screen stays open.
        assertEquals("姓名不能空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}

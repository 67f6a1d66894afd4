/*
 * Walks one sign-up from start to end for the seed user: the list of open trainings, the detail
 * page, the form prefilled from the stored user, and the finish screen. Each screen is built from
 * the intent the previous one started, read through shadowOf. Before the valid submit, toasts show
 * the form refusing a bad phone number and then a blank name. A second form built from the same
 * intent shows the server refusing a repeat. text reads one TextView by ID.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static train.sr.android.Activity.DoSurveyActivityTest.prompt;

/** Register for a training: DoSignActivity → SignInfoActivity → DoSignFinalActivity → DoSignFinishActivity. */
@RunWith(RobolectricTestRunner.class)
public class DoSignActivityTest {

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void registersTheSeedUserForAnOpenTraining() {
        DoSurveyActivityTest.login(RuntimeEnvironment.getApplication(), "13800000001");
        DoSignActivity list = Robolectric.buildActivity(DoSignActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.activity_do_sign_recyclerView);
        TestServer.waitFor(() -> rv.getChildCount() == 2);
        assertEquals("2024年电工作业培训报名", ((TextView) rv.getChildAt(0).findViewById(R.id.item_sign_name)).getText().toString());
        list.findViewById(R.id.activity_do_sign_workTypeTextView).performClick();
        // Tapping work type before an industry is chosen is refused with a toast rather than a
        // dialog.
        assertEquals("请先选择行业！", ShadowToast.getTextOfLatestToast());

        // The wait keeps the sign-up tap from being dropped as a quick repeat of the work-type
        // tap.
        DoSurveyActivityTest.waitASecond();
        rv.getChildAt(0).findViewById(R.id.item_sign_singbutton).performClick();
        SignInfoActivity info = Robolectric.buildActivity(SignInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> text(info, R.id.activity_sign_info_signRemark).startsWith("报名对象：从事电工作业的人员。"));
        DoSurveyActivityTest.waitASecond();
        info.findViewById(R.id.activity_sign_info_signButton).performClick();
        Intent form = shadowOf(info).getNextStartedActivity();
        // signId 1 is the first training in the list, the 2024 electrician one.
        assertEquals(1, form.getIntExtra("signId", -1));

        DoSignFinalActivity a = Robolectric.buildActivity(DoSignFinalActivity.class, form).setup().get();
        assertEquals("张建国", text(a, R.id.activity_do_sign_final_nameEditText));
        assertEquals("130102198805061235", text(a, R.id.activity_do_sign_final_idcardEditText));
        assertEquals("13800000001", text(a, R.id.activity_do_sign_final_phoneEditText));
        // Name, ID card and phone are already set right after setup, but work type is awaited, and
        // industry is read only after it.
        TestServer.waitFor(() -> "低压电工".equals(text(a, R.id.activity_do_sign_final_workTypeTextView)));
        assertEquals("建筑业", text(a, R.id.activity_do_sign_final_industryTextView));
        ((EditText) a.findViewById(R.id.activity_do_sign_final_phoneEditText)).setText("1380000000");
        a.findViewById(R.id.activity_sign_info_final_signButton).performClick();
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.activity_do_sign_final_nameEditText)).setText(" ");
        a.findViewById(R.id.activity_sign_info_final_signButton).performClick();
        assertEquals("请输入姓名！", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.activity_do_sign_final_nameEditText)).setText("张建国");
        ((EditText) a.findViewById(R.id.activity_do_sign_final_phoneEditText)).setText("13800000001");
        a.findViewById(R.id.activity_sign_info_final_signButton).performClick();
        // Success both finishes the form and starts the finish screen.
        TestServer.waitFor(a::isFinishing);
        assertEquals(DoSignFinishActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The server keeps the sign-up: the same ID card cannot register twice.
        DoSignFinalActivity again = Robolectric.buildActivity(DoSignFinalActivity.class, form).setup().get();
        TestServer.waitFor(() -> "低压电工".equals(text(again, R.id.activity_do_sign_final_workTypeTextView)));
        again.findViewById(R.id.activity_sign_info_final_signButton).performClick();
        // Polled because prompt returns null until the server's refusal dialog is showing.
        TestServer.waitFor(() -> "报名过程发生异常!".equals(prompt()));
    }
}

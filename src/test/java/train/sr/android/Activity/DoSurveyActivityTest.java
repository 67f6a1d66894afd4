/*
 * Tests the survey flow and holds helpers that the other screen tests share. login asks the test
 * server to send a captcha, reads the code back from TestServer, logs in, and stores the user and
 * login time in shared preferences; newUser does the same for a generated 139 number. post sends
 * JSON over HttpURLConnection to the test service and parses the reply. prompt and closePrompt
 * read and confirm the prompt dialogs on screen. The tests answer pages in order, go back to
 * answer a skipped page, and check that the server refuses a second submission.
 */
package train.sr.android.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Answer a survey: SurveyActivity → DoSurveyActivity, one question a page. */
@RunWith(RobolectricTestRunner.class)
public class DoSurveyActivityTest {

    /** Logs a new user in through the old API and stores it as Login2Activity does. */
    static UserModel newUser(Context ctx) {
        // The number is 139 plus eight digits from System.nanoTime: microseconds modulo 100000000,
        // zero-padded. For example, 1234 becomes 13900001234, so separate runs rarely reuse a
        // number.
        return login(ctx, "139" + String.format("%08d", System.nanoTime() / 1000 % 100000000));
    }

    /** Logs the user of the mobile in through the old API and stores it as Login2Activity does. */
    static UserModel login(Context ctx, String mobile) {
        TestServer.get();
        post("app/sendCaptcha", "{\"mobile\":\"" + mobile + "\"}");
        // The captcha must be sent first, since lastCode reads the code the server made for this
        // mobile.
        JSONObject r = post("app/appLogin", "{\"mobile\":\"" + mobile + "\",\"captcha\":\"" + TestServer.get().lastCode(mobile) + "\"}");
        // The reply's info field holds the user as a JSON string, which is parsed into UserModel.
        UserModel user = JSON.parseObject(r.getString("info"), UserModel.class);
        CommonSharedPreferencesUtil.putObject(ctx, "user", user);
        CommonSharedPreferencesUtil.putLong(ctx, "loginTime", System.currentTimeMillis());
        return user;
    }

    static JSONObject post(String path, String json) {
        try {
            // Every path is posted under the same service base. An error status makes
            // getInputStream throw, and the catch below rethrows it as an IllegalStateException.
            HttpURLConnection c = (HttpURLConnection) new URL("http://train.example/trainweb-service/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                // The \A delimiter makes next() return the whole body as one token; an empty body
                // throws instead, and the catch wraps that too.
                return JSON.parseObject(s.useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            // Checked exceptions become unchecked so callers and lambdas need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** The app ignores taps less than a second apart (FastClickUtil). */
    static void waitASecond() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Text of the newest prompt on screen, or null. */
    static String prompt() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks the dialogs newest first and skips closed ones, trying the update prompt ID and
        // then the plain one, so it returns the latest open prompt of either layout.
        for (int n = shown.size() - 1; n >= 0; n--) {
            Dialog d = shown.get(n);
            if (!d.isShowing()) continue;
            TextView t = d.findViewById(R.id.dialog_updata_promptTextView);
            if (t == null) t = d.findViewById(R.id.dialog_promptTextView);
            if (t != null) return t.getText().toString();
        }
        return null;
    }

    /**
     * Clicks confirm on every open update-style prompt, not only the newest; plain prompts, which
     * lack that button, stay open.
     */
    static void closePrompt() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.dialog_updata_prompt_confirmTextView) != null) {
                d.findViewById(R.id.dialog_updata_prompt_confirmTextView).performClick();
            }
        }
    }

    @Test
    public void answersTheNewestSurveyPageByPage() {
        newUser(RuntimeEnvironment.getApplication());
        SurveyActivity list = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.activity_activity_surveyRecyclerView);
        TestServer.waitFor(() -> rv.getChildCount() > 0);
        assertEquals("安全生产知识需求调查", ((TextView) rv.getChildAt(0).findViewById(R.id.item_survey_surveyName)).getText().toString());
        waitASecond();
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // surveyId 2 is the newest survey, which is listed first.
        assertEquals(2, open.getIntExtra("surveyId", -1));

        DoSurveyActivity a = Robolectric.buildActivity(DoSurveyActivity.class, open).setup().get();
        TextView type = a.findViewById(R.id.activity_do_survey_type);
        TextView next = a.findViewById(R.id.activity_do_survey_next);
        TestServer.waitFor(() -> "单项选择题".equals(type.getText().toString()));
        ((RadioButton) a.findViewById(R.id.radioA)).setChecked(true);
        // The first click leaves page 1, which is answered, and the second passes page 2 with
        // nothing chosen, reaching the fill-in page.
        next.performClick();
        next.performClick();
        assertEquals("填空题", type.getText().toString());
        assertEquals("交卷", next.getText().toString());
        ((EditText) a.findViewById(R.id.activity_do_survey_askEditText)).setText("希望多一些案例");
        // Handing in on the last page checks every page first, so the skipped page 2 is named.
        next.performClick();
        assertEquals("第2题未答！", prompt());
        closePrompt();
        a.findViewById(R.id.activity_do_survey_previous).performClick();
        assertEquals("单项选择题", type.getText().toString());
        ((RadioButton) a.findViewById(R.id.radioB)).setChecked(true);
        next.performClick();
        // Going back and forward keeps the fill-in text typed earlier.
        assertEquals("希望多一些案例", ((EditText) a.findViewById(R.id.activity_do_survey_askEditText)).getText().toString());
        next.performClick();
        TestServer.waitFor(() -> "问卷提交成功\r\n感谢您的填写".equals(prompt()));
        closePrompt();
        assertTrue(a.isFinishing());

        // The server keeps the answers: a second go at the same survey is refused.
        DoSurveyActivity again = Robolectric.buildActivity(DoSurveyActivity.class, open).setup().get();
        TextView type2 = again.findViewById(R.id.activity_do_survey_type);
        TextView next2 = again.findViewById(R.id.activity_do_survey_next);
        TestServer.waitFor(() -> "单项选择题".equals(type2.getText().toString()));
        ((RadioButton) again.findViewById(R.id.radioC)).setChecked(true);
        next2.performClick();
        ((RadioButton) again.findViewById(R.id.radioC)).setChecked(true);
        next2.performClick();
        ((EditText) again.findViewById(R.id.activity_do_survey_askEditText)).setText("无");
        next2.performClick();
        // Every page is answered this time, so the refusal comes from the server rather than from
        // the form's own check.
        TestServer.waitFor(() -> "您已参与过该问卷".equals(prompt()));
    }

    /** A survey the server no longer has: its message shows, and 下一题 and 上一题 then do nothing. */
    @Test
    public void aSurveyWithoutQuestionsLeavesThePageButtonsIdle() {
        newUser(RuntimeEnvironment.getApplication());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DoSurveyActivity.class).putExtra("surveyId", 99);
        DoSurveyActivity a = Robolectric.buildActivity(DoSurveyActivity.class, open).setup().get();
        // Any prompt will do; its text is the server's message for the unknown survey 99.
        TestServer.waitFor(() -> prompt() != null);
        closePrompt();
        a.findViewById(R.id.activity_do_survey_next).performClick();
        a.findViewById(R.id.activity_do_survey_previous).performClick();
        // The type label never received text, so neither button changed the page.
        assertEquals("", ((TextView) a.findViewById(R.id.activity_do_survey_type)).getText().toString());
    }
}

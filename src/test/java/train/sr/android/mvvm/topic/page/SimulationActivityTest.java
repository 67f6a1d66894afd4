/*
 * Tests the mock-exam flow and hosts the shared helpers other test classes import: logIn,
 * titleBar, row and follow. A typical test logs in, opens SimulationActivity and picks a paper by
 * title. It then answers the paper's four questions in TopicActivity and follows the result into
 * TestResultActivity and AnswerAnalysisActivity. Other tests cover the dialogs for unanswered
 * questions, the text search, and the SimulationQueryActivity filter. The filter's result intent
 * is handed back to the list by hand. follow reads Robolectric's queue of started activities, so
 * each call consumes the intent it checks.
 */
package train.sr.android.mvvm.topic.page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.lorvinix.base.model.RequestModel;
import com.lorvinix.http.HttpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.http.ApiService;
import util.fastSP.LoginModel;
import util.fastSP.OuterLoginModel;
import util.fastSP.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Practise mock exams: list, search, filter, answering, result and analysis. */
@RunWith(RobolectricTestRunner.class)
public class SimulationActivityTest {

    /** Logs in as the app does after the SMS code: the server's LoginModel, with its token, in SpUtil "login". */
    public static LoginModel logIn(String phone) {
        TestServer.get();
        ApiService api = HttpHelper.getInstance().getApiSerivice();
        Map<String, Object> p = new HashMap<>();
        p.put("mobile", phone);
        // A captcha is requested first so the server holds a code for the phone. lastCode then
        // reads it without any SMS being sent.
        api.sendCaptcha(new RequestModel(p)).blockingFirst();
        p.put("captcha", TestServer.get().lastCode(phone));
        OuterLoginModel out = api.login(new RequestModel(p)).blockingFirst().getData();
        // The login reply carries the token beside the principal. It is copied into the principal,
        // so the single stored LoginModel holds both.
        out.getPrincipal().setToken(out.getToken());
        SpUtil.setObj("login", out.getPrincipal());
        return out.getPrincipal();
    }

    /** The title bar that AbsActivity puts first in the content root. */
    public static TitleBar titleBar(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // Expects the title bar to be the first child of content's first child. Any other root
        // layout makes the cast fail.
        return (TitleBar) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** Lays the list out and returns the row at the position. */
    public static View row(RecyclerView rv, int position) {
        // Exact 1080 by 5000 measure and layout create the rows even when the list has no window.
        // A position beyond the laid-out area would have no view holder and throw here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with both class names when another screen was started. The intent is taken off the
        // queue either way.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Expects the latest dialog to use the message layout with R.id.text_content.
        return ((TextView) d.findViewById(R.id.text_content)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rv_simulation);
    }

    private static String title(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_title)).getText().toString();
    }

    private TopicActivity openPaper(String name) {
        SimulationActivity list = Robolectric.buildActivity(SimulationActivity.class).setup().get();
        // The server lists four mock papers for this user. The title is searched among them, and
        // an unknown title fails with that name.
        TestServer.waitFor(() -> list(list).getAdapter().getItemCount() == 4);
        for (int n = 0; n < 4; n++) {
            if (title(list(list), n).equals(name)) {
                row(list(list), n).performClick();
                return follow(list, TopicActivity.class);
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Options are zero-based rows of the current question's answer list, tapped one after another,
     * so a multiple choice takes several.
     */
    private static void choose(TopicActivity t, int... options) {
        RecyclerView rv = t.findViewById(R.id.lv_topic);
        for (int o : options) {
            row(rv, o).findViewById(R.id.ln_item_topic).performClick();
        }
    }

    private static void next(TopicActivity t) {
        t.findViewById(R.id.btn_next).performClick();
    }

    /** Answers paper 1 (single, true/false, multiple, fill-in) and submits it. */
    private static TestResultActivity answer(TopicActivity t, int single, boolean yes, int[] multi, String fill) throws Exception {
        // The answer list exists only once the paper has loaded.
        TestServer.waitFor(() -> t.findViewById(R.id.lv_topic) != null);
        choose(t, single);
        next(t);
        t.findViewById(yes ? R.id.ln_shi : R.id.ln_fou).performClick();
        next(t);
        choose(t, multi);
        next(t);
        // On the fourth and last question, the next button has turned into submit.
        assertEquals("交卷", text(t, R.id.btn_next));
        ((EditText) t.findViewById(R.id.et_topic_answer)).setText(fill);
        Thread.sleep(1100);
        next(t);
        // Submitting finishes TopicActivity, which then starts the result screen.
        TestServer.waitFor(t::isFinishing);
        return follow(t, TestResultActivity.class);
    }

    @Test
    public void practiseAMockExamThroughResultAndAnalysis() throws Exception {
        logIn("13800000001");
        TopicActivity t = openPaper("安全生产模拟考试（一）");
        assertEquals("模拟考试", titleBar(t).getTitleView().getText().toString());
        // All four answers right, option A, true, A+B+C and the fill-in text, give the full 100
        // points.
        TestResultActivity result = answer(t, 0, true, new int[]{0, 1, 2}, "综合治理");
        assertEquals("合格", text(result, R.id.tv_result));
        assertEquals("100分", text(result, R.id.tv_point));

        result.findViewById(R.id.btn_analysis).performClick();
        AnswerAnalysisActivity analysis = follow(result, AnswerAnalysisActivity.class);
        RecyclerView rv = analysis.findViewById(R.id.rv_analysis);
        // The analysis lists one entry per question of the four-question paper.
        TestServer.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4);
    }

    @Test
    public void wrongAnswersFailWithTheirScoreAndOfferARetry() throws Exception {
        logIn("13800000001");
        TopicActivity t = openPaper("安全生产模拟考试（一）");
        TestServer.waitFor(() -> t.findViewById(R.id.lv_topic) != null);
        // The analysis toggle shows the right answer of the question on screen.
        titleBar(t).getRightView().performClick();
        assertEquals(View.VISIBLE, t.findViewById(R.id.ln_answer).getVisibility());
        // The first question's right answer is option A, which is why index 0 counts as correct in
        // the passing test.
        assertEquals("正确答案: A", text(t, R.id.tv_answer));

        // Three wrong answers and the right fill-in leave one of four questions scored, 25 points.
        TestResultActivity result = answer(t, 1, false, new int[]{0}, "综合治理");
        assertEquals("不合格", text(result, R.id.tv_result));
        assertEquals("25分", text(result, R.id.tv_point));
        assertEquals(View.VISIBLE, result.findViewById(R.id.btn_again).getVisibility());
        result.findViewById(R.id.btn_again).performClick();
        follow(result, TopicActivity.class);
    }

    @Test
    public void unansweredQuestionsStopMovingOnAndSubmitting() throws Exception {
        logIn("13800000001");
        TopicActivity t = openPaper("安全生产模拟考试（一）");
        TestServer.waitFor(() -> t.findViewById(R.id.lv_topic) != null);
        next(t);
        // Moving on from an unanswered question opens this dialog instead of advancing, and its OK
        // button closes it.
        assertEquals("请对本题进行作答", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        choose(t, 0);
        next(t);
        t.findViewById(R.id.ln_shi).performClick();
        next(t);
        // A partial multiple choice still counts as answered, so the screen moves on to question
        // 4.
        choose(t, 0, 2);
        next(t);
        Thread.sleep(1100);
        next(t);
        // Submitting with the fill-in empty names question 4 and keeps the paper open.
        assertEquals("第4题没答", dialogText());
        assertTrue(!t.isFinishing());
    }

    @Test
    public void searchAndFilterNarrowTheList() {
        logIn("13800000001");
        SimulationActivity list = Robolectric.buildActivity(SimulationActivity.class).setup().get();
        TestServer.waitFor(() -> list(list).getAdapter().getItemCount() == 4);
        ((EditText) list.findViewById(R.id.et_query)).setText("电工");
        // Typing narrows the list to the single title containing the text, and clearing the text
        // brings back all four.
        TestServer.waitFor(() -> list(list).getAdapter().getItemCount() == 1);
        assertEquals("电工作业模拟考试", title(list(list), 0));
        ((EditText) list.findViewById(R.id.et_query)).setText("");
        TestServer.waitFor(() -> list(list).getAdapter().getItemCount() == 4);

        titleBar(list).getRightView().performClick();
        Intent toFilter = shadowOf(list).getNextStartedActivity();
        SimulationQueryActivity filter = Robolectric.buildActivity(SimulationQueryActivity.class, toFilter).setup().get();
        TabLayout tabs = filter.findViewById(R.id.top_choice);
        TestServer.waitFor(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        long until = System.currentTimeMillis() + 1500;
        // About 1.5 s of real time pass after picking the tab before the confirm tap.
        TestServer.waitFor(() -> System.currentTimeMillis() > until);
        filter.findViewById(R.id.simulation_button).performClick();
        assertTrue(filter.isFinishing());
        Intent back = shadowOf(filter).getResultIntent();
        // The second tab's type id is 21, and exactly one paper belongs to it.
        assertEquals("21", back.getStringExtra("trainTypeId"));
        // Robolectric does not return results by itself. receiveResult hands the filter's intent
        // to the list, which reloads for that type.
        shadowOf(list).receiveResult(toFilter, Activity.RESULT_OK, back);
        TestServer.waitFor(() -> list(list).getAdapter().getItemCount() == 1);
        assertEquals("焊工作业模拟考试", title(list(list), 0));
    }

    /** Opens the filter from the list, lets its lists load, taps the button and hands the result back. */
    private static Intent filter(SimulationActivity list, int button) {
        titleBar(list).getRightView().performClick();
        Intent toFilter = shadowOf(list).getNextStartedActivity();
        SimulationQueryActivity filter = Robolectric.buildActivity(SimulationQueryActivity.class, toFilter).setup().get();
        TestServer.waitFor(() -> ((TabLayout) filter.findViewById(R.id.top_choice)).getTabCount() == 2);
        long until = System.currentTimeMillis() + 1500;
        TestServer.waitFor(() -> System.currentTimeMillis() > until);
        // A button id of 0 taps nothing but the confirm button, keeping the filter's initial
        // choice.
        if (button != 0) filter.findViewById(button).performClick();
        filter.findViewById(R.id.simulation_button).performClick();
        Intent back = shadowOf(filter).getResultIntent();
        shadowOf(list).receiveResult(toFilter, Activity.RESULT_OK, back);
        return back;
    }

    @Test
    public void resetFilterListsEveryPaperOfTheTabsTypeAndItsSubTypes() {
        logIn("13800000001");
        SimulationActivity list = Robolectric.buildActivity(SimulationActivity.class).setup().get();
        TestServer.waitFor(() -> list(list).getAdapter().getItemCount() == 4);
        // the first sub-type is chosen at first: 特种作业人员 (11)
        assertEquals("11", filter(list, 0).getStringExtra("trainTypeId"));
        // Two papers belong to sub-type 11.
        TestServer.waitFor(() -> list(list).getAdapter().getItemCount() == 2);
        // after 重置 the tab's own type, 安全生产培训 (1), covers 11 and 12
        assertEquals("1", filter(list, R.id.reset_button).getStringExtra("trainTypeId"));
        // Three papers belong to type 1 together with its sub-types.
        TestServer.waitFor(() -> list(list).getAdapter().getItemCount() == 3);
    }
}

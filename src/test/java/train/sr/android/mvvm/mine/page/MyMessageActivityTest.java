/*
 * Covers the message inbox against the test server. Opening a message shows its detail, marks it
 * read on the server and lets it be deleted. Edit mode selects rows, counts them in the delete
 * prompt and refuses to delete with nothing selected. serverList reads the first page through
 * ApiService so assertions compare the screen with server state. Each MyMessageActivity is built
 * through started, which records its controller, and the @After method ends every one. tap is
 * shared with the questionnaire tests.
 */
package train.sr.android.mvvm.mine.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.http.HttpHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.http.ApiService;
import train.sr.android.mvvm.mine.model.MyMessageModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.follow;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.logIn;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.row;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.titleBar;

/** Read and manage my messages. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {

    /** Taps a row's view: the tap lands on it or its nearest clickable parent, as a finger's does. */
    static void tap(RecyclerView rv, int position, int innerId) {
        // The loop stops at the first clickable view, so the inner view or one of its ancestors is
        // expected to be clickable.
        View v = row(rv, position).findViewById(innerId);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    private static List<MyMessageModel> serverList() {
        Map<String, Object> p = new HashMap<>();
        p.put("pageNum", 1);
        p.put("pageSize", 10);
        ApiService api = HttpHelper.getInstance().getApiSerivice();
        return api.getMessageList(new RequestModel(p)).blockingFirst().getData().getList();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_content)).getText().toString();
    }

    /**
     * Controllers of every list started in the current test; JUnit makes a new instance per test,
     * so this list starts empty each time.
     */
    private final List<ActivityController<MyMessageActivity>> controllers = new ArrayList<>();

    /** The list stays subscribed to its refresh event while it lives: end it with the test. */
    private MyMessageActivity started(ActivityController<MyMessageActivity> controller) {
        controllers.add(controller);
        return controller.get();
    }

    @After
    public void endActivities() {
        // Pause, stop, destroy, in the order Android's lifecycle runs them.
        for (ActivityController<MyMessageActivity> c : controllers) c.pause().stop().destroy();
    }

    @Test
    public void openingAMessageMarksItReadAndItsDeleteRemovesIt() {
        logIn("13800000002");
        MyMessageActivity list = started(Robolectric.buildActivity(MyMessageActivity.class).setup());
        RecyclerView rv = list.findViewById(R.id.srv_message);
        int count = serverList().size();
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == count && count > 0);
        // The title is captured before deletion, for the final check that no remaining message
        // carries it.
        String title = ((TextView) row(rv, 0).findViewById(R.id.tv_title)).getText().toString();
        tap(rv, 0, R.id.tv_title);
        MyMessageDetailActivity detail = follow(list, MyMessageDetailActivity.class);
        assertEquals("消息详情", titleBar(detail).getTitleView().getText().toString());
        MyMessageModel shown = serverList().get(0);
        assertEquals(shown.getMsgContent(), ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(shown.getCompName(), ((TextView) detail.findViewById(R.id.tv_sender)).getText().toString());
        // Read state is checked on the server, waiting until the first message's msgState is "10"
        // to allow for the detail screen's request.
        TestServer.waitFor(() -> "10".equals(serverList().get(0).getMsgState()));

        titleBar(detail).getRightView().performClick();
        assertEquals("确认是否删除本消息，删除后不可取消", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        TestServer.waitFor(detail::isFinishing);
        // The list is still alive and drops by one row without being reopened.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == count - 1);
        // This check relies on titles being unique within the first page.
        for (MyMessageModel m : serverList()) assertTrue(!m.getMsgName().equals(title));
    }

    @Test
    public void editModeSelectsAllAndAsksBeforeDeletingButNeedsASelection() {
        logIn("13800000001");
        MyMessageActivity list = started(Robolectric.buildActivity(MyMessageActivity.class).setup());
        RecyclerView rv = list.findViewById(R.id.srv_message);
        int count = serverList().size();
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == count && count > 0);
        // The right view toggles edit mode: its title switches and the ln_next bar becomes
        // visible.
        titleBar(list).getRightView().performClick();
        assertEquals("取消", titleBar(list).getRightTitle().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.ln_next).getVisibility());

        // With nothing selected, delete only shows a toast; no dialog opens.
        list.findViewById(R.id.btn_delete).performClick();
        assertEquals("请选择后删除", ShadowToast.getTextOfLatestToast());

        tap(rv, 0, R.id.tv_title);
        list.findViewById(R.id.btn_delete).performClick();
        // One tapped row is selected in edit mode, so the prompt counts 1; cancel keeps
        // everything.
        assertEquals("确认是否删除1条消息，删除后不可取消", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel).performClick();

        // Check-all still selects every row after one was selected: the prompt count equals the
        // server count, and the button now offers to deselect all.
        list.findViewById(R.id.btn_check_all).performClick();
        assertEquals("全不选", ((TextView) list.findViewById(R.id.btn_check_all)).getText().toString());
        list.findViewById(R.id.btn_delete).performClick();
        assertEquals("确认是否删除" + count + "条消息，删除后不可取消", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel).performClick();

        // Leaving edit mode hides the bar; every prompt was cancelled, so the server still has all
        // messages.
        titleBar(list).getRightView().performClick();
        assertEquals("编辑", titleBar(list).getRightTitle().toString());
        assertEquals(View.GONE, list.findViewById(R.id.ln_next).getVisibility());
        assertEquals(count, serverList().size());
    }
}

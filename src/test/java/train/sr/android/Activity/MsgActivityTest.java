/*
 * Walks through a new user's two messages. An unread row shows colorEightteen, and tapping it
 * opens MsgInfoActivity with the sender and text. Deleting there after a confirm dialog finishes
 * the screen with a toast, and a pause and resume of the list reloads it with one row left.
 * Opening that remaining message and resuming the list again turns its marker to colorA3.
 */
package train.sr.android.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Read and delete messages: MsgActivity → MsgInfoActivity. */
@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest {

    /**
     * Reads the fill colour of a row's status marker; the cast to ColorDrawable requires that
     * background to be a plain colour.
     */
    static int stateColour(RecyclerView rv, int row) {
        return ((ColorDrawable) rv.getChildAt(row).findViewById(R.id.item_msg_stutas).getBackground()).getColor();
    }

    @Test
    public void openingMarksReadAndDeleteRemovesTheMessage() {
        DoSurveyActivityTest.newUser(RuntimeEnvironment.getApplication());
        ActivityController<MsgActivity> c = Robolectric.buildActivity(MsgActivity.class).setup();
        MsgActivity list = c.get();
        RecyclerView rv = list.findViewById(R.id.activity_msg_RecyclerView);
        // Exactly two rows come back for the new user, and the first must show the unread colour.
        TestServer.waitFor(() -> rv.getChildCount() == 2);
        int unread = list.getResources().getColor(R.color.colorEightteen);
        assertEquals(unread, stateColour(rv, 0));

        DoSurveyActivityTest.waitASecond();
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        MsgInfoActivity info = Robolectric.buildActivity(MsgInfoActivity.class, open).setup().get();
        assertEquals("河北省安全生产培训中心", ((TextView) info.findViewById(R.id.activity_msg_info_companyNameTextView)).getText().toString());
        assertEquals("　　结业考试将于课程学习完成后开放，请按时参加。", ((TextView) info.findViewById(R.id.activity_msg_info_contentTextView)).getText().toString());
        info.findViewById(R.id.toolbar_common_editTextView).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除此条消息吗？", ((TextView) confirm.findViewById(R.id.dialog_updata_promptTextView)).getText().toString());
        // Confirming sends the delete; the detail screen finishing is awaited before the toast is
        // checked.
        confirm.findViewById(R.id.dialog_updata_prompt_confirmTextView).performClick();
        TestServer.waitFor(info::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // The same list instance is refreshed through pause and resume, so rv stays valid for the
        // checks that follow.
        c.pause().resume();
        TestServer.waitFor(() -> rv.getChildCount() == 1);
        assertEquals("平台将于本周六22:00至24:00进行系统维护，期间暂停服务。",
                ((TextView) rv.getChildAt(0).findViewById(R.id.item_msg_content)).getText().toString());
        assertEquals(unread, stateColour(rv, 0));

        // Opening an unread message tells the server it is read (taps less than a second apart are ignored).
        DoSurveyActivityTest.waitASecond();
        rv.getChildAt(0).performClick();
        // Only building the detail activity matters here; its views are not inspected.
        Robolectric.buildActivity(MsgInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        c.pause().resume();
        int read = list.getResources().getColor(R.color.colorA3);
        // The colour can lag the reload, so the row count and the read colour are polled together.
        TestServer.waitFor(() -> rv.getChildCount() == 1 && stateColour(rv, 0) == read);
    }
}

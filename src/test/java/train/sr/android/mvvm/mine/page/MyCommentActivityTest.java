/*
 * Checks the comment list and its edit screen against the test server's own data. serverList
 * fetches the signed-in user's first page of comments through the app's ApiService, and both tests
 * compare screen and saved state with it. openFirst opens the list, waits until the adapter holds
 * as many rows as the server returns, checks the first row's course name, taps it and follows into
 * the detail activity. One test edits the text and the teacher rating and checks that the same
 * comment changed on the server. The other clears the text and checks that the server's refusal
 * leaves both the screen and the data unchanged.
 */
package train.sr.android.mvvm.mine.page;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.http.HttpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.http.ApiService;
import train.sr.android.mvvm.course.model.CourseCommentModel;
import train.sr.android.widget.SimpleRatingBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.follow;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.logIn;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.row;

/** Review and edit my comments. */
@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest {

    /**
     * Page 1 of size 10, so only the first ten comments are seen; blockingFirst waits for the
     * call's first emission.
     */
    private static List<CourseCommentModel> serverList() {
        Map<String, Object> p = new HashMap<>();
        p.put("pageNum", 1);
        p.put("pageSize", 10);
        ApiService api = HttpHelper.getInstance().getApiSerivice();
        return api.getMyCommentList(new RequestModel(p)).blockingFirst().getData().getList();
    }

    /**
     * The one-element array returns the list's RecyclerView to the caller alongside the detail
     * activity.
     */
    private MyCommentDetailActivity openFirst(RecyclerView[] listView) {
        MyCommentActivity list = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_comment);
        listView[0] = rv;
        int count = serverList().size();
        // The count > 0 term makes an empty server list never satisfy the wait, instead of passing
        // at zero rows.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == count && count > 0);
        assertEquals(serverList().get(0).getCourseName(), ((TextView) row(rv, 0).findViewById(R.id.tv_class)).getText().toString());
        row(rv, 0).performClick();
        return follow(list, MyCommentDetailActivity.class);
    }

    @Test
    public void editingACommentSavesItAndRefreshesTheList() {
        logIn("13800000001");
        RecyclerView[] rv = new RecyclerView[1];
        MyCommentDetailActivity detail = openFirst(rv);
        CourseCommentModel before = serverList().get(0);
        EditText content = detail.findViewById(R.id.et_comment_content);
        assertEquals(before.getCommentContent(), content.getText().toString());
        // A delta of 0: the bar must show exactly the stored score as a float.
        assertEquals(before.getCommentScore().floatValue(), ((SimpleRatingBar) detail.findViewById(R.id.sr_comment_score)).getRating(), 0);

        content.setText("讲得很好，案例丰富");
        ((SimpleRatingBar) detail.findViewById(R.id.sr_comment_teacher)).setRating(3);
        detail.findViewById(R.id.btn_confirm).performClick();
        TestServer.waitFor(detail::isFinishing);
        assertEquals("评价成功，感谢您！", ShadowToast.getTextOfLatestToast());
        CourseCommentModel after = serverList().get(0);
        // The same id before and after shows the existing comment was updated; the overall score
        // is unchanged because only the teacher rating was set.
        assertEquals(before.getCommentId(), after.getCommentId());
        assertEquals("讲得很好，案例丰富", after.getCommentContent());
        assertEquals(3L, after.getCommentTeacher().longValue());
        assertEquals(before.getCommentScore(), after.getCommentScore());
    }

    @Test
    public void anEmptyCommentIsRefusedAndTheScreenStays() {
        logIn("13800000001");
        RecyclerView[] rv = new RecyclerView[1];
        MyCommentDetailActivity detail = openFirst(rv);
        String kept = serverList().get(0).getCommentContent();
        ((EditText) detail.findViewById(R.id.et_comment_content)).setText("");
        detail.findViewById(R.id.btn_confirm).performClick();
        // The toast carries the server's validation message, so the wait covers the request's
        // round trip before the screen and data are checked.
        TestServer.waitFor(() -> "参数commentContent不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!detail.isFinishing());
        assertEquals(kept, serverList().get(0).getCommentContent());
    }
}

/*
 * Compares the score screen with what the server returns for the same user. The test first fetches
 * the totals and the first page of ten attempts through ApiService with blockingFirst. It then
 * builds ScoreQueryActivity and checks its counters and every row against that data. The second
 * test replaces the stored login and expects the server's session-expired toast.
 */
package train.sr.android.mvvm.topic.page;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.util.Pager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.http.ApiService;
import train.sr.android.mvvm.topic.model.ScoreQueryModel;
import train.sr.android.mvvm.topic.model.TestDetailModel;
import util.fastSP.SpUtil;

import static org.junit.Assert.assertEquals;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.logIn;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.row;

/** Check my exam scores: totals and the list of attempts. */
@RunWith(RobolectricTestRunner.class)
public class ScoreQueryActivityTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void totalsAndNewestAttemptsShowAsTheServerKeepsThem() {
        logIn("13800000001");
        ApiService api = HttpHelper.getInstance().getApiSerivice();
        TestDetailModel totals = api.getTestDetail().blockingFirst().getData();
        Map<String, Object> p = new HashMap<>();
        // Page 1 with 10 entries, the page the test assumes the screen itself asks for, since the
        // row count is compared with this page's size.
        p.put("pageNum", 1);
        p.put("pageSize", 10);
        Pager<ScoreQueryModel> page = api.getScoreList(new RequestModel(p)).blockingFirst().getData();

        ScoreQueryActivity a = Robolectric.buildActivity(ScoreQueryActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_query);
        // Waits for both the rows and the totals. The total counter starts empty, so non-empty
        // text marks the totals response.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == page.getList().size() && !text(a, R.id.tv_num).isEmpty());
        assertEquals(totals.getTotalNum() + "次", text(a, R.id.tv_num));
        assertEquals(totals.getCompleteNum() + "次", text(a, R.id.tv_pass));
        // Failures are not sent separately but derived as total minus passed, e.g. 2 attempts with
        // 1 pass show 1次.
        assertEquals((totals.getTotalNum() - totals.getCompleteNum()) + "次", text(a, R.id.ty_no_pass));

        // The seed holds a failed 50-point and a passed 75-point attempt of this user.
        for (int n = 0; n < page.getList().size(); n++) {
            ScoreQueryModel m = page.getList().get(n);
            View r = row(rv, n);
            assertEquals(m.getPaperName(), ((TextView) r.findViewById(R.id.tv_paper_name)).getText().toString());
            // The score is cast to int before comparing, so a value of 75.0 must be displayed as
            // 75.
            assertEquals(String.valueOf((int) m.getPaperScore()), ((TextView) r.findViewById(R.id.tv_score)).getText().toString());
            assertEquals("满分：100", ((TextView) r.findViewById(R.id.tv_full)).getText().toString());
            // The status label follows the attempt's completion flag: passed for true, failed for
            // false.
            assertEquals(m.isPaperIsComplete() ? "合格" : "不合格", ((TextView) r.findViewById(R.id.tv_status)).getText().toString());
        }
        assertEquals(View.GONE, a.findViewById(R.id.ln_no_list).getVisibility());
    }

    @Test
    public void withoutLoginTheServerMessageShows() {
        TestServer.get();
        // Overwrites any stored login with a plain string, so no LoginModel with a token is
        // available when the screen loads.
        SpUtil.setObj("login", "");
        Robolectric.buildActivity(ScoreQueryActivity.class).setup();
        TestServer.waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}

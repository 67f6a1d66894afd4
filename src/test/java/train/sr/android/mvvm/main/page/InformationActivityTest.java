/*
 * Exercises an area's news list and its detail screen against the test server. The list opens for
 * area 130000, and a click on its first row records an intent that carries the article id. That
 * intent then starts the detail screen, which shows the article. A second test asks for id 99 and
 * expects the server's message in a toast.
 */
package train.sr.android.mvvm.main.page;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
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

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    /** The news of the area; a row opens its detail with title and body. */
    @Test
    public void newsListOpensTheArticle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class).putExtra("location", "130000");
        InformationActivity list = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_information);
        // The server holds three news rows for 130000; once they arrive, the empty-list
        // placeholder must be hidden.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, list.findViewById(R.id.ln_no_list).getVisibility());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // Zero is the fallback passed to getIntExtra, so a missing id fails here instead of
        // passing.
        assertEquals(1, open.getIntExtra("id", 0));
        InformationDetailActivity detail = Robolectric.buildActivity(InformationDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        TestServer.waitFor(() -> title.getText().toString().equals("全省开展安全生产月活动"));
        TextView body = detail.findViewById(R.id.tv_content);
        assertEquals(true, body.getText().toString().contains("安全生产月"));
    }

    /** A detail the server does not have shows the server's message. */
    @Test
    public void missingArticleShowsTheServersMessage() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InformationDetailActivity.class).putExtra("id", 99);
        Robolectric.buildActivity(InformationDetailActivity.class, open).setup();
        // Waits for any toast to appear, because the message comes after the request returns, then
        // matches only a fragment of it.
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(true, ShadowToast.getTextOfLatestToast().contains("资讯"));
    }
}

/*
 * Drives the notice list against the test server. The first row must show the newest notice's
 * title and time. Tapping it must start ShowNoticeDetailActivity, and that screen, built from the
 * same intent, must show the title and summary at once while its body text fills in later.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Read notices and information: InformationlistActivity → ShowNoticeDetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class InformationlistActivityTest {

    @Test
    public void listsTheNewestNoticesAndOpensOne() {
        TestServer.get();
        InformationlistActivity list = Robolectric.buildActivity(InformationlistActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.activity_informationRecyclerView);
        // Rows show up only after the list reply is handled, so the RecyclerView is polled for
        // children rather than checked at once.
        TestServer.waitFor(() -> rv.getChildCount() > 0);
        assertEquals("全省开展安全生产月活动", ((TextView) rv.getChildAt(0).findViewById(R.id.item_informationNameTextView)).getText().toString());
        assertEquals("2024-03-12 09:00:00", ((TextView) rv.getChildAt(0).findViewById(R.id.item_informationTimeTextView)).getText().toString());
        // Pauses past the one-second guard against quick repeated taps, so the row click below is
        // not dropped.
        DoSurveyActivityTest.waitASecond();
        rv.getChildAt(0).findViewById(R.id.item_informationRelativeLayout).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ShowNoticeDetailActivity.class.getName(), open.getComponent().getClassName());

        ShowNoticeDetailActivity a = Robolectric.buildActivity(ShowNoticeDetailActivity.class, open).setup().get();
        // Title and introduction are checked straight after setup; only the body text below is
        // awaited.
        assertEquals("全省开展安全生产月活动", ((TextView) a.findViewById(R.id.activity_show_notice_detail_titleTextView)).getText().toString());
        assertEquals("今年6月是全国第23个安全生产月。", ((TextView) a.findViewById(R.id.activity_show_notice_detail_introduceTextView)).getText().toString());
        TextView content = a.findViewById(R.id.activity_show_notice_detail_contenTextView);
        TestServer.waitFor(() -> content.getText().toString().contains("人人讲安全、个个会应急"));
    }
}

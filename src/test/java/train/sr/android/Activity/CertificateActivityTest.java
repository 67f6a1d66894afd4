/*
 * Logs the seed user in through the test server, opens the certificate list and waits until a row
 * is drawn. It then checks that exactly one completed course is listed, with its course name in
 * the first text view and its training class in the second.
 */
package train.sr.android.Activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;

/** My certificates: CertificateActivity lists the courses I have completed. */
@RunWith(RobolectricTestRunner.class)
public class CertificateActivityTest {

    @Test
    public void listsMyCompletedCourses() {
        DoSurveyActivityTest.login(RuntimeEnvironment.getApplication(), "13800000001");
        CertificateActivity list = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.activity_cert_listeRecyclerView);
        // The list fills from an asynchronous server reply, so the test waits for the first child
        // view instead of reading the adapter at once.
        TestServer.waitFor(() -> rv.getChildCount() > 0);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("职业健康与防护", ((TextView) rv.getChildAt(0).findViewById(R.id.item_cert_noTextView)).getText().toString());
        assertEquals("2023年职业健康培训班", ((TextView) rv.getChildAt(0).findViewById(R.id.item_cert_stateTextView)).getText().toString());
    }
}

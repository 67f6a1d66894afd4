/*
 * Drives the study-hour certificate screens under Robolectric against the TestServer. A user with
 * one certificate sees its row and taps it to reach StudyTimeDetailActivity. That screen renders
 * the PDF into a ViewPager and leaves the file on disk, and its title bar's right view downloads
 * it. A second test builds the detail screen directly with a URL the server cannot serve and
 * checks the failure toasts. A third test logs in as a user with no certificates and expects the
 * empty view. SimulationActivityTest.logIn stores the server's login with its token in SpUtil, so
 * it runs before each screen is built.
 */
package train.sr.android.mvvm.mine.page;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import es.voghdev.pdfviewpager.library.util.FileUtil;
import train.sr.android.R;
import train.sr.android.TestServer;
import util.config.UrlConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.logIn;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.row;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.titleBar;

/** Study-hour certificates: the list, the PDF fetched for one and its download. */
@RunWith(RobolectricTestRunner.class)
public class StudyTimeActivityTest {

    @Test
    public void aCertificateOpensAsADrawnPdfAndIsKeptForTheUser() throws Exception {
        logIn("13800000001");
        // Granted before any screen starts, because the test later expects the fetched PDF to
        // exist as a file on storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        StudyTimeActivity list = Robolectric.buildActivity(StudyTimeActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_comment);
        // User 13800000001 has exactly one certificate in the server data, so a count of 1 shows
        // the list response has arrived.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View r = row(rv, 0);
        assertEquals("班级：2023年职业健康培训班", ((TextView) r.findViewById(R.id.tv_class)).getText().toString());
        assertEquals("证书编号：CERT-2023-0002-0001", ((TextView) r.findViewById(R.id.tv_num)).getText().toString());
        // Over a second of wall-clock time passes before the tap, as before the submits in the
        // exam tests.
        Thread.sleep(1100);
        r.performClick();
        // The start is asynchronous, so the test waits until an intent is queued.
        // getNextStartedActivity then takes it off the queue.
        TestServer.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(StudyTimeDetailActivity.class.getName(), open.getComponent().getClassName());

        // The detail screen is built from the very intent the list sent, so it receives the row's
        // extras. The second test shows these include projectName and url.
        StudyTimeDetailActivity detail = Robolectric.buildActivity(StudyTimeDetailActivity.class, open).setup().get();
        ViewGroup content = detail.findViewById(R.id.content);
        // The PDF view is added to R.id.content only once the fetch and render are done, and the
        // pager is its first child.
        TestServer.waitFor(() -> content.getChildCount() > 0);
        // the page is shown: the pager has a height, and its one page is drawn with the certificate's text
        ViewPager pager = (ViewPager) content.getChildAt(0);
        assertTrue(pager.getHeight() > 0);
        assertEquals(1, pager.getAdapter().getCount());
        Bitmap page = ((BitmapDrawable) ((ImageView) pager.getChildAt(0)).getDrawable()).getBitmap();
        int[] pixels = new int[page.getWidth() * page.getHeight()];
        page.getPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
        // A drawn page has dark ink on a light background, so at least one pixel with red below
        // 128 must exist. A blank or unrendered page would have none.
        assertTrue(Arrays.stream(pixels).anyMatch(p -> Color.red(p) < 128));
        // The stored name is the class name followed by the certificate suffix, so the list's
        // project name decides which file the detail screen writes.
        File pdf = FileUtil.pdfFile(detail, "2023年职业健康培训班的学时证明.pdf");
        assertTrue(pdf.isFile());

        // The right view of the title bar is the download action.
        titleBar(detail).getRightView().performClick();
        // The app looks in UrlConfig.FILE_PDF, fixed once a process: under Robolectric an earlier
        // test's files folder when another test came first, otherwise the viewer's folder.
        if (pdf.getParentFile().equals(new File(UrlConfig.FILE_PDF))) {
            assertEquals("下载成功，请到文件管理：anzhiapp/PDf文件夹下查看", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aCertificateThatCannotBeFetchedSaysSoAndIsNotDownloaded() {
        TestServer.get();
        // The url extra is wrapped in literal quote characters and names a PDF the server does not
        // have.
        Intent open = new Intent().putExtra("projectName", "无此项目").putExtra("url", "\"http://train.example/cert/NONE.pdf\"");
        StudyTimeDetailActivity detail = Robolectric.buildActivity(StudyTimeDetailActivity.class, open).setup().get();
        // Loading fails, and the screen reports it with this toast instead of adding a pager to
        // the content view.
        TestServer.waitFor(() -> "学时证明加载失败，请打开读写权限".equals(ShadowToast.getTextOfLatestToast()));
        titleBar(detail).getRightView().performClick();
        // Nothing was fetched, so the download tap reports failure at once, with no waiting needed
        // before reading the toast.
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noCertificatesShowTheEmptyView() {
        // 13800000002 is a user without certificates, and storage permissions are not needed
        // because no PDF is opened.
        logIn("13800000002");
        StudyTimeActivity list = Robolectric.buildActivity(StudyTimeActivity.class).setup().get();
        // The empty layout turning visible is the sign that the list request finished. The adapter
        // is then confirmed to hold no rows.
        TestServer.waitFor(() -> list.findViewById(R.id.ln_no_list).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_comment)).getAdapter().getItemCount());
    }
}

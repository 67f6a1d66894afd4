/*
 * Hands ScanActivity a QR picture through the camera.image system property and follows each kind
 * of payload the server resolves. A course-list code asks for confirmation in a dialog and then
 * enrols the user. A certificate code opens StudentInformationActivity. A company code opens
 * ScanInputActivity, where a work type must be picked through ScanSelectActivity before enrolling.
 * An unknown code shows a message dialog whose button leads to another dialog. scan() writes the
 * encoded code as a PNG and sets the property, and tearDown clears it. Enrolment is confirmed
 * through the server's project list, using the token from setUp.
 */
package train.sr.android.mvvm.scan.page;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import train.sr.android.R;
import train.sr.android.TestServer;

import util.fastSP.SpUtil;

import static train.sr.android.mvvm.course.page.CourseActivityTest.login;
import static train.sr.android.mvvm.course.page.CourseActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {
    /**
     * Token of the user logged in by setUp, used to read the server's project list after an
     * enrolment.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        // utilcode keeps the first test's Application; SpUtil must use this test's.
        Utils.init(RuntimeEnvironment.getApplication());
        token = login("13800000001");
    }

    @After
    public void tearDown() {
        // Cleared after every test, so the picture written by one test is not picked up by the
        // next.
        System.clearProperty("camera.image");
    }

    /** A course-list code asks for confirmation, then enrols the user in the project's courses. */
    @Test
    public void courseCodeEnrolsAfterConfirmation() throws Exception {
        ScanActivity scan = scan("TRQR-P4-COURSES");
        Dialog dialog = waitForDialog();
        dialog.findViewById(R.id.button_ok).performClick();
        TestServer.waitFor(scan::isFinishing);
        // Either message passes, covering both a first enrolment and one the server already had.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("报名成功.*|您已报名.*"));
        // Project 4 appearing in the user's project list is the server-side proof of the
        // enrolment.
        assertTrue(post("biz/project/list", "{}", token).toString().contains("\"projectId\":4"));
    }

    /** A certificate code opens the student's record. */
    @Test
    public void studentCodeShowsTheStudentsRecord() throws Exception {
        ScanActivity scan = scan("TRQR-CERT-CERT-2023-0002-0001");
        TestServer.waitFor(scan::isFinishing);
        // The scan screen finishes after starting the next one, and that intent carries what
        // StudentInformationActivity displays.
        Intent next = shadowOf(scan).getNextStartedActivity();
        StudentInformationActivity info = Robolectric.buildActivity(StudentInformationActivity.class, next).setup().get();
        assertEquals("张建国", text(info, R.id.tv_name));
        assertEquals("CERT-2023-0002-0001", text(info, R.id.tv_num));
        // label() reads the row's first child, so these two checks fix the caption beside each
        // value.
        assertEquals("证书编号", label(info, R.id.tv_num));
        assertEquals("学时", label(info, R.id.tv_finish_time));
    }

    /** A company code: the work type must be picked (and can be searched) before enrolling. */
    @Test
    public void companyCodeAsksForTheWorkTypeThenEnrols() throws Exception {
        ScanActivity scan = scan("TRQR-P4-COMP1");
        TestServer.waitFor(scan::isFinishing);
        ScanInputActivity input = Robolectric.buildActivity(ScanInputActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        assertEquals("华北建设集团有限公司", text(input, R.id.tv_company));
        assertEquals("岗位/工种", label(input, R.id.tv_work));
        assertEquals("确定入班", text(input, R.id.btn_next));
        input.findViewById(R.id.btn_next).performClick();
        // Enrolling before a work type is chosen is refused with this toast, and the screen stays
        // open.
        TestServer.waitFor(() -> "请选择岗位/工种".equals(ShadowToast.getTextOfLatestToast()));

        input.findViewById(R.id.rl_select_work).performClick();
        ScanSelectActivity select = Robolectric.buildActivity(ScanSelectActivity.class, shadowOf(input).getNextStartedActivity()).setup().get();
        RecyclerView works = select.findViewById(R.id.rv_select);
        // Two work types are listed before any query. Typing a character narrows them to one.
        TestServer.waitFor(() -> works.getAdapter().getItemCount() == 2);
        ((EditText) select.findViewById(R.id.et_query)).setText("焊");
        TestServer.waitFor(() -> works.getAdapter().getItemCount() == 1);
        works.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a row closes the select screen at once. The chosen name then appears in
        // ScanInputActivity's R.id.tv_work.
        assertTrue(select.isFinishing());
        TestServer.waitFor(() -> text(input, R.id.tv_work).equals("焊工"));

        input.findViewById(R.id.btn_next).performClick();
        TestServer.waitFor(input::isFinishing);
        // Either message passes, covering a first enrolment and a repeated one.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("报名成功|您已报名该项目"));
        assertTrue(post("biz/project/list", "{}", token).toString().contains("\"projectId\":4"));
    }

    /** A code the server does not know shows its message; 知道了 starts scanning again. */
    @Test
    public void unknownCodeShowsTheMessageAndScansAgain() throws Exception {
        scan("HELLO");
        Dialog dialog = waitForDialog();
        assertEquals("无法识别的二维码", ((TextView) dialog.findViewById(R.id.text_content)).getText().toString());
        dialog.findViewById(R.id.button_ok).performClick();
        // Passes only when the latest dialog is a different one from the dismissed dialog, and it
        // is showing with its own OK button.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.button_ok) != null);
    }

    private ScanActivity scan(String payload) throws Exception {
        // The payload becomes a 300 by 300 QR matrix, copied pixel by pixel into an ARGB bitmap:
        // black where a module is set, white otherwise.
        BitMatrix m = new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) picture.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        // PNG is lossless, so the quality argument has no effect and the black and white pixels
        // are kept exactly.
        File file = File.createTempFile("camera", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before the activity is built, so the path is in place by the time setup() starts the
        // screen.
        System.setProperty("camera.image", file.getPath());
        return Robolectric.buildActivity(ScanActivity.class).setup().get();
    }

    private static Dialog waitForDialog() {
        // Requiring R.id.button_ok keeps the wait from returning a showing dialog of another
        // layout.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.button_ok) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The label before the view in its row. */
    private static String label(android.app.Activity a, int id) {
        // Expects each value view to sit in a row whose first child is its caption TextView. Any
        // other layout throws ClassCastException or returns the wrong text.
        return ((TextView) ((android.view.ViewGroup) a.findViewById(id).getParent()).getChildAt(0)).getText().toString();
    }
}

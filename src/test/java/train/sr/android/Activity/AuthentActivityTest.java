/*
 * Drives AuthentActivity through photos of both ID-card sides with Robolectric. Before each run
 * the CAMERA_IMAGE system property is set to a picture built by cardPhoto, and takePhoto walks the
 * sheet, the camera launch and the hand-back of the result. One test expects the card to be read
 * from the front photo's QR code and verification to succeed. The other expects an unread card to
 * leave the ID number empty and verification to be blocked.
 */
package train.sr.android.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.wildma.idcardcamera.camera.CameraActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Real-name authentication with photos of both sides of the ID card (AuthentActivity, ID-card camera). */
@RunWith(RobolectricTestRunner.class)
public class AuthentActivityTest {

    @After
    public void noCamera() {
        // Clearing the property keeps one test's picture from reaching the next test's camera.
        System.clearProperty(CameraActivity.CAMERA_IMAGE);
    }

    @Test
    public void cardIsReadFromItsPhotoAndVerified() throws Exception {
        // The QR payload is JSON holding the name and ID number that the test then expects in the
        // two fields.
        System.setProperty(CameraActivity.CAMERA_IMAGE, cardPhoto("{\"name\":\"王强\",\"idcard\":\"11010519491231002X\"}").getPath());
        DoSurveyActivityTest.newUser(RuntimeEnvironment.getApplication());
        AuthentActivity a = Robolectric.buildActivity(AuthentActivity.class).setup().get();
        takePhoto(a, R.id.activity_authent_idcardFront);
        TestServer.waitFor(() -> "11010519491231002X".equals(((TextView) a.findViewById(R.id.activity_authent_idcardTextView)).getText().toString()));
        assertEquals("王强", ((EditText) a.findViewById(R.id.activity_authent_nameTextView)).getText().toString());
        takePhoto(a, R.id.activity_authent_idcardBack);
        a.findViewById(R.id.activity_authent_buttonTextView).performClick();
        TestServer.waitFor(() -> "实名认证成功".equals(DoSurveyActivityTest.prompt()));
        // Success is checked both through the prompt and through the authentication value of the
        // user object stored under "user".
        assertEquals("20", ((UserModel) CommonSharedPreferencesUtil.getObject(a, "user")).getAuthentication());
    }

    @Test
    public void unreadCardLeavesTheIdNumberEmptyAndBlocksVerification() throws Exception {
        // null gives a plain grey card with no QR code.
        System.setProperty(CameraActivity.CAMERA_IMAGE, cardPhoto(null).getPath());
        DoSurveyActivityTest.newUser(RuntimeEnvironment.getApplication());
        AuthentActivity a = Robolectric.buildActivity(AuthentActivity.class).setup().get();
        takePhoto(a, R.id.activity_authent_idcardFront);
        // The ID number comes only from reading the front photo; this server reads none.
        TestServer.waitFor(() -> DoSurveyActivityTest.prompt() != null);
        assertEquals("未能识别身份证信息，请手动填写", DoSurveyActivityTest.prompt());
        // The prompt is closed so that the later assertion sees the next prompt, not this one.
        DoSurveyActivityTest.closePrompt();
        takePhoto(a, R.id.activity_authent_idcardBack);
        ((EditText) a.findViewById(R.id.activity_authent_nameTextView)).setText("张三");
        a.findViewById(R.id.activity_authent_buttonTextView).performClick();
        assertEquals("身份证号码不能为空", DoSurveyActivityTest.prompt());
        // assertNotEquals, since the test only requires that authentication did not become "20".
        assertNotEquals("20", ((UserModel) CommonSharedPreferencesUtil.getObject(a, "user")).getAuthentication());
    }

    /** A photo of an ID card: a grey card, with a QR code holding text when given (see README). */
    public static File cardPhoto(String text) throws Exception {
        // The card is 480 by 300 px; the 200 px QR code drawn from x 260 and y 50 ends at 459 and
        // 249, inside the card.
        Bitmap card = Bitmap.createBitmap(480, 300, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.LTGRAY);
        if (text != null) {
            // The UTF-8 hint makes non-ASCII text in the payload encode as UTF-8.
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int x = 0; x < 200; x++) {
                for (int y = 0; y < 200; y++) card.setPixel(260 + x, 50 + y, qr.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = File.createTempFile("idcard", ".jpg");
        // The file outlives this method so the camera can read it, and it is removed when the JVM
        // exits.
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            card.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps the card side, picks 拍照 in the sheet, and hands the camera's picture back. */
    private static void takePhoto(AuthentActivity a, int side) {
        a.findViewById(side).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.getWindow().getDecorView(), "拍照");
        // The camera Intent is only recorded, so the test builds CameraActivity from it and passes
        // that activity's result code and data back to AuthentActivity.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity shot = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        shadowOf(a).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        TestServer.waitFor(() -> true);
    }

    /**
     * Searches the view tree depth first for the first TextView whose text equals the given text
     * exactly. It clicks that view and returns true to stop the search, or returns false if
     * nothing matches.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            v.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) v).getChildCount(); n++) {
                if (click(((ViewGroup) v).getChildAt(n), text)) return true;
            }
        }
        return false;
    }
}

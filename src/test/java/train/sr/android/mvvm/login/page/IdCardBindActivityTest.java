/*
 * Tests the ID-card verification screen against the test server. photograph points PhoneCamera at
 * a prepared file and taps a card side, then picks 拍照 in the sheet. It runs the CameraActivity the
 * screen asked for and hands that activity's result back. The first test reads name and number
 * from the front photo, submits and then completes the FaceActivity capture. The second test walks
 * through the screen's own checks and then the server's refusals. The camera property is cleared
 * after each test.
 */
package train.sr.android.mvvm.login.page;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.lorvinix.util.FastClickUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import train.sr.android.Activity.AuthentActivityTest;
import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.launcher.PhoneCamera;
import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IdCardBindActivityTest {
    /** The seed user who has not yet verified. */
    private static final String PHONE = "13800000002";

    @After
    public void noPicture() {
        System.clearProperty(PhoneCamera.IMAGE);
    }

    @Before
    public void freshApp() {
        // utilcode keeps the first application it is given, and each test has a new one.
        Utils.init(RuntimeEnvironment.getApplication());
        // Granting these permissions lets the camera flow run without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a card side and 拍照 in the sheet; the ID-card camera screen photographs what the phone's camera sees. */
    private static void photograph(IdCardBindActivity a, int side, File photo) {
        // The property is set before the tap so the camera screen opened by it uses this file.
        System.setProperty(PhoneCamera.IMAGE, photo.getPath());
        a.findViewById(side).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        // The screen asks for CameraActivity with a result; the recorded request supplies both the
        // camera screen's intent and the key for handing the result back.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), request.intent.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, request.intent).setup().get();
        // Without this reset, a tap within a second of an earlier one would be dropped by
        // FastClickUtil.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        camera.findViewById(R.id.camera).performClick();
        // Runs the work the capture tap posted before next_step is tapped.
        ShadowLooper.idleMainLooper();
        camera.findViewById(R.id.next_step).performClick();
        // receiveResult passes the camera screen's result code and data into the ID-card screen,
        // as if that screen had returned.
        shadowOf(a).receiveResult(request.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    private static File photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An empty 80×50 ARGB bitmap saved as a JPEG at quality 90.
            Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /**
     * Depth-first search returning the first TextView at or under v whose text equals the given
     * text, or null when none matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void cardPhotosAreReadAndVerifiedThenFaceCaptureOpens() throws Exception {
        SpUtil.setObj("login", LoginActivityTest.logIn(PHONE));
        IdCardBindActivity a = Robolectric.buildActivity(IdCardBindActivity.class).setup().get();
        photograph(a, R.id.iv_id_card_people, AuthentActivityTest.cardPhoto("{\"name\":\"李晓梅\",\"idcard\":\"130104199203150027\"}"));
        // The test waits until the number field holds the number read from the front photo, and
        // only then checks the name.
        TestServer.waitFor(() -> text(a, R.id.tv_id_card).equals("130104199203150027"));
        assertEquals("李晓梅", text(a, R.id.et_name));
        photograph(a, R.id.iv_id_card_country, photo("back.jpg"));
        a.findViewById(R.id.tv_next).performClick();
        // Submitting finishes this screen and starts FaceActivity, which must carry type 1.
        TestServer.waitFor(a::isFinishing);
        Intent face = shadowOf(a).getNextStartedActivity();
        assertEquals(FaceActivity.class.getName(), face.getComponent().getClassName());
        assertEquals(1, face.getIntExtra("type", 0));
        assertEquals("李晓梅", ((LoginModel) SpUtil.getObj("login")).getUserName());

        // the face capture takes the front camera's picture and completes the verification
        FaceActivity capture = Robolectric.buildActivity(FaceActivity.class, face).setup().get();
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        // Tapping tv_next takes the PhoneCamera picture and submits it; the stored login must then
        // show authentication "20".
        capture.findViewById(R.id.tv_next).performClick();
        TestServer.waitFor(capture::isFinishing);
        assertEquals("20", ((LoginModel) SpUtil.getObj("login")).getAuthentication());
    }

    @Test
    public void missingOrWrongCardDataIsRefusedUntilServiceMustHelp() throws Exception {
        SpUtil.setObj("login", LoginActivityTest.logIn("13900000011"));
        IdCardBindActivity a = Robolectric.buildActivity(IdCardBindActivity.class).setup().get();
        View next = a.findViewById(R.id.tv_next);
        // With nothing filled, each tap stops at the first missing item in turn: name, then
        // number, then the back photo.
        next.performClick();
        assertEquals("未识别姓名，请重新拍摄身份证人像面", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.et_name)).setText("王强");
        next.performClick();
        assertEquals("未识别身份证号，请重新拍摄身份证人像面", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.tv_id_card)).setText("130104199203150028");
        next.performClick();
        assertEquals("请上传身份证国徽面", ShadowToast.getTextOfLatestToast());
        photograph(a, R.id.iv_id_card_country, photo("back.jpg"));
        // The check digit of this number is wrong: the server refuses it and the screen stays;
        // after five refusals the server answers code "12" and the screen offers 联系客服.
        for (int i = 0; i < 5; i++) {
            // The count is taken before the tap so the wait needs a new toast, not the identical
            // one shown by the previous round.
            int toasts = ShadowToast.shownToastCount();
            next.performClick();
            TestServer.waitFor(() -> ShadowToast.shownToastCount() > toasts && "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()));
        }
        // The sixth submission gets the server's code "12", and the 联系客服 dialog appears.
        next.performClick();
        TestServer.waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "联系客服") != null);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "认证次数过多，请联系客服处理"));
        // The screen stays open behind the dialog.
        assertFalse(a.isFinishing());
    }
}

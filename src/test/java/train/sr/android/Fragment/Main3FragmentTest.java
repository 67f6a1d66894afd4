/*
 * Tests the home page inside MainActivity: the notice, open-course and fine-course lists, the city
 * picker, and enrolling in a project by scanning a QR code. loggedIn stores a verified user and a
 * login time the way the app does after login, resets Config.isLogin, then builds MainActivity and
 * waits until the flag is set again. For a scan, qr draws a real PNG of the text, and scan points
 * CaptureActivity's CAMERA_IMAGE system property at it, taps the scan button, runs the capture
 * screen to its end and hands its result back. The class runs in NATIVE graphics mode, under which
 * Bitmap pixels and PNG encoding are real.
 */
package train.sr.android.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorvinix.util.FastClickUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import train.sr.android.Activity.Login2Activity;
import train.sr.android.Activity.MainActivity;
import train.sr.android.Activity.AuthentActivity;
import train.sr.android.Activity.RegionChangeActivity;
import train.sr.android.Constant.Config;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home page, change city, enrol in a project by QR. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Main3FragmentTest {

    @Before
    public void setUp() {
        TestServer.get();
        // Clears the static click timestamp so taps from an earlier test cannot block this test's
        // first tap.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
    }

    /** The seed user 1 (verified), stored as the app does after login, then the old main screen. */
    static MainActivity loggedIn() {
        UserModel user = new UserModel();
        user.setUserId("1");
        user.setMobile("13800000001");
        // Together with the id and mobile, authentication 20 is what marks this stored user as
        // verified, per the method's note.
        user.setAuthentication("20");
        CommonSharedPreferencesUtil.putObject(RuntimeEnvironment.getApplication(), "user", user);
        // loginTime is set to the current time, so the stored session is as fresh as one just made
        // by a login.
        CommonSharedPreferencesUtil.putLong(RuntimeEnvironment.getApplication(), "loginTime", System.currentTimeMillis());
        // Reset first: a true left over from an earlier test would let the wait below pass before
        // this activity has logged in.
        Config.isLogin = false;
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> Config.isLogin);
        return a;
    }

    /**
     * Depth-first collection of every TextView's text, each followed by '|'. A check like
     * contains("|07:00|") therefore matches a whole label rather than part of one, with the
     * leading '|' coming from the label before it.
     */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) v).getChildCount(); n++) b.append(texts(((ViewGroup) v).getChildAt(n)));
        }
        return b.toString();
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty string when there is no dialog or the latest one is closed, so a wait
        // on a message just keeps polling.
        return d == null || !d.isShowing() ? "" : ((TextView) d.findViewById(R.id.dialog_updata_promptTextView)).getText().toString();
    }

    static File qr(String text) throws Exception {
        // The UTF-8 hint keeps the Chinese project name intact when it is encoded into the code.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Copies each of the 300 by 300 matrix cells to one pixel, black when set and white when
        // clear, so the image holds exactly the encoded modules without scaling.
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        // The image is written as a temporary PNG, and its path is what the capture screen is
        // pointed at.
        File f = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Scans the code with the capture screen the fragment starts and hands its result back. */
    static void scan(MainActivity a, String code) throws Exception {
        // The property is set before the tap, so the capture screen built below from the started
        // intent can find the image path.
        System.setProperty(CaptureActivity.CAMERA_IMAGE, qr(code).getPath());
        a.findViewById(R.id.fragment_main_top_scanTextView).performClick();
        // Taken with getNext, so the queue is empty again for a second scan in the same test.
        Intent scanIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scanIntent.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanIntent).setup().get();
        // Waits until the capture screen has finished, then passes its result code and data back
        // to MainActivity as the system would.
        TestServer.waitFor(capture::isFinishing);
        shadowOf(a).receiveResult(scanIntent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void homeShowsNoticesAndOpenAndFineCourses() {
        MainActivity a = loggedIn();
        RecyclerView open = a.findViewById(R.id.fragment_main_open_classRecyclerView);
        RecyclerView fine = a.findViewById(R.id.fragment_main_top_classRecyclerView);
        // Both lists must have laid out exactly two rows before their texts are searched.
        TestServer.waitFor(() -> open.getChildCount() == 2 && fine.getChildCount() == 2);
        assertTrue(texts(open).contains("安全生产法的立法目的和适用范围"));
        assertTrue(texts(fine).contains("焊接作业安全基础"));
        // The notice list is filled separately from the course lists, so it gets its own wait.
        TestServer.waitFor(() -> a.mMainFragment.mNoticeList != null);
        assertEquals("全省开展安全生产月活动", a.mMainFragment.mNoticeList.get(0).getInfoTitle());
    }

    @Test
    public void pickedCityReturnsToTheHomeLabel() {
        MainActivity a = loggedIn();
        a.findViewById(R.id.fragment_main_top_locationTextView).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        RegionChangeActivity region = Robolectric.buildActivity(RegionChangeActivity.class, pick).setup().get();
        RecyclerView cities = region.findViewById(R.id.activity_region_changeRecyclerView);
        assertEquals(11, cities.getAdapter().getItemCount());
        // Calls changeTextView directly with a name and a code instead of tapping a row, and the
        // picker's result is then handed back by hand.
        region.changeTextView("唐山", "130200");
        shadowOf(a).receiveResult(pick, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        assertEquals("唐山", a.mMainFragment.mTopLocatioTextView.getText().toString());
        // The code is also saved as cityCode, not only shown in the label.
        assertEquals("130200", CommonSharedPreferencesUtil.getString(a, "cityCode"));
    }

    @Test
    public void scannedProjectCodeEnrolsTheUser() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity a = loggedIn();
        // Valid JSON with projectNo and projectName: the name is echoed in the confirmation, and
        // the server answers only after confirm is tapped.
        scan(a, "{\"projectNo\":\"P2024004\",\"projectName\":\"新员工入职安全教育\"}");
        assertEquals("确定报名《新员工入职安全教育》吗？", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_updata_prompt_confirmTextView).performClick();
        TestServer.waitFor(() -> "新员工入职安全教育报名成功".equals(dialogText()));
    }

    @Test
    public void badCodesAreRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity a = loggedIn();
        // Text that is not a project code is refused with an error straight away, so no wait is
        // needed.
        scan(a, "not a project");
        assertEquals("二维码错误", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_updata_prompt_confirmTextView).performClick();
        // A well-formed code naming an unknown project still asks for confirmation, and only the
        // reply after confirm reports that it does not exist.
        scan(a, "{\"projectNo\":\"P9999\",\"projectName\":\"无此项目\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_updata_prompt_confirmTextView).performClick();
        TestServer.waitFor(() -> "项目不存在".equals(dialogText()));
    }

    @Test
    public void scanNeedsLoginThenAuthentication() {
        MainActivity a = loggedIn();
        // The flags are flipped by hand after login so each tap meets one gate: logged out leads
        // to Login2Activity, logged in but unverified leads to AuthentActivity.
        Config.isLogin = false;
        a.findViewById(R.id.fragment_main_top_scanImageView).performClick();
        assertEquals(Login2Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Config.isLogin = true;
        Config.isAuthent = false;
        a.findViewById(R.id.fragment_main_top_scanImageView).performClick();
        assertEquals(AuthentActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

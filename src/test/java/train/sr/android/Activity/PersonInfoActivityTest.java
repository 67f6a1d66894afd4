/*
 * Walks from the 我的 tab of MainActivity into PersonInfoActivity, checks the name and mobile it
 * shows, then sets a face photo through the action sheet's album item. The static helpers
 * sheetItem, pickPhoto and grantPhotoPermissions are public so MyFragmentTest can reuse them for
 * its avatar flow. They must run in the order grant, tap the row, pick the sheet item, then pick
 * the photo, because pickPhoto asserts that an ACTION_PICK request is already waiting.
 */
package train.sr.android.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;


import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.launcher.Phone;
import com.lorvinix.util.FastClickUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal info and face photo: MyFragment → PersonInfoActivity → ActionSheet → album → upload. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {

    @Before
    public void setUp() {
        TestServer.get();
        // Zeroes FastClickUtil's static lastClickTime, which outlives a single test in the same
        // process, so a click timed by an earlier test cannot count against this test's first tap.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
    }

    /** Taps the action sheet's item with the text. */
    public static void sheetItem(String text) {
        // Searches the whole window of the newest dialog. If no view carries the text, find
        // returns null and the click throws NullPointerException, which fails the test here.
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        v.performClick();
    }

    /**
     * Depth-first search that returns the first TextView, subclasses included, whose whole text
     * equals the argument. A partial match does not count, and null comes back when nothing
     * matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) v).getChildCount(); n++) {
                View f = find(((ViewGroup) v).getChildAt(n), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A photo picked from the album: the phone's gallery answers the ACTION_PICK request. */
    public static void pickPhoto(Activity a) throws Exception {
        // peekNextStartedActivityForResult leaves the request queued, unlike the get variant, so
        // it can still be answered after this check.
        assertEquals(Intent.ACTION_PICK, shadowOf(a).peekNextStartedActivityForResult().intent.getAction());
        assertTrue(Phone.answer(a));
    }

    public static void grantPhotoPermissions() {
        // Granted on the application shadow, so every activity in the test sees them; call this
        // before the avatar or face row is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndSavesAFacePhotoFromTheAlbum() throws Exception {
        MainActivityTest.session(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the session from session(0) shows as logged in before the 我的 tab is tapped.
        TestServer.waitFor(() -> train.sr.android.Constant.Config.isLogin);
        main.findViewById(R.id.activity_main_myRelativeLayout).performClick();
        // The row sits in the fragment the tab shows, so it exists only once that fragment's view
        // is inflated.
        TestServer.waitFor(() -> main.findViewById(R.id.activity_person_info_personinfoRelativeLayout) != null);
        main.findViewById(R.id.activity_person_info_personinfoRelativeLayout).performClick();
        // getNextStartedActivity removes the intent from the queue, and the person screen is then
        // built from that same intent with its extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonInfoActivity.class.getName(), next.getComponent().getClassName());
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class, next).setup().get();
        assertEquals("张建国", text(a, R.id.activity_person_infoUserName));
        assertEquals("13800000001", text(a, R.id.activity_person_infoMobel));

        grantPhotoPermissions();
        a.findViewById(R.id.activity_person_infoAuthRelativeLayout).performClick();
        sheetItem("从相册选取");
        pickPhoto(a);
        // The upload result comes after the pick, so this waits until the latest dialog is showing
        // and carries the prompt text view.
        TestServer.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d.isShowing() && d.findViewById(R.id.dialog_updata_promptTextView) != null;
        });
        assertEquals("保存照片成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_updata_promptTextView)).getText().toString());
    }
}

/*
 * Tests the 我的 tab of MainActivity: replacing the avatar from the album, the update check, and the
 * about page. The avatar test reuses the album helpers of PersonInfoActivityTest and compares the
 * stored user's imgUrl before and after the upload. mine opens the tab with no user stored, and
 * the other two tests start from there. The update check expects a newest-version dialog that its
 * confirm closes. The about page expects a new-version notice with the download row hidden.
 */
package train.sr.android.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.lorvinix.util.FastClickUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import train.sr.android.Activity.MainActivity;
import train.sr.android.Activity.PersonInfoActivityTest;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.mvvm.mine.page.AboutUsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Change avatar: MyFragment avatar → ActionSheet → album photo → upload; check for updates; about us. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Before
    public void setUp() {
        TestServer.get();
        // Resets the static click timestamp so the first tap of each test is not taken as a
        // repeat.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
    }

    private static String imgUrl(MainActivity a) {
        // Read from the stored user on each call, so it shows what the upload saved rather than
        // what the screen displays.
        return ((UserModel) CommonSharedPreferencesUtil.getObject(a, "user")).getImgUrl();
    }

    @Test
    public void avatarFromTheAlbumIsUploadedAndStored() throws Exception {
        MainActivity a = Main3FragmentTest.loggedIn();
        a.findViewById(R.id.activity_main_myRelativeLayout).performClick();
        // The tab's views exist only once its fragment is shown, and the name check then waits for
        // the user's details to load.
        TestServer.waitFor(() -> a.findViewById(R.id.fragment_my_set_headImageView) != null);
        TestServer.waitFor(() -> "张建国".equals(((android.widget.TextView) a.findViewById(R.id.fragment_my_set_loginUnameTextView)).getText().toString()));
        // This may be null for the seed user. The wait below accepts any non-null value that
        // differs from it.
        String before = imgUrl(a);
        PersonInfoActivityTest.grantPhotoPermissions();
        a.findViewById(R.id.fragment_my_set_headImageView).performClick();
        PersonInfoActivityTest.sheetItem("从相册选取");
        PersonInfoActivityTest.pickPhoto(a);
        // Polls until the stored URL is non-null and has changed, because the upload finishes
        // after the pick.
        TestServer.waitFor(() -> imgUrl(a) != null && !imgUrl(a).equals(before));
        assertNotNull(imgUrl(a));
        assertNotEquals(before, imgUrl(a));
    }

    /** Opens the old main screen (logged out) on its 我的 tab. */
    private static MainActivity mine() {
        // No user is stored here, so the tab opens logged out.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.activity_main_myRelativeLayout).performClick();
        TestServer.waitFor(() -> a.findViewById(R.id.fragment_my_apkUpdate_layout) != null);
        return a;
    }

    @Test
    public void checkForUpdatesSaysThisIsTheNewestVersion() {
        mine().findViewById(R.id.fragment_my_apkUpdate_layout).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您已是最新版本", ((TextView) d.findViewById(R.id.dialog_promptTextView)).getText().toString());
        // The confirm control is a LinearLayout row, and tapping it must close the dialog.
        d.findViewById(R.id.dialog_prompt_confirmLinearLayout).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void aboutUsOffersTheNewVersionWithoutADownloadRow() {
        MainActivity a = mine();
        a.findViewById(R.id.fragment_my_AboutUs_layout).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        // The notice text appears only after the screen has loaded, so it is polled rather than
        // read at once.
        TestServer.waitFor(() -> "有新版本可用".equals(((TextView) about.findViewById(R.id.tv_update_notice)).getText().toString()));
        // no download runs yet, so there is nothing to cancel
        assertEquals(View.GONE, about.findViewById(R.id.updata_lin).getVisibility());
    }
}

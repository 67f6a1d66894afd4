package train.sr.android.Fragment;

import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.lorvinix.util.FastClickUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import train.sr.android.Activity.MainActivity;
import train.sr.android.Activity.PersonInfoActivityTest;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/** O33 change avatar: MyFragment avatar → ActionSheet → album photo → upload. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Before
    public void setUp() {
        TestServer.get();
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
    }

    private static String imgUrl(MainActivity a) {
        return ((UserModel) CommonSharedPreferencesUtil.getObject(a, "user")).getImgUrl();
    }

    @Test
    public void avatarFromTheAlbumIsUploadedAndStored() throws Exception {
        MainActivity a = Main3FragmentTest.loggedIn();
        a.findViewById(R.id.activity_main_myRelativeLayout).performClick();
        TestServer.waitFor(() -> a.findViewById(R.id.fragment_my_set_headImageView) != null);
        TestServer.waitFor(() -> "张建国".equals(((android.widget.TextView) a.findViewById(R.id.fragment_my_set_loginUnameTextView)).getText().toString()));
        String before = imgUrl(a);
        PersonInfoActivityTest.grantPhotoPermissions();
        a.findViewById(R.id.fragment_my_set_headImageView).performClick();
        PersonInfoActivityTest.sheetItem("从相册选取");
        PersonInfoActivityTest.pickPhoto(a);
        TestServer.waitFor(() -> imgUrl(a) != null && !imgUrl(a).equals(before));
        assertNotNull(imgUrl(a));
        assertNotEquals(before, imgUrl(a));
    }
}

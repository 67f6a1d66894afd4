package train.sr.android.mvvm.mine.page;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** N33 about us: the version and its update state, and calling the hotline. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    private static String text(AboutUsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_content)).getText().toString();
    }

    @Test
    public void showsTheVersionAndCallsTheHotlineAfterAsking() {
        TestServer.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Version  1.0", text(a, R.id.tv_version));
        // The server's newest version (code 1) is this one.
        TestServer.waitFor(() -> text(a, R.id.tv_update_notice).equals("已是最新版本"));
        a.findViewById(R.id.rela_updata).performClick();
        assertEquals("当前已是最新版本", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();

        String phone = text(a, R.id.tv_phone);
        a.findViewById(R.id.rela_phone).performClick();
        assertEquals("是否拨号给 " + phone + "？", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }

    @Test
    public void refusingThePhonePermissionCallsNobody() {
        TestServer.get();
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        a.findViewById(R.id.rela_phone).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请授予APP相应权限否则功能将无法正常使用", ShadowToast.getTextOfLatestToast());
        // No call is offered.
        assertNull(ShadowDialog.getLatestDialog());
    }
}

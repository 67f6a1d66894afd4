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

/** About us: the version and its update state, installing it, and calling the hotline (not when refused). */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    private static String text(AboutUsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_content)).getText().toString();
    }

    // One test: the updater's download folder is fixed when the app first names it, so a second test's app could not install from it.
    @Test
    public void showsTheVersionInstallsTheUpdateAndCallsTheHotlineOnlyWhenAllowed() {
        TestServer.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Version  1.0", text(a, R.id.tv_version));
        // Refusing the phone permission calls nobody.
        a.findViewById(R.id.rela_phone).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请授予APP相应权限否则功能将无法正常使用", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // The server announces version 1.1: the row downloads it, then offers to install it.
        TestServer.waitFor(() -> text(a, R.id.tv_update_notice).equals("有新版本可用"));
        a.findViewById(R.id.rela_updata).performClick();
        TestServer.waitFor(() -> text(a, R.id.tv_update_notice).equals("新版本下载完成，可以安装"));
        assertEquals("新版本下载完成，是否安装", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel).performClick();
        // Once the system's setting lets the app install packages, the row hands the whole package to the installer.
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
        a.findViewById(R.id.rela_updata).performClick();
        assertEquals("application/vnd.android.package-archive",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        String phone = text(a, R.id.tv_phone);
        a.findViewById(R.id.rela_phone).performClick();
        assertEquals("是否拨号给 " + phone + "？", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }
}

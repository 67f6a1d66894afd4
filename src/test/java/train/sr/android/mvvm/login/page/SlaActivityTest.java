/*
 * Follows the home page's promo button from MainActivity to SlaActivity. It finds the home
 * fragment among the activity's fragments, clicks the button and takes the intent Robolectric
 * recorded instead of a real launch. It then builds SlaActivity from that same intent, so the
 * title and the loaded URL can be checked.
 */
package train.sr.android.mvvm.login.page;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.mvvm.main.page.MainActivity;
import train.sr.android.mvvm.main.page.MainNoScrollFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SlaActivityTest {

    @Test
    public void promoButtonOnTheHomePageOpensThePromoPage() {
        TestServer.get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Stays null if no MainNoScrollFragment is attached, which makes the click below throw.
        Fragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainNoScrollFragment) home = f;
        }
        home.getView().findViewById(R.id.btn_advertising).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SlaActivity.class.getName(), intent.getComponent().getClassName());

        SlaActivity sla = Robolectric.buildActivity(SlaActivity.class, intent).setup().get();
        // The content view's first child is the layout root, and the title bar is expected as that
        // root's first child.
        ViewGroup root = (ViewGroup) ((ViewGroup) sla.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("活动详情", ((TitleBar) root.getChildAt(0)).getTitleView().getText().toString());
        WebView web = sla.findViewById(R.id.web_view);
        assertEquals("https://promo.example/banner/index.html", shadowOf(web).getLastLoadedUrl());
    }
}

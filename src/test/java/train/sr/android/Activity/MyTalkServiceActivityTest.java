/*
 * Opens customer service from the Mine tab of a resumed session. MyTalkServiceActivity must hand
 * over to the help-desk ChatActivity with the logged-in user as visitor, and finish itself once
 * stopped.
 */
package train.sr.android.Activity;

import android.content.Intent;

import com.hyphenate.helpdesk.easeui.ui.ChatActivity;
import com.hyphenate.helpdesk.model.VisitorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import train.sr.android.R;
import train.sr.android.TestServer;
import com.lorvinix.util.FastClickUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer service: MyFragment → MyTalkServiceActivity → the help-desk chat screen. */
@RunWith(RobolectricTestRunner.class)
public class MyTalkServiceActivityTest {

    @Test
    public void customerServiceRowOpensTheChatAndStepsAside() {
        TestServer.get();
        // Zeroes the static last-click time, so the taps below are not dropped as repeats of an
        // earlier test's taps.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        MainActivityTest.session(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> train.sr.android.Constant.Config.isLogin);
        main.findViewById(R.id.activity_main_myRelativeLayout).performClick();
        // The customer service row exists only after the Mine tab has been shown, so it is awaited
        // before the click.
        TestServer.waitFor(() -> main.findViewById(R.id.fragment_my_customer_serviceRelativeLayout) != null);
        main.findViewById(R.id.fragment_my_customer_serviceRelativeLayout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyTalkServiceActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MyTalkServiceActivity> c = Robolectric.buildActivity(MyTalkServiceActivity.class, next).setup();
        MyTalkServiceActivity a = c.get();
        // The chat starts after setup, so the test polls with peek, which leaves the intent in
        // place for getNextStartedActivity.
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Signed in as the user logged in on these screens, not as a guest.
        assertEquals("1", ((VisitorInfo) chat.getSerializableExtra(ChatActivity.EXTRA_VISITOR_INFO)).getName());
        Robolectric.buildActivity(ChatActivity.class, chat).setup();
        // Pausing and stopping, as when the chat covers it, must leave the activity finishing.
        c.pause().stop();
        assertTrue(a.isFinishing());
    }
}

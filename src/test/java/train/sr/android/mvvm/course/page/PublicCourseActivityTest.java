/*
 * Opens MainActivity and finds the course grid inside MainNoScrollFragment. It taps the first
 * course and checks that the started intent targets PublicCourseActivity. It then builds that
 * screen from the same intent and checks that its player's position follows the looper's clock.
 */
package train.sr.android.mvvm.course.page;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import train.sr.aliplayer.AliyunVodPlayerView;
import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.mvvm.main.page.MainActivity;
import train.sr.android.mvvm.main.page.MainNoScrollFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublicCourseActivityTest {

    /** A course of the home grid opens its page, which plays the course's video with its credential. */
    @Test
    public void courseFromTheHomeGridPlays() {
        TestServer.get();
        Utils.init(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainNoScrollFragment) grid = f.getView().findViewById(R.id.recycle_class);
        }
        // Copied into an effectively final local so the lambda can use it.
        RecyclerView courses = grid;
        TestServer.waitFor(() -> courses.getAdapter().getItemCount() > 0);
        // Measuring and laying out the grid at 1080×1920 binds its visible rows, so
        // findViewHolderForAdapterPosition(0) has a holder to return.
        courses.measure(0, 0);
        courses.layout(0, 0, 1080, 1920);
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PublicCourseActivity.class.getName(), open.getComponent().getClassName());

        PublicCourseActivity screen = Robolectric.buildActivity(PublicCourseActivity.class, open).setup().get();
        AliyunVodPlayerView player = screen.findViewById(R.id.player);
        TestServer.waitFor(player::isPlaying);
        long start = player.getmCurrentPosition();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // This player counts in milliseconds: 10 seconds of looper time add 10000.
        assertEquals(start + 10000, player.getmCurrentPosition());
    }
}

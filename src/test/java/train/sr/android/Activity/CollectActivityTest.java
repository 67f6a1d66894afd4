/*
 * Logs the seed user in, opens the favourites list and waits for both seeded courses, checking
 * each row's title, progress line and button label. It then taps the first row's button and reads
 * the intent that the tap started. The player activity is built from that same intent so the
 * resume position can be checked on the player's own view. The private text helper reads one
 * TextView inside a given row.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import train.sr.aliplayer.AliyunVodPlayerView;
import train.sr.android.Fragment.Main3FragmentTest;
import train.sr.android.Model.CourseModel;
import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My favourites: CollectActivity lists the favourite courses; a tap plays the course. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @Test
    public void listsMyFavouritesAndOpensOne() {
        DoSurveyActivityTest.login(RuntimeEnvironment.getApplication(), "13800000001");
        CollectActivity list = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.activity_collect_courseRecyclerView);
        TestServer.waitFor(() -> rv.getChildCount() == 2);
        assertEquals("安全生产法律法规", text(rv, 0, R.id.item_course_titleTextView));
        assertEquals("总课时：3 已学课时：1", text(rv, 0, R.id.item_course_stateTextView));
        assertEquals("继续学习", text(rv, 0, R.id.item_course_startTextView));
        assertEquals("职业健康与防护", text(rv, 1, R.id.item_course_titleTextView));
        assertEquals("已完成", text(rv, 1, R.id.item_course_startTextView));
        // The pause keeps the tap below from landing within a second of an earlier tap, where the
        // app would drop it.
        DoSurveyActivityTest.waitASecond();
        rv.getChildAt(0).findViewById(R.id.item_course_startTextView).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AliyunPlayerSkinActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("安全生产法律法规", ((CourseModel) open.getSerializableExtra("courseModel")).getCourseName());
        // The player goes on with the course's first unfinished lesson (lesson 2, watched to 200 s of 420 s).
        AliyunPlayerSkinActivity player = Robolectric.buildActivity(AliyunPlayerSkinActivity.class, open).setup().get();
        // The view may not exist yet right after setup, so the null check comes first, and
        // isPlaying is then polled until playback starts.
        TestServer.waitFor(() -> player.findViewById(R.id.alivc_player_layout_skin_video_view) != null
                && ((AliyunVodPlayerView) player.findViewById(R.id.alivc_player_layout_skin_video_view)).isPlaying());
        // 03:20 of 07:00 is the 200 s of 420 s noted above, so playback resumed mid-lesson rather
        // than from zero.
        assertTrue(Main3FragmentTest.texts(player.findViewById(R.id.alivc_player_layout_skin_video_view)).contains("03:20/07:00"));
    }

    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }
}

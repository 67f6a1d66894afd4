/*
 * Tests offline study against download records kept in the GreenDao KpointModel table. setUp
 * writes a small media file and a finished row for lesson 8 of user 1, and OffLineStudyActivity
 * lists that row. One test plays the lesson offline from a resumed point. Another downloads lesson
 * 9 from the player, pauses it and goes on from the open list, lets it finish, then plays it
 * offline. A third removes a row and its file by long press and delete. The tests show
 * getDownLoadStutas as 1 while running, 3 when paused and 2 when finished.
 */
package train.sr.android.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.lorvinix.util.FastClickUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import GreenDao.KpointModelDao;

import train.sr.aliplayer.AliyunVodPlayerView;
import train.sr.android.Adapter.VideoOffLineListAdapter;
import train.sr.android.Application.Application;
import train.sr.android.Fragment.Main3FragmentTest;
import train.sr.android.Model.KpointModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Download a lesson in the player; offline downloads: pause and go on, finish while listed, play offline, delete one. */
@RunWith(RobolectricTestRunner.class)
public class OffLineStudyActivityTest {
    /**
     * Temporary file standing for the downloaded video; the delete test checks that it goes away
     * with its row.
     */
    File media;

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        // Static and kept across tests, so it is zeroed to let the first tap through.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        UserModel user = new UserModel();
        user.setUserId("1");
        CommonSharedPreferencesUtil.putObject(RuntimeEnvironment.getApplication(), "user", user);
        // A finished download of seed lesson 8 (project 3), as the downloader leaves it.
        media = File.createTempFile("vid-0008", ".mp4");
        // The file's duration of 600000 ms matches the 10:00 the player shows, not the row's
        // 450000 ms (7:30).
        Files.write(media.toPath(), "{\"vid\":\"vid-0008\",\"duration\":600000}\n".getBytes(StandardCharsets.UTF_8));
        KpointModel k = new KpointModel();
        k.setKpointId(8);
        k.setCourseId(4);
        k.setProjectId(3);
        k.setRelationType("1");
        k.setVideoId("vid-0008");
        k.setKpointName("焊接作业安全基础");
        k.setLogoUrl("http://train.example/img/k8.png");
        k.setDuration(450000);
        k.setOldTime(0);
        k.setProgress(100);
        // State 2 is the finished state, paired with progress 100; sdPath ties the row to the file
        // above.
        k.setDownLoadStutas(2);
        k.setUserid("1");
        k.setSdPath(media.getPath());
        // The row goes straight into the DAO, so the list reads it from the database as if it had
        // been downloaded.
        Application.getApplication().getDaoSession().getKpointModelDao().insert(k);
    }

    /**
     * Waits until the grid shows exactly the one seeded row, then returns the grid.
     */
    static RecyclerView grid(OffLineStudyActivity a) {
        RecyclerView grid = a.findViewById(R.id.activity_off_line_study_RecyclerView);
        TestServer.waitFor(() -> grid.getChildCount() == 1);
        return grid;
    }

    @Test
    public void downloadedLessonPlaysOfflineFromTheSavedPoint() {
        OffLineStudyActivity a = Robolectric.buildActivity(OffLineStudyActivity.class).setup().get();
        RecyclerView grid = grid(a);
        assertTrue(Main3FragmentTest.texts(grid).contains("焊接作业安全基础"));
        grid.getChildAt(0).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        // A notice dialog comes first; only its confirm leads to the player being started.
        notice.findViewById(R.id.dialog_updata_prompt_confirmTextView).performClick();
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertTrue(play.getBooleanExtra("offline", false));
        // The stored row has oldTime 0 but the intent carries 120, so the saved point is filled in
        // after the tap; 120 seconds is the 02:00 shown against 10:00 below.
        assertEquals(120, ((KpointModel) play.getSerializableExtra("kpointModel")).getOldTime().intValue());
        AliyunPlayerSkinActivity player = Robolectric.buildActivity(AliyunPlayerSkinActivity.class, play).setup().get();
        AliyunVodPlayerView view = player.findViewById(R.id.alivc_player_layout_skin_video_view);
        // Playback starts asynchronously, so isPlaying is polled before the time label is read.
        TestServer.waitFor(view::isPlaying);
        assertTrue(Main3FragmentTest.texts(view).contains("02:00/10:00"));
    }

    @Test
    public void lessonDownloadedFromThePlayerPausesGoesOnAndFinishesPlayableInTheList() {
        KpointModel k = new KpointModel();
        k.setKpointId(9);
        k.setCourseId(4);
        k.setProjectId(3);
        k.setRelationType("1");
        k.setVideoId("vid-0009");
        k.setKpointName("常见焊接缺陷与检验");
        k.setDuration(510000);
        k.setOldTime(0);
        // offline false makes the player stream lesson 9, which has no download row yet.
        Intent play = new Intent(RuntimeEnvironment.getApplication(), AliyunPlayerSkinActivity.class).putExtra("kpointModel", k).putExtra("offline", false);
        AliyunPlayerSkinActivity player = Robolectric.buildActivity(AliyunPlayerSkinActivity.class, play).setup().get();
        // Storage permissions are granted after the player opens and before the download tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AliyunVodPlayerView view = player.findViewById(R.id.alivc_player_layout_skin_video_view);
        TestServer.waitFor(view::isPlaying);
        java.util.ArrayList<View> download = new java.util.ArrayList<>();
        // The download button is found by its 下载 label inside the player view.
        view.findViewsWithText(download, "下载", View.FIND_VIEWS_WITH_TEXT);
        download.get(0).performClick();
        KpointModelDao dao = Application.getApplication().getDaoSession().getKpointModelDao();
        // A second row in the table shows that the download was recorded.
        TestServer.waitFor(() -> dao.loadAll().size() == 2);

        // 离线缓存 is open while the download runs: a tap pauses it, another goes on.
        OffLineStudyActivity a = Robolectric.buildActivity(OffLineStudyActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.activity_off_line_study_RecyclerView);
        VideoOffLineListAdapter rows = (VideoOffLineListAdapter) grid.getAdapter();
        // The new row is at index 1 and must be in state 1, running, before the taps.
        TestServer.waitFor(() -> grid.getChildCount() == 2 && rows.getObject(1).getDownLoadStutas() == 1);
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        grid.getChildAt(1).performClick();
        // The pause reaches the database at once, so state 3 is checked without waiting.
        assertEquals(3, dao.loadAll().get(1).getDownLoadStutas().intValue());
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        grid.getChildAt(1).performClick();
        // The finish toast can take a while, so this wait passes a larger limit, 20_000, than the
        // other waits.
        TestServer.waitFor(() -> ShadowToast.shownToastCount() > 0 && "下载完成".equals(ShadowToast.getTextOfLatestToast()), 20_000);
        // One more second on the main looper lets the adapter take in the finished state before it
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, rows.getObject(1).getDownLoadStutas().intValue());
        KpointModel saved = dao.loadAll().get(1);
        assertEquals(2, saved.getDownLoadStutas().intValue());
        // The downloaded file is removed when the JVM exits.
        new File(saved.getSdPath()).deleteOnExit();

        // Opened again, the finished download plays offline.
        OffLineStudyActivity again = Robolectric.buildActivity(OffLineStudyActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.activity_off_line_study_RecyclerView);
        TestServer.waitFor(() -> list.getChildCount() == 2);
        assertTrue(Main3FragmentTest.texts(list).contains("常见焊接缺陷与检验"));
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        // Tapping the finished lesson 9 and confirming the notice must start the player offline
        // with the saved file's path.
        list.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_updata_prompt_confirmTextView).performClick();
        TestServer.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent offline = shadowOf(again).getNextStartedActivity();
        assertTrue(offline.getBooleanExtra("offline", false));
        assertEquals(saved.getSdPath(), ((KpointModel) offline.getSerializableExtra("kpointModel")).getSdPath());
    }

    @Test
    public void longPressShowsDeleteAndDeleteRemovesRowAndFile() {
        OffLineStudyActivity a = Robolectric.buildActivity(OffLineStudyActivity.class).setup().get();
        RecyclerView grid = grid(a);
        // A long press switches the row into delete mode, seen as the delete view turning visible.
        grid.getChildAt(0).performLongClick();
        TestServer.waitFor(() -> grid.getChildCount() == 1 && grid.getChildAt(0).findViewById(R.id.item_kpoint_delete).getVisibility() == View.VISIBLE);
        grid.getChildAt(0).findViewById(R.id.item_kpoint_delete).performClick();
        TestServer.waitFor(() -> grid.getChildCount() == 0);
        // Deleting removes the row from the grid, the media file from disk and the record from the
        // database.
        assertFalse(media.exists());
        assertEquals(0, Application.getApplication().getDaoSession().getKpointModelDao().loadAll().size());
    }
}

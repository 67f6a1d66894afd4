/*
 * Drives a course video through its offline download path from start to end. The test plays the
 * lesson on the course page, accepts the mobile-data prompt, then pauses the running download on
 * the download list. It then resumes the download to completion and opens the finished row, which
 * restarts the course page playing from the saved file. setUp resets the shared static
 * PlayParameter state so readiness left over from a previous run cannot satisfy the waits, then
 * logs in through an SMS captcha round trip. The helpers walk view trees to find the player, and
 * lay out the list so its one row exists as a child.
 */
package train.sr.android.mvvm.mine.page;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.bar.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import train.sr.aliplayer.AliyunVodPlayerView;
import train.sr.aliplayer.database.DatabaseManager;
import train.sr.aliplayer.download.AliyunDownloadMediaInfo;
import train.sr.aliplayer.utils.PlayParameter;
import train.sr.android.R;
import train.sr.android.TestServer;
import train.sr.android.mvvm.course.page.CourseActivity;
import train.sr.android.mvvm.main.model.CourseDetailModel;
import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Download a course video from the course page, 我的下载 lists it, pauses and resumes it, and plays it offline. */
@RunWith(RobolectricTestRunner.class)
public class AlivcCacheVideoActivityTest {
    /**
     * Base of the test server's API; post appends the endpoint path directly, so the base must
     * keep its trailing slash.
     */
    private static final String API = "https://train.example/app-api/";

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        // The course-page waits below test VIDEO_ALL_READY, so a true value left in this static
        // field would let them pass before this test's player is ready.
        PlayParameter.VIDEO_ALL_READY = false;
        PlayParameter.IDEN_LIST.clear();
        PlayParameter.OLD_TIME_MAP.clear();
        shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        // The captcha request must come first: the server then holds a code for that mobile, which
        // lastCode reads back to finish the login. The returned principal is stored under the same
        // "login" key the other tests set before opening activities.
        post("sys/sms/captcha", "{\"mobile\":\"13800000001\"}");
        JsonObject data = post("auth/sms", "{\"mobile\":\"13800000001\",\"captcha\":\"" + TestServer.get().lastCode("13800000001") + "\"}")
                .getAsJsonObject("data");
        SpUtil.setObj("login", new Gson().fromJson(data.get("principal"), LoginModel.class));
    }

    /**
     * Sends a POST whose body wraps the given JSON text as a string field, e.g.
     * {"json":"{\"mobile\":\"13800000001\"}"}, and parses the whole response body as one JSON
     * object.
     */
    private static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        JsonObject outer = new JsonObject();
        outer.addProperty("json", json);
        try (OutputStream out = c.getOutputStream()) {
            out.write(outer.toString().getBytes(StandardCharsets.UTF_8));
        }
        // With the \A delimiter, next() returns the entire stream as one token; an empty body
        // makes next() throw NoSuchElementException.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    /**
     * Depth-first, pre-order search: returns the first view, the root included, that is an
     * instance of the type, visiting children in index order; returns null when none matches.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) v).getChildCount(); n++) {
                T t = find(((ViewGroup) v).getChildAt(n), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static AliyunVodPlayerView player(View root) {
        return find(root, AliyunVodPlayerView.class);
    }

    /** 我的下载's one row, laid out. */
    private static View row(AlivcCacheVideoActivity cache) {
        // Runs queued main-thread work first so the adapter reflects the latest download state;
        // the explicit measure and layout give the RecyclerView child rows to return.
        ShadowLooper.idleMainLooper();
        RecyclerView list = cache.findViewById(R.id.alivc_cache_video_recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Exactly one download is expected, so child 0 is that row.
        assertEquals(1, list.getAdapter().getItemCount());
        return list.getChildAt(0);
    }

    private static String text(AlivcCacheVideoActivity cache, int id) {
        // Each call goes through row again, so the text comes from a freshly laid-out row with the
        // current state.
        return ((TextView) row(cache).findViewById(id)).getText().toString();
    }

    @Test
    public void downloadedLessonIsPausedResumedAndPlaysFromTheLocalFile() throws Exception {
        // Course 102 asks for no face sign-in or snapshots, so its first lesson starts at once.
        CourseDetailModel model = new CourseDetailModel();
        model.setProjectId(1);
        model.setProjectCourseId(102);
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CourseActivity.class).putExtra("type", 2).putExtra("model", model)).setup().get();
        // Both conditions must hold: the static ready flag, and the player found in the decor view
        // actually playing.
        TestServer.waitFor(() -> PlayParameter.VIDEO_ALL_READY && player(course.getWindow().getDecorView()).isPlaying());

        find(course.getWindow().getDecorView(), TitleBar.class).getRightView().performClick();
        // Robolectric's network is mobile data: the download waits for the user's consent.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("非Wi-Fi网络下载会消耗流量，是否继续", ((TextView) dialog.findViewById(R.id.text_content)).getText().toString());
        dialog.findViewById(R.id.button_ok).performClick();
        course.onBackPressed();
        TestServer.waitFor(course::isFinishing);

        // The server sends the video over a few seconds: a tap on the running download stops it mid-way.
        AlivcCacheVideoActivity cache = Robolectric.buildActivity(AlivcCacheVideoActivity.class).setup().get();
        // Waits for both the in-progress status and a percent past 0%, so the tap below lands
        // while bytes are still arriving.
        TestServer.waitFor(() -> text(cache, R.id.alivc_tv_status).equals("下载中") && !text(cache, R.id.tv_percent).equals("0%"));
        assertEquals("触电事故与现场急救", text(cache, R.id.alivc_tv_title));
        Thread.sleep(1000); // FastClickUtil ignores a tap within a second (of the wall clock) of the last one.
        row(cache).performClick();
        assertEquals("已暂停", text(cache, R.id.alivc_tv_status));
        // The percent at the pause is kept; a second later it must not have moved, which shows the
        // transfer stopped and not only its label.
        String stoppedAt = text(cache, R.id.tv_percent);
        Thread.sleep(1000);
        assertEquals("已暂停", text(cache, R.id.alivc_tv_status));
        assertEquals(stoppedAt, text(cache, R.id.tv_percent));
        // the next tap goes on from where it stopped, to its end
        row(cache).performClick();
        TestServer.waitFor(() -> !text(cache, R.id.tv_percent).equals(stoppedAt));
        // Compared as integers after stripping the percent sign, e.g. 37% then 52%; comparing the
        // strings would misorder 9% and 10%.
        assertTrue(Integer.parseInt(text(cache, R.id.tv_percent).replace("%", "")) > Integer.parseInt(stoppedAt.replace("%", "")));
        // A finished row shows the video length in place of the status; the longer limit passed as
        // the second argument covers the rest of the transfer.
        TestServer.waitFor(() -> text(cache, R.id.alivc_tv_status).equals("00:08:00"), 20_000);

        Thread.sleep(1000);
        row(cache).performClick();
        // Robolectric records started activities without starting them, so the recorded intent is
        // built by hand into a new CourseActivity.
        Intent next = shadowOf(cache).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        // Cleared again so the wait below reflects the offline player, not the earlier online one.
        PlayParameter.VIDEO_ALL_READY = false;
        CourseActivity offline = Robolectric.buildActivity(CourseActivity.class, next).setup().get();
        TestServer.waitFor(() -> PlayParameter.VIDEO_ALL_READY && player(offline.getWindow().getDecorView()).isPlaying());
        // PLAY_PARAM_TYPE shows the player took the local-source path.
        assertEquals("localSource", PlayParameter.PLAY_PARAM_TYPE);
        // The database row for 4 and "vid-0004" holds the save path; a non-empty file there proves
        // the bytes were written.
        List<AliyunDownloadMediaInfo> saved = DatabaseManager.getInstance().selectHadDownloadVideo(4, "vid-0004");
        assertTrue(new File(saved.get(0).getSavePath()).length() > 0);
    }
}

package train.sr.android.mvvm.course.page;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Comparator;
import android.widget.TextView;

import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.TitleBar;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import train.sr.aliplayer.utils.PlayParameter;
import train.sr.android.TestServer;
import train.sr.launcher.PhoneCamera;
import train.sr.android.mvvm.main.model.CourseDetailModel;
import train.sr.android.mvvm.main.model.CourseLaterModel;

import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {
    private static final String API = "https://train.example/app-api/";
    private String token;

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        PlayParameter.VIDEO_ALL_READY = false;
        PlayParameter.HAVE_CANCLE_IDEN = false;
        PlayParameter.BACK_ACTIVITY_COURSE = false;
        PlayParameter.VIDEO_ALL_PLAY = false;
        PlayParameter.IDEN_LIST.clear();
        PlayParameter.OLD_TIME_MAP.clear();
        // utilcode's ToastUtils takes an overlay path, which needs AndroidX appcompat, when
        // notifications are off.
        shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        token = login("13800000001");
    }

    @After
    public void tearDown() {
        System.clearProperty(PhoneCamera.IMAGE);
    }

    /** Logs in through the server's SMS log-in and stores the LoginModel as the app does. */
    public static String login(String phone) throws Exception {
        post("sys/sms/captcha", "{\"mobile\":\"" + phone + "\"}", null);
        JsonObject data = post("auth/sms", "{\"mobile\":\"" + phone + "\",\"captcha\":\"" + TestServer.get().lastCode(phone) + "\"}", null)
                .getAsJsonObject("data");
        LoginModel model = new Gson().fromJson(data.get("principal"), LoginModel.class);
        SpUtil.setObj("login", model);
        return model.getToken();
    }

    /** Posts to the new API as the app does ({"json": ...}), with the token when given. */
    public static JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("token", token);
        JsonObject outer = new JsonObject();
        outer.addProperty("json", json);
        try (OutputStream out = c.getOutputStream()) {
            out.write(outer.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    /** The study record of a kpoint as the server keeps it (oldTime, completeState). */
    private JsonObject kpointInfo(int kpointId, int projectCourseId) throws Exception {
        return post("biz/project/user/queryKpointInfo", "{\"kpointId\":" + kpointId + ",\"projectCourseId\":" + projectCourseId
                + ",\"projectId\":1}", token).getAsJsonObject("data");
    }

    private static ActivityController<CourseActivity> open(int projectId, int projectCourseId) {
        CourseDetailModel model = new CourseDetailModel();
        model.setProjectId(projectId);
        model.setProjectCourseId(projectCourseId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("type", 2).putExtra("model", model);
        return Robolectric.buildActivity(CourseActivity.class, intent).setup();
    }

    @Test
    public void videoPlaysFromTheCredentialAndTheSavedTimeFollowsThePosition() throws Exception {
        ActivityController<CourseActivity> controller = open(3, 104);
        CourseActivity activity = controller.get();
        TestServer.waitFor(() -> PlayParameter.VIDEO_ALL_READY && activity.mAliyunVodPlayerView.isPlaying());
        int kpointId = activity.mModel.videoInfoModel.getKpointId();
        int start = activity.getVideoCurrentPosition();
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(start + 60, activity.getVideoCurrentPosition());

        activity.onBackPressed();
        TestServer.waitFor(activity::isFinishing);
        assertEquals(start + 60, kpointInfo(kpointId, 104).get("oldTime").getAsInt());
    }

    private static TitleBar titleBar(View v) {
        if (v instanceof TitleBar) return (TitleBar) v;
        if (v instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) v).getChildCount(); n++) {
                TitleBar t = titleBar(((ViewGroup) v).getChildAt(n));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Checks the prompt the screen shows and taps its confirm (or cancel) button. */
    private static void answer(String message, boolean ok) {
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(train.sr.android.R.id.text_content)).getText().toString());
        dialog.findViewById(ok ? train.sr.android.R.id.button_ok : train.sr.android.R.id.button_cancel).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lets the one-second guard against double taps pass. */
    private static void pause() {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void lastLessonPlayedToTheEndCompletesAndAsksForTheEvaluation() throws Exception {
        CourseLaterModel later = new CourseLaterModel();
        later.setProjectId(1);
        later.setProjectCourseId(102);
        later.setKpointId(5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class).putExtra("type", 1).putExtra("model", later);
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        TestServer.waitFor(() -> PlayParameter.VIDEO_ALL_READY && activity.mAliyunVodPlayerView.isPlaying());
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.SECONDS);
        answer("课程已学完，请进行评价", false);
        JsonObject study = kpointInfo(5, 102);
        assertTrue(study.get("completeState").getAsBoolean());
        assertEquals(390, study.get("oldTime").getAsInt());
    }

    @Test
    public void faceCheckWhileStudyingSendsWhatTheFrontCameraSees() throws Exception {
        File face = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        Bitmap red = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(face)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty(PhoneCamera.IMAGE, face.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        CourseActivity activity = open(1, 101).get();
        answer("视频观看过程中，将采集人脸信息，请认真学习", true);
        TestServer.waitFor(() -> PlayParameter.VIDEO_ALL_READY && activity.mAliyunVodPlayerView.isPlaying());
        int position = activity.getVideoCurrentPosition();
        int check = PlayParameter.IDEN_LIST.stream().filter(t -> t > position).findFirst().get();
        ShadowLooper.idleMainLooper(check - position + 1, java.util.concurrent.TimeUnit.SECONDS);
        TestServer.waitFor(() -> PlayParameter.VIDEO_HAD_IDEN);
        assertTrue(activity.mAliyunVodPlayerView.isPlaying());

        File[] uploads = new File(TestServer.get().workDir(), "files/USER").listFiles();
        File sent = Arrays.stream(uploads).max(Comparator.comparingLong(File::lastModified)).get();
        Bitmap picture = BitmapFactory.decodeFile(sent.getPath());
        int pixel = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
    }
}

package train.sr.android.mvvm.main.page;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import train.sr.android.TestServer;

import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {
    private static final String API = "https://train.example/app-api/";
    private String token;

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        token = login("13800000001");
    }

    /** Logs in through the server's SMS log-in and stores the LoginModel as the app does. */
    private static String login(String phone) throws Exception {
        post("sys/sms/captcha", "{\"mobile\":\"" + phone + "\"}", null);
        JsonObject data = post("auth/sms", "{\"mobile\":\"" + phone + "\",\"captcha\":\"" + TestServer.get().lastCode(phone) + "\"}", null)
                .getAsJsonObject("data");
        LoginModel model = new Gson().fromJson(data.get("principal"), LoginModel.class);
        SpUtil.setObj("login", model);
        return model.getToken();
    }

    private static JsonObject post(String path, String json, String token) throws Exception {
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

    @Test
    public void showsMyCoursesAndStudyTotals() throws Exception {
        JsonObject sum = post("biz/project/statLessonNum", "{}", token).getAsJsonObject("data");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CourseFragment fragment = new CourseFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestServer.waitFor(() -> fragment.courseListAdapter.getItemCount() == 4
                && fragment.mBinding.tvCourseTotal.getText().length() > 0);
        assertEquals(sum.get("totalLessonNum").getAsInt() + "课时", fragment.mBinding.tvCourseTotal.getText().toString());
        assertEquals(sum.get("studyLessonNum").getAsInt() + "课时", fragment.mBinding.tvCourseComplete.getText().toString());
        assertEquals("全部", fragment.mBinding.tvCourseName.getText().toString());
    }
}

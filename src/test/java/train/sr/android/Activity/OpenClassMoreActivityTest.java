/*
 * Drives the open-course list with an empty stored user, as after logging out, and follows a tap
 * into the player. The list screen starts with openType 10 and must show two rows. Tapping the
 * first row starts AliyunPlayerOpenClassActivity, and the test then polls the list query itself
 * until that course's view count has risen by one. The player is built from the very intent the
 * list started, and it must fill the course description and receive a play authorisation without
 * any prompt appearing.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import train.sr.aliplayer.utils.PlayParameter;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Open courses: OpenClassMoreActivity → AliyunPlayerOpenClassActivity (its course's detail), counted as a view. */
@RunWith(RobolectricTestRunner.class)
public class OpenClassMoreActivityTest {

    @Test
    public void opensAnOpenCourseAfterLogOut() {
        // The shared TestServer is fetched before any screen is built, as every test class here
        // does first.
        TestServer.get();
        // 退出登录 leaves an empty user stored
        CommonSharedPreferencesUtil.putObject(RuntimeEnvironment.getApplication(), "user", new UserModel());
        // openType 10 is the same value sent in the list query polled below, so the screen and the
        // poll read the same list.
        Intent start = new Intent().putExtra("openType", "10");
        OpenClassMoreActivity list = Robolectric.buildActivity(OpenClassMoreActivity.class, start).setup().get();
        RecyclerView rv = list.findViewById(R.id.activity_openClass_more_RecyclerView);
        TestServer.waitFor(() -> rv.getChildCount() > 0);
        // The first row reads 126 views here and the later poll expects 127, so opening the course
        // must add exactly one view.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("安全生产法的立法目的和适用范围", ((TextView) rv.getChildAt(0).findViewById(R.id.item_open_class_more_titleTextView)).getText().toString());
        assertEquals("126", ((TextView) rv.getChildAt(0).findViewById(R.id.item_open_class_more_personNumTextView)).getText().toString());
        DoSurveyActivityTest.waitASecond();
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AliyunPlayerOpenClassActivity.class.getName(), open.getComponent().getClassName());
        // Polls the server's own answer for the first page of eight, not the row on screen, so the
        // count checked is the one recorded after the tap.
        TestServer.waitFor(() -> DoSurveyActivityTest.post("appHome/queryOpenList", "{\"openType\":\"10\",\"pageNo\":\"1\",\"pageSize\":\"8\"}")
                .getJSONArray("list").getJSONObject(0).getIntValue("viewCount") == 127);

        // Building from the captured intent hands the player the same extras the list put in.
        AliyunPlayerOpenClassActivity player = Robolectric.buildActivity(AliyunPlayerOpenClassActivity.class, open).setup().get();
        TextView detail = player.findViewById(R.id.fragment_course_detail_contextTextView);
        // 课程详情 is that of the lesson's course.
        TestServer.waitFor(() -> detail.getText().toString().startsWith("本课程讲解《中华人民共和国安全生产法》"));
        // The play authorisation comes without a user; a refusal would show a prompt.
        TestServer.waitFor(() -> PlayParameter.PLAY_PARAM_AUTH != null && !PlayParameter.PLAY_PARAM_AUTH.isEmpty());
        // A refused authorisation would leave a prompt showing, so none may be found.
        assertNull(DoSurveyActivityTest.prompt());
    }
}

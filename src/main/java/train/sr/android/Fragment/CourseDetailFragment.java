/*
 * Loads a course description from the server each time the fragment resumes and shows it as HTML
 * in a scrollable TextView. queryCourseInfo posts the course and project ids from Config as a JSON
 * body, tagged with the course-info request id. onRequestSucceed recognises that id, parses the
 * reply and renders its context field. Any other id goes to the base class. The layout is inflated
 * directly here, and init must run before any reply arrives because the reply handler writes to
 * mContextTextView.
 */
package train.sr.android.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.HashMap;
import java.util.Map;

import train.sr.android.Common.TrainCommonFragment;
import train.sr.android.Constant.Config;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Model.CourseDetailsModel;
import train.sr.android.Model.CourseInfo;
import train.sr.android.Model.UserModel;
import train.sr.android.R;

public class CourseDetailFragment extends TrainCommonFragment implements View.OnClickListener {

    private TextView mContextTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_detail, container, false);
        init(view);
        return view;
    }

    @Override
    public void onResume() {
        // Querying on each resume refreshes the text whenever the fragment comes back to the
        // front, at the cost of one request per resume.
        queryCourseInfo();
        super.onResume();
    }

    void queryCourseInfo() {
        CommonRequest request = new CommonRequest("http://api.example/trainweb-service/appCourse/queryCourseInfo"
                , HttpWhat.HTTP_POST_QUERYCOURSEINFO.getValue(), RequestMethod.POST);
        Map map = new HashMap<>();
        UserModel userModel = (UserModel) CommonSharedPreferencesUtil.getObject(getContext(), "user");
        map.put("courseId", Config.COURSE_ID);
        map.put("projectId", Config.PROJECT_ID);
        // The map serializes to a JSON object with courseId and projectId keys, which is sent as
        // the request body.
        String param = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create().toJson(map);
        // The request and its body are queued through the base class.
        addRequest(request, param);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void init(View view) {
        mContextTextView = (TextView) view.findViewById(R.id.fragment_course_detail_contextTextView);
        // With a scrolling movement method, the TextView scrolls its own text when the text is
        // taller than the view.
        mContextTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Holds the most recent successful course info and is replaced on each successful reply.
     */
    private CourseInfo mCourseInfo;

    @Override
    protected void onRequestSucceed(int what, String result) {
        try {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            HttpWhat what_ = HttpWhat.valueOf(what);
            switch (what_) {
                case HTTP_POST_QUERYCOURSEINFO:
                    try {
                        CourseDetailsModel model = gson.fromJson(result, CourseDetailsModel.class);
                        // A reply with success false leaves the current text unchanged.
                        if (model.getSuccess()) {
                            mCourseInfo = model.getInfo();
                            // Html.fromHtml turns the markup in the context field into styled text
                            // for display.
                            mContextTextView.setText(Html.fromHtml(mCourseInfo.getContext()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    // Ids other than course-info are handed to the base class's handler.
                    super.onRequestSucceed(what, result);
                    break;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}

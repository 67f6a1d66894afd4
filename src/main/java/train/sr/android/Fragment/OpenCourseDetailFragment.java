/*
 * Shows a course's description in a scrollable text view. On creation it shows the text held in a
 * static field of the open-class player activity. On each resume it posts the configured course
 * and project ids as JSON and, when the reply reports success, replaces that text with the
 * course's HTML content rendered through Html.fromHtml. The request goes through the base
 * fragment's addRequest, and its reply comes back to onRequestSucceed keyed by the same HttpWhat
 * code.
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

import train.sr.android.Activity.AliyunPlayerOpenClassActivity;
import train.sr.android.Common.TrainCommonFragment;
import train.sr.android.Constant.Config;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Model.CourseDetailsModel;
import train.sr.android.Model.CourseInfo;
import train.sr.android.Model.UserModel;
import train.sr.android.R;

public class OpenCourseDetailFragment extends TrainCommonFragment implements View.OnClickListener{

    private TextView mContextTextView;
    private CourseInfo mCourseInfo;



    public OpenCourseDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        final  View view =inflater.inflate(R.layout.fragment_course_detail,container,false);
        init(view);
        return view;
    }

    @Override
    public void onResume() {
        // The query starts before super.onResume and runs on every return to the fragment, not
        // just the first display, so each reply overwrites the text again.
        queryCourseInfo();
        super.onResume();
    }

    void queryCourseInfo(){

        CommonRequest request = new CommonRequest("http://train.example/trainweb-service/appCourse/queryCourseInfo", HttpWhat.HTTP_POST_QUERYCOURSEINFO.getValue(), RequestMethod.POST);
        Map<String,Object> map =new HashMap<>();
        UserModel userModel = (UserModel)CommonSharedPreferencesUtil.getObject(getContext(), "user");

        map.put("courseId", Config.COURSE_ID);
        map.put("projectId", Config.PROJECT_ID);
        // Serialised as a two-key JSON object with courseId and projectId, built from the shared
        // Config values rather than from fragment arguments.
        String params = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(map);
        addRequest(request,params);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void init(View view){

        mContextTextView =view.findViewById(R.id.fragment_course_detail_contextTextView);

        // The scrolling movement method lets this single TextView scroll a long description by
        // itself.
        mContextTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The static activity field supplies the text shown until the server reply arrives. If the
        // query fails or the reply reports no success, this text stays.
        mContextTextView.setText(AliyunPlayerOpenClassActivity.mOpenCourseInfo);

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onRequestSucceed(int what, String jsonResponse) {

            try {
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                // Only the course-info code is handled here; any other what value goes to the base
                // class's handler.
                switch (HttpWhat.valueOf(what)){
                    case HTTP_POST_QUERYCOURSEINFO:
                        try {
                            // Errors in this case, such as a reply whose info is null, are caught
                            // by the inner handler and only printed, which leaves the previous
                            // text in place.
                            CourseDetailsModel courseDetailsModel =gson.fromJson(jsonResponse,CourseDetailsModel.class);
                            if(courseDetailsModel.getSuccess()){
                                mCourseInfo = courseDetailsModel.getInfo();
                                mContextTextView.setText(Html.fromHtml(mCourseInfo.getContext()));
                            }


                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;

                    default:
                        super.onRequestSucceed(what,jsonResponse);
                        break;

                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

    }
}

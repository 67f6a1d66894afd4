/*
 * Collects a course review: three five-star ratings (course, company and teacher) plus written
 * text. It then checks the input and posts everything as JSON. init finds the views, wires the
 * buttons and attaches rating listeners. Those listeners write whole-number scores into fields and
 * labels that toCommitRemark reads when the review is submitted. onRequestSucceed handles the
 * reply: on success it shows a confirmation that closes the activity, and otherwise it shows the
 * server's message.
 */
package train.sr.android.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hedgehog.ratingbar.RatingBar;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.HashMap;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Constant.SysType;
import train.sr.android.Model.CommentRespDTO;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;

public class CourseMainFragmentToRemarkActivity extends TrainCommonActivity implements View.OnClickListener{
    @BindView(R.id.activity_course_myRemarkButton)
    Button mRemarkButton;
    @BindView(R.id.activity_course_myUpdateButton)
    Button mUpdateButton;
    /**
     * Unlike the two buttons, these views are looked up with findViewById in init.
     */
    TextView mCourseTextView, mCompanyTextView, mTeacherTextView;
    EditText mRemarkEditText;
    RatingBar mCourseRatingBar, mCompanyRatingBar, mTeacherRatingBar;
    /* 课程评分 */
    int commentScore = 0;
    /* 企业评分 */
    int commentCompany = 0;
    /* 教师评分 */
    int commentTeacher = 0;
    private String mProjectId;
    private boolean isUpdate;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return  R.layout.activity_course_myremark;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    void init() {
        // Project id from the launching intent, sent with the review.
        mProjectId = getIntent().getStringExtra("projectId");
        mUpdateButton.setOnClickListener(this);
        mRemarkButton.setOnClickListener(this);
        mCourseTextView = (TextView) findViewById(R.id.activity_course_myRemark_course_starTextView);
        mCompanyTextView = (TextView) findViewById(R.id.activity_course_myRemark_company_starTextView);
        mTeacherTextView = (TextView) findViewById(R.id.activity_course_myRemark_teacher_starTextView);
        mRemarkEditText = (EditText) findViewById(R.id.activity_course_myRemark_EditText);
        // The field passed in is overwritten inside initStar, so the returned bar is what gets
        // stored.
        mCourseRatingBar = initStar(mCourseRatingBar, R.id.course_ratingBar);
        // Casting to int drops any fraction, e.g. a rating of 3.5 is stored and shown as 3.
        mCourseRatingBar.setOnRatingChangeListener((ratingCount) -> {
            mCourseRatingBar.setStar(ratingCount);
            commentScore = (int) ratingCount;
            mCourseTextView.setText(commentScore + "");
        });
        mCompanyRatingBar = initStar(mCompanyRatingBar, R.id.company_ratingBar);
        mCompanyRatingBar.setOnRatingChangeListener((ratingCount) -> {
            mCompanyRatingBar.setStar(ratingCount);
            commentCompany = (int) ratingCount;
            mCompanyTextView.setText(commentCompany + "");
        });
        mTeacherRatingBar = initStar(mTeacherRatingBar, R.id.teacher_ratingBar);
        mTeacherRatingBar.setOnRatingChangeListener((ratingCount) -> {
            mTeacherRatingBar.setStar(ratingCount);
            commentTeacher = (int) ratingCount;
            mTeacherTextView.setText(commentTeacher + "");
        });

        // Opens in editing mode with the submit button shown and the update button hidden.
        setCanEdit();
        mUpdateButton.setVisibility(View.GONE);
        mRemarkButton.setVisibility(View.VISIBLE);
    }

    private RatingBar initStar(RatingBar starBar, int start_id) {
        starBar = (RatingBar) findViewById(start_id);
        starBar.setmClickable(true);
        starBar.setStarCount(5);
        starBar.setStarImageWidth(40);
        starBar.setStarImageHeight(40);
        starBar.setImagePadding(5);
        starBar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.sjpjb));
        starBar.setStarFillDrawable(getResources().getDrawable(R.drawable.sjpj));// 点亮的图片
        starBar.setStarCount(5);
        // Each bar starts at zero, so a category the user never touches is submitted as 0.
        starBar.setStar(0.0f);
        return starBar;
    }

    /**
     * 设置编辑状态
     */
    private void setCanEdit() {
        mCourseRatingBar.setmClickable(true);
        mCompanyRatingBar.setmClickable(true);
        mTeacherRatingBar.setmClickable(true);
        mRemarkEditText.setEnabled(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Buttons are told apart by view id, since the activity is the shared listener.
            case R.id.activity_course_myRemarkButton:
                toCommitRemark();
                break;
            case R.id.activity_course_myUpdateButton:
                // The update button turns editing back on and swaps which button is visible.
                setCanEdit();
                mUpdateButton.setVisibility(View.GONE);
                mRemarkButton.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * 点击提交按钮
     */

    void toCommitRemark() {
        //过滤敏感词汇
        String startStr = mRemarkEditText.getText().toString();
        // Any listed word found anywhere in the trimmed text rejects the review before the length
        // check runs.
        for (String baodWord : SysType.BADWODR) {
            if (startStr.trim().contains(baodWord)) {
                Utils.showPromptDialog(mPromptmDialog, this, "存在敏感词汇，请重新输入", "确定");
                return;
            }
        }
        // Length counts the untrimmed text, so "  ab " (five characters) passes the five-character
        // minimum.
        if (TextUtils.isEmpty(mRemarkEditText.getText().toString()) || mRemarkEditText.getText().toString().length() < 5) {
            Utils.showPromptDialog(mPromptmDialog, CourseMainFragmentToRemarkActivity.this, "评价内容不能少于5字", "确定");
            return;
        }
        // The course label is filled by the course rating listener, so this checks the label's
        // text rather than the score field.
        if (TextUtils.isEmpty(mCourseTextView.getText().toString())) {
            Utils.showPromptDialog(mPromptmDialog, CourseMainFragmentToRemarkActivity.this, "课程评分不能为空", "确定");
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            Gson gsons = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            UserModel userModel = (UserModel) CommonSharedPreferencesUtil.getObject(this, "user");
            // Reads the stored user and uses its id as the review author.
            String userId = userModel.getUserId();
            CommonRequest request = new CommonRequest("http://train-service.example/trainweb-service/appCourse/addComment", HttpWhat.HTTP_POST_COMMENT_ADDCOMMENT.getValue(), RequestMethod.POST);
            map.put("projectId", mProjectId);
            map.put("relationType", "1");  // 关联类型
            map.put("createId", userId);   // 评论人Id
            map.put("commentContent", mRemarkEditText.getText().toString());
            // The three scores are the truncated whole numbers from the rating listeners, or 0 if
            // a bar was never changed.
            map.put("commentScore", commentScore);
            map.put("commentCompany", commentCompany);
            map.put("commentTeacher", commentTeacher);
            String json = gsons.toJson(map);
            addRequest(request, json);

        } catch (Exception e) {
            // Any failure while building or queueing the request is printed, and no dialog is
            // shown.
            e.printStackTrace();
        }
    }


    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            case  HTTP_POST_COMMENT_ADDCOMMENT:
                try {
                    // The reply is parsed with fastjson here, while the request body was written
                    // with Gson.
                    CommentRespDTO resp = JSON.parseObject(response, CommentRespDTO.class);
                    if (resp.getSuccess()) {
                        // mPromptmDialog is replaced with a fresh dialog before the confirmation
                        // is shown; its OK handler dismisses that field and then closes the
                        // activity.
                        mPromptmDialog=new AlertDialog.Builder(CourseMainFragmentToRemarkActivity.this).create();
                        showConfirmDialog("评价成功！", "确定", v -> {
                            mPromptmDialog.dismiss();
                           finish();
                        });
                    } else {
                        // On failure the server's msg text is shown, and OK only dismisses the
                        // dialog.
                        showConfirmDialog(resp.getMsg(), "确定", v -> mPromptmDialog.dismiss());
                    }

                } catch (Exception e) {
                    // Parse errors are printed and show nothing to the user.
                    e.printStackTrace();
                }
                break;

            default:
                super.onRequestSucceed(what, response);
                break;
        }
    }
}

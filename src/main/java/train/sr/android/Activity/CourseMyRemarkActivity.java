/*
 * Lets a user write or revise a course review: free text plus three whole-number star scores for
 * the course, the company and the teacher. init reads the intent extras, ties each star bar to a
 * score field, fills in any comment passed in, and picks read-only or editable mode. The update
 * button only unlocks editing. The remark button runs toCommitRemark, which checks the input,
 * builds a JSON body and posts it to the add or change endpoint depending on isUpdate.
 * onRequestSucceed parses the reply and closes the screen once the user dismisses the result
 * dialog.
 */
package train.sr.android.Activity;

import android.content.Intent;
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
import java.util.Map;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.Config;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Constant.SysType;
import train.sr.android.Model.CommentModel;
import train.sr.android.Model.CommentRespDTO;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;
import com.lorvinix.util.FastClickUtil;

public class CourseMyRemarkActivity extends TrainCommonActivity implements View.OnClickListener {

    @BindView(R.id.activity_course_myRemarkButton)
    Button mRemarkButton;
    @BindView(R.id.activity_course_myUpdateButton)
    Button mUpdateButton;



    /**
     * Course under review. It is 0 when the intent has no courseId, and a value of -1 keeps
     * courseId out of a new-comment body.
     */
    private int mCourseId;
    /**
     * Comment passed in for prefill. The change request reads its id, so it must be present
     * whenever isUpdate is true.
     */
    private CommentModel commentModel;
    RatingBar mCourseRatingBar;
    TextView mCourseTextView;
    RatingBar mCompanyRatingBar;
    TextView mCompanyTextView;
    RatingBar mTeacherRatingBar;
    TextView mTeacherTextView;
    /**
     * True when the screen opens on an existing comment: it starts read-only and submission goes
     * to the change endpoint. Pressing the update button does not reset it.
     */
    private boolean isUpdate;
    EditText mRemarkEditText;
    /**
     * These three values are what the request sends. Each stays 0 unless a rating change or the
     * prefill sets it.
     */
    int commentScore = 0;
    int commentCompany = 0;
    int commentTeacher = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_myremark;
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

    void init(){
        Intent intent = getIntent();
        isUpdate = intent.getBooleanExtra("isUpdate",false);
        mCourseId = intent.getIntExtra("courseId",0);
        commentModel = (CommentModel) intent.getSerializableExtra("commentModel");
        mUpdateButton.setOnClickListener(this);
        mRemarkButton.setOnClickListener(this);
        mCourseTextView = findViewById(R.id.activity_course_myRemark_course_starTextView);
        mCompanyTextView = findViewById(R.id.activity_course_myRemark_company_starTextView);
        mTeacherTextView = findViewById(R.id.activity_course_myRemark_teacher_starTextView);
        mRemarkEditText = findViewById(R.id.activity_course_myRemark_EditText);

        mCourseRatingBar = initStar(mCourseRatingBar, R.id.course_ratingBar);
        // The listener truncates the star value to an int, so a rating of 3.5 would be stored and
        // shown as 3. The label always mirrors the stored score.
        mCourseRatingBar.setOnRatingChangeListener(rating -> {
            mCourseRatingBar.setStar(rating);
            commentScore = (int) rating;
            mCourseTextView.setText(commentScore+"");
        });
        mCompanyRatingBar = initStar(mCompanyRatingBar, R.id.company_ratingBar);
        mCompanyRatingBar.setOnRatingChangeListener(rating -> {
            mCompanyRatingBar.setStar(rating);
            commentCompany = (int) rating;
            mCompanyTextView.setText(commentCompany+"");
        });
        mTeacherRatingBar = initStar(mTeacherRatingBar, R.id.teacher_ratingBar);
        mTeacherRatingBar.setOnRatingChangeListener(rating -> {
            mTeacherRatingBar.setStar(rating);
            commentTeacher = (int) rating;
            mTeacherTextView.setText(commentTeacher+"");
        });
        // Prefill runs after the listeners are attached and also copies the scores into the fields
        // directly, so bars left untouched still submit the old scores.
        if(commentModel!=null){
            mRemarkEditText.setText(commentModel.getCommentContent());
            mCourseRatingBar.setStar(commentModel.getCommentScore());
            mCompanyRatingBar.setStar(commentModel.getCommentCompany());
            mTeacherRatingBar.setStar(commentModel.getCommentTeacher());
            mCourseTextView.setText(String.valueOf(commentModel.getCommentScore()));
            mCompanyTextView.setText(String.valueOf(commentModel.getCommentCompany()));
            mTeacherTextView.setText(String.valueOf(commentModel.getCommentTeacher()));
            commentScore = commentModel.getCommentScore();
            commentCompany = commentModel.getCommentCompany();
            commentTeacher = commentModel.getCommentTeacher();
        }
        // Only one of the two buttons is visible at a time. Update mode locks the bars and the
        // text box until the update button is pressed.
        if(isUpdate){
            setCanNoEdit();
            mUpdateButton.setVisibility(View.VISIBLE);
            mRemarkButton.setVisibility(View.GONE);
        }else{
            setCanEdit();
            mUpdateButton.setVisibility(View.GONE);
            mRemarkButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The incoming ratingBar argument is only a placeholder. It is replaced by the view found
     * under viewId, set up as a clickable five-star bar at 0, and returned so the caller can
     * assign its field.
     */
    private RatingBar initStar(RatingBar ratingBar, int viewId) {
        ratingBar = (RatingBar) findViewById(viewId);
        ratingBar.setmClickable(true);
        ratingBar.setStarCount(5);
        ratingBar.setStarImageWidth(40);
        ratingBar.setStarImageHeight(40);
        ratingBar.setImagePadding(5);
        ratingBar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.sjpjb));
        ratingBar.setStarFillDrawable(getResources().getDrawable(R.drawable.sjpj));
        ratingBar.setStarCount(5);
        ratingBar.setStar(0);
        return ratingBar;
    }


    private void setCanEdit(){
        mCourseRatingBar.setmClickable(true);
        mCompanyRatingBar.setmClickable(true);
        mTeacherRatingBar.setmClickable(true);
        mRemarkEditText.setEnabled(true);
    }

    private void setCanNoEdit(){
        mCourseRatingBar.setmClickable(false);
        mCompanyRatingBar.setmClickable(false);
        mTeacherRatingBar.setmClickable(false);
        mRemarkEditText.setEnabled(false);
    }

    void goBackCource(){

    }

    @Override
    public void onClick(View v) {
        // Both buttons go through FastClickUtil, so a quick second tap is ignored instead of
        // sending a duplicate request or toggling twice.
        switch (v.getId()) {
            case R.id.activity_course_myRemarkButton: //提交评论
                //防止多次点击
                if(!FastClickUtil.isFastClick()){
                    toCommitRemark();
                }
                break;
            case R.id.activity_course_myUpdateButton://修改评论

                // Switching to edit mode leaves isUpdate true, so the later submit still goes to
                // the change endpoint with the existing comment id.
                if(!FastClickUtil.isFastClick()){
                    setCanEdit();
                    mUpdateButton.setVisibility(View.GONE);
                    mRemarkButton.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    /**
     * 保存或更新评论
     */
    void toCommitRemark(){
        //验证
        String commentContent = mRemarkEditText.getText().toString();
        // Checks run in order and stop at the first failure: banned words, then length, then the
        // course score label. Each entry of SysType.BADWODR is searched for in the trimmed text,
        // and a match anywhere blocks submission.
        for(String word : SysType.BADWODR){
            if(commentContent.trim().contains(word)){
                Utils.showPromptDialog(mPromptmDialog, this, "存在敏感词汇，请重新输入", "确定");
                return;
            }
        }
        // Length counts the untrimmed text, so four characters plus a trailing space (length 5)
        // pass.
        if(TextUtils.isEmpty(commentContent)||commentContent.length()<5){
            Utils.showPromptDialog(mPromptmDialog, this, "评价内容不能少于5字",  "确定");
            return;
        }
        if(TextUtils.isEmpty(mCourseTextView.getText().toString())){
            Utils.showPromptDialog(mPromptmDialog, this, "课程评分不能为空",  "确定");
            return;
        }
        try{
            CommonRequest commonRequest;
            Map<String, Object> comment = new HashMap<>();
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            // The signed-in user is read from shared preferences under the key user, and its id is
            // sent as createId.
            UserModel userModel = (UserModel) CommonSharedPreferencesUtil.getObject(this, "user");
            String userId = userModel.getUserId();

            // Both endpoints share the HTTP_POST_COMMENT_ADDCOMMENT what code, so onRequestSucceed
            // handles add and change replies in one branch.
            if(isUpdate){//修改评论
                commonRequest = new CommonRequest("http://train-api.example/trainweb-service/appCourse/changeComment",
                        HttpWhat.HTTP_POST_COMMENT_ADDCOMMENT.getValue(),
                        RequestMethod.POST);
                comment.put("commentId", String.valueOf(commentModel.getCommentId()));
            }else{//新增评论
                commonRequest = new CommonRequest("http://train-api.example/trainweb-service/appCourse/addComment",
                        HttpWhat.HTTP_POST_COMMENT_ADDCOMMENT.getValue(),
                        RequestMethod.POST);
                // Optional keys are added only when set: courseId unless it is -1, the Config
                // kpoint and project ids unless they are -1, and the relation type unless it is
                // empty.
                if(!String.valueOf(mCourseId).equals("-1")) {
                    comment.put("courseId", String.valueOf(mCourseId));
                }
                if (Config.KPONINTID !=-1){
                    comment.put("kpointId", Config.KPONINTID);
                }
                if (Config.PROJECT_ID !=-1){
                    comment.put("projectId", Config.PROJECT_ID);
                }
                if (!Config.RELATIONTYPE.equals("")){
                    comment.put("relationType", Config.RELATIONTYPE);
                }
            }

            comment.put("createId", userId);
            comment.put("commentContent", mRemarkEditText.getText().toString());
            comment.put("commentScore", commentScore);
            comment.put("commentCompany", commentCompany);
            comment.put("commentTeacher", commentTeacher);

            // Gson serializes the map and addRequest sends it as the body. An exception thrown
            // while building it is printed, and no request is sent.
            String echart = gson.toJson(comment);
            addRequest(commonRequest,echart);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_COMMENT_ADDCOMMENT:
                try{
                    // fastjson parses the reply into CommentRespDTO. Both outcomes show a dialog
                    // whose button dismisses it and finishes the activity. The failure dialog
                    // shows the server message.
                    CommentRespDTO commentRespDTO = JSON.parseObject(response, CommentRespDTO.class);

                    if(commentRespDTO.getSuccess()){
                        //评论成功
                        mPromptmDialog = new AlertDialog.Builder(this).create();
                        showConfirmDialog("评价成功！", "确定", view -> { mPromptmDialog.dismiss();
                            finish();
                        });
                    }else{
                        //评论失败
                        showConfirmDialog(commentRespDTO.getMsg(), "确定", view -> { mPromptmDialog.dismiss(); finish(); });
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // Any other what code is handled by the base activity.
            default:
                super.onRequestSucceed(what, response);
                break;
        }
    }



}

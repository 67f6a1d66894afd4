/*
 * Runs a survey screen: it fetches the survey's questions using the id passed in the intent, shows
 * them one at a time and submits all answers together. querySurveyQuestion posts the request,
 * onRequestSucceed builds mQList from the reply, and setDate draws one entry into either the
 * single-choice panel or the fill-in panel. The previous and next buttons share onClick, which
 * first copies the on-screen answer into the shown question model through saveLocation and then
 * moves index. On the last question the next button's label switches, and pressing it runs
 * uoloadAnswer, which refuses to submit while any question lacks an answer.
 */
package train.sr.android.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Model.ReponseSurveyPaperModel;
import train.sr.android.Model.ResponseAnswer;
import train.sr.android.Model.SurveyPaperModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;

public class DoSurveyActivity extends TrainCommonActivity implements View.OnClickListener {

    @BindView(R.id.activity_do_survey_type)
    TextView mTypeTextView;

    @BindView(R.id.activity_do_survey_choiceLinearLayout)
    LinearLayout mChoiceLinearLayout;

    @BindView(R.id.activity_do_survey_choiceTitle)
    TextView mChoiceTitleTextView;

    @BindView(R.id.choice_radioGroup)
    RadioGroup mChoiceRadioGroup;

    @BindView(R.id.radioA)
    RadioButton mChoiceRadioA;

    @BindView(R.id.radioB)
    RadioButton mChoiceRadioB;

    @BindView(R.id.radioC)
    RadioButton mChoiceRadioC;

    @BindView(R.id.radioD)
    RadioButton mChoiceRadioD;

    @BindView(R.id.activity_do_survey_askLinearLayout)
    LinearLayout mAskLinearLayout;

    @BindView(R.id.activity_do_survey_askTitle)
    TextView mAskTitle;

    @BindView(R.id.activity_do_survey_askEditText)
    EditText mAskEditText;

    @BindView(R.id.activity_do_survey_previous)
    TextView mPrevious;

    @BindView(R.id.activity_do_survey_next)
    TextView mNext;

    /**
     * Read from the "surveyId" intent extra, or -1 when the extra is absent, and sent as is in
     * both requests.
     */
    int surveyId;
    /**
     * Choice questions followed by fill-in questions from the last successful query; null until
     * that reply arrives, and each entry carries the user's answer that is later submitted.
     */
    List<SurveyPaperModel> mQList;
    /**
     * Position in mQList of the question on screen, kept between 0 and size - 1 by onClick.
     */
    int index;

    /**
     * The question currently drawn; saveLocation writes into it, so it must still point to the old
     * question when the answer is saved.
     */
    SurveyPaperModel mQuestionModel;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource for this screen.
        return R.layout.activity_do_survey;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        init();
    }

    private void init() {
        surveyId = getIntent().getIntExtra("surveyId", -1);
        // Listeners are attached after the request is sent; clicks made before the reply arrives
        // are dropped by the null check in onClick.
        querySurveyQuestion();
        mPrevious.setOnClickListener(this);
        mNext.setOnClickListener(this);
    }

    private void querySurveyQuestion() {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // The reply is handled in onRequestSucceed under HTTP_POST_QUERYSURVEYQUESTION, and the
        // body is the JSON object {"surveyId": id}.
        CommonRequest request = new CommonRequest("http://train.example/trainweb-service/appTool/querySurveyQuestion", HttpWhat.HTTP_POST_QUERYSURVEYQUESTION.getValue(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("surveyId", surveyId);
        addRequest(request, gson.toJson(map));
    }

    @Override
    public void onClick(View view) {
        // No question is on screen yet (reply pending or the survey has no questions).
        if (mQuestionModel == null) {
            return;
        }
        // index is moved before saving, but mQuestionModel still refers to the question on screen
        // until setDate runs, so the answer lands on the right entry.
        switch (view.getId()) {
            case R.id.activity_do_survey_previous:
                // At the first question index stays 0, yet the current answer is still saved and
                // the same question is redrawn.
                if (index > 0) {
                    index--;
                }
                previous();
                setDate(index);
                break;
            case R.id.activity_do_survey_next:
                // On the last question index does not move; the answer is saved and the label
                // check below triggers submission.
                if (index < mQList.size() - 1) {
                    index++;
                }
                next();
                // The label is the one setDate set for the question just saved, so with 3
                // questions, next at index 1 moves to 2 without submitting, and next at index 2
                // submits.
                if ("交卷".equals(mNext.getText().toString().trim())) {
                    uoloadAnswer();
                }
                // Runs even after a submit attempt and redraws the current question, for example
                // behind the unanswered-questions dialog.
                setDate(index);
                break;
        }
    }

    private void previous() {
        saveLocation();
    }

    private void next() {
        saveLocation();
    }

    private void saveLocation() {
        // Only types "0" and "4" are read, and any other type leaves the stored answer unchanged;
        // for a choice question with no button checked, the earlier answer is kept.
        switch (mQuestionModel.getQuestionType()) {
            case "0":
                if (mChoiceRadioA.isChecked()) {
                    mQuestionModel.setQuestionMyAnswer("A");
                } else if (mChoiceRadioB.isChecked()) {
                    mQuestionModel.setQuestionMyAnswer("B");
                } else if (mChoiceRadioC.isChecked()) {
                    mQuestionModel.setQuestionMyAnswer("C");
                } else if (mChoiceRadioD.isChecked()) {
                    mQuestionModel.setQuestionMyAnswer("D");
                }
                break;
            case "4":
                mQuestionModel.setQuestionMyAnswer(mAskEditText.getText().toString().trim());
                break;
        }
    }

    private void uoloadAnswer() {
        StringBuilder stringBuilder = new StringBuilder();
        // Collects the 1-based numbers of questions with empty answers; for example, unanswered
        // questions 2 and 5 give "2,5," and then "2,5" once the trailing comma is cut.
        for (int i=0; i<mQList.size(); i++){
            if (TextUtils.isEmpty(mQList.get(i).getQuestionMyAnswer())){
                stringBuilder.append(String.valueOf(i+1)+",");
            }
        }
        String str = stringBuilder.toString();
        if (str.length() > 0) {
            str = str.substring(0,str.length() -1 );
        }
        if (!TextUtils.isEmpty(str)) {
            // Any unanswered question stops submission here: the dialog lists their numbers and
            // nothing is sent.
            PromptConfirmSingleDialog dialog = new PromptConfirmSingleDialog(this, "提示", "第" + str + "题未答！" , "确定");
            dialog.show();
            dialog.setOkOnClickListener(v -> {
                dialog.close();
            });
            return;
        }

        CommonRequest request = new CommonRequest("http://train.example/trainweb-service/appTool/answerSurvey", HttpWhat.HTTP_POST_ANSWERSURVEY.getValue(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        // The user id comes from the object stored under "user" in shared preferences, and the
        // whole mQList, answers included, is serialized as questionList.
        map.put("userId", ((UserModel)CommonSharedPreferencesUtil.getObject(getApplicationContext(),"user")).getUserId());
        map.put("surveyId", surveyId);
        map.put("questionList", mQList);
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        addRequest(request, gson.toJson(map));
    }

    @Override
    protected void onRequestSucceed(int one, String result) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // Dispatches on the request code given to CommonRequest; codes not handled here go to the
        // base class.
        switch (HttpWhat.valueOf(one)) {
            case HTTP_POST_QUERYSURVEYQUESTION:
                try {
                    ReponseSurveyPaperModel reponseSurveyPaperModel = JSON.parseObject(result, ReponseSurveyPaperModel.class);
                    if (reponseSurveyPaperModel.getSuccess()) {
                        // A fresh list is built on every successful query with choice questions
                        // first, so fill-in questions are numbered after them.
                        mQList = new ArrayList<>();
                        if (reponseSurveyPaperModel.getChoice() != null && reponseSurveyPaperModel.getChoice().size() > 0) {
                            mQList.addAll(reponseSurveyPaperModel.getChoice());
                        }
                        if (reponseSurveyPaperModel.getAsk() != null && reponseSurveyPaperModel.getAsk().size() > 0) {
                            mQList.addAll(reponseSurveyPaperModel.getAsk());
                        }
                        index = 0;
                        // With no questions setDate is skipped and mQuestionModel stays null, so
                        // both buttons do nothing.
                        if (mQList != null && mQList.size() > 0) {
                            setDate(index);
                        }
                    } else {
                        // On failure the server message is shown and mQList keeps its earlier
                        // value.
                        PromptConfirmSingleDialog dialog = new PromptConfirmSingleDialog(this, "提示", reponseSurveyPaperModel.getMsg(), "确定");
                        dialog.show();
                        dialog.setOkOnClickListener(v -> {
                            dialog.close();
                        });
                    }
                } catch (Exception e) {
                    // Parse errors are only printed, and the screen stays unchanged.
                    e.printStackTrace();
                }
                break;
            case HTTP_POST_ANSWERSURVEY:
                try {
                    ResponseAnswer responseAnswer = JSON.parseObject(result, ResponseAnswer.class);
                    // Both outcomes close the activity once the dialog's button is pressed; only
                    // the message differs.
                    if (responseAnswer.getSuccess()) {
                        PromptConfirmSingleDialog dialog = new PromptConfirmSingleDialog(this, "提示", "问卷提交成功\r\n感谢您的填写", "确定");
                        dialog.show();
                        dialog.setOkOnClickListener(v -> {
                            dialog.close();
                            this.finish();
                        });
                    } else {
                        PromptConfirmSingleDialog dialog = new PromptConfirmSingleDialog(this, "提示", responseAnswer.getMsg(), "确定");
                        dialog.show();
                        dialog.setOkOnClickListener(v -> {
                            dialog.close();
                            this.finish();
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                super.onRequestSucceed(one, result);
                break;
        }
    }

    private void setChoiceInfo() {
        // Clears the previous question's selection first, because the same four buttons are reused
        // for every choice question.
        mChoiceRadioGroup.clearCheck();
        mChoiceRadioA.setText("A、" + mQuestionModel.getQuestionItem1());
        mChoiceRadioB.setText("B、" + mQuestionModel.getQuestionItem2());
        mChoiceRadioC.setText("C、" + mQuestionModel.getQuestionItem3());
        mChoiceRadioD.setText("D、" + mQuestionModel.getQuestionItem4());
        // A stored answer other than A to D leaves no button checked.
        if (!TextUtils.isEmpty(mQuestionModel.getQuestionMyAnswer())) {
            switch (mQuestionModel.getQuestionMyAnswer()) {
                case "A":
                    mChoiceRadioA.setChecked(true);
                    break;
                case "B":
                    mChoiceRadioB.setChecked(true);
                    break;
                case "C":
                    mChoiceRadioC.setChecked(true);
                    break;
                case "D":
                    mChoiceRadioD.setChecked(true);
                    break;
            }
        }
    }

    private void setAsk() {
        // Cleared first so that a previous question's text is not carried over when this question
        // has no answer yet.
        mAskEditText.setText("");
        if (!TextUtils.isEmpty(mQuestionModel.getQuestionMyAnswer())) {
            mAskEditText.setText(mQuestionModel.getQuestionMyAnswer());
        }
    }

    private void setDate(int i) {
        // Sets the model that saveLocation will later write to, then refreshes the buttons, whose
        // label onClick reads to decide on submission.
        mQuestionModel = mQList.get(i);
        updateButton(i);
        if ("0".equals(mQuestionModel.getQuestionType())) {//单项选择
            mChoiceLinearLayout.setVisibility(View.VISIBLE);
            mAskLinearLayout.setVisibility(View.GONE);
            mTypeTextView.setText("单项选择题");
            mChoiceTitleTextView.setText((i + 1) + "、" + mQuestionModel.getQuestionTitle());
            setChoiceInfo();
        } else if ("4".equals(mQuestionModel.getQuestionType())) {//填空题
            mChoiceLinearLayout.setVisibility(View.GONE);
            mAskLinearLayout.setVisibility(View.VISIBLE);
            mTypeTextView.setText("填空题");
            mAskTitle.setText((i + 1) + "、" + mQuestionModel.getQuestionTitle());
            setAsk();
        }
    }

    private void updateButton(int i){
        // Previous is disabled only at index 0; next stays enabled everywhere, and on the last
        // index its label becomes the one onClick treats as submit.
        if (i<=0){
            mPrevious.setEnabled(false);
        }else{
            mPrevious.setEnabled(true);
        }
        if (i>=mQList.size()-1){
            mNext.setEnabled(true);
            mNext.setText("交卷");
        }else{
            mNext.setEnabled(true);
            mNext.setText("下一题");
        }
    }
}

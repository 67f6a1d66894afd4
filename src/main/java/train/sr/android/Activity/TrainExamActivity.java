/*
 * Runs a paper exam screen. It asks the server for a paper's questions, shows them one at a time
 * by type (single choice, true/false, fill-in, multi-select), and posts all the answers back. The
 * question list from the reply is kept in mQList, with index and mQuestionModel pointing at the
 * question on screen. Every move first writes the widget state into that question's my-answer
 * field through saveLocation, then redraws the new question with setDate. Submitting is refused
 * while any answer is empty; a successful submit opens the result screen with the score and closes
 * this one.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.gyf.barlibrary.ImmersionBar;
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
import train.sr.android.Model.ExamModel;
import train.sr.android.Model.QuestionModel;
import train.sr.android.Model.ReponseQuestionModel;
import train.sr.android.Model.ResponseAnswer;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;

/*
* 考试答题*/
public class TrainExamActivity extends TrainCommonActivity implements View.OnClickListener {

    //单选
    @BindView(R.id.activity_examination_choiceTitle)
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
    @BindView(R.id.activity_examination_choiceLinearLayout)
    LinearLayout mChoiceLinearLayout;

    //判断题
    @BindView(R.id.activity_examination_judgeTitle)
    TextView mJudgeTitle;
    @BindView(R.id.judge_radioGroup)
    RadioGroup mJudgeRadioGroup;
    @BindView(R.id.radioTrue)
    RadioButton mChoiceRadioTrue;
    @BindView(R.id.radioFalse)
    RadioButton mChoiceRadioFalse;
    @BindView(R.id.activity_examination_judgeLinearLayout)
    LinearLayout mJudgeLinearLayout;

    //填空题
    @BindView(R.id.activity_examination_completionTitle)
    TextView mCompletionTitle;
    @BindView(R.id.activity_examination_completionEditText)
    EditText mCompletionEditText;
    @BindView(R.id.activity_examination_completionLinearLayout)
    LinearLayout mCompletionLinearLayout;

    //多选
    @BindView(R.id.activity_examination_multiSelectTitle)
    TextView mMultiSelectTitle;
    @BindView(R.id.checkboxA)
    CheckBox mCheckBoxA;
    @BindView(R.id.checkboxB)
    CheckBox mCheckBoxB;
    @BindView(R.id.checkboxC)
    CheckBox mCheckBoxC;
    @BindView(R.id.checkboxD)
    CheckBox mCheckBoxD;
    @BindView(R.id.checkboxE)
    CheckBox mCheckBoxE;
    @BindView(R.id.checkboxF)
    CheckBox mCheckBoxF;
    @BindView(R.id.activity_examination_multiSelectLinearLayout)
    LinearLayout mMultiSelectLinearLayout;

    @BindView(R.id.activity_examination_checkTextView)
    TextView mCheckTextView;
    @BindView(R.id.activity_examination_checkLinearLayout)
    LinearLayout mCheckLinearLayout;
    @BindView(R.id.activity_examination_sureAnswer)
    TextView mQuestionAnswerTextView;
    @BindView(R.id.activity_examination_questionAnalysis)
    TextView mQuestionAnalysisTextView;

    @BindView(R.id.activity_examination_previous)
    TextView mPrevious;
    @BindView(R.id.activity_examination_next)
    TextView mNext;

    @BindView(R.id.activity_examination_type)
    TextView mTypeTextView;

    /**
     * All six multi-select boxes in A to F order, filled in init so setCheckBox can uncheck them
     * in one loop.
     */
    List<CheckBox> checkBoxList;
    private ExamModel mExamModel;
    /**
     * Zero-based position of the shown question in mQList; onClick keeps it between 0 and size
     * minus one.
     */
    int index;
    /**
     * Questions of the paper, grouped choice, then judge, then fill-in, then multi-select, as
     * built in onRequestSucceed; the shown numbers follow this order.
     */
    List<QuestionModel> mQList;
    /**
     * The question on screen; saveLocation writes into it, so it must still be the old question
     * whenever an answer is saved.
     */
    QuestionModel mQuestionModel;
    String from;

    /**
     * Both are read from the intent with -1 when the extra is absent; paperId goes into both
     * requests, and mTrainId is sent as projectId and passed on to the result screen.
     */
    int paperId;
    int mTrainId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must run before init, which attaches a click listener to mEditTextView, the view this
        // method looks up.
        initEditToolbar();
        init();
    }

    private void init() {

        Intent intent = getIntent();
        paperId = intent.getIntExtra("paperId", -1);
        mTrainId = intent.getIntExtra("trainId", -1);
        // Starts the async load; the views are only filled once onRequestSucceed gets the reply,
        // so until then mQList is null and the navigation clicks do nothing.
        queryPaperQuestion(paperId);

        mCheckTextView.setVisibility(View.GONE);
        mPrevious.setOnClickListener(this);
        mNext.setOnClickListener(this);
        mEditTextView.setOnClickListener(this);

        checkBoxList = new ArrayList<>();
        checkBoxList.add(mCheckBoxA);
        checkBoxList.add(mCheckBoxB);
        checkBoxList.add(mCheckBoxC);
        checkBoxList.add(mCheckBoxD);
        checkBoxList.add(mCheckBoxE);
        checkBoxList.add(mCheckBoxF);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_examination;
    }

    private void queryPaperQuestion(int paperId) {
        // Sends {"paperId": id} as a JSON body; the HTTP_POST_QUERYPAPERQUESTION code is what
        // routes the reply to the loading branch of onRequestSucceed.
        CommonRequest request=new CommonRequest("http://exam-platform.example/trainweb-service/appExam/queryPaperQuestion", HttpWhat.HTTP_POST_QUERYPAPERQUESTION.getValue(),RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", paperId);
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        String json = gson.toJson(params);
        addRequest(request,json);
    }


    /**
     * Shows exactly one of the four answer panels by question type and restores any saved answer.
     * Type "0" is single choice, "1" true/false, "2" fill-in, and any other value falls to
     * multi-select. The title number is 1-based: for index 0 the int sum runs first, giving "1、"
     * before the title.
     */
    private void setDate(int index) {
        mQuestionModel = mQList.get(index);
        updateButton(index);
        if ("0".equals(mQuestionModel.getQuestionType())) {
            mChoiceLinearLayout.setVisibility(View.VISIBLE);
            mJudgeLinearLayout.setVisibility(View.GONE);
            mCompletionLinearLayout.setVisibility(View.GONE);
            mMultiSelectLinearLayout.setVisibility(View.GONE);
            mTypeTextView.setText("单选选择题");
            mChoiceTitleTextView.setText(index + 1 + "、" + mQuestionModel.getQuestionTitle());
            setChoiceInfo();
        } else if ("1".equals(mQuestionModel.getQuestionType())) {
            mChoiceLinearLayout.setVisibility(View.GONE);
            mJudgeLinearLayout.setVisibility(View.VISIBLE);
            mCompletionLinearLayout.setVisibility(View.GONE);
            mMultiSelectLinearLayout.setVisibility(View.GONE);
            mTypeTextView.setText("判断题");
            mJudgeTitle.setText(index + 1 + "、" + mQuestionModel.getQuestionTitle());
            setJudgeInfo();
        } else if ("2".equals(mQuestionModel.getQuestionType())) {
            mChoiceLinearLayout.setVisibility(View.GONE);
            mJudgeLinearLayout.setVisibility(View.GONE);
            mCompletionLinearLayout.setVisibility(View.VISIBLE);
            mMultiSelectLinearLayout.setVisibility(View.GONE);
            mTypeTextView.setText("填空题");
            mCompletionTitle.setText(index + 1 + "、" + mQuestionModel.getQuestionTitle());
            setCompletion();
        } else {
            mChoiceLinearLayout.setVisibility(View.GONE);
            mJudgeLinearLayout.setVisibility(View.GONE);
            mCompletionLinearLayout.setVisibility(View.GONE);
            mMultiSelectLinearLayout.setVisibility(View.VISIBLE);
            mTypeTextView.setText("多选题");
            mMultiSelectTitle.setText(index + 1 + "、" + mQuestionModel.getQuestionTitle());
            setCheckBox();
        }

    }

    /**
     * Clears first so text typed for an earlier fill-in question does not carry over, then puts
     * back the saved answer if there is one.
     */
    private void setCompletion() {
        mCompletionEditText.setText("");
        if (!TextUtils.isEmpty(mQuestionModel.getQuestionMyAnswer())) {
            mCompletionEditText.setText(mQuestionModel.getQuestionMyAnswer());
        }
    }

    /**
     * clearCheck comes first because all true/false questions share this radio group; a saved
     * answer other than "T" or "F" leaves both buttons unchecked.
     */
    private void setJudgeInfo() {
        mJudgeRadioGroup.clearCheck();
        if (!TextUtils.isEmpty(mQuestionModel.getQuestionMyAnswer())) {
            switch (mQuestionModel.getQuestionMyAnswer()) {
                case "T":
                    mChoiceRadioTrue.setChecked(true);
                    break;
                case "F":
                    mChoiceRadioFalse.setChecked(true);
                    break;

            }
        }
    }

    /**
     * Labels the four options from items 1 to 4 and re-checks the saved letter; a letter outside A
     * to D leaves none selected.
     */
    private void setChoiceInfo() {
        mChoiceRadioGroup.clearCheck();
        mChoiceRadioA.setText("A、" + mQuestionModel.getQuestionItem1());
        mChoiceRadioB.setText("B、" + mQuestionModel.getQuestionItem2());
        mChoiceRadioC.setText("C、" + mQuestionModel.getQuestionItem3());
        mChoiceRadioD.setText("D、" + mQuestionModel.getQuestionItem4());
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


    /**
     * Resets all six boxes, labels them from items 1 to 6, then checks one box per letter of the
     * saved answer, so "ACF" checks A, C and F; any other character is skipped.
     */
    private void setCheckBox() {

        for (CheckBox checkBox : checkBoxList) {
            checkBox.setChecked(false);
        }
        mCheckBoxA.setText("A、" + mQuestionModel.getQuestionItem1());
        mCheckBoxB.setText("B、" + mQuestionModel.getQuestionItem2());
        mCheckBoxC.setText("C、" + mQuestionModel.getQuestionItem3());
        mCheckBoxD.setText("D、" + mQuestionModel.getQuestionItem4());
        mCheckBoxE.setText("E、" + mQuestionModel.getQuestionItem5());
        mCheckBoxF.setText("F、" + mQuestionModel.getQuestionItem6());
        if (!TextUtils.isEmpty(mQuestionModel.getQuestionMyAnswer())) {
            char[] arr = mQuestionModel.getQuestionMyAnswer().toCharArray();
            for (char c : arr) {
                switch (String.valueOf(c)) {
                    case "A":
                        mCheckBoxA.setChecked(true);
                        break;
                    case "B":
                        mCheckBoxB.setChecked(true);
                        break;
                    case "C":
                        mCheckBoxC.setChecked(true);
                        break;
                    case "D":
                        mCheckBoxD.setChecked(true);
                        break;
                    case "E":
                        mCheckBoxE.setChecked(true);
                        break;
                    case "F":
                        mCheckBoxF.setChecked(true);
                        break;

                }

            }
        }

    }

    /**
     * Previous is disabled on the first question. Next stays enabled on every question; on the
     * last one its label becomes the submit text, which onClick reads to decide whether to submit.
     */
    private void updateButton(int index) {
        if (index <= 0) {
            mPrevious.setEnabled(false);
        } else {
            mPrevious.setEnabled(true);
        }
        if (index >= mQList.size() - 1) {
            mNext.setEnabled(true);
            mNext.setText("交卷");

        } else {
            mNext.setEnabled(true);
            mNext.setText("下一题");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_examination_previous:
                if (mQList == null || mQuestionModel == null) {
                    break;
                }
                // Clamps at zero; on the first question previous() still saves and the same
                // question is redrawn.
                if (index > 0) {
                    index--;
                }
                // Saving must come before setDate, which resets the widgets and replaces
                // mQuestionModel; in the other order the answer just given would be lost.
                previous();
                setDate(index);
                break;
            case R.id.activity_examination_next:
                if (mQList == null || mQuestionModel == null) {
                    break;
                }
                if (index < mQList.size() - 1) {
                    index++;
                }
                next();
                // The label still belongs to the question just left, so submit only fires on a
                // click made while the last question is shown. With three questions, moving from
                // index 1 to 2 only shows the submit label; the next click keeps index 2 and
                // uploads.
                if ("交卷".equals(mNext.getText().toString().trim())) {
                    uoloadAnswer();
                }
                // Runs whether the upload was started or refused, redrawing the same last
                // question.
                setDate(index);
                break;
            case R.id.toolbar_common_editTextView:
                try {
                    // Toggles the answer panel and fills it with the correct answer and the HTML
                    // analysis of the shown question; the catch covers failures such as no
                    // question having been loaded yet.
                    if (mCheckLinearLayout.getVisibility() == View.VISIBLE) {
                        mCheckLinearLayout.setVisibility(View.GONE);
                    } else if (mCheckLinearLayout.getVisibility() == View.GONE) {
                        mCheckLinearLayout.setVisibility(View.VISIBLE);
                    }
                    mQuestionAnswerTextView.setText("正确答案：" + mQuestionModel.getQuestionAnswer());
                    mQuestionAnalysisTextView.setText(Html.fromHtml(mQuestionModel.getQuestionAnalysis()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void previous() {
        // Hides the answer panel so it does not stay open on the next question, then stores the
        // current answer.
        mCheckLinearLayout.setVisibility(View.GONE);
        saveLocation();

    }

    private void next() {
        // Same steps as previous(): hide the answer panel, then save the shown answer.
        mCheckLinearLayout.setVisibility(View.GONE);
        saveLocation();

    }

    /**
     * Copies the widget state for the shown question's type into its my-answer field. For both
     * radio types the field is only written when a button is checked, so an earlier answer is
     * otherwise kept. Fill-in stores the trimmed text. Multi-select stores the checked letters in
     * A to F order, so ticking D then B gives "BD", and ticking none gives an empty string that
     * counts as unanswered at submit. Types other than "0" to "3" are not saved.
     */
    private void saveLocation() {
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
            case "1":
                if (mChoiceRadioTrue.isChecked()) {
                    mQuestionModel.setQuestionMyAnswer("T");
                } else if (mChoiceRadioFalse.isChecked()) {
                    mQuestionModel.setQuestionMyAnswer("F");
                }
                break;
            case "2":
                mQuestionModel.setQuestionMyAnswer(mCompletionEditText.getText().toString().trim());
                break;
            case "3":
                StringBuffer buffer = new StringBuffer();
                if (mCheckBoxA.isChecked()) {
                    buffer.append("A");
                }
                if (mCheckBoxB.isChecked()) {
                    buffer.append("B");
                }
                if (mCheckBoxC.isChecked()) {
                    buffer.append("C");
                }
                if (mCheckBoxD.isChecked()) {
                    buffer.append("D");
                }
                if (mCheckBoxE.isChecked()) {
                    buffer.append("E");
                }
                if (mCheckBoxF.isChecked()) {
                    buffer.append("F");
                }
                String strings = buffer.toString();

                mQuestionModel.setQuestionMyAnswer(strings);
                break;
        }
    }

    private void uoloadAnswer() {
        // Collects the 1-based numbers of empty answers; with questions 2 and 5 empty this builds
        // "2,5," and then "2,5" once the trailing comma is cut, shown in a prompt that stops the
        // submit.
        StringBuilder questionNumber = new StringBuilder();
        for (int i = 0; i < mQList.size(); i++) {
            if (TextUtils.isEmpty(mQList.get(i).getQuestionMyAnswer())) {
                questionNumber.append(String.valueOf(i + 1) + ",");
            }
        }
        String strings = questionNumber.toString();
        if (strings.length() > 0) {
            strings = strings.substring(0, strings.length() - 1);
        }
        if (!TextUtils.isEmpty(strings)) {
            final PromptConfirmSingleDialog dialog=new PromptConfirmSingleDialog(this,"提示","第"+strings+"题未答！","确定");
            dialog.show();
            dialog.setOkOnClickListener((view -> {
                dialog.close();
            }));
            return;
        }

        // Posts the whole question list, each entry carrying its my-answer field, along with the
        // stored user's id, the paper id and mTrainId as projectId.
        CommonRequest request=new CommonRequest("http://exam-platform.example/trainweb-service/appExam/answer", HttpWhat.HTTP_POST_ANSWER.getValue(),RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();

        UserModel userModel= (UserModel) CommonSharedPreferencesUtil.getObject(this,"user");
        params.put("userId",userModel.getUserId());
        params.put("paperId", paperId);
        params.put("projectId", mTrainId);
        params.put("questionList", mQList);
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        String json = gson.toJson(params);
        addRequest(request,json);
    }


    @Override
    protected void onRequestSucceed(int what, String response) {
        try {
            switch (HttpWhat.valueOf(what)) {
                // Both the paper query code and the user list query code are parsed as a question
                // response.
                case HTTP_POST_QUERYPAPERQUESTIONUSERLIST:
                case HTTP_POST_QUERYPAPERQUESTION:
                    try {
                        ReponseQuestionModel responseQuestionModel= JSON.parseObject(response,ReponseQuestionModel.class);
                        if (responseQuestionModel.getSuccess()) {
                            // The list is rebuilt group by group, so numbering runs through all
                            // choice questions before any judge question; index resets to 0 so a
                            // reload starts at the first question.
                            mQList=new ArrayList<>();
                            mQList.addAll(responseQuestionModel.getChoice());
                            mQList.addAll(responseQuestionModel.getJudge());
                            mQList.addAll(responseQuestionModel.getCompletion());
                            mQList.addAll(responseQuestionModel.getMultiSelect());
                            index = 0;
                            if (mQList != null && mQList.size() > 0) {
                                setDate(index);
                            }
                        } else {
                            Utils.showPromptDialog(mPromptmDialog, this, responseQuestionModel.getMsg(), "知道了");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case HTTP_POST_ANSWER:
                    try {
                        ResponseAnswer responseAnswer=JSON.parseObject(response,ResponseAnswer.class);
                        if (responseAnswer.getSuccess()) {
                            int score =responseAnswer.getScore();
                            String paperIsComplete = responseAnswer.getPaperIsComplete();
                            // On success the score, the completion flag and both ids go to the
                            // result screen, and finish removes this screen so back does not
                            // return to the answered paper.
                            Intent intent = new Intent(this, ShowExamResultActivity.class);
                            intent.putExtra("score", score);
                            intent.putExtra("paperIsComplete", paperIsComplete);
                            intent.putExtra("trainId", mTrainId);
                            intent.putExtra("paperId", paperId);
                            startActivity(intent);
                            finish();
                        } else {
                            Utils.showPromptDialog(mPromptmDialog, this, responseAnswer.getMsg(), "知道了");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    // Codes not handled here are passed to the base activity.
                    super.onRequestSucceed(what, response);
                    break;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onBackPressed() {
        // Only delegates; both toolbar back views call it.
        super.onBackPressed();
    }

    public void initEditToolbar() {
        // Everything below runs only if the layout has the edit toolbar; otherwise the title and
        // edit views are not assigned here.
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_editToolbar);
        if (mToolbar != null) {

            mTitleView = (TextView) mToolbar
                    .findViewById(R.id.toolbar_common_edit_titleTextView);
            mBackLinearLayout = (LinearLayout) mToolbar
                    .findViewById(R.id.toolbar_common_edit_backLinearLayout);
            mTitleBackButton = (Button) mToolbar
                    .findViewById(R.id.toolbar_common_edit_titleBackButton);
            mEditTextView = (TextView) mToolbar
                    .findViewById(R.id.toolbar_common_editTextView);

            if (mTitleView != null) {
                mTitleView.setText(getTitle());
            }
            // The analysis toggle gets its label and starts hidden; onClick reacts to it by id.
            mEditTextView.setText("答案解析");
            mEditTextView.setVisibility(View.GONE);


            // Installs the toolbar as action bar only when none is set, and hides the built-in
            // title because mTitleView shows it instead.
            if (getSupportActionBar() == null) {
                setSupportActionBar(mToolbar);
                mActionBar = getSupportActionBar();
                mActionBar.setDisplayShowTitleEnabled(false);
            } else {
                mActionBar = getSupportActionBar();
            }
            mBackLinearLayout.setOnClickListener((view -> {
                onBackPressed();
            }));
            mTitleBackButton.setOnClickListener((view -> {
                onBackPressed();
            }));

            // Makes the window resize when the soft keyboard opens, with ImmersionBar applying the
            // bar settings.
            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    .init();
        }
    }




}

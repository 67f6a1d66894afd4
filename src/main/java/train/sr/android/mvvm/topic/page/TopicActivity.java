/*
 * Runs a paper as a sequence of questions shown one at a time, then submits the answers and opens
 * the result screen. customTitleBar reads the TopicParamModel from the intent, which dataObserver
 * and the buttons later use. When analysis is enabled it also adds a title button that toggles the
 * answer panel. dataObserver loads the questions into the view model and shows the first, and the
 * previous and next buttons move pos and call setView, which rebuilds the question area from one
 * of three reused views. The next button's text doubles as state: on the last question it holds
 * the submit label, and a tap sends the answers instead of advancing.
 */
package train.sr.android.mvvm.topic.page;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.hjq.bar.TitleBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.util.FastClickUtil;

import train.sr.android.R;
import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivityTopicBinding;
import train.sr.android.mvvm.topic.model.TestResultModel;
import train.sr.android.mvvm.topic.model.TopicDetailModel;
import train.sr.android.mvvm.topic.model.TopicListModel;
import train.sr.android.mvvm.topic.model.TopicParamModel;
import train.sr.android.mvvm.topic.viewmodel.TopicViewModel;
import train.sr.android.mvvm.topic.widget.CompletionView;
import train.sr.android.mvvm.topic.widget.JudgeView;
import train.sr.android.mvvm.topic.widget.TopicView;
import train.sr.android.util.PopupUtil;

public class TopicActivity extends AbsLifecycleActivity<TopicViewModel, ActivityTopicBinding> {
    private TopicView topicView;
    private JudgeView judgeView;
    private CompletionView completionView;
    /**
     * Index of the question on screen within mModel.getAllTopic(); setView and both buttons read
     * it.
     */
    private int pos = 0;
    TopicParamModel tp;
    /**
     * Paper type sent with the answers. It matches tp's type except that "40" is sent as "20",
     * while tp keeps "40" for the title and the finish event.
     */
    private String paperType;

    @Override
    protected void customTitleBar(TitleBar titleBar) {
        super.customTitleBar(titleBar);

        tp = (TopicParamModel) getIntent().getSerializableExtra("tp");
        paperType = tp.getPaperType();
        if (tp.getPaperType().equals("10")) {
            titleBar.setTitle("模拟考试");
        } else if (tp.getPaperType().equals("30")) {
            titleBar.setTitle("课后习题");
        } else if (tp.getPaperType().equals("40")) {
            paperType = "20";
            titleBar.setTitle("结业考试");
        } else {
            titleBar.setTitle("课程考试");
        }
        if (tp.isAnalysis()) {
            titleBar.setRightTitle("答案解析");
            titleBar.setRightColor(getResources().getColor(R.color.white));
            titleBar.setOnTitleBarListener(new TitleBarListener() {
                @Override
                public void onRightClick(View v) {
                    if (mBinding.lnAnswer.getVisibility() == View.VISIBLE) {
                        mBinding.lnAnswer.setVisibility(View.GONE);
                    } else {
                        mBinding.lnAnswer.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        try {
            topicView = new TopicView(this);
            completionView = new CompletionView(this);
            judgeView = new JudgeView(this);
            mBinding.btnLast.setOnClickListener(v -> {
                try {
                    // The fill-in view is a single reused instance, so its text is saved into the
                    // current question before pos changes and the view is rebuilt for another
                    // question.
                    if (mModel.getAllTopic().get(pos).getQuestionType().equals("3")) {
                        mModel.getAllTopic().get(pos).setQuestionMyAnswer(completionView.getAnswer());
                    }
                    // On the first question the tap only saves the answer. Moving back also
                    // restores the next label, because only the last question shows the submit
                    // label.
                    if (pos != 0) {
                        mBinding.btnNext.setText("下一题");
                        setView(--pos, mModel.getAllTopic().get(pos));
                        if (pos == 0) {
                            mBinding.btnLast.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            });
            mBinding.btnNext.setOnClickListener(v -> {
                try {
                    if (mModel.getAllTopic().get(pos).getQuestionType().equals("3")) {
                        mModel.getAllTopic().get(pos).setQuestionMyAnswer(completionView.getAnswer());
                    }
                    if (mBinding.btnNext.getText().toString().equals("交卷")) {
                        // Taps that FastClickUtil reports as fast do nothing here. A non-empty
                        // getNoAnswerTopic is shown in a dialog and blocks submission.
                        if (!FastClickUtil.isFastClick()) {
                            if (!mModel.getNoAnswerTopic().equals("")) {
                                PopupUtil.showOkDialog(this, "第" + mModel.getNoAnswerTopic() + "题没答", "继续答题");
                            } else {
                                mModel.postAnswer(mModel.getAllTopic(), tp.getPaperId(), paperType, String.valueOf(tp.getProjectCourseId()), tp.getProjectId(), tp.getKpointId());
                            }
                        }
                    } else {
                        // Advancing needs an answer to the current question, and an empty answer
                        // opens a prompt instead. With 5 questions, moving from pos 3 to 4 reaches
                        // size - 1, so the button switches to the submit label.
                        if (!mModel.getAllTopic().get(pos).getQuestionMyAnswer().equals("")) {
                            if (pos < mModel.getAllTopic().size() - 1) {
                                mBinding.btnLast.setVisibility(View.VISIBLE);
                                setView(++pos, mModel.getAllTopic().get(pos));
                                if (pos == mModel.getAllTopic().size() - 1) {
                                    mBinding.btnNext.setText("交卷");
                                }
                            }
                        } else {
                            PopupUtil.showOkDialog(this, "请对本题进行作答", "继续答题");
                        }
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void dataObserver() {
        // Loads the questions for tp.getPaperId(), and the navigation bar is hidden on failure. A
        // one-question paper gets the submit label at once, because the next button would never
        // reach the last-question check.
        mModel.getTopicList(tp.getPaperId()).observe(this, res -> res.handler(new BaseResChange<TopicListModel>() {
            @Override
            public void onSuccess(TopicListModel data) {
                if (data != null) {
                    try {
                        mBinding.lnNext.setVisibility(View.VISIBLE);
                        mModel.setAllTopic(data);
                        setView(0, mModel.getAllTopic().get(0));
                        if (mModel.getAllTopic().size() == 1) {
                            mBinding.btnNext.setText("交卷");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg, String data) {
                super.onFailure(code, msg, data);
                mBinding.lnNext.setVisibility(View.GONE);
            }
        }));
        // A successful submission of a type "40" paper posts final_test_finish first. The result
        // and the same tp then go to TestResultActivity, and this screen closes.
        mModel.postAnswer().observe(this, res -> res.handler(new BaseResChange<TestResultModel>() {
            @Override
            public void onSuccess(TestResultModel data) {
                if (data != null) {
                    if (tp.getPaperType().equals("40")) {
                        LiveEventBus.get("final_test_finish").post(null);
                    }
                    Intent intent = new Intent(TopicActivity.this, TestResultActivity.class);
                    intent.putExtra("testResult", data);
                    intent.putExtra("tp", tp);
                    startActivity(intent);
                    finish();
                }
            }
        }));
    }

    // Question type: "0" single choice, "1" multiple choice, "2" true/false, "3" fill-in
    final void setView(int pos, final TopicDetailModel topic) {
        // Clears the question area and hides the answer panel, then fills in the answer and its
        // HTML analysis for pos and adds the view for the question type. Single and multiple
        // choice share topicView, in mode 1 or 2. An unknown type leaves the area empty.
        try {
            mBinding.lnTopic.removeAllViews();
            mBinding.lnAnswer.setVisibility(View.GONE);
            mBinding.tvAnswer.setText("正确答案: " + mModel.getAllTopic().get(pos).getQuestionAnswer());
            mBinding.tvAnswerContent.setText(Html.fromHtml(mModel.getAllTopic().get(pos).getQuestionAnalysis()));
            if (mModel.getAllTopic().get(pos).getQuestionType().equals("0")) {
                topicView.initView(1, topic, pos);
                mBinding.lnTopic.addView(topicView);
            } else if (mModel.getAllTopic().get(pos).getQuestionType().equals("2")) {
                judgeView.initView(topic, pos);
                mBinding.lnTopic.addView(judgeView);
            } else if (mModel.getAllTopic().get(pos).getQuestionType().equals("3")) {
                completionView.initView(topic, pos);
                mBinding.lnTopic.addView(completionView);
            } else if (mModel.getAllTopic().get(pos).getQuestionType().equals("1")) {
                topicView.initView(2, topic, pos);
                mBinding.lnTopic.addView(topicView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // tp is null-checked because it is only set in customTitleBar. Unlike the result screen,
        // types other than "20" send no follow-up event when neither the practice-check case nor
        // the next-video case applies.
        if (tp != null) {
            if (tp.getPaperType().equals("20")) {
                LiveEventBus.get("finish_exam").post(null);
                LiveEventBus.get("refresh_course_detail").post(null);
            } else {
                LiveEventBus.get("refresh_course_detail").post(null);
                if (tp.isNeedPracticeCheck()) {
                    LiveEventBus.get("to_next_practice").post(null);
                } else if (!tp.isClickSmall()) {
                    LiveEventBus.get("to_next_video").post(null);
                }
            }
        }
    }
}

/*
 * Shows the outcome of a submitted paper and offers a retry or an answer analysis. getTilteText
 * reads the result and the TopicParamModel from the intent and picks the title from the paper
 * type. initView then uses both fields, so it depends on that read having happened first. Retrying
 * raises the attempt count and reopens TopicActivity with the same parameters, and leaving the
 * screen posts bus events that tell earlier screens to refresh or move on.
 */
package train.sr.android.mvvm.topic.page;

import android.content.Intent;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

import train.sr.android.R;
import train.sr.android.base.AbsActivity;
import train.sr.android.databinding.ActivityTestResultBinding;
import train.sr.android.mvvm.topic.model.TestResultModel;
import train.sr.android.mvvm.topic.model.TopicParamModel;

public class TestResultActivity extends AbsActivity<ActivityTestResultBinding> {
    private TopicParamModel tp;
    private TestResultModel testResultModel;

    @Override
    protected String getTilteText() {
        testResultModel = (TestResultModel) getIntent().getSerializableExtra("testResult");
        tp = (TopicParamModel) getIntent().getSerializableExtra("tp");
        if (tp.getPaperType().equals("10")) {
            return "模拟考试";
        } else if (tp.getPaperType().equals("30")) {
            return "课后习题";
        } else if (tp.getPaperType().equals("40")) {
            return "结业考试";
        } else {
            return "课程考试";
        }
    }

    @Override
    protected void initView() {
        try {
            if (testResultModel != null) {
                // The pass flag alone decides the label, its colour and the icon.
                if (testResultModel.isPaperIsComplete()) {
                    mBinding.tvResult.setText("合格");
                    mBinding.tvResult.setTextColor(getResources().getColor(R.color.test_success));
                    mBinding.ivResult.setImageResource(R.mipmap.test_result_success);
                } else {
                    mBinding.tvResult.setText("不合格");
                    mBinding.tvResult.setTextColor(getResources().getColor(R.color.test_fail));
                    mBinding.ivResult.setImageResource(R.mipmap.test_result_fail);
                }
                // Whole scores drop the decimal part: a score of 85.0 is shown as 85, while 85.5
                // stays 85.5.
                if (testResultModel.getScore() % 1 == 0) {
                    mBinding.tvPoint.setText((int) testResultModel.getScore() + "分");
                } else {
                    mBinding.tvPoint.setText(testResultModel.getScore() + "分");
                }
            }
            // The retry button is hidden on the last allowed attempt: with a limit of 3 and a
            // current count of 2, 2 + 1 equals 3. Type "40" papers also hide it once the paper is
            // passed.
            if (tp.getPaperType().equals("20") && tp.getCurrentExamNum() + 1 == tp.getLimitExamNum()) {
                mBinding.btnAgain.setVisibility(View.GONE);
            } else if (tp.getPaperType().equals("40") && tp.getCurrentExamNum() + 1 == tp.getLimitExamNum()) {
                mBinding.btnAgain.setVisibility(View.GONE);
            } else if (tp.getPaperType().equals("40") && testResultModel != null && testResultModel.isPaperIsComplete()) {
                mBinding.btnAgain.setVisibility(View.GONE);
            }
            mBinding.btnAgain.setOnClickListener(v -> {
                // The count is raised before TopicActivity starts, so the next screen receives
                // this attempt as already used.
                tp.setCurrentExamNum(tp.getCurrentExamNum() + 1);
                Intent intent = new Intent(this, TopicActivity.class);
                intent.putExtra("tp", tp);
                startActivity(intent);
                finish();
            });
            mBinding.btnAnalysis.setOnClickListener(v -> {
                // Without a result there is no paper to analyse.
                if (testResultModel == null) {
                    return;
                }
                Intent intent = new Intent(this, AnswerAnalysisActivity.class);
                // The analysis screen receives the paper-user id as a string.
                intent.putExtra("paperUserId", String.valueOf(testResultModel.getPaperUserId()));
                startActivity(intent);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Type "20" posts finish_exam and a course refresh. Any other type refreshes the course
        // and then sends exactly one of the practice, next-video or video-list events, checked in
        // that order.
        if (tp.getPaperType().equals("20")) {
            LiveEventBus.get("finish_exam").post(null);
            LiveEventBus.get("refresh_course_detail").post(null);
        } else {
            LiveEventBus.get("refresh_course_detail").post(null);
            if (tp.isNeedPracticeCheck()) {
                LiveEventBus.get("to_next_practice").post(null);
            } else if (!tp.isClickSmall()) {
                LiveEventBus.get("to_next_video").post(null);
            } else {
                LiveEventBus.get("refresh_video_list").post(null);
            }
        }
    }
}

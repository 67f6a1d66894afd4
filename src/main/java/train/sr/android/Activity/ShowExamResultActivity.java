/*
 * Shows the outcome of a finished exam and offers a retake. init reads the pass flag and the score
 * from the launching intent, keeps either an ExamModel or a TrainModel for the retake, and colours
 * the status text by result. The retake button opens ExaminationActivity with whichever model is
 * present and finishes this screen.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Model.ExamModel;
import train.sr.android.Model.TrainModel;
import train.sr.android.R;

/**
 * 查看考试结果
 */

public class ShowExamResultActivity extends TrainCommonActivity implements View.OnClickListener {

    @BindView(R.id.activity_show_exam_result_status)
    TextView mStatusTextView;
    @BindView(R.id.activity_show_exam_result_score)
    TextView mScoreTextView;
    @BindView(R.id.activity_show_exam_restart)
    TextView mRestartTextView;
    ExamModel mExamModel;
    TrainModel mTrainModel;
    /**
     * -1 marks that no trainId extra was given.
     */
    int       trainId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) supportActionBar.hide();
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        Intent intent = getIntent();
        final String status = intent.getStringExtra("paperIsComplete");
        final int score = intent.getIntExtra("score", 0);
        mExamModel = (ExamModel) intent.getSerializableExtra("examModel");
        trainId = intent.getIntExtra("trainId", -1);
        // 培训考试: 由 TrainExamActivity 来时带 trainId 和 paperId, 由 ExaminationActivity 重考来时带 trainModel
        mTrainModel = (TrainModel) intent.getSerializableExtra("trainModel");
        // A TrainModel is built from the ids only when no trainModel came in but a trainId did.
        // For trainId 12 and paperId 5 it carries "12" and paper id "5", and a missing paperId
        // gives "-1".
        if (mTrainModel == null && trainId != -1) {
            mTrainModel = new TrainModel(String.valueOf(trainId), null);
            mTrainModel.setTrainPaperId(String.valueOf(intent.getIntExtra("paperId", -1)));
        }
        // Only the exact string 1 counts as a pass; null or any other value shows the failing
        // text.
        if ("1".equals(status)) {
            mStatusTextView.setText("通过");
            mStatusTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            mStatusTextView.setText("不合格");
            mStatusTextView.setTextColor(getResources().getColor(R.color.colorThirteen));
        }
        // A missing score extra shows 0.
        mScoreTextView.setText(String.valueOf(score));
        mRestartTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_show_exam_restart:
                Intent intent = new Intent(this, ExaminationActivity.class);
                // An ExamModel takes priority over a TrainModel. The train branch also sends
                // from=train and the paper id parsed back to an int, which throws if trainPaperId
                // is not numeric. With neither model the exam screen starts without extras.
                if (mExamModel != null) intent.putExtra("examModel", mExamModel);
                else if (mTrainModel != null) intent.putExtra("trainModel", mTrainModel).putExtra("from", "train")
                        .putExtra("paperId", Integer.parseInt(mTrainModel.getTrainPaperId()));
                startActivity(intent);
                // Finishing keeps this result screen out of the back stack behind the new exam.
                finish();
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_exam_result;
    }
}

/*
 * Steps through the view model's topic list one question at a time, showing each in one of three
 * reused views chosen by its question type code. The Last and Next buttons move pos, first saving
 * the completion view's text into the current topic when its type is "2". Reaching the final topic
 * relabels Next as "交卷", and tapping it then shows a dialog naming any unanswered topics. Last is
 * hidden whenever pos returns to zero.
 */
package train.sr.android.mvvm.mine.page;

import android.view.View;

import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivityQuestionnaireDetailBinding;
import train.sr.android.mvvm.mine.viewmodel.QuestionnaireDetailViewModel;
import train.sr.android.mvvm.topic.model.TopicDetailModel;
import train.sr.android.mvvm.topic.widget.CompletionView;
import train.sr.android.mvvm.topic.widget.JudgeView;
import train.sr.android.mvvm.topic.widget.TopicView;
import train.sr.android.util.PopupUtil;

public class QuestionnaireDetailActivity extends AbsLifecycleActivity<QuestionnaireDetailViewModel, ActivityQuestionnaireDetailBinding> {
    private TopicView topicView;
    private CompletionView completionView;
    private JudgeView judgeView;

    /**
     * Index of the shown topic; the buttons keep it within 0 and size - 1.
     */
    private int pos = 0;
    @Override
    protected void initView() {

        topicView = new TopicView(this);
        completionView = new CompletionView(this);
        judgeView = new JudgeView(this);
        // With an empty list no view is added.
        if(!mModel.getAllTopic().isEmpty()){
            setView(pos,mModel.getAllTopic().get(pos));
        }

        mBinding.btnLast.setOnClickListener(view -> {
            // The typed answer is saved before moving, because completionView is rebound to
            // another topic and would lose the text.
            if(mModel.getAllTopic().get(pos).getQuestionType().equals("2")){
                mModel.getAllTopic().get(pos).setQuestionMyAnswer(completionView.getAnswer());
            }
            if(pos != 0){
                mBinding.btnNext.setText("下一题");
                // Java evaluates arguments left to right, so pos is decremented before get(pos)
                // reads it and both arguments refer to the new index.
                setView(--pos,mModel.getAllTopic().get(pos));
                if(pos == 0){
                    mBinding.btnLast.setVisibility(View.GONE);
                }
            }
        });
        mBinding.btnNext.setOnClickListener(view -> {
            if(mModel.getAllTopic().get(pos).getQuestionType().equals("2")){
                mModel.getAllTopic().get(pos).setQuestionMyAnswer(completionView.getAnswer());
            }

            if( mBinding.btnNext.getText().toString().equals("交卷")){
                // A non-empty result names unanswered topics and is shown in the dialog; otherwise
                // nothing happens here.
                if(!mModel.getNoAnswerTopic().equals("")){
                    PopupUtil.showOkDialog(QuestionnaireDetailActivity.this,"第"+mModel.getNoAnswerTopic()+"题没答","继续答题");
                }
            }else{
                // Example: with 3 topics and pos 1, pos becomes 2, which equals size - 1, so the
                // label turns to "交卷".
                if(pos<mModel.getAllTopic().size()-1){
                    mBinding.btnLast.setVisibility(View.VISIBLE);
                    setView(++pos,mModel.getAllTopic().get(pos));
                    if(pos == mModel.getAllTopic().size()-1){
                        mBinding.btnNext.setText("交卷");
                    }
                }
            }

        });
    }
    /**
     * The container is cleared and the view for the type code is rebound: "0" and "3" use
     * TopicView in modes 1 and 2, "1" the judge view, "2" the completion view; any other code
     * leaves the container empty.
     */
    private void setView(int pos,TopicDetailModel model){
        mBinding.lnTopic.removeAllViews();
        if(mModel.getAllTopic().get(pos).getQuestionType().equals("0")){
            topicView.initView(1,model,pos);
            mBinding.lnTopic.addView(topicView);
        }else  if(mModel.getAllTopic().get(pos).getQuestionType().equals("1")){
            judgeView.initView(model,pos);
            mBinding.lnTopic.addView(judgeView);
        }else  if(mModel.getAllTopic().get(pos).getQuestionType().equals("2")){
            completionView.initView(model,pos);
            mBinding.lnTopic.addView(completionView);
        }else  if(mModel.getAllTopic().get(pos).getQuestionType().equals("3")){
            topicView.initView(2,model,pos);
            mBinding.lnTopic.addView(topicView);
        }
    }

    @Override
    protected void dataObserver() {

    }

    @Override
    protected String getTilteText() {
        return "问卷调查";
    }
}

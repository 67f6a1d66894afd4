/*
 * Binds one analysed fill-in question: a numbered title, the correct answer, the user's own
 * answer, the rendered analysis and a right or wrong icon.
 */
package train.sr.android.mvvm.topic.widget;

import android.text.Html;

import com.lorvinix.base.adapter.BaseBinder;
import com.lorvinix.base.adapter.BaseViewHolder;

import train.sr.android.R;
import train.sr.android.databinding.ItemCompletionAnalysisBinding;
import train.sr.android.mvvm.topic.model.TopicDetailModel;

/**
 *
 * 填空题结果和解析
 *
 */
public class CompletionAnalysisBinder extends BaseBinder<TopicDetailModel, ItemCompletionAnalysisBinding> {


    @Override
    public void dataBind(TopicDetailModel data, ItemCompletionAnalysisBinding itemCompletionAnalysisBinding, BaseViewHolder<TopicDetailModel, ItemCompletionAnalysisBinding> holder) {

        if (data != null) {
            try {

                itemCompletionAnalysisBinding.tvTopicName.setText(holder.getLayoutPosition() + 1 + ". " + data.getQuestionTitle());
                itemCompletionAnalysisBinding.tvAnswer.setText("正确答案： " + data.getQuestionAnswer());
                itemCompletionAnalysisBinding.tvItemTopicAnswer.setText( data.getQuestionMyAnswer());
                // Html.fromHtml renders the analysis markup as styled text.
                itemCompletionAnalysisBinding.tvAnswerContent.setText(Html.fromHtml(data.getQuestionAnalysis()));


                // Exact, case-sensitive string match with no trimming, so own "Ab " against
                // correct "Ab" gets the false icon. If an earlier call throws, the catch skips
                // this and the icon keeps its previous image.
                if (data.getQuestionAnswer().equals(data.getQuestionMyAnswer())){
                    itemCompletionAnalysisBinding.ivAnswerType.setImageResource(R.mipmap.answer_ture);
                }else {
                    itemCompletionAnalysisBinding.ivAnswerType.setImageResource(R.mipmap.answer_false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}

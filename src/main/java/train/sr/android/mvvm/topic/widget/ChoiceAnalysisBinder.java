/*
 * Binds one analysed choice question: a numbered title, its option list, the correct answer and
 * the rendered analysis. dataBind builds option rows with setChoices and gives them to a
 * ChoiceAnalysisAdapter, whose mode depends on the question type. Any exception while binding is
 * printed and leaves the rest of the item unbound.
 */
package train.sr.android.mvvm.topic.widget;

import android.text.Html;

import com.lorvinix.base.adapter.BaseBinder;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.databinding.ItemChoiceAnalysisBinding;
import train.sr.android.mvvm.topic.model.TopicDetailModel;

/**
 *
 * 选择题结果和解析
 *
 */
public class ChoiceAnalysisBinder extends BaseBinder<TopicDetailModel, ItemChoiceAnalysisBinding> {


    @Override
    public void dataBind(TopicDetailModel data, ItemChoiceAnalysisBinding itemChoiceAnalysisBinding, BaseViewHolder<TopicDetailModel, ItemChoiceAnalysisBinding> holder) {

        if (data!=null) {
            try {

                    ChoiceAnalysisAdapter adapter = null;
                // Type "0" selects the adapter's single-answer prefix mode; any other type value
                // gets the per-letter mode.
                if (data.getQuestionType().equals("0")) {
                    adapter = new ChoiceAnalysisAdapter(setChoices(data), 1, data);
                } else {
                    adapter = new ChoiceAnalysisAdapter(setChoices(data), 2, data);
                }
                // Numbering comes from the row's layout position, so the first item reads "1. ".
                itemChoiceAnalysisBinding.tvTopicName.setText(holder.getLayoutPosition() + 1 + ". " + data.getQuestionTitle());
                itemChoiceAnalysisBinding.rvTopic.setAdapter(adapter);
                itemChoiceAnalysisBinding.tvAnswer.setText("正确答案： "+data.getQuestionAnswer());
                itemChoiceAnalysisBinding.tvAnswerContent.setText(Html.fromHtml(data.getQuestionAnalysis()));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }




    /**
     * Letters are tied to the six item slots, not to how many are filled: with item 3 empty and
     * item 4 filled, the rows are "A. ", "B. ", "D. ". A null item makes equals throw, and the
     * catch then returns an empty list for the whole question.
     */
    private List<String> setChoices(TopicDetailModel topicModel) {
        try {
            List<String> mList = new ArrayList<>();
            if (!topicModel.getQuestionItem1().equals("")) {
                mList.add("A. " + topicModel.getQuestionItem1());
            }

            if (!topicModel.getQuestionItem2().equals("")) {
                mList.add("B. " + topicModel.getQuestionItem2());
            }

            if (!topicModel.getQuestionItem3().equals("")) {
                mList.add("C. " + topicModel.getQuestionItem3());
            }

            if (!topicModel.getQuestionItem4().equals("")) {
                mList.add("D. " + topicModel.getQuestionItem4());
            }

            if (!topicModel.getQuestionItem5().equals("")) {
                mList.add("E. " + topicModel.getQuestionItem5());
            }

            if (!topicModel.getQuestionItem6().equals("")) {
                mList.add("F. " + topicModel.getQuestionItem6());
            }
            return mList;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();

        }
    }
}

/*
 * Shows one quiz question: a single- or multiple-choice label, the numbered title, and the
 * non-empty answer options in a list bound through TopicViewAdapter.
 */
package train.sr.android.mvvm.topic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.databinding.ViewTopicBinding;
import train.sr.android.mvvm.topic.model.TopicDetailModel;

public class TopicView extends LinearLayout {

    ViewTopicBinding mBinding;
    TopicViewAdapter adapter;
    Map<String, String> map = new HashMap<>();
    public TopicView(Context context) {
        super(context);
        mBinding=ViewTopicBinding.inflate(LayoutInflater.from(context),this,true);
    }

    public TopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding=ViewTopicBinding.inflate(LayoutInflater.from(context),this,true);
    }

    /**
     * questionType 1 is labelled single choice and any other value multiple choice; with a null
     * model only the label is set and the list keeps its previous adapter.
     */
    public void initView(int questionType,TopicDetailModel model,int position){
        if (questionType==1){
            mBinding.tvTopicType.setText("单选题");
        }else{
            mBinding.tvTopicType.setText("多选题");
        }

        if (model!=null){
            // The int addition runs before the string concatenation, so position 0 gives "1. "
            // followed by the title.
            mBinding.tvTopicName.setText(position+1+". "+model.getQuestionTitle());
            adapter=new TopicViewAdapter(setChoices(model),questionType,model);

            mBinding.lvTopic.setAdapter(adapter);
        }
    }

    /**
     * Builds rows "A. " to "F. " from the six item fields, skipping empty ones without shifting
     * letters, e.g. an empty item 3 gives A, B, D. If any item is null the exception is printed
     * and an empty list is returned, dropping options already built.
     */
    private List<String> setChoices(TopicDetailModel model){
        try{
            List<String> choices=new ArrayList<>();
            if(!model.getQuestionItem1().equals("")){
                choices.add("A. "+model.getQuestionItem1());
            }
            if(!model.getQuestionItem2().equals("")){
                choices.add("B. "+model.getQuestionItem2());
            }
            if(!model.getQuestionItem3().equals("")){
                choices.add("C. "+model.getQuestionItem3());
            }
            if(!model.getQuestionItem4().equals("")){
                choices.add("D. "+model.getQuestionItem4());
            }
            if(!model.getQuestionItem5().equals("")){
                choices.add("E. "+model.getQuestionItem5());
            }
            if(!model.getQuestionItem6().equals("")){
                choices.add("F. "+model.getQuestionItem6());
            }
            return choices;
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


}

/*
 * A fill-in question view that inflates its own layout, shows a numbered title with the saved
 * answer via initView, and reads the typed answer back with getAnswer.
 */
package train.sr.android.mvvm.topic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import train.sr.android.databinding.ViewCompletionBinding;
import train.sr.android.mvvm.topic.model.TopicDetailModel;

/**
 *
 * 填空题
 *
 */
public class CompletionView extends LinearLayout {

    ViewCompletionBinding mBinding;
    public CompletionView(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = ViewCompletionBinding.inflate(inflater,this,true);

    }

    public CompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);


        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = ViewCompletionBinding.inflate(inflater,this,true);
    }



    /**
     * position is zero-based; null data leaves the title and text box unchanged.
     */
    public void  initView(TopicDetailModel data,int position){

        if (data!=null) {
            mBinding.tvTopicName.setText(position + 1 + ". " + data.getQuestionTitle());
            mBinding.etTopicAnswer.setText(data.getQuestionMyAnswer());
        }
    }

    public String getAnswer(){

        try{
            // Surrounding whitespace is dropped, so "  abc " returns "abc"; on any exception the
            // method returns an empty string.
            return mBinding.etTopicAnswer.getText().toString().trim();
        }catch (Exception e){
            e.fillInStackTrace();
        }

        return "";
    }

}

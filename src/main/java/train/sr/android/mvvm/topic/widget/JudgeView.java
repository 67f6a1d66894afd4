/*
 * A true/false answer widget that inflates its own layout. initView shows the numbered title and
 * restores the saved answer. Tapping either option highlights it and writes "T" or "F" back into
 * the model. getAnswer reads the choice back from the selected state of the two labels, so that
 * state is what counts, and it returns "" when neither is chosen.
 */
package train.sr.android.mvvm.topic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import train.sr.android.R;
import train.sr.android.databinding.ViewJudgeBinding;
import train.sr.android.mvvm.topic.model.TopicDetailModel;

public class JudgeView extends LinearLayout {
    /**
     * Inflated and attached to this layout by both constructors; every method relies on it.
     */
    ViewJudgeBinding mBinding;


    public JudgeView(Context context) {
        super(context);
        mBinding = ViewJudgeBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public JudgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ViewJudgeBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * position is zero-based and shown as position + 1. With a null model nothing changes, and
     * listeners from an earlier call stay attached.
     */
    public void initView(TopicDetailModel model, int position) {

        if (model != null) {
            try {
                mBinding.tvTopicName.setText((position + 1) + ". " + model.getQuestionTitle());
                if (model.getQuestionMyAnswer().equals("T")) {
                    setYesOrNo(1);
                } else if (model.getQuestionMyAnswer().equals("F")) {
                    setYesOrNo(2);
                } else {
                    setYesOrNo(3);
                }
                // The listeners capture this model, so calling initView again with another model
                // replaces them and later taps write to the new one.
                mBinding.lnShi.setOnClickListener(view -> {

                    setYesOrNo(1);
                    model.setQuestionMyAnswer("T");
                });
                mBinding.lnFou.setOnClickListener(view -> {
                    setYesOrNo(2);
                    model.setQuestionMyAnswer("F");
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 1 selects the T option and 2 selects the F option. Any other value clears both and resets
     * both backgrounds.
     */
    private void setYesOrNo(int type) {
        try {
            if (type == 1) {
                mBinding.tvShiStatus.setSelected(true);
                mBinding.tvFouStatus.setSelected(false);

                mBinding.lnShi.setBackground(mBinding.lnShi.getContext().getResources().getDrawable(R.drawable.round_topic_active));
                mBinding.lnFou.setBackground(mBinding.lnFou.getContext().getResources().getDrawable(R.drawable.round_topic_no_active));
            } else if (type == 2) {
                mBinding.tvFouStatus.setSelected(true);
                mBinding.tvShiStatus.setSelected(false);

                mBinding.lnFou.setBackground(mBinding.lnFou.getContext().getResources().getDrawable(R.drawable.round_topic_active));
                mBinding.lnShi.setBackground(mBinding.lnShi.getContext().getResources().getDrawable(R.drawable.round_topic_no_active));
            } else {
                mBinding.tvFouStatus.setSelected(false);
                mBinding.tvShiStatus.setSelected(false);

                mBinding.lnShi.setBackground(mBinding.lnShi.getContext().getResources().getDrawable(R.drawable.round_topic_no_active));
                mBinding.lnFou.setBackground(mBinding.lnFou.getContext().getResources().getDrawable(R.drawable.round_topic_no_active));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The T label is checked first. If neither label is selected the result is an empty string.
     */
    public String getAnswer() {
        if (mBinding.tvShiStatus.isSelected()) {
            return "T";
        } else if (mBinding.tvFouStatus.isSelected()) {
            return "F";
        } else {
            return "";
        }
    }
}

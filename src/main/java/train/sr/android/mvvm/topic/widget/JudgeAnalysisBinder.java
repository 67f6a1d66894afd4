/*
 * Shows a true/false question in review form: a numbered title, the correct answer, the
 * explanation rendered from HTML, and the user's chosen option highlighted. Answers are stored as
 * "T" and "F". Tick and cross icons are placed so that a wrong choice shows a cross on the picked
 * option and a tick on the correct one.
 */
package train.sr.android.mvvm.topic.widget;

import android.text.Html;
import android.view.View;

import com.lorvinix.base.adapter.BaseBinder;
import com.lorvinix.base.adapter.BaseViewHolder;

import train.sr.android.R;
import train.sr.android.databinding.ItemJudgeAnalysisBinding;
import train.sr.android.mvvm.topic.model.TopicDetailModel;

public class JudgeAnalysisBinder extends BaseBinder<TopicDetailModel, ItemJudgeAnalysisBinding> {
    @Override
    public void dataBind(TopicDetailModel model, ItemJudgeAnalysisBinding binding, BaseViewHolder<TopicDetailModel, ItemJudgeAnalysisBinding> holder) {

        if (model != null) {
            try {
                // Both leftmost operands are ints, so they are added before the string is joined:
                // layout position 4 gives "5. ".
                binding.tvTopicName.setText(holder.getLayoutPosition() + 1 + ". " + model.getQuestionTitle());
                binding.tvAnswer.setText("正确答案： " + model.getQuestionAnswer());
                // The explanation goes through Html.fromHtml, so markup in it is rendered rather
                // than shown as text.
                binding.tvAnswerContent.setText(Html.fromHtml(model.getQuestionAnalysis()));
                // An answer other than "T" or "F" clears both options. A null answer throws,
                // and the exception is only printed.
                if (model.getQuestionMyAnswer().equals("T")) {
                    binding.tvShiStatus.setSelected(true);
                    binding.tvFouStatus.setSelected(false);

                    binding.lnShi.setBackground(binding.lnShi.getContext().getResources().getDrawable(R.drawable.round_topic_active));
                    binding.lnFou.setBackground(binding.lnFou.getContext().getResources().getDrawable(R.drawable.round_topic_no_active));

                    // Picked T and the answer is T: only the T icon shows, as a tick. Otherwise T
                    // gets a cross and F gets a tick, which shows the right answer.
                    if (model.getQuestionAnswer().equals("T")) {
                        binding.ivShiType.setVisibility(View.VISIBLE);
                        binding.ivFouType.setVisibility(View.GONE);
                        binding.ivShiType.setImageResource(R.mipmap.answer_ture);

                    } else {
                        binding.ivShiType.setVisibility(View.VISIBLE);
                        binding.ivFouType.setVisibility(View.VISIBLE);

                        binding.ivShiType.setImageResource(R.mipmap.answer_false);
                        binding.ivFouType.setImageResource(R.mipmap.answer_ture);
                    }

                } else if (model.getQuestionMyAnswer().equals("F")) {
                    binding.tvFouStatus.setSelected(true);
                    binding.tvShiStatus.setSelected(false);

                    binding.lnFou.setBackground(binding.lnFou.getContext().getResources().getDrawable(R.drawable.round_topic_active));
                    binding.lnShi.setBackground(binding.lnShi.getContext().getResources().getDrawable(R.drawable.round_topic_no_active));

                    // Mirror of the T case. Picked F and the answer is F: only the F tick shows.
                    // Otherwise F gets a cross and T gets a tick.
                    if (model.getQuestionAnswer().equals("F")) {

                        binding.ivFouType.setVisibility(View.VISIBLE);
                        binding.ivShiType.setVisibility(View.GONE);

                        binding.ivFouType.setImageResource(R.mipmap.answer_ture);
                    } else {
                        binding.ivShiType.setVisibility(View.VISIBLE);
                        binding.ivFouType.setVisibility(View.VISIBLE);

                        binding.ivShiType.setImageResource(R.mipmap.answer_ture);
                        binding.ivFouType.setImageResource(R.mipmap.answer_false);
                    }

                } else {
                    // Backgrounds and icons are reset as well, since a recycled view may still
                    // show an earlier row's answer.
                    binding.tvShiStatus.setSelected(false);
                    binding.tvFouStatus.setSelected(false);

                    binding.lnShi.setBackground(binding.lnShi.getContext().getResources().getDrawable(R.drawable.round_topic_no_active));
                    binding.lnFou.setBackground(binding.lnFou.getContext().getResources().getDrawable(R.drawable.round_topic_no_active));

                    binding.ivShiType.setVisibility(View.GONE);
                    binding.ivFouType.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}

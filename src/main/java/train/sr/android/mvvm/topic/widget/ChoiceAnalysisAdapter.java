/*
 * Binds one answer option row of an analysed choice question, marking which options the user
 * picked and which are correct. ChoiceAnalysisBinder creates it per question with the option
 * texts, a mode and the question. dataBind then compares each row's text with the question's own
 * and correct answers. Mode 1 treats the answer as one option matched by text prefix; any other
 * mode checks letters A to F one by one, so several rows can be picked or correct. Rows are marked
 * through the item's selected state, background and answer icon.
 */
package train.sr.android.mvvm.topic.widget;

import android.view.View;

import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.List;

import train.sr.android.R;
import train.sr.android.databinding.ItemChoiceAnalysisDetailBinding;
import train.sr.android.mvvm.topic.model.TopicDetailModel;

public class ChoiceAnalysisAdapter extends BaseAdapter<String, ItemChoiceAnalysisDetailBinding> {



    /**
     * 1 for single-answer matching by prefix; any other value selects the per-letter checks.
     */
    private int type;

    /**
     * Question whose own and correct answers decide the marking of every row this adapter binds.
     */
    TopicDetailModel data;

    public ChoiceAnalysisAdapter(List<String> list, int type,TopicDetailModel data) {
        super(list);
        this.type = type;
        this.data = data;
    }

    /**
     * Called per row; item is an option text such as "A. ..." built by ChoiceAnalysisBinder, and
     * its leading letter is what both modes compare.
     */
    @Override
    public void dataBind(String item, ItemChoiceAnalysisDetailBinding binding, BaseViewHolder<String, ItemChoiceAnalysisDetailBinding> holder) {
        try {
            // Any exception below, such as a null answer string, is caught at the end and stops
            // the marking of this row.
            binding.tvItemTopicAnswer.setText(item);
            // Matching is by prefix: a row counts when its text starts with the whole answer, so
            // answer "B" matches the row "B. ...".
            if (type == 1) {
                // An empty own answer means not answered. Then only the row starting with the
                // correct answer gets the true mark.
                if (!data.getQuestionMyAnswer().equals("")) {
                    // Example: own "B", correct "C": row "B. ..." gets the selected state and
                    // active background, and row "C. ..." gets the true icon through the else
                    // branch.
                    if (item.startsWith(data.getQuestionMyAnswer())) {

                        binding.tvItemTopicStatus.setSelected(true);
                        binding.rlItemTopic.setBackground(binding.rlItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_active,null));
                        binding.ivAnswerType.setVisibility(View.VISIBLE);
                        // A chosen row gets the true image only if it also starts with the correct
                        // answer; no image is set here for a wrong pick.
                        if (item.startsWith(data.getQuestionAnswer())) {
                            binding.ivAnswerType.setImageResource(R.mipmap.answer_ture);
                        }
                    } else {

                        // Not picked by the user but correct: shows the true icon without the
                        // selected state or active background.
                        if (item.startsWith(data.getQuestionAnswer())) {
                            binding.ivAnswerType.setVisibility(View.VISIBLE);
                            binding.ivAnswerType.setImageResource(R.mipmap.answer_ture);
                        }

                    }
                } else {

                    if (item.startsWith(data.getQuestionAnswer())) {
                        binding.ivAnswerType.setVisibility(View.VISIBLE);
                        binding.ivAnswerType.setImageResource(R.mipmap.answer_ture);
                    }



                }
            } else {

                // First pass: each letter found anywhere in the own answer marks its row as
                // picked, and a picked letter missing from the correct answer gets the false icon.
                // Letters are found with contains, so "AC" and "A,C" both pick rows A and C.
                if (data.getQuestionMyAnswer().contains("A") && item.startsWith("A")) {
                    binding.tvItemTopicStatus.setSelected(true);
                    binding.rlItemTopic.setBackground(binding.rlItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_active,null));
                    binding.ivAnswerType.setVisibility(View.VISIBLE);
                    if (!data.getQuestionAnswer().contains("A")) {
                        binding.ivAnswerType.setImageResource(R.mipmap.answer_false);
                    }

                }

                if (data.getQuestionMyAnswer().contains("B") && item.startsWith("B")) {
                    binding.tvItemTopicStatus.setSelected(true);
                    binding.rlItemTopic.setBackground(binding.rlItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_active,null));
                    binding.ivAnswerType.setVisibility(View.VISIBLE);
                    if (!data.getQuestionAnswer().contains("B")) {
                        binding.ivAnswerType.setImageResource(R.mipmap.answer_false);
                    }
                }

                if (data.getQuestionMyAnswer().contains("C") && item.startsWith("C")) {
                    binding.tvItemTopicStatus.setSelected(true);
                    binding.rlItemTopic.setBackground(binding.rlItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_active,null));
                    binding.ivAnswerType.setVisibility(View.VISIBLE);
                    if (!data.getQuestionAnswer().contains("C")) {
                        binding.ivAnswerType.setImageResource(R.mipmap.answer_false);
                    }
                }

                if (data.getQuestionMyAnswer().contains("D") && item.startsWith("D")) {
                    binding.tvItemTopicStatus.setSelected(true);
                    binding.rlItemTopic.setBackground(binding.rlItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_active,null));
                    binding.ivAnswerType.setVisibility(View.VISIBLE);
                    if (!data.getQuestionAnswer().contains("D")) {
                        binding.ivAnswerType.setImageResource(R.mipmap.answer_false);
                    }
                }

                if (data.getQuestionMyAnswer().contains("E") && item.startsWith("E")) {
                    binding.tvItemTopicStatus.setSelected(true);
                    binding.rlItemTopic.setBackground(binding.rlItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_active,null));
                    binding.ivAnswerType.setVisibility(View.VISIBLE);
                    if (!data.getQuestionAnswer().contains("E")) {
                        binding.ivAnswerType.setImageResource(R.mipmap.answer_false);
                    }
                }


                if (data.getQuestionMyAnswer().contains("F") && item.startsWith("F")) {
                    binding.tvItemTopicStatus.setSelected(true);
                    binding.rlItemTopic.setBackground(binding.rlItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_active,null));
                    binding.ivAnswerType.setVisibility(View.VISIBLE);
                    if (!data.getQuestionAnswer().contains("F")) {
                        binding.ivAnswerType.setImageResource(R.mipmap.answer_false);
                    }
                }




                // Second pass runs after the first, so a row that is both picked and correct ends
                // with the true icon. Example: own "AC", correct "AB": row A is selected with
                // true, B shows true but is unselected, C is selected with false, and D has no
                // icon.
                if (data.getQuestionAnswer().contains("A") && item.startsWith("A")) {

                    binding.ivAnswerType.setVisibility(View.VISIBLE);
                    binding.ivAnswerType.setImageResource(R.mipmap.answer_ture);
                }

                if (data.getQuestionAnswer().contains("B") && item.startsWith("B")) {
                    binding.ivAnswerType.setVisibility(View.VISIBLE);
                    binding.ivAnswerType.setImageResource(R.mipmap.answer_ture);
                }

                if (data.getQuestionAnswer().contains("C") && item.startsWith("C")) {
                    binding.ivAnswerType.setVisibility(View.VISIBLE);
                    binding.ivAnswerType.setImageResource(R.mipmap.answer_ture);
                }

                if (data.getQuestionAnswer().contains("D") && item.startsWith("D")) {
                    binding.ivAnswerType.setVisibility(View.VISIBLE);
                    binding.ivAnswerType.setImageResource(R.mipmap.answer_ture);
                }

                if (data.getQuestionAnswer().contains("E") && item.startsWith("E")) {
                    binding.ivAnswerType.setVisibility(View.VISIBLE);
                    binding.ivAnswerType.setImageResource(R.mipmap.answer_ture);
                }


                // F is the last letter checked, matching the six option slots the binder can
                // build, so answer letters beyond F mark no row.
                if (data.getQuestionAnswer().contains("F") && item.startsWith("F")) {
                    binding.ivAnswerType.setVisibility(View.VISIBLE);
                    binding.ivAnswerType.setImageResource(R.mipmap.answer_ture);
                }
            }
        }catch (Exception e){
            // fillInStackTrace only records the stack and nothing is printed, so a failed row just
            // stays partly marked.
            e.fillInStackTrace();
        }
    }
}

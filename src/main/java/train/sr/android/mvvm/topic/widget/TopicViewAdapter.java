/*
 * Binds the option rows of one question and keeps the model's stored answer in step with taps. For
 * type 1 the answer is one letter and a tap replaces it. For other types a map from row text to
 * letter holds the selected rows, and getValue turns it into the answer string. Rows are
 * highlighted by matching their leading letter against the stored answer.
 */
package train.sr.android.mvvm.topic.widget;

import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import train.sr.android.R;
import train.sr.android.databinding.ItemTopicViewBinding;
import train.sr.android.mvvm.topic.model.TopicDetailModel;

public class TopicViewAdapter extends BaseAdapter<String, ItemTopicViewBinding> {
    private int type;
    TopicDetailModel data;
    /**
     * Row text to option letter for the rows selected in multiple-choice mode; filled during
     * binding from the stored answer and changed by taps.
     */
    private Map<String, String> map;

    public TopicViewAdapter(List<String> mDateList, int type,TopicDetailModel data) {
        super(mDateList);
        this.type = type;
        this.data=data;
        map=new HashMap<>();
    }

    @Override
    public void dataBind(String bean, ItemTopicViewBinding binding, BaseViewHolder<String, ItemTopicViewBinding> holder) {
        try{
            binding.tvItemTopicAnswer.setText(bean);
            if(type==1){
                // Highlighted only when a stored answer exists and the row text starts with it
                // plus a dot, e.g. answer "B" matches "B. ...". A null stored answer throws, the
                // exception is swallowed and the row gets no click listener.
                if(!data.getQuestionMyAnswer().equals("") && binding.tvItemTopicAnswer.getText().toString().startsWith(data.getQuestionMyAnswer()+".")){
                    binding.tvItemTopicStatus.setSelected(true);
                    binding.lnItemTopic.setBackground(binding.lnItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_active,null));
                }else{
                    binding.tvItemTopicStatus.setSelected(false);
                    binding.lnItemTopic.setBackground(binding.lnItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_no_active,null));
                }
            }else{
                // each option text begins with its letter, e.g. "A. "
                binding.tvItemTopicStatus.setSelected(false);
                binding.lnItemTopic.setBackground(binding.lnItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_no_active,null));
                // Each letter is tested on its own, so answer "AC" highlights rows A and C and
                // puts both in map, rebuilding the selection from the stored answer on every bind.
                if(data.getQuestionMyAnswer().contains("A")&&binding.tvItemTopicAnswer.getText().toString().startsWith("A.")){
                    binding.tvItemTopicStatus.setSelected(true);
                    binding.lnItemTopic.setBackground(binding.lnItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_active,null));
                    map.put(bean,"A");
                }
                if(data.getQuestionMyAnswer().contains("B")&&binding.tvItemTopicAnswer.getText().toString().startsWith("B.")){
                    binding.tvItemTopicStatus.setSelected(true);
                    binding.lnItemTopic.setBackground(binding.lnItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_active,null));
                    map.put(bean,"B");
                }
                if(data.getQuestionMyAnswer().contains("C")&&binding.tvItemTopicAnswer.getText().toString().startsWith("C.")){
                    binding.tvItemTopicStatus.setSelected(true);
                    binding.lnItemTopic.setBackground(binding.lnItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_active,null));
                    map.put(bean,"C");
                }
                if(data.getQuestionMyAnswer().contains("D")&&binding.tvItemTopicAnswer.getText().toString().startsWith("D.")){
                    binding.tvItemTopicStatus.setSelected(true);
                    binding.lnItemTopic.setBackground(binding.lnItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_active,null));
                    map.put(bean,"D");
                }
                if(data.getQuestionMyAnswer().contains("E")&&binding.tvItemTopicAnswer.getText().toString().startsWith("E.")){
                    binding.tvItemTopicStatus.setSelected(true);
                    binding.lnItemTopic.setBackground(binding.lnItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_active,null));
                    map.put(bean,"E");
                }
                if(data.getQuestionMyAnswer().contains("F")&&binding.tvItemTopicAnswer.getText().toString().startsWith("F.")){
                    binding.tvItemTopicStatus.setSelected(true);
                    binding.lnItemTopic.setBackground(binding.lnItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_active,null));
                    map.put(bean,"F");
                }
            }
            binding.lnItemTopic.setOnClickListener(view -> {
                // Single choice: the tapped row is highlighted and notifyDataSetChanged requests a
                // rebind of all rows before the new letter is stored.
                if(type==1){
                    binding.tvItemTopicStatus.setSelected(true);
                    binding.lnItemTopic.setBackground(binding.lnItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_active,null));
                    notifyDataSetChanged();
                    // The letter comes from the row text ("A." … "F."), not from the row position.
                    // Rows with any other prefix store nothing.
                    if(bean.startsWith("A.")){
                        data.setQuestionMyAnswer("A");
                    }else if(bean.startsWith("B.")){
                        data.setQuestionMyAnswer("B");
                    }else if(bean.startsWith("C.")){
                        data.setQuestionMyAnswer("C");
                    }else if(bean.startsWith("D.")){
                        data.setQuestionMyAnswer("D");
                    }else if(bean.startsWith("E.")){
                        data.setQuestionMyAnswer("E");
                    }else if(bean.startsWith("F.")){
                        data.setQuestionMyAnswer("F");
                    }
                }else{
                    // Multiple choice toggles the row: deselecting removes its text from map,
                    // selecting adds its letter, and either way the stored answer is rebuilt from
                    // map.
                    if(binding.tvItemTopicStatus.isSelected()){
                        binding.tvItemTopicStatus.setSelected(false);
                        binding.lnItemTopic.setBackground(binding.lnItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_no_active,null));
                        map.remove(bean);
                        data.setQuestionMyAnswer(getValue());
                    }else{
                        binding.tvItemTopicStatus.setSelected(true);
                        binding.lnItemTopic.setBackground(binding.lnItemTopic.getContext().getResources().getDrawable(R.drawable.round_topic_active,null));
                        if(bean.startsWith("A.")){
                            map.put(bean,"A");
                        }else if(bean.startsWith("B.")){
                            map.put(bean,"B");
                        }else if(bean.startsWith("C.")){
                            map.put(bean,"C");
                        }else if(bean.startsWith("D.")){
                            map.put(bean,"D");
                        }else if(bean.startsWith("E.")){
                            map.put(bean,"E");
                        }else if(bean.startsWith("F.")){
                            map.put(bean,"F");
                        }
                        // Letters are stored in option order whatever the tap order, e.g. tapping
                        // C then A stores "AC".
                        data.setQuestionMyAnswer(getValue());
                    }
                }
            });
        }catch (Exception e){
            e.fillInStackTrace();
        }
    }
     /**
      * Sorts the row texts, which begin with their letter, so the letters come out in option
      * order, e.g. rows C and A give "AC"; an empty map gives an empty string.
      */
     public String getValue() {
         try{
             Set<String> keys = map.keySet();
             String[] key = keys.toArray(new String[keys.size()]);
             Arrays.sort(key);
             if (keys.size() == 0) {
                 return "";
             } else {
                 StringBuffer sb = new StringBuffer();
                 for (int i = 0; i < key.length; i++) {
                     sb.append(map.get(key[i]));
                 }
                 return sb.toString();
             }
         }catch (Exception e){
             e.fillInStackTrace();
         }
         return "";
     }

    /**
     * Joins the selected row texts with "、" in the map's own iteration order, which, unlike
     * getValue, is not sorted; an empty map gives an empty string.
     */
    public String getNameList() {
        Set<String> keys = map.keySet();
        String[] key = keys.toArray(new String[keys.size()]);
        if (keys.size() == 0) {
            return "";
        } else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < key.length; i++) {
                if (i != keys.size() - 1) {
                    sb.append(key[i]+"、");
                } else {
                    sb.append(key[i]);
                }

            }
            return sb.toString();
        }
    }
}

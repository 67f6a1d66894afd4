/*
 * Shows each exam's paper name with a status label and background picked from its nullable
 * completion flag.
 */
package train.sr.android.mvvm.course.widget;

import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.List;

import train.sr.android.R;
import train.sr.android.databinding.ItemExamBinding;
import train.sr.android.mvvm.course.model.ExamInfo;

public class ExamAdapter extends BaseAdapter<ExamInfo,ItemExamBinding> {
    public ExamAdapter(List<ExamInfo> items) {
        super(items);
    }

    @Override
    public void dataBind(ExamInfo item, ItemExamBinding binding, BaseViewHolder<ExamInfo, ItemExamBinding> holder) {
        try{
            binding.tvTitle.setText(item.getPaperName());
            // getPaperIsComplete has three states: null is tested first so the later check never
            // unboxes null, then true and false map to the other two labels and drawables.
            if(item.getPaperIsComplete()==null){
                binding.tvStatus.setText("未参加");
                binding.tvStatus.setBackgroundResource(R.drawable.exam_unjoin);
            }else if(item.getPaperIsComplete()!=null && item.getPaperIsComplete()){
                binding.tvStatus.setText("已通过");
                binding.tvStatus.setBackgroundResource(R.drawable.exam_pass);
            }else{
                binding.tvStatus.setText("未通过");
                binding.tvStatus.setBackgroundResource(R.drawable.exam_unpass);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

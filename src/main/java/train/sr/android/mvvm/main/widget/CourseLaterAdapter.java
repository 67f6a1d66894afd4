/*
 * Binds each CourseLaterModel to a row showing its catalog name, a whole-number study percentage
 * and a cover image. A completed item shows 100%. Otherwise a nonzero kpoint duration selects the
 * video rule, time watched over duration, and a zero duration shows 0%.
 */
package train.sr.android.mvvm.main.widget;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

import train.sr.android.R;
import train.sr.android.databinding.ItemLaterStudyBinding;
import train.sr.android.mvvm.main.model.CourseLaterModel;

/**
 * function:最新课程列表
 */
public class CourseLaterAdapter extends BaseAdapter<CourseLaterModel, ItemLaterStudyBinding> {
    public CourseLaterAdapter(List<CourseLaterModel> list) {
        super(list);
    }

    @Override
    public void dataBind(CourseLaterModel bean, ItemLaterStudyBinding binding, BaseViewHolder<CourseLaterModel, ItemLaterStudyBinding> holder) {
        try {
            binding.tvTitle.setText(bean.getCatalogName());
            //video || text 状态
            if (bean.isCompleteState() == true) {
                binding.tvPercent.setText("100%");
            } else {
                // Checking the duration first also keeps the division below away from a zero
                // divisor.
                if (bean.getKpointDuration() != 0) {//type == video
                    if (bean.getOldTime() < bean.getKpointDuration()) {//学习时长 未超过 视频总时长
                        // Example: oldTime 95 over duration 300 gives 0.3166…, which times 100 is
                        // 31.66…, and ROUND_DOWN cuts it to 31, shown as "31%".
                        double percent = (double) bean.getOldTime() / (double) bean.getKpointDuration();
                        BigDecimal bigDecimal = new BigDecimal(percent * 100);
                        BigDecimal bigDecimal1 = bigDecimal.setScale(0, BigDecimal.ROUND_DOWN);//舍去小数
                        int temp = bigDecimal1.intValue();
                        binding.tvPercent.setText(temp + "%");
                    } else {//学习时长 超过 视频总时长 即可判定视频为完成状态
                        binding.tvPercent.setText("100%");
                    }
                } else {//type == text
                    binding.tvPercent.setText("0%");
                }
            }
            binding.imgLogo.diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(bean.getKpointCoverUrl(), R.mipmap.image_loading, 3);
        }catch (Exception e){
           // An exception anywhere above stops binding, so the fields after the failing step are
           // not set for this row.
           e.fillInStackTrace();
        }
    }
}

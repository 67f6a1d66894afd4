/*
 * Binds each CourseDetailModel to a schedule row with course and class names, a floor-rounded
 * lesson percentage and a logo. It also shows a training-type tag coloured from a hex string, and
 * a time line whose label depends on whether the course has started. Nested try blocks separate
 * failures: a bad colour only resets the tag, while any other error ends binding and sets the tag
 * to colorPrimary.
 */
package train.sr.android.mvvm.main.widget;

import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.List;

import train.sr.android.R;
import train.sr.android.databinding.ItemCourseListBinding;
import train.sr.android.mvvm.main.model.CourseDetailModel;

/**
 * function:今日课表列表
 */
public class CourseListAdapter extends BaseAdapter<CourseDetailModel, ItemCourseListBinding> {
    public CourseListAdapter(List<CourseDetailModel> list) {
        super(list);
    }

    @Override
    public void dataBind(CourseDetailModel bean, ItemCourseListBinding binding, BaseViewHolder<CourseDetailModel, ItemCourseListBinding> holder) {
        try {
            binding.tvTitle.setText(bean.getCourseName());
            binding.tvClass.setText("班级：" + bean.getProjectName());

            // Example: 45.0 takes the whole-number branch and shows "45%"; 45.8 is floored to 45
            // and also shows "45%"; exactly 0 shows "0%".
            if (bean.getStudyLessonNumPercentage() != 0) {
                if (bean.getStudyLessonNumPercentage() % 1 == 0) {//整数
                    binding.tvPercent.setText((int) bean.getStudyLessonNumPercentage()+ "%");
                } else {//小数+取整
                    binding.tvPercent.setText((int) Math.floor(bean.getStudyLessonNumPercentage()) + "%");
                }
            } else {
                binding.tvPercent.setText("0%");
            }
            binding.imgLogo.diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(bean.getCourseLogoUrl(), R.mipmap.image_loading, 3);
            //培训工种
            binding.tvCourseType.setText(bean.getTrainTypeName());
            //颜色
            int color = 0;
            // Only a 7-character string such as "#RRGGBB" is parsed. Anything else falls back to
            // the default blue. A null or unparsable value throws, and the tag falls back to
            // colorPrimary while the rest of the row is still bound.
            try {
                if (bean.getTrainTypeColor().equals("") || bean.getTrainTypeColor().length() != 7) {
                    color = Color.parseColor("#2d57f6");
                } else {
                    color = Color.parseColor(bean.getTrainTypeColor());
                }
                binding.tvCourseType.setBackgroundColor(color);
            } catch (Exception e) {
                binding.tvCourseType.setBackgroundResource(R.color.colorPrimary);
                e.printStackTrace();
            }
            // A null isStart counts as not started, so the countdown label appears and startTitle
            // is made visible. Otherwise startTitle is hidden and the label reads as time
            // remaining.
            if (bean.getIsStart() == null || bean.getIsStart() == false) {//未开始
                binding.tvLeftTime.setText("开班倒计时：" + bean.getCourseRemainingStr());
                binding.startTitle.setVisibility(View.VISIBLE);
            } else { //开始后
                binding.startTitle.setVisibility(View.GONE);
                binding.tvLeftTime.setText("剩余时间：" + bean.getCourseRemainingStr());
            }
        } catch (Exception e) {
            // Reached when anything outside the colour block throws, such as a null bean; the tag
            // gets colorPrimary and later fields keep their previous values.
            binding.tvCourseType.setBackgroundResource(R.color.colorPrimary);
            e.printStackTrace();
        }

    }

    /**
     * Answers false to the base adapter's isRepeatUse hook, unlike the other adapters in this
     * package, which keep the inherited answer.
     */
    @Override
    protected boolean isRepeatUse() {
        return false;
    }
}

/*
 * Lists classes and lets the user toggle which ones are chosen. A class whose study lesson number
 * is non-null is always drawn active and ignores taps. Every other class flips between active and
 * inactive on each tap, and the adapter records it in selectData. getSelectData hands that list to
 * the caller. Because selection lives in selectData rather than in the views, recycled rows redraw
 * correctly on rebind.
 */
package train.sr.android.mvvm.scan.widget;

import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.R;
import train.sr.android.databinding.ItemCourseSelectBinding;
import train.sr.android.mvvm.scan.model.QrClassModel;

public class CourseSelectAdapter extends BaseAdapter<QrClassModel, ItemCourseSelectBinding> {
    /**
     * Holds only tappable classes. contains and remove rely on QrClassModel equality, so an equal
     * but distinct object also counts as selected.
     */
    List<QrClassModel> selectData = new ArrayList<>();
    public CourseSelectAdapter(List<QrClassModel> list) {
        super(list);
    }

    @Override
    public void dataBind(QrClassModel item, ItemCourseSelectBinding viewDataBinding, BaseViewHolder<QrClassModel, ItemCourseSelectBinding> holder) {
        try {
            viewDataBinding.tvItemCourse.setText(item.getCourseName());
            // Rows with a lesson number never enter selectData, so getSelectData excludes them.
            if (item.getStudyLessonNum()!=null){
                viewDataBinding.tvItemCourseStatus.setSelected(true);
                viewDataBinding.rlCourse.setBackground(viewDataBinding.rlCourse.getContext().getResources().getDrawable(R.drawable.round_topic_active));
            }else {
                // Restores the highlight from selectData, since the view may have been recycled
                // from another row.
                boolean selected = selectData.contains(item);
                viewDataBinding.tvItemCourseStatus.setSelected(selected);
                viewDataBinding.rlCourse.setBackground(viewDataBinding.rlCourse.getContext().getResources().getDrawable(selected ? R.drawable.round_topic_active : R.drawable.round_topic_no_active));
            }
            // The toggle reads the view's current selected flag; the bind above keeps that flag in
            // step with selectData.
            viewDataBinding.rlCourse.setOnClickListener(v->{
                if (item.getStudyLessonNum()==null){
                    if (viewDataBinding.tvItemCourseStatus.isSelected()){
                        viewDataBinding.tvItemCourseStatus.setSelected(false);
                        viewDataBinding.rlCourse.setBackground(viewDataBinding.rlCourse.getContext().getResources().getDrawable(R.drawable.round_topic_no_active));
                        selectData.remove(item);
                    }else {
                        viewDataBinding.tvItemCourseStatus.setSelected(true);
                        viewDataBinding.rlCourse.setBackground(viewDataBinding.rlCourse.getContext().getResources().getDrawable(R.drawable.round_topic_active));
                        // Guards against adding the same class twice.
                        if (!selectData.contains(item)){
                            selectData.add(item);
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Returns the live list itself, so later taps keep changing what the caller holds.
     */
    public List<QrClassModel> getSelectData(){
        return selectData;
    }
}

/*
 * Binds each course comment to one row: the average score as the rating, the course name, and the
 * creation time. Any exception while binding is printed and swallowed, so the row keeps what it
 * showed before. The score is cast to float because that is the type setRating takes.
 */
package train.sr.android.mvvm.mine.widget;

import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.List;

import train.sr.android.databinding.ItemMyCommentBinding;
import train.sr.android.mvvm.course.model.CourseCommentModel;

public class MyCommentAdapter extends BaseAdapter<CourseCommentModel, ItemMyCommentBinding> {
    public MyCommentAdapter(List<CourseCommentModel> data) {
        super(data);
    }

    @Override
    public void dataBind(CourseCommentModel itemData, ItemMyCommentBinding itemBinding, BaseViewHolder<CourseCommentModel, ItemMyCommentBinding> holder) {
        try {
            itemBinding.srComment.setRating((float) itemData.getCommentAverage());
            itemBinding.tvClass.setText(itemData.getCourseName());
            itemBinding.tvTime.setText(itemData.getCreateTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

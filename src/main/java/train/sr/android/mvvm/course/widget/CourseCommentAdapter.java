/*
 * Fills each course comment row with the commenter's name, text, time and avatar, and hides the
 * divider under the final row.
 */
package train.sr.android.mvvm.course.widget;

import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.List;

import train.sr.android.R;
import train.sr.android.databinding.ItemCourseCommentBinding;
import train.sr.android.mvvm.course.model.CourseCommentModel;

public class CourseCommentAdapter extends BaseAdapter<CourseCommentModel, ItemCourseCommentBinding> {

    public CourseCommentAdapter(List<CourseCommentModel> items) {
        super(items);
    }

    @Override
    public void dataBind(CourseCommentModel item, ItemCourseCommentBinding binding, BaseViewHolder<CourseCommentModel, ItemCourseCommentBinding> holder) {
        try {

            binding.tvName.setText(item.getUserName());
            binding.tvComment.setText(item.getCommentContent());
            binding.tvTime.setText(item.getCreateTime());
            // getPicPath is loaded with the user_head_default resource passed alongside, and
            // Glide's ALL strategy caches both the original and the transformed image on disk.
            binding.ivUserHead.diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(item.getPicPath(), R.mipmap.user_head_default, 3);

            // Both branches set visibility because rows are recycled; with 5 items, only layout
            // position 4 loses its divider.
            if (getItemCount() - 1 == holder.getLayoutPosition()) {
                binding.line.setVisibility(View.GONE);
            } else {
                binding.line.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

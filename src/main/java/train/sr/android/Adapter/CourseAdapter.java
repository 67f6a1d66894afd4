/*
 * Binds courses to item_course rows with a cover image loaded through Picasso, the course name, a
 * line of total and studied lesson counts, and a status button. The course state string picks the
 * button's text and background. The row layout and the button both send the same position and
 * model to the base adapter's onClickListener, so the callback alone cannot tell which one was
 * tapped.
 */
package train.sr.android.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.CourseModel;
import train.sr.android.R;
import train.sr.android.View.RoundedImag;

public class CourseAdapter extends RecycleBaseAdapter<CourseModel, CourseAdapter.CourseViewHolder> {
    Context mContext;
    /**
     * Selected index, where -1 means none. It goes through the accessors, and binding does not use
     * it.
     */
    int mSelectPosition = -1;

    public CourseAdapter(Context context) {
        mContext = context;
    }

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
        return new CourseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final CourseViewHolder holder, final int position) {
        final CourseModel cm = getObject(position);
        // If the load throws, the catch cancels any pending request for this view and clears it.
        // This keeps a recycled row from showing the image of a course it displayed before.
        try {
            Picasso.with(mContext).load(cm.getLogoUrl()).fit().into(holder.imgImageView);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(mContext).cancelRequest(holder.imgImageView);
            holder.imgImageView.setImageDrawable(null);
        }

        holder.titleTextView.setText(cm.getCourseName());
        // For 12 total and 5 studied lessons this gives "总课时：12 已学课时：5", where the prefixes read
        // "total lessons" and "lessons studied".
        holder.stateTextView.setText("总课时："+cm.getLessonNum()+" "+"已学课时："+cm.getStudyLessonNum());
        // Both listeners capture position and cm from this bind.
        holder.courseRelativeLayout.setOnClickListener(v -> {
            onClickListener.onItemClick(position,cm);
        });
        holder.startStudyButton.setOnClickListener(v -> {
            onClickListener.onItemClick(position,cm);
        });

        // State codes are compared as strings, and "20", "10", "25" and "30" each pick a label and
        // background. Any other value, including null, hides the button, so a recycled view shows
        // no stale status. Putting the constant first keeps a null state from throwing.
        holder.startStudyButton.setVisibility(View.VISIBLE);
        if ("20".equals(cm.getState())) {
            holder.startStudyButton.setText("开始学习");
            holder.startStudyButton.setBackgroundResource(R.drawable.button_orange);
        } else if ("10".equals(cm.getState())) {
            holder.startStudyButton.setText("继续学习");
            holder.startStudyButton.setBackgroundResource(R.drawable.button_back_blue_radius);
        }else if ("25".equals(cm.getState())) {
            holder.startStudyButton.setText("尚未评价");
            holder.startStudyButton.setBackgroundResource(R.drawable.button_back_blue_radius);
        }else if ("30".equals(cm.getState())) {
            holder.startStudyButton.setText("已完成");
            holder.startStudyButton.setBackgroundResource(R.drawable.button_gray);
        } else {
            holder.startStudyButton.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the row's views, found once per holder. The image view is the project's RoundedImag
     * type, so item_course has to declare that class at this id.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {
        public RoundedImag imgImageView;
        public TextView titleTextView, stateTextView;
        public Button startStudyButton;
        public RelativeLayout courseRelativeLayout;

        public CourseViewHolder(View itemView) {
            super(itemView);
            imgImageView = (RoundedImag) itemView.findViewById(R.id.item_course_imgImageView);
            titleTextView = (TextView) itemView.findViewById(R.id.item_course_titleTextView);
            stateTextView = (TextView) itemView.findViewById(R.id.item_course_stateTextView);
            startStudyButton = (Button) itemView.findViewById(R.id.item_course_startTextView);
            courseRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.item_courseRelativeLayout);
        }
    }
}

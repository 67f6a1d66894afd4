/*
 * Binds CourseListInfo entries to the same item_course layout, showing the cover image, the course
 * name and a line of total and studied lesson counts. Only the start button gets a click listener,
 * which reports the position and model to the base adapter's onClickListener. The button's text
 * and background are not set here, so they stay as the layout defines them.
 */
package train.sr.android.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.CourseListInfo;
import train.sr.android.R;
import train.sr.android.View.RoundedImag;

public class CourseListAdapter extends RecycleBaseAdapter<CourseListInfo, CourseListAdapter.CourseViewHolder> {
    Context mContext;
    /**
     * Selected index, where -1 means none. Binding does not read it.
     */
    int mSelectPosition = -1;

    public CourseListAdapter(Context context) {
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
        final CourseListInfo cm = getObject(position);


        try {
            // When load or into throws, the catch cancels any request for this view and clears it,
            // so a recycled row shows no earlier image.
            Picasso.with(mContext).load(cm.getLogoUrl()).fit().into(holder.imgImageView);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(mContext).cancelRequest(holder.imgImageView);
            holder.imgImageView.setImageDrawable(null);
        }
        holder.titleTextView.setText(cm.getCourseName());
        // For 8 total and 3 studied lessons the text reads "总课时：8 已学课时：3".
        holder.stateTextView.setText("总课时："+cm.getLessonNum()+" "+"已学课时："+cm.getStudyLessonNum());
        holder.startStudyButton.setOnClickListener(v -> {
            onClickListener.onItemClick(position,cm);
        });

    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        public RoundedImag imgImageView;
        public TextView titleTextView, stateTextView;
        public Button startStudyButton;

        /**
         * The views come from item_course, so these ids have to match what that layout provides,
         * as they also do for CourseAdapter's holder.
         */
        public CourseViewHolder(View itemView) {
            super(itemView);
            imgImageView = (RoundedImag) itemView.findViewById(R.id.item_course_imgImageView);
            titleTextView = (TextView) itemView.findViewById(R.id.item_course_titleTextView);
            stateTextView = (TextView) itemView.findViewById(R.id.item_course_stateTextView);
            startStudyButton = (Button) itemView.findViewById(R.id.item_course_startTextView);
        }
    }
}

/*
 * Lists past comments as item_history_list rows showing the knowledge point's cover image, its
 * name, the comment time and a read-only star rating of the comment average. A tap on a row hands
 * the position and comment to the Update listener, so setmUpdateListener has to be called before
 * rows are tapped. The isUpdate flag, selected position and Add callback are kept for callers, but
 * binding does not read them.
 */
package train.sr.android.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.squareup.picasso.Picasso;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.CommentModel;
import train.sr.android.R;

public class CourseHistoryListAdapter extends RecycleBaseAdapter<CommentModel, CourseHistoryListAdapter.CourseCommentViewHolder> {
    Context mContext;
    int mSelectPosition = -1;

    Update mUpdateListener;

    Add mAddListener;

    public interface Update {
        void update(int position, CommentModel info);
    }

    public interface Add {
        void add(int position, CommentModel info);
    }

    boolean isUpdate;

    public CourseHistoryListAdapter(Context context, boolean isUpdate) {
        mContext = context;
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }


    public Update getmUpdateListener() {
        return mUpdateListener;
    }

    public void setmUpdateListener(Update mUpdateListener) {
        this.mUpdateListener = mUpdateListener;
    }

    public Add getmAddListener() {
        return mAddListener;
    }

    public void setmAddListener(Add mAddListener) {
        this.mAddListener = mAddListener;
    }

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    @Override
    public CourseCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_list, parent, false);
        return new CourseCommentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final CourseCommentViewHolder holder, final int position) {
        final CommentModel cm = getObject(position);

        // The whole binding runs inside one try. If any step throws, the exception is printed and
        // the rest of this row's steps are skipped.
        try {
            // With no cover URL, any pending request for this view is cancelled and the image
            // view is cleared.
            if(!TextUtils.isEmpty(cm.getKpointCoverUrl())){
                Picasso.with(mContext).load(cm.getKpointCoverUrl()).fit().into(holder.imgImageView);
            } else {
                Picasso.with(mContext).cancelRequest(holder.imgImageView);
                holder.imgImageView.setImageDrawable(null);
            }
            // Time and name go to setText exactly as the model returns them.
            holder.timeTextView.setText(cm.getCreateTime());
            holder.titleTextView.setText(cm.getKpointName());
            // Turning off clicks makes the bar display-only, so tapping the stars cannot change
            // the shown average.
            holder.mRatingBar.setmClickable(false);
            // The average is converted with floatValue, so an average of 4.5 is passed as 4.5f.
            holder.mRatingBar.setStar(cm.getCommentAverage().floatValue());//设置星星
            // The listener captures position and cm from this bind, so a tap reports the values
            // the row last showed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mUpdateListener.update(position, cm);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setUpdateHidde() {
    }

    public class CourseCommentViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgImageView;
        public TextView timeTextView, titleTextView;
        public RatingBar mRatingBar;

        /**
         * Views are found once per holder. The rating bar is the third-party RatingBar class, so
         * the layout has to declare that type at this id.
         */
        public CourseCommentViewHolder(View itemView) {
            super(itemView);
            imgImageView = (ImageView) itemView.findViewById(R.id.item_course_imgImageView);
            timeTextView = (TextView) itemView.findViewById(R.id.item_course_timeTextView);
            titleTextView = (TextView) itemView.findViewById(R.id.item_course_titleTextView);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.item_course_ratingBar);
        }
    }
}

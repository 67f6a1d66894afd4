/*
 * Shows course comments in item_comment rows with the commenter's avatar, the comment text, the
 * user name and the creation time. Avatars load through Picasso when the model has a URL and fall
 * back to a bundled default image when it does not. When isUpdate is set, each row shows an update
 * control, and a tap on it hands the position and comment to the Update listener. The Add callback
 * is stored through its accessors, but binding does not call it.
 */
package train.sr.android.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.CommentModel;
import train.sr.android.R;

public class CourseCommentListAdapter extends RecycleBaseAdapter<CommentModel, CourseCommentListAdapter.CourseCommentViewHolder> {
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

    /**
     * Decides the update control's visibility at bind time and whether a tap on it reaches
     * mUpdateListener. setUpdate changes it without rebinding rows.
     */
    boolean isUpdate;

    public CourseCommentListAdapter(Context context, boolean isUpdate) {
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        return new CourseCommentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final CourseCommentViewHolder holder, final int position) {
        final CommentModel cm = getObject(position);

        // TextUtils.isEmpty treats null and "" the same way, so either one gets the default
        // avatar.
        if(!TextUtils.isEmpty(cm.getUrl())){
            try {
                // An exception from the load is printed, and the image view keeps whatever it
                // showed before.
                Picasso.with(mContext).load(cm.getUrl()).fit().into(holder.imgImageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            holder.imgImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.default_useravatar));
        }
        // Appending "" turns the content into a String, so a null content appears as the text
        // "null".
        holder.titleTextView.setText(cm.getCommentContent()+"");
        holder.nameTextView.setText(cm.getUserName());
        // Cleared on every bind so a recycled view shows no leftover state text.
        holder.stateTextView.setText("");
        // In this layout the view named startStudyButton is a TextView, and it carries the
        // comment's creation time.
        holder.startStudyButton.setText(cm.getCreateTime());
        if (isUpdate) {
            holder.mUpdateTextView.setVisibility(View.VISIBLE);
        } else {
            holder.mUpdateTextView.setVisibility(View.GONE);
        }
        // isUpdate is checked again at tap time because the flag may have changed after the row
        // was bound. mUpdateListener has to be set before a tap while the flag is on.
        holder.mUpdateTextView.setOnClickListener(v -> {
            if (isUpdate) {
                mUpdateListener.update(position, cm);
            }
        });
    }

    public void setUpdateHidde() {
    }

    public class CourseCommentViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imgImageView;
        public TextView titleTextView, stateTextView,mUpdateTextView,nameTextView,startStudyButton;
        public RelativeLayout commentRelativeLayout;

        public CourseCommentViewHolder(View itemView) {
            super(itemView);
            imgImageView = (CircleImageView) itemView.findViewById(R.id.item_course_imgImageView);
            mUpdateTextView = (TextView) itemView.findViewById(R.id.item_course_updateTextView);
            nameTextView = (TextView) itemView.findViewById(R.id.item_course_nameTextView);
            titleTextView = (TextView) itemView.findViewById(R.id.item_course_titleTextView);
            stateTextView = (TextView) itemView.findViewById(R.id.item_course_stateTextView);
            startStudyButton = (TextView) itemView.findViewById(R.id.item_course_startTextView);
            commentRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.item_commentRelativeLayout);
        }
    }
}

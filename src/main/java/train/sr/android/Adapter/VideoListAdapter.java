/*
 * Lists knowledge-point videos in item_kpoint rows with a logo, titles, view count, creation time,
 * total duration and a watched-time prefix. A relationType of "1" shows a course-name title over
 * the point name; any other value shows a single title, marked in red when isMust is "10".
 * Durations are formatted through DateTimeUtils.getDuration. Whole-row taps go to the inherited
 * click listener, and a separate DownLoadListener can be stored and read back through its setter
 * and getter. Any exception during binding is printed, and views not yet set keep their earlier
 * contents.
 */
package train.sr.android.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.KpointModel;
import train.sr.android.R;
import train.sr.android.Utils.DateTimeUtils;

public class VideoListAdapter extends RecycleBaseAdapter<KpointModel, VideoListAdapter.VideoListHolder> {

    Context mContext;
    int mSelectPosition = -1;
    /**
     * Raw-typed DownLoadListener, supplied from outside through setmDownLoadListener.
     */
    DownLoadListener mDownLoadListener;

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    public VideoListAdapter(Context context) {
        mContext = context;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Callback taking a position and an item of type T; the field and accessors use the raw type,
     * so T is not checked.
     */
    public interface DownLoadListener<T> {
        void onItemClick(int position, T data);
    }

    public DownLoadListener getmDownLoadListener() {
        return mDownLoadListener;
    }

    public void setmDownLoadListener(DownLoadListener mDownLoadListener) {
        this.mDownLoadListener = mDownLoadListener;
    }

    @Override
    public VideoListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kpoint, parent, false);
        VideoListHolder viewHolder = new VideoListHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListHolder holder,final int position) {
        //获取数据
        final KpointModel kpointModel = getObject(position);

        //设置数据
        try {
            // TextUtils.isEmpty covers both null and "", and either becomes a null path so that
            // Picasso clears the image instead of rejecting an empty string.
            Picasso.with(mContext).load(TextUtils.isEmpty(kpointModel.getLogoUrl()) ? null : kpointModel.getLogoUrl()).fit().into(holder.logoImageView);
            //课程
            if ("1".equals(kpointModel.getRelationType())) {
                // Each branch sets the visibility of all three title views, so a holder reused
                // from the other kind of row shows only its own titles.
                holder.titleTextView.setVisibility(View.VISIBLE);
                holder.trainTitleTextView.setVisibility(View.GONE);
                holder.titleTextView.setText(kpointModel.getCourseName());
                holder.titleTwoTextView.setText(kpointModel.getKpointName());
                holder.titleTwoTextView.setVisibility(View.VISIBLE);
            } else {
                holder.trainTitleTextView.setVisibility(View.VISIBLE);
                // When isMust is "10", a red (必修) suffix is appended through Html.fromHtml;
                // otherwise the name is set as plain text.
                if ("10".equals(kpointModel.getIsMust())){
                    String title = kpointModel.getKpointName() + "<font color=#FA413C>(必修)</font>";
                    holder.trainTitleTextView.setText(Html.fromHtml(title));
                }else{
                    holder.trainTitleTextView.setText(kpointModel.getKpointName());
                }
                holder.titleTwoTextView.setVisibility(View.GONE);
                holder.titleTextView.setVisibility(View.GONE);
            }

            // A null view count shows as empty text.
            holder.numTextView.setText(kpointModel.getViewCount() == null ? "" : kpointModel.getViewCount().toString());
            holder.timeTextView.setText(kpointModel.getCreateTime());

            // intValue() narrows the duration to int before formatting. The duration is in
            // milliseconds (oldTime in seconds); getDuration takes seconds.
            holder.durationTextView.setText(kpointModel.getDuration() == null ? "" : DateTimeUtils.getDuration(kpointModel.getDuration().intValue() / 1000));
            if ("1".equals(kpointModel.getStudyIsComplete())) {
                // Completed items show the full duration as the watched part; otherwise oldTime is
                // formatted without dividing by 1000. With a duration of 90000, a completed item
                // passes 90 to getDuration for both views. Since + binds tighter than ?:, a null
                // value yields "" with no " / " suffix.
                holder.oldTimeTextView.setText(kpointModel.getDuration() == null ? "" : DateTimeUtils.getDuration(kpointModel.getDuration().intValue() / 1000) +  " / ");
            } else {
                holder.oldTimeTextView.setText(kpointModel.getOldTime() == null ? "" : DateTimeUtils.getDuration(kpointModel.getOldTime().intValue()) + " / ");
            }
            //设置点击事件
            holder.itemView.setOnClickListener(view -> {
                onClickListener.onItemClick(position, kpointModel);
            });
        } catch (Exception e) {
            // One catch covers every step, so a failure skips all setters after it, including the
            // click listener.
            e.printStackTrace();
        }
    }

    public class VideoListHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public TextView titleTwoTextView;
        public TextView oldTimeTextView;
        public TextView durationTextView;
        public ImageView logoImageView;
        public RelativeLayout durationRelativeLayout;
        public TextView timeTextView;
        public TextView trainTitleTextView;
        public TextView numTextView;

        public VideoListHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.item_kpoint_titleTextView);
            titleTwoTextView = view.findViewById(R.id.item_kpoint_titleTwoTextView);
            oldTimeTextView = view.findViewById(R.id.item_kpoint_oldTextView);
            durationTextView = view.findViewById(R.id.item_kpoint_durationTextView);
            logoImageView = view.findViewById(R.id.item_kpoint_logo);
            durationRelativeLayout = view.findViewById(R.id.tem_kpoint_durationLinearLayout);
            timeTextView = view.findViewById(R.id.item_kpoint_timeTextView);
            trainTitleTextView = view.findViewById(R.id.item_kpoint_train_titleTextView);
            numTextView = view.findViewById(R.id.item_kpoint_numTextView);
        }
    }
}

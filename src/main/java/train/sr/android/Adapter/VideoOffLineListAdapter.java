/*
 * Shows offline video entries (KpointModel) in a RecyclerView, one row per entry inflated from
 * item_offline_kpoint. Each bind reads the entry's download status to set the progress bar and
 * status icon, then fills in the id, name and cover image. It also wires the row click, long click
 * and delete click to listeners. Row and long clicks go to onClickListener and
 * mOnLongClickListener, held by RecycleBaseAdapter, and delete goes to mDeleteVideoListener. Each
 * of these must be set before the user taps, because the handlers call them directly.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.KpointModel;
import train.sr.android.R;
import train.sr.android.View.RoundedImag;

public class VideoOffLineListAdapter extends RecycleBaseAdapter<KpointModel, VideoOffLineListAdapter.VideoListHolder> {

    public DeleteVideo getmDeleteVideoListener() {
        return mDeleteVideoListener;
    }

    public void setmDeleteVideoListener(DeleteVideo mDeleteVideoListener) {
        this.mDeleteVideoListener = mDeleteVideoListener;
    }

    /**
     * When true, every row bound from now on shows its delete icon. setIsShowDelete only stores
     * the flag, so rows already on screen change only after they are rebound, for example by
     * notifyDataSetChanged.
     */
    private boolean isShowDelete;
    private Context mContext;
    private DeleteVideo mDeleteVideoListener;
    /**
     * Starts at -1 and is only read and written through its accessors; binding does not use it.
     */
    int mSelectPosition = -1;

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public VideoOffLineListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public VideoListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout params in the row XML are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_offline_kpoint, null);
        VideoListHolder videoListHolder = new VideoListHolder(view);
        return videoListHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoListHolder holder, final int position) {
        // getObject returns null for a position at or past the list end. The resulting exception
        // is caught below, so a recycled holder keeps its old content.
        final KpointModel kpointModel = getObject(position);
        try {
            // Status 2 (playable) hides the progress bar. Statuses 1 and 3, and any other value,
            // show it filled to getProgress().
            if (2 == kpointModel.getDownLoadStutas()) {
                holder.mProgressBar.setVisibility(View.GONE);
            } else {
                holder.mProgressBar.setVisibility(View.VISIBLE);
                holder.mProgressBar.setProgress(kpointModel.getProgress());
            }
            // 下载状态：1 下载中，2 可播放，3 暂停
            if (1 == kpointModel.getDownLoadStutas()) {
                // A status outside 1 to 3 sets no icon, so a recycled holder keeps whatever icon
                // it last showed.
                holder.statusImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.downstatus));
            } else if (2 == kpointModel.getDownLoadStutas()) {
                holder.statusImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.play));
            } else if (3 == kpointModel.getDownLoadStutas()) {
                holder.statusImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.downstart));
            }

            holder.deleteImageView.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);
            holder.idTextView.setText(String.valueOf(kpointModel.getKpointId()));
            holder.titleTextView.setText(kpointModel.getKpointName());
            // position is captured at bind time. If rows shift without a rebind, the click reports
            // that old index along with the captured model.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onItemClick(position, kpointModel);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the ordinary click on the same
                    // row does not fire as well.
                    mOnLongClickListener.onLongClick(position, kpointModel);
                    return true;
                }
            });
            // Picasso rejects an empty path string but accepts null, making no request. An empty
            // logo URL is therefore mapped to null.
            Picasso.with(mContext).load(TextUtils.isEmpty(kpointModel.getLogoUrl()) ? null : kpointModel.getLogoUrl())
                    .fit()
                    .into(holder.coverImageView);
            holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete callback receives only the model, so the listener must find and
                    // remove the row itself.
                    mDeleteVideoListener.deleteVideo(kpointModel);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for the per-row delete icon. It is given the row's KpointModel, not its position.
     */
    public interface DeleteVideo {
        void deleteVideo(KpointModel kpointModel);
    }

    public void setIsShowDelete(boolean isShow) {
        isShowDelete = isShow;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    /**
     * Uses the adapter position as the item id, so an item's id changes whenever rows before it
     * are added or removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    public void uodateProgressBar() {

    }

    /**
     * Looks up the row's views once per inflated row, so binding a recycled row needs no
     * findViewById calls.
     */
    public class VideoListHolder extends RecyclerView.ViewHolder {
        public TextView idTextView;
        public TextView titleTextView;
        public RoundedImag coverImageView;
        public ImageView deleteImageView;
        public ProgressBar mProgressBar;
        public ImageView statusImageView;

        public VideoListHolder(View v) {
            super(v);
            idTextView = (TextView) v.findViewById(R.id.item_kpoint_idTextView);
            titleTextView = (TextView) v.findViewById(R.id.item_kpoint_titleTwoTextView);
            coverImageView = (RoundedImag) v.findViewById(R.id.item_offline_kpoint_imageview);
            deleteImageView = (ImageView) v.findViewById(R.id.item_kpoint_delete);
            mProgressBar = v.findViewById(R.id.activity_setting_about_progressbar);
            statusImageView = v.findViewById(R.id.item_offline_kpoint_stutas);

        }
    }
}

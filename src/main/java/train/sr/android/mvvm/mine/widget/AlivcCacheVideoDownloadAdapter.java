/*
 * Shows a list of video download records in a RecyclerView. Each row shows a title, a cover image
 * loaded through Glide with full disk caching, and a progress bar, percent, status text and icon
 * that depend on the record's status. A selection mark is shown only in edit mode. The adapter
 * owns one ArrayList. setData, addData, updateData, deleteData and clearAll change it, and each
 * then calls a notify method so the list redraws. Row clicks go to a single listener. A progress
 * of 100 is turned into Complete status both when a row is bound and in updateData.
 */
package train.sr.android.mvvm.mine.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sunfusheng.progress.GlideApp;

import java.util.ArrayList;
import java.util.List;

import train.sr.aliplayer.download.AliyunDownloadMediaInfo;
import train.sr.android.R;
import train.sr.android.util.DruationTimeUtil;

public class AlivcCacheVideoDownloadAdapter extends RecyclerView.Adapter<AlivcCacheVideoDownloadAdapter.DownloadHolder> {
    private Context mContext;
    /**
     * Created here and never reassigned, since setData copies into it instead of replacing it. The
     * null checks further down therefore always find a list.
     */
    private List<AliyunDownloadMediaInfo> mMediaInfos = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Decides only whether ivSelector is visible. setEditing rebinds every row so the change shows
     * at once.
     */
    private boolean mIsEditing = false;

    public AlivcCacheVideoDownloadAdapter(Context context) {
        mContext = context;

    }

    public void setEditing(boolean b) {
        this.mIsEditing = b;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(AlivcCacheVideoDownloadAdapter adapter, View view, int position);
    }


    @Override
    public AlivcCacheVideoDownloadAdapter.DownloadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.alivc_rv_video_cache_item, parent, false);
        DownloadHolder viewHolder = new DownloadHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AlivcCacheVideoDownloadAdapter.DownloadHolder holder, int position) {
        try {
            // The listener is set again on each bind, and it reads getAdapterPosition at click
            // time. The position passed on therefore takes later inserts and removals into
            // account, and it can be RecyclerView.NO_POSITION (-1) while the row is being removed.
            holder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(AlivcCacheVideoDownloadAdapter.this, holder.itemView, holder.getAdapterPosition());
                }
            });

            // position is in the range 0 to size - 1, because getItemCount reports
            // mMediaInfos.size().
            AliyunDownloadMediaInfo downloadMediaInfo = mMediaInfos.get(position);

            // This writes Complete into the model itself, not just the view, so anything that
            // later calls getStatus on this item sees Complete.
            if (downloadMediaInfo.getProgress() == 100) {
                downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);
            }

            holder.tvTitle.setText(downloadMediaInfo.getKpointName());
            GlideApp.with(mContext)
                    .load(downloadMediaInfo.getCoverUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.ivPreView);

            // A null status makes this enum switch throw a NullPointerException, which the catch
            // below prints. A status that matches none of these cases leaves the progress, text
            // and icon that the recycled row last showed.
            switch (downloadMediaInfo.getStatus()) {
                case Complete:
                    holder.progressBar.setVisibility(View.GONE);
                    holder.tvPercent.setVisibility(View.GONE);

                    // The duration is divided by 1000 before formatting, so a duration of 125000
                    // passes 125 to getTime. Complete hides the progress bar and percent and shows
                    // the play icon.
                    holder.tvStatus.setText(DruationTimeUtil.getTime(downloadMediaInfo.getDuration()/1000));
                    holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
                    holder.ivDownload.setImageResource(R.mipmap.download_play);

                    break;
                // Error hides the progress views like Complete does, but shows the download icon
                // and red failure text so the row can be started again.
                case Error:
                    holder.progressBar.setVisibility(View.GONE);
                    holder.tvPercent.setVisibility(View.GONE);

                    holder.tvStatus.setText("下载失败");
                    holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.alivc_common_bg_red));
                    holder.ivDownload.setImageResource(R.mipmap.download_load);

                    break;
                // Stop and Wait keep the progress views visible with the stored value, so a
                // progress of 42 shows "42%" and a bar at 42, next to the download icon.
                case Stop:
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.tvPercent.setVisibility(View.VISIBLE);

                    holder.tvStatus.setText("已暂停");
                    holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.alivc_common_font_gray_999));
                    holder.tvPercent.setText(downloadMediaInfo.getProgress() + "%");
                    holder.progressBar.setProgress(downloadMediaInfo.getProgress());

                    holder.ivDownload.setImageResource(R.mipmap.download_load);
                    break;
                case Wait:
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.tvPercent.setVisibility(View.VISIBLE);

                    holder.tvStatus.setText("等待中");
                    holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.alivc_common_font_gray_999));
                    holder.tvPercent.setText(downloadMediaInfo.getProgress() + "%");
                    holder.progressBar.setProgress(downloadMediaInfo.getProgress());

                    holder.ivDownload.setImageResource(R.mipmap.download_load);
                    break;
                // Preparing and Start show the same progress views, but with the pause icon and
                // the theme color. This sets them apart from the idle Stop and Wait rows.
                case Preparing:
                    holder.tvPercent.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.VISIBLE);

                    holder.tvStatus.setText("准备中");
                    holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
                    holder.tvPercent.setText(downloadMediaInfo.getProgress() + "%");
                    holder.progressBar.setProgress(downloadMediaInfo.getProgress());

                    holder.ivDownload.setImageResource(R.mipmap.download_pause);
                    break;
                case Start:
                    holder.tvPercent.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.VISIBLE);

                    holder.tvStatus.setText("下载中");
                    holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
                    holder.tvPercent.setText(downloadMediaInfo.getProgress() + "%");
                    holder.progressBar.setProgress(downloadMediaInfo.getProgress());

                    holder.ivDownload.setImageResource(R.mipmap.download_pause);
                    break;
            }

            if (mIsEditing) {
                holder.ivSelector.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelector.setVisibility(View.GONE);
            }

            // The check image is set whether or not edit mode is on, so it is already correct when
            // setEditing(true) shows it.
            if (downloadMediaInfo.isSelected()) {
                holder.ivSelector.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.message_check));
            } else {
                holder.ivSelector.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.message_un_check));
            }

        } catch (Exception e) {
            // Any exception during binding is printed and swallowed, and the row keeps whatever
            // the earlier steps had set.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mMediaInfos == null ? 0 : mMediaInfos.size();
    }

    /**
     * Looks up the seven child views once for each inflated row, so onBindViewHolder does no
     * findViewById calls.
     */
    public final class DownloadHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public TextView tvStatus;
        public ImageView ivPreView;
        public ImageView ivSelector;
        public ImageView ivDownload;
        public TextView tvPercent;
        public ProgressBar progressBar;

        public DownloadHolder(View itemView) {
            super(itemView);
            tvStatus = (TextView) itemView.findViewById(R.id.alivc_tv_status);
            tvTitle = (TextView) itemView.findViewById(R.id.alivc_tv_title);
            progressBar = (ProgressBar) itemView.findViewById(R.id.alivc_progress_bar_healthy);
            ivPreView = (ImageView) itemView.findViewById(R.id.alivc_iv_preview);
            ivSelector = (ImageView) itemView.findViewById(R.id.alivc_iv_selector);
            ivDownload = (ImageView) itemView.findViewById(R.id.alivc_iv_download);
            tvPercent = (TextView) itemView.findViewById(R.id.tv_percent);
        }
    }

    /**
     * 更新数据
     */
    public void updateData(AliyunDownloadMediaInfo downloadMediaInfo) {
        try {
            // indexOf matches by equals, so the argument can be a different object that equals a
            // listed item. Its status and progress are copied onto the listed item. An item that
            // is not in the list gives -1 and is ignored.
            int position = mMediaInfos.indexOf(downloadMediaInfo);
            if (position >= 0 && position < mMediaInfos.size()) {
                if (downloadMediaInfo.getProgress() == 100) {
                    mMediaInfos.get(position).setStatus(AliyunDownloadMediaInfo.Status.Complete);
                } else {
                    mMediaInfos.get(position).setStatus(downloadMediaInfo.getStatus());
                }
                mMediaInfos.get(position).setProgress(downloadMediaInfo.getProgress());
                // This overload with a payload still ends up calling the two-argument
                // onBindViewHolder, which is the one overridden here, so the whole row is rebound.
                notifyItemChanged(position,downloadMediaInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 增加数据
     */
    public void addData(AliyunDownloadMediaInfo mediaInfo) {
        // An item already in the list (by equals) is not added a second time. Instead the whole
        // list is refreshed.
        if (mMediaInfos != null && !mMediaInfos.contains(mediaInfo)) {
            mMediaInfos.add(mediaInfo);
            // The new item is always added at the end. For example, a list of 3 becomes 4 and
            // position 3 is reported as inserted.
            notifyItemInserted(mMediaInfos.size() - 1);
        } else {
            notifyDataSetChanged();
        }

    }

    /**
     * 移除数据，并刷新UI
     */
    public void deleteData(AliyunDownloadMediaInfo mediaInfo) {
        // Only the first equal item is removed. If the item is absent, neither the list nor the
        // view changes.
        int position = mMediaInfos.indexOf(mediaInfo);
        if (position >= 0 && position < mMediaInfos.size()) {
            mMediaInfos.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * 初始化列表数据
     *
     * @param mediaInfos 需要显示的数据
     */
    public void setData(List<AliyunDownloadMediaInfo> mediaInfos) {
        if (mMediaInfos != null) {
            mMediaInfos.clear();
            // The items are copied into the owned list, so later changes to the caller's list do
            // not show until setData is called again.
            mMediaInfos.addAll(mediaInfos);
        }
        notifyDataSetChanged();
    }

    /**
     * 移除所有的数据
     */
    public void clearAll() {
        if (mMediaInfos != null) {
            mMediaInfos.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 获取列表数据
     */
    public List<AliyunDownloadMediaInfo> getDatas() {
        // Returns the live list, not a copy. A caller that changes it must call a notify method
        // itself for the view to follow.
        return mMediaInfos;
    }

    /**
     * Holds a single listener and replaces any earlier one. Passing null turns click forwarding
     * off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

}

/*
 * Shows app entries as an icon and a name per row, forwarding row taps to the base adapter's
 * onClickListener unless FastClickUtil reports a fast repeat click. Rows are inflated from the
 * context given to the constructor, and item ids are simply the positions.
 */
package train.sr.android.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.AppFragmentModel;
import train.sr.android.R;
import com.lorvinix.util.FastClickUtil;

public class FragmentAppListAdapter extends RecycleBaseAdapter<AppFragmentModel, FragmentAppListAdapter.VideoListHolder> {

    private Context mContext;

    int mSelectPosition = -1;

    public FragmentAppListAdapter(Context context) {
        mContext = context;
    }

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

    @NonNull
    @Override
    public VideoListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the root layout attributes of item_fragment_app are not
        // applied; the RecyclerView's layout manager supplies default params instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_app, null);
        VideoListHolder holder = new VideoListHolder(view);
        return holder;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListHolder holder, int position) {
        final AppFragmentModel object = getObject(position);
        // Any exception while binding, including from the model getters or the click setup, is
        // printed, and views not yet updated keep what they showed before.
        try {
            // The model supplies a ready Drawable, set directly with no loading step.
            holder.mImageView.setImageDrawable(object.getImage());
            holder.mNameTextView.setText(object.getName());
            holder.itemView.setOnClickListener(view -> {
                if (!FastClickUtil.isFastClick()) {
                    onClickListener.onItemClick(position, object);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the icon and name views of one row.
     */
    public class VideoListHolder extends RecyclerView.ViewHolder {

        public TextView mNameTextView;

        public ImageView mImageView;

        public VideoListHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.item_fragment_app_imageView);
            mNameTextView = itemView.findViewById(R.id.item_fragment_app_nameTextView);
        }

    }

}

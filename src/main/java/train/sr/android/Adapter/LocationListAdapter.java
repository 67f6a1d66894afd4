/*
 * Lists locations by city name in rows inflated from item_region, passing row taps to the base
 * adapter's onClickListener unless FastClickUtil flags a fast repeat. Item ids are the positions,
 * and binding errors are caught and printed rather than thrown.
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
import train.sr.android.Model.LocationModel;
import train.sr.android.R;
import com.lorvinix.util.FastClickUtil;

public class LocationListAdapter extends RecycleBaseAdapter<LocationModel, LocationListAdapter.VideoListHolder> {

    private Context mContext;

    int mSelectPosition = -1;

    public LocationListAdapter(Context context) {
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
        // A null root means the layout root's own layout attributes are ignored and the
        // RecyclerView supplies default params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_region, null);
        VideoListHolder holder = new VideoListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListHolder holder, int position) {
        final LocationModel object = getObject(position);
        // An exception here, such as from getCityName or a missing view, is printed and the row is
        // left partly bound.
        try {
            holder.mNameTextView.setText(object.getCityName());
            holder.itemView.setOnClickListener(view -> {
                // Taps flagged by FastClickUtil.isFastClick() are dropped; the listener captures
                // this bind's position and model.
                if (!FastClickUtil.isFastClick()) {
                    onClickListener.onItemClick(position, object);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the name and image views by id inside the inflated row, once per holder.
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

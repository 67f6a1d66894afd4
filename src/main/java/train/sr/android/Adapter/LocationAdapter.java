/*
 * Lists locations by city name and reports a tap on a row's RelativeLayout to the base adapter's
 * onClickListener with the position and LocationModel. There is no fast-click filtering, so
 * repeated taps each fire the callback.
 */
package train.sr.android.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.LocationModel;
import train.sr.android.R;

public class LocationAdapter extends RecycleBaseAdapter<LocationModel,LocationAdapter.LocationViewHolder> {

    public class LocationViewHolder  extends RecyclerView.ViewHolder{

        public TextView locationTextView;
        public RelativeLayout locationRelativeLayout;

        public LocationViewHolder(View itemView) {
            super(itemView);
            locationTextView = itemView.findViewById(R.id.item_locationTextView);
            locationRelativeLayout = itemView.findViewById(R.id.item_locationRelativeLayout);
        }
    }

    Context mContext;

    /**
     * Selected position, -1 by default; read and written only through the accessors.
     */
    int mSelectPosition = -1;

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    public LocationAdapter(Context context){
        mContext=context;
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so row params come from the layout root
        // and the RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
        LocationViewHolder holder = new LocationViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        final LocationModel locationModel = getObject(position);
        holder.locationTextView.setText(locationModel.getCityName());
        // Replaced on every bind so a recycled holder reports its current position and model;
        // onClickListener is called directly and must be set first.
        holder.locationRelativeLayout.setOnClickListener(view -> {
            onClickListener.onItemClick(position,locationModel);
        });
    }
}

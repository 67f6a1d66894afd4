/*
 * Binds notice records into rows showing title, introduction and creation time. Taps on the row's
 * inner RelativeLayout go to the base adapter's onClickListener with the position and NoticeModel.
 * Clicks are not throttled here.
 */
package train.sr.android.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.NoticeModel;
import train.sr.android.R;

public class InformationAdapter extends RecycleBaseAdapter<NoticeModel,InformationAdapter.NoticeViewHolder> {

    /**
     * Caches the five views of one row, found by id once per inflated row.
     */
    public class NoticeViewHolder  extends RecyclerView.ViewHolder{

        public TextView informationNameTextView;
        public TextView informationDesTextView;
        public RelativeLayout informationRelativeLayout;
        public ImageView mInformationTypeImageView;
        public TextView informationTimeTextView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            informationNameTextView = itemView.findViewById(R.id.item_informationNameTextView);
            informationRelativeLayout = itemView.findViewById(R.id.item_informationRelativeLayout);
            mInformationTypeImageView = itemView.findViewById(R.id.item_information_typeImageView);
            informationDesTextView = itemView.findViewById(R.id.item_informationDesTextView);
            informationTimeTextView = itemView.findViewById(R.id.item_informationTimeTextView);
        }
    }

    Context mContext;

    /**
     * Selected position, -1 by default, exposed only through the accessors.
     */
    int mSelectPosition = -1;

    public boolean isPageOne = false;

    public InformationAdapter(Context context){
        mContext=context;
    }

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates into the parent without attaching, letting the RecyclerView attach the row with
        // params from its layout root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information, parent, false);
        NoticeViewHolder holder = new NoticeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {
        final NoticeModel model = getObject(position);
        holder.informationNameTextView.setText(model.getInfoTitle());
        holder.informationDesTextView.setText(model.getInfoIntroduce());
        // Creation time is shown as the raw string from the model, with no reformatting.
        holder.informationTimeTextView.setText(model.getCreateTime());

        // The listener is set on the inner layout rather than itemView and captures this bind's
        // position and model; onClickListener is called directly, so it must be set before a tap.
        holder.informationRelativeLayout.setOnClickListener(view -> {
            onClickListener.onItemClick(position,model);
        });
    }
}

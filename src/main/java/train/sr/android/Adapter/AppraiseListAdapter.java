/*
 * Shows appraisal records in a RecyclerView. Each view holder inflates item_appraise once. Binding
 * copies the record's appraisal name, company name and creation time into the holder's three text
 * views. A tap on the row passes the bound position and model to the base adapter's
 * onClickListener.
 */
package train.sr.android.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.AppraiseModel;
import train.sr.android.R;

public class AppraiseListAdapter extends RecycleBaseAdapter<AppraiseModel, AppraiseListAdapter.CourseViewHolder> {
    Context mContext;
    /**
     * Selected row index, where -1 means none. It is set and read through the accessors below, and
     * binding does not look at it.
     */
    int mSelectPosition = -1;

    public AppraiseListAdapter(Context context) {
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appraise, parent, false);
        return new CourseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final CourseViewHolder holder, final int position) {
        // The model comes from the base adapter's getObject for this adapter position.
        final AppraiseModel cm = getObject(position);
        holder.nameTextView.setText(cm.getAppraiseName());
        holder.cnameTextView.setText(cm.getCompName());
        holder.cnameTextView.setText(cm.getCompName());
        holder.timeTextView.setText(cm.getCreateTime());
        // The listener captures position and cm when the row is bound, so a click reports the
        // values from the most recent binding of this view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onItemClick(position, cm);
            }
        });
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView,cnameTextView,timeTextView;

        public CourseViewHolder(View itemView) {
            super(itemView);
            // The lookups run once per holder, so binding only sets text and never searches the
            // view tree for each row.
            nameTextView = (TextView) itemView.findViewById(R.id.item_appraise_name);
            cnameTextView = (TextView) itemView.findViewById(R.id.item_appraise_cname);
            timeTextView = (TextView) itemView.findViewById(R.id.item_appraise_time);
        }
    }
}

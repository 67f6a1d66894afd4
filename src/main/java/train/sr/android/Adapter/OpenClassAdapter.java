/*
 * Binds each open-class model to a row of the item_open_class layout. The inherited getObject
 * supplies the model for a position, Picasso loads its logo into a rounded image, and its name
 * fills the title. Tapping the row's relative layout hands the bound position and model to the
 * inherited click listener. If starting the image load throws, the request for that view is
 * cancelled and the image cleared, so the row still shows its title.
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

import com.squareup.picasso.Picasso;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.OpenClasstModel;
import train.sr.android.R;
import train.sr.android.View.RoundedImag;

public class OpenClassAdapter extends RecycleBaseAdapter<OpenClasstModel, OpenClassAdapter.CourseViewHolder> {

    /**
     * Context used for Picasso requests; row inflation uses the parent's context instead.
     */
    Context mContext;
    int mSelectPosition = -1;

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    public OpenClassAdapter(Context context) {
        mContext = context;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params are still applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_class, parent, false);
        CourseViewHolder viewHolder = new CourseViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, final int position) {
        //获取数据
        final OpenClasstModel data = getObject(position);
        //设置数据
        try {
            Picasso.with(mContext).load(data.getLogoUrl()).fit().into(holder.imgImageView);
        } catch (Exception e) {
            e.printStackTrace();
            // Cancelling before clearing stops an earlier request for this recycled view from
            // setting an image after the drawable has been cleared.
            Picasso.with(mContext).cancelRequest(holder.imgImageView);
            holder.imgImageView.setImageDrawable(null);
        }
        holder.titleTextView.setText(data.getKpointName());
        //设置点击事件

        holder.courseRelativeLayout.setOnClickListener(view -> {
            // Reports the position and model captured as final when this row was bound.
            onClickListener.onItemClick(position, data);
        });
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        public RoundedImag imgImageView;
        public TextView titleTextView;
        public RelativeLayout courseRelativeLayout;

        public CourseViewHolder(View view) {
            super(view);
            imgImageView = view.findViewById(R.id.item_course_imgImageView);
            titleTextView = view.findViewById(R.id.item_course_titleTextView);

            courseRelativeLayout = view.findViewById(R.id.item_courseRelativeLayout);
        }
    }
}

/*
 * Binds open-class models to rows of item_open_class_more, showing the title, view count, comment
 * count and logo, and hides the divider under the last row. Whole-row taps go to the inherited
 * click listener with the bound position and model. Counts and logo are read from the model for
 * each bind, so a reused holder is fully refilled unless an exception stops the sequence part way.
 * Any such exception is only printed, and views not yet set keep their earlier contents.
 */
package train.sr.android.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.OpenClasstModel;
import train.sr.android.R;
import train.sr.android.View.RoundedImag;

public class OpenClassMoreAdapter extends RecycleBaseAdapter<OpenClasstModel, OpenClassMoreAdapter.CourseViewHolder> {

    Context mContext;
    int mSelectPosition = -1;

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    public OpenClassMoreAdapter(Context context) {
        mContext = context;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_class_more, parent, false);
        CourseViewHolder viewHolder = new CourseViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, final int position) {
        //获取数据
        final OpenClasstModel data = getObject(position);
        // Uses >= against the last index, so with 3 items position 2 hides the divider while
        // positions 0 and 1 show it. Visibility is set in both branches because holders are
        // reused.
        if (position >= mList.size() -1){
            holder.cut_off.setVisibility(View.GONE);
        } else{
            holder.cut_off.setVisibility(View.VISIBLE);
        }
        // Everything below shares one try. The image load runs last, and an empty logo URL or a
        // missing count clears its view, so the recycled holder does not keep its earlier values.
        try {
            //设置数据
            holder.titleTextView.setText(data.getKpointName());

            //设置点击事件
            holder.itemView.setOnClickListener(view -> {
                onClickListener.onItemClick(position, data);
            });
            // The counts are boxed values that can be null, so each is checked before toString is
            // called.
            holder.personNumTextView.setText(data.getViewCount() == null ? "" : data.getViewCount().toString());
            holder.evaNumTextView.setText(data.getCommentCount() == null ? "" : data.getCommentCount().toString());
            String logoUrl = data.getLogoUrl();
            // Null and "" both become a null path; Picasso clears the target for a null path,
            // while an empty string would make load throw.
            Picasso.with(mContext).load(logoUrl == null || logoUrl.isEmpty() ? null : logoUrl).fit().into(holder.imgImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        public RoundedImag imgImageView;
        public TextView titleTextView;
        public TextView personNumTextView;
        public TextView evaNumTextView;
        /**
         * Divider below the row, shown or hidden per position during binding.
         */
        public View cut_off;

        public CourseViewHolder(View view) {
            super(view);
            imgImageView = view.findViewById(R.id.item_open_class_more_imgImageView);
            titleTextView = view.findViewById(R.id.item_open_class_more_titleTextView);
            personNumTextView = view.findViewById(R.id.item_open_class_more_personNumTextView);
            evaNumTextView = view.findViewById(R.id.item_open_class_more_evaNumTextView);
            cut_off = view.findViewById(R.id.cut_off);
        }
    }
}

/*
 * Shows notices as cards with a rotating colored background, title, HTML-rendered introduction,
 * time and a logo loaded by Picasso, and reports card taps to the base adapter's onClickListener.
 * The background cycles every three positions. A failed logo load clears the image so a recycled
 * card does not keep an earlier logo.
 */
package train.sr.android.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.NoticeModel;
import train.sr.android.R;

public class NoticeAdapter extends RecycleBaseAdapter<NoticeModel,NoticeAdapter.NoticeViewHolder> {

    public class NoticeViewHolder  extends RecyclerView.ViewHolder{

        public TextView titleTextView;
        public TextView introduceTextView;
        public TextView timeTextView;
        public RelativeLayout noticeRelativeLayout;
        public ImageView imageView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.item_notice_titleTextView);
            introduceTextView = itemView.findViewById(R.id.item_notice_introduceTextView);
            timeTextView = itemView.findViewById(R.id.item_notice_timeTextView);
            noticeRelativeLayout = itemView.findViewById(R.id.item_noticeRelativeLayout);
            imageView = itemView.findViewById(R.id.item_notice_ImageView);
        }
    }

    Context mContext;

    /**
     * Selected position, -1 by default; exposed only through the accessors.
     */
    int mSelectPosition = -1;

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    public NoticeAdapter(Context context){
        mContext=context;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
        NoticeViewHolder holder = new NoticeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {
        final NoticeModel noticeModel = getObject(position);
        // Maps positions to backgrounds in a repeating cycle of three. Position 0 gives (0+1)%3 =
        // 1, blue; position 1 gives 2, orange; position 2 gives 0, green; position 3 starts over
        // with blue. The remainder is always 0, 1 or 2, so one case always matches.
        switch ((position+1)%3){
            case 0:holder.noticeRelativeLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.notice_green));
                break;
            case 1:holder.noticeRelativeLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.notice_blue));
                break;
            case 2:holder.noticeRelativeLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.notice_orange));
                break;
        }
        holder.titleTextView.setText(noticeModel.getInfoTitle());
        // Html.fromHtml turns the introduction's markup into styled text, so tags are rendered
        // rather than shown literally.
        holder.introduceTextView.setText(Html.fromHtml(noticeModel.getInfoIntroduce()));
        holder.timeTextView.setText(noticeModel.getCreateTime());
        try {
            // fit() scales the image to the ImageView's measured size; Picasso defers the request
            // until the view has been laid out if it has no size yet.
            Picasso.with(mContext).load(noticeModel.getLogoUrl()).fit().into(holder.imageView);
        }catch (Exception e){
            e.printStackTrace();
            Picasso.with(mContext).cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
        // The listener sits on the card layout and captures this bind's position and model;
        // onClickListener is called directly and must be set before a tap.
        holder.noticeRelativeLayout.setOnClickListener(view -> {
            onClickListener.onItemClick(position,noticeModel);
        });
    }
}

/*
 * Shows messages with a state color, company name, short creation date and content, and forwards
 * row taps to the base adapter's onClickListener. The state string picks the status view's
 * background. The creation time is reparsed from a year-month-day string into a month/day label on
 * every bind.
 */
package train.sr.android.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.MsgModel;
import train.sr.android.R;

public class MsgAdapter extends RecycleBaseAdapter<MsgModel,MsgAdapter.MsgViewHolder> {

    public class MsgViewHolder extends RecyclerView.ViewHolder{

        public TextView stutasTextView;
        public TextView companyNmaeTextView;
        public TextView creatTimeTextView;
        public TextView contentTextView;
        public MsgViewHolder(View itemView) {
            super(itemView);
            stutasTextView = itemView.findViewById(R.id.item_msg_stutas);
            companyNmaeTextView = itemView.findViewById(R.id.item_msg_companyNmae);
            creatTimeTextView = itemView.findViewById(R.id.item_msg_creatTime);
            contentTextView = itemView.findViewById(R.id.item_msg_content);
        }
    }

    Context mContext;
    int mSelectPosition = -1;

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    public MsgAdapter(Context context){
        mContext = context;
    }

    @Override
    public MsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg, parent, false);
        MsgViewHolder holder = new MsgViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MsgViewHolder holder, int position) {
        final MsgModel msgModel = getObject(position);
        String state = msgModel.getMsgState();
        // States "01" and "10" each select a color; any other value sets none, so the view keeps
        // the background it already has.
        if("01".equals(state)){
            holder.stutasTextView.setBackgroundColor(mContext.getResources().getColor(R.color.colorEightteen));
        }else if("10".equals(state)){
            holder.stutasTextView.setBackgroundColor(mContext.getResources().getColor(R.color.colorA3));
        }
        holder.companyNmaeTextView.setText(msgModel.getCompName());

        // format1 reads the stored value as yyyy-MM-dd and format2 writes only month and day as
        // MM/dd. SimpleDateFormat.parse reads from the start of the string, so trailing text such
        // as a time part is ignored.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format2 = new SimpleDateFormat("MM/dd");
        String creatTime ="";
        try {
            creatTime = format2.format(format1.parse(msgModel.getCreateTime()));
            holder.creatTimeTextView.setText(creatTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.contentTextView.setText(msgModel.getMsgContent());
        // Captures this bind's position and model; onClickListener is called directly and must be
        // set before a tap.
        holder.itemView.setOnClickListener(view -> {
            onClickListener.onItemClick(position,msgModel);
        });
    }
}

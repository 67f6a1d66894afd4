/*
 * Lists sign entries from the item_sign layout, each showing a sign name and a company name, with
 * a divider hidden under the last row. Only the sign button is clickable: it passes the bound
 * position and model to the inherited click listener. The model for each row comes from the
 * inherited getObject, and the inherited mList size decides which row is last.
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
import train.sr.android.Model.SignModel;
import train.sr.android.R;

public class SignModelAdapter extends RecycleBaseAdapter<SignModel, SignModelAdapter.ClassViewHolder> {

    Context mContext;
    int mSelectPosition = -1;

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    public SignModelAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign, parent, false);
        ClassViewHolder viewHolder = new ClassViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ClassViewHolder holder, final int position) {
        //获取数据
        final SignModel data = getObject(position);

        //设置数据
        holder.signNameTextView.setText(data.getSignName());
        holder.compNameTextView.setText(data.getCompName());

        // Compares with the last index, so with 4 entries only position 3 hides the divider; both
        // branches are needed because a holder hidden for the last row may be reused higher up.
        if (position == mList.size() - 1 ){
            holder.cutOff.setVisibility(View.GONE);
        } else{
            holder.cutOff.setVisibility(View.VISIBLE);
        }
        //设置点击事件
        holder.signButton.setOnClickListener(view -> {
            // The listener is replaced on every bind, so a reused holder reports its new position
            // and model.
            onClickListener.onItemClick(position, data);
        });
    }

    /**
     * Caches the four views found once when the row is inflated, so binding does not search the
     * view tree again.
     */
    public class ClassViewHolder extends RecyclerView.ViewHolder {
        public TextView signNameTextView;
        public TextView compNameTextView;
        public TextView signButton;
        public View cutOff;

        public ClassViewHolder(View view) {
            super(view);
            signNameTextView = view.findViewById(R.id.item_sign_name);
            compNameTextView = view.findViewById(R.id.item_sign_compName);
            signButton = view.findViewById(R.id.item_sign_singbutton);
            cutOff = view.findViewById(R.id.cut_off_rule);
        }
    }
}

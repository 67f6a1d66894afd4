/*
 * Lists training classes to choose from, showing each class's project name in an item_train row
 * with a divider line beneath it. A tap anywhere on the row reports the position and model to the
 * base adapter's onClickListener. The divider is hidden on the last row only.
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
import train.sr.android.Model.ClassModel;
import train.sr.android.R;

public class ClassChooseAdapter extends RecycleBaseAdapter<ClassModel, ClassChooseAdapter.ClassViewHolder> {
    Context mContext;
    /**
     * Selected index, where -1 means none. Binding does not use it.
     */
    int mSelectPosition = -1;

    public ClassChooseAdapter(Context context) {
        mContext = context;
    }

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train, parent, false);
        return new ClassViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ClassViewHolder holder, final int position) {
        final ClassModel bean = getObject(position);
        holder.trainNameTextView.setText(bean.getProjectName());
        holder.itemView.setOnClickListener(v -> {
            onClickListener.onItemClick(position,bean);
        });

        // mList is the base adapter's backing list. With three items, positions 0 and 1 show the
        // line and position 2 hides it. The else branch restores visibility because a holder last
        // bound at the end can be reused for an earlier row.
        if (position == mList.size() - 1) {
            holder.line.setVisibility(View.GONE);    //隐藏分割线
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    public class ClassViewHolder extends RecyclerView.ViewHolder {

        public TextView trainNameTextView;
        public View line;

        public ClassViewHolder(View itemView) {
            super(itemView);
            trainNameTextView = (TextView) itemView.findViewById(R.id.item_train_nameTextView);
            line = itemView.findViewById(R.id.tem_train_line);
        }
    }
}

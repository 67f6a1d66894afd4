/*
 * Shows training models in item_train rows, with a name and a separator line that is hidden under
 * the last row. Taps on the whole row go straight to the inherited click listener with the
 * position and model, with no repeat-tap check; SpinnerAdapter binds the same layout but listens
 * only on the name.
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
import train.sr.android.Model.TrainModel;
import train.sr.android.R;

public class TrainAdapter extends RecycleBaseAdapter<TrainModel, TrainAdapter.ClassViewHolder> {

    Context mContext;
    int mSelectPosition = -1;

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    public TrainAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train, parent, false);
        ClassViewHolder viewHolder = new ClassViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ClassViewHolder holder, final int position) {
        //获取数据
        final TrainModel model = getObject(position);

        //设置数据
        holder.trainNameTextView.setText(model.getTrainName());
        //设置点击事件
        holder.itemView.setOnClickListener(view -> {
            onClickListener.onItemClick(position, model);
        });
        // Only the final index hides the line; with 2 items, position 1 hides it. The else branch
        // is needed because holders are reused.
        if (position == mList.size() - 1){
            holder.line.setVisibility(View.GONE);
        } else{
            holder.line.setVisibility(View.VISIBLE);
        }

    }

    public class ClassViewHolder extends RecyclerView.ViewHolder {
        public TextView trainNameTextView;
        public View line;

        public ClassViewHolder(View view) {
            super(view);
            trainNameTextView = view.findViewById(R.id.item_train_nameTextView);
            // tem_train_line is the id as it stands in the layout; SpinnerAdapter looks up the
            // same id.
            line = view.findViewById(R.id.tem_train_line);
        }
    }
}

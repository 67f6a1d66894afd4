/*
 * Shows training models as one-line rows of the item_train layout, each with a name and a
 * separator line that is hidden below the last row. Taps on the name text reach the inherited
 * click listener only when FastClickUtil.isFastClick() returns false. Each bind reads the model
 * for the position through the inherited getObject and replaces the previous listener on the
 * reused holder.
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
import com.lorvinix.util.FastClickUtil;

public class SpinnerAdapter extends RecycleBaseAdapter<TrainModel, SpinnerAdapter.CourseViewHolder> {

    Context mContext;
    int mSelectPosition = -1;

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    public SpinnerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares item_train with TrainAdapter; the two differ in which view takes the click and in
        // the fast-click check.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train, parent, false);
        CourseViewHolder viewHolder = new CourseViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, final int position) {
        //获取数据
        final TrainModel trainModel = getObject(position);
        //设置数据
        holder.trainNameTextView.setText(trainModel.getTrainName());
        //设置点击事件
        holder.trainNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick is evaluated on each tap; when it returns true the tap is dropped
                // without calling the listener.
                if (!FastClickUtil.isFastClick()) {
                    onClickListener.onItemClick(position, trainModel);
                }
            }
        });
        // Last-index check: with 5 items, position 4 hides the line. Both branches reset
        // visibility for reused holders.
        if (position == mList.size() - 1){
            holder.line.setVisibility(View.GONE);
        } else{
            holder.line.setVisibility(View.VISIBLE);
        }

    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        public TextView trainNameTextView;
        public View line;

        public CourseViewHolder(View view) {
            super(view);
            trainNameTextView = view.findViewById(R.id.item_train_nameTextView);
            line = view.findViewById(R.id.tem_train_line);
        }
    }
}

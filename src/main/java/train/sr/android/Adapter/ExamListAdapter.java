/*
 * Lists exam papers by name and reports row taps through the base adapter's onClickListener,
 * ignoring taps that FastClickUtil flags as too quick. It also declares two callback interfaces,
 * startListener and checkListener. Each takes a position and an ExamModel and is held in a public
 * field with a getter and setter for the host screen to assign.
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
import train.sr.android.Model.ExamModel;
import train.sr.android.R;
import com.lorvinix.util.FastClickUtil;

public class ExamListAdapter extends RecycleBaseAdapter<ExamModel,ExamListAdapter.ExamHolder> {

    /**
     * Holds the four text views of one exam row, looked up once when the row is inflated.
     */
    public class ExamHolder extends RecyclerView.ViewHolder{

        public TextView nameTextView;
        public TextView item_exam_num;
        public TextView item_exam_score;
        public TextView item_exam_peopleNum;
        public ExamHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.item_exam_name);
            item_exam_num = itemView.findViewById(R.id.item_exam_num);
            item_exam_score = itemView.findViewById(R.id.item_exam_score);
            item_exam_peopleNum = itemView.findViewById(R.id.item_exam_peopleNum);
        }
    }
    Context mContext;
    /**
     * Selected position, -1 by default; read and written only through the accessors below.
     */
    int mSelectPosition = -1;

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    /**
     * Callback carrying the tapped row's position and its ExamModel.
     */
    public interface startListener{
        void onStartClick(int position,ExamModel model);
    }

    /**
     * Same shape as startListener, with its own method name.
     */
    public interface checkListener{
        void onCheckClick(int position,ExamModel model);
    }

    public startListener startListener;
    public checkListener checkListener;

    public ExamListAdapter.startListener getStartListener() {
        return startListener;
    }

    public void setStartListener(ExamListAdapter.startListener startListener) {
        this.startListener = startListener;
    }

    public ExamListAdapter.checkListener getCheckListener() {
        return checkListener;
    }

    public void setCheckListener(ExamListAdapter.checkListener checkListener) {
        this.checkListener = checkListener;
    }

    public ExamListAdapter(Context context){
        mContext = context;
    }

    @Override
    public ExamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, so the row takes its layout params from
        // the RecyclerView and the RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam, parent, false);
        ExamHolder holder = new ExamHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ExamHolder holder, int position) {
        final ExamModel examModel = getObject(position);
        // The paper name is trimmed before display; it must not be null, since trim is called on
        // it directly.
        holder.nameTextView.setText(examModel.getPaperName().trim());

        // The listener captures the position and model from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When FastClickUtil.isFastClick() returns true the tap is dropped;
                // onClickListener is called directly, so it must be set before any row is tapped.
                if(!FastClickUtil.isFastClick()) {
                    onClickListener.onItemClick(position,examModel);
                }
            }
        });
    }
}

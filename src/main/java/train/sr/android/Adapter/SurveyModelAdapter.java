/*
 * Renders survey models in item_survey rows with a name, a participant count and a creation time,
 * and routes whole-row taps to the inherited click listener. Binding reads the model for each
 * position through the inherited getObject and does no divider or image handling.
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
import train.sr.android.Model.SurveyModel;
import train.sr.android.R;

public class SurveyModelAdapter extends RecycleBaseAdapter<SurveyModel, SurveyModelAdapter.CourseViewHolder> {

    Context mContext;
    int mSelectPosition = -1;

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    public SurveyModelAdapter(Context context) {
        mContext = context;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey, parent, false);
        CourseViewHolder viewHolder = new CourseViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, final int position) {
        //获取数据
        final SurveyModel surveyModel = getObject(position);
        //设置数据
        holder.nameTextView.setText(surveyModel.getSurveyName());
        // String concatenation turns the count into text with 人 appended; a count of 12 shows as
        // "12人".
        holder.numTextView.setText(surveyModel.getSurveyNum() + "人");
        // Shows the creation time exactly as the model returns it, with no formatting.
        holder.timeTextView.setText(surveyModel.getCreateTime());
        //设置点击事件
       holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onItemClick(position, surveyModel);
            }
        });

    }

    /**
     * Holds the three text views found once when the row is inflated.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView;
        public TextView numTextView;
        public TextView timeTextView;

        public CourseViewHolder(View view) {
            super(view);
            nameTextView = view.findViewById(R.id.item_survey_surveyName);
            numTextView = view.findViewById(R.id.item_survey_surveyNum);
            timeTextView = view.findViewById(R.id.item_survey_createTime);
        }
    }
}

/*
 * Renders evaluation questions, each with a star rating, and collects the chosen scores into
 * submitEvaluateModels for the caller to read. Binding keeps that list the same length as the data
 * and in step with it. boundEvaluateModels records which EvaluateModel built each entry, so an
 * entry is rebuilt with score 0 only when a different question object appears at its position.
 * Each row's rating listener writes the truncated star count into the entry for that row's
 * position.
 */
package train.sr.android.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Model.EvaluateModel;
import train.sr.android.Model.SubmitEvaluateModel;
import train.sr.android.R;

public class EvaluateListAdapter extends RecycleBaseAdapter<EvaluateModel, EvaluateListAdapter.EvaluateViewHolder> {

    public class EvaluateViewHolder extends RecyclerView.ViewHolder{
        public TextView titleTextView;
        public RatingBar evaluateRatingBar;
        public EvaluateViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.item_evaluate_titleTextView);
            evaluateRatingBar = itemView.findViewById(R.id.item_evaluate_ratingBar);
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

    public EvaluateListAdapter(Context context){
        mContext=context;
    }

    /**
     * Filled during binding, one entry per adapter position, indexed by adapter position. Scores start at 0
     * until a rating changes.
     */
    public List<SubmitEvaluateModel> submitEvaluateModels = new ArrayList<>();
    /**
     * Parallel to submitEvaluateModels: the question object each entry was built from, compared by
     * reference to detect a changed question at a position.
     */
    private final List<EvaluateModel> boundEvaluateModels = new ArrayList<>();

    /**
     * Copies id and title from the question into a fresh submission entry; Integer.parseInt throws
     * NumberFormatException if the question id is not a decimal integer.
     */
    private SubmitEvaluateModel newSubmitEvaluateModel(EvaluateModel evaluateModel) {
        SubmitEvaluateModel submitEvaluateModel = new SubmitEvaluateModel();
        submitEvaluateModel.setQuestionId(Integer.parseInt(evaluateModel.getQuestionId()));
        submitEvaluateModel.setQuestionTitle(evaluateModel.getQuestionTitle());
        submitEvaluateModel.setQuestionScore(0);//默认给0
        return submitEvaluateModel;
    }
    @Override
    public EvaluateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate, parent, false);
        EvaluateViewHolder holder = new EvaluateViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluateViewHolder holder, int position) {
        EvaluateModel evaluateModel = getObject(position);
        holder.titleTextView.setText(evaluateModel.getQuestionTitle());
        // Drops trailing entries from both lists when the data has shrunk since the last bind;
        // with 5 entries and a getItemCount() of 3, the last two are removed.
        while (submitEvaluateModels.size() > getItemCount()) {
            submitEvaluateModels.remove(submitEvaluateModels.size() - 1);
            boundEvaluateModels.remove(boundEvaluateModels.size() - 1);
        }
        // Entries are kept per position; an existing entry is replaced only when its question changed.
        while (submitEvaluateModels.size() <= position) {
            // Fills every missing index up to and including position, not only position itself, so
            // indexes stay aligned; binding position 3 on an empty list adds entries for 0, 1, 2
            // and 3.
            EvaluateModel pending = getObject(submitEvaluateModels.size());
            submitEvaluateModels.add(newSubmitEvaluateModel(pending));
            boundEvaluateModels.add(pending);
        }
        // Reference comparison: an equal but newly created EvaluateModel also counts as changed,
        // which resets that entry's score to 0.
        if (boundEvaluateModels.get(position) != evaluateModel) {
            submitEvaluateModels.set(position, newSubmitEvaluateModel(evaluateModel));
            boundEvaluateModels.set(position, evaluateModel);
        }
        // Replaces the listener on each bind so a recycled holder writes to the position it
        // currently shows.
        holder.evaluateRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                SubmitEvaluateModel model = submitEvaluateModels.get(position);
                // The float star count is truncated toward zero, so 3.5 stars is stored as 3.
                model.setQuestionScore((int)ratingCount);
                // Stores the same object back; the score change was already made on it by the line
                // above.
                submitEvaluateModels.set(position,model);
            }
        });
    }
}

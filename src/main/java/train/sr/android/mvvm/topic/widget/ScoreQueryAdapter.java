/*
 * Fills one score-history row: paper name, full score, earned score, creation time, and a pass or
 * fail label coloured from the item view's context.
 */
package train.sr.android.mvvm.topic.widget;

import android.support.v4.content.ContextCompat;

import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.List;

import train.sr.android.R;
import train.sr.android.databinding.ItemScoreQueryBinding;
import train.sr.android.mvvm.topic.model.ScoreQueryModel;

public class ScoreQueryAdapter extends BaseAdapter<ScoreQueryModel, ItemScoreQueryBinding> {

    public ScoreQueryAdapter(List<ScoreQueryModel> data) {
        super(data);
    }


    @Override
    public void dataBind(final ScoreQueryModel entity, ItemScoreQueryBinding binding, BaseViewHolder<ScoreQueryModel, ItemScoreQueryBinding> holder) {
        binding.tvPaperName.setText(entity.getPaperName());
        // x % 1 == 0 tests for a whole number. A total of 100.0 shows "满分：100", while 87.5 is kept
        // as "满分：87.5".
        if (entity.getPaperTotalScore() % 1 == 0) {
            binding.tvFull.setText("满分：" + (int)entity.getPaperTotalScore());
        } else {
            binding.tvFull.setText("满分：" + entity.getPaperTotalScore());
        }

        // Same whole-number trim for the earned score: 90.0 shows "90".
        if (entity.getPaperScore() % 1 == 0) {
            binding.tvScore.setText((int) entity.getPaperScore() + "");
        } else {
            binding.tvScore.setText(entity.getPaperScore() + "");
        }


        binding.tvTime.setText(entity.getCreateTime());
        // Pass or fail comes only from isPaperIsComplete, not from comparing the score with the
        // total.
        if (entity.isPaperIsComplete()) {
            binding.tvStatus.setText("合格");
            binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.test_success));
        } else {
            binding.tvStatus.setText("不合格");
            binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.test_fail));
        }
    }


}

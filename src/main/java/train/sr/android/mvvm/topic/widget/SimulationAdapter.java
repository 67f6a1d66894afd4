/*
 * Fills each mock-exam row with the paper name and three counts, each with a unit suffix:
 * questions "题", score "分" and people "人". Values are joined to the text as they come from the
 * model, with no rounding or trimming.
 */
package train.sr.android.mvvm.topic.widget;

import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.List;

import train.sr.android.databinding.ItemSimulationBinding;
import train.sr.android.mvvm.topic.model.SimulationModel;

public class SimulationAdapter extends BaseAdapter<SimulationModel, ItemSimulationBinding> {

    public SimulationAdapter(List<SimulationModel> data) {
        super(data);
    }

    @Override
    public void dataBind(final SimulationModel entity, ItemSimulationBinding binding, BaseViewHolder<SimulationModel, ItemSimulationBinding> holder) {
        binding.tvTitle.setText(entity.getPaperName());
        binding.tvCount.setText(entity.getQuestionNum()+"题");
        binding.tvFraction.setText(entity.getPaperScore()+"分");
        binding.tvPeople.setText(entity.getPaperNum()+"人");

    }


}

/*
 * Renders picker rows for both companies and work types. The company name is shown, or the
 * occupation name when the company name is empty. setList replaces the rendered list with the
 * caller's list and redraws.
 */
package train.sr.android.mvvm.scan.widget;

import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.List;

import train.sr.android.databinding.ItemScanSelectBinding;
import train.sr.android.mvvm.scan.model.QrSelectModel;

public class ScanSelectAdapter extends BaseAdapter<QrSelectModel, ItemScanSelectBinding> {


    public ScanSelectAdapter(List<QrSelectModel> list) {
        super(list);
    }
    public void setList(List<QrSelectModel> list){
        // Stores the caller's reference rather than a copy, so later changes to that list appear
        // on the next notify.
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public void dataBind(QrSelectModel item, ItemScanSelectBinding viewDataBinding, BaseViewHolder<QrSelectModel, ItemScanSelectBinding> holder) {
        try {
            // A null company name throws here; the catch leaves this row's text unchanged.
            if (item.getCompName().equals("")){
                viewDataBinding.tvName.setText(item.getOccupationName());
            }else {
                viewDataBinding.tvName.setText(item.getCompName());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

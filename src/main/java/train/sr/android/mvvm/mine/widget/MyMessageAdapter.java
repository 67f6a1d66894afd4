/*
 * Shows messages with their title, content, time and a read-state background color. In delete mode
 * it also shows a status image and reports changes to the row's check control through a single
 * onChecked callback. setDelete and setCheckAll store a flag and rebind every row, and dataBind
 * reads both flags on each bind. Any exception while binding is printed and swallowed.
 */
package train.sr.android.mvvm.mine.widget;

import android.view.View;

import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.List;

import train.sr.android.R;
import train.sr.android.databinding.ItemMyMessageBinding;
import train.sr.android.mvvm.mine.model.MyMessageModel;

public class MyMessageAdapter extends BaseAdapter<MyMessageModel, ItemMyMessageBinding> {

    /**
     * When true, dataBind shows the status image and attaches the check listener. When false, it
     * only hides the image.
     */
    private boolean isDelete;
    /**
     * Read only in delete mode, where it forces every rebound row's check control to the same
     * state.
     */
    private boolean checkAll;
    public MyMessageAdapter(List<MyMessageModel> data) {
        super(data);
    }

    public void setDelete(boolean delete) {
        this.isDelete=delete;
        notifyDataSetChanged();
    }

    public void setCheckAll(boolean check) {
        this.checkAll=check;
        notifyDataSetChanged();
    }

    @Override
    public void dataBind(MyMessageModel itemData, ItemMyMessageBinding itemBinding, BaseViewHolder<MyMessageModel, ItemMyMessageBinding> holder) {
        try {
            itemBinding.tvTitle.setText(itemData.getMsgName());
            itemBinding.tvContent.setText(itemData.getMsgContent());
            itemBinding.tvTime.setText(itemData.getCreateTime());
            // Only the exact state "01" gets test_fail, and any other value, null included, gets
            // text_999.
            if ("01".equals(itemData.getMsgState())){
                itemBinding.tvRead.setBackgroundResource(R.color.test_fail);
            }else {
                itemBinding.tvRead.setBackgroundResource(R.color.text_999);
            }

            if (isDelete){
                itemBinding.tvStatus.setVisibility(View.VISIBLE);
                // The listener is attached again on every bind, so it always reports the item and
                // holder of this bind even when the row view is recycled. The position is read at
                // change time with getLayoutPosition.
                itemBinding.itemCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // If no callback is set, the status image is not switched either, so it keeps
                    // its previous background.
                    if (checked!=null){
                        checked.CheckedChanged(holder.getLayoutPosition(), isChecked, itemData);
                        if (isChecked){
                            itemBinding.tvStatus.setBackgroundResource(R.mipmap.message_check);
                        }else {
                            itemBinding.tvStatus.setBackgroundResource(R.mipmap.message_un_check);
                        }
                    }
                });
                // setChecked runs after the listener is attached, so a real state change is
                // reported for this row. A CompoundButton only notifies listeners when its state
                // changes, so a row that already matches checkAll reports nothing.
                if (checkAll){
                    itemBinding.itemCheck.setChecked(true);
                }else {
                    itemBinding.itemCheck.setChecked(false);
                }
            }else {
                itemBinding.tvStatus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isRepeatUse() {
        return false;
    }


    /**
     * Holds a single callback that setChecked replaces. It stays null until set, and the listener
     * above checks for that.
     */
    private onChecked checked;

    public void setChecked(onChecked checked) {
        this.checked = checked;
    }

    public interface onChecked{
        void CheckedChanged(int pos,boolean Checked,MyMessageModel model);
    }
}

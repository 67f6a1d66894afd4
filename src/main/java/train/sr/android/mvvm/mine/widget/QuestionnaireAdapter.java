/*
 * Shows questionnaire rows. In delete mode each row gets a visible status image and a check
 * control whose changes are reported through a single onChecked callback. setDelete and
 * setCheckAll store a flag and rebind every row, and dataBind reads both flags each time. Any
 * exception while binding is printed and swallowed.
 */
package train.sr.android.mvvm.mine.widget;

import android.view.View;

import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.List;

import train.sr.android.R;
import train.sr.android.databinding.ItemQuestionnaireBinding;
import train.sr.android.mvvm.mine.model.QuestionnaireModel;

public class QuestionnaireAdapter extends BaseAdapter<QuestionnaireModel, ItemQuestionnaireBinding> {

    /**
     * Switches dataBind between showing the status image with a check listener and only hiding
     * that image.
     */
    private boolean isDelete;
    /**
     * Used only while isDelete is true, where it sets every rebound row's check control to the
     * same value.
     */
    private boolean checkAll;

    public QuestionnaireAdapter(List<QuestionnaireModel> data) {
        super(data);
    }

    public void setDelete(boolean delete) {
        this.isDelete = delete;
        notifyDataSetChanged();
    }

    public void setCheckAll(boolean check) {
        this.checkAll = check;
        notifyDataSetChanged();
    }

    @Override
    public void dataBind(QuestionnaireModel itemData, ItemQuestionnaireBinding itemBinding, BaseViewHolder<QuestionnaireModel, ItemQuestionnaireBinding> holder) {
        try {
            if (isDelete) {
                itemBinding.tvStatus.setVisibility(View.VISIBLE);
                // The listener is set again on every bind, so on a recycled view it reports this
                // bind's item. The position is read when the change happens, not when the row is
                // bound.
                itemBinding.itemCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Without a callback the status image also stays as it was, because the image
                    // update is inside this check.
                    if (checked != null) {
                        checked.CheckedChanged(holder.getLayoutPosition(), isChecked, itemData);
                        if (isChecked) {
                            itemBinding.tvStatus.setBackgroundResource(R.mipmap.message_check);
                        } else {
                            itemBinding.tvStatus.setBackgroundResource(R.mipmap.message_un_check);
                        }
                    }
                });
                // setChecked runs after this bind's listener is attached, so a change it makes is
                // reported with this row's item and shown in its status image.
                if (checkAll) {
                    itemBinding.itemCheck.setChecked(true);
                } else {
                    itemBinding.itemCheck.setChecked(false);
                }

            } else {
                // Outside delete mode only the status image is hidden, and the check flags are not
                // read.
                itemBinding.tvStatus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A single callback, replaced by each setChecked call and null until the first one.
     */
    private onChecked checked;

    public void setChecked(onChecked checked) {
        this.checked = checked;
    }

    public interface onChecked {
        void CheckedChanged(int pos, boolean Checked, QuestionnaireModel model);
    }
}

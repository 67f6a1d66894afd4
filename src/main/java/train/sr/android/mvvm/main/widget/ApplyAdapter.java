/*
 * Binds each ApplyModel to an ItemApplyBinding row. Its icon URL is loaded into ivBg with a
 * loading placeholder, and its page name is shown as the title.
 */
package train.sr.android.mvvm.main.widget;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.List;

import train.sr.android.R;
import train.sr.android.databinding.ItemApplyBinding;
import train.sr.android.mvvm.main.model.ApplyModel;

public class ApplyAdapter extends BaseAdapter<ApplyModel, ItemApplyBinding> {
    public ApplyAdapter(List<ApplyModel> list) {
        super(list);
    }

    @Override
    public void dataBind(ApplyModel bean, ItemApplyBinding binding, BaseViewHolder<ApplyModel, ItemApplyBinding> holder) {
        // DiskCacheStrategy.ALL keeps both the downloaded source and the transformed image on
        // disk, so a row scrolled back into view can reuse the cached image.
        binding.ivBg.diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(bean.getIconUrl(), R.mipmap.image_loading, 0);
        binding.tvTitle.setText(bean.getPageName());
    }
}

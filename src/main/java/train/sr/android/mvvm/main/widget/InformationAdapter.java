/*
 * Binds each NewsModel to an information row. The advisory name is the title and the creation time
 * string is shown as is. The picture path is loaded into imgLogo with a loading placeholder and
 * full disk caching.
 */
package train.sr.android.mvvm.main.widget;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.List;

import train.sr.android.R;
import train.sr.android.databinding.ItemInformationBinding;
import train.sr.android.mvvm.main.model.NewsModel;

/**
 * function:最新资讯列表
 */
public class InformationAdapter extends BaseAdapter<NewsModel, ItemInformationBinding> {
    public InformationAdapter(List<NewsModel> list) {
        super(list);
    }

    @Override
    public void dataBind(NewsModel bean, ItemInformationBinding binding, BaseViewHolder<NewsModel, ItemInformationBinding> holder) {
        try {
            binding.tvTitle.setText(bean.getAdvisoryName());
            binding.tvTime.setText(bean.getCreateTime());
            binding.imgLogo.diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(bean.getPicPath(), R.mipmap.image_loading, 3);
        } catch (Exception e) {
            // Errors during binding are printed and ignored, leaving the remaining fields of the
            // row unset.
            e.printStackTrace();
        }

    }
}

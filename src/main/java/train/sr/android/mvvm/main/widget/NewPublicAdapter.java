/*
 * Binds each PublicClassModel to a recommendation card with its recommend name as title, a fixed
 * author label and its picture loaded with a loading placeholder.
 */
package train.sr.android.mvvm.main.widget;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.List;

import train.sr.android.R;
import train.sr.android.databinding.ItemMainClassBinding;
import train.sr.android.mvvm.main.model.PublicClassModel;

/**
 * function:平台推荐列表
 */
public class NewPublicAdapter extends BaseAdapter<PublicClassModel, ItemMainClassBinding> {
    public NewPublicAdapter(List<PublicClassModel> list) {
        super(list);
    }

    @Override
    public void dataBind(PublicClassModel bean, ItemMainClassBinding binding, BaseViewHolder<PublicClassModel, ItemMainClassBinding> holder) {
        try {
            binding.tvTitle.setText(bean.getRecommendName());
            // The author text is the same constant for every item; no model field feeds it.
            binding.tvAuth.setText("作者");
            // Unlike the sibling adapters, load gets only the URL and placeholder, without a
            // trailing numeric argument.
            binding.imgLogo.diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(bean.getPicPath(), R.mipmap.image_loading);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

/*
 * Binds each PublicClassModel to a recommended-class row showing only its recommend name and its
 * picture, loaded with a loading placeholder and full disk caching.
 */
package train.sr.android.mvvm.main.widget;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.List;

import train.sr.android.R;
import train.sr.android.databinding.ItemPublicClassBinding;
import train.sr.android.mvvm.main.model.PublicClassModel;

/**
 * function:平台推荐列表
 */
public class PublicClassAdapter extends BaseAdapter<PublicClassModel,ItemPublicClassBinding> {
    public PublicClassAdapter(List<PublicClassModel> list) {
        super(list);
    }

    @Override
    public void dataBind(PublicClassModel bean, ItemPublicClassBinding binding, BaseViewHolder<PublicClassModel, ItemPublicClassBinding> holder) {
        try{
            binding.tvTitle.setText(bean.getRecommendName());
            binding.imgLogo.diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(bean.getPicPath(),R.mipmap.image_loading,3);
        }catch (Exception e){
            // Any failure is printed and skipped, so a row whose title fails also gets no new
            // image.
            e.printStackTrace();
        }

    }
}

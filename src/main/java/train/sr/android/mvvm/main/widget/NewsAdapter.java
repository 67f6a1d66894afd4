/*
 * Binds each NewsModel to a headline row. It shows the advisory name and picks a category icon
 * purely from the row's adapter position, not from any model field.
 */
package train.sr.android.mvvm.main.widget;

import com.lorvinix.base.adapter.BaseAdapter;
import com.lorvinix.base.adapter.BaseViewHolder;

import java.util.List;

import train.sr.android.R;
import train.sr.android.databinding.ItemMainNewsBinding;
import train.sr.android.mvvm.main.model.NewsModel;

public class NewsAdapter  extends BaseAdapter<NewsModel, ItemMainNewsBinding>{
    public NewsAdapter(List<NewsModel> list) {
        super(list);
    }

    @Override
    public void dataBind(NewsModel bean, ItemMainNewsBinding binding, BaseViewHolder<NewsModel, ItemMainNewsBinding> holder) {
        try {
            binding.tvContent.setText(bean.getAdvisoryName());
            // Positions 0, 1 and 2 map to news_safe, news_prevention and news_tech in that order.
            // Any other position, including a fourth row, makes no call, so imgType keeps whatever
            // background it already had.
            switch (holder.getAdapterPosition()){
                case 0:
                    binding.imgType.setBackgroundResource(R.mipmap.news_safe);
                    break;
                case 1:
                    binding.imgType.setBackgroundResource(R.mipmap.news_prevention);
                    break;
                case 2:
                    binding.imgType.setBackgroundResource(R.mipmap.news_tech);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

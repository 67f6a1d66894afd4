/*
 * Binds one chapter row of a video catalog list from a VideoListModel: the chapter name, a left
 * indent that grows with the model's level, an arrow drawable chosen by isExpan, and a title color
 * chosen by isNowPlay. The click listener passed to the constructor is handed back through
 * getOnItemClickLisener.
 */
package train.sr.android.mvvm.course.widget;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.lorvinix.base.adapter.BaseBinder;
import com.lorvinix.base.adapter.BaseViewHolder;
import com.lorvinix.callback.OnItemClickLisener;

import train.sr.android.R;
import train.sr.android.databinding.ItemChapterBinding;
import train.sr.android.mvvm.course.model.VideoListModel;

public class ChapterBinder extends BaseBinder<VideoListModel, ItemChapterBinding> {

    private OnItemClickLisener<VideoListModel, ItemChapterBinding> lisener;

    public ChapterBinder(OnItemClickLisener<VideoListModel, ItemChapterBinding> lisener) {
        this.lisener = lisener;
    }

    @Override
    public void dataBind(VideoListModel model, ItemChapterBinding binding, BaseViewHolder<VideoListModel, ItemChapterBinding> holder) {
        try {
            binding.tvChapter.setText(model.getCatalogName());
            // Fresh MATCH_PARENT by WRAP_CONTENT params are set on every bind, so the row fills
            // the width whatever params the view held before.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            binding.lnItem.setLayoutParams(lp);

            // The indent in dp is level × 15 + 30, so level 0 gives 30 dp and level 2 gives 60 dp,
            // before conversion to pixels.
            int padding = model.getLevel() * 15 + 30;
            binding.lnItem.setPadding(ConvertUtils.dp2px(padding), ConvertUtils.dp2px(12), ConvertUtils.dp2px(20), ConvertUtils.dp2px(12));

            if (model.isExpan()) { //展开
                binding.imgArror.setBackgroundResource(R.drawable.video_arror_sel);
            } else {
                binding.imgArror.setBackgroundResource(R.mipmap.video_arror_up);
            }

            if (model.isNowPlay()) {
                binding.tvChapter.setTextColor(binding.tvChapter.getContext().getResources().getColor(R.color.themeColor));
            } else {
                binding.tvChapter.setTextColor(binding.tvChapter.getContext().getResources().getColor(R.color.text_666));
            }

        } catch (Exception e) {
            // Any failure while binding is only printed, and the row keeps whatever it showed
            // before.
            e.printStackTrace();
        }
    }

    @Override
    protected OnItemClickLisener<VideoListModel, ItemChapterBinding> getOnItemClickLisener() {
        return lisener;
    }
}

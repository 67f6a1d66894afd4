/*
 * Binds one video row of the course catalog from a VideoListModel. dataBind first either collapses
 * the row to zero size or indents it by level. It then styles the row as playing or not and shows
 * watch progress. Last, it decides whether to show the bottom divider by looking at the next item
 * in the adapter's list. The click listener given to the constructor is returned by
 * getOnItemClickLisener.
 */
package train.sr.android.mvvm.course.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.lorvinix.base.adapter.BaseBinder;
import com.lorvinix.base.adapter.BaseViewHolder;
import com.lorvinix.callback.OnItemClickLisener;

import java.math.BigDecimal;

import train.sr.android.R;
import train.sr.android.databinding.ItemVideoBinding;
import train.sr.android.mvvm.course.model.VideoListModel;

public class VideoBinder extends BaseBinder<VideoListModel, ItemVideoBinding> {

    private OnItemClickLisener<VideoListModel, ItemVideoBinding> onVideoClickLisener;

    public VideoBinder(OnItemClickLisener<VideoListModel, ItemVideoBinding> onVideoClickLisener) {
        this.onVideoClickLisener = onVideoClickLisener;
    }

    @Override
    protected OnItemClickLisener<VideoListModel, ItemVideoBinding> getOnItemClickLisener() {
        return onVideoClickLisener;
    }

    /**
     * 数据绑定
     *
     * @param model   数据
     * @param binding 绑定界面
     * @param holder  ViewHolder
     */
    @Override
    public void dataBind(VideoListModel model, ItemVideoBinding binding, BaseViewHolder<VideoListModel, ItemVideoBinding> holder) {
        try {

            // When isExpan is true the row gets 0 by 0 layout params, so it takes no space in the
            // list; otherwise it is restored to full width and its content is indented.
            if (model.isExpan()) {    //不展开
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        0, 0
                );
                binding.lnItem.setLayoutParams(lp);
            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                binding.lnItem.setLayoutParams(lp);
                // The content indent is level × 15 + 30 dp, so level 1 gives 45 dp on the left,
                // with 12 dp top and 10 dp bottom.
                int padding = model.getLevel() * 15 + 30;
                binding.lnContent.setPadding(ConvertUtils.dp2px(padding), ConvertUtils.dp2px(12), 0, ConvertUtils.dp2px(10));
            }

            // Each branch sets both views' visibility and the background explicitly because
            // recycled rows may keep state from a previous item.
            if (model.isNowPlay()) {
                binding.linPercent.setVisibility(View.GONE);
                binding.tvPlay.setVisibility(View.VISIBLE);
                binding.tvVideoStatus.setBackgroundResource(R.mipmap.video_list_btn_blue);
                if (model.isRequiredState()) { //必修
                    // The playing row also tints the catalog name with themeColor; the non-playing
                    // branch leaves the name in the view's default color.
                    SpanUtils.with(binding.tvTitle)
                            .append(" (必修) ").setForegroundColor(ColorUtils.getColor(R.color.course_must_color))
                            .append(model.getCatalogName()).setForegroundColor(ColorUtils.getColor(R.color.themeColor)).create();
                } else { //选修
                    SpanUtils.with(binding.tvTitle)
                            .append(" (选修) ").setForegroundColor(ColorUtils.getColor(R.color.colorAccent))
                            .append(model.getCatalogName()).setForegroundColor(ColorUtils.getColor(R.color.themeColor)).create();
                }
            } else {
                binding.linPercent.setVisibility(View.VISIBLE);
                binding.tvPlay.setVisibility(View.GONE);
                binding.tvVideoStatus.setBackgroundResource(R.mipmap.video_list_btn);
                if (model.isRequiredState()) { //必修
                    SpanUtils.with(binding.tvTitle)
                            .append(" (必修) ").setForegroundColor(ColorUtils.getColor(R.color.course_must_color))
                            .append(model.getCatalogName()).create();
                } else { //选修
                    SpanUtils.with(binding.tvTitle)
                            .append(" (选修) ").setForegroundColor(ColorUtils.getColor(R.color.colorAccent))
                            .append(model.getCatalogName()).create();
                }
            }

            // Completion wins over the time ratio: a complete video always shows 100% and a full
            // green bar.
            if (model.isCompleteState()) {
                binding.tvPercent.setTextColor(ColorUtils.getColor(R.color.course_green));
                binding.tvPercent.setText("100%");
                binding.mpbPercent.setFillColor(ColorUtils.getColor(R.color.course_green));
                binding.mpbPercent.setPercent(1f);
            } else {
                // The zero-duration check avoids dividing by zero; such videos show 0%.
                if (model.getKpointDuration() != 0) {
                    // Percent is oldTime / duration × 100 rounded down, with the float casts
                    // keeping the fraction. For example, 45 of 60 gives 75 and 59 of 60 gives 98,
                    // and anything at or beyond the duration reaches the 100% branch.
                    int percent = new BigDecimal((float) model.getOldTime() / (float) model.getKpointDuration() * 100f)
                            .setScale(0, BigDecimal.ROUND_DOWN).intValue();

                    if (percent == 0) {
                        binding.tvPercent.setTextColor(ColorUtils.getColor(R.color.course_gray));
                        binding.tvPercent.setText("0%");
                        binding.mpbPercent.setPercent(0f);
                    } else if (percent < 100) {
                        binding.tvPercent.setTextColor(ColorUtils.getColor(R.color.colorAccent));
                        binding.tvPercent.setText(percent + "%");
                        binding.mpbPercent.setFillColor(ColorUtils.getColor(R.color.colorAccent));
                        // The bar gets the exact ratio, so 59 of 60 fills about 0.983 while the
                        // label reads 98%.
                        binding.mpbPercent.setPercent((float) model.getOldTime() / (float) model.getKpointDuration());
                    } else {
                        binding.tvPercent.setTextColor(ColorUtils.getColor(R.color.course_green));
                        binding.tvPercent.setText("100%");
                        binding.mpbPercent.setFillColor(ColorUtils.getColor(R.color.course_green));
                        binding.mpbPercent.setPercent(1f);
                    }
                } else {
                    binding.tvPercent.setTextColor(ColorUtils.getColor(R.color.course_gray));
                    binding.tvPercent.setText("0%");
                    binding.mpbPercent.setPercent(0f);
                }

            }

            // The divider is hidden under the list's last row and under a row followed by an item
            // whose getType is 1; otherwise it shows.
            if (getAdapter().getItemCount() - 1 == holder.getLayoutPosition()) {
                binding.line.setVisibility(View.GONE);
            } else {
                // The cast assumes the adapter's items are VideoListModel; any exception here is
                // printed by the catch below and leaves the divider as it was.
                VideoListModel m = (VideoListModel) getAdapter().getItems().get(holder.getLayoutPosition() + 1);
                if (m.getType() == 1) {
                    binding.line.setVisibility(View.GONE);
                } else {
                    binding.line.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

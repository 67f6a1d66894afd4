/*
 * Binds a catalog row that carries an exam. It collapses or indents the row the same way the video
 * rows do, then wraps the model's paper fields into a one-item ExamAdapter shown in a nested
 * RecyclerView. Taps on that exam are forwarded to the IExamClick callback together with the outer
 * model and holder.
 */
package train.sr.android.mvvm.course.widget;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.lorvinix.base.adapter.BaseBinder;
import com.lorvinix.base.adapter.BaseViewHolder;
import com.lorvinix.callback.OnItemClickLisener;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.databinding.ItemVideoHasexamBinding;
import train.sr.android.mvvm.course.model.ExamInfo;
import train.sr.android.mvvm.course.model.VideoListModel;
import train.sr.android.util.callback.IExamClick;

public class VideoHasExamBinder extends BaseBinder<VideoListModel, ItemVideoHasexamBinding> {

    private IExamClick lisener;
    private OnItemClickLisener<VideoListModel, ItemVideoHasexamBinding> onVideoClickLisener;

    public VideoHasExamBinder(IExamClick lisener, OnItemClickLisener<VideoListModel, ItemVideoHasexamBinding> onVideoClickLisener) {
        this.lisener = lisener;
        this.onVideoClickLisener = onVideoClickLisener;
    }

    /**
     * This constructor leaves onVideoClickLisener null, so getOnItemClickLisener returns null.
     */
    public VideoHasExamBinder(IExamClick lisener) {
        this.lisener = lisener;
    }

    @Override
    protected OnItemClickLisener<VideoListModel, ItemVideoHasexamBinding> getOnItemClickLisener() {
        return onVideoClickLisener;
    }

    @Override
    public void dataBind(VideoListModel model, ItemVideoHasexamBinding binding, BaseViewHolder<VideoListModel, ItemVideoHasexamBinding> holder) {
        try {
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
                int padding = model.getLevel() * 15 + 30;
                // Only the nested list gets the level-based left indent; for example, level 2
                // gives 60 dp.
                binding.recyExam.setPadding(ConvertUtils.dp2px(padding), 0, 0, 0);
            }




            // A paperId of 0 is taken as no exam, and any previous adapter is cleared in that case.
            if (model.getPaperId() != 0) {
                // The ExamInfo is filled field by field from the row model, so the nested adapter
                // holds only this ExamInfo and not the VideoListModel.
                List<ExamInfo> exams = new ArrayList<>();
                ExamInfo info = new ExamInfo();
                info.setPaperId(model.getPaperId());
                info.setPaperName(model.getPaperName());
                info.setPaperUserId(model.getPaperUserId());
                info.setPaperIsComplete(model.getPaperIsComplete());
                exams.add(info);

                // A new adapter is built on every bind, replacing whatever the recycled view
                // showed before.
                ExamAdapter adapter = new ExamAdapter(exams);
                binding.recyExam.setAdapter(adapter);
                adapter.setOnItemClickLisener((item, binding1, holder1) -> {
                    // The lambda passes the outer holder rather than holder1, so the callback gets
                    // the catalog row's holder instead of the nested exam row's.
                    lisener.onExamClick(model, item, holder);
                });
            } else {
                binding.recyExam.setAdapter(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Click callback that passes a VideoListModel, its ExamInfo and the BaseViewHolder of the row
 * involved.
 */
package train.sr.android.util.callback;

import com.lorvinix.base.adapter.BaseViewHolder;

import train.sr.android.mvvm.course.model.ExamInfo;
import train.sr.android.mvvm.course.model.VideoListModel;

public interface IExamClick {

    void onExamClick(VideoListModel courseModel, ExamInfo data, BaseViewHolder holder);
}

/*
 * Keeps the page counter for a kpoint's comment list and forwards requests to
 * PublicCommentRepository, whose LiveData carries the responses.
 */
package train.sr.android.mvvm.course.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;
import com.lorvinix.util.Pager;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.mvvm.course.model.CourseCommentModel;

public class PublicCommentViewModel extends AbsViewModel<PublicCommentRepository> {

    private List<CourseCommentModel> commentData;
    private int pageNum = 1;


    public PublicCommentViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<SmartRes<Pager<CourseCommentModel>>> getCommentLiveData() {
        return mRepository.getCommentLiveData();
    }

    /**
     * A refresh resets to page 1, and load-more increments first, so two load-mores after a
     * refresh request pages 2 and 3. The counter is shared across kpointIds.
     */
    public void getCommentList(boolean isLoadMore,int kpointId) {
        if (isLoadMore)
            pageNum++;
        else pageNum = 1;
        mRepository.getCommentList(kpointId,pageNum);
    }

    /**
     * Created lazily; nothing in this class fills or clears it.
     */
    public List<CourseCommentModel> getCommentData() {
        if (commentData == null) {
            commentData = new ArrayList<>();
        }
        return commentData;
    }

}

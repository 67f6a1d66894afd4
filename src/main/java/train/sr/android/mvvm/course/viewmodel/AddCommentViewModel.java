/*
 * A thin view-model layer over AddCommentRepository that forwards all eight comment arguments
 * unchanged and returns the repository's own LiveData, so the screen observes the repository's
 * holder directly.
 */
package train.sr.android.mvvm.course.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;

public class AddCommentViewModel extends AbsViewModel<AddCommentRepository> {
    public AddCommentViewModel(Application application) {
        super(application);
    }

    /**
     * Calling this also creates the repository's LiveData, so it should run before addComment.
     */
    public MutableLiveData<SmartRes> getCommentLiveData() {
        return mRepository.getCommentLiveData();
    }

    public void addComment(String projectId,
                           String projectCourseId,
                           String kpointId,
                           String type,
                           String commentContent,
                           String commentTeacherScore,
                           String commentProjectScore,
                           String commentCourseScore) {
        mRepository.addComment(projectId, projectCourseId, kpointId, type, commentContent, commentTeacherScore, commentProjectScore, commentCourseScore);
    }
}

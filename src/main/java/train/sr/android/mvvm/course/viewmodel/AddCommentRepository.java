/*
 * Sends a new course comment to the server and exposes the server's reply as a LiveData of
 * SmartRes. The LiveData is created lazily by getCommentLiveData. addComment hands the field
 * itself to observeGet, so getCommentLiveData has to be called before addComment for the reply to
 * have a holder.
 */
package train.sr.android.mvvm.course.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsRepository;

import java.util.HashMap;
import java.util.Map;

import train.sr.android.http.ApiService;

public class AddCommentRepository extends AbsRepository<ApiService> {
    public MutableLiveData<SmartRes> addCommentLiveData;

    public MutableLiveData<SmartRes> getCommentLiveData() {
        if (addCommentLiveData == null) {
            addCommentLiveData = new MutableLiveData<>();
        }
        return addCommentLiveData;
    }

    public void addComment(String projectId,
                           String projectCourseId,
                           String kpointId,
                           String type,
                           String commentContent,
                           String commentTeacherScore,
                           String commentProjectScore,
                           String commentCourseScore) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("projectCourseId", projectCourseId);
        params.put("kpointId", kpointId);
        params.put("projectId", type);
        params.put("commentContent", commentContent);
        params.put("commentScore", commentTeacherScore);
        params.put("commentCompany", commentProjectScore);
        params.put("commentTeacher", commentCourseScore);
        // The collected fields are wrapped in a RequestModel for apiService.addComment, and
        // observeGet ties that call to addCommentLiveData, which carries the response.
        observeGet(apiService.addComment(new RequestModel(params)), addCommentLiveData);

    }
}

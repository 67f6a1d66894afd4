/*
 * Fetches one page of comments for a single kpoint, ten per page, and exposes the paged result
 * through a lazily created LiveData. The getter must run before getCommentList, which hands the
 * field itself to observeGet.
 */
package train.sr.android.mvvm.course.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsRepository;
import com.lorvinix.util.Pager;

import java.util.HashMap;
import java.util.Map;

import train.sr.android.http.ApiService;
import train.sr.android.mvvm.course.model.CourseCommentModel;

public class PublicCommentRepository extends AbsRepository<ApiService> {

    public MutableLiveData<SmartRes<Pager<CourseCommentModel>>> commentLiveData;


    public MutableLiveData<SmartRes<Pager<CourseCommentModel>>> getCommentLiveData() {
        if (commentLiveData == null)
            commentLiveData = new MutableLiveData<>();
        return commentLiveData;
    }

    /**
     * pageNum comes from the caller; kpointId and the paging values are the fields sent.
     */
    public void getCommentList(int kpointId, int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("kpointId", kpointId);
        params.put("pageNum",pageNum);
        params.put("pageSize",10);
        observeGet(apiService.getCommentList(new RequestModel(params)), commentLiveData);
    }
}

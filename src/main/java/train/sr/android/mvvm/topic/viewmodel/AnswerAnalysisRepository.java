/*
 * Requests the analysis of one paper by its paperUserId and delivers the result through a LiveData
 * held in a field. The LiveData is made on the first call and passed again on every later call.
 */
package train.sr.android.mvvm.topic.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsRepository;

import java.util.HashMap;
import java.util.Map;

import train.sr.android.http.ApiService;
import train.sr.android.mvvm.topic.model.TopicListModel;

public class AnswerAnalysisRepository extends AbsRepository<ApiService> {

    private MutableLiveData<SmartRes<TopicListModel>> analysisLiveData;

    public MutableLiveData<SmartRes<TopicListModel>> getAnalysis(String paperUserId) {
        // Made only on first use, so later calls hand the same object to observeGet instead of a
        // new one.
        if(analysisLiveData == null)
            analysisLiveData = new MutableLiveData<>();

        // The single key paperUserId is wrapped in a RequestModel as the argument of the analysis
        // call.
        Map<String, Object> params = new HashMap<>();
        params.put("paperUserId", paperUserId);
        return observeGet(apiService.getAnalysis(new RequestModel(params)), analysisLiveData);
    }
}

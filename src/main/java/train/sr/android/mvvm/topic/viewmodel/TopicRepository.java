/*
 * Sends paper requests to the API service and hands their results to LiveData holders that last as
 * long as the repository. getTopicList builds a paperId request and returns its holder. Answers go
 * out through postAnswer, and their results land in the holder from postAnswerLiveData.
 */
package train.sr.android.mvvm.topic.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.http.ApiService;
import train.sr.android.mvvm.topic.model.TestResultModel;
import train.sr.android.mvvm.topic.model.TopicDetailModel;
import train.sr.android.mvvm.topic.model.TopicListModel;

public class TopicRepository extends AbsRepository<ApiService> {

    private MutableLiveData<SmartRes<TopicListModel>> topicLiveData;
    private MutableLiveData<SmartRes<TestResultModel>> answerLiveData;

    /**
     * The holder is made once and reused, so each later call, for any paper, feeds the same
     * LiveData that earlier observers already watch.
     */
    public MutableLiveData<SmartRes<TopicListModel>> getTopicList(String paperId) {
        if (topicLiveData==null){
            topicLiveData = new MutableLiveData<>();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", paperId);
        return observeGet(apiService.getTopicList(new RequestModel(params)), topicLiveData);
    }

    public MutableLiveData<SmartRes<TestResultModel>> postAnswerLiveData() {
        if (answerLiveData==null){
            answerLiveData = new MutableLiveData<>();
        }
        return answerLiveData;
    }

    /**
     * answerLiveData is only created in postAnswerLiveData, so that method needs to run before
     * this one for the result to have a holder to go to.
     */
    public void postAnswer(List<TopicDetailModel> questionList, String paperId,
                           String paperUserType, String projectCourseId,
                           String projectId, String kpointId) {
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", paperId);
        params.put("paperUserType", paperUserType);
        params.put("projectCourseId", projectCourseId);
        params.put("projectId", projectId);
        params.put("kpointId", kpointId);
        params.put("questionList", questionList);
        observeGet(apiService.postAnswer(new RequestModel(params)), answerLiveData);
    }
}

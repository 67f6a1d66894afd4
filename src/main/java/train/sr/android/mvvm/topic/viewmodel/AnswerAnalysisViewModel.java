/*
 * Forwards the paper analysis request to the repository and keeps one flat list of questions built
 * from a TopicListModel. The list joins four groups in a fixed order: choice, judge, multi-select,
 * then completion. Either accessor creates the list if it does not exist yet.
 */
package train.sr.android.mvvm.topic.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.mvvm.topic.model.TopicDetailModel;
import train.sr.android.mvvm.topic.model.TopicListModel;

public class AnswerAnalysisViewModel extends AbsViewModel<AnswerAnalysisRepository> {
    private List<TopicDetailModel> allTopic;

    public AnswerAnalysisViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<SmartRes<TopicListModel>> getAnalysis(String paperUserId) {
        return mRepository.getAnalysis(paperUserId);
    }

    /**
     * Never returns null; before setAllTopic has run, this is an empty list.
     */
    public List<TopicDetailModel> getAllTopic() {
        if(allTopic == null)
            allTopic = new ArrayList<>();
        return allTopic;
    }

    /**
     * Appends rather than replaces, so a second call with the same model lists each question
     * twice. None of the four getters may return null, since addAll on null throws
     * NullPointerException.
     */
    public void setAllTopic(TopicListModel topicListModel) {
        if(allTopic == null)
            allTopic = new ArrayList<>();
        allTopic.addAll(topicListModel.getChoice());
        allTopic.addAll(topicListModel.getJudge());
        allTopic.addAll(topicListModel.getMultiSelect());
        allTopic.addAll(topicListModel.getCompletion());
    }
}

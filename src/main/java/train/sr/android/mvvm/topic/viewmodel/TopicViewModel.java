/*
 * Keeps one paper's questions as a single ordered list and forwards loading and answer submission
 * to TopicRepository. setAllTopic merges the four question groups of a loaded paper, and
 * getNoAnswerTopic scans that list for empty answers. postAnswer() gives the LiveData that the
 * submit call later fills.
 */
package train.sr.android.mvvm.topic.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.mvvm.topic.model.TestResultModel;
import train.sr.android.mvvm.topic.model.TopicDetailModel;
import train.sr.android.mvvm.topic.model.TopicListModel;

/**
 * TOPIC相关的操作在这里进行
 */
public class TopicViewModel extends AbsViewModel<TopicRepository> {

    private List<TopicDetailModel> allTopic;

    public TopicViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<SmartRes<TopicListModel>> getTopicList(String paperId) {
        return mRepository.getTopicList(paperId);
    }

    public List<TopicDetailModel> getAllTopic() {
        if (allTopic == null) {
            allTopic = new ArrayList<>();
        }
        return allTopic;
    }

    /**
     * Appends without clearing, in the order choice, judge, multi-select, completion, so list
     * positions follow that order and a second call adds the groups again. If a group getter
     * yields null, addAll throws; groups added before it stay and later ones are skipped.
     */
    public void setAllTopic(TopicListModel mTopicListModel) {
        try {
            if (allTopic == null) {
                allTopic = new ArrayList<>();
            }
            allTopic.addAll(mTopicListModel.getChoice());
            allTopic.addAll(mTopicListModel.getJudge());
            allTopic.addAll(mTopicListModel.getMultiSelect());
            allTopic.addAll(mTopicListModel.getCompletion());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getNoAnswerTopic() {
        StringBuilder builder = new StringBuilder();
        try {
            for (int i = 0; i < getAllTopic().size(); ++i) {
                // A null own answer throws here, and the catch then returns only the numbers
                // gathered so far. With answers "A", "", "B", "" the result is "2,4".
                if (getAllTopic().get(i).getQuestionMyAnswer().equals("")) {
                    // comma-separated, 1-based numbers of unanswered topics
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(i + 1);
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return builder.toString();
    }

    public MutableLiveData<SmartRes<TestResultModel>> postAnswer() {
        return mRepository.postAnswerLiveData();
    }

    public void postAnswer(List<TopicDetailModel> questionList, String paperId,
                           String paperUserType, String projectCourseId,
                           String projectId, String kpointId) {
        mRepository.postAnswer(questionList,paperId, paperUserType,  projectCourseId,  projectId,  kpointId);
    }
}

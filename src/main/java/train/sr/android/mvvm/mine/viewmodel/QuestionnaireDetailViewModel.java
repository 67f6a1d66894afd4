/*
 * Holds a questionnaire's questions as one flat list and reports which ones are unanswered.
 * setAllTopic merges the four question groups of a TopicListModel into that list. getNoAnswerTopic
 * then scans the list to build a comma-separated string of 1-based positions.
 */
package train.sr.android.mvvm.mine.viewmodel;

import android.app.Application;

import com.lorvinix.base.viewmodel.AbsViewModel;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.mvvm.topic.model.TopicDetailModel;
import train.sr.android.mvvm.topic.model.TopicListModel;

public class QuestionnaireDetailViewModel extends AbsViewModel<QuestionnaireDetailRepository> {
    public QuestionnaireDetailViewModel(Application application) {
        super(application);
    }
    /*
     获取全部题目
      */
    private List<TopicDetailModel> allTopic;

    public List<TopicDetailModel> getAllTopic() {
        if (allTopic == null) {
            allTopic = new ArrayList<>();
        }
        return allTopic;
    }

    /**
     * Appends the choice, judge, multi-select and completion groups in that order without
     * clearing. A second call therefore adds the questions again.
     */
    public void setAllTopic(TopicListModel model) {
        if (allTopic == null) {
            allTopic = new ArrayList<>();
        }
        allTopic.addAll(model.getChoice());
        allTopic.addAll(model.getJudge());
        allTopic.addAll(model.getMultiSelect());
        allTopic.addAll(model.getCompletion());
    }

    public String getNoAnswerTopic() {
        StringBuilder stringBuilder = new StringBuilder();
        // An unanswered question has an answer equal to the empty string. For example, answers A,
        // blank, B, blank give "2,4".
        for (int value = 0; value < getAllTopic().size(); value++) {
            if (value != getAllTopic().size() - 1) {
                if (getAllTopic().get(value).getQuestionMyAnswer().equals("")) {
                    stringBuilder.append(value + 1);
                    stringBuilder.append(",");
                }
            } else {
                if (getAllTopic().get(value).getQuestionMyAnswer().equals("")) {
                    stringBuilder.append(value + 1);
                }
            }
        }
        // Drops the comma left when the last blank question is not the final one, so "1,2,"
        // becomes "1,2". If no answer is blank, the result stays empty.
        if (stringBuilder.length() > 0 && stringBuilder.charAt(stringBuilder.length() - 1) == ',') {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }
}

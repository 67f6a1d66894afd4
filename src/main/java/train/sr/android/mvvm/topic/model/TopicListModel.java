/*
 * Groups the questions of a paper into four lists by question type, each holding TopicDetailModel
 * objects. A getter whose field is null returns a new empty ArrayList instead of null.
 */
package train.sr.android.mvvm.topic.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicListModel implements Serializable {

    private List<TopicDetailModel> completion;//填空
    private List<TopicDetailModel> judge;//判断
    private List<TopicDetailModel> choice;//单选
    private List<TopicDetailModel> multiSelect;//多选

    public List<TopicDetailModel> getCompletion() {
        // The new list is not stored back into the field, so items added to a list returned while
        // the field is null are lost; call the setter to keep them.
        return completion == null ? new ArrayList<>() : completion;
    }

    public void setCompletion(List<TopicDetailModel> completion) {
        this.completion = completion;
    }

    public List<TopicDetailModel> getJudge() {
        return judge == null ? new ArrayList<>() : judge;
    }

    public void setJudge(List<TopicDetailModel> judge) {
        this.judge = judge;
    }

    public List<TopicDetailModel> getChoice() {
        return choice == null ? new ArrayList<>() : choice;
    }

    public void setChoice(List<TopicDetailModel> choice) {
        this.choice = choice;
    }

    public List<TopicDetailModel> getMultiSelect() {
        return multiSelect == null ? new ArrayList<>() : multiSelect;
    }

    public void setMultiSelect(List<TopicDetailModel> multiSelect) {
        this.multiSelect = multiSelect;
    }
}

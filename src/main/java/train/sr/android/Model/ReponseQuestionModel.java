/*
 * Groups QuestionModel items into five lists by question kind on top of ResponseBase. Each getter
 * returns the stored list object itself and each setter replaces it without copying, so changes
 * made through a returned list show up in this object.
 */
package train.sr.android.Model;

/**
 * 试卷问卷题目
 */
public class ReponseQuestionModel extends ResponseBase
{
    //判断题
    java.util.List<QuestionModel> judge;
    //选择题
    java.util.List<QuestionModel> choice;
    //填空题
    java.util.List<QuestionModel> completion;
    //多选题
    java.util.List<QuestionModel> multiSelect;
    //问答题
    java.util.List<QuestionModel> ask;

    /**
     * Any of the five lists stays null until its setter runs, so iterating one that was never set
     * throws NullPointerException.
     */
    public java.util.List<QuestionModel> getChoice() {
        return choice;
    }

    public void setChoice(java.util.List<QuestionModel> choice) {
        this.choice = choice;
    }

    public java.util.List<QuestionModel> getCompletion() {
        return completion;
    }

    public void setCompletion(java.util.List<QuestionModel> completion) {
        this.completion = completion;
    }

    public java.util.List<QuestionModel> getJudge() {
        return judge;
    }

    public void setJudge(java.util.List<QuestionModel> judge) {
        this.judge = judge;
    }

    public java.util.List<QuestionModel> getMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(java.util.List<QuestionModel> multiSelect) {
        this.multiSelect = multiSelect;
    }


    public java.util.List<QuestionModel> getAsk() {
        return ask;
    }

    public void setAsk(java.util.List<QuestionModel> ask) {
        this.ask = ask;
    }
}

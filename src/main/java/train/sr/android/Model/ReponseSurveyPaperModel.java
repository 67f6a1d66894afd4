/*
 * Same layout as ReponseQuestionModel, but with SurveyPaperModel items: five lists, one per
 * question kind, sit on top of ResponseBase. Each getter hands back the stored list object and
 * each setter replaces it without copying.
 */
package train.sr.android.Model;

/**
 * 调查问卷题目
 */
public class ReponseSurveyPaperModel extends ResponseBase
{
    //判断题
    java.util.List<SurveyPaperModel> judge;
    //选择题
    java.util.List<SurveyPaperModel> choice;
    //填空题
    java.util.List<SurveyPaperModel> completion;
    //多选题
    java.util.List<SurveyPaperModel> multiSelect;
    //问答题
    java.util.List<SurveyPaperModel> ask;

    /**
     * The lists are package-private, so classes in this package may set them directly. A list that
     * is never assigned stays null, and iterating it throws NullPointerException.
     */
    public java.util.List<SurveyPaperModel> getChoice() {
        return choice;
    }

    public void setChoice(java.util.List<SurveyPaperModel> choice) {
        this.choice = choice;
    }

    public java.util.List<SurveyPaperModel> getCompletion() {
        return completion;
    }

    public void setCompletion(java.util.List<SurveyPaperModel> completion) {
        this.completion = completion;
    }

    public java.util.List<SurveyPaperModel> getJudge() {
        return judge;
    }

    public void setJudge(java.util.List<SurveyPaperModel> judge) {
        this.judge = judge;
    }

    public java.util.List<SurveyPaperModel> getMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(java.util.List<SurveyPaperModel> multiSelect) {
        this.multiSelect = multiSelect;
    }


    public java.util.List<SurveyPaperModel> getAsk() {
        return ask;
    }

    public void setAsk(java.util.List<SurveyPaperModel> ask) {
        this.ask = ask;
    }
}

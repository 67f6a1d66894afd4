/*
 * Carries one evaluation submission: the evaluation and user ids, a free-text suggestion, a
 * coordinate string and a list of SubmitEvaluateModel entries. Unlike the neighbouring classes it
 * neither extends ResponseBase nor implements Serializable. Its fields are package-private, so
 * classes in this package can read and write them without the accessors.
 */
package train.sr.android.Model;

/**
 * 评价提交
 */
public class ReponseSubmitEvaluateModel
{
    //评价Id
    Integer appraiseId;
    //用户Id
    Integer userId;
    //用户建议
    String appraiseUserSuggest;
    //坐标
    String appraiseCoordinate;
    //题目列表
    java.util.List<SubmitEvaluateModel> questionList;


    public String getAppraiseCoordinate() {
        return appraiseCoordinate;
    }

    public void setAppraiseCoordinate(String appraiseCoordinate) {
        this.appraiseCoordinate = appraiseCoordinate;
    }

    public java.util.List<SubmitEvaluateModel> getQuestionList() {
        return questionList;
    }

    /**
     * The list is stored by reference, so later edits to the caller's list show up here.
     */
    public void setQuestionList(java.util.List<SubmitEvaluateModel> questionList) {
        this.questionList = questionList;
    }


    public Integer getAppraiseId() {
        return appraiseId;
    }

    public void setAppraiseId(Integer appraiseId) {
        this.appraiseId = appraiseId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getAppraiseUserSuggest() {
        return appraiseUserSuggest;
    }

    public void setAppraiseUserSuggest(String appraiseUserSuggest) {
        this.appraiseUserSuggest = appraiseUserSuggest;
    }
}

/*
 * Holds one question of a paper along with the stored answer data: ids, title, score, type,
 * questionAnswer and analysis text, six option slots, a correctness marker and questionMyAnswer.
 * Every String getter returns an empty string in place of null. The numeric ids are boxed and
 * returned as stored, so they can be null. TopicListModel groups lists of these objects by
 * question type.
 */
package train.sr.android.mvvm.topic.model;

import java.io.Serializable;

public class TopicDetailModel implements Serializable {
    /**
     * questionId is a Long while the other ids are Integer; equals between a Long and an Integer
     * is always false even for the same number, so compare such ids by their numeric values.
     */
    private Long questionId;
    private Integer questionUserId;
    private Integer userId;
    private Integer paperUserId;
    private Integer paperId;
    private String questionTitle;
    /**
     * A primitive double, so it reads 0.0 rather than null when absent, and fractional values are
     * kept.
     */
    private double questionScore;
    private String questionType;
    private String questionAnswer;
    private String questionAnalysis;
    /**
     * Six fixed option slots instead of a list; an unset slot reads back as "", the same as a slot
     * set to an empty string, so the two cases cannot be told apart through the getters.
     */
    private String questionItem1;
    private String questionItem2;
    private String questionItem3;
    private String questionItem4;
    private String questionItem5;
    private String questionItem6;

    /**
     * Kept as a String rather than a boolean; the class gives no meaning to its values and returns
     * "" when it is unset.
     */
    private String questionIsCorrect;
    private String questionMyAnswer;

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public Integer getQuestionUserId() {
        return questionUserId;
    }

    public void setQuestionUserId(Integer questionUserId) {
        this.questionUserId = questionUserId;
    }

    public Integer getPaperUserId() {
        return paperUserId;
    }

    public void setPaperUserId(Integer paperUserId) {
        this.paperUserId = paperUserId;
    }

    public Integer getPaperId() {
        return paperId;
    }

    public void setPaperId(Integer paperId) {
        this.paperId = paperId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Null becomes "" here and in the other String getters of this class, so reads need no null
     * check; the setter still stores null as given.
     */
    public String getQuestionTitle() {
        return questionTitle == null ? "" : questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public double getQuestionScore() {
        return questionScore;
    }

    public void setQuestionScore(double questionScore) {
        this.questionScore = questionScore;
    }

    public String getQuestionType() {
        return questionType == null ? "" : questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionAnswer() {
        return questionAnswer == null ? "" : questionAnswer;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public String getQuestionAnalysis() {
        return questionAnalysis == null ? "" : questionAnalysis;
    }

    public void setQuestionAnalysis(String questionAnalysis) {
        this.questionAnalysis = questionAnalysis;
    }

    public String getQuestionItem1() {
        return questionItem1 == null ? "" : questionItem1;
    }

    public void setQuestionItem1(String questionItem1) {
        this.questionItem1 = questionItem1;
    }

    public String getQuestionItem2() {
        return questionItem2 == null ? "" : questionItem2;
    }

    public void setQuestionItem2(String questionItem2) {
        this.questionItem2 = questionItem2;
    }

    public String getQuestionItem3() {
        return questionItem3 == null ? "" : questionItem3;
    }

    public void setQuestionItem3(String questionItem3) {
        this.questionItem3 = questionItem3;
    }

    public String getQuestionItem4() {
        return questionItem4 == null ? "" : questionItem4;
    }

    public void setQuestionItem4(String questionItem4) {
        this.questionItem4 = questionItem4;
    }

    public String getQuestionItem5() {
        return questionItem5 == null ? "" : questionItem5;
    }

    public void setQuestionItem5(String questionItem5) {
        this.questionItem5 = questionItem5;
    }

    public String getQuestionItem6() {
        return questionItem6 == null ? "" : questionItem6;
    }

    public void setQuestionItem6(String questionItem6) {
        this.questionItem6 = questionItem6;
    }

    public String getQuestionIsCorrect() {
        return questionIsCorrect == null ? "" : questionIsCorrect;
    }

    public void setQuestionIsCorrect(String questionIsCorrect) {
        this.questionIsCorrect = questionIsCorrect;
    }

    public String getQuestionMyAnswer() {
        return questionMyAnswer == null ? "" : questionMyAnswer;
    }

    public void setQuestionMyAnswer(String questionMyAnswer) {
        this.questionMyAnswer = questionMyAnswer;
    }
}

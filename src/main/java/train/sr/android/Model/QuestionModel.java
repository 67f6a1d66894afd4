/*
 * Plain mutable holder for one question on a paper: its text, type, score, reference answer and
 * analysis, up to six option texts, the answer a user gave, and the ids that tie that answer to a
 * paper and a user. Every accessor reads or writes one private field with no checks. Any value,
 * including null, can be stored, and nothing keeps related fields in step with each other.
 */
package train.sr.android.Model;

/**
 * 试卷问卷题目信息
 */
public class QuestionModel
{
    // 问题标题
    private String questionTitle;
    // 问题类型
    private String questionType;
    // 问题分值
    private Integer questionScore;
    // 问题答案
    private String questionAnswer;
    // 问题解析
    private String questionAnalysis;
    // 我的回答
    private String questionMyAnswer;
    // 问题选项1
    private String questionItem1;
    // 问题选项2
    private String questionItem2;
    // 问题选项3
    private String questionItem3;
    // 问题选项4
    private String questionItem4;
    // 问题选项5
    private String questionItem5;
    // 问题选项6
    private String questionItem6;
    // 答题人
    private Integer paperUserId;
    // 试卷Id
    private Integer paperId;
    // 用户ID
    private Integer userId;
    // 问卷试题ID
    private Integer questionUserId;
    // 是否回答正确
    private String questionIsCorrect;

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionType() {
        return questionType;
    }

    /**
     * Score is a boxed Integer, so it stays null until set. Unboxing a null score into an int, for
     * example when adding scores up, throws NullPointerException.
     */
    public void setQuestionScore(Integer questionScore) {
        this.questionScore = questionScore;
    }

    public Integer getQuestionScore() {
        return questionScore;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public void setQuestionAnalysis(String questionAnalysis) {
        this.questionAnalysis = questionAnalysis;
    }

    public String getQuestionAnalysis() {
        return questionAnalysis;
    }

    /**
     * The given answer is kept apart from questionAnswer, and no code here compares the two.
     * questionIsCorrect only changes when its own setter is called.
     */
    public void setQuestionMyAnswer(String questionMyAnswer) {
        this.questionMyAnswer = questionMyAnswer;
    }

    public String getQuestionMyAnswer() {
        return questionMyAnswer;
    }

    /**
     * Options live in six fixed fields rather than a list, so code that walks them must call each
     * of the six getters in turn. Any slot that was never set reads back as null.
     */
    public void setQuestionItem1(String questionItem1) {
        this.questionItem1 = questionItem1;
    }

    public String getQuestionItem1() {
        return questionItem1;
    }

    public void setQuestionItem2(String questionItem2) {
        this.questionItem2 = questionItem2;
    }

    public String getQuestionItem2() {
        return questionItem2;
    }

    public void setQuestionItem3(String questionItem3) {
        this.questionItem3 = questionItem3;
    }

    public String getQuestionItem3() {
        return questionItem3;
    }

    public void setQuestionItem4(String questionItem4) {
        this.questionItem4 = questionItem4;
    }

    public String getQuestionItem4() {
        return questionItem4;
    }

    public void setQuestionItem5(String questionItem5) {
        this.questionItem5 = questionItem5;
    }

    public String getQuestionItem5() {
        return questionItem5;
    }

    public void setQuestionItem6(String questionItem6) {
        this.questionItem6 = questionItem6;
    }

    public String getQuestionItem6() {
        return questionItem6;
    }

    public Integer getQuestionUserId() {
        return questionUserId;
    }

    public void setQuestionUserId(Integer questionUserId) {
        this.questionUserId = questionUserId;
    }

    /**
     * paperUserId, paperId, userId and questionUserId are independent Integers, and none is
     * derived from another. Callers must set each one they need.
     */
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

    public String getQuestionIsCorrect() {
        return questionIsCorrect;
    }

    /**
     * Correctness is stored as a String, not a boolean, and is returned exactly as set; it is null
     * until assigned.
     */
    public void setQuestionIsCorrect(String questionIsCorrect) {
        this.questionIsCorrect = questionIsCorrect;
    }
}

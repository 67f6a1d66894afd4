/*
 * Holds one survey question as it appears to a user: the IDs linking user, paper and per-user
 * records, the question text and type, up to six option strings, the server's answer and analysis,
 * and the user's own answer with its correctness flag. It is a plain mutable bean. Every field
 * starts as null, and no setter checks or converts its input, so callers fill in whatever the
 * server or UI supplies.
 */
package train.sr.android.Model;

public class SurveyPaperModel {
    /**
     * IDs are boxed Integers, so a record that was never given an ID reads back as null rather
     * than 0. Callers that unbox them must check for null first.
     */
    private Integer userId;
    private Integer paperId;
    private Integer paperUserId;
    private Integer questionUserId;

    private String questionTitle;//题目
    private String questionType;//类型
    private String questionAnswer;//来自服务器的题目答案
    private String questionAnalysis;//来自服务器的答案解析
    /**
     * Only the setter writes this value, and nothing here compares it with questionAnswer. Any
     * grading happens outside this class.
     */
    private String questionMyAnswer;// 记录答案
    /**
     * Stored as a String, so checks must use equals("1") or equals("0"), not a numeric comparison
     * or ==.
     */
    private String questionIsCorrect;// 记录返回是否正确，0错1对
    /**
     * Options live in six fixed fields rather than a list, so a question can carry at most six.
     * Slots that are never set stay null, which callers must handle when building option lists.
     */
    private String questionItem1;
    private String questionItem2;
    private String questionItem3;
    private String questionItem4;
    private String questionItem5;
    private String questionItem6;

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

    public void setQuestionMyAnswer(String questionMyAnswer) {
        this.questionMyAnswer = questionMyAnswer;
    }

    public String getQuestionMyAnswer() {
        return questionMyAnswer;
    }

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

    public void setQuestionIsCorrect(String questionIsCorrect) {
        this.questionIsCorrect = questionIsCorrect;
    }



}

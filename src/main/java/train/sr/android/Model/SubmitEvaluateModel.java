/*
 * Serializable bean for one evaluation answer: the question's id and title and the score given to
 * it.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 评价答案
 */
public class SubmitEvaluateModel implements Serializable {
    /**
     * Both ids and scores are primitive ints, so an unset question reads as id 0 with score 0.
     */
    private int questionId;
    private String questionTitle;
    private int questionScore;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public int getQuestionScore() {
        return questionScore;
    }

    public void setQuestionScore(int questionScore) {
        this.questionScore = questionScore;
    }
}

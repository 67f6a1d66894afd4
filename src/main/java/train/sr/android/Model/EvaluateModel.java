/*
 * Serializable questionnaire question holding its ids, title and creation time, all kept as
 * strings behind getters and setters.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 调查问卷
 */

public class EvaluateModel implements Serializable{
    String questionId;
    /**
     * appraiseId is a string here, whereas AppraiseModel uses an int, so matching the two needs a
     * conversion.
     */
    String appraiseId;
    String questionTitle;
    String createTime;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAppraiseId() {
        return appraiseId;
    }

    public void setAppraiseId(String appraiseId) {
        this.appraiseId = appraiseId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

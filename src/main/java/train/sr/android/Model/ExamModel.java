/*
 * Serializable exam paper record holding the paper id, name, description, completion value and
 * class id. It also holds the examinee id and score, which start at -1 instead of null.
 */
package train.sr.android.Model;

import java.io.Serializable;

public class ExamModel implements Serializable {

    private Integer paperId;

    private String paperName;

    private String paperDescribe;

    private String paperIsComplete;

    private Integer projectId;

    //考生Id
    private Integer paperUserId = -1;

    //分数
    private  Integer paperScore = -1;

    public void setPaperId(Integer paperId) { this.paperId = paperId;}

    public Integer getPaperId() { return this.paperId;}


    public void setPaperName(String paperName) { this.paperName = paperName;}

    public String getPaperName() { return this.paperName;}


    public void setPaperDescribe(String paperDescribe) { this.paperDescribe = paperDescribe;}

    public String getPaperDescribe() { return this.paperDescribe;}


    public void setPaperIsComplete(String paperIsComplete) { this.paperIsComplete = paperIsComplete;}

    public String getPaperIsComplete() { return this.paperIsComplete;}


    public void setProjectId(Integer projectId) { this.projectId = projectId;}

    public Integer getProjectId() { return this.projectId;}

    /**
     * Returns -1 until setPaperUserId is called. Passing null to the setter makes this null, so
     * callers that check only for -1 must also handle null.
     */
    public Integer getPaperUserId() {
        return paperUserId;
    }

    public void setPaperUserId(Integer paperUserId) {
        this.paperUserId = paperUserId;
    }

    /**
     * Uses the same -1 default as paperUserId; for example, a fresh ExamModel reports a score of
     * -1, not 0.
     */
    public Integer getPaperScore() {
        return paperScore;
    }

    public void setPaperScore(Integer paperScore) {
        this.paperScore = paperScore;
    }
}

/*
 * Holds one score record for a paper: its name, a creation time, a completion flag, and the
 * achieved and total scores as doubles. The String getters replace null with an empty string, so
 * display code can use them directly.
 */
package train.sr.android.mvvm.topic.model;

import java.io.Serializable;

public class ScoreQueryModel implements Serializable {
    private String createTime;
    private boolean paperIsComplete;
    private String paperName;
    /**
     * Both scores are doubles, so fractional marks such as 2.5 are kept; unlike the String fields
     * they have no null case and read 0.0 when never set.
     */
    private double paperScore;
    private double paperTotalScore;

    public String getCreateTime() {
        // The field itself may still be null: setting null and reading it back gives "", not null.
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isPaperIsComplete() {
        return paperIsComplete;
    }

    public void setPaperIsComplete(boolean paperIsComplete) {
        this.paperIsComplete = paperIsComplete;
    }

    public String getPaperName() {
        return paperName == null ? "" : paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public double getPaperScore() {
        return paperScore;
    }

    public void setPaperScore(double paperScore) {
        this.paperScore = paperScore;
    }

    public double getPaperTotalScore() {
        return paperTotalScore;
    }

    public void setPaperTotalScore(double paperTotalScore) {
        this.paperTotalScore = paperTotalScore;
    }
}

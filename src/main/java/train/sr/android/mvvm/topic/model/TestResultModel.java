/*
 * Holds the outcome of a test: a double score, a completion flag and a paper user id.
 */
package train.sr.android.mvvm.topic.model;

import java.io.Serializable;

public class TestResultModel implements Serializable {
    private double score;
    private boolean paperIsComplete;
    /**
     * A boxed Long, so it is null until set. FinalTestModel keeps a field of the same name as a
     * String and TopicDetailModel keeps one as an Integer, so moving the value between them needs
     * explicit parsing or conversion.
     */
    private Long paperUserId;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public boolean isPaperIsComplete() {
        return paperIsComplete;
    }

    public void setPaperIsComplete(boolean paperIsComplete) {
        this.paperIsComplete = paperIsComplete;
    }

    public Long getPaperUserId() {
        return paperUserId;
    }

    public void setPaperUserId(Long paperUserId) {
        this.paperUserId = paperUserId;
    }
}

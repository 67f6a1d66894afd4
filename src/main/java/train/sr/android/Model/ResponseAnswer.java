/*
 * Result of handing in a paper. It adds a score and a completion flag to the success, message and
 * total fields it inherits from ResponseBase.
 */
package train.sr.android.Model;

/**
 * 交卷返回结果
 */
public class ResponseAnswer extends ResponseBase {
    private int score;
    /**
     * A string here, while TrainInfoModel keeps paperIsComplete as an int.
     */
    private String paperIsComplete;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getPaperIsComplete() {
        return paperIsComplete;
    }

    public void setPaperIsComplete(String paperIsComplete) {
        this.paperIsComplete = paperIsComplete;
    }
}

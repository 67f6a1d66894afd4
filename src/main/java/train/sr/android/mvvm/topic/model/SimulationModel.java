/*
 * Describes one mock exam paper: a numeric id, a name, a question count, a score and another count
 * named paperNum, all set and read through plain accessors.
 */
package train.sr.android.mvvm.topic.model;

import java.io.Serializable;

/**
 * 模拟考试试卷
 */
public class SimulationModel implements Serializable {
    private int paperId;
    private String paperName;
    private int questionNum;
    /**
     * The score is a String while the counts are ints, so any arithmetic on it needs parsing
     * first, and its text is kept exactly as set.
     */
    private String paperScore;
    private int paperNum;

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public String getPaperScore() {
        return paperScore;
    }

    public void setPaperScore(String paperScore) {
        this.paperScore = paperScore;
    }

    public int getPaperNum() {
        return paperNum;
    }

    public void setPaperNum(int paperNum) {
        this.paperNum = paperNum;
    }
}

/*
 * Serializable bean summarising training progress. It holds the training and paper ids, total and
 * studied lesson counts, their required-only counterparts, and a paper completion flag.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 培训学习概况
 */
public class TrainInfoModel implements Serializable {
    private int trainId;
    /**
     * The trainLessonNum and studyLessonNum pair counts all lessons. The two Must fields below
     * count the same thing for required lessons only, so progress can be worked out for each set.
     */
    private int trainLessonNum;
    private int studyLessonNum;
    private int trainLessonNumMust;
    private int studyLessonNumMust;
    /**
     * Primitive int, defaulting to 0 when unset. ResponseAnswer keeps the same name as a string.
     */
    private int paperIsComplete;
    /**
     * Defaults to 0 when the summary carries no paper.
     */
    private int paperId;

    public int getTrainId() {
        return trainId;
    }

    public void setTrainId(int trainId) {
        this.trainId = trainId;
    }

    public int getTrainLessonNum() {
        return trainLessonNum;
    }

    public void setTrainLessonNum(int trainLessonNum) {
        this.trainLessonNum = trainLessonNum;
    }

    public int getStudyLessonNum() {
        return studyLessonNum;
    }

    public void setStudyLessonNum(int studyLessonNum) {
        this.studyLessonNum = studyLessonNum;
    }

    public int getTrainLessonNumMust() {
        return trainLessonNumMust;
    }

    public void setTrainLessonNumMust(int trainLessonNumMust) {
        this.trainLessonNumMust = trainLessonNumMust;
    }

    public int getStudyLessonNumMust() {
        return studyLessonNumMust;
    }

    public void setStudyLessonNumMust(int studyLessonNumMust) {
        this.studyLessonNumMust = studyLessonNumMust;
    }

    public int getPaperIsComplete() {
        return paperIsComplete;
    }

    public void setPaperIsComplete(int paperIsComplete) {
        this.paperIsComplete = paperIsComplete;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }
}

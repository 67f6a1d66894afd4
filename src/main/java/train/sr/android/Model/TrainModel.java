/*
 * Summarises one training stage: its ID, name, total and studied lesson counts, whether the stage
 * exam is finished, and the exam paper ID. All values are Strings. Three constructors cover
 * different amounts of known detail, and unset fields stay null. Because no serialVersionUID is
 * declared, Java derives one from the class shape, so adding or changing fields breaks loading of
 * previously serialized copies.
 */
package train.sr.android.Model;

import java.io.Serializable;

public class TrainModel implements Serializable {

    private String trainId;
    private String trainName;
    private String trainLessonNum;
    private String studyLessonNum;

    private String isPaperComplete;//阶段考试是否已完成，0否，1是
    private String trainPaperId;

    public TrainModel() {
    }

    /**
     * Counts are kept as text, so progress needs parsing. For example, "3" studied of "10" total
     * gives 30 percent, and a null or non-numeric value makes Integer.parseInt throw.
     */
    public TrainModel(String trainId, String trainName, String trainLessonNum, String studyLessonNum) {
        this.trainId = trainId;
        this.trainName = trainName;
        this.trainLessonNum = trainLessonNum;
        this.studyLessonNum = studyLessonNum;
    }

    /**
     * Leaves both lesson counts, the exam flag and the paper ID null, so callers must null-check
     * before parsing or comparing them.
     */
    public TrainModel(String trainId, String trainName) {
        this.trainId = trainId;
        this.trainName = trainName;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getTrainLessonNum() {
        return trainLessonNum;
    }

    public void setTrainLessonNum(String trainLessonNum) {
        this.trainLessonNum = trainLessonNum;
    }

    public String getStudyLessonNum() {
        return studyLessonNum;
    }

    public void setStudyLessonNum(String studyLessonNum) {
        this.studyLessonNum = studyLessonNum;
    }

    public String getIsPaperComplete() {
        return isPaperComplete;
    }

    public void setIsPaperComplete(String isPaperComplete) {
        this.isPaperComplete = isPaperComplete;
    }

    public String getTrainPaperId() {
        return trainPaperId;
    }

    public void setTrainPaperId(String trainPaperId) {
        this.trainPaperId = trainPaperId;
    }
}

/*
 * Holds one exam paper's name, kpointType, id, paperUserId and completion flag as plain fields
 * with accessors. getPaperUserId turns null into an empty string, while getPaperIsComplete can
 * return null because the field is a boxed Boolean. paperId is an int and reads 0 when never set.
 */
package train.sr.android.mvvm.course.model;

import java.io.Serializable;

public class ExamInfo implements Serializable {
    /**
     *
     *           "paperName": "sfsdvs",
     *          *
     *          * "paperUserId": 1111,
     *          * "kpointType": "1",
     *
     */

    private String paperName;
    private String kpointType;
    private int paperId;

    private String paperUserId;
    private Boolean paperIsComplete;

    public String getPaperUserId() {
        return paperUserId == null ? "" : paperUserId;
    }

    public void setPaperUserId(String paperUserId) {
        this.paperUserId = paperUserId;
    }

    public Boolean getPaperIsComplete() {
        return paperIsComplete;
    }

    public void setPaperIsComplete(Boolean paperIsComplete) {
        this.paperIsComplete = paperIsComplete;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getKpointType() {
        return kpointType;
    }

    public void setKpointType(String kpointType) {
        this.kpointType = kpointType;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }
}

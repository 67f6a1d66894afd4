/*
 * Pairs a study id with an oldTime value; both are boxed Integers that stay null until set.
 */
package train.sr.android.Model;

/**
 * 进度
 */

public class IdentModel {

    private Integer studyId;
    private Integer oldTime;

    public void setStudyId(Integer studyId) {
        this.studyId = studyId;
    }

    public Integer getStudyId() {
        return studyId;
    }

    public void setOldTime(Integer oldTime) {
        this.oldTime = oldTime;
    }

    public Integer getOldTime() {
        return oldTime;
    }
}

package train.sr.android.Model;

import java.io.Serializable;

/**
 * 学习记录Id
 */
public class StudyStatusModel implements Serializable {
    private String studyId;

    public String getStudyId() {
        return studyId;
    }

    public void setStudyId(String studyId) {
        this.studyId = studyId;
    }
}

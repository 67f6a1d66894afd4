/*
 * Serializable bean holding a study record id and the list of playback time points.
 */
package train.sr.android.Model;

import java.io.Serializable;
import java.util.List;

/**
 * 学习记录Id, 以及播放中需要人脸验证的时间点(秒)
 */
public class StudyStatusModel implements Serializable {
    private String studyId;
    /**
     * May be null when unset. Its elements are boxed Integers, so each one is unboxed when
     * compared with an int position.
     */
    private List<Integer> timeList;

    public String getStudyId() {
        return studyId;
    }

    public void setStudyId(String studyId) {
        this.studyId = studyId;
    }

    public List<Integer> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<Integer> timeList) {
        this.timeList = timeList;
    }
}

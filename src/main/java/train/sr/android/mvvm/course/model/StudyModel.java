/*
 * Carries a study id, an int time value and a list of int values, with a null-safe getter for the
 * list.
 */
package train.sr.android.mvvm.course.model;

import java.util.ArrayList;
import java.util.List;

public class StudyModel {

    private int studyId;
    private int oldTime;
    private List<Integer> timeList;

    /**
     * When unset, returns a fresh empty list, so adding to it stores nothing; call setTimeList to
     * keep values.
     */
    public List<Integer> getTimeList() {
        if (timeList == null) {
            return new ArrayList<>();
        } else {
            return timeList;
        }
    }

    public void setTimeList(final List<Integer> timeList) {
        this.timeList = timeList;
    }

    public int getStudyId() {
        return studyId;
    }

    public void setStudyId(final int studyId) {
        this.studyId = studyId;
    }

    public int getOldTime() {
        return oldTime;
    }

    public void setOldTime(final int oldTime) {
        this.oldTime = oldTime;
    }
}

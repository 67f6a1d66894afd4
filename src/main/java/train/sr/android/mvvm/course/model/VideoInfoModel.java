/*
 * Serializable bean for one video item, with numeric ids and counts mostly as Integer, text fields
 * as String, a completion flag and a list of int values. The String getters and getTimeList
 * substitute an empty value for null, while the Integer getters pass null through, so callers get
 * null-free text but must still check numbers before unboxing.
 */
package train.sr.android.mvvm.course.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoInfoModel implements Serializable {

    private boolean completeState;
    private String kpointCoverUrl;
    /**
     * Boxed Integer fields stay null until set; assigning such a getter's result to an int while
     * the field is null throws NullPointerException during unboxing.
     */
    private Integer kpointDuration;
    private Integer kpointId;
    private Integer kpointLessonNum;
    private String kpointName;
    private String kpointVideoId;
    private Integer oldTime;
    private String playAuth;
    private Integer projectCourseId;
    /**
     * projectId is a primitive int, unlike the other ids here, so it reads 0 rather than null when
     * unset.
     */
    private int projectId;
    private List<Integer> timeList;

    /**
     * A null list yields a new empty ArrayList on each call, so changes to it are lost; a non-null
     * list comes back as the stored reference, so changes to it reach this object.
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

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(final int projectId) {
        this.projectId = projectId;
    }

    public boolean isCompleteState() {
        return completeState;
    }

    public void setCompleteState(final boolean completeState) {
        this.completeState = completeState;
    }

    public String getKpointCoverUrl() {
        return kpointCoverUrl == null ? "" : kpointCoverUrl;
    }

    public void setKpointCoverUrl(final String kpointCoverUrl) {
        this.kpointCoverUrl = kpointCoverUrl;
    }

    public Integer getKpointDuration() {
        return kpointDuration;
    }

    public void setKpointDuration(final Integer kpointDuration) {
        this.kpointDuration = kpointDuration;
    }

    public Integer getKpointId() {
        return kpointId;
    }

    public void setKpointId(final Integer kpointId) {
        this.kpointId = kpointId;
    }

    public Integer getKpointLessonNum() {
        return kpointLessonNum;
    }

    public void setKpointLessonNum(final Integer kpointLessonNum) {
        this.kpointLessonNum = kpointLessonNum;
    }

    public String getKpointName() {
        return kpointName == null ? "" : kpointName;
    }

    public void setKpointName(final String kpointName) {
        this.kpointName = kpointName;
    }

    public String getKpointVideoId() {
        return kpointVideoId == null ? "" : kpointVideoId;
    }

    public void setKpointVideoId(final String kpointVideoId) {
        this.kpointVideoId = kpointVideoId;
    }

    public Integer getOldTime() {
        return oldTime;
    }

    public void setOldTime(final Integer oldTime) {
        this.oldTime = oldTime;
    }

    public String getPlayAuth() {
        return playAuth == null ? "" : playAuth;
    }

    public void setPlayAuth(final String playAuth) {
        this.playAuth = playAuth;
    }

    public Integer getProjectCourseId() {
        return projectCourseId;
    }

    public void setProjectCourseId(final Integer projectCourseId) {
        this.projectCourseId = projectCourseId;
    }
}

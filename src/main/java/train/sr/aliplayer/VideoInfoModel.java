/*
 * Serializable bean carrying one lesson's playback data: its ids, name, video id, cover, play
 * auth, duration, time list and completion flag. The four String getters turn null into an empty
 * string, while the Integer getters return null unchanged.
 */
package train.sr.aliplayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoInfoModel implements Serializable {

    private Integer kpointId;//课节id
    private Integer kpointLessonNum;
    private String kpointName;//课节名称
    private String kpointVideoId;
    private String kpointCoverUrl;
    private Integer oldTime;
    private String playAuth;

    private Integer projectCourseId;//课程id
    private Integer kpointDuration;//课时秒数
    /**
     * Primitive int, so it reads as 0 rather than null until set.
     */
    private int projectId;//项目id

    private List<Integer> timeList;

    private boolean completeState=false;



    /**
     * Returns the boxed value as stored, which is null when never set; unboxing that null into an
     * int throws NullPointerException.
     */
    public Integer getKpointId() {
        return kpointId;
    }

    public void setKpointId(Integer kpointId) {
        this.kpointId = kpointId;
    }

    public Integer getKpointLessonNum() {
        return kpointLessonNum;
    }

    public void setKpointLessonNum(Integer kpointLessonNum) {
        this.kpointLessonNum = kpointLessonNum;
    }

    public String getKpointName() {
        return kpointName == null ? "" : kpointName;
    }

    public void setKpointName(String kpointName) {
        // Stores an empty string in place of null, so a null passed in is read back as empty.
        this.kpointName = kpointName == null ? "" : kpointName;
    }

    public String getKpointVideoId() {
        return kpointVideoId == null ? "" : kpointVideoId;
    }

    public void setKpointVideoId(String kpointVideoId) {
        this.kpointVideoId = kpointVideoId == null ? "" : kpointVideoId;
    }

    public Integer getOldTime() {
        return oldTime;
    }

    public void setOldTime(Integer oldTime) {
        this.oldTime = oldTime;
    }

    public String getPlayAuth() {
        return playAuth == null ? "" : playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth == null ? "" : playAuth;
    }

    public Integer getProjectCourseId() {
        return projectCourseId;
    }

    public void setProjectCourseId(Integer projectCourseId) {
        this.projectCourseId = projectCourseId;
    }

    public Integer getKpointDuration() {
        return kpointDuration;
    }

    public void setKpointDuration(Integer kpointDuration) {
        this.kpointDuration = kpointDuration;
    }

    public boolean isCompleteState() {
        return completeState;
    }

    public void setCompleteState(boolean completeState) {
        this.completeState = completeState;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getKpointCoverUrl() {
        return kpointCoverUrl == null ? "" : kpointCoverUrl;
    }

    public void setKpointCoverUrl(String kpointCoverUrl) {
        this.kpointCoverUrl = kpointCoverUrl == null ? "" : kpointCoverUrl;
    }

    public List<Integer> getTimeList() {
        // When no list was set, each call returns a new empty ArrayList that is not kept, so items
        // added to it are lost; use setTimeList to store a list.
        return timeList == null ? new ArrayList<>() : timeList;
    }

    public void setTimeList(List<Integer> timeList) {
        // Keeps the given reference, including null; getTimeList hides a null.
        this.timeList = timeList;
    }
}

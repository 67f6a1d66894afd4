package train.sr.android.mvvm.main.model;

import java.io.Serializable;

/**
 * A serializable bean for a lesson point to return to. It has video id, cover, duration, last
 * position and completion state, plus the project and catalog it belongs to. The String getters
 * return "" for null. kpointId and projectCourseId are Integer and may be null, while projectId,
 * oldTime and kpointDuration are int and read 0 when unset.
 */
public class CourseLaterModel implements Serializable {
    private String catalogName;
    private boolean completeState;
    private String kpointCoverUrl;
    /**
     * An int that reads 0 when unset, so it cannot mark "unknown" apart from zero length.
     */
    private int kpointDuration;
    /**
     * Nullable Integer. A caller that needs a String id has to handle null before converting it.
     */
    private Integer kpointId;
    private String kpointVideoId;
    /**
     * An int that reads 0 when unset, the same value as a lesson that starts at the beginning.
     */
    private int oldTime;
    /**
     * Integer like kpointId, while projectId below is a plain int.
     */
    private Integer projectCourseId;
    private int projectId;
    private String relationType;

    public Integer getProjectCourseId() {
        return this.projectCourseId;
    }

    public void setProjectCourseId(Integer projectCourseId) {
        this.projectCourseId = projectCourseId;
    }

    public Integer getKpointId() {
        return this.kpointId;
    }

    public void setKpointId(Integer kpointId) {
        this.kpointId = kpointId;
    }

    /**
     * Returns "" when unset, so comparing it against an expected value never hits null.
     */
    public String getRelationType() {
        String relationType = this.relationType;
        return relationType == null ? "" : relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public int getProjectId() {
        return this.projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getCatalogName() {
        String catalogName = this.catalogName;
        return catalogName == null ? "" : catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public int getOldTime() {
        return this.oldTime;
    }

    public void setOldTime(int oldTime) {
        this.oldTime = oldTime;
    }

    public int getKpointDuration() {
        return this.kpointDuration;
    }

    public void setKpointDuration(int kpointDuration) {
        this.kpointDuration = kpointDuration;
    }

    /**
     * A primitive boolean that reads false when unset.
     */
    public boolean isCompleteState() {
        return this.completeState;
    }

    public void setCompleteState(boolean completeState) {
        this.completeState = completeState;
    }

    public String getKpointCoverUrl() {
        String kpointCoverUrl = this.kpointCoverUrl;
        return kpointCoverUrl == null ? "" : kpointCoverUrl;
    }

    public void setKpointCoverUrl(String kpointCoverUrl) {
        this.kpointCoverUrl = kpointCoverUrl;
    }

    /**
     * Returns "" for null, so an empty id rather than null signals that no video is set.
     */
    public String getKpointVideoId() {
        String kpointVideoId = this.kpointVideoId;
        return kpointVideoId == null ? "" : kpointVideoId;
    }

    public void setKpointVideoId(String kpointVideoId) {
        this.kpointVideoId = kpointVideoId;
    }
}

/*
 * Serializable bean for one list item, with ids, order and level as int, several state flags, and
 * text fields. Every String field is normalized twice: its setter stores an empty string in place
 * of null, and its getter also maps null to empty, so a field that was never set still reads as
 * empty text. The boolean fields isPlay, isExpan and nowPlay hold extra per-item state beside the
 * rest of the data and, like all the fields here, change only through their setters.
 */
package train.sr.android.mvvm.course.model;

import java.io.Serializable;

public class VideoListModel implements Serializable {

    private boolean completeState;
    private int courseOutlineId;
    private int createId;
    private String createTime;
    private String kpointCoverUrl;
    /**
     * kpointDuration and oldTime are primitive int here but nullable Integer in VideoInfoModel, so
     * copying those values from that class into this one needs a null check before unboxing.
     */
    private int kpointDuration;
    private int kpointId;
    private String kpointLogo;
    private String kpointVideoId;
    /**
     * level, order and parentNodeId are stored as given; nothing here sorts by order or checks a
     * level against its parent id.
     */
    private int level;
    private int oldTime;
    private int order;
    private int paperId;
    /**
     * paperIsComplete is the only boxed Boolean, so it can be null as a third state besides true
     * and false; its getter returns it unchanged, and using a null result in an if statement or
     * assigning it to a boolean throws NullPointerException.
     */
    private Boolean paperIsComplete;
    private String paperName;
    private int paperScore;
    private int parentNodeId;
    private int projectCourseId;
    private int projectId;
    private boolean requiredState;
    private boolean section;
    private int sourceCourseId;
    private int sourceCourseKpointId;
    private int updateId;
    private String updateTime;
    private String catalogName;
    private int type;
    private String paperUserId;
    /**
     * With a field named isPlay, the accessors are isPlay and setPlay, so the bean property is
     * called play rather than isPlay; the same pattern gives isExpan and setExpan.
     */
    private boolean isPlay;
    /**
     * The explicit false initializers on isExpan and nowPlay match the default for boolean fields,
     * so they change no starting value.
     */
    private boolean isExpan = false;
    private boolean nowPlay = false;

    /**
     * type accepts any int with no set of allowed values enforced here; an unset type reads 0.
     */
    public int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    /**
     * The getter's null check still matters despite the setter's mapping, because the field starts
     * as null until the setter runs.
     */
    public String getPaperUserId() {
        return paperUserId == null ? "" : paperUserId;
    }

    public void setPaperUserId(final String paperUserId) {
        // Example: setPaperUserId(null) stores an empty string, so getPaperUserId() returns that
        // empty string, and a later isEmpty() check on it succeeds instead of throwing.
        this.paperUserId = paperUserId == null ? "" : paperUserId;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(final boolean play) {
        isPlay = play;
    }

    public boolean isExpan() {
        return isExpan;
    }

    public void setExpan(final boolean expan) {
        isExpan = expan;
    }

    public boolean isNowPlay() {
        return nowPlay;
    }

    public void setNowPlay(final boolean nowPlay) {
        this.nowPlay = nowPlay;
    }

    public String getCatalogName() {
        return catalogName == null ? "" : catalogName;
    }

    public void setCatalogName(final String catalogName) {
        this.catalogName = catalogName == null ? "" : catalogName;
    }

    public boolean isCompleteState() {
        return completeState;
    }

    public void setCompleteState(final boolean completeState) {
        this.completeState = completeState;
    }

    public int getCourseOutlineId() {
        return courseOutlineId;
    }

    public void setCourseOutlineId(final int courseOutlineId) {
        this.courseOutlineId = courseOutlineId;
    }

    public int getCreateId() {
        return createId;
    }

    public void setCreateId(final int createId) {
        this.createId = createId;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(final String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public String getKpointCoverUrl() {
        return kpointCoverUrl == null ? "" : kpointCoverUrl;
    }

    public void setKpointCoverUrl(final String kpointCoverUrl) {
        this.kpointCoverUrl = kpointCoverUrl == null ? "" : kpointCoverUrl;
    }

    public int getKpointDuration() {
        return kpointDuration;
    }

    public void setKpointDuration(final int kpointDuration) {
        this.kpointDuration = kpointDuration;
    }

    public int getKpointId() {
        return kpointId;
    }

    public void setKpointId(final int kpointId) {
        this.kpointId = kpointId;
    }

    public String getKpointLogo() {
        return kpointLogo == null ? "" : kpointLogo;
    }

    public void setKpointLogo(final String kpointLogo) {
        this.kpointLogo = kpointLogo == null ? "" : kpointLogo;
    }

    public String getKpointVideoId() {
        return kpointVideoId == null ? "" : kpointVideoId;
    }

    public void setKpointVideoId(final String kpointVideoId) {
        this.kpointVideoId = kpointVideoId == null ? "" : kpointVideoId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(final int level) {
        this.level = level;
    }

    public int getOldTime() {
        return oldTime;
    }

    public void setOldTime(final int oldTime) {
        this.oldTime = oldTime;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(final int order) {
        this.order = order;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(final int paperId) {
        this.paperId = paperId;
    }

    /**
     * Returns the boxed value directly, so a caller that wants false for unset must compare with
     * Boolean.TRUE.equals rather than unboxing.
     */
    public Boolean getPaperIsComplete() {
        return paperIsComplete;
    }

    public void setPaperIsComplete(final Boolean paperIsComplete) {
        this.paperIsComplete = paperIsComplete;
    }

    public String getPaperName() {
        return paperName == null ? "" : paperName;
    }

    public void setPaperName(final String paperName) {
        this.paperName = paperName == null ? "" : paperName;
    }

    public int getPaperScore() {
        return paperScore;
    }

    public void setPaperScore(final int paperScore) {
        this.paperScore = paperScore;
    }

    public int getParentNodeId() {
        return parentNodeId;
    }

    public void setParentNodeId(final int parentNodeId) {
        this.parentNodeId = parentNodeId;
    }

    public int getProjectCourseId() {
        return projectCourseId;
    }

    public void setProjectCourseId(final int projectCourseId) {
        this.projectCourseId = projectCourseId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(final int projectId) {
        this.projectId = projectId;
    }

    public boolean isRequiredState() {
        return requiredState;
    }

    public void setRequiredState(final boolean requiredState) {
        this.requiredState = requiredState;
    }

    public boolean isSection() {
        return section;
    }

    public void setSection(final boolean section) {
        this.section = section;
    }

    public int getSourceCourseId() {
        return sourceCourseId;
    }

    public void setSourceCourseId(final int sourceCourseId) {
        this.sourceCourseId = sourceCourseId;
    }

    public int getSourceCourseKpointId() {
        return sourceCourseKpointId;
    }

    public void setSourceCourseKpointId(final int sourceCourseKpointId) {
        this.sourceCourseKpointId = sourceCourseKpointId;
    }

    public int getUpdateId() {
        return updateId;
    }

    public void setUpdateId(final int updateId) {
        this.updateId = updateId;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(final String updateTime) {
        // Like the other String setters, this one maps null to an empty string before storing, so
        // getUpdateTime never returns null once a setter has run.
        this.updateTime = updateTime == null ? "" : updateTime;
    }
}

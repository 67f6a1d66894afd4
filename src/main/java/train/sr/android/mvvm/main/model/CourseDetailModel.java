/*
 * A serializable bean for one course within a training project. It has its name, logo, remaining
 * time, lesson counts, a study percentage and a start flag with its message. Only getTrainTypeName
 * and getTrainTypeColor replace a null with "". The other String getters return null when a field
 * is unset. int fields read 0 when unset, and isStart is a nullable Boolean.
 */
package train.sr.android.mvvm.main.model;

import java.io.Serializable;

public class CourseDetailModel implements Serializable {
    private int courseId;
    private String courseLogoUrl;
    private String courseName;
    private String courseRemainingStr;
    private String courseRemainingTime;
    private int createId;
    private String createTime;
    /**
     * Boolean wrapper, so three states are possible: true, false, or null when never set.
     */
    private Boolean isStart;
    /**
     * Nothing here ties this message to isStart. Both are set independently.
     */
    private String notStartMessage;
    private int projectCourseId;
    private String projectEndDate;
    private int projectId;
    private String projectName;
    /**
     * Separate from requireLessonNumMust. The two are stored side by side and never combined in
     * this class.
     */
    private int requireLessonNum;
    private int requireLessonNumMust;
    private int studyLessonNum;
    private int studyLessonNumMust;
    /**
     * Stored as given. It is not computed from studyLessonNum and requireLessonNum, so it can
     * disagree with them.
     */
    private double studyLessonNumPercentage;
    private int totalLessonNum;
    private String trainTypeColor;
    private String trainTypeName;

    /**
     * Returns "" for null, for example when the field is absent from the data that filled this
     * bean.
     */
    public String getTrainTypeName() {
        String trainTypeName = this.trainTypeName;
        return trainTypeName == null ? "" : trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName;
    }

    /**
     * Returns the stored string unchanged or "". It does not check or parse the colour format.
     */
    public String getTrainTypeColor() {
        String trainTypeColor = this.trainTypeColor;
        return trainTypeColor == null ? "" : trainTypeColor;
    }

    public void setTrainTypeColor(String trainTypeColor) {
        this.trainTypeColor = trainTypeColor;
    }

    public int getCourseId() {
        return this.courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    /**
     * Unlike the two train type getters, this returns null when unset, so check it before using it
     * as a URL.
     */
    public String getCourseLogoUrl() {
        return this.courseLogoUrl;
    }

    public void setCourseLogoUrl(String courseLogoUrl) {
        this.courseLogoUrl = courseLogoUrl;
    }

    /**
     * May return null, and there is no "" fallback here.
     */
    public String getCourseName() {
        return this.courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseRemainingStr() {
        return this.courseRemainingStr;
    }

    public void setCourseRemainingStr(String courseRemainingStr) {
        this.courseRemainingStr = courseRemainingStr;
    }

    /**
     * Returned raw and may be null. It is a String, so this class never does any arithmetic on it.
     */
    public String getCourseRemainingTime() {
        return this.courseRemainingTime;
    }

    public void setCourseRemainingTime(String courseRemainingTime) {
        this.courseRemainingTime = courseRemainingTime;
    }

    public int getCreateId() {
        return this.createId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getProjectCourseId() {
        return this.projectCourseId;
    }

    public void setProjectCourseId(int projectCourseId) {
        this.projectCourseId = projectCourseId;
    }

    public String getProjectEndDate() {
        return this.projectEndDate;
    }

    public void setProjectEndDate(String projectEndDate) {
        this.projectEndDate = projectEndDate;
    }

    public int getProjectId() {
        return this.projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getRequireLessonNum() {
        return this.requireLessonNum;
    }

    public void setRequireLessonNum(int requireLessonNum) {
        this.requireLessonNum = requireLessonNum;
    }

    public int getRequireLessonNumMust() {
        return this.requireLessonNumMust;
    }

    public void setRequireLessonNumMust(int requireLessonNumMust) {
        this.requireLessonNumMust = requireLessonNumMust;
    }

    /**
     * Defaults to 0 when never set, the same as every other int field here.
     */
    public int getStudyLessonNum() {
        return this.studyLessonNum;
    }

    public void setStudyLessonNum(int studyLessonNum) {
        this.studyLessonNum = studyLessonNum;
    }

    public int getStudyLessonNumMust() {
        return this.studyLessonNumMust;
    }

    public void setStudyLessonNumMust(int studyLessonNumMust) {
        this.studyLessonNumMust = studyLessonNumMust;
    }

    /**
     * Defaults to 0.0 when never set, which cannot be told apart from a real zero percentage.
     */
    public double getStudyLessonNumPercentage() {
        return this.studyLessonNumPercentage;
    }

    public void setStudyLessonNumPercentage(double studyLessonNumPercentage) {
        this.studyLessonNumPercentage = studyLessonNumPercentage;
    }

    public int getTotalLessonNum() {
        return this.totalLessonNum;
    }

    public void setTotalLessonNum(int totalLessonNum) {
        this.totalLessonNum = totalLessonNum;
    }

    public String getNotStartMessage() {
        return this.notStartMessage;
    }

    public void setNotStartMessage(String notStartMessage) {
        this.notStartMessage = notStartMessage;
    }

    /**
     * Returns the wrapper itself. Using it in an if statement unboxes it and throws a
     * NullPointerException when it is null.
     */
    public Boolean getIsStart() {
        return this.isStart;
    }

    public void setIsStart(Boolean isStart) {
        this.isStart = isStart;
    }
}

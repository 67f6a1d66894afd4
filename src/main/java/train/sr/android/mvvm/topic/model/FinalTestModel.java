/*
 * Carries the data for one test paper inside a project course: names, numeric ids, start and end
 * times, a score, a state flag and several settings about attempts and analysis. It is a plain
 * data holder. Each getter returns its field unchanged and each setter overwrites it, with no
 * validation or defaults. String fields may therefore come back null, and numeric and boolean
 * fields read 0 or false when never set. Being Serializable, an instance can be written and read
 * whole through Java serialization.
 */
package train.sr.android.mvvm.topic.model;

import java.io.Serializable;

public class FinalTestModel implements Serializable {
    private String courseCompleteState;
    private String courseName;
    /**
     * Dates and times are kept as raw strings; nothing here parses or checks their format, so any
     * comparison or display formatting is up to the caller.
     */
    private String endDate;
    private String paperEndTime;
    private int paperId;
    private String paperName;
    private int paperNum;
    /**
     * The score is a String, not a number, unlike the int ids around it, so callers must parse it
     * before doing arithmetic and must handle null or non-numeric text.
     */
    private String paperScore;
    private String paperStartTime;
    private boolean paperState;
    private String paperUserId;
    /**
     * Only stored here, paired with paraExamNumLimit below; this class never enforces the maximum,
     * and it stays 0 when never set.
     */
    private int paraExamMaxNum;
    /**
     * These boolean settings are stored exactly as set, and each is false until a setter is
     * called.
     */
    private boolean paraExamNumLimit;
    private boolean paraIsAfter;
    private boolean paraIsAfterEvery;
    private boolean paraIsExamAnalysis;
    private int projectCourseId;
    private int projectId;
    private String projectName;
    /**
     * An int despite its is-prefix, so the accessor is getIsTime rather than a boolean isTime; the
     * class gives no meaning to its values.
     */
    private int isTime;

    public String getCourseCompleteState() {
        return courseCompleteState;
    }

    public void setCourseCompleteState(String courseCompleteState) {
        this.courseCompleteState = courseCompleteState;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPaperEndTime() {
        return paperEndTime;
    }

    public void setPaperEndTime(String paperEndTime) {
        this.paperEndTime = paperEndTime;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public int getPaperNum() {
        return paperNum;
    }

    public void setPaperNum(int paperNum) {
        this.paperNum = paperNum;
    }

    public String getPaperScore() {
        return paperScore;
    }

    public void setPaperScore(String paperScore) {
        this.paperScore = paperScore;
    }

    public String getPaperStartTime() {
        return paperStartTime;
    }

    public void setPaperStartTime(String paperStartTime) {
        this.paperStartTime = paperStartTime;
    }

    public boolean isPaperState() {
        return paperState;
    }

    public void setPaperState(boolean paperState) {
        this.paperState = paperState;
    }

    public String getPaperUserId() {
        return paperUserId;
    }

    public void setPaperUserId(String paperUserId) {
        this.paperUserId = paperUserId;
    }

    public int getParaExamMaxNum() {
        return paraExamMaxNum;
    }

    public void setParaExamMaxNum(int paraExamMaxNum) {
        this.paraExamMaxNum = paraExamMaxNum;
    }

    public boolean isParaExamNumLimit() {
        return paraExamNumLimit;
    }

    public void setParaExamNumLimit(boolean paraExamNumLimit) {
        this.paraExamNumLimit = paraExamNumLimit;
    }

    public boolean isParaIsAfter() {
        return paraIsAfter;
    }

    public void setParaIsAfter(boolean paraIsAfter) {
        this.paraIsAfter = paraIsAfter;
    }

    public boolean isParaIsAfterEvery() {
        return paraIsAfterEvery;
    }

    public void setParaIsAfterEvery(boolean paraIsAfterEvery) {
        this.paraIsAfterEvery = paraIsAfterEvery;
    }

    public boolean isParaIsExamAnalysis() {
        return paraIsExamAnalysis;
    }

    public void setParaIsExamAnalysis(boolean paraIsExamAnalysis) {
        this.paraIsExamAnalysis = paraIsExamAnalysis;
    }

    public int getProjectCourseId() {
        return projectCourseId;
    }

    public void setProjectCourseId(int projectCourseId) {
        this.projectCourseId = projectCourseId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getIsTime() {
        return isTime;
    }

    public void setIsTime(int isTime) {
        this.isTime = isTime;
    }
}

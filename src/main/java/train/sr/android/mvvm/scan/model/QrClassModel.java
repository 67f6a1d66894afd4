/*
 * Serializable holder for one course entry taken from a scan result. It carries lesson counts, the
 * course name and the project and project-course ids. ScanActivity builds a list of these from a
 * type-3 result, and CourseSelectActivity reads a list of them back from an Intent extra, so the
 * class must stay Serializable.
 */
package train.sr.android.mvvm.scan.model;

import java.io.Serializable;

public class QrClassModel implements Serializable {

    /**
     * Lesson counts are boxed Integer, so each can be null when the JSON lacks it; callers must
     * check before unboxing.
     */
    private Integer requireLessonNum;
    private Integer requireLessonNumMust;
    private Integer studyLessonNum;
    private Integer studyLessonNumMust;
    private String courseName;
    /**
     * The two ids are primitive int, so a missing value becomes 0 rather than null.
     */
    private int projectCourseId;
    private int projectId;
    private Integer totalLessonNum;

    public Integer getRequireLessonNum() {
        return requireLessonNum;
    }

    public void setRequireLessonNum(Integer requireLessonNum) {
        this.requireLessonNum = requireLessonNum;
    }

    public Integer getRequireLessonNumMust() {
        return requireLessonNumMust;
    }

    public void setRequireLessonNumMust(Integer requireLessonNumMust) {
        this.requireLessonNumMust = requireLessonNumMust;
    }

    public Integer getStudyLessonNum() {
        return studyLessonNum;
    }

    public void setStudyLessonNum(Integer studyLessonNum) {
        this.studyLessonNum = studyLessonNum;
    }

    public Integer getStudyLessonNumMust() {
        return studyLessonNumMust;
    }

    public void setStudyLessonNumMust(Integer studyLessonNumMust) {
        this.studyLessonNumMust = studyLessonNumMust;
    }

    public String getCourseName() {
        // The name is turned into an empty string on both read and write, so this getter never
        // returns null.
        return courseName == null ? "" : courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName == null ? "" : courseName;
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

    public Integer getTotalLessonNum() {
        return totalLessonNum;
    }

    public void setTotalLessonNum(Integer totalLessonNum) {
        this.totalLessonNum = totalLessonNum;
    }
}

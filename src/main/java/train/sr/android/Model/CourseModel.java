/*
 * Serializable bean for a course with its ids, name, logo, lesson counts and state. Serializable
 * lets it go into an Intent extra or a Bundle.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 课程
 */
public class CourseModel implements Serializable {
    /**
     * courseId and projectId are boxed Integers, so either can be null. Assigning them to an int
     * without a check would throw NullPointerException.
     */
    private Integer courseId;
    private Integer projectId;
    private String courseName;
    private String logoUrl;
    /**
     * The lesson counts are strings, unlike the int counts in TrainInfoModel, so arithmetic needs
     * parsing first.
     */
    private String lessonNum;
    private String studyLessonNum;
    /**
     * State is a free string with no set of allowed values in this class.
     */
    private String state;

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(String lessonNum) {
        this.lessonNum = lessonNum;
    }

    public String getStudyLessonNum() {
        return studyLessonNum;
    }

    public void setStudyLessonNum(String studyLessonNum) {
        this.studyLessonNum = studyLessonNum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}

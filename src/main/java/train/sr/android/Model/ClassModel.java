/*
 * Serializable class record that also serves as a picker item. Every field is a string, including
 * the counts and dates. The picker library's IPickerViewData hook returns the project name as the
 * row label.
 */
package train.sr.android.Model;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class ClassModel implements Serializable, IPickerViewData {
    /**
     * Fields are package-private, so classes in this package can read them directly without going
     * through the getters.
     */
    String projectId;
    String projectName;
    String courseId;
    String projectCode;
    /**
     * Counts are kept as text, so callers must parse them before doing any arithmetic.
     */
    String lessonNum;
    String studyLessonNum;
    String projectPeople;
    String kpointNum;
    String startDate;

    public ClassModel() {
    }

    /**
     * Sets only the name, which is enough for a picker row; every other field stays null.
     */
    public ClassModel(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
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

    public String getProjectPeople() {
        return projectPeople;
    }

    public void setProjectPeople(String projectPeople) {
        this.projectPeople = projectPeople;
    }

    public String getKpointNum() {
        return kpointNum;
    }

    public void setKpointNum(String kpointNum) {
        this.kpointNum = kpointNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * The picker shows this text. It is null when the object came from the no-arg constructor and
     * setProjectName was never called.
     */
    @Override
    public String getPickerViewText() {
        return projectName;
    }
}

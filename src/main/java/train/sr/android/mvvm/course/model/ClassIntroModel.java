/*
 * Holds a course's id, name and introduction text as returned by getClassIntro in ApiService. Both
 * setters store null as an empty string and both getters return one for null, so courseName and
 * context never reach a caller as null.
 */
package train.sr.android.mvvm.course.model;

import java.io.Serializable;

public class ClassIntroModel implements Serializable {
    private int courseId;
    private String courseName;
    private String context;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName == null ? "" : courseName;
    }

    public String getContext() {
        return context == null ? "" : context;
    }

    public void setContext(String context) {
        this.context = context == null ? "" : context;
    }
}

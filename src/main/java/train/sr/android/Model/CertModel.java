/*
 * Serializable bean for a certificate row with course and project names, lesson count and comment
 * state. All four fields are strings.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 证书
 */
public class CertModel implements Serializable {
    private String courseName;
    private String projectName;
    private String lessonNum;
    /**
     * A string here, while ProjectInfoModel keeps its isComment as an int.
     */
    private String isComment;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(String lessonNum) {
        this.lessonNum = lessonNum;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }
}

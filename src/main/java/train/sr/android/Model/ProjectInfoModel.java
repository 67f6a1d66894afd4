/*
 * Serializable bean summarising a class's study progress: its name, total and studied lesson
 * counts, and comment state.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 班级学习概况
 */
public class ProjectInfoModel implements Serializable {
    private String projectName;
    /**
     * Both lesson counts are strings, so a progress ratio needs Integer.parseInt on each first.
     */
    private String projectLessonNum;
    private String studyLessonNum;
    /**
     * Primitive int, so it reads 0 when unset. CertModel keeps the same name as a string.
     */
    private int isComment;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectLessonNum() {
        return projectLessonNum;
    }

    public void setProjectLessonNum(String projectLessonNum) {
        this.projectLessonNum = projectLessonNum;
    }

    public String getStudyLessonNum() {
        return studyLessonNum;
    }

    public void setStudyLessonNum(String studyLessonNum) {
        this.studyLessonNum = studyLessonNum;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }
}

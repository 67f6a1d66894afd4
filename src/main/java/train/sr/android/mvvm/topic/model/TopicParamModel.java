/*
 * Bundles the parameters that identify a paper or practice session: user, paper, project, course
 * and kpoint ids, a paper type, an analysis flag, exam counts and two more flags. String getters
 * turn null into an empty string, and ints and booleans default to 0 and false.
 */
package train.sr.android.mvvm.topic.model;

import java.io.Serializable;

public class TopicParamModel implements Serializable {
    private String userId;
    private String paperId; // 试卷/练习ID
    private String paperType;
    /**
     * projectCourseId is an int while projectId is a String. FinalTestModel holds projectId as an
     * int, so that value must be converted to a String before it is passed to setProjectId.
     */
    private int projectCourseId;
    private String projectId;
    /**
     * coursed is kept as named; like the other String ids it reads back as "" when unset.
     */
    private String coursed;
    private String kpointId;
    /**
     * The field is named isAnalysis, so its accessors are isAnalysis and setAnalysis, and the
     * JavaBeans property name they form is analysis, not isAnalysis.
     */
    private boolean isAnalysis;
    /**
     * Both counts are stored as given; nothing here compares currentExamNum with limitExamNum, so
     * a limit of 3 with a current count of 3 is held without complaint and any check belongs to
     * the caller.
     */
    private int limitExamNum;// 考试次数限制
    private int currentExamNum;// 已考试次数
    private boolean clickSmall;
    private boolean needPracticeCheck;

    public boolean isNeedPracticeCheck() {
        return needPracticeCheck;
    }

    public void setNeedPracticeCheck(boolean needPracticeCheck) {
        this.needPracticeCheck = needPracticeCheck;
    }

    public boolean isClickSmall() {
        return clickSmall;
    }

    public void setClickSmall(boolean clickSmall) {
        this.clickSmall = clickSmall;
    }

    public int getCurrentExamNum() {
        return currentExamNum;
    }

    public void setCurrentExamNum(int currentExamNum) {
        this.currentExamNum = currentExamNum;
    }

    public int getLimitExamNum() {
        return limitExamNum;
    }

    public void setLimitExamNum(int limitExamNum) {
        this.limitExamNum = limitExamNum;
    }

    public boolean isAnalysis() {
        return isAnalysis;
    }

    public void setAnalysis(boolean analysis) {
        isAnalysis = analysis;
    }

    /**
     * An unset userId reads as "", so a blank id and a missing one look the same to callers.
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPaperId() {
        return paperId == null ? "" : paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPaperType() {
        return paperType == null ? "" : paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public int getProjectCourseId() {
        return projectCourseId;
    }

    public void setProjectCourseId(int projectCourseId) {
        this.projectCourseId = projectCourseId;
    }

    public String getProjectId() {
        return projectId == null ? "" : projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getCoursed() {
        return coursed == null ? "" : coursed;
    }

    public void setCoursed(String coursed) {
        this.coursed = coursed;
    }

    public String getKpointId() {
        return kpointId == null ? "" : kpointId;
    }

    public void setKpointId(String kpointId) {
        this.kpointId = kpointId;
    }
}

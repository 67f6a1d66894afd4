/*
 * Serializable student record from a type-2 scan. ScanActivity converts the scan data into this
 * class and passes it to StudentInformationActivity as the "entity" extra. Every field is a
 * String, including the dates and the studied-lesson count, and every getter returns an empty
 * string for null, so display code can set text without null checks.
 */
package train.sr.android.mvvm.scan.model;

import java.io.Serializable;

public class QrStudentModel implements Serializable {

    /**
     * Dates are kept as raw strings; nothing here parses them or checks their format.
     */
    private String endDate;
    private String startDate;
    private String platform;
    private String compName;
    private String userName;
    private String idCard;
    private String projectName;
    private String certNo;
    /**
     * Unlike the Integer counts in QrClassModel, this count is a String, so any arithmetic needs
     * parsing and must handle the empty-string default.
     */
    private String studyLessonNum;

    public String getPlatform() {
        return platform == null ? "" : platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getCertNo() {
        return certNo == null ? "" : certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCompName() {
        return compName == null ? "" : compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getProjectName() {
        return projectName == null ? "" : projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStudyLessonNum() {
        return studyLessonNum == null ? "" : studyLessonNum;
    }

    public void setStudyLessonNum(String studyLessonNum) {
        this.studyLessonNum = studyLessonNum;
    }
}

/*
 * Plain holder of the scan type, relation type, project name and project number, with getters that
 * return an empty string for null. Unlike the Qr models it is not Serializable, so it cannot be
 * passed as a Serializable Intent extra.
 */
package train.sr.android.mvvm.scan.model;

public class ScanModel {

    private String scanType;
    private String relationType;
    private String projectName;
    private String projectNo;

    public String getScanType() {
        return scanType == null ? "" : scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public String getRelationType() {
        return relationType == null ? "" : relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getProjectName() {
        return projectName == null ? "" : projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectNo() {
        return projectNo == null ? "" : projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }
}

/*
 * Serializable record of a project: its numeric id, certNo, logo and name. Each string getter
 * returns an empty string in place of null, so views can show the fields directly. projectId reads
 * 0 until set.
 */
package train.sr.android.mvvm.mine.model;

import java.io.Serializable;

public class StudyTimeModel implements Serializable {
    private int projectId;
    private String certNo;
    private String logo;
    private String projectName;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getCertNo() {
        return certNo == null ? "" : certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getLogo() {
        return logo == null ? "" : logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getProjectName() {
        return projectName == null ? "" : projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}

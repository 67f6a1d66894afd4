/*
 * Serializable result of a type-1 scan: company name, company id and project id. ScanActivity
 * converts the scan data into this class and passes it to ScanInputActivity as the "entity" extra.
 */
package train.sr.android.mvvm.scan.model;

import java.io.Serializable;

public class QrScanModel implements Serializable {

    private String compName;

    private String compId;

    private String projectId;

    public String getCompName() {
        return compName == null ? "" : compName;
    }

    public void setCompName(String compName) {
        // Setters store null as given; only the getters substitute an empty string.
        this.compName = compName;
    }

    public String getCompId() {
        return compId == null ? "" : compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getProjectId() {
        return projectId == null ? "" : projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}

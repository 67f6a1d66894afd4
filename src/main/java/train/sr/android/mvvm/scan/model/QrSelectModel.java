/*
 * Serializable choice of a company or an occupation that ScanInputActivity receives over the
 * "send_comp_id" and "send_work_id" events. Only the pair of fields that matches the event is read
 * there. Each getter turns null into an empty string, so the unused pair reads as empty rather
 * than null.
 */
package train.sr.android.mvvm.scan.model;

import java.io.Serializable;

public class QrSelectModel implements Serializable {

    private String compId;
    private String compName;
    private String occupationId;
    private String occupationName;

    public String getOccupationId() {
        return occupationId == null ? "" : occupationId;
    }

    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    public String getOccupationName() {
        return occupationName == null ? "" : occupationName;
    }

    public void setOccupationName(String occupationName) {
        this.occupationName = occupationName;
    }

    public String getCompId() {
        return compId == null ? "" : compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getCompName() {
        return compName == null ? "" : compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }
}

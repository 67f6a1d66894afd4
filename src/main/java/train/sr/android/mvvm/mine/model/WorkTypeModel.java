/*
 * Serializable pair of an occupation id and name path. Unlike the other models here,
 * getOccupationNamePath returns the stored value unchanged, so it may be null.
 */
package train.sr.android.mvvm.mine.model;

import java.io.Serializable;

public class WorkTypeModel implements Serializable {
    private long occupationId;
    private String occupationNamePath;

    public long getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(long occupationId) {
        this.occupationId = occupationId;
    }

    public String getOccupationNamePath() {
        return occupationNamePath;
    }

    public void setOccupationNamePath(String occupationNamePath) {
        this.occupationNamePath = occupationNamePath;
    }
}

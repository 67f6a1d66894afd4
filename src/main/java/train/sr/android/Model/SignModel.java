/*
 * Serializable list-row holder with an id, a name, an end time and a company name, each behind a
 * plain getter and setter.
 */
package train.sr.android.Model;

import java.io.Serializable;
import java.util.Date;

/**
 * 签到列表model
 */
public class SignModel implements Serializable
{
    private Integer signId;
    private String signName;
    /**
     * java.util.Date is mutable, and the accessors pass the same object in and out. Changing a
     * returned Date therefore changes this record's end time too.
     */
    private Date signEnd;
    private String compName;

    public void setSignId(Integer signId) {
        this.signId = signId;
    }

    public Integer getSignId() {
        return signId;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignEnd(Date signEnd) {
        this.signEnd = signEnd;
    }

    public Date getSignEnd() {
        return signEnd;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getCompName() {
        return compName;
    }
}

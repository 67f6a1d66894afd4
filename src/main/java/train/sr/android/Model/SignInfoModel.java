/*
 * Plain mutable holder for one sign record: signId, signNo, signNum, signName, a remark, an area,
 * signComp, a state string and a creator id. Each accessor reads or writes one private field with
 * no validation, and the class is not Serializable.
 */
package train.sr.android.Model;

public class SignInfoModel
{
    /**
     * signId is an Integer, separate from the String signNo; the two are stored independently and
     * neither is derived from the other.
     */
    private Integer signId;
    private String signNo;
    /**
     * signNum, signComp and createId are boxed Integers, so they may hold null. Unboxing one that
     * was never set to int throws NullPointerException.
     */
    private Integer signNum;
    private String signName;
    private String signRemark;
    private String signArea;
    private Integer signComp;
    private String signState;
    private Integer createId;

    public void setSignId(Integer signId) {
        this.signId = signId;
    }

    public Integer getSignId() {
        return signId;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }

    public String getSignNo() {
        return signNo;
    }

    public void setSignNum(Integer signNum) {
        this.signNum = signNum;
    }

    public Integer getSignNum() {
        return signNum;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignRemark(String signRemark) {
        this.signRemark = signRemark;
    }

    public String getSignRemark() {
        return signRemark;
    }

    public void setSignArea(String signArea) {
        this.signArea = signArea;
    }

    public String getSignArea() {
        return signArea;
    }

    public void setSignComp(Integer signComp) {
        this.signComp = signComp;
    }

    public Integer getSignComp() {
        return signComp;
    }

    /**
     * The state is a free-form String, and nothing here limits which values it may take.
     */
    public void setSignState(String signState) {
        this.signState = signState;
    }

    public String getSignState() {
        return signState;
    }

    public void setCreateId(Integer createId) {
        this.createId = createId;
    }

    public Integer getCreateId() {
        return createId;
    }
}

/*
 * A serializable bean for one app function entry. It has icon, page, jump settings, sort order and
 * audit fields. Each String getter returns "" in place of null, but the setters still store null.
 * The Integer getters return null as is.
 */
package train.sr.android.mvvm.main.model;

import java.io.Serializable;

public class ApplyModel implements Serializable {
    /**
     * Integer, not int, so an unset id stays null instead of 0.
     */
    private Integer appFunctionId;
    private String appType;
    /**
     * May be null. Unboxing it to int when it is unset throws a NullPointerException.
     */
    private Integer authType;
    private Integer createId;
    private String createTime;
    private String iconUrl;
    private String jumpParam;
    /**
     * Nullable like the other Integer fields. Check it before switching on its value.
     */
    private Integer jumpType;
    private String pageName;
    private String reserved;
    /**
     * Nullable, so a sort that compares unboxed values fails on an entry with no sort.
     */
    private Integer sort;
    private String state;
    private Integer updateId;
    private String updateTime;

    public Integer getAppFunctionId() {
        return this.appFunctionId;
    }

    public void setAppFunctionId(Integer appFunctionId) {
        this.appFunctionId = appFunctionId;
    }

    /**
     * The "" substitution happens only on read. The field keeps null, so it is still null after
     * serialization.
     */
    public String getAppType() {
        String appType = this.appType;
        return appType == null ? "" : appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public Integer getAuthType() {
        return this.authType;
    }

    public void setAuthType(Integer authType) {
        this.authType = authType;
    }

    public Integer getCreateId() {
        return this.createId;
    }

    public void setCreateId(Integer createId) {
        this.createId = createId;
    }

    public String getCreateTime() {
        String createTime = this.createTime;
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIconUrl() {
        String iconUrl = this.iconUrl;
        return iconUrl == null ? "" : iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getJumpParam() {
        String jumpParam = this.jumpParam;
        return jumpParam == null ? "" : jumpParam;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    /**
     * Returns null when the field was never set, with no default value.
     */
    public Integer getJumpType() {
        return this.jumpType;
    }

    public void setJumpType(Integer jumpType) {
        this.jumpType = jumpType;
    }

    public String getPageName() {
        String pageName = this.pageName;
        return pageName == null ? "" : pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getReserved() {
        String reserved = this.reserved;
        return reserved == null ? "" : reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    /**
     * May return null. Comparing two entries by this value needs a null check first.
     */
    public Integer getSort() {
        return this.sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getState() {
        String state = this.state;
        return state == null ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getUpdateId() {
        return this.updateId;
    }

    public void setUpdateId(Integer updateId) {
        this.updateId = updateId;
    }

    public String getUpdateTime() {
        String updateTime = this.updateTime;
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

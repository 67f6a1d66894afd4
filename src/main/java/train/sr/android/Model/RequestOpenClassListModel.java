/*
 * Serializable request bean for a page of open classes, optionally narrowed by profession.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 请求：公开课列表
 */
public class RequestOpenClassListModel implements Serializable {
    /**
     * Paging values are strings, unlike the int fields of RequestMyEvaluateModel.
     */
    private String pageNo;
    private String pageSize;
    /**
     * Stays null when it is not set.
     */
    private String profession;

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }
}

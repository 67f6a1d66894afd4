/*
 * Serializable request bean for one page of a user's evaluations.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 请求：我的评价
 */
public class RequestMyEvaluateModel implements Serializable {
    private String userId;
    /**
     * pageNo and pageSize are primitive ints here, so an unset value is 0. The other paging beans
     * keep them as strings instead.
     */
    private int pageNo;
    private int pageSize;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

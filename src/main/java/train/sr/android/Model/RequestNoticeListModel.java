/*
 * Serializable request bean for paging, carrying page number, page size and an appraise id.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 请求：分页列表
 */
public class RequestNoticeListModel implements Serializable {
    /**
     * Page number and size are strings here, so callers convert ints with String.valueOf, as
     * AppraiseActivity does for its appraise id extra.
     */
    private String pageNo;
    private String pageSize;
    /**
     * Null unless it is set; a paged request can leave it unset.
     */
    private String appraiseId;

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

    public String getAppraiseId() {
        return appraiseId;
    }

    public void setAppraiseId(String appraiseId) {
        this.appraiseId = appraiseId;
    }
}

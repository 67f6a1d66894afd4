/*
 * Holds one page of a paged server list together with its paging flags. There are no setters, so a
 * parser fills it field by field. It is Serializable as a whole, so the items in list must be
 * Serializable too.
 */
package com.lorvinix.util;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器返回的分页数据
 */
public class Pager<T> implements Serializable {
    private int pageNum;
    private int pageSize;
    private long total;
    private int pages;
    private List<T> list;
    private boolean isFirstPage;
    private boolean isLastPage;
    private boolean hasNextPage;

    public Pager() {
    }

    public List<T> getList() {
        return list;
    }

    public boolean isFirstPage() {
        return isFirstPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}

/*
 * Base repository whose constructor fills apiService from the HttpHelper singleton, typed as the
 * subclass's T.
 */
package com.lorvinix.base.viewmodel;

import com.lorvinix.http.HttpHelper;

/**
 * Repository:
 * 描述:管理不同数据源的数据的处理
 */
public abstract class AbsRepository<T> extends BaseRepository {

    public T apiService;

    public AbsRepository() {
        apiService = HttpHelper.getInstance().getApiSerivice();
    }
}

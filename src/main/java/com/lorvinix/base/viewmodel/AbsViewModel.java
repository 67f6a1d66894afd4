/*
 * AndroidViewModel base that builds its repository in the constructor through
 * TUtil.getNewInstance(this, 0), cast unchecked to T, and in onCleared releases that repository's
 * Rx subscriptions when it is non-null.
 */
package com.lorvinix.base.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.lorvinix.util.TUtil;

/**
 * ViewModel:
 * 描述: 管理UI逻辑
 */
public class AbsViewModel<T extends BaseRepository> extends AndroidViewModel {
    public T mRepository;

    public AbsViewModel(Application application) {
        super(application);
        mRepository = (T) TUtil.getNewInstance(this, 0);
    }

    /**
     * 当viewmodel销毁的时候清理repository 防止内存泄露
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (mRepository != null) {
            mRepository.unDisposable();
        }
    }
}

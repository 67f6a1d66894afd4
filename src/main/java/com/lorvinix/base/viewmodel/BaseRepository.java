package com.lorvinix.base.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.model.BridatixResult;
import com.lorvinix.http.HttpSingleback;
import com.lorvinix.http.RxSchedulers;
import com.lorvinix.http.RxSubscriber;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Collects every subscription made through observe and singleGet, so that unDisposable can cancel
 * them all together.
 */
public abstract class BaseRepository {

    private CompositeDisposable mCompositeDisposable;

    //在RXjava中用于取消订阅的集合
    protected void addDisposable(Disposable disposable) {
        // The container is created on first use, so a repository that never subscribes never
        // allocates one.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 注意:取消订阅 防止内存泄露 当Repository 被回收的时候调用
     * 详情请看ViewModel 的onCleared()
     */
    public void unDisposable() {
        // clear() cancels the current subscriptions but keeps the container usable, so later
        // addDisposable calls still work.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * get请求  有进度对话框 没有参数
     *
     * @param flowable
     * @param data
     * @param <T>
     * @return
     */
    public <T> MutableLiveData<T> observeGet(Flowable flowable, MutableLiveData<T> data) {
        // The third argument is showDialog=true, so a loading value is posted first, and reqMap
        // stays null.
        return observe(flowable, data, true,"",false,null);
    }

    public <T> MutableLiveData<T> observeGet(Flowable flowable, MutableLiveData<T> data, boolean showDialog) {
        return observe(flowable, data, showDialog,"",false,null);
    }


    /**
     * reqMap is only copied onto the success SmartRes as res.reqMap; failure values do not carry
     * it.
     */
    public <T> MutableLiveData<T> observeGet(Flowable flowable, MutableLiveData<T> data, Map<String, Object> reqMap) {
        return observe(flowable, data, true,"",false,reqMap);
    }

    /**
     * * get请求 无进度对话框
     *
     * @param flowable
     * @param data
     * @param <T>
     * @return
     */
    public <T> MutableLiveData<T> observeGetNoDialog(Flowable flowable, MutableLiveData<T> data) {
        // showDialog is false, so observers receive only the final success or failure value and no
        // loading value.
        return observe(flowable, data, false,"",false,null);
    }


    /**
     * * get请求 有进度对话框 有参数
     *
     * @param flowable
     * @param data
     * @param showDialog
     * @param isLoadMore
     * @param <T>
     * @return
     */
    public <T> MutableLiveData<T> observeGet(Flowable flowable, MutableLiveData<T> data, boolean showDialog, boolean isLoadMore) {
        return observe(flowable, data, showDialog,"",isLoadMore,null);
    }

    /**
     * * get请求 有进度对话框 有参数 有显示文字
     *
     * @param flowable
     * @param data
     * @param showDialog
     * @param showMsg
     * @param <T>
     * @return
     */
    public <T> MutableLiveData<T> observeGet(Flowable flowable, MutableLiveData<T> data, boolean showDialog, String showMsg) {
        return observe(flowable, data, showDialog,showMsg,false,null);
    }

    /**
     * * get请求 有进度对话框 有参数 有显示文字
     *
     * @param flowable
     * @param data
     * @param showDialog
     * @param showMsg
     * @param isLoadMore
     * @param <T>
     * @return
     */
    public <T> MutableLiveData<T> observeGet(Flowable flowable, MutableLiveData<T> data, boolean showDialog, String showMsg, boolean isLoadMore) {
        return observe(flowable, data, showDialog,showMsg,isLoadMore,null);
    }

    /**
     * One liveData receives loading, success and failure values as SmartRes through unchecked
     * casts. The Flowable must emit BridatixResult, and the same liveData instance is returned.
     */
    public <T> MutableLiveData<T> observe(Flowable flowable, MutableLiveData<T> liveData, boolean showDialog,
                                          String showMsg, boolean isLoadMore, Map<String, Object> reqMap) {
        //通过RxSubscriber订阅执行结果,订阅结果的时候 自动出发MutableLiveData的 observe事件
        addDisposable((Disposable) flowable.compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<T>() {
            @Override
            public void showLoading() {
                // This runs from RxSubscriber.onStart before the network check, so an offline
                // request still posts loading and then a failure.
                if (showDialog) liveData.postValue((T) SmartRes.loading(showMsg, isLoadMore));
            }

            @Override
            public void onSuccess(T response) {
                try {
                    // A null response and any exception here, including a failed BridatixResult
                    // cast, each post a fixed failure message.
                    if (response != null) {
                        SmartRes res = SmartRes.response((BridatixResult) response);
                        res.reqMap = reqMap;
                        liveData.postValue((T) res);
                    } else {
                        liveData.postValue((T) SmartRes.failure("请求出现错误，请稍后重试"));
                    }
                } catch (Exception e) {
                    liveData.postValue((T) SmartRes.failure("服务器返回内容出现错误，请稍后重试"));
                }

            }

            @Override
            public void onFailure(String message) {
                // This receives both the offline message from onStart and the messages that
                // onError maps from exceptions.
                liveData.postValue((T) SmartRes.failure(message));
            }
        }));
        return liveData;
    }

    /**
     * 用于单条数据返回的
     * get请求 有进度对话框 有参数
     */
    public <T> void singleGet(Flowable flowable, MutableLiveData liveData, HttpSingleback<T> callback) {
        // A loading value is always posted. Success data goes only to the callback, while failures
        // go to liveData.
        addDisposable((Disposable) flowable.compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber() {
            @Override
            public void showLoading() {
                liveData.postValue(new SmartRes(0, null, "加载中", false));
            }

            @Override
            public void onSuccess(Object response) {
                BridatixResult result = (BridatixResult) response;
                if (result != null) {
                    // Status "0" means success. Any other status is posted with its own status and
                    // message, a null result is posted as "98" and a subscriber failure as "99".
                    if (result.getStatus().equals("0")) {
                        callback.onSuccess((T) result.getData());
                    } else {
                        liveData.postValue(new SmartRes(2, null, result.getStatus(), result.getMessage()));
                    }
                } else {
                    liveData.postValue(new SmartRes(2, null, "98", "服务器数据跑到火星啦，请重试"));
                }
            }

            @Override
            public void onFailure(String message) {
                liveData.postValue(new SmartRes(2, null, "99", message));
            }
        }));
    }
}

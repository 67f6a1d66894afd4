/*
 * Runs one-off requests outside the repository layer. Each http overload composes the Flowable
 * with RxSchedulers.io_main(), subscribes an RxSubscriber and unwraps the emitted BridatixResult.
 * Status "0" hands getData() to the callback, while any other status, a null result or a transport
 * failure takes a failure path. The callback overloads report failure as a message plus a code
 * string, using "98" for a null result and "99" for RxSubscriber failures; the LiveData overload
 * posts SmartRes values instead.
 */
package com.lorvinix.http;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.model.BridatixResult;
import com.lorvinix.widget.LoadingDialog;

import io.reactivex.Flowable;

/*********************************************************************
 function:单次简单的 Http的请求的封装
 ********************************************************************/
public class SingleHttp {
    /**
     * 用于非model 和 viewmodel层的其他工具类的，网络请求处理方式，其他地方不要用
     *
     * @param <T>
     * @return
     */
    public static <T> T getApiService() {
        // The unchecked cast lets the call site choose the service type.
        return (T) HttpHelper.getInstance().getApiSerivice();
    }

    /**
     * The dialog opens in showLoading before the network check and closes in onComplete after
     * success, or in onFailure. Offline trace: show, then cancel and onFailure, which closes the
     * dialog.
     */
    public static <T> void http(Flowable flowable, LoadingDialog loadingDialog, HttpCallback<T> callback) {
        flowable.compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber() {
                    @Override
                    public void showLoading() {
                        loadingDialog.show();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        BridatixResult result = (BridatixResult) response;
                        if (result != null) {
                            // Only the exact string "0" counts as success; for example, status "1"
                            // sends the message and "1" to onFail.
                            if (result.getStatus().equals("0")) {
                                callback.onSuccess((T) result.getData());
                            } else {
                                callback.onFail(result.getMessage(), result.getStatus());
                            }
                        } else {
                            // "98" marks a null result, distinct from the "99" used for transport
                            // or offline failures.
                            callback.onFail("服务器数据跑到火星啦，请重试", "98");
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // This close covers the success path; an errored stream never reaches
                        // onComplete, so onFailure closes the dialog instead.
                        loadingDialog.close();
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFail(msg, "99");
                        if (loadingDialog.isshowing())
                            loadingDialog.close();
                    }
                });
    }

    /**
     * Same result handling as the dialog variant, with no loading UI.
     */
    public static <T> void http(Flowable flowable, HttpCallback<T> callback) {
        flowable.compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber() {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void onSuccess(Object response) {
                        BridatixResult result = (BridatixResult) response;
                        if (result != null) {
                            if (result.getStatus().equals("0")) {
                                callback.onSuccess((T) result.getData());
                            } else {
                                callback.onFail(result.getMessage(), result.getStatus());
                            }
                        } else {
                            callback.onFail("服务器数据跑到火星啦，请重试", "98");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFail(msg, "99");
                    }
                });
    }

    /**
     * Same as the previous overload, except that success also passes result.getMessage() as the
     * second argument.
     */
    public static <T> void http(Flowable flowable, HttpMsgback<T> callback) {
        flowable.compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber() {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void onSuccess(Object response) {
                        BridatixResult result = (BridatixResult) response;
                        if (result != null) {
                            if (result.getStatus().equals("0")) {
                                callback.onSuccess((T) result.getData(), result.getMessage());
                            } else {
                                callback.onFail(result.getMessage(), result.getStatus());
                            }
                        } else {
                            callback.onFail("服务器数据跑到火星啦，请重试", "98");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFail(msg, "99");
                    }
                });
    }

    /**
     * Loading posts SmartRes with code 0 and "加载中"; only status "0" reaches the callback, and
     * every failure is posted to liveData.
     */
    public static <T> void http(Flowable flowable, HttpSingleback<T> callback, MutableLiveData liveData) {
        flowable.compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber() {
                    @Override
                    public void showLoading() {
                        liveData.postValue(new SmartRes(0, null, "加载中", false));
                    }

                    @Override
                    public void onSuccess(Object response) {
                        BridatixResult result = (BridatixResult) response;
                        if (result != null) {
                            // Status "99" posts a SmartRes with first argument 3, "98" posts 4,
                            // and any other non-zero status posts 2, each carrying the server
                            // status and message.
                            if (result.getStatus().equals("0")) {
                                callback.onSuccess((T) result.getData());
                            } else if (result.getStatus().equals("99")) {
                                liveData.postValue(new SmartRes(3, null, result.getStatus(), result.getMessage()));
                            } else if (result.getStatus().equals("98")) {
                                liveData.postValue(new SmartRes(4, null, result.getStatus(), result.getMessage()));
                            } else {
                                liveData.postValue(new SmartRes(2, null, result.getStatus(), result.getMessage()));
                            }
                        } else {
                            // Here a null result uses "97" and transport failures use "96", unlike
                            // the "98"/"99" of the callback overloads.
                            liveData.postValue(new SmartRes(2, null, "97", "服务器数据跑到火星啦，请重试"));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        liveData.postValue(new SmartRes(2, null, "96", msg));
                    }
                });
    }

}

/*
 * Base subscriber that reduces each Flowable outcome to two hooks: onSuccess for every emitted
 * item, and onFailure with a fixed user-facing message. onStart shows loading first; when there is
 * no network connection it then cancels the upstream and reports failure at once. onError picks
 * its message from the exception type, and onComplete does nothing unless a subclass overrides it.
 */
package com.lorvinix.http;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonParseException;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class RxSubscriber<T> extends DisposableSubscriber<T> {
    @Override
    protected void onStart() {
        // The base onStart requests unbounded items, and it runs before the network check.
        super.onStart();
        showLoading();
        //网络判断
        if (!NetworkUtils.isConnected()) {
            // Loading has already been shown at this point, so a subclass's onFailure must undo
            // it.
            cancel();
            onFailure("您的手机未联网");
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * 显示加载弹窗
     */
    protected void showLoading() {
    }

    @Override
    public void onError(Throwable t) {
        String msg;
        // Checks run in order and the first match wins; for example, a NullPointerException falls
        // through to the last message.
        if (t instanceof UnknownHostException) {
            msg = "您当前网络不通畅，请检查网络";
        } else if (t instanceof HttpException) {
            msg = "服务器连接错误，请稍后再试";
        } else if (t instanceof SocketTimeoutException) {
            msg = "网络连接超时，请稍后再试";
        } else if (t instanceof JsonParseException || t instanceof JSONException) {
            msg = "服务器参数解析错误，请稍后再试";
        } else if (t instanceof ConnectException) {
            msg = "服务器连接失败，正在修复中";
        } else {
            msg = "数据解析出现错误，正在修复中";
        }
        onFailure(msg);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }


    public abstract void onSuccess(T response);

    /**
     * 失败回调
     *
     * @param msg 错误信息
     */
    public abstract void onFailure(String msg);

}

/*
 * Like HttpCallback, but onSuccess also receives a string; SingleHttp passes the server message
 * there.
 */
package com.lorvinix.http;

public interface HttpMsgback<T> {
    void onSuccess(T response,String type);

    void onFail(String msg, String position);
}

/*
 * Success gets the data; failure gets a message and a status code string.
 */
package com.lorvinix.http;

public interface HttpCallback<T> {
    void onSuccess(T response);

    void onFail(String msg, String position);
}

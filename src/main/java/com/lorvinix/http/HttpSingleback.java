/*
 * Success-only callback; SingleHttp and BaseRepository report failures through LiveData instead.
 */
package com.lorvinix.http;

public interface HttpSingleback<T> {
    void onSuccess(T response);
}

// Stand-in for the NoHttp library (not served by any registry): the result of a request.
package com.yanzhenjie.nohttp.rest;

public interface Response<T> {

    /**
     * The parsed body (the body text for a StringRequest); null when the request failed before an
     * HTTP response arrived.
     */
    T get();
}

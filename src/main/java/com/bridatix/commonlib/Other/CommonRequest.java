package com.bridatix.commonlib.Other;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.StringRequest;

/**
 * NoHttp string request that keeps its what id. The id is also its cancel sign, so
 * RequestQueue.cancelBySign(what) cancels it.
 */
public class CommonRequest<T> extends StringRequest {
    int mWhat;
    // Whether the loading dialog stays up while this request is pending.
    public boolean alarm = true;

    public CommonRequest(String url, int what, RequestMethod requestMethod) {
        super(url, requestMethod);
        mWhat = what;
        setCancelSign(what);
    }

    public int getWhat() {
        return mWhat;
    }
}

// Stand-in for the NoHttp library (not served by any registry): a request whose result is the
// response body as text. It holds the url, the method, form fields or a JSON body and a cancel
// sign; rest.RequestQueue performs it with OkHttp.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class StringRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String mUrl;
    private final RequestMethod mMethod;
    private final List<String[]> mParams = new ArrayList<>();
    private String mJsonBody;
    private Object mCancelSign;

    private volatile boolean mCanceled;
    private volatile Call mCall;

    public StringRequest(String url, RequestMethod requestMethod) {
        this.mUrl = url;
        this.mMethod = requestMethod;
    }

    public String url() {
        return mUrl;
    }

    /**
     * A form field (a query parameter for GET). Adding a key twice sends it twice.
     */
    public void add(String key, String value) {
        mParams.add(new String[]{key, value});
    }

    /**
     * Sends the text as the whole request body with the type application/json.
     */
    public void setDefineRequestBodyForJson(String jsonBody) {
        this.mJsonBody = jsonBody;
    }

    public void setCancelSign(Object sign) {
        this.mCancelSign = sign;
    }

    public Object getCancelSign() {
        return mCancelSign;
    }

    void cancel() {
        mCanceled = true;
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    boolean isCanceled() {
        return mCanceled;
    }

    /**
     * Runs the request on the calling thread and returns the body text, whatever the status code.
     */
    String execute(OkHttpClient client) throws IOException {
        HttpUrl url = HttpUrl.get(mUrl);
        Request.Builder builder = new Request.Builder();
        if (mMethod == RequestMethod.GET) {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (String[] param : mParams) {
                urlBuilder.addQueryParameter(param[0], param[1]);
            }
            builder.url(urlBuilder.build()).get();
        } else {
            RequestBody body;
            if (mJsonBody != null) {
                body = RequestBody.create(JSON, mJsonBody);
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (String[] param : mParams) {
                    form.add(param[0], param[1] == null ? "" : param[1]);
                }
                body = form.build();
            }
            builder.url(url).post(body);
        }
        Call call = client.newCall(builder.build());
        mCall = call;
        if (mCanceled) {
            call.cancel();
        }
        try (okhttp3.Response response = call.execute()) {
            ResponseBody responseBody = response.body();
            return responseBody == null ? "" : responseBody.string();
        } finally {
            mCall = null;
        }
    }
}

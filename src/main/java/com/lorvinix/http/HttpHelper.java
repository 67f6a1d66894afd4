/*
 * Builds one OkHttp client and one ApiService on the first getInstance call, then hands that same
 * service to every caller. An interceptor on the client reads the stored login on each request and
 * adds its token as a header. Because the token is read per request, a login or logout takes
 * effect without rebuilding the client.
 */
package com.lorvinix.http;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import train.sr.android.http.ApiService;
import util.config.UrlConfig;
import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

/**
 * OkHttp + Retrofit 的创建，唯一创建ApiService的地方
 */
public class HttpHelper {

    /**
     * volatile makes a second thread see the fully built instance under the double-checked locking
     * below.
     */
    private static volatile HttpHelper instance;

    private final ApiService apiService;

    private HttpHelper() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                // 每个请求带上登录的token
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // If the stored value is not a LoginModel or its token is empty, the request
                    // goes out unchanged.
                    Object login = SpUtil.getObj("login");
                    if (login instanceof LoginModel && !TextUtils.isEmpty(((LoginModel) login).getToken())) {
                        // header() replaces any token header the request already carries.
                        request = request.newBuilder()
                                .header("token", ((LoginModel) login).getToken())
                                .build();
                    }
                    return chain.proceed(request);
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlConfig.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                // Checked again inside the lock, so two threads racing past the first check still
                // build only one instance.
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The cast is unchecked. If T is not a supertype of ApiService, the ClassCastException appears
     * at the caller's assignment, not here.
     */
    @SuppressWarnings("unchecked")
    public <T> T getApiSerivice() {
        return (T) apiService;
    }
}

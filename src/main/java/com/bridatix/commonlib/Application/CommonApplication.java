package com.bridatix.commonlib.Application;

import android.app.Application;

import com.bridatix.commonlib.Constant.CommonConfig;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.NoHttp;

/**
 * Base application of the old screens: starts NoHttp, whose request queues CommonActivity and
 * CommonFragment create.
 */
public class CommonApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        NoHttp.initialize(this);
    }

    /**
     * Applies CommonConfig.NOHTTP_TO_SERVICE_TIME (connect) and NOHTTP_SERVICE_RESPONSE_TIME
     * (read), both in seconds, to every NoHttp request made after this call.
     */
    protected void setNoHttpTime() {
        NoHttp.initialize(InitializationConfig.newBuilder(this)
                .connectionTimeout(CommonConfig.NOHTTP_TO_SERVICE_TIME * 1000)
                .readTimeout(CommonConfig.NOHTTP_SERVICE_RESPONSE_TIME * 1000)
                .build());
    }
}

// Stand-in for the NoHttp library (not served by any registry): initialisation and request queues.
// The HTTP work is handed on to OkHttp (see rest.RequestQueue).
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.rest.RequestQueue;

public final class NoHttp {

    private static InitializationConfig sConfig = InitializationConfig.newBuilder(null).build();

    private NoHttp() {
    }

    /**
     * Default settings: 10 s connect and read timeouts.
     */
    public static void initialize(Context context) {
        initialize(InitializationConfig.newBuilder(context).build());
    }

    public static void initialize(InitializationConfig config) {
        sConfig = config;
    }

    /**
     * The settings of the last initialize call, read by every request when it runs.
     */
    public static InitializationConfig getInitializeConfig() {
        return sConfig;
    }

    /**
     * A started queue with the given number of worker threads; one thread runs the requests in the
     * order they were added.
     */
    public static RequestQueue newRequestQueue(int threadPoolSize) {
        RequestQueue queue = new RequestQueue(threadPoolSize);
        queue.start();
        return queue;
    }
}

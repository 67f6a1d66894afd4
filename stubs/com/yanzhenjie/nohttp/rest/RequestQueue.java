// Stand-in for the NoHttp library (not served by any registry): a queue whose worker threads
// perform the requests with OkHttp in the order they were added, and deliver the callbacks on the
// main thread: onStart, then onSucceed (any HTTP response) or onFailed (no response), then
// onFinish. A cancelled request gets no further callbacks.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class RequestQueue {

    private static InitializationConfig sClientConfig;
    private static OkHttpClient sClient;

    private final LinkedBlockingQueue<Work> mQueue = new LinkedBlockingQueue<>();
    // Every request from add() until its run is over, waiting or running.
    private final List<Work> mActive = new ArrayList<>();
    private final Thread[] mWorkers;
    private volatile boolean mStopped;

    public RequestQueue(int threadPoolSize) {
        mWorkers = new Thread[Math.max(1, threadPoolSize)];
    }

    public void start() {
        for (int i = 0; i < mWorkers.length; i++) {
            mWorkers[i] = new Thread(new Runnable() {
                @Override
                public void run() {
                    loop();
                }
            }, "NoHttp-RequestQueue");
            mWorkers[i].setDaemon(true);
            mWorkers[i].start();
        }
    }

    public void add(int what, StringRequest request, OnResponseListener<String> listener) {
        Work work = new Work(what, request, listener);
        synchronized (mActive) {
            mActive.add(work);
        }
        mQueue.add(work);
    }

    /**
     * Cancels every waiting or running request whose cancel sign equals the given one.
     */
    public void cancelBySign(Object sign) {
        synchronized (mActive) {
            for (Work work : mActive) {
                if (equal(sign, work.request.getCancelSign())) {
                    work.request.cancel();
                }
            }
        }
    }

    public void cancelAll() {
        synchronized (mActive) {
            for (Work work : mActive) {
                work.request.cancel();
            }
        }
    }

    /**
     * Stops the worker threads; requests not yet started are not run.
     */
    public void stop() {
        mStopped = true;
        for (Thread worker : mWorkers) {
            if (worker != null) {
                worker.interrupt();
            }
        }
    }

    /**
     * One OkHttp client, rebuilt when NoHttp has been initialised with new timeouts.
     */
    private static synchronized OkHttpClient client() {
        InitializationConfig config = NoHttp.getInitializeConfig();
        if (sClient == null || sClientConfig != config) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                    .build();
            sClientConfig = config;
        }
        return sClient;
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private void loop() {
        while (!mStopped) {
            final Work work;
            try {
                work = mQueue.take();
            } catch (InterruptedException e) {
                return;
            }
            if (work.request.isCanceled()) {
                finished(work);
                continue;
            }
            deliver(work, false, new Runnable() {
                @Override
                public void run() {
                    work.listener.onStart(work.what);
                }
            });
            String body = null;
            Exception error = null;
            try {
                body = work.request.execute(client());
            } catch (Exception e) {
                error = e;
            }
            final StringResponse response = new StringResponse(body);
            final boolean succeed = error == null;
            deliver(work, true, new Runnable() {
                @Override
                public void run() {
                    if (succeed) {
                        work.listener.onSucceed(work.what, response);
                    } else {
                        work.listener.onFailed(work.what, response);
                    }
                    if (!work.request.isCanceled()) {
                        work.listener.onFinish(work.what);
                    }
                }
            });
        }
    }

    private void finished(Work work) {
        synchronized (mActive) {
            mActive.remove(work);
        }
    }

    /**
     * Runs the callback on the main thread unless the request has been cancelled by then. The
     * last delivery also ends the request's time in the queue, so it stays cancellable until its
     * result has been delivered.
     */
    private void deliver(final Work work, final boolean last, final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (last) {
                    finished(work);
                }
                if (!work.request.isCanceled()) {
                    callback.run();
                }
            }
        });
    }

    private static final class Work {
        final int what;
        final StringRequest request;
        final OnResponseListener<String> listener;

        Work(int what, StringRequest request, OnResponseListener<String> listener) {
            this.what = what;
            this.request = request;
            this.listener = listener;
        }
    }

    private static final class StringResponse implements Response<String> {
        private final String mBody;

        StringResponse(String body) {
            this.mBody = body;
        }

        @Override
        public String get() {
            return mBody;
        }
    }
}

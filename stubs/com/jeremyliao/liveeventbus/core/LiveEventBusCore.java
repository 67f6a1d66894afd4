// Stand-in for the LiveEventBus library (not served by any registry): the channels of the bus,
// handed on to the lifecycle LiveData. Not sticky, delivers null, observers stay active from
// observe() until their owner's ON_DESTROY, delivery on the main thread.
package com.jeremyliao.liveeventbus.core;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBusCore {

    private static final Map<String, Channel<Object>> CHANNELS = new HashMap<>();

    private LiveEventBusCore() {
    }

    public static Observable<Object> channel(String key) {
        synchronized (CHANNELS) {
            Channel<Object> channel = CHANNELS.get(key);
            if (channel == null) {
                channel = new Channel<>();
                CHANNELS.put(key, channel);
            }
            return channel;
        }
    }

    /**
     * Each key with the number of its observers, for logging.
     */
    static String info() {
        StringBuilder sb = new StringBuilder();
        synchronized (CHANNELS) {
            for (Map.Entry<String, Channel<Object>> entry : CHANNELS.entrySet()) {
                sb.append(entry.getKey()).append(": ")
                        .append(entry.getValue().mObservers).append(" observer(s)\n");
            }
        }
        return sb.toString();
    }

    private static final class Channel<T> implements Observable<T> {

        private final MutableLiveData<T> mData = new MutableLiveData<>();
        private volatile int mObservers;

        @Override
        public void post(final T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                mData.setValue(value);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mData.setValue(value);
                    }
                });
            }
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<T> observer) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            final FreshObserver<T> fresh = new FreshObserver<>(observer);
            // LiveData hands a newly added observer its current value at once; it is dropped here,
            // so only later posts reach the observer.
            fresh.mAttaching = true;
            mData.observeForever(fresh);
            fresh.mAttaching = false;
            mObservers++;
            owner.getLifecycle().addObserver(new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        mData.removeObserver(fresh);
                        mObservers--;
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }

    private static final class FreshObserver<T> implements Observer<T> {

        private final Observer<T> mObserver;
        boolean mAttaching;

        FreshObserver(Observer<T> observer) {
            this.mObserver = observer;
        }

        @Override
        public void onChanged(@Nullable T t) {
            if (!mAttaching) {
                mObserver.onChanged(t);
            }
        }
    }
}

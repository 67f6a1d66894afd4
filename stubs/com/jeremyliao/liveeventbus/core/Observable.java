// Stand-in for the LiveEventBus library (not served by any registry): one channel of the bus.
package com.jeremyliao.liveeventbus.core;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;

public interface Observable<T> {

    /**
     * Delivers the value (null included) to the observers on the main thread.
     */
    void post(T value);

    /**
     * Observes from now until the owner is destroyed, also while it is stopped; a value posted
     * before this call is not delivered.
     */
    void observe(LifecycleOwner owner, Observer<T> observer);
}

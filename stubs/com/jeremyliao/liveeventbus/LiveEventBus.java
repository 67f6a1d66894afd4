// Stand-in for the LiveEventBus library (not served by any registry): the entry of the keyed bus
// (see core.LiveEventBusCore).
package com.jeremyliao.liveeventbus;

import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.jeremyliao.liveeventbus.core.Observable;

public final class LiveEventBus {

    private LiveEventBus() {
    }

    public static Observable<Object> get(String key) {
        return LiveEventBusCore.channel(key);
    }

    @SuppressWarnings("unchecked")
    public static <T> Observable<T> get(String key, Class<T> type) {
        return (Observable<T>) (Observable<?>) LiveEventBusCore.channel(key);
    }
}

// Stand-in for the LiveEventBus library (not served by any registry): a text dump of the bus for
// logging.
package com.jeremyliao.liveeventbus.core;

public final class Console {

    private Console() {
    }

    public static String getInfo() {
        return LiveEventBusCore.info();
    }
}

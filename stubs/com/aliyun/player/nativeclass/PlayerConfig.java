// Stand-in for the video SDK of the com.aliyun packages (not served by any registry): player
// settings. The clock player stand-in keeps them but has no stream buffer they would tune.
package com.aliyun.player.nativeclass;

public class PlayerConfig {

    /** Largest delay allowed for a live stream, in milliseconds. */
    public int mMaxDelayTime = 5000;
}

// Stand-in for the video SDK of the com.aliyun packages (not served by any registry): makes a
// player (see IPlayer).
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static IPlayer createAliPlayer(Context context) {
        return new ClockPlayer();
    }
}

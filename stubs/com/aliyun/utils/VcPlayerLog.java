// Stand-in for the video SDK of the com.aliyun packages (not served by any registry): its log.
package com.aliyun.utils;

import android.util.Log;

public class VcPlayerLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

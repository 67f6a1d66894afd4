/*
 * Uses one static timestamp shared by every caller, so a click on any button counts against the
 * next.
 */
package com.lorvinix.util;

/**
 * 防止重复点击
 */
public class FastClickUtil {
    // 两次点击之间的最短间隔
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 距上次点击不足1秒时返回true
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean flag = curClickTime - lastClickTime < MIN_DELAY_TIME;
        // Updated even on a fast click, so steady tapping keeps returning true.
        lastClickTime = curClickTime;
        return flag;
    }
}

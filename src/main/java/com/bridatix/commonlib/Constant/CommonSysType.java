/*
 * Holds shared integer constants, and both values shown here are zero.
 */
package com.bridatix.commonlib.Constant;

/**
 * 系统常量
 *
 */

public class CommonSysType {
    public static final int LAYOUT_NOTHING = 0;

    public static final int IMAGE_FIRST                   = 0x0;

}

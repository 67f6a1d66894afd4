/*
 * Holds two integer constants, 0 and 1, that select a camera page style.
 */
package com.bridatix.camerautil.Constant;

/**
 * 拍照activity的样式处理方法
 */

public class CameraSysType {

    //通过下列静态变量指定相应样式的拍照页面
    public static final int CAMERAPROGRESS_0 = 0;
    public static final int CAMERAPROGRESS_1 = 1;
}

/*
 * Holds mutable static settings shared by the library. AESUtil reads the encryption flags, the key
 * and the vector, and an empty vector selects ECB instead of CBC. CommonFragment reads the two
 * dialog flags in updateDialog.
 */
package com.bridatix.commonlib.Constant;

import android.graphics.drawable.Drawable;

public class CommonConfig {
    //是否支持请求加密，true:支持加密
    public static boolean ENCY_STATUS = false;
    //是否支持返回解密，true:支持解密
    public static boolean DECR_STATUS = false;
    //加解密密钥
    public static String ENCRYPTION_KEY = "";
    //cbc加解密向量
    public static String ENCY_RANDOM = "";
    //是否显示请求加载框
    public static boolean IS_LOGING_DIALOG = true;
    //自定义加载框样式
    public static Drawable INDETERMINATEDRAWABLE;
    //设置服务请求超时时间 超过时间不在等待服务器返回
    public static int NOHTTP_SERVICE_RESPONSE_TIME = 30;
    //设置请求后等待响应时间 超过时间不在读取服务器返回请求的内容
    public static int NOHTTP_READ_RESPONSE_TIME = 10;
    //设置连接服务器超时时间
    public static int NOHTTP_TO_SERVICE_TIME = 30;
    //是否有请求
    public static boolean IS_HAS_ALARM_REQUESTS = true;
}

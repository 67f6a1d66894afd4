/*
 * Holds global settings as public static fields that the camera helpers read: which camera opens
 * first, the preview height limit, the photo save directory, UI drawables and texts, the result
 * page class and the intent extra key. There is no synchronization, and a value only takes effect
 * when code reads it, so set the fields before starting the camera pages.
 */
package com.bridatix.camerautil.Util;

import android.graphics.drawable.Drawable;
import android.os.Environment;

/**
 * 相机配置类
 */

public class CameraConfig {

    public static boolean FIRST_FRONT = false;    //默认打开主摄像头

    public static int PREVIEW_MAX_HEIGHT = 1000; //相机设置的最大高度

    public static boolean IS_NAME_PATH = false;  //是否以时间为照片生成的名称
    /**
     * Computed once, when the class loads, from the external storage root.
     */
    public static String POTOPATH = Environment.getExternalStorageDirectory() + "/SRCameraFile"; //照片保存的路径

    public static Drawable TOOLBAR_STYLE;  //照片预览顶部状态栏样式
    public static Drawable BACKGROUND_STYLE; //相机界面的UI样式
    public static Drawable SHOT_STYLE;     //拍照按钮的UI样式

    public static String TITLE;   //设置页面标题
    public static String SHOT_HINT_TEXT; //设置拍照提示语

    public static String SHOT_TEXT_COLOR; //设置拍照提示文字颜色
    public static String SHOT_TEXT_BGCOLOR; //设置拍照提示文字背景颜色

    /**
     * When null, toShotResultPage starts nothing.
     */
    public static Class SHOT_RESULT_PAGE; //拍照结果页面
    /**
     * Used as the extra key, not a value, under which the type string travels in intents.
     */
    public static String INTENT_PARAMETER_TYPE = "intent_parameter_type";
    public static boolean SHOTBYBUTTON = false; //6.0以上是否通过音量键触发
    public static boolean SHOT_FACE = false;
    public static boolean SHOT_ROTE = false; //手机是否可以翻转
}

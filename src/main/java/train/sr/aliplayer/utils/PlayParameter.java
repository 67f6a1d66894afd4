/*
 * Process-wide mutable state kept in public static fields for the player and course screens. It
 * holds the play mode, URL, vid and auth strings, the download vid and auth, saved play positions
 * and a set of face-verification and course-flow flags. Any class can read or write these fields,
 * and nothing here synchronizes or resets them.
 */
package train.sr.aliplayer.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayParameter {
    /**
     * Defaults to the "AUTH" mode, and every string field starts empty until assigned.
     */
    public static String PLAY_PARAM_TYPE = "AUTH";//AUTH为点播方式
    public static String PLAY_PARAM_URL = "";//STS播放地址
    public static String PLAY_PARAM_VID = "";
    public static String PLAY_PARAM_AUTH = "";
    public static String DOWNLOAD_PARAM_VID = "";
    public static String DOWNLOAD_PARAM_AUTH = "";
    public static boolean PLAY_NEED_IDEN = false;
    public static boolean PLAY_IDEN_NEED_DIALOG = false;
    public static int OLD_TIME;
    /**
     * Keyed and valued by Integer. Putting a key that is already present overwrites the saved
     * position.
     */
    public static Map<Integer, Integer> OLD_TIME_MAP = new HashMap<>();//存储播放位置
    public static boolean HAVE_CANCLE_IDEN = false;//是否已取消验证
    public static List<Integer> IDEN_LIST = new ArrayList<>();//需要验证的地方
    public static boolean VIDEO_ALL_READY = false;//是否已准备
    public static boolean VIDEO_HAD_IDEN = false;//是否已人脸验证
    public static boolean VIDEO_ALL_PLAY = false;//是否道课程最后一个video
    public static boolean VIDEO_CAN_CLICK = false;//video的按钮能不能点击，默认不能点击，有播放需求要验证，则播放
    public static boolean BACK_ACTIVITY_COURSE = false;//从考试页面返回课程页面
    public static boolean FIRST_IN_AND_EXAM = false;//因为第一次进来时，没有opencourse的监听，时间不对，特此记录
    public static boolean IDENING = false;//正在人脸识别
    public static boolean COURSE_JUMPING = true;//用于判断跳到某一个的时候，不记录播放进度
}

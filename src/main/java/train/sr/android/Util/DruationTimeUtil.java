/*
 * Formats a count of seconds as a zero-padded clock string, adding a day count once it reaches a
 * full day.
 */
package train.sr.android.util;

public class DruationTimeUtil {
    /**
     * 时间转换
     */
    public static String getTime(long time) {
        if (time < 60) {  //不到分钟
            String h = DruationTimeUtil.NumFormat(0);
            String m = DruationTimeUtil.NumFormat(0);
            String s = DruationTimeUtil.NumFormat(time);
            return h + ":" + m + ":" + s;
        } else if (time < 60 * 60) {  //不到小时
            String h = DruationTimeUtil.NumFormat(0);
            String m = DruationTimeUtil.NumFormat(time / 60);
            String s = DruationTimeUtil.NumFormat(time % 60);
            return h + ":" + m + ":" + s;
        } else if (time < 60 * 60 * 24) {  //不到天
            String h = DruationTimeUtil.NumFormat(time / 3600);
            String m = DruationTimeUtil.NumFormat(time / 60 % 60);
            String s = DruationTimeUtil.NumFormat(time % 60);
            return h + ":" + m + ":" + s;
        } else if (time >= 60 * 60 * 24) {  //超过一天
            String d = DruationTimeUtil.NumFormat(time / 3600 / 24);
            String h = DruationTimeUtil.NumFormat(time / 3600 % 24);
            String m = DruationTimeUtil.NumFormat(time / 60 % 60);
            String s = DruationTimeUtil.NumFormat(time % 60);
            return d + "天" + h + ":" + m + ":" + s;
        }
        return "--";
    }

    /**
     * 格式化时间
     */
    public static String NumFormat(long time) {
        // Pads only one-character text: 7 becomes 07, while 12 or 100 stay as they are.
        if (String.valueOf(time).length() < 2) {
            return "0" + time;
        }
        return String.valueOf(time);
    }
}

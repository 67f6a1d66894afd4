package train.sr.android.Utils;

public class DateTimeUtils {

    /**
     * @param seconds duration in seconds
     * @return HH:mm:ss, or mm:ss when under one hour
     */
    public static String getDuration(int seconds) {
        return TimeFormater.formatMs(seconds * 1000L);
    }
}

/*
 * Turns a millisecond duration into a zero-padded clock string, printing "HH:" only when the hour
 * is non-zero.
 */
package train.sr.aliplayer.utils;

public class TimeFormater {
    public static String formatMs(long ms) {

        // Integer division drops leftover milliseconds, and the int cast can wrap for very large
        // values. For example, 3725000 ms gives 3725 s, which becomes "01:02:05", while 65000 ms
        // becomes "01:05".
        int totalSeconds = (int) (ms / 1000L);

        int hour = totalSeconds / 3600;
        int minute = totalSeconds / 60 % 60;
        int second = totalSeconds % 60;

        StringBuilder builder = new StringBuilder("");
        // Hours above 99 print in full and are not clamped.
        if (hour > 9) {
            builder.append(hour);
            builder.append(":");
        } else if (hour > 0) {
            builder.append("0");
            builder.append(hour);
            builder.append(":");
        }
        if (minute > 9) {
            builder.append(minute);
            builder.append(":");
        } else if (minute > 0) {
            builder.append("0");
            builder.append(minute);
            builder.append(":");
        } else {
            builder.append("00");
            builder.append(":");
        }
        if (second > 9) {
            builder.append(second);
        } else if (second > 0) {
            builder.append("0");
            builder.append(second);
        } else {
            builder.append("00");
        }


        return builder.toString();
    }
}

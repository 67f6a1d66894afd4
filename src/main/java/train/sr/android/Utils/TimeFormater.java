/*
 * Turns a millisecond count into a clock string, leaving out the hour field when it is zero and
 * zero-padding single-digit fields to two digits.
 */
package train.sr.android.Utils;

public class TimeFormater {

    /**
     * @param timeString    毫秒数
     * @return  HH:mm:ss, or mm:ss when under one hour
     */
    public static String formatMs(long timeString){

        int hour,minuate,second;
        // Integer division truncates the milliseconds, so 59999 gives 59 seconds.
        second = (int) (timeString / 1000);
        minuate = second / 60;
        second = second % 60;
        // Example: 3725000 ms gives 3725 s, then 62 min and 5 s, then 1 h and 2 min, printed as
        // 01:02:05.
        hour = minuate / 60;
        minuate = minuate % 60;
        StringBuilder totalTime = new StringBuilder("");
        // With zero hours nothing is added, so 65000 ms prints as 01:05.
        if(hour > 9){
            totalTime.append(hour).append(":");
        }else if(hour > 0){
            totalTime.append("0").append(hour).append(":");
        }
        if(minuate > 9){
            totalTime.append(minuate).append(":");
        }else if(minuate > 0){
            totalTime.append("0").append(minuate).append(":");
        }else{
            totalTime.append("00").append(":");
        }
        if(second > 9){
            totalTime.append(second);
        }else if(second > 0){
            totalTime.append("0").append(second);
        }else{
            totalTime.append("00");
        }

        return totalTime.toString();
    }
}

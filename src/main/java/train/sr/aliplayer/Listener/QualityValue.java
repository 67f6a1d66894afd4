/*
 * Holds the string codes for video quality levels. Because they are plain String constants,
 * callers should compare them with equals rather than ==.
 */
package train.sr.aliplayer.Listener;

public class QualityValue {
    /**
     * 标清、流畅
     */
    public static final String QUALITY_STAND = "SD";
    /**
     * SD and FD both fall under the standard/fluent comment above.
     */
    public static final String QUALITY_FLUENT = "FD";

    /**
     * 高清
     */
    public static final String QUALITY_HIGH = "HD";
    /**
     * 低清
     */
    public static final String QUALITY_LOW="LD";
    /**
     * 原画
     */
    public static final String QUALITY_ORIGINAL = "OD";
    /**
     * 2K
     */
    public static final String QUALITY_2K="2K";
    /**
     * 4K
     */
    public static final String QUALITY_4K="4K";
    public static final String QUALITY_SQ="SQ";
    public static final String QUALITY_HQ="HQ";
    /**
     * 清晰度未知
     */
    public static final String QUALITY_INVALIDATE="";
}

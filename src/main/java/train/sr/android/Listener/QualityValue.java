/*
 * Holds string codes for playback quality levels as public constants. The class keeps no instance
 * state, so callers only read the constants through the class name.
 */
package train.sr.android.Listener;

public class QualityValue {

    public static final String QUALITY_FLUENT = "FD";
    public static final String QUALITY_LOW = "LD";
    public static final String QUALITY_STAND = "SD";
    public static final String QUALITY_HIGH = "HD";
    public static final String QUALITY_ORIGINAL = "OD";
    public static final String QUALITY_2K = "2K";
    public static final String QUALITY_4K = "4K";
    public static final String QUALITY_SQ = "SQ";
    public static final String QUALITY_HQ = "HQ";
    public static final String QUALITY_INVALIDATE = "";
}

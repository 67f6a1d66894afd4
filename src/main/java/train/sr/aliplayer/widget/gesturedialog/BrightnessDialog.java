package train.sr.aliplayer.widget.gesturedialog;

import android.app.Activity;
import android.provider.Settings;

/**
 * Brightness of the player's screen, on the 0-255 scale that the brightness listeners use.
 */
public class BrightnessDialog {

    /**
     * The window's own brightness, or the system brightness when the window follows the system.
     */
    public static int getActivityBrightness(Activity activity) {
        float screenBrightness = activity.getWindow().getAttributes().screenBrightness;
        if (screenBrightness >= 0) {
            return (int) (screenBrightness * 255);
        }
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }
}

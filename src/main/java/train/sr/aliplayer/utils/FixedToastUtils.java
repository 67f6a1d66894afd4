package train.sr.aliplayer.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts shown through the application context, so they outlive the screen that asked.
 */
public class FixedToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }
}

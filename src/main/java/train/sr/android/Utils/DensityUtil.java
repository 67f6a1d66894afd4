package train.sr.android.Utils;

import android.content.Context;

public class DensityUtil {

    /**
     * Converts dp to pixels of the context's screen, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

package train.sr.android.Utils;

import android.content.Context;

import com.bridatix.commonlib.Util.CommonUtils;

public class DensityUtil {

    /**
     * Converts dp to pixels of the context's screen, rounded.
     */
    public static int dip2px(Context context, int dpValue) {
        return CommonUtils.doToPx(context, dpValue);
    }
}

package com.bridatix.commonlib.Util;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.bridatix.commonlib.Constant.CommonConfig;
import com.bridatix.commonlib.View.CommonProgressDialog;

/**
 * Helpers of the old base classes.
 */
public class CommonUtils {

    /**
     * Converts dp to pixels of the context's screen, rounded.
     */
    public static int doToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNull(String text) {
        return text == null || text.length() == 0;
    }

    public static void makeToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates the loading dialog with msg and the spinner set in CommonConfig; the caller shows
     * it.
     */
    public static Dialog showDialogForLoading(Context context, String msg) {
        return new CommonProgressDialog(context, msg, 0, CommonConfig.INDETERMINATEDRAWABLE);
    }
}

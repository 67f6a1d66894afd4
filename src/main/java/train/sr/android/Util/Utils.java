package train.sr.android.Util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridatix.commonlib.Util.CommonUtils;

import java.util.regex.Pattern;

import train.sr.android.Activity.AuthentActivity;
import train.sr.android.Activity.Login2Activity;
import train.sr.android.R;
import train.sr.android.util.BitmapUtil;

/**
 * Helpers of the old screens: navigation to login and authentication, the prompt dialog, phone
 * number check and bitmap handling.
 */
public class Utils {
    // Default bound used when getYaSuoBitmapFromImagePath gets 0 for width or height.
    static final int DEFAULT_WIDTH = 720;
    static final int DEFAULT_HEIGHT = 1280;

    public static void gotoLogin(Context context) {
        Intent intent = new Intent(context, Login2Activity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void gotoAuthent(Context context) {
        Intent intent = new Intent(context, AuthentActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shows text with one confirm button that closes the dialog. A null dialog is replaced by a
     * new one for this call only.
     */
    public static void showPromptDialog(AlertDialog dialog, Context context, String text, String confirmText) {
        final AlertDialog promptDialog = dialog != null ? dialog : new AlertDialog.Builder(context).create();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_prompt, null);
        // A transparent window lets the layout's own background show.
        promptDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        promptDialog.setView(dialogView);
        LinearLayout confirmLinearLayout = (LinearLayout) dialogView.findViewById(R.id.dialog_prompt_confirmLinearLayout);
        TextView confirmTextView = (TextView) dialogView.findViewById(R.id.dialog_prompt_confirmTextView);
        confirmTextView.setText(confirmText);
        confirmLinearLayout.setOnClickListener(v -> promptDialog.dismiss());
        TextView infoTextView = (TextView) dialogView.findViewById(R.id.dialog_promptTextView);
        infoTextView.setText(text);
        if (!promptDialog.isShowing())
            promptDialog.show();
    }

    /**
     * Mainland mobile number: 11 digits starting with 1 and a second digit 3 to 9.
     */
    public static boolean isPhoneNumber(String number) {
        return number != null && Pattern.matches("^1[3-9]\\d{9}$", number);
    }

    public static String imagetoString(Bitmap bitmap) {
        return BitmapUtil.imagetoString(bitmap);
    }

    /**
     * Decodes the image at path, halving its size while both sides stay at least width x height
     * (0 for either means 720 x 1280). Returns null if the file cannot be decoded.
     */
    public static Bitmap getYaSuoBitmapFromImagePath(String path, int width, int height) {
        int reqWidth = width > 0 ? width : DEFAULT_WIDTH;
        int reqHeight = height > 0 ? height : DEFAULT_HEIGHT;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth
                && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public static int doToPx(Context context, int dp) {
        return CommonUtils.doToPx(context, dp);
    }

    public static void deleteBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}

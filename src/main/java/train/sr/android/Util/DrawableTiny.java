/*
 * Makes a new bitmap painted in one color while keeping each pixel's alpha, leaving the input
 * bitmap unchanged.
 */
package train.sr.android.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * 图片着色
 */
public class DrawableTiny {

    /**
     * 用color给图片着色，保留原图的透明度
     */
    public static Bitmap makeTintBitmap(Bitmap inputBitmap, int tintColor) {
        if (inputBitmap == null) {
            return null;
        }
        // A bitmap can report a null config, so ARGB_8888 is used then; the copy always has the
        // input's size.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), inputBitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : inputBitmap.getConfig());
        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint();
        // SRC_IN keeps the source alpha and takes the color from tintColor.
        paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(inputBitmap, 0, 0, paint);
        return outputBitmap;
    }
}

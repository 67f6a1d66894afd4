// Stand-in for HtmlTextView (org.sufficientlysecure.htmltextview, not served for the support
// library): an Html.ImageGetter that fetches each <img> over HTTP (OkHttp, on a worker thread)
// and, once it has arrived, draws it in the TextView, scaled down to the view's width.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HtmlHttpImageGetter implements Html.ImageGetter {

    private static final String TAG = "HtmlHttpImageGetter";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final TextView mContainer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public HtmlHttpImageGetter(TextView textView) {
        mContainer = textView;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(source);
                if (bitmap == null) {
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        show(urlDrawable, bitmap);
                    }
                });
            }
        }).start();
        return urlDrawable;
    }

    private static Bitmap fetch(String source) {
        try {
            // A src without an http or https scheme makes Request.Builder.url throw, so the catch
            // below logs it and the placeholder stays empty. This stub has no base URL, unlike the
            // library's HtmlHttpImageGetter, whose constructor can take one to resolve relative
            // paths.
            Request request = new Request.Builder().url(source).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return null;
                }
                return BitmapFactory.decodeStream(body.byteStream());
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot load " + source, e);
            return null;
        }
    }

    private void show(UrlDrawable urlDrawable, Bitmap bitmap) {
        Drawable drawable = new BitmapDrawable(mContainer.getResources(), bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int maxWidth = mContainer.getWidth() - mContainer.getPaddingLeft() - mContainer.getPaddingRight();
        if (maxWidth <= 0) {
            maxWidth = mContainer.getResources().getDisplayMetrics().widthPixels;
        }
        if (width > maxWidth) {
            height = (int) ((long) height * maxWidth / width);
            width = maxWidth;
        }
        drawable.setBounds(0, 0, width, height);
        urlDrawable.mDrawable = drawable;
        urlDrawable.setBounds(0, 0, width, height);
        // Setting the text again makes the TextView lay the line out with the image's size.
        mContainer.setText(mContainer.getText());
    }

    /** Placeholder handed to the text at once; draws the image when it has arrived. */
    private static class UrlDrawable extends Drawable {
        Drawable mDrawable;

        @Override
        public void draw(Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

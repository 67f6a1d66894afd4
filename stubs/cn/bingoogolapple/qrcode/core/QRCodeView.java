// Stand-in for BGA QRCode (cn.bingoogolapple.qrcode, not served): the scanner view. The camera is
// the device: the picture it gives is the image file named by the Java system property
// "camera.image" (a file path, set by the host).
// - startCamera() opens the camera and shows its picture; with no picture set the camera cannot
//   be opened and the delegate hears onScanQRCodeOpenCameraError().
// - startSpot()/startSpotAndShowRect() look for a QR code in the camera's picture (ZXing,
//   com.google.zxing:core, on a worker thread); a code found is reported once per start through
//   onScanQRCodeSuccess(text) on the main thread; a picture without a code reports nothing.
// - decodeQRCode(path) decodes the given image file and always reports, null when it holds no code.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

public abstract class QRCodeView extends FrameLayout {

    /** System property holding the path of the picture the device's camera gives. */
    public static final String CAMERA_IMAGE = "camera.image";

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ImageView mPreview;
    private Delegate mDelegate;
    private String mCameraImage;
    private boolean mSpotting;
    /** Counts the starts of spotting, so that a late answer of an earlier one is dropped. */
    private int mSpotGeneration;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPreview = new ImageView(context);
        mPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        if (mCameraImage != null) {
            return;
        }
        String path = System.getProperty(CAMERA_IMAGE);
        if (path == null || !new File(path).isFile()) {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        mCameraImage = path;
        work(path, false, new Answer() {
            @Override
            public void onAnswer(Bitmap picture, String text) {
                if (mCameraImage != null && picture != null) {
                    mPreview.setImageBitmap(picture);
                }
            }
        });
    }

    public void stopCamera() {
        stopSpot();
        mCameraImage = null;
        mPreview.setImageDrawable(null);
    }

    public void startSpot() {
        if (mCameraImage == null) {
            return;
        }
        mSpotting = true;
        final int generation = ++mSpotGeneration;
        work(mCameraImage, true, new Answer() {
            @Override
            public void onAnswer(Bitmap picture, String text) {
                if (!mSpotting || generation != mSpotGeneration || text == null) {
                    return;
                }
                mSpotting = false;
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(text);
                }
            }
        });
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
    }

    private void stopSpot() {
        mSpotting = false;
        mSpotGeneration++;
    }

    public void decodeQRCode(String picturePath) {
        work(picturePath, true, new Answer() {
            @Override
            public void onAnswer(Bitmap picture, String text) {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(text);
                }
            }
        });
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    private interface Answer {
        void onAnswer(Bitmap picture, String text);
    }

    /** Reads the picture at path (and decodes it when asked) on a worker thread; answers on the main thread. */
    private void work(final String path, final boolean decode, final Answer answer) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Read through a java.io stream: BitmapFactory.decodeFile closes its own stream
                // through libcore, which the host JVM may not allow.
                Bitmap read = null;
                try (FileInputStream in = new FileInputStream(path)) {
                    read = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    // no picture
                }
                final Bitmap picture = read;
                final String text = decode && picture != null ? decode(picture) : null;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        answer.onAnswer(picture, text);
                    }
                });
            }
        }).start();
    }

    /** The text of the QR code in the picture; null when there is none. */
    private static String decode(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        QRCodeReader reader = new QRCodeReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            try {
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints).getText();
            } catch (ReaderException again) {
                return null;
            }
        }
    }
}

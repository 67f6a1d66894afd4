// Stand-in for the yzq ZXing scanner (com.yzq.zxinglibrary, not served): the QR scan screen.
// The camera is the device: the picture it gives is the image file named by the Java system
// property "camera.image" (a file path, set by the host). The screen decodes the code in that
// picture with ZXing (com.google.zxing:core) on a worker thread; when one is found it finishes
// with RESULT_OK and the decoded text in the String extra "codedContent". When no picture is set,
// or the picture holds no code, nothing is reported: the screen stays until the user leaves it
// (RESULT_CANCELED).
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends Activity {

    /** System property holding the path of the picture the device's camera gives. */
    public static final String CAMERA_IMAGE = "camera.image";

    private TextView mStatusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStatusView = new TextView(this);
        mStatusView.setGravity(Gravity.CENTER);
        mStatusView.setText("扫描中...");
        setContentView(mStatusView);

        final String path = System.getProperty(CAMERA_IMAGE);
        if (path == null || !new File(path).isFile()) {
            mStatusView.setText("相机没有画面");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = decode(path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        if (text == null) {
                            mStatusView.setText("未识别到二维码");
                            return;
                        }
                        Intent data = new Intent();
                        data.putExtra("codedContent", text);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
            }
        }).start();
    }

    /** The text of the code in the picture at path; null when there is none. */
    private static String decode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            try {
                Result result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
                return result.getText();
            } catch (NotFoundException again) {
                return null;
            }
        }
    }
}

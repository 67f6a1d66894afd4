// Stand-in for IDCardCamera (com.wildma.idcardcamera, not served): the ID-card camera screen.
// The camera is the device: the picture it gives is the image file named by the Java system
// property "camera.image" (a file path, set by the host). toCameraActivity starts the screen for
// result with request code 17; the screen saves that picture as the app's ID-card image
// (<external files folder, or cache folder>/IDCardCamera/idCardFront.jpg or idCardBack.jpg) and
// finishes with result code 18 and the saved path, which getImagePath reads. With no picture set
// nothing is taken: the screen stays until the user leaves it (RESULT_CANCELED).
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {

    /** System property holding the path of the picture the device's camera gives. */
    public static final String CAMERA_IMAGE = "camera.image";

    private static final String TAG = "CameraActivity";
    private static final String TAKE_TYPE = "take_type";
    private static final String IMAGE_PATH = "image_path";
    private static final int TYPE_IDCARD_FRONT = 1;
    private static final int REQUEST_CODE = 17;
    private static final int RESULT_CODE = 18;

    /** Opens the camera for the front (type 1) or the back (type 2) of the ID card. */
    public static void toCameraActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(TAKE_TYPE, type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The path of the saved picture; "" when the result holds none. */
    public static String getImagePath(Intent data) {
        if (data == null || data.getStringExtra(IMAGE_PATH) == null) {
            return "";
        }
        return data.getStringExtra(IMAGE_PATH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView statusView = new TextView(this);
        statusView.setGravity(Gravity.CENTER);
        setContentView(statusView);

        String path = System.getProperty(CAMERA_IMAGE);
        if (path == null || !new File(path).isFile()) {
            statusView.setText("相机没有画面");
            return;
        }
        int type = getIntent().getIntExtra(TAKE_TYPE, TYPE_IDCARD_FRONT);
        File root = getExternalFilesDir(null);
        if (root == null) {
            root = getCacheDir();
        }
        File dir = new File(root, "IDCardCamera");
        File out = new File(dir, type == TYPE_IDCARD_FRONT ? "idCardFront.jpg" : "idCardBack.jpg");
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (InputStream in = new FileInputStream(path); OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot save the picture", e);
            statusView.setText("拍照失败");
            return;
        }
        Intent data = new Intent();
        data.putExtra(IMAGE_PATH, out.getAbsolutePath());
        setResult(RESULT_CODE, data);
        finish();
    }
}

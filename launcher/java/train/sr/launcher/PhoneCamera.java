package train.sr.launcher;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The phone's cameras, for the launcher and the tests (registered in robolectric.properties): a back
 * camera (id 0) and a front camera (id 1). What they see is the image file named by the system
 * property {@code camera.image} (the launcher's {@code camera IMAGEFILE}); a picture is that file as
 * JPEG, or a plain grey JPEG while no image is set.
 */
@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {
    @RealObject
    private Camera camera;

    /** System property holding the path of the image the cameras see. */
    public static final String IMAGE = "camera.image";

    @Implementation
    protected static int getNumberOfCameras() {
        return 2;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
        info.facing = cameraId == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = cameraId == 1 ? 270 : 90;
    }

    /** As a phone's camera, the callbacks come later, on the main looper (not inside takePicture). */
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shutter != null) {
                shutter.onShutter();
            }
            if (raw != null) {
                raw.onPictureTaken(null, camera);
            }
            if (jpeg != null) {
                jpeg.onPictureTaken(picture(), camera);
            }
        });
    }

    /** What the cameras see, as JPEG. */
    public static byte[] picture() {
        String path = System.getProperty(IMAGE);
        if (path != null && new File(path).isFile()) {
            try {
                byte[] file = Files.readAllBytes(new File(path).toPath());
                Bitmap image = BitmapFactory.decodeByteArray(file, 0, file.length);
                boolean isJpeg = file.length > 1 && file[0] == (byte) 0xFF && file[1] == (byte) 0xD8;
                return isJpeg || image == null ? file : jpeg(image);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        Bitmap grey = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.GRAY);
        return jpeg(grey);
    }

    private static byte[] jpeg(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}

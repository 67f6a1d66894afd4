package train.sr.launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's own apps that the app hands work to, for the launcher and the tests: the camera app
 * (ACTION_IMAGE_CAPTURE writes what the cameras see, {@link PhoneCamera#picture()}, to EXTRA_OUTPUT)
 * and the gallery (a pick or get-content for images answers with the gallery's copy of that image).
 * Services are the system's own: robolectric.bindRealServices (set for the tests and by ./start)
 * creates and binds the app's declared services.
 */
public final class Phone {
    private Phone() {
    }

    /**
     * The camera or gallery app answers the activity's latest request to it, with RESULT_OK;
     * false when the activity's next request for a result is for neither.
     */
    public static boolean answer(Activity from) {
        ShadowActivity.IntentForResult request = shadowOf(from).peekNextStartedActivityForResult();
        if (request == null) {
            return false;
        }
        Intent intent = request.intent;
        String action = intent.getAction();
        Intent result;
        try {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
                Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                try (OutputStream out = from.getContentResolver().openOutputStream(output)) {
                    out.write(PhoneCamera.picture());
                }
                result = null;
            } else if ((Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action))
                    && intent.getType() != null && intent.getType().startsWith("image/")) {
                File gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                gallery.mkdirs();
                File image = new File(gallery, "IMG_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(image)) {
                    out.write(PhoneCamera.picture());
                }
                result = new Intent().setData(Uri.fromFile(image));
            } else {
                return false;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(intent, Activity.RESULT_OK, result);
        return true;
    }
}

// Stand-in for the Megvii FaceID liveness SDK's camera helper (com.megvii.livenesslib.util, not
// served): opens, previews and closes the device camera through the framework's
// android.hardware.Camera.
package com.megvii.livenesslib.util;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

@SuppressWarnings("deprecation")
public class ICamera {

    private static final String TAG = "ICamera";

    private Camera mCamera;

    /** Opens camera cameraId turned to the activity's orientation; null when it cannot be opened. */
    public Camera openCamera(Activity activity, int cameraId) {
        try {
            mCamera = Camera.open(cameraId);
            if (mCamera != null) {
                mCamera.setDisplayOrientation(displayOrientation(activity, cameraId));
            }
            return mCamera;
        } catch (Exception e) {
            Log.e(TAG, "cannot open camera " + cameraId, e);
            mCamera = null;
            return null;
        }
    }

    public void startPreview(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot start the preview", e);
        }
    }

    public void closeCamera() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
                mCamera.setPreviewCallback(null);
                mCamera.release();
            } catch (RuntimeException e) {
                Log.e(TAG, "cannot close the camera", e);
            }
            mCamera = null;
        }
    }

    public static boolean hasFrontFacingCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }

    private static int displayOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}

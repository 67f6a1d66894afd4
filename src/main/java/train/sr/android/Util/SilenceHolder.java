/*
 * Opens the front camera and previews it on a SurfaceView, tied to the surface's lifecycle. When
 * the surface is created it asks for camera and storage permission without a settings prompt, then
 * opens the first front-facing camera on the holder. A denial or an error while opening is
 * reported through IHolderFail. When the surface is destroyed the camera is stopped and released.
 * mCamera is public, so other code can read the open camera.
 */
package train.sr.android.util;

import android.hardware.Camera;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.SurfaceHolder;

import train.sr.android.util.callback.IHolderFail;
import train.sr.android.util.callback.IPermissionHasError;

public class SilenceHolder implements SurfaceHolder.Callback {

    /**
     * Null until a front camera opens, and null again after the surface is destroyed.
     */
    public Camera mCamera;
    private IHolderFail iHolderFail;
    private FragmentActivity activity;

    public SilenceHolder(FragmentActivity activity, IHolderFail iHolderFail) {
        this.activity = activity;
        this.iHolderFail = iHolderFail;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.e("ZTC测试", "创建surface了");
        // Permission is asked for each time the surface is created, so a fresh surface reopens the
        // camera only after the request has finished.
        RxPermmisionUtil.getCameraPermissionNoSetting(activity, new IPermissionHasError() {
            @Override
            public void success() {
                try {
                    Log.e("ZTC测试", "创建surface了,获取权限成功了");
                    Camera.CameraInfo info       = new Camera.CameraInfo();
                    int               numCameras = Camera.getNumberOfCameras();
                    // 打开第一个前置摄像头并开始预览
                    for (int i = 0; i < numCameras; i++) {
                        // Fills the shared info object for camera i. The loop uses it to find the
                        // first camera whose facing is front.
                        Camera.getCameraInfo(i, info);
                        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            mCamera = Camera.open(i);
                            if (mCamera != null) {
                                mCamera.setPreviewDisplay(holder);
                                mCamera.startPreview();
                                // Stops at the first front camera. If the device has none, the
                                // loop ends with no preview and no onFail call.
                                return;
                            }
                        }

                    }
                } catch (Exception e) {
                    // Errors from opening or attaching the camera, such as a camera that is
                    // already in use, are reported as a failure.
                    iHolderFail.onFail();
                    Log.e("ZTC测试", "创建surface了,获取权限异常了");
                    e.printStackTrace();
                }
            }

            @Override
            public void failed() {
                Log.e("ZTC测试", "创建surface了,获取权限失败了");
                iHolderFail.onFail();
            }
        });

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            // Clears the preview callback before stopping, so no frame is delivered during
            // release.
            mCamera.setPreviewCallback(null);
            mCamera.lock();
            mCamera.stopPreview();
            mCamera.release();
            // Setting the field to null makes a second surfaceDestroyed call do nothing, and tells
            // other readers of mCamera that no camera is open.
            mCamera = null;
        }
    }
}

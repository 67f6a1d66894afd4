/*
 * Takes a photo of one side of an identity card with the back camera and returns its file path to
 * the caller. The camera opens in onResume and closes in onPause. The first preview starts from
 * the surface callback and later ones from openCamera; no preview starts while a taken photo is
 * shown. A tap on the camera button writes the picture bytes to external storage under the given
 * file name and swaps the preview for the image, with retake and next buttons. Next returns
 * RESULT_OK with the path and side marker; retake clears the path and restarts the preview.
 */
package train.sr.android.mvvm.login.page;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.lorvinix.util.FastClickUtil;
import com.megvii.livenesslib.util.ICamera;

import train.sr.android.base.AbsActivity;
import train.sr.android.databinding.ActivityCameraIdcardBinding;
import train.sr.android.util.BitmapUtil;

/**
 * 拍摄身份证: 后置摄像头预览, 拍照后可重拍, 下一步返回照片路径 "path" 和传入的 "positive"(zm 人像面 / fm 国徽面).
 * 照片以传入的 "fileName" 存在 /anzhiapp/auther/ 下, IdCardBindActivity 退出时清空该目录.
 */
public class CameraActivity extends AbsActivity<ActivityCameraIdcardBinding> {

    /**
     * File name chosen by the caller; the photo is written under this name inside the fixed
     * directory.
     */
    private String fileName;

    private String positive;

    /**
     * 拍好的照片路径, 未拍时为null
     */
    private String path;

    private ICamera mICamera;
    private SurfaceHolder mSurfaceHolder;
    private Camera mCamera;
    /**
     * Back camera, since the card is photographed facing away from the user.
     */
    private int mCameraID = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * True until the first successful open. That first preview is left to surfaceCreated, and
     * every later open starts the preview itself.
     */
    private boolean isFirstOpenCamera = true;

    /**
     * 是否可以执行拍照方法
     */
    private boolean safeToTakePicture = true;

    private SurfaceHolder.Callback holderCallBack = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            // No preview while a taken photo is shown.
            if (path == null) {
                mICamera.startPreview(mSurfaceHolder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        }
    };

    @Override
    protected boolean userDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        fileName = getIntent().getStringExtra("fileName");
        positive = getIntent().getStringExtra("positive");

        mBinding.backBtn.setOnClickListener(v -> finish());
        mBinding.backImg.setOnClickListener(v -> finish());
        mBinding.camera.setOnClickListener(v -> {
            if (!FastClickUtil.isFastClick()) {
                takePicture();
            }
        });
        mBinding.again.setOnClickListener(v -> retake());
        mBinding.nextStep.setOnClickListener(v -> {
            // Next does nothing until a photo has been saved, which keeps the result from ever
            // carrying a null path.
            if (path != null) {
                Intent intent = new Intent();
                intent.putExtra("path", path);
                intent.putExtra("positive", positive);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The screen opens in camera mode, with the image, retake and next controls hidden.
        showPicture(false);
    }

    private void takePicture() {
        try {
            if (safeToTakePicture && mCamera != null) {
                // Cleared before the call, since a camera may answer at once.
                safeToTakePicture = false;
                mCamera.takePicture(null, null, (data, camera) -> {
                    if (data != null) {
                        // The target is the external storage root plus /anzhiapp/auther/ plus
                        // fileName.
                        String dir = Environment.getExternalStorageDirectory() + "/anzhiapp/auther/";
                        BitmapUtil.getFile(data, dir, fileName);
                        // The path is set only after the file is written, so next and
                        // surfaceCreated see a photo only once one exists.
                        path = dir + fileName;
                        mBinding.image.setImageBitmap(ImageUtils.getBitmap(path));
                        showPicture(true);
                    }
                    // Reset even when no data came back, so the button works again.
                    safeToTakePicture = true;
                });
            }
        } catch (Exception e) {
            safeToTakePicture = true;
            showToast("拍照失败，请重新拍照");
            e.printStackTrace();
        }
    }

    /**
     * 重拍
     */
    private void retake() {
        path = null;
        showPicture(false);
        if (mCamera != null) {
            // Only when the camera is open; otherwise the next openCamera starts the preview once
            // the camera is available again.
            mICamera.startPreview(mSurfaceHolder);
        }
    }

    /**
     * 显示拍好的照片(重拍、下一步)或相机(拍照)
     */
    private void showPicture(boolean hasPicture) {
        mBinding.imageLin.setVisibility(hasPicture ? View.VISIBLE : View.GONE);
        mBinding.camera.setVisibility(hasPicture ? View.GONE : View.VISIBLE);
        mBinding.again.setVisibility(hasPicture ? View.VISIBLE : View.GONE);
        mBinding.nextStep.setVisibility(hasPicture ? View.VISIBLE : View.GONE);
    }

    private void openCamera() {
        try {
            mICamera = new ICamera();
            mSurfaceHolder = mBinding.captureSurfaceview.getHolder();
            mSurfaceHolder.setKeepScreenOn(true);
            mSurfaceHolder.addCallback(holderCallBack);
            mCamera = mICamera.openCamera(this, mCameraID);
            if (mCamera == null) {
                showToast("摄像头打开失败，请检查手机摄像头并重启应用或者手机。");
            } else if (isFirstOpenCamera) {
                // The first preview starts from surfaceCreated.
                isFirstOpenCamera = false;
            } else if (path == null) {
                // When the screen returns with a photo on it, the preview stays off until retake.
                mICamera.startPreview(mSurfaceHolder);
            }
        } catch (Exception e) {
            showToast("摄像头打开失败，请检查手机摄像头并重启应用或者手机。");
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The callback is removed before closing, so surfaceCreated cannot start a preview on
            // a released camera; openCamera adds it again.
            mSurfaceHolder.removeCallback(holderCallBack);
            mICamera.closeCamera();
            // With mCamera null, takePicture and retake skip the camera until onResume opens it
            // again.
            mCamera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeCamera();
    }
}

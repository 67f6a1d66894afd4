/*
 * Captures one face photo and sends it to the server, either to bind the face or to check it for a
 * sign-in, chosen by the intent's type. It uses the front camera, or the back camera if there is
 * no front one. The camera opens in onResume and closes in onPause. A tap on next asks for camera
 * permission, takes a picture, restarts the preview and uploads the bytes through sendPicture. The
 * view model's two results decide what follows. A bind success marks the stored login as verified
 * and broadcasts it. A sign-in success starts the course video or the question screen. A failure
 * shows a notice so the user can try again, and each success closes this screen.
 */
package train.sr.android.mvvm.login.page;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.util.FastClickUtil;
import com.megvii.livenesslib.util.ICamera;

import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivityFaceBinding;
import train.sr.android.mvvm.login.viewmodel.FaceViewModel;
import train.sr.android.mvvm.topic.model.TopicParamModel;
import train.sr.android.mvvm.topic.page.TopicActivity;
import train.sr.android.util.PopupUtil;
import train.sr.android.util.RxPermmisionUtil;
import train.sr.android.util.callback.IPermissionHasError;

import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

/**
 * 人脸采集: 前置摄像头预览, 点击下一步拍照并上传.
 * "type" 1 实名认证后绑定人脸; 2 课程视频人脸签到("studyId"、"oldTime"), 成功后课程页开始播放;
 * 3 考试、4 课后习题前人脸签到("tp"), 成功后进入答题.
 */
public class FaceActivity extends AbsLifecycleActivity<FaceViewModel, ActivityFaceBinding> {

    /**
     * 1 绑定人脸 2 课程签到 3 考试签到 4 课后习题签到
     */
    private int type;

    /**
     * Study record id sent with a course sign-in (type 2); 0 when not passed.
     */
    private int studyId;

    /**
     * Playback position sent with a course sign-in (type 2); 0 when not passed.
     */
    private int oldTime;

    /**
     * Question parameters for types 3 and 4. Its project, course and kpoint ids go into the
     * sign-in request, and the whole object is passed on to TopicActivity.
     */
    private TopicParamModel tp;

    private ICamera mICamera;
    private SurfaceHolder mSurfaceHolder;
    private Camera mCamera;
    /**
     * Replaced by the back camera in openCamera when the device has no front camera.
     */
    private int mCameraID = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * True until the first successful open. That first preview starts from surfaceCreated, and
     * every later open starts it in openCamera.
     */
    private boolean isFirstOpenCamera = true;

    /**
     * 是否可以执行拍照方法
     */
    private boolean safeToTakePicture = true;

    private SurfaceHolder.Callback holderCallBack = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            mICamera.startPreview(mSurfaceHolder);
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
        // A missing type defaults to 1, face binding.
        type = getIntent().getIntExtra("type", 1);
        studyId = getIntent().getIntExtra("studyId", 0);
        // CourseActivity passes the old time as a possibly null Integer; null reads as 0.
        oldTime = getIntent().getIntExtra("oldTime", 0);
        tp = (TopicParamModel) getIntent().getSerializableExtra("tp");

        mBinding.tvNext.setOnClickListener(v -> {
            if (!FastClickUtil.isFastClick()) {
                takePicture();
            }
        });
    }

    @Override
    protected void dataObserver() {
        //绑定人脸
        mModel.getFaceData().observe(this, res -> res.handler(new BaseResChange<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The stored login now counts as verified ("" and "10" mean not verified), and
                // the tabs refresh from it.
                LoginModel loginModel = (LoginModel) SpUtil.getObj("login");
                if (loginModel != null) {
                    loginModel.setAuthentication("20");
                    SpUtil.setObj("login", loginModel);
                }
                // Posted even when no login is stored, in which case observers receive null.
                LiveEventBus.get("login").post(loginModel);
                showToast("人脸认证成功");
                finish();
            }

            @Override
            public void onFailure(String code, String msg, String trace) {
                super.onFailure(code, msg, trace);
                // The base handling runs first, and the notice then tells the user to try again on
                // the same screen.
                mBinding.tvNotice.setText("人脸认证失败");
            }
        }));

        //人脸签到
        mModel.getFaceSignData().observe(this, res -> res.handler(new BaseResChange<Object>() {
            @Override
            public void onSuccess(Object data) {
                showToast("人脸认证成功");
                // Only types 2, 3 and 4 send a sign-in. Here type 2 resumes the course, and any
                // other type opens the question screen with tp.
                if (type == 2) {
                    // CourseActivity starts the video on this event.
                    LiveEventBus.get("play_video").post(null);
                } else {
                    Intent intent = new Intent(FaceActivity.this, TopicActivity.class);
                    intent.putExtra("tp", tp);
                    startActivity(intent);
                }
                // Closing after starting TopicActivity means back from the questions does not
                // return to this screen.
                finish();
            }

            @Override
            public void onFailure(String code, String msg, String trace) {
                // Code "11" is the daily study limit: CourseActivity pauses and tells the user.
                if (type == 2 && "11".equals(code)) {
                    LiveEventBus.get("weak_reference").post(null);
                    finish();
                } else {
                    super.onFailure(code, msg, trace);
                    mBinding.tvNotice.setText("人脸认证失败");
                }
            }
        }));
    }

    private void takePicture() {
        // Permission is checked on every tap; once granted, a picture is taken only if no capture
        // is in flight and the camera is open.
        RxPermmisionUtil.getCameraPermission(this, new IPermissionHasError() {
            @Override
            public void success() {
                try {
                    if (safeToTakePicture && mCamera != null) {
                        cameraPicter();
                    }
                } catch (Exception e) {
                    // Reset so the next tap can try again after a failed capture.
                    safeToTakePicture = true;
                    mBinding.tvNotice.setText("认证图像拍摄异常，请重新进入页面");
                    e.printStackTrace();
                }
            }

            @Override
            public void failed() {
                mBinding.tvNotice.setText("未获取到相机权限，认证失败，请赋予APP相机权限");
            }
        });
    }

    private void cameraPicter() {
        // The notice is set before the capture, so the user keeps looking at the screen while the
        // picture is taken.
        mBinding.tvNotice.setText("认证中，请直视屏幕");
        // Cleared before the call, since a camera may answer at once.
        safeToTakePicture = false;
        mCamera.takePicture(null, null, (data, camera) -> {
            // The preview stops after a picture is taken; it is restarted for another try
            // unless the camera was closed meanwhile.
            if (mCamera != null) {
                mCamera.startPreview();
            }
            if (data != null) {
                sendPicture(data);
            }
            safeToTakePicture = true;
        });
    }

    /**
     * 按 type 上传照片
     */
    private void sendPicture(byte[] data) {
        // Request kind per type: 1 binds the face, 2 sends "20" with oldTime and studyId, and any
        // other type takes the default branch with "30" for 3 or "40" otherwise.
        switch (type) {
            case 1:
                mModel.updateUserFace(data);
                break;
            case 2:
                mModel.faceAuthentication(data, oldTime, studyId, "20", null, null);
                break;
            default:
                // Exam (3) and practice (4): the kpoint id is null for an exam and then left out.
                mModel.faceAuthentication(data, 0, 0, type == 3 ? "30" : "40",
                        tp.getProjectId(), tp.getProjectCourseId(), tp.getKpointId());
                break;
        }
    }

    private void openCamera() {
        try {
            mICamera = new ICamera();
            mSurfaceHolder = mBinding.faceSurfaceview.getHolder();
            mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);
            mSurfaceHolder.setKeepScreenOn(true);
            mSurfaceHolder.addCallback(holderCallBack);
            if (!ICamera.hasFrontFacingCamera()) {//没有前置摄像头则用后置
                // Id 0 equals Camera.CameraInfo.CAMERA_FACING_BACK, the back camera.
                mCameraID = 0;
            }
            mCamera = mICamera.openCamera(this, mCameraID);
            if (mCamera == null) {
                // The screen cannot work without a camera, so the dialog's button closes it.
                PopupUtil.showOkDialog(this, "摄像头打开失败，请检查手机前置摄像头并重启应用或者手机。", "知道了", () -> finish());
            } else if (isFirstOpenCamera) {
                // The first preview starts from surfaceCreated.
                isFirstOpenCamera = false;
            } else {
                mICamera.startPreview(mSurfaceHolder);
            }
        } catch (Exception e) {
            PopupUtil.showOkDialog(this, "摄像头打开失败，请检查手机前置摄像头并重启应用或者手机。", "知道了", () -> finish());
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The callback is removed before closing, so surfaceCreated cannot start a preview on
            // a released camera; openCamera adds it again.
            mSurfaceHolder.removeCallback(holderCallBack);
            mICamera.closeCamera();
            // With mCamera null, taps do nothing and a pending picture callback skips restarting
            // the preview.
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
        // Released here so the next screen (the course page or the test) can open the camera.
        closeCamera();
    }
}

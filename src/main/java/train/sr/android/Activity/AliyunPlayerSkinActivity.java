package train.sr.android.Activity;

import android.Manifest;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;

import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import train.sr.aliplayer.utils.PlayParameter;
import train.sr.android.Constant.Api;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Model.CourseModel;
import train.sr.android.Model.KpointModel;
import train.sr.android.Model.ResponseBase;
import train.sr.android.Model.ResponseKpointModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;

/**
 * 班级课程播放: 播放 "kpointModel"("offline" 为 true 时播放下载的文件), 或收藏的课程 "courseModel" 中第一个未学完的视频.
 * 播放到服务器给出的人脸验证时间点时, 用前置摄像头拍照提交 /app/faceAuthentication; 验证不通过则暂停, 不能继续播放.
 */
public class AliyunPlayerSkinActivity extends AliyunPlayerTrainVideoActivity {

    private static final int CAMERA_REQUEST_CODE = 10001;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        CourseModel courseModel = (CourseModel) getIntent().getSerializableExtra("courseModel");
        if (courseModel != null && !getIntent().hasExtra("kpointModel")) {
            // 收藏的课程: 查到课程的视频后再开始播放; 没有视频时标题栏的返回也要能用
            findViewById(R.id.alivc_player_layout_skin_video_backTextView).setOnClickListener(v -> onBackPressed());
            queryKpointList(courseModel);
            return;
        }
        PlayParameter.PLAY_NEED_IDEN = true;
        PlayParameter.IDENING = false;
        PlayParameter.HAVE_CANCLE_IDEN = false;
        PlayParameter.IDEN_LIST = new ArrayList<>();
        super.initData(savedInstanceState);
        mAliyunVodPlayerView.setIdentIterface(() -> {
            PlayParameter.IDENING = true;
            PermissionGen.with(this).addRequestCode(CAMERA_REQUEST_CODE).permissions(Manifest.permission.CAMERA).request();
        });
    }

    private void queryKpointList(CourseModel courseModel) {
        CommonRequest request = new CommonRequest(Api.API_POST_QUERYKPOINT, HttpWhat.HTTP_POST_QUERTKPOINT.getValue(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", ((UserModel) CommonSharedPreferencesUtil.getObject(this, "user")).getUserId());
        map.put("projectId", courseModel.getProjectId());
        map.put("relationType", "1");
        map.put("pageNo", 1);
        map.put("pageSize", 100);
        addRequest(request, new Gson().toJson(map));
    }

    /**
     * 前置摄像头拍一张照片, 提交人脸验证.
     */
    @PermissionSuccess(requestCode = CAMERA_REQUEST_CODE)
    public void takeFacePicture() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    Camera camera = Camera.open(i);
                    // 不显示预览: 相机预览到一个没有人绘制的纹理上
                    SurfaceTexture texture = new SurfaceTexture(0);
                    try {
                        camera.setPreviewTexture(texture);
                        camera.startPreview();
                        camera.takePicture(null, null, (data, c) -> {
                            c.release();
                            texture.release();
                            faceAuthentication(data);
                        });
                    } catch (Exception e) {
                        camera.release();
                        texture.release();
                        throw e;
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        faceCheckFailed("前置摄像头拍摄失败，认证失败");
    }

    @PermissionFail(requestCode = CAMERA_REQUEST_CODE)
    public void cameraRefused() {
        faceCheckFailed("未获取到相机权限，认证失败，请赋予APP相机权限");
    }

    private void faceAuthentication(byte[] picture) {
        CommonRequest request = new CommonRequest(Api.API_POST_AUTHENTICATION, HttpWhat.HTTP_POST_AUTHENTICATION.getValue(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", ((UserModel) CommonSharedPreferencesUtil.getObject(this, "user")).getUserId());
        map.put("studyId", mStudyId);
        map.put("oldTime", (int) (mAliyunVodPlayerView.getmCurrentPosition() / 1000));
        map.put("file", Base64.encodeToString(picture, Base64.NO_WRAP));
        addRequest(request, new Gson().toJson(map));
    }

    private void faceCheckFailed(String msg) {
        PlayParameter.IDENING = false;
        PlayParameter.HAVE_CANCLE_IDEN = true;
        mAliyunVodPlayerView.pause();
        Utils.showPromptDialog(mPromptmDialog, this, msg, "知道了");
    }

    @Override
    protected void onDestroy() {
        // 其他播放页不做人脸验证
        PlayParameter.PLAY_NEED_IDEN = false;
        PlayParameter.HAVE_CANCLE_IDEN = false;
        super.onDestroy();
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_QUERTKPOINT:
                ResponseKpointModel kpoints = new Gson().fromJson(response, ResponseKpointModel.class);
                CourseModel courseModel = (CourseModel) getIntent().getSerializableExtra("courseModel");
                KpointModel play = null;
                if (kpoints.getSuccess()) {
                    for (KpointModel k : kpoints.getList()) {
                        if (k.getCourseId().equals(courseModel.getCourseId())
                                && (play == null || "1".equals(play.getStudyIsComplete()) && !"1".equals(k.getStudyIsComplete()))) {
                            play = k;
                        }
                    }
                }
                if (play == null) {
                    Utils.showPromptDialog(mPromptmDialog, this, kpoints.getSuccess() ? "该课程暂无可播放的视频" : kpoints.getMsg(), "知道了");
                    return;
                }
                getIntent().putExtra("kpointModel", play).putExtra("offline", false);
                initData(null);
                break;
            case HTTP_POST_AUTHENTICATION:
                ResponseBase result = new Gson().fromJson(response, ResponseBase.class);
                if (result.getSuccess()) {
                    PlayParameter.IDENING = false;
                } else {
                    faceCheckFailed(result.getMsg());
                }
                break;
            default:
                super.onRequestSucceed(what, response);
        }
    }
}

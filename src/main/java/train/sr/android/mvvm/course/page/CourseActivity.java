/*
 * Runs a course screen that loads course details through the view model, plays each lesson video
 * in the embedded player, and walks the learner through face checks, after-lesson exercises, the
 * final exam and a course evaluation. Control moves mainly through the LiveData observers
 * registered in dataObserver. A class-detail result starts a lesson-list or lesson-info load, a
 * study-id result sets the play source, and the player's first frame calls preparePlay, which
 * chooses between playing, exercises and the exam. Watch progress is sent with mModel.updataTime
 * on calls, errors, stop, completion and back press. Play and face-check state sits in static
 * PlayParameter flags, so the order in which they are set and cleared decides whether playback
 * continues.
 */
package train.sr.android.mvvm.course.page;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.blankj.utilcode.util.FileUtils;
import com.hjq.bar.TitleBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.megvii.livenesslib.util.ICamera;
import com.lorvinix.util.FastClickUtil;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

import train.sr.aliplayer.AliyunVodPlayerView;
import train.sr.aliplayer.database.DatabaseManager;
import train.sr.aliplayer.download.AliyunDownloadMediaInfo;
import train.sr.aliplayer.utils.AliyunScreenMode;
import train.sr.aliplayer.utils.NetWatchdog;
import train.sr.aliplayer.utils.PlayParameter;
import train.sr.android.R;
import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivityCourseBinding;
import train.sr.android.mvvm.course.model.ClassDetailModel;
import train.sr.android.mvvm.course.model.StudyModel;
import train.sr.android.mvvm.course.model.UpdataTimeModel;
import train.sr.android.mvvm.course.model.VideoInfoModel;
import train.sr.android.mvvm.course.model.VideoListModel;
import train.sr.android.mvvm.course.viewmodel.CouseViewModel;
import train.sr.android.mvvm.login.page.FaceActivity;
import train.sr.android.mvvm.topic.model.TopicParamModel;
import train.sr.android.mvvm.topic.page.TopicActivity;
import train.sr.android.util.AliPlayerSetUtil;
import train.sr.android.util.PopupUtil;
import train.sr.android.util.RxPermmisionUtil;
import train.sr.android.util.UpdataErrorUtil;
import train.sr.android.util.callback.IAliplayerCallback;
import train.sr.android.util.callback.IDialogBack;
import train.sr.android.util.callback.IPermissionHasError;

import util.config.UrlConfig;

/**
 * The code uses mModel as the CouseViewModel and mBinding as the ActivityCourseBinding, both typed
 * by the two generic arguments of AbsLifecycleActivity. Most methods here read
 * mModel.classDetailModel, mModel.videoInfoModel and mModel.kpointList, and assume these were
 * filled by earlier observer results.
 */
public class CourseActivity extends AbsLifecycleActivity<CouseViewModel, ActivityCourseBinding> {
    /**
     * Built in initAliyunPlayerView, so it stays null until initView has run. onResume and onStop
     * check it for null before using it.
     */
    private AliPlayerSetUtil aliPlayerSetUtil;
    /**
     * Registered in initPhoneLisener and unregistered in onDestroy with LISTEN_NONE. When a call
     * starts ringing, it saves watch progress with code 2, but only while the video is fully ready
     * and the face check has not been cancelled. The player is not paused here.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                if (PlayParameter.VIDEO_ALL_READY && !PlayParameter.HAVE_CANCLE_IDEN) {
                    if (mAliyunVodPlayerView != null) {
                        // The position is in milliseconds and is cut to whole seconds by integer
                        // division, for example 125300 ms becomes 125.
                        mModel.updataTime((int) (mAliyunVodPlayerView.getmCurrentPosition() / 1000), 2);
                    }
                }
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };
    /**
     * Package-private and set to null in onDestroy. For this reason several callbacks check it for
     * null before use, while others assume the view is still present.
     */
    AliyunVodPlayerView mAliyunVodPlayerView;
    /**
     * Wrapper used to open and close the camera and start its preview for the silent capture. A
     * new instance is created on every openCamera call.
     */
    private ICamera mICamera;
    private SurfaceHolder mSurfaceHolder;
    private Camera mCamera;
    /**
     * Starts as the front camera. openCamera replaces it with 0 when the device reports no
     * front-facing camera.
     */
    private int mCameraID = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Makes the first openCamera skip its own startPreview call, because the surface callback
     * starts the preview once the surface is created.
     */
    private boolean isFirstOpenCamera = true;
    /**
     * Added to the silent-capture surface in openCamera and removed in closeCamera. Only
     * surfaceCreated acts: it starts the preview on the current mICamera.
     */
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

    /**
     * The right title-bar icon downloads the current lesson video. It does nothing during a fast
     * double tap, and it shows a "not ready" toast until mModel.videoInfoModel is set.
     */
    @Override
    protected void customTitleBar(TitleBar bar) {
        super.customTitleBar(bar);
        bar.setTitle("课程详情");
        bar.setRightIcon(R.mipmap.course_detail_down);
        bar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onRightClick(View v) {
                try {
                    if (!FastClickUtil.isFastClick()) {
                        if (mModel.videoInfoModel != null) {
                            // On a 4G connection the user must confirm the download first, and
                            // true is passed to downloadVideo. On other connections the download
                            // starts at once with false. Both paths copy mModel.projectId onto the
                            // video info before the download call.
                            if (NetWatchdog.is4GConnected(getApplicationContext())) {
                                PopupUtil.showDialog(CourseActivity.this, "非Wi-Fi网络下载会消耗流量，是否继续", "继续下载", "取消", new IDialogBack() {
                                    @Override
                                    public void onSuccess() {
                                        // Checked again inside the callback because the dialog
                                        // reads mModel.videoInfoModel when the user confirms, not
                                        // when the dialog opened.
                                        if (mModel.videoInfoModel != null) {
                                            VidAuth vid = new VidAuth();
                                            vid.setPlayAuth(mModel.videoInfoModel.getPlayAuth());
                                            vid.setVid(mModel.videoInfoModel.getKpointVideoId());
                                            mModel.videoInfoModel.setProjectId(mModel.projectId);
                                            aliPlayerSetUtil.downloadVideo(true, vid, mModel.videoInfoModel);
                                        }
                                    }

                                    @Override
                                    public void onFail() {
                                    }
                                });
                            } else {
                                if (mModel.videoInfoModel != null) {
                                    VidAuth vid = new VidAuth();
                                    vid.setPlayAuth(mModel.videoInfoModel.getPlayAuth());
                                    vid.setVid(mModel.videoInfoModel.getKpointVideoId());
                                    mModel.videoInfoModel.setProjectId(mModel.projectId);
                                    aliPlayerSetUtil.downloadVideo(false, vid, mModel.videoInfoModel);
                                }
                            }
                        } else {
                            showToast("视频还没有准备好哦，请稍后再试");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Sets up the player first, then the three tabs, then the call-state listener. The listener
     * only guards the player view for null.
     */
    @Override
    protected void initView() {
        initAliyunPlayerView();
        initFragment();
        initPhoneLisener();
    }

    private void initPhoneLisener() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Wraps the player view in AliPlayerSetUtil with a callback set that links player events to
     * this screen's play, progress and face-check logic. If setup throws, only an analytics
     * "view-init-err" event and a stack trace are recorded, and the screen stays open.
     */
    private void initAliyunPlayerView() {
        try {
            mAliyunVodPlayerView = mBinding.player;
            aliPlayerSetUtil = new AliPlayerSetUtil(mAliyunVodPlayerView, new IAliplayerCallback() {
                @Override
                public void onPrepare() {
                    // Resumes a little before the saved second, or at 1 s otherwise. For example,
                    // oldTime 10 seeks to 9000 ms, while a null oldTime, or an oldTime of 2 or
                    // less, seeks to 1000 ms.
                    if (mModel.videoInfoModel.getOldTime() != null && mModel.videoInfoModel.getOldTime() > 2) {
                        mAliyunVodPlayerView.seekTo((mModel.videoInfoModel.getOldTime() - 1) * 1000);
                    } else {
                        mAliyunVodPlayerView.seekTo(1000);
                    }
                }

                @Override
                public void onFirstFramShow() {
                    // Playback is paused on the first frame, so the video only really plays once
                    // the preparePlay chain reaches playVideo or completePlayAuth.
                    mAliyunVodPlayerView.pause();
                    preparePlay(mModel.classDetailModel);
                }

                @Override
                public void onCancleDialog() {
                    // When the player's own dialog is cancelled, the play-authorisation decision
                    // in startPlayAuth is run again for the current lesson.
                    startPlayAuth(mModel.videoInfoModel);
                }

                @Override
                public void onVideoComplete() {
                    // Sends the full lesson duration with code 3. On success, case 3 of the
                    // progress observer then shows either the rollback dialog or runs the
                    // completion path.
                    mModel.updataTime(mModel.videoInfoModel.getKpointDuration(), 3);
                }

                @Override
                public void onPlayBtnClick() {
                    // A play tap does nothing while the face check is cancelled. Once everything
                    // is ready, it only resumes. Before that, it pauses and runs preparePlay
                    // again, so the course-level checks are repeated.
                    if (!PlayParameter.HAVE_CANCLE_IDEN) {
                        if (PlayParameter.VIDEO_ALL_READY) {
                            mAliyunVodPlayerView.start();
                        } else {
                            mAliyunVodPlayerView.pause();
                            preparePlay(mModel.classDetailModel);
                        }
                    }
                }

                @Override
                public void orientationChange(boolean from, AliyunScreenMode To) {

                }

                @Override
                public void onError(ErrorInfo errorInfo) {
                    try {
                        if (mModel.videoInfoModel != null) {
                            // Saves the current second as the lesson's oldTime, so that onPrepare
                            // seeks back near it when the video is prepared again. The error text
                            // is then uploaded and progress is saved with code 2.
                            mModel.videoInfoModel.setOldTime((int) (mAliyunVodPlayerView.getmCurrentPosition() / 1000));
                        }
                        UpdataErrorUtil.updata("阿里播放器出现问题 errorCode:" + errorInfo.getCode().getValue() + "errorMsg:" + errorInfo.getMsg());
                        if (mAliyunVodPlayerView != null) {
                            mModel.updataTime((int) (mAliyunVodPlayerView.getmCurrentPosition() / 1000), 2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTimExpiredError() {

                }

                @Override
                public void onIdent() {
                    // Runs a face check at most once for any given playback second of a lesson.
                    // OLD_TIME_MAP holds the second of the last successful check, written by the
                    // face-sign success handler. For example, if a check passed at 300 s, another
                    // trigger at 300 s is skipped, while one at 301 s calls beforeAuthCheck.
                    // Nothing happens until VIDEO_ALL_READY is set by playVideo.
                    Log.e("CurrentPosition", String.valueOf(mAliyunVodPlayerView.getmCurrentPosition()));
                    try {
                        if (PlayParameter.VIDEO_ALL_READY) {
                            Integer oldTime = PlayParameter.OLD_TIME_MAP.get(mModel.videoInfoModel.getKpointId());
                            int nowTime = (int) mAliyunVodPlayerView.getmCurrentPosition() / 1000;
                            if (oldTime == null || oldTime != nowTime) {
                                beforeAuthCheck();
                            }
                        }
                    } catch (Exception e) {
                        // Failures while deciding on a check go to analytics as "identify-err"
                        // together with the exception message.
                        CountEvent countEvent = new CountEvent("identify-err");
                        countEvent.addKeyValue("exp", e.getMessage());
                        JAnalyticsInterface.onEvent(getApplicationContext(), countEvent);
                        e.printStackTrace();

                    }
                }
            }, this);
            aliPlayerSetUtil.setParam();
        } catch (Exception e) {
            CountEvent countEvent = new CountEvent("view-init-err");
            countEvent.addKeyValue("exp", e.getMessage());
            JAnalyticsInterface.onEvent(getApplicationContext(), countEvent);
            e.printStackTrace();
        }
    }

    /**
     * The three tab pages are the lesson list, the course introduction and the comments. An
     * offscreen limit of 3 covers all of them, so every tab fragment stays created while the user
     * switches tabs.
     */
    private void initFragment() {
        FragmentPagerItemAdapter fragmentPagerItemAdapter =
                new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                        .add("课程章节", CourseListFragment.class)
                        .add("课程详情", CourseIntroFragment.class)
                        .add("课程评价", CourseCommentFragment.class)
                        .create());
        mBinding.vpCourse.setAdapter(fragmentPagerItemAdapter);
        mBinding.tab.setViewPager(mBinding.vpCourse);
        mBinding.vpCourse.setOffscreenPageLimit(3);
    }

    @Override
    protected void dataObserver() {
        mModel.getLoginModel();
        mModel.getKpointInfoData().observe(this, res -> {
            res.handler(new BaseResChange<VideoInfoModel>() {
                @Override
                public void onSuccess(VideoInfoModel data) {
                    // Both flags are reset before the new lesson info is passed on. This keeps
                    // play taps, face checks and progress saves from acting on the new lesson
                    // until playVideo marks it ready again.
                    PlayParameter.VIDEO_CAN_CLICK = false;
                    PlayParameter.VIDEO_ALL_READY = false;
                    mModel.nextClassInfo(data);
                }
            });
        });
        mModel.getKpointListData().observe(this, res -> {
            res.handler(new BaseResChange<List<VideoListModel>>() {
                @Override
                public void onSuccess(List<VideoListModel> data) {
                    // The kind of lesson-list load decides what follows. Type 1 goes on to load
                    // video info. Type 2 only stores the list. Type 3 stores it and checks for a
                    // pending exercise before the next video. Type 4 stores it and checks for
                    // unfinished exercises before the exam. Any other type leaves the result
                    // unused.
                    switch (mModel.kpointListType) {
                        case 1:
                            mModel.nextVideoInfo(data);
                            break;
                        case 2:
                            mModel.setKpointList(data);
                            break;
                        case 3:
                            mModel.setKpointList(data);
                            compulsoryPractice();
                            break;
                        case 4:
                            mModel.setKpointList(data);
                            paraPaperCheck();
                            break;
                    }


                }
            });
        });
        mModel.getClassDetailLiveData().observe(this, res -> {
            res.handler(new BaseResChange<ClassDetailModel>() {
                @Override
                public void onSuccess(ClassDetailModel data) {
                    // A null result keeps the previous class details, but the follow-up step below
                    // still runs. Type 1 (first load) fetches the lesson list, type 3 loads the
                    // lesson chosen by nextVideo, and type 4 (no next lesson) moves on to the exam
                    // checks. Type 2 only refreshes the stored details.
                    if (data != null) {
                        mModel.setClassDetailModel(data);
                    }

                    if (mModel.classDetailType == 1) {
                        mModel.getKpointList(1);
                    } else if (mModel.classDetailType == 3) {
                        mModel.getKpointInfo(mModel.nextPlayListModel);
                    } else if (mModel.classDetailType == 4) {
                        finishCourseToExam();
                    }
                }

                @Override
                public void onFailure(String errorCode, String msg, String body) {
                    // Error code "11" shows the server message and closes the screen. Any other
                    // failure goes to the base handler.
                    if (errorCode.equals("11")) {
                        showLongToast(msg);
                        finish();
                    } else {
                        super.onFailure(errorCode, msg, body);
                    }
                }
            });
        });
        mModel.getStudyIdData().observe(this, res -> {
            res.handler(new BaseResChange<StudyModel>() {
                @Override
                public void onSuccess(StudyModel data) {
                    // A non-zero study id enables play taps, installs the list of face-check time
                    // points and sets the play source. A zero id is retried, with
                    // mModel.getStudyIdCount increased before each retry. Once the count exceeds
                    // 3, only a failure toast is shown and no further request is made.
                    if (data.getStudyId() != 0) {
                        mModel.setStudyId(data.getStudyId());
                        PlayParameter.VIDEO_CAN_CLICK = true;
                        PlayParameter.IDEN_LIST = data.getTimeList();
                        setPlayAuth(mModel.videoInfoModel);
                    } else {
                        if (mModel.getStudyIdCount > 3) {
                            showToast("学习记录获取失败，请稍后重试");

                        } else {
                            showToast("学习记录获取失败，正在重新获取中");
                            mModel.getStudyIdCount++;
                            mModel.getStudyId();
                        }
                    }

                }

                @Override
                public void onFailure(String errorCode, String msg, String body) {
                    // A non-empty response body is uploaded for diagnosis. The user is then
                    // offered a manual retry of the study-id request, and choosing "later" does
                    // nothing.
                    if (body != null && !body.equals("")) {
                        UpdataErrorUtil.updata(body);
                    }
                    PopupUtil.showDialog(CourseActivity.this, "获取课程信息失败,将影响您得视频观看，是否重新获取", "重新获取", "稍后再说", new IDialogBack() {
                        @Override
                        public void onSuccess() {
                            mModel.getStudyId();
                        }

                        @Override
                        public void onFail() {

                        }
                    });

                }
            });
        });
        mModel.getUpdataTimeData().observe(this, res -> {
            res.handler(new BaseResChange<UpdataTimeModel>() {
                @Override
                public void onSuccess(UpdataTimeModel data) {
                    // The success reaction depends on which save was made. Code 1 comes from
                    // beforeAuthCheck, code 3 from video completion and code 4 from onBackPressed.
                    // Any other code, such as 2, 5 or 6, has no success reaction. A non-zero
                    // oldTime from the server means an earlier face check failed at that second,
                    // so the user is told where to rewatch and the screen closes.
                    switch (mModel.updataTimeType) {
                        case 1:
                            if (data.getOldTime() != 0) {
                                PlayParameter.IDENING = false;
                                PopupUtil.showOkDialog(CourseActivity.this, "检测到您在观看到" + mModel.getTimeBySecond(data.getOldTime()) + "时未通过人脸验证，请在此处重新观看。", "知道了", () -> finish());
                            } else {
                                // The server accepted the pre-check save, so the face capture
                                // itself runs now.
                                silentTakePickter();
                            }
                            break;
                        case 3:
                            if (data.getOldTime() != 0) {
                                PopupUtil.showOkDialog(CourseActivity.this, "检测到您在观看到" + mModel.getTimeBySecond(data.getOldTime()) + "时未通过人脸验证，请在此处重新观看。", "知道了", () -> {
                                    CountEvent countEvent = new CountEvent("video-finish-rollback");
                                    countEvent.addKeyValue("uid", String.valueOf(mModel.loginModel.getUserId()));
                                    countEvent.addKeyValue("kpoint_id", String.valueOf(mModel.videoInfoModel.getKpointId()));
                                    JAnalyticsInterface.onEvent(getApplicationContext(), countEvent);
                                    finish();
                                });
                            } else {
                                // The server's completion state is stored in VIDEO_ALL_PLAY, which
                                // finishCourseToExam later reads. The course details are refreshed
                                // with type 2, and completePrepare decides between the lesson's
                                // exercise and the next video.
                                if (data != null) {
                                    PlayParameter.VIDEO_ALL_PLAY = data.isCompleteState();
                                }
                                mModel.getClassDetail(2);
                                completePrepare();
                            }
                            break;
                        // This is the exit save from onBackPressed. The player is stopped, and the
                        // static face-check flags are cleared because they outlive this activity
                        // and would otherwise carry over to the next course opened.
                        case 4:
                            if (mAliyunVodPlayerView.isPlaying()) {
                                mAliyunVodPlayerView.stop();
                            }
                            // Setting this flag makes onStop, which runs while the activity
                            // finishes, skip its own code-2 progress save.
                            PlayParameter.BACK_ACTIVITY_COURSE = true;
                            PlayParameter.HAVE_CANCLE_IDEN = false;
                            PlayParameter.IDEN_LIST.clear();
                            PlayParameter.PLAY_NEED_IDEN = false;
                            PlayParameter.PLAY_IDEN_NEED_DIALOG = false;
                            if (data.getOldTime() != 0) {
                                PopupUtil.showOkDialog(CourseActivity.this, "检测到您在观看到" + mModel.getTimeBySecond(data.getOldTime()) + "时未通过人脸验证，很遗憾，观看进度为您保存到" + mModel.getTimeBySecond(data.getOldTime()), "知道了", () -> finish());
                            } else {
                                finish();
                            }
                            break;
                    }


                }

                @Override
                public void onFailure(String errorCode, String msg, String body) {
                    // When the exit save (code 4) fails, error "2" shows the server message and
                    // then closes the screen. Any other error lets the user either leave without
                    // saving, or choose "save again", which calls onBackPressed and sends code 4
                    // again while the video is still ready.
                    if (mModel.updataTimeType == 4) {
                        if (body != null && !body.equals("")) {
                            UpdataErrorUtil.updata(body);
                        }
                        if (errorCode.equals("2")) {
                            PopupUtil.showOkDialog(CourseActivity.this, msg, "知道了", () -> finish());
                        } else {
                            PopupUtil.showDialog(CourseActivity.this, "进度保存失败，如继续退出将无法保存本次观看记录，是否继续", "继续退出", "再次保存", new IDialogBack() {
                                @Override
                                public void onSuccess() {
                                    finish();
                                }

                                @Override
                                public void onFail() {
                                    onBackPressed();
                                }
                            });
                        }

                    } else if (mModel.updataTimeType == 3) {
                        // When the completion save (code 3) fails with an error other than "2",
                        // the only button resends the full lesson duration with code 3. The user
                        // stays on this dialog path until the save succeeds.
                        if (body != null && !body.equals("")) {
                            UpdataErrorUtil.updata(body);
                        }
                        if (errorCode.equals("2")) {
                            PlayParameter.BACK_ACTIVITY_COURSE = true;
                            PopupUtil.showOkDialog(CourseActivity.this, msg, "知道了", () -> finish());
                        } else {
                            PopupUtil.showOkDialog(CourseActivity.this, "课程已播放完成，进度保存失败，请保存学习记录", "再次保存", () -> mModel.updataTime(mModel.videoInfoModel.getKpointDuration(), 3));

                        }
                    } else {
                        // A failed pre-check save (code 1) marks the face check as cancelled. This
                        // stops play taps, the ringing-call save and onStop's save, until a later
                        // face-sign success clears the flag.
                        if (mModel.updataTimeType == 1) {
                            PlayParameter.HAVE_CANCLE_IDEN = true;
                            PlayParameter.IDENING = false;
                            if (errorCode.equals("2")) {
                                PlayParameter.BACK_ACTIVITY_COURSE = true;
                                PopupUtil.showOkDialog(CourseActivity.this, msg, "知道了", () -> finish());
                            } else {
                                super.onFailure(errorCode, msg, body);
                                showToast(msg);
                            }


                        } else {
                            if (errorCode.equals("2")) {
                                PlayParameter.BACK_ACTIVITY_COURSE = true;
                                PopupUtil.showOkDialog(CourseActivity.this, msg, "知道了", () -> finish());
                            } else {
                                super.onFailure(errorCode, msg, body);
                                showToast(msg);
                            }

                        }
                    }
                }
            });
        });
        mModel.getFaceSignData().observe(this, res -> {
            res.handler(new BaseResChange<Object>() {
                @Override
                public void onSuccess(Object data) {
                    PlayParameter.IDENING = false;
                    PlayParameter.HAVE_CANCLE_IDEN = false;
                    PlayParameter.VIDEO_HAD_IDEN = true;
                    if (mBinding.tvFaceFail.getVisibility() == View.VISIBLE) {
                        mBinding.tvFaceFail.setVisibility(View.GONE);
                    }
                    showLongToast("人脸认证成功");
                    PlayParameter.OLD_TIME = (int) (mAliyunVodPlayerView.getmCurrentPosition() / 1000);
                    mModel.videoInfoModel.setOldTime(PlayParameter.OLD_TIME);
                    mModel.updataTime(PlayParameter.OLD_TIME, 5);
                    mAliyunVodPlayerView.start();

                    PlayParameter.OLD_TIME_MAP.put(mModel.videoInfoModel.getKpointId(), PlayParameter.OLD_TIME);
                }

                @Override
                public void onFailure(String errorCode, String msg, String body) {
                    // A failed face sign leaves the same state as takePickerFail: cancelled, not
                    // in progress and banner shown. The pause is skipped in dialog mode because
                    // silentTakePickter already paused before asking.
                    PlayParameter.IDENING = false;
                    PlayParameter.VIDEO_HAD_IDEN = false;
                    PlayParameter.HAVE_CANCLE_IDEN = true;
                    mBinding.tvFaceFail.setText("人脸认证失败");
                    mBinding.tvFaceFail.setVisibility(View.VISIBLE);
                    if (!PlayParameter.PLAY_IDEN_NEED_DIALOG) {
                        mAliyunVodPlayerView.pause();
                    }
                    if (body != null && !body.equals("")) {
                        UpdataErrorUtil.updata(body);
                    }
                }
            });
        });
        // These bus subscriptions are tied to this activity's lifecycle and let other screens and
        // fragments drive it: finishing an exam, moving on, playing, refreshing details or the
        // list, the next exercise, and a daily-limit notice that pauses playback.
        LiveEventBus.get("finish_exam").observe(this, (object) -> {
            toPrepareEvalute(mModel.classDetailModel);
        });
        LiveEventBus.get("to_next_video").observe(this, (object) -> {
            toNextVideo();
        });
        LiveEventBus.get("play_video").observe(this, (object) -> {
            playVideo();
        });
        LiveEventBus.get("refresh_course_detail").observe(this, (object) -> {
            mModel.getClassDetail(2);
        });
        LiveEventBus.get("refresh_video_list").observe(this, (object) -> {
            mModel.getKpointList(2);
        });
        LiveEventBus.get("to_next_practice").observe(this, (object) -> {
            mModel.getKpointList(4);
        });
        LiveEventBus.get("weak_reference").observe(this, (object) -> {
            mAliyunVodPlayerView.pause();
            PopupUtil.showOkDialog(this, "您今天学习的课时已达到上限，请明天继续学习", "我知道了");
        });
        // Reads the launch intent into the view model and then starts the load chain with
        // class-detail type 1.
        mModel.setPageType(getIntent());
        mModel.getClassDetail(1);


    }

    /**
     * Decides how the current lesson may be played. A completed lesson gets a free seek bar and no
     * face checks. If exercises are required and the next list item is an unfinished exercise
     * (type 3), the user is asked to do it first. An unfinished lesson hides the seek bar, sets
     * the face-check flags from the course parameters and then goes through needSignNotice.
     */
    public void startPlayAuth(VideoInfoModel videoInfoModel) {
        try {
            if (videoInfoModel.isCompleteState()) {
                mAliyunVodPlayerView.showSeekBar();
                mAliyunVodPlayerView.setSeekBarListener();
                PlayParameter.PLAY_NEED_IDEN = false;
                PlayParameter.PLAY_IDEN_NEED_DIALOG = false;
                if (mModel.classDetailModel.getProjectCourseParamBO().isParaIsPaper()) {
                    // The item after the current one exists only when the list is longer than
                    // index + 1. For example, with currentKpointIndex 2 a list of 4 items has a
                    // next item at index 3, while a list of 3 plays straight away.
                    if (mModel.kpointList.size() > mModel.currentKpointIndex + 1) {
                        VideoListModel nextModel = mModel.kpointList.get(mModel.currentKpointIndex + 1);
                        if (nextModel.getType() == 3) {
                            if (nextModel.getPaperIsComplete() != null && nextModel.getPaperIsComplete()) {
                                playVideo();
                            } else {
                                PopupUtil.showDialog(CourseActivity.this, "您还未完成《" + nextModel.getCatalogName() + "》课的《" + nextModel.getPaperName() + "》课后习题，现在是否进入课后习题", "确定", "取消", new IDialogBack() {
                                    @Override
                                    public void onSuccess() {
                                        practicePrepare(nextModel, false);
                                    }

                                    @Override
                                    public void onFail() {
                                        playVideo();
                                    }
                                });
                            }
                        } else {
                            playVideo();
                        }
                    } else {
                        playVideo();
                    }

                } else {
                    playVideo();
                }


            } else {
                mAliyunVodPlayerView.hiddentSeekbar();
                mAliyunVodPlayerView.removeSeekBarListener();
                // Snapshot capture turns on the in-play face checks. The login-tips setting then
                // chooses between asking with a dialog (PLAY_IDEN_NEED_DIALOG) and capturing
                // silently.
                if (mModel.classDetailModel.getProjectCourseParamBO().isParaIsSnapshots()) {
                    PlayParameter.PLAY_NEED_IDEN = true;
                    if (mModel.classDetailModel.getProjectCourseParamBO().isParaIsLoginTips()) {
                        PlayParameter.PLAY_IDEN_NEED_DIALOG = true;
                    } else {
                        PlayParameter.PLAY_IDEN_NEED_DIALOG = false;
                    }
                } else {
                    PlayParameter.PLAY_NEED_IDEN = false;
                    PlayParameter.PLAY_IDEN_NEED_DIALOG = false;
                }
                // A lesson with saved progress uses the "sign in on every entry" setting, while a
                // first viewing (null or 0 oldTime) uses the plain sign-in setting to decide
                // whether a face sign-in comes before playing.
                if (videoInfoModel.getOldTime() != null && videoInfoModel.getOldTime() != 0) {
                    needSignNotice(mModel.classDetailModel.getProjectCourseParamBO().isParaIsLoginEvery());
                } else {
                    needSignNotice(mModel.classDetailModel.getProjectCourseParamBO().isParaIsLogin());
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays at once with seeking allowed and no face checks. paraPaperCheck calls it from both
     * buttons of its dialog.
     */
    public void completePlayAuth() {
        mAliyunVodPlayerView.showSeekBar();
        mAliyunVodPlayerView.setSeekBarListener();
        PlayParameter.PLAY_NEED_IDEN = false;
        PlayParameter.PLAY_IDEN_NEED_DIALOG = false;
        playVideo();
    }

    /**
     * When sign-in is required, the dialog leads to the FaceActivity flow, and its text mentions
     * in-play capture when snapshots are on. Without sign-in, snapshot courses ask for a
     * confirmation before playing, and cancelling leaves the video paused from the first frame.
     * Courses without snapshots play directly.
     */
    public void needSignNotice(boolean signEveryTime) {

        if (signEveryTime) {
            if (mModel.classDetailModel.getProjectCourseParamBO().isParaIsSnapshots()) {
                showSignDialog("观看本课程需要人脸签到，同时视频观看过程中将采集人脸信息，请认真学习");
            } else {
                showSignDialog("观看本课程需要人脸签到，请认真学习");
            }
        } else {
            if (mModel.classDetailModel.getProjectCourseParamBO().isParaIsSnapshots()) {
                PopupUtil.showDialog(CourseActivity.this, "视频观看过程中，将采集人脸信息，请认真学习", "确认", "取消", new IDialogBack() {
                    @Override
                    public void onSuccess() {
                        playVideo();
                    }

                    @Override
                    public void onFail() {
                    }
                });
            } else {
                playVideo();
            }

        }
    }

    private void showSignDialog(String msg) {
        PopupUtil.showDialog(CourseActivity.this, msg, "确认", "取消", new IDialogBack() {
            @Override
            public void onSuccess() {
                // The camera permission is requested after confirmation. closeCamera releases this
                // screen's camera before FaceActivity opens, and onResume reopens it on return. A
                // denied permission does nothing.
                RxPermmisionUtil.getCameraPermission(CourseActivity.this, new IPermissionHasError() {
                    @Override
                    public void success() {
                        closeCamera();
                        Intent intent = new Intent(CourseActivity.this, FaceActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("studyId", mModel.studyId);
                        intent.putExtra("oldTime", mModel.videoInfoModel.getOldTime());
                        startActivity(intent);
                    }

                    @Override
                    public void failed() {

                    }
                });
            }

            @Override
            public void onFail() {

            }
        });
    }


    /**
     * Sets the player source for a lesson. It sets the player's maximum delay, refreshes the view
     * mode from the first child of the container, and looks up a downloaded copy by lesson id and
     * video id. With no download, the online VidAuth source is used. Otherwise the first
     * downloaded record's save path is played as a local UrlSource. PLAY_PARAM_TYPE records which
     * source was chosen.
     */
    public void setPlayAuth(VideoInfoModel videoInfoModel) {
        try {
            if (mAliyunVodPlayerView != null) {
                PlayerConfig config = mAliyunVodPlayerView.getPlayerConfig();
                config.mMaxDelayTime = 300;
                mAliyunVodPlayerView.setPlayerConfig(config);
                aliPlayerSetUtil.updatePlayerViewMode(mBinding.lin.getChildAt(0));
                List<AliyunDownloadMediaInfo> downloadList = DatabaseManager.getInstance().selectHadDownloadVideo(videoInfoModel.getKpointId(), videoInfoModel.getKpointVideoId());

                if (downloadList == null || downloadList.size() == 0) {
                    PlayParameter.PLAY_PARAM_TYPE = "AUTH";
                    VidAuth vid = new VidAuth();
                    vid.setPlayAuth(videoInfoModel.getPlayAuth());
                    vid.setVid(videoInfoModel.getKpointVideoId());
                    vid.setCoverPath(videoInfoModel.getKpointCoverUrl());
                    mAliyunVodPlayerView.setPlayAuth(vid);
                    mAliyunVodPlayerView.setmTitle(videoInfoModel.getKpointName());

                } else {
                    PlayParameter.PLAY_PARAM_TYPE = "localSource";
                    UrlSource urlSource = new UrlSource();
                    urlSource.setCoverPath(videoInfoModel.getKpointCoverUrl());
                    urlSource.setUri(downloadList.get(0).getSavePath());
                    mAliyunVodPlayerView.setLocalSource(urlSource);
                    mAliyunVodPlayerView.setmTitle(videoInfoModel.getKpointName());


                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting VIDEO_ALL_READY enables onIdent checks, ready-state play taps, the phone and onStop
     * saves, and the code-4 exit save. Clearing BACK_ACTIVITY_COURSE lets onStop save progress
     * again.
     */
    public void playVideo() {
        if (mAliyunVodPlayerView != null) {
            PlayParameter.VIDEO_ALL_READY = true;
            PlayParameter.BACK_ACTIVITY_COURSE = false;
            mAliyunVodPlayerView.start();
        }
    }

    /**
     * A course whose complete state is "30" goes to the exercise or exam checks instead of
     * playing. Otherwise a non-zero daily limit is applied only to unfinished lessons. For
     * example, with 3 lessons studied today and a lesson worth 2, a limit of 6 plays (5 ≤ 6),
     * while a limit of 4 shows the daily-limit notice.
     */
    public void preparePlay(ClassDetailModel classDetailModel) {
        try {
            if (classDetailModel.getCompleteState() != null && classDetailModel.getCompleteState().equals("30")) {
                if (mModel.classDetailModel.getProjectCourseParamBO().isParaIsPaper()) {
                    paraPaperCheck();
                } else {
                    // FIRST_IN_AND_EXAM tells toPrepareEvalute that the exam path was entered
                    // before any playback, so the lesson is still offered afterwards through
                    // startPlayAuth instead of being paused.
                    PlayParameter.FIRST_IN_AND_EXAM = true;
                    toPrepareExam(classDetailModel);
                }
            } else {
                if (classDetailModel.getProjectCourseParamBO().getTimeLimit() != 0) {
                    if (mModel.videoInfoModel.isCompleteState()) {
                        startPlayAuth(mModel.videoInfoModel);
                    } else {
                        if ((classDetailModel.getTodayStudyNum() + mModel.videoInfoModel.getKpointLessonNum()) <= classDetailModel.getProjectCourseParamBO().getTimeLimit()) {
                            startPlayAuth(mModel.videoInfoModel);
                        } else {
                            PopupUtil.showOkDialog(CourseActivity.this, "您今天学习的课时已达到上限，请明天继续学习", "我知道了");
                        }
                    }
                } else {
                    startPlayAuth(mModel.videoInfoModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With an unfinished exercise, both buttons first allow free playback. "Go to exam" then opens
     * the exercise with clicked, small-click and compulsory-check all set, through the isNext
     * overload. With nothing left undone, the course exam path follows.
     */
    final void paraPaperCheck() {
        VideoListModel model = mModel.hasUndoneExam();
        if (model != null) {
            PopupUtil.showDialog(CourseActivity.this, "您有课后习题未完成，请完成课后习题！", "去考试", "取消", new IDialogBack() {
                @Override
                public void onSuccess() {
                    completePlayAuth();
                    practicePrepare(true, model);

                }

                @Override
                public void onFail() {
                    completePlayAuth();
                }
            });
        } else {
            PlayParameter.FIRST_IN_AND_EXAM = true;
            toPrepareExam(mModel.classDetailModel);
        }
    }

    /**
     * Chooses between the course exam and the evaluation step. A final paper, a missing paper id
     * or a completed paper goes straight to evaluation. A non-empty paperUserId means an earlier
     * attempt, so the retake wording and the isParaIsAfterEvery face setting apply. Otherwise the
     * first-attempt wording and isParaIsAfter apply.
     */
    public void toPrepareExam(ClassDetailModel classDetailModel) {
        try {

            if (classDetailModel.isPaperIsFinal()) {
                toPrepareEvalute(classDetailModel);
            } else {
                if (classDetailModel.getCoursePaperId() != null) {
                    if (classDetailModel.getPaperIsComplete() != null && classDetailModel.getPaperIsComplete()) {
                        toPrepareEvalute(classDetailModel);
                    } else {
                        if (classDetailModel.getPaperUserId() != null && !"".equals(classDetailModel.getPaperUserId())) {
                            if (classDetailModel.getProjectCourseParamBO().isParaExamNumLimit()) {
                                // The attempt limit only counts when both numbers are non-zero.
                                // For example, a maximum of 3 with paperNum 3 goes to evaluation,
                                // while paperNum 1 offers the exam with 3 - 1 = 2 attempts left in
                                // the message.
                                if (classDetailModel.getPaperNum() >= classDetailModel.getProjectCourseParamBO().getParaExamMaxNum() && classDetailModel.getPaperNum() != 0 && classDetailModel.getProjectCourseParamBO().getParaExamMaxNum() != 0) {
                                    toPrepareEvalute(classDetailModel);
                                } else {
                                    int leaveNum = classDetailModel.getProjectCourseParamBO().getParaExamMaxNum() - classDetailModel.getPaperNum();
                                    if (classDetailModel.getProjectCourseParamBO().isParaIsAfterEvery()) {
                                        noticeToExam("您上次考试未通过，将进入考试，考试前需进行人脸签到，请确认为本人考试。\n还剩" + leaveNum + "次考试机会", true);
                                    } else {
                                        noticeToExam("您暂未通过考试，是否进行人脸签到并参加考试。\n还剩" + leaveNum + "次考试机会", false);
                                    }

                                }
                            } else {
                                if (classDetailModel.getProjectCourseParamBO().isParaIsAfterEvery()) {
                                    noticeToExam("您上次考试未通过，将进入考试，考试前需进行人脸签到，请确认为本人考试", true);
                                } else {
                                    noticeToExam("您暂未通过考试，是否进行人脸签到并参加考试。", false);
                                }
                            }
                        } else {
                            if (classDetailModel.getProjectCourseParamBO().isParaExamNumLimit()) {
                                if (classDetailModel.getProjectCourseParamBO().isParaIsAfter()) {
                                    noticeToExam("您将进入考试，考试前需进行人脸签到，请确认为本人考试。\n" + classDetailModel.getProjectCourseParamBO().getParaExamHint(), true);
                                } else {
                                    noticeToExam("您暂未参加考试，是否进入考试。\n" + classDetailModel.getProjectCourseParamBO().getParaExamHint(), false);
                                }
                            } else {
                                if (classDetailModel.getProjectCourseParamBO().isParaIsAfter()) {
                                    noticeToExam("您将进入考试，考试前需进行人脸签到，请确认为本人考试", true);
                                } else {
                                    noticeToExam("您暂未参加考试，是否进入考试", false);

                                }
                            }

                        }
                    }

                } else {
                    toPrepareEvalute(classDetailModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Confirming opens the course exam (type 3), through FaceActivity when needSign is true.
     * Cancelling moves on to the evaluation step.
     */
    private void noticeToExam(String msg, boolean needSign) {
        PopupUtil.showDialog(CourseActivity.this, msg, "去考试", "取消", new IDialogBack() {
            @Override
            public void onSuccess() {
                toTopic(3, needSign, null);
            }

            @Override
            public void onFail() {
                toPrepareEvalute(mModel.classDetailModel);
            }
        });
    }

    /**
     * If the course requires an evaluation that has not been given, the user is asked for one
     * first. Every route ends in the same step: when FIRST_IN_AND_EXAM is set, it is cleared and
     * startPlayAuth runs so the lesson can still be watched. Otherwise the player is paused.
     * Clearing the flag first means a second pass only pauses.
     */
    public void toPrepareEvalute(ClassDetailModel classDetailModel) {
        try {
            if (classDetailModel.getProjectCourseParamBO().isParaIsEvaluate() && !classDetailModel.isCommentState()) {
                PopupUtil.showDialog(CourseActivity.this, "课程已学完，请进行评价", "去评价", "取消", new IDialogBack() {
                    @Override
                    public void onSuccess() {
                        EvaluateDialog evaluateDialog = new EvaluateDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entity", mModel.videoInfoModel);
                        bundle.putSerializable("class", mModel.classDetailModel);
                        bundle.putInt("type", 1);
                        evaluateDialog.setArguments(bundle);
                        // The evaluation dialog passes both the lesson and the class as serialized
                        // arguments. Its dismiss listener runs the same resume-or-pause step
                        // whether the user submits or closes it.
                        evaluateDialog.setOnDismissListener(dialogInterface -> {
                            if (PlayParameter.FIRST_IN_AND_EXAM) {
                                PlayParameter.FIRST_IN_AND_EXAM = false;
                                startPlayAuth(mModel.videoInfoModel);
                            } else {
                                mAliyunVodPlayerView.pause();
                            }
                        });

                        evaluateDialog.show(getSupportFragmentManager(), "EvaluateDialog");
                    }

                    @Override
                    public void onFail() {
                        if (PlayParameter.FIRST_IN_AND_EXAM) {
                            PlayParameter.FIRST_IN_AND_EXAM = false;
                            startPlayAuth(mModel.videoInfoModel);
                        } else {
                            mAliyunVodPlayerView.pause();
                        }
                    }
                });
            } else {
                if (PlayParameter.FIRST_IN_AND_EXAM) {
                    PlayParameter.FIRST_IN_AND_EXAM = false;
                    startPlayAuth(mModel.videoInfoModel);

                } else {
                    mAliyunVodPlayerView.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses false for both clickSmall and compulsoryCheck.
     */
    public void toTopic(int type, boolean isFace, VideoListModel videoListModel) {
        toTopic(type, isFace, videoListModel, false, false);

    }

    public void toTopic(int type, boolean isFace, VideoListModel videoListModel, boolean clickSmall) {
        toTopic(type, isFace, videoListModel, clickSmall, false);
    }

    /**
     * Builds the parameters for the exam or exercise screen. Type 3 is the course exam with paper
     * type "20", filled from the class details. Any other type is a lesson exercise with paper
     * type "30", filled from videoListModel, which must therefore be non-null. COURSE_JUMPING
     * stays true until onResume clears it. With isFace, the camera is released and FaceActivity
     * receives the parameters and type.
     */
    public void toTopic(int type, boolean isFace, VideoListModel videoListModel, boolean clickSmall, boolean compulsoryCheck) {
        try {
            PlayParameter.COURSE_JUMPING = true;
            TopicParamModel paramModel = new TopicParamModel();
            paramModel.setUserId(String.valueOf(mModel.loginModel.getUserId()));
            paramModel.setCoursed(String.valueOf(mModel.classDetailModel.getCourseId()));
            if (type == 3) {
                paramModel.setCurrentExamNum(mModel.classDetailModel.getPaperNum());
                paramModel.setLimitExamNum(mModel.classDetailModel.getProjectCourseParamBO().getParaExamMaxNum());
                paramModel.setPaperType("20");
                paramModel.setAnalysis(mModel.classDetailModel.getProjectCourseParamBO().isParaIsExamAnalysis());
                paramModel.setPaperId(String.valueOf(mModel.classDetailModel.getCoursePaperId()));
                paramModel.setProjectCourseId(mModel.classDetailModel.getProjectCourseId());
                paramModel.setProjectId(String.valueOf(mModel.classDetailModel.getProjectId()));

            } else {
                paramModel.setPaperType("30");
                paramModel.setAnalysis(mModel.classDetailModel.getProjectCourseParamBO().isParaIsAnalysis());
                paramModel.setPaperId(String.valueOf(videoListModel.getPaperId()));
                paramModel.setClickSmall(clickSmall);
                paramModel.setNeedPracticeCheck(compulsoryCheck);
                paramModel.setProjectCourseId(videoListModel.getProjectCourseId());
                paramModel.setProjectId(String.valueOf(videoListModel.getProjectId()));
                paramModel.setKpointId(String.valueOf(videoListModel.getKpointId()));
            }

            if (isFace) {
                closeCamera();
                Intent intent = new Intent(this, FaceActivity.class);
                intent.putExtra("tp", paramModel);
                intent.putExtra("type", type);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, TopicActivity.class);
                intent.putExtra("tp", paramModel);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Prepares a face check. The lesson's oldTime becomes the current second and OLD_TIME is set
     * three seconds earlier: for example, at 65400 ms oldTime is 65 and OLD_TIME is 62. The player
     * pauses in dialog mode or after an earlier cancelled check. The code-1 save then leads, on
     * success, to silentTakePickter.
     */
    private void beforeAuthCheck() {
        PlayParameter.IDENING = true;
        if (mBinding.tvFaceFail.getVisibility() == View.VISIBLE) {
            mBinding.tvFaceFail.setVisibility(View.GONE);
        }
        mModel.videoInfoModel.setOldTime((int) (mAliyunVodPlayerView.getmCurrentPosition() / 1000));
        PlayParameter.OLD_TIME = (int) (mAliyunVodPlayerView.getmCurrentPosition() / 1000) - 3;
        if (PlayParameter.PLAY_IDEN_NEED_DIALOG) {
            mAliyunVodPlayerView.pause();
        } else {
            if (PlayParameter.HAVE_CANCLE_IDEN) {
                mAliyunVodPlayerView.pause();
            }
        }

        mModel.updataTime(PlayParameter.OLD_TIME, 1);
    }

    /**
     * In dialog mode the video pauses and the user must confirm, and cancelling marks the check as
     * cancelled. In silent mode a "verifying" banner appears and the capture starts at once,
     * pausing only if an earlier check was cancelled. Any exception ends as a failed check through
     * takePickerFail.
     */
    final void silentTakePickter() {
        try {
            if (PlayParameter.PLAY_IDEN_NEED_DIALOG) {
                mAliyunVodPlayerView.pause();
                PopupUtil.showDialogNoShowBack(CourseActivity.this, "系统将进行人脸认证，请确认为本人观看", "确认", "取消", new IDialogBack() {
                    @Override
                    public void onSuccess() {
                        takePicture();
                    }

                    @Override
                    public void onFail() {
                        PlayParameter.HAVE_CANCLE_IDEN = true;
                        PlayParameter.IDENING = false;
                    }
                });

            } else {
                if (PlayParameter.HAVE_CANCLE_IDEN) {
                    mAliyunVodPlayerView.pause();
                }
                mBinding.tvFaceFail.setVisibility(View.VISIBLE);
                mBinding.tvFaceFail.setText("认证中，请直视屏幕");
                takePicture();

            }
        } catch (Exception e) {
            takePickerFail("认证参数读取异常，请重新进入页面");
            e.printStackTrace();
        }


    }

    /**
     * Captures only when the camera is open and no earlier capture is still waiting. Otherwise the
     * call returns without changing any flag. A denied camera permission is treated as a failed
     * check.
     */
    private void takePicture() {
        RxPermmisionUtil.getCameraPermission(this, new IPermissionHasError() {
            @Override
            public void success() {
                try {
                    if (mModel.safeToTakePicture && mCamera != null) {
                        cameraPicter();
                    }
                } catch (Exception e) {
                    // Re-enables capturing so that a later check is not blocked by a capture that
                    // failed here.
                    mModel.safeToTakePicture = true;
                    takePickerFail("认证图像拍摄异常，请重新进入页面");
                    showToast(e.toString());
                    e.fillInStackTrace();

                }
            }

            @Override
            public void failed() {
                takePickerFail("未获取到相机权限，认证失败，请赋予APP相机权限");

            }
        });
    }

    /**
     * The picture bytes are sent for face authentication at the lesson's oldTime. If that is null,
     * OLD_TIME + 3 is used instead, which gives back the second read in beforeAuthCheck (62 + 3 =
     * 65).
     */
    private void cameraPicter() {
        if (mCamera != null) {
            mCamera.takePicture(null, null, (data, camera) -> {
                // Android stops the camera preview after a picture is taken. It is restarted here
                // so the next silent capture can run, unless the camera was closed meanwhile.
                if (mCamera != null) {
                    mCamera.startPreview();
                }
                if (data != null) {
                    if (mModel.videoInfoModel.getOldTime() != null) {
                        mModel.faceAuthentication(data, mModel.videoInfoModel.getOldTime(), mModel.studyId, aliPlayerSetUtil.currentScreenMode);
                    } else {
                        mModel.faceAuthentication(data, PlayParameter.OLD_TIME + 3, mModel.studyId, aliPlayerSetUtil.currentScreenMode);
                    }

                }
                mModel.safeToTakePicture = true;
            });
            // Cleared right after the capture request and set again in the callback, so a second
            // request arriving before the callback is ignored by takePicture.
            mModel.safeToTakePicture = false;
        }
    }

    /**
     * Leaves the check not in progress but cancelled, and shows the reason in the banner. The
     * cancelled flag blocks play taps and progress saves. The pause is skipped in dialog mode
     * because that mode already paused before asking.
     */
    private void takePickerFail(String tips) {
        PlayParameter.IDENING = false;
        PlayParameter.VIDEO_HAD_IDEN = false;
        PlayParameter.HAVE_CANCLE_IDEN = true;
        mBinding.tvFaceFail.setText(tips);
        mBinding.tvFaceFail.setVisibility(View.VISIBLE);
        if (!PlayParameter.PLAY_IDEN_NEED_DIALOG) {
            mAliyunVodPlayerView.pause();
        }
    }

    /**
     * Runs after the completion save succeeds. VIDEO_ALL_READY is cleared so that no further
     * checks or saves run. If the current list item has an exercise (non-zero paper id) that is
     * not yet complete, the exercise is prepared; otherwise the flow moves to the next video.
     */
    public void completePrepare() {
        try {
            PlayParameter.VIDEO_ALL_READY = false;
            VideoListModel videoListModel = mModel.kpointList.get(mModel.currentKpointIndex);
            if (videoListModel.getPaperId() != 0) {
                if (videoListModel.getPaperIsComplete() != null && videoListModel.getPaperIsComplete()) {
                    toNextVideo();
                } else {
                    practicePrepare(videoListModel, false);
                }
            } else {
                toNextVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses false for clickSmall and compulsoryCheck.
     */
    public void practicePrepare(VideoListModel videoListModel, boolean isClick) {
        practicePrepare(videoListModel, isClick, false);
    }

    public void practicePrepare(VideoListModel videoListModel, boolean isClick, boolean clickSmall) {
        practicePrepare(videoListModel, isClick, clickSmall, false);
    }

    /**
     * The isNext flag comes first here. The call always sets isClick and clickSmall to true, and
     * passes isNext on as compulsoryCheck.
     */
    public void practicePrepare(boolean isNext, VideoListModel videoListModel) {
        practicePrepare(videoListModel, true, true, isNext);
    }

    /**
     * A null paperIsComplete means the exercise was never tried, and false means it was tried but
     * not passed. The middle-exam settings decide whether a face check comes first. With isClick
     * false (reached after a video ended), courses requiring exercises open it directly, while
     * others ask first. Declining moves on to the next video. A completed exercise opens directly.
     */
    public void practicePrepare(VideoListModel videoListModel, boolean isClick, boolean clickSmall, boolean compulsoryCheck) {
        try {
            if (videoListModel.getPaperIsComplete() == null) {
                if (mModel.classDetailModel.getProjectCourseParamBO().isParaIsMiddle()) {
                    PopupUtil.showDialog(CourseActivity.this, "您将进入课后习题，考试前需进行人脸签到，请确认为本人考试", "确认", "取消", new IDialogBack() {
                        @Override
                        public void onSuccess() {
                            toTopic(4, true, videoListModel, clickSmall, compulsoryCheck);
                        }

                        @Override
                        public void onFail() {
                            if (!isClick) {
                                toNextVideo();
                            }
                        }
                    });
                } else {
                    if (!isClick) {
                        if (mModel.classDetailModel.getProjectCourseParamBO().isParaIsPaper()) {
                            showToast("视频播放结束，开始课后习题");
                            toTopic(4, false, videoListModel, compulsoryCheck);
                        } else {
                            PopupUtil.showDialog(CourseActivity.this, "本视频有课后习题是否进入课后习题", "确认", "取消", new IDialogBack() {
                                @Override
                                public void onSuccess() {
                                    toTopic(4, false, videoListModel, compulsoryCheck);
                                }

                                @Override
                                public void onFail() {
                                    toNextVideo();
                                }
                            });
                        }
                    } else {
                        toTopic(4, false, videoListModel, clickSmall, compulsoryCheck);
                    }
                }
            } else {
                if (videoListModel.getPaperIsComplete() != null && videoListModel.getPaperIsComplete()) {
                    toTopic(4, false, videoListModel, clickSmall, compulsoryCheck);
                } else {
                    if (mModel.classDetailModel.getProjectCourseParamBO().isParaIsMiddleEvery()) {
                        PopupUtil.showDialog(CourseActivity.this, "您上次考试未通过，将进入考试，考试前需进行人脸签到，请确认为本人考试", "确认", "取消", new IDialogBack() {
                            @Override
                            public void onSuccess() {
                                toTopic(4, true, videoListModel, clickSmall, compulsoryCheck);
                            }

                            @Override
                            public void onFail() {
                                if (!isClick) {
                                    toNextVideo();
                                }
                            }
                        });
                    } else {
                        if (!isClick) {
                            if (mModel.classDetailModel.getProjectCourseParamBO().isParaIsPaper()) {
                                showToast("视频播放结束，开始课后习题");
                                toTopic(4, false, videoListModel, compulsoryCheck);
                            } else {
                                PopupUtil.showDialog(CourseActivity.this, "您上次考试未通过，是否重新考试", "确认", "取消", new IDialogBack() {
                                    @Override
                                    public void onSuccess() {
                                        toTopic(4, false, videoListModel, compulsoryCheck);
                                    }

                                    @Override
                                    public void onFail() {
                                        toNextVideo();
                                    }
                                });
                            }
                        } else {
                            toTopic(4, false, videoListModel, clickSmall, compulsoryCheck);
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When exercises are required, the lesson list is reloaded with type 3, so compulsoryPractice
     * works on fresh completion data. Otherwise the flow goes straight to nextVideo.
     */
    public void toNextVideo() {
        try {
            if (mModel.classDetailModel.getProjectCourseParamBO().isParaIsPaper()) {
                mModel.getKpointList(3);
            } else {
                nextVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks at the item after the current one. An unfinished exercise there (type 3) prompts the
     * user, and declining pauses the player instead of advancing. Any other item, or the end of
     * the list, moves on to the next video.
     */
    final void compulsoryPractice() {
        try {
            if (mModel.kpointList.size() > mModel.currentKpointIndex + 1) {
                VideoListModel nextModel = mModel.kpointList.get(mModel.currentKpointIndex + 1);
                if (nextModel.getType() == 3) {
                    if (nextModel.getPaperIsComplete() != null && nextModel.getPaperIsComplete()) {
                        nextVideo();
                    } else {
                        PopupUtil.showDialog(CourseActivity.this, "您还未完成《" + nextModel.getCatalogName() + "》课的《" + nextModel.getPaperName() + "》课后习题，现在是否进入课后习题", "确定", "取消", new IDialogBack() {
                            @Override
                            public void onSuccess() {
                                practicePrepare(nextModel, false);
                            }

                            @Override
                            public void onFail() {
                                mAliyunVodPlayerView.pause();
                            }
                        });
                    }
                } else {
                    nextVideo();
                }
            } else {
                nextVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * getNextPlay(false) picks the next lesson. If there is one, the seek bar is hidden, the ready
     * flags are reset and the list is refreshed, except when a type-3 load has just refreshed it.
     * The chosen lesson is then stored and class-detail type 3 loads its info. If there is no next
     * lesson, class-detail type 4 leads to finishCourseToExam.
     */
    private void nextVideo() {
        try {
            VideoListModel nextPlay = mModel.getNextPlay(false);
            mModel.pageType = 2;
            if (nextPlay != null) {
                hideSeekBar();
                PlayParameter.VIDEO_CAN_CLICK = false;
                PlayParameter.VIDEO_ALL_READY = false;
                if (mModel.kpointListType != 3) {
                    mModel.getKpointList(2);
                }
                mModel.setNextPlayListModel(nextPlay);
                mModel.getClassDetail(3);
            } else {
                mModel.getClassDetail(4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With ordered study the exam checks always run. Otherwise they run only when the last
     * completion save reported every video played, or when the course's complete state is "30". In
     * any other case nothing happens.
     */
    final void finishCourseToExam() {
        if (mModel.classDetailModel.getProjectCourseParamBO().isParaOrderStudy()) {
            beforeExamCheck();
        } else {
            if (PlayParameter.VIDEO_ALL_PLAY || (mModel.classDetailModel.getCompleteState() != null && mModel.classDetailModel.getCompleteState().equals("30"))) {
                beforeExamCheck();
            }
        }
    }

    /**
     * When exercises are required and one is unfinished, the user is sent to it first, and
     * cancelling does nothing. Otherwise the course exam decision in toPrepareExam follows.
     */
    private void beforeExamCheck() {
        if (mModel.classDetailModel.getProjectCourseParamBO().isParaIsPaper()) {
            VideoListModel model = mModel.hasUndoneExam();
            if (model != null) {
                PopupUtil.showDialog(CourseActivity.this, "您有课后习题未完成，请完成课后习题！", "去考试", "取消", new IDialogBack() {
                    @Override
                    public void onSuccess() {
                        practicePrepare(model, true, true);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else {
                toPrepareExam(mModel.classDetailModel);
            }
        } else {
            toPrepareExam(mModel.classDetailModel);
        }
    }


    /**
     * Sets a transparent, screen-on surface for the hidden preview and opens the chosen camera. A
     * null camera, or any exception, shows a notice whose button closes the screen. On later calls
     * the preview is started here directly rather than left to surfaceCreated.
     */
    private void openCamera() {
        try {
            mICamera = new ICamera();
            mSurfaceHolder = mBinding.surfSilentce.getHolder();    //获取holder
            mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);
            mSurfaceHolder.setKeepScreenOn(true); //设置保持屏幕高亮
            mSurfaceHolder.addCallback(holderCallBack);
            if (!ICamera.hasFrontFacingCamera()) {//判断是否有前置摄像头，没有就设置为0（后置）
                mCameraID = 0;
            }
            mCamera = mICamera.openCamera(this, mCameraID);//打开摄像头，并且传入CameraID
            if (mCamera == null) {
                PopupUtil.showOkDialog(this, "摄像头打开失败，请检查手机前置摄像头并重启应用或者手机。", "知道了", () -> finish());
            } else if (isFirstOpenCamera == true) {
                //如果是第一启动相机则不触发
                isFirstOpenCamera = false;
            } else {
                mICamera.startPreview(mSurfaceHolder);
            }

        } catch (Exception e) {
            PopupUtil.showOkDialog(this, "摄像头打开失败，请检查手机前置摄像头并重启应用或者手机。", "知道了", () -> finish());
            e.printStackTrace();
        }
    }

    /**
     * Repeated calls do nothing once mCamera is null. Removing the callback first keeps
     * surfaceCreated from starting a preview on a closed camera.
     */
    private void closeCamera() {
        if (mCamera != null) {
            mSurfaceHolder.removeCallback(holderCallBack);
            mICamera.closeCamera();
            mCamera = null;
        }
    }

    /**
     * With no study id, the screen closes at once. While the video is ready, leaving first saves
     * progress with code 4, and the progress observer closes the screen. After a cancelled check,
     * three seconds are taken off: for example, 65400 ms is saved as 62. Before the video is
     * ready, the screen closes without saving.
     */
    @Override
    public void onBackPressed() {
        try {
            if (mModel.studyId == 0) {
                super.onBackPressed();
            } else {
                if (PlayParameter.VIDEO_ALL_READY) {
                    if (!PlayParameter.HAVE_CANCLE_IDEN) {
                        mModel.updataTime((int) (mAliyunVodPlayerView.getmCurrentPosition() / 1000), 4);
                    } else {
                        mModel.updataTime((int) ((mAliyunVodPlayerView.getmCurrentPosition() / 1000) - 3), 4);
                    }
                } else {
                    super.onBackPressed();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onResume() {
        // Resuming ends any jump to the exam or exercise screens. Auto-play stays off, so the
        // player does not restart by itself. The camera is closed and reopened so that each resume
        // works with a freshly opened camera.
        super.onResume();
        PlayParameter.COURSE_JUMPING = false;
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setAutoPlay(false);
            mAliyunVodPlayerView.onResume();
        }
        if(aliPlayerSetUtil!=null){
            aliPlayerSetUtil.addDownloadLisener();
        }

        closeCamera();
        openCamera();
    }

    @Override
    protected void onStop() {
        // Releases the camera and the download listener. Progress is saved with code 2 only for a
        // ready video at a non-zero second, when the screen is not leaving through the exit save
        // and the check is not cancelled. A course-list refresh is always posted on the event bus.
        super.onStop();
        try {
            closeCamera();
            if(aliPlayerSetUtil!=null){
                aliPlayerSetUtil.removeDownloadLisener();
            }
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.setAutoPlay(false);
                mAliyunVodPlayerView.onStop();
                if (mAliyunVodPlayerView.getmCurrentPosition() / 1000 != 0 && !PlayParameter.BACK_ACTIVITY_COURSE && !PlayParameter.HAVE_CANCLE_IDEN && PlayParameter.VIDEO_ALL_READY) {
                    mModel.updataTime((int) (mAliyunVodPlayerView.getmCurrentPosition() / 1000), 2);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LiveEventBus.get("refresh_course_list").post("1");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player layout is recalculated from the container's first child after rotation or
        // other configuration changes.
        aliPlayerSetUtil.updatePlayerViewMode(mBinding.lin.getChildAt(0));
    }

    @Override
    protected void onDestroy() {
        // Stops the call-state listener, destroys the player and clears the reference. All files
        // in the face image directory are then deleted.
        super.onDestroy();
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.onDestroy();
                mAliyunVodPlayerView = null;
            }
            FileUtils.deleteAllInDir(UrlConfig.FILE_FACE_IMG);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player view does not handle the key, the event is reported as not consumed and
        // the activity's default handling is skipped.
        if (mAliyunVodPlayerView != null && !mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        aliPlayerSetUtil.updatePlayerViewMode(mBinding.lin.getChildAt(0));
    }

    /**
     * Returns the current position in whole seconds, for example 65400 ms gives 65, or 0 once the
     * player view has been destroyed.
     */
    public int getVideoCurrentPosition() {
        if (mAliyunVodPlayerView != null) {
            return (int) (mAliyunVodPlayerView.getmCurrentPosition() / 1000);
        }
        return 0;
    }

    /**
     * Saves progress with code 6, but only when the position is not zero. The player view must
     * still exist when this is called.
     */
    public void updataTime() {
        if (mAliyunVodPlayerView.getmCurrentPosition() != 0) {
            mModel.updataTime((int) (mAliyunVodPlayerView.getmCurrentPosition() / 1000), 6);
        }
    }

    /**
     * Hides the seek bar and removes its listener, so the user cannot seek while the next lesson
     * loads.
     */
    public void hideSeekBar() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.hiddentSeekbar();
            mAliyunVodPlayerView.removeSeekBarListener();
        }
    }
}

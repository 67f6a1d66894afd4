/*
 * Configures a video player view and relays its events to a callback, switches the player layout
 * between portrait and landscape, and downloads a video for offline viewing. setParam must run
 * first, because it creates the download database and assigns the download manager used by
 * downloadVideo and the listener methods. A download starts in downloadVideo, which rejects
 * repeats and stores the 4G flag, the model and the retry flag in fields. It continues in the
 * listener's onPrepared, which reads those fields and starts the download, and onError reads the
 * same retry flag. The listener only receives events between addDownloadLisener and
 * removeDownloadLisener.
 */
package train.sr.android.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.aliyun.utils.VcPlayerLog;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import train.sr.aliplayer.AliyunVodPlayerView;
import train.sr.aliplayer.Listener.OnChangeQualityListener;
import train.sr.aliplayer.database.DatabaseHelper;
import train.sr.aliplayer.database.DatabaseManager;
import train.sr.aliplayer.download.AliyunDownloadInfoListener;
import train.sr.aliplayer.download.AliyunDownloadManager;
import train.sr.aliplayer.download.AliyunDownloadMediaInfo;
import train.sr.aliplayer.utils.AliyunScreenMode;
import train.sr.aliplayer.utils.NetWatchdog;
import train.sr.aliplayer.widget.gesturedialog.BrightnessDialog;
import train.sr.android.R;
import train.sr.android.mvvm.course.model.VideoInfoModel;
import train.sr.android.util.callback.IAliplayerCallback;

import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

public class AliPlayerSetUtil {

    /**
     * Supplies the resources, the window and the application context for every method here.
     */
    private Activity activity;

    public AliPlayerSetUtil(AliyunVodPlayerView mAliyunVodPlayerView, IAliplayerCallback callback, Activity activity) {
        this.mAliyunVodPlayerView = mAliyunVodPlayerView;
        this.callback = callback;
        this.activity = activity;
    }

    private AliyunVodPlayerView mAliyunVodPlayerView;
    private IAliplayerCallback callback;

    /**
     * Wires the player listeners to the callback; quality change, stop, view click and screen-mode
     * change get empty handlers, and brightness goes to onScreenBrightness.
     */
    public void setParam() {
        // The database is created before the manager is fetched; afterwards downloadVideo
        // recreates it only if its file is missing.
        DatabaseManager.getInstance().createDataBase(activity,DatabaseHelper.DB_PATH);
        mAliyunDownloadManager = AliyunDownloadManager.getInstance(activity.getApplicationContext());

        mAliyunVodPlayerView.setKeepScreenOn(true);
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/exampleapp/cache/";
        mAliyunVodPlayerView.setPlayingCache(false, savePath, 60 * 60 , 300);
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        mAliyunVodPlayerView.setCirclePlay(false);
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setLoop(false);
        mAliyunVodPlayerView.setIdentIterface(() -> callback.onIdent());
        mAliyunVodPlayerView.setOnPreparedListener(() -> callback.onPrepare());
        mAliyunVodPlayerView.setOnCompletionListener(() -> callback.onVideoComplete());
        mAliyunVodPlayerView.setOnFirstFrameStartListener(() -> callback.onFirstFramShow());
        mAliyunVodPlayerView.setOnChangeQualityListener(new OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String finalQuality) {
            }

            @Override
            public void onChangeQualityFail(int code, String msg) {
            }
        });
        mAliyunVodPlayerView.setOnStoppedListener(() -> {

        });
        mAliyunVodPlayerView.setmOnPlayerViewClickListener((mode, type) -> {

        });
        mAliyunVodPlayerView.setOrientationChangeListener((isPortrait, vodScreenMode) -> callback.orientationChange(isPortrait, vodScreenMode));
        mAliyunVodPlayerView.setScreenModeChangeListener((isPortrait, vodScreenMode) -> {
        });
        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(() -> callback.onTimExpiredError());
        // Only states 4 and 2 reach onPlayBtnClick and state 0 reaches onCancleDialog; any other
        // state is ignored.
        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(playerState -> {
            if (playerState == 4 || playerState == 2) {
                callback.onPlayBtnClick();
            } else if (playerState == 0) {
                callback.onCancleDialog();
            }
        });


        // Routing through onScreenBrightness keeps the window brightness in step with the player's
        // value.
        mAliyunVodPlayerView.setOnScreenBrightness(brightness -> this.onScreenBrightness(brightness));
        mAliyunVodPlayerView.setOnErrorListener(errorInfo -> callback.onError(errorInfo));

        //设置屏幕亮度为activity默认亮度
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(activity));
    }


    private List<String> logStrs = new ArrayList<>();
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss.SS");

    /**
     * Changed only by updatePlayerViewMode; it stays Small until an orientation has been read
     * there.
     */
    public AliyunScreenMode currentScreenMode = AliyunScreenMode.Small;

    /**
     * Reads the orientation from the current resource configuration, so call it after a
     * configuration change for the layout to match. The player's layout params are cast to
     * LinearLayout params, so its parent must be a LinearLayout; any exception is only printed,
     * after whatever steps already ran. Orientations other than portrait and landscape change
     * nothing.
     */
    public void updatePlayerViewMode(View middle) {
        try {
            if (mAliyunVodPlayerView != null) {
                int orientation = activity.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                    currentScreenMode = AliyunScreenMode.Small;
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);
                    //还原播放器
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                    // Portrait sizes in dp: 190 high, full width, 15 on both sides and 20 on top;
                    // SizeUtils converts each to pixels for the current density.
                    layoutParams.height = SizeUtils.dp2px(190);
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.setMargins(SizeUtils.dp2px(15), SizeUtils.dp2px(20), SizeUtils.dp2px(15), 0);
                    middle.setVisibility(View.VISIBLE);
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                    currentScreenMode = AliyunScreenMode.Full;
                    // Listed devices keep their window flags and system UI in landscape; only the
                    // layout below is changed for them.
                    if (!isStrangePhone()) {
                        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        //沉浸式全屏，隐藏状态栏和导航栏
                        mAliyunVodPlayerView.setSystemUiVisibility(5894);
                    }
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    // -1 is the value of MATCH_PARENT, so the player fills its parent in both
                    // directions.
                    layoutParams.height = -1;
                    layoutParams.width = -1;
                    // Hides the view passed in so the player can take the whole screen; the
                    // portrait branch makes it visible again.
                    middle.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isFromPort;

    //这些机型横屏时不设置全屏标志
    public static boolean isStrangePhone() {
        // Matches the device name case-insensitively, and for the last two entries the
        // manufacturer as well; the result is logged on every call.
        boolean isStrange = false;
        if ("mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER))
        ) {
            isStrange = true;
        }
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + isStrange);
        return isStrange;
    }


    private AliyunDownloadManager mAliyunDownloadManager;

    /**
     * Only shows a toast when the database already holds a record with this kpoint id and video
     * id. Otherwise it saves the 4G flag and the model for onPrepared, resets the single retry and
     * asks the manager to prepare. setParam must have run first, because any exception here,
     * including one from a null manager, is only printed.
     */
    public void downloadVideo(boolean isUse4g, VidAuth vidAuth, VideoInfoModel videoInfoModel) {
        try {
            // Recreates the database only when its file is gone, so the lookup below runs against
            // an existing database.
            File file=new File(DatabaseHelper.DB_PATH);
            if (!file.exists()){
                DatabaseManager.getInstance().createDataBase(activity,DatabaseHelper.DB_PATH);
            }
            List<AliyunDownloadMediaInfo> infos = DatabaseManager.getInstance().selectHadVideo(videoInfoModel.getKpointId(),videoInfoModel.getKpointVideoId());
                if (infos.size()!=0){
                   ToastUtils.showShort("此视频下载过啦，请勿重复下载");
                }else {
                    this.isUse4g = isUse4g;
                    this.videoInfoModel = videoInfoModel;
                    this.hasRetried = false;
                    mAliyunDownloadManager.prepareDownload(vidAuth);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * These fields are shared between downloadVideo and the listener, so one set of values serves
     * whichever download the listener reports on.
     */
    private boolean isUse4g = false;
    private boolean hasRetried = false;
    private VideoInfoModel videoInfoModel;

    /**
     * The listener only reacts to events while it is registered here; pair this with
     * removeDownloadLisener. Both methods do nothing until setParam has created the manager.
     */
    public void addDownloadLisener() {
        if (mAliyunDownloadManager != null) {
            mAliyunDownloadManager.addDownloadInfoListener(downloadInfoListener);
        }
    }

    public void removeDownloadLisener() {
        if (mAliyunDownloadManager != null) {
            mAliyunDownloadManager.removeDownloadInfoListener(downloadInfoListener);
        }
    }

    //设置下载监听
    private AliyunDownloadInfoListener downloadInfoListener = new AliyunDownloadInfoListener() {

        //准备成功回调
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> outMediaInfos) {
            try {
                // When 4G was not allowed and the device is on 4G, this shows a toast and returns,
                // so the prepared media is never started.
                if (!isUse4g && NetWatchdog.is4GConnected(activity.getApplicationContext())) {
                    ToastUtils.showShort(StringUtils.getString(R.string.alivc_longvideo_cache_toast_4g));
                    return;
                }

                // Only the first prepared item is downloaded; an empty list throws and is printed
                // by the catch.
                AliyunDownloadMediaInfo outMediaInfo = outMediaInfos.get(0);
                if (videoInfoModel != null) {
                    // Tags the item with the course ids and name from the stored model and, when a
                    // login is saved, its user id; without a model the item starts untagged.
                    LoginModel loginModel = (LoginModel) SpUtil.getObj("login");
                    outMediaInfo.setKpointId(videoInfoModel.getKpointId());
                    outMediaInfo.setProjectId(videoInfoModel.getProjectId());
                    outMediaInfo.setCourseId(videoInfoModel.getProjectCourseId());
                    outMediaInfo.setKpointName(videoInfoModel.getKpointName());
                    if (loginModel != null) {
                        outMediaInfo.setUserId(loginModel.getUserId());
                    }
                }
                mAliyunDownloadManager.startDownload(outMediaInfo);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        //添加视频回调
        @Override
        public void onAdd(AliyunDownloadMediaInfo outMediaInfo) {
        }

        //开始下载回调
        @Override
        public void onStart(AliyunDownloadMediaInfo outMediaInfo) {
            ToastUtils.showShort("视频已添加至缓存列表");
        }

        //停止下载回调
        @Override
        public void onStop(AliyunDownloadMediaInfo outMediaInfo) {
        }


        //下载进度回调
        @Override
        public void onProgress(AliyunDownloadMediaInfo outMediaInfo, int percent) {
        }


        //下载完成回调
        @Override
        public void onCompletion(AliyunDownloadMediaInfo outMediaInfo) {
            ToastUtils.showShort("课程视频下载完成");
        }


        //等待下载事件的回调
        @Override
        public void onWait(AliyunDownloadMediaInfo outMediaInfo) {
        }

        //删除某一下载项回调
        @Override
        public void onDelete(AliyunDownloadMediaInfo outMediaInfo) {
        }

        //删除全部下载项回调
        @Override
        public void onDeleteAll() {
        }

        //下载出错回调，首次出错时重新开始下载
        @Override
        public void onError(AliyunDownloadMediaInfo outMediaInfo, ErrorCode code, String msg, String requestID) {
            // hasRetried is reset only in downloadVideo, so each download request gets one
            // restart; a second error just shows the message.
            if (hasRetried) {
                ToastUtils.showShort("下载遇到错误：" + msg);
                return;
            }
            hasRetried = true;
            ToastUtils.showShort("下载遇到错误：" + msg + ",正在重新下载");
            mAliyunDownloadManager.startDownload(outMediaInfo);

        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo infos) {
        }
    };


    /**
     * Sets both the player's brightness and the activity window's, so the screen matches the value
     * the player reports.
     */
    private void onScreenBrightness(int brightness) {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setScreenBrightness(brightness);
            //设置window亮度
            setWindowBrightness(brightness);
        }
    }


    private void setWindowBrightness(int brightness) {
        Window window = activity.getWindow();
        BrightnessUtils.setWindowBrightness(window, brightness);
    }

}

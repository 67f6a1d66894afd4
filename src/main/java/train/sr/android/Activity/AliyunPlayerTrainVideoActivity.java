/*
 * Plays one course video with the Aliyun VOD player, reports study progress to the training
 * server, and can download the same video for offline viewing. The KpointModel from the intent
 * drives it: an offline launch plays its stored file path directly, while an online launch
 * requests a play auth, which onRequestSucceed passes to setPlayAuth. Once the player is prepared,
 * onPrepared seeks to the saved position and registers a study record, and that record's id lets
 * onPause, onCompletion and onError post positions. A download runs from a player-view click
 * through a storage permission request, a database check, a separate auth request and the static
 * Config.mAliDownloader, whose callbacks keep a GreenDao row and broadcasts in step. State is
 * shared through static fields in Config and PlayParameter.
 */
package train.sr.android.Activity;

import GreenDao.KpointModelDao;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.private_service.PrivateService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.gyf.barlibrary.ImmersionBar;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.AESUtil;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import train.sr.android.Adapter.MyPagerAdapter;
import train.sr.android.Application.Application;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.Config;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Constant.PermissionWhat;
import train.sr.aliplayer.utils.PlayParameter;
import train.sr.android.Dialog.DownLoadPromptDialog;
import train.sr.android.Fragment.CourseDetailFragment;
import train.sr.android.Fragment.EvaluateFragment;
import train.sr.aliplayer.Listener.OnChangeQualityListener;
import train.sr.aliplayer.Listener.OnStoppedListener;
import train.sr.android.Model.KpointModel;
import train.sr.android.Model.PlayAuthModel;
import train.sr.android.Model.ResponseBase;
import train.sr.android.Model.StudyStatusModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Utils.Common;
import train.sr.android.Utils.DensityUtil;
import com.lorvinix.util.FastClickUtil;
import train.sr.aliplayer.utils.FixedToastUtils;
import train.sr.android.Utils.ScreenUtils;
import train.sr.android.Utils.SendBroadcasUtil;
import train.sr.android.Utils.ToastUtils;
import train.sr.aliplayer.widget.gesturedialog.BrightnessDialog;
import train.sr.aliplayer.widget.tipsview.ErrorInfo;
import train.sr.aliplayer.utils.AliyunScreenMode;
import train.sr.aliplayer.AliyunVodPlayerView;

/**
 * The layout id comes from initView and setup from initData, both hooks of TrainCommonActivity.
 * Responses to requests queued with addRequest are handled in onRequestSucceed, which switches on
 * the HttpWhat code each CommonRequest was built with.
 */
public class AliyunPlayerTrainVideoActivity extends TrainCommonActivity {
    String mCurrentPhotoPath = null;



    /**
     * Asset-copy helper obtained in downloadVieo, kept so onDestroy can call its onDestroy and
     * drop it.
     */
    private Common commenUtils;

    /**
     * Message code 1. downLoadHandler treats it as the signal to start a download, and
     * onRequestSucceed posts what = 1 once the download auth arrives, so the two values must stay
     * equal. PlayerHandler reads the same code as a request to show error text.
     */
    private static final int DOWNLOAD_ERROR = 0x01;
    private static final String DOWNLOAD_ERROR_KEY = "error_key";
    /**
     * Weakly referencing handler for download error toasts; onDestroy clears its pending messages
     * of code 1 when it is set.
     */
    private PlayerHandler playerHandler;
    //显示的页面标题
    private List<String> mTitleList;
    /**
     * Pages for the ViewPager, in the same order as mTitleList, so index 0 is the course detail
     * page and index 1 the evaluation page.
     */
    private List<Fragment> mFragmentList;
    /**
     * Time-of-day stamp with a milliseconds field, put in front of each entry in logStrs.
     */
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss.SS");
    /**
     * Timeline of player events, built by onFirstFrameStart and the quality-change handlers.
     */
    private List<String> logStrs = new ArrayList<>();
    AliyunVodPlayerView mAliyunVodPlayerView = null;
    private ErrorInfo currentError = ErrorInfo.Normal;
    private static final String TAG = "AliyunPlayerActivity";
    /**
     * Small in portrait and Full in landscape; updatePlayerViewMode keeps it in step.
     */
    private AliyunScreenMode currentScreenMode = AliyunScreenMode.Small;
    /**
     * Set by onCompletion when playback ended within 10000 of the full duration.
     */
    private boolean isCompletion = false;
    private boolean mIsTimeExpired = false;
    private TextView mBackTexView;
    private TabLayout mTabLayout;
    /**
     * Handler on the main thread's looper, because the activity is constructed there. It starts a
     * download once onRequestSucceed has stored the download auth: it puts a fresh downloader in
     * the static Config.mAliDownloader, then calls downloadVieo with the vid and auth from
     * PlayParameter. Any other message code is ignored.
     */
    Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DOWNLOAD_ERROR) {
                // A new downloader is created on every attempt, because the error and completion
                // callbacks in downloadVieo release it and set the static field to null.
                Config.mAliDownloader = AliDownloaderFactory.create(AliyunPlayerTrainVideoActivity.this);
                downloadVieo(PlayParameter.DOWNLOAD_PARAM_VID, PlayParameter.DOWNLOAD_PARAM_AUTH);
            }
        }
    };
    /**
     * Screen mode reported with the last player-view click that requested the storage permission.
     */
    private AliyunScreenMode mCurrentDownloadScreenMode;

    /**
     * Container whose background switches between the left and right tab images as the page
     * changes.
     */
    private LinearLayout mVideoFragementLinearLayout;

    /**
     * Layout resource id for the screen; each view looked up in init and initAliyunPlayerView must
     * exist in it.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.alivc_player_layout_skin_train;
    }

    /**
     * The order of steps matters. init builds the tabs and pages, and initAliyunPlayerView must
     * run before any source is set. The intent's KpointModel (extra "kpointModel", which must be
     * present) is copied into static Config and PlayParameter fields before playback starts. When
     * the "offline" extra is true, the stored file path is played directly; otherwise a play auth
     * is fetched and playback starts from onRequestSucceed.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        init();
        if (!isStrangePhone()) {
            setTheme(R.style.NoActionTheme);
        }
        initAliyunPlayerView();
        mPlayingKpoint = (KpointModel) getIntent().getSerializableExtra("kpointModel");
        // Resume point in seconds; onPrepared multiplies it by 1000 for seekTo.
        oldTime = mPlayingKpoint.getOldTime();
        Config.COURSE_ID = mPlayingKpoint.getCourseId();
        Config.PROJECT_ID = mPlayingKpoint.getProjectId();
        Config.RELATIONTYPE = mPlayingKpoint.getRelationType();
        Config.KPONINTID = mPlayingKpoint.getKpointId();
        // The vid is stored statically so that setPlayAuth and onTimExpiredError can build a
        // VidAuth from it later.
        PlayParameter.PLAY_PARAM_VID = mPlayingKpoint.getVideoId();
        if (getIntent().getBooleanExtra("offline", false)) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(mPlayingKpoint.getSdPath());
            prepareLocalSource(urlSource);
        } else {
            getVidAuth(mPlayingKpoint.getVideoId());
        }
        //状态栏沉浸式
        ImmersionBar.with(this).init();
    }

    /**
     * Looks up the tab bar, the pager and the back text, whose click calls onBackPressed. Titles
     * must be built before initFragment, because the pager adapter receives mTitleList.
     */
    private void init() {
        mTabLayout = findViewById(R.id.alivc_player_layout_skin_tabLayout);
        mViewPager = findViewById(R.id.alivc_player_layout_skin_ViewPager);
        mBackTexView = findViewById(R.id.alivc_player_layout_skin_video_backTextView);
        mBackTexView.setOnClickListener(v -> onBackPressed());
        initTitile();
        mVideoFragementLinearLayout = findViewById(R.id.alivc_player_layout_skin_video_fragmentLinearLayout);
        initFragment();
    }

    /**
     * Adds one custom tab view per title, in list order. After setup, the listener shows the icon
     * of the selected tab, hides it on the unselected one, and switches the page and the container
     * background.
     */
    private void initTitile() {
        mTitleList = new ArrayList<>();
        mTitleList.add("课程详情");
        mTitleList.add("评价");
        // 设置TabLayout模式
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < mTitleList.size(); i++) {
            View view = View.inflate(this, R.layout.my_tablayout, null);
            TextView title = view.findViewById(R.id.my_tablayout_title);
            title.setText(mTitleList.get(i));
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(view);
            mTabLayout.addTab(tab);
        }
        // The selection listener is only added below, so the first tab's icon is shown here by
        // hand.
        mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.my_tablayout_icon).setVisibility(View.VISIBLE);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.my_tablayout_icon).setVisibility(View.VISIBLE);
                // Positions other than 0 and 1 leave the page and the background unchanged.
                switch (tab.getPosition()) {
                    case 0:
                        mVideoFragementLinearLayout.setBackground(getResources().getDrawable(R.mipmap.videoleft));
                        mViewPager.setCurrentItem(0);
                        break;
                    case 1:
                        mVideoFragementLinearLayout.setBackground(getResources().getDrawable(R.mipmap.videoright));
                        mViewPager.setCurrentItem(1);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中的tab设置图标隐藏
                tab.getCustomView().findViewById(R.id.my_tablayout_icon).setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Creates the two pages and links the pager back to the tab bar. Tab-to-pager sync is done by
     * the tab listener in initTitile, and pager-to-tab sync by the page listener here.
     */
    private void initFragment() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new CourseDetailFragment());
        mFragmentList.add(new EvaluateFragment());
        //建立adapter与viewpager的联系
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList));
        //建立tablayout与viewpager的联系
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //将选中的page显示
                mTabLayout.setScrollPosition(position, 0, true);
                // Applies the same background switch as the tab listener, so swiping and tapping
                // give the same look.
                switch (position){
                    case 0:
                        mVideoFragementLinearLayout.setBackground(getResources().getDrawable(R.mipmap.videoleft));
                        mViewPager.setCurrentItem(0);
                        break;
                    case 1:
                        mVideoFragementLinearLayout.setBackground(getResources().getDrawable(R.mipmap.videoright));
                        mViewPager.setCurrentItem(1);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

        });
    }

    /**
     * 设置当前页面的屏幕亮度值, 该亮度只是在当前页面生效, 并不改变全局的设置
     *
     * @param brightness 当前需要设置的亮度值
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps the 0–255 brightness onto the 0.0–1.0 range that screenBrightness uses; for
        // example, 128 gives 128 / 255 ≈ 0.502.
        float f = brightness / 255.0f;
        lp.screenBrightness = f;
        window.setAttributes(lp);
    }

    /**
     * 初始化播放器
     */
    private void initAliyunPlayerView() {
        // Must run before any source is set, since prepareLocalSource and setPlayAuth both use
        // this view.
        mAliyunVodPlayerView = findViewById(R.id.alivc_player_layout_skin_video_view);
        mAliyunVodPlayerView.setKeepScreenOn(true);
        // Marks the play mode as vid plus auth for any code that reads PlayParameter.
        PlayParameter.PLAY_PARAM_TYPE = "AUTH";
        /**
         * 设置本地缓存的路径（此处未开启缓存）
         */
        String frontCoverUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        // Caching is off (first argument false); the path and the 3600-second and 300 MB limits
        // only take effect if it is turned on.
        mAliyunVodPlayerView.setPlayingCache(false, frontCoverUrl, 60 * 60 /*时*/, 300 /*MB*/);
        /**
         * 设置播放皮肤
         */
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        // 关闭是否循环播放
        mAliyunVodPlayerView.setCirclePlay(false);
        // 开启自动播放.
        mAliyunVodPlayerView.setAutoPlay(true);
        // 准备成功的监听
        mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));
        // 播放完成监听
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        // 首帧显示监听
        mAliyunVodPlayerView.setOnFirstFrameStartListener(new MyFrameInfoListener(this));
        // 切换清晰度监听
        mAliyunVodPlayerView.setOnChangeQualityListener(new MyChangeQualityListener(this));
        // 停止监听
        mAliyunVodPlayerView.setOnStoppedListener(new MyStoppedListener(this));
        // 播放视图点击（申请权限后下载）
        mAliyunVodPlayerView.setmOnPlayerViewClickListener(new MyPlayViewClickListener(this));
        // 屏幕方向改变
        mAliyunVodPlayerView.setOrientationChangeListener(new MyOrientationChangeListener(this));
        //鉴权过期
        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(new MyOnTimeExpiredErrorListener(this));
        //完成，循环，错误，暂停的按钮点击事件
        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(new MyPlayStateBtnClickListener(this));
        //亮度调节
        mAliyunVodPlayerView.setOnScreenBrightness(new MyOnScreenBrightnessListener(this));
        //播放出错
        mAliyunVodPlayerView.setOnErrorListener(new MyOnErrorListener(this));
        // Starts the player's brightness control at the activity's current brightness, so the
        // first gesture adjusts from the real value.
        int brightValue = BrightnessDialog.getActivityBrightness(this);
        mAliyunVodPlayerView.setScreenBrightness(brightValue);
        mAliyunVodPlayerView.setIdentIterface(new AliyunVodPlayerView.identIterface() {
            @Override
            public void ident() {
            }
        });
    }

    /**
     * Maps the display rotation to an angle: ROTATION_0 gives 270, ROTATION_90 gives 0,
     * ROTATION_180 gives 360 and ROTATION_270 gives 180. A null activity or an unknown value gives
     * 0. These are the method's own values, not the display rotation in degrees.
     */
    public static int getDisplayRotation(Activity activity) {
        if (activity == null) {
            return 0;
        }
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 270;

            case Surface.ROTATION_90:
                return 0;

            case Surface.ROTATION_180:
                return 360;

            case Surface.ROTATION_270:
                return 180;

            default:
                return 0;
        }

    }

    /**
     * Saved playback position in seconds, taken from the intent and overwritten by updateTime.
     */
    private int oldTime;

    /**
     * Video being watched. It is also the object downloaded, since initDownLoad assigns this same
     * instance to mDownloadKpoint.
     */
    private KpointModel mPlayingKpoint;

    /**
     * 准备成功
     */
    private void onPrepared() {
        // Positions are in seconds on this side and in milliseconds for the player; for example,
        // oldTime 95 seeks to 95000. Zero or a negative value starts from the beginning.
        if (oldTime > 0) {
            mAliyunVodPlayerView.seekTo(oldTime * 1000);
            mAliyunVodPlayerView.start();
        } else {
            mAliyunVodPlayerView.start();
        }
        // Registering the study record here, after each prepare, is what sets mStudyId; until its
        // response arrives, onPause sends no progress.
        addOrUpdateStudy(mPlayingKpoint);
    }


    /**
     * 播放结束
     */
    private void onCompletion() {
        // Any exception, including one from a null duration, is printed and swallowed.
        try {
            FixedToastUtils.show(getApplicationContext(), R.string.toast_play_compleion);
            // Duration and player position are compared in the same unit. For example, duration
            // 600000 and position 595000 leave 5000, which is within 10000, so isCompletion
            // becomes true.
            if (mPlayingKpoint.getDuration().intValue() - mAliyunVodPlayerView.getmCurrentPosition() <= 10000L) {
                isCompletion = true;
            }
            mAliyunVodPlayerView.onStop();
            // Reports the full length as the watched position; for example, duration 600000 sends
            // 600 and also stores it in oldTime.
            updateTime(mPlayingKpoint.getDuration().intValue() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前的视频debug调试信息
     */
    private void onFirstFrameStart() {
        // Turns the player's debug timings into log lines. create_player is formatted as a Date in
        // milliseconds, and the later keys are added to it as offsets; each value is parsed as a
        // double and truncated. For example, create_player 1000.0 and open-url 350.5 stamp the
        // open-url entry at 1350. If create_player is missing, createPts stays 0, so the other
        // entries are stamped at their raw offsets.
        if (mAliyunVodPlayerView != null) {
            Map<String, String> debugInfo = mAliyunVodPlayerView.getAllDebugInfo();
            if (debugInfo == null) {
                return;
            }
            long createPts = 0;
            if (debugInfo.get("create_player") != null) {
                String time = debugInfo.get("create_player");
                createPts = (long) Double.parseDouble(time);
                String createSuccess = format.format(new Date(createPts)) + getString(R.string.log_player_create_success);
                logStrs.add(createSuccess);
            }
            if (debugInfo.get("open-url") != null) {
                String time = debugInfo.get("open-url");
                long openCost = (long) Double.parseDouble(time);
                long openPts = (createPts + openCost);
                String openSuccess = format.format(new Date(openPts)) + getString(R.string.log_open_url_success);
                logStrs.add(openSuccess);
            }
            if (debugInfo.get("find-stream") != null) {
                String time = debugInfo.get("find-stream");
                long findCost = (long) Double.parseDouble(time);
                long findPts = (createPts + findCost);
                String findSuccess = format.format(new Date(findPts)) +
                        getString(R.string.log_request_stream_success);
                logStrs.add(findSuccess);
            }
            if (debugInfo.get("open-stream") != null) {
                String time = debugInfo.get("open-stream");
                long openStreamCost = (long) Double.parseDouble(time);
                long streamPts = (createPts + openStreamCost);
                String streamSuccess = format.format(new Date(streamPts)) +
                        getString(R.string.log_start_open_stream);
                logStrs.add(streamSuccess);
            }
        }
    }


    /**
     * Pager for the course detail and evaluation pages.
     */
    private ViewPager mViewPager;

    /**
     * Runs when PermissionGen reports the storage permission granted for PERMISSION_WRITE_STORAGE.
     * It refuses when a row for this kpoint and relation type already exists, whatever its status,
     * or when any row has status 1 (downloading). Otherwise it requests a download auth, and the
     * download itself starts from downLoadHandler once onRequestSucceed has stored that auth.
     */
    @PermissionSuccess(requestCode = PermissionWhat.PERMISSION_WRITE_STORAGE)
    public void initDownLoad() {
        // Initialised here with a relative path; downloadVieo initialises it again with the
        // external-storage path after the asset copy finishes.
        PrivateService.initService(getApplicationContext(), "/encrypt/encryptedApp.dat");
        try {
            List<KpointModel> kpointModels = Application.getApplication().getDaoSession().getKpointModelDao().queryBuilder().where(KpointModelDao.Properties.KpointId.eq(mPlayingKpoint.getKpointId())).where(KpointModelDao.Properties.RelationType.eq(mPlayingKpoint.getRelationType())).list();
            if (kpointModels.size() > 0) {
                DownLoadPromptDialog downLoadPromptDialog = new DownLoadPromptDialog(this, "该视频已下载，请在“我的下载”中查看");
                downLoadPromptDialog.show();
                return;
            } else {
                List<KpointModel> kpointModels2 = Application.getApplication().getDaoSession().getKpointModelDao().queryBuilder().where(KpointModelDao.Properties.DownLoadStutas.eq(1)).list();
                if (kpointModels2.size() > 0) {
                    DownLoadPromptDialog downLoadPromptDialog = new DownLoadPromptDialog(this, "其他视频正在下载中，请稍后！");
                    downLoadPromptDialog.show();
                    return;
                }
            }
        } catch (Exception e) {
            // A failed query is only logged, and the download request still goes ahead.
            e.printStackTrace();
        }
        // Same object as mPlayingKpoint, so the status and progress set during the download also
        // show on the playing model.
        mDownloadKpoint = mPlayingKpoint;
        PlayParameter.DOWNLOAD_PARAM_VID = mDownloadKpoint.getVideoId();
        getDownLoadAuth(mDownloadKpoint.getVideoId());
    }

    /**
     * Model of the download in progress. The downloader callbacks update and persist it, and the
     * error and completion callbacks set it back to null.
     */
    KpointModel mDownloadKpoint;

    /**
     * Copies the encrypt assets to storage and, only when that succeeds, configures
     * Config.mAliDownloader, which the caller must have just created. The prepared callback picks
     * the first track, starts the download and inserts the row with status 1. Progress updates the
     * row and broadcasts the percent. An error releases the downloader, broadcasts -1001 and
     * deletes the row. Completion stores status 2, the file path and the cover URL, then releases
     * the downloader.
     */
    public void downloadVieo(String playUrl, String playAuth) {
        commenUtils = Common.getInstance(getApplicationContext()).copyAssetsToSD("encrypt", "encrypt");
        // Carries the cover URL from the prepared callback to the completion callback, since a
        // lambda can only capture an effectively final local.
        AtomicReference<String> coverUrl = new AtomicReference<>();
        commenUtils.setFileOperateCallback(new Common.FileOperateCallback() {
            @Override
            public void onSuccess() {

                // Save directory; mkdir creates only this last level, so the parent must already
                // exist.
                File file = new File("/storage/emulated/0/worktrain");
                if (!file.exists()) {
                    //必须先建立文件夹
                    file.mkdir();
                }
                PrivateService.initService(getApplicationContext(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/encrypt/encryptedApp.dat");
                // Nothing is set up once the activity has been destroyed, because onDestroy nulls
                // the player view.
                if (mAliyunVodPlayerView != null) {
                    Config.mAliDownloader.setSaveDir("/storage/emulated/0/worktrain");
                    VidAuth mVidAuth = new VidAuth();
                    mVidAuth.setVid(playUrl);
                    mVidAuth.setPlayAuth(playAuth);
                    Config.mAliDownloader.setOnPreparedListener(urlSource -> {
                        //这里获得封面url
                        coverUrl.set(urlSource.getCoverUrl());
                        List<TrackInfo> list = urlSource.getTrackInfos();
                        // Downloads the first track; an empty track list would throw here.
                        Config.mAliDownloader.selectItem(list.get(0).getIndex());
                        Config.mAliDownloader.updateSource(mVidAuth);
                        Config.mAliDownloader.start();
                        // Status 1 marks a download in progress, which initDownLoad checks to
                        // allow only one download at a time.
                        mDownloadKpoint.setDownLoadStutas(1);
                        // The row is tagged with the id of the user stored under "user".
                        UserModel userModel = (UserModel) CommonSharedPreferencesUtil.getObject(getApplicationContext(), "user");
                        mDownloadKpoint.setUserid(userModel.getUserId());
                        try {
                            Application.getApplication().getDaoSession().getKpointModelDao().insert(mDownloadKpoint);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(AliyunPlayerTrainVideoActivity.this, "开始下载", 1);
                    });
                    // The prepared listener is attached before prepare, so it is in place when
                    // preparation finishes.
                    Config.mAliDownloader.prepare(mVidAuth);
                    Config.mAliDownloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
                        @Override
                        public void onDownloadingProgress(int percent) {
                            // Each percent is saved to the row and broadcast together with the
                            // model.
                            mDownloadKpoint.setProgress(percent);
                            Application.getApplication().getDaoSession().getKpointModelDao().update(mDownloadKpoint);
                            SendBroadcasUtil.send(Application.getContext(), percent, mDownloadKpoint);
                            Log.e(TAG, "onDownloadingProgress:======>>>>" + percent);
                        }

                        @Override
                        public void onProcessingProgress(int percent) {
                            Log.e(TAG, "onProcessingProgress:======>>>>" + percent);
                        }
                    });
                    Config.mAliDownloader.setOnErrorListener(errorInfo -> {
                        // Stops and releases the downloader before nulling the static field;
                        // downLoadHandler creates a new one for the next attempt.
                        Config.mAliDownloader.stop();
                        Config.mAliDownloader.release();
                        Config.mAliDownloader = null;
                        // -1001 is the progress value broadcast to signal failure. The row is
                        // deleted so that initDownLoad no longer treats the video as downloaded or
                        // downloading.
                        SendBroadcasUtil.send(Application.getContext(), -1001, mDownloadKpoint);
                        try {
                            Application.getApplication().getDaoSession().getKpointModelDao().delete(mDownloadKpoint);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mDownloadKpoint = null;
                    });
                    Config.mAliDownloader.setOnCompletionListener(() -> {
                        ToastUtils.show(AliyunPlayerTrainVideoActivity.this, "下载完成");
                        // Status 2 marks a finished download.
                        mDownloadKpoint.setDownLoadStutas(2);
                        // The file path is read here, before the release below, which must stay
                        // last.
                        mDownloadKpoint.setSdPath(Config.mAliDownloader.getFilePath());
                        mDownloadKpoint.setCoverUrl(coverUrl.get());
                        mDownloadKpoint.setDownLoadStutas(2);
                        try {
                            Application.getApplication().getDaoSession().getKpointModelDao().update(mDownloadKpoint);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mDownloadKpoint = null;
                        Config.mAliDownloader.stop();
                        Config.mAliDownloader.release();
                        Config.mAliDownloader = null;
                    });
                }
            }

            // A failed copy is only logged; no download starts and no row is written.
            @Override
            public void onFailed(String error) {
                Log.e("fileMsg:", error);
            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    //清晰度切换成功
    private void onChangeQualitySuccess(String finalQuality) {
        // Adds a timestamped entry to logStrs and shows a toast.
        String successStr = getString(R.string.log_change_quality_success);
        logStrs.add(format.format(new Date()) + successStr);
        FixedToastUtils.show(getApplicationContext(), getString(R.string.log_change_quality_success));
    }

    //清晰度切换失败
    void onChangeQualityFail(int code, String msg) {
        // The failure entry appends the player's message; the numeric code is not logged.
        String failStr = getString(R.string.log_change_quality_fail);
        logStrs.add(format.format(new Date()) + failStr + " : " + msg);
        FixedToastUtils.show(getApplicationContext(), getString(R.string.log_change_quality_fail));
    }


    /**
     * 根据Url物理路径播放。
     */
    private void prepareLocalSource(UrlSource source) {
        // Autoplay is forced on, because onResume and onStop may have turned it off.
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setLocalSource(source);
    }

    /**
     * 根据VID和PlayAuth播放。
     */
    public void setPlayAuth() {
        // Builds a VidAuth from the static auth and vid, which onRequestSucceed and initData set,
        // and hands it to the player. The max delay is written into the player config before the
        // source, so it applies to this playback. Nothing happens once the view has been
        // destroyed.
        VidAuth mVidAuth = new VidAuth();
        mVidAuth.setPlayAuth(PlayParameter.PLAY_PARAM_AUTH);
        mVidAuth.setVid(PlayParameter.PLAY_PARAM_VID);
        mVidAuth.setCoverPath("");
        if (mAliyunVodPlayerView != null) {
            PlayerConfig mPlayerConfig = mAliyunVodPlayerView.getPlayerConfig();
            mPlayerConfig.mMaxDelayTime = 300;
            mAliyunVodPlayerView.setPlayerConfig(mPlayerConfig);
            mAliyunVodPlayerView.setPlayAuth(mVidAuth);
        }
    }

    /**
     * The layout is refreshed first, so returning in a different orientation shows the right mode.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updatePlayerViewMode();
        if (mAliyunVodPlayerView != null) {
            //设置为非自动播放状态,主要是控制当Activity状态变化时不自动播放
            mAliyunVodPlayerView.setAutoPlay(false);
            mAliyunVodPlayerView.onResume();
        }
    }

    /**
     * Turns autoplay off and stops the player whenever the activity is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setAutoPlay(false);
            mAliyunVodPlayerView.onStop();
        }
    }

    /**
     * Saves the current position in seconds before the pause completes, but only once
     * addOrUpdateStudy has returned a study id. For example, position 125400 sends 125. The cast
     * applies before the division, which is integer division.
     */
    @Override
    protected void onPause() {
        if (mStudyId != null) {
            updateTime((int) mAliyunVodPlayerView.getmCurrentPosition() / 1000);
        }
        super.onPause();
    }

    @Override
    public boolean isDestroyed() {
        return super.isDestroyed();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 配置改变监听
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Called instead of recreating the activity for configuration changes the activity handles
        // itself; the layout is re-applied for the new orientation.
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * 更新view的显示模式
     */
    private void updatePlayerViewMode() {
        // In portrait, the player is windowed and sized 16:9 from the screen width: width 1080
        // gives 1080 × 9 / 16 = 607.5, cast to 607, with margins of 16, 80 and 16 dp. In
        // landscape, it fills the parent with no margins and, unless isStrangePhone, hides the
        // status and navigation bars in sticky immersive mode. Other orientations change nothing.
        // The layout params are changed in place.
        if (mAliyunVodPlayerView != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                currentScreenMode = AliyunScreenMode.Small;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                layoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.setMargins(DensityUtil.dip2px(this,16),DensityUtil.dip2px(this,80),DensityUtil.dip2px(this,16),0);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                currentScreenMode = AliyunScreenMode.Full;
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                layoutParams.setMargins(0,0,0,0);
                layoutParams.height =  ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * Play auth and download auth come from the same endpoint, and the what code decides whether
     * the auth starts playback or triggers the download. An auth is used only when the response's
     * success flag is true; otherwise nothing happens. Unknown codes go to the base class.
     */
    @Override
    @SuppressLint("LongLogTag")
    protected void onRequestSucceed(int what, String response) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        try {
            switch (HttpWhat.valueOf(what)) {
                case HTTP_POST_GETPALIAUTH:
                    try {
                        PlayAuthModel playAuthModel = gson.fromJson(response, PlayAuthModel.class);
                        if (playAuthModel.getSuccess()) {
                            PlayParameter.PLAY_PARAM_AUTH = playAuthModel.getPlayAuth();
                            setPlayAuth();
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    break;
                case HTTP_POST_GETPDOWNAUTH:
                    try {
                        PlayAuthModel playAuthModel = gson.fromJson(response, PlayAuthModel.class);
                        if (playAuthModel.getSuccess()) {
                            PlayParameter.DOWNLOAD_PARAM_AUTH = playAuthModel.getPlayAuth();
                            // what = 1 equals DOWNLOAD_ERROR, the code downLoadHandler acts on.
                            Message msg = Message.obtain();
                            msg.what = 1;
                            downLoadHandler.sendMessage(msg);
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    super.onRequestSucceed(what, response);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts userId and videoId as JSON through addRequest; the reply arrives in onRequestSucceed
     * under HTTP_POST_GETPALIAUTH. It is called at start, when the auth expires, and after an
     * error position has been saved.
     */
    private void getVidAuth(String videoId) {
        CommonRequest request = new CommonRequest("https://train-api.example/trainweb-service/appCourse/getPlayAuth", HttpWhat.HTTP_POST_GETPALIAUTH.getValue(), RequestMethod.POST);
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        Map<String, Object> map = new HashMap<>();
        UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(getApplicationContext(), "user");
        map.put("userId", user.getUserId());
        map.put("videoId", videoId);
        String jsonStr = gson.toJson(map);
        addRequest(request, jsonStr);
    }

    /**
     * Same request body and endpoint as getVidAuth. Only the HTTP_POST_GETPDOWNAUTH code differs,
     * which routes the reply to the download branch.
     */
    private void getDownLoadAuth(String videoId) {
        CommonRequest request = new CommonRequest("https://train-api.example/trainweb-service/appCourse/getPlayAuth", HttpWhat.HTTP_POST_GETPDOWNAUTH.getValue(), RequestMethod.POST);
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        Map<String, Object> map = new HashMap<>();
        UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(getApplicationContext(), "user");
        map.put("userId", user.getUserId());
        map.put("videoId", videoId);
        String jsonStr = gson.toJson(map);
        addRequest(request, jsonStr);
    }

    /**
     * Study record id from addOrUpdateStudy. It is set on an OkHttp callback thread and sent with
     * every position update.
     */
    String mStudyId;

    /**
     * Posts the kpoint's ids, relation type and duration as AES-encrypted JSON directly through
     * OkHttp. The response, parsed with fastjson, supplies the study id and the list of check
     * times. Failures are only logged, and mStudyId keeps its earlier value.
     */
    private void addOrUpdateStudy(KpointModel kpointModel) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        Map<String, Object> map = new HashMap<>();
        UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(getApplicationContext(), "user");
        map.put("userId", user.getUserId());
        map.put("kpointId", kpointModel.getKpointId());
        map.put("courseId", kpointModel.getCourseId());
        map.put("relationType", kpointModel.getRelationType());
        map.put("projectId", kpointModel.getProjectId());
        map.put("durationTime", kpointModel.getDuration());
        String jsonStr = gson.toJson(map);
        OkHttpClient client = new OkHttpClient();
        // The whole JSON string is encrypted and sent as the body, labelled as JSON.
        String s = AESUtil.encrypt(jsonStr);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        Request request = new Request.Builder()
                .url("https://train-api.example/trainweb-service/appCourse/addOrUpdateStudy")
                .post(requestBody)
                .build();
        // enqueue runs this callback on an OkHttp worker thread, not on the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("更新播放记录", "onFailure:更新播放记录失败 ");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() != null) {
                    try {
                        StudyStatusModel statusModel = JSON.parseObject(response.body().string(), StudyStatusModel.class);
                        mStudyId = statusModel.getStudyId();
                        // The seconds at which the player calls the face-check hook.
                        PlayParameter.IDEN_LIST = statusModel.getTimeList();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Stores the position in seconds in Config.oldTime and oldTime, so a later prepare resumes
     * there. It then posts userId, studyId and oldTime, encrypted as in addOrUpdateStudy. Results
     * are only logged.
     */
    private void updateTime(int time) {
        Config.oldTime = time;
        oldTime = time;
        try {
            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create();
            Map<String, Object> map = new HashMap<>();
            UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(getApplicationContext(), "user");
            map.put("userId", user.getUserId());
            map.put("studyId", mStudyId);
            map.put("oldTime", time);
            String jsonStr = gson.toJson(map);
            Log.e(TAG, "updateTime参数: " + jsonStr);
            OkHttpClient client = new OkHttpClient();
            String s = AESUtil.encrypt(jsonStr);
            RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), s);
            Request request = new Request.Builder()
                    .url("https://train-api.example/trainweb-service/appCourse/updateTime")
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("更新播放进度", "onFailure:更新播放进度发生错误 ");
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.body() != null) {
                        try {
                            ResponseBase responseBase = gson.fromJson(response.body().string(), ResponseBase.class);
                            if (responseBase.getSuccess()) {
                                Log.e("更新播放进度", "success:更新播放进度成功 ");
                            } else {
                                Log.e("更新播放进度", "失败 " + responseBase.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same request as updateTime, but leaves oldTime and Config.oldTime unchanged, so
     * the reload seeks to the last value saved there. A successful reply requests a new play auth,
     * which reloads the video through setPlayAuth. A failed or unsuccessful reply leaves the
     * player as it is.
     */
    private void updateErrorTime(int time) {
        try {
            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create();
            Map<String, Object> map = new HashMap<>();
            UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(getApplicationContext(), "user");
            map.put("userId", user.getUserId());
            map.put("studyId", mStudyId);
            map.put("oldTime", time);
            String jsonStr = gson.toJson(map);
            Log.e(TAG, "updateTime参数: " + jsonStr);
            OkHttpClient client = new OkHttpClient();
            String s = AESUtil.encrypt(jsonStr);
            RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), s);
            Request request = new Request.Builder()
                    .url("https://train-api.example/trainweb-service/appCourse/updateTime")
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("更新播放进度", "onFailure:更新播放进度发生错误 ");
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.body() != null) {
                        try {
                            ResponseBase responseBase = gson.fromJson(response.body().string(), ResponseBase.class);
                            if (responseBase.getSuccess()) {
                                Log.e("更新播放进度", "success:更新播放进度成功 ");
                                getVidAuth(mPlayingKpoint.getVideoId());
                            } else {
                                Log.e("更新播放进度", "失败 " + responseBase.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放准备监听
     */
    private static class MyPrepareListener implements IPlayer.OnPreparedListener {
        /**
         * The listener classes are static and hold the activity weakly, so the player does not
         * keep a finished activity alive; a callback does nothing once the activity has been
         * collected.
         */
        private WeakReference<AliyunPlayerTrainVideoActivity> activityWeakReference;

        public MyPrepareListener(AliyunPlayerTrainVideoActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            AliyunPlayerTrainVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    /**
     * 播放完毕监听
     */
    private static class MyCompletionListener implements IPlayer.OnCompletionListener {
        /**
         * Forwards the end of playback to onCompletion.
         */
        private WeakReference<AliyunPlayerTrainVideoActivity> activityWeakReference;

        public MyCompletionListener(AliyunPlayerTrainVideoActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            AliyunPlayerTrainVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }

    /**
     * 首帧显示监听
     */
    private static class MyFrameInfoListener implements IPlayer.OnRenderingStartListener {
        /**
         * Forwards the first rendered frame to onFirstFrameStart.
         */
        private WeakReference<AliyunPlayerTrainVideoActivity> activityWeakReference;

        public MyFrameInfoListener(AliyunPlayerTrainVideoActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onRenderingStart() {
            AliyunPlayerTrainVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onFirstFrameStart();
            }
        }
    }

    /**
     * 切换清晰度监听
     */
    private static class MyChangeQualityListener implements OnChangeQualityListener {
        /**
         * Forwards both success and failure of a quality switch to the activity.
         */
        private WeakReference<AliyunPlayerTrainVideoActivity> activityWeakReference;

        public MyChangeQualityListener(AliyunPlayerTrainVideoActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onChangeQualitySuccess(String finalQuality) {
            AliyunPlayerTrainVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onChangeQualitySuccess(finalQuality);
            }
        }

        @Override
        public void onChangeQualityFail(int code, String msg) {
            AliyunPlayerTrainVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onChangeQualityFail(code, msg);
            }
        }


    }

    /**
     * 播放视图点击事件回调
     */
    private class MyPlayViewClickListener implements AliyunVodPlayerView.OnPlayerViewClickListener {
        private WeakReference<AliyunPlayerTrainVideoActivity> weakReference;

        public MyPlayViewClickListener(AliyunPlayerTrainVideoActivity activity) {
            weakReference = new WeakReference<>(activity);

        }

        @Override
        public void onClick(AliyunScreenMode screenMode, AliyunVodPlayerView.PlayViewType viewType) {
            // Rapid repeat clicks are ignored. Each accepted click asks for the write and read
            // storage permissions. When they are granted, PermissionGen calls initDownLoad, so the
            // click starts a download attempt.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            //申请存储权限，成功后开始下载
                PermissionGen.with(AliyunPlayerTrainVideoActivity.this).addRequestCode(PermissionWhat.PERMISSION_WRITE_STORAGE)
                        .permissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .request();
            mCurrentDownloadScreenMode = screenMode;
        }
    }

    /**
     * 屏幕方向改变监听
     */
    private static class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {

        private final WeakReference<AliyunPlayerTrainVideoActivity> weakReference;

        public MyOrientationChangeListener(AliyunPlayerTrainVideoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            AliyunPlayerTrainVideoActivity activity = weakReference.get();
        }
    }


    /**
     * 鉴权过期监听
     */
    public static class MyOnTimeExpiredErrorListener implements AliyunVodPlayerView.OnTimeExpiredErrorListener {
        /**
         * Forwards an expired auth to onTimExpiredError.
         */
        WeakReference<AliyunPlayerTrainVideoActivity> weakReference;

        public MyOnTimeExpiredErrorListener(AliyunPlayerTrainVideoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onTimeExpiredError() {
            AliyunPlayerTrainVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onTimExpiredError();
            }

        }
    }

    /**
     * 播放完成，循环播放，错误显示，暂停按钮事件
     */
    private static class MyPlayStateBtnClickListener implements AliyunVodPlayerView.OnPlayStateBtnClickListener {
        WeakReference<AliyunPlayerTrainVideoActivity> weakReference;

        MyPlayStateBtnClickListener(AliyunPlayerTrainVideoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPlayBtnClick(int currentPlayState) {
            AliyunPlayerTrainVideoActivity activity = weakReference.get();
        }
    }

    /**
     * 播放结束按钮监听
     */
    private static class MyOnFinishListener implements AliyunVodPlayerView.OnFinishListener {
        WeakReference<AliyunPlayerTrainVideoActivity> weakReference;

        public MyOnFinishListener(AliyunPlayerTrainVideoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        /**
         * Closes the activity when the finish button is clicked, if the activity is still
         * reachable.
         */
        @Override
        public void onFinishClick() {
            AliyunPlayerTrainVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * 屏幕亮度调节监听
     */
    private static class MyOnScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {
        private WeakReference<AliyunPlayerTrainVideoActivity> weakReference;

        public MyOnScreenBrightnessListener(AliyunPlayerTrainVideoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        /**
         * Applies the gesture brightness to the window first, then passes it to the player view so
         * its control shows the same value.
         */
        @Override
        public void onScreenBrightness(int brightness) {
            AliyunPlayerTrainVideoActivity trainVideoSkinActivity = weakReference.get();
            if (trainVideoSkinActivity != null) {
                trainVideoSkinActivity.setWindowBrightness(brightness);
                if (trainVideoSkinActivity.mAliyunVodPlayerView != null) {
                    trainVideoSkinActivity.mAliyunVodPlayerView.setScreenBrightness(brightness);
                }
            }
        }
    }

    /**
     * Forwards a player stop to onStopped, which shows a toast.
     */
    private static class MyStoppedListener implements OnStoppedListener {
        private WeakReference<AliyunPlayerTrainVideoActivity> activityWeakReference;

        public MyStoppedListener(AliyunPlayerTrainVideoActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStop() {
            AliyunPlayerTrainVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onStopped();
            }
        }
    }

    private void onStopped() {
        FixedToastUtils.show(getApplicationContext(), R.string.log_play_stopped);
    }

    /**
     * 错误代理监听
     */
    private static class MyOnErrorListener implements IPlayer.OnErrorListener {
        /**
         * Forwards player errors to onError.
         */
        private WeakReference<AliyunPlayerTrainVideoActivity> weakReference;

        public MyOnErrorListener(AliyunPlayerTrainVideoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onError(com.aliyun.player.bean.ErrorInfo errorInfo) {
            AliyunPlayerTrainVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onError(errorInfo);
            }
        }
    }

    /**
     * 鉴权过期处理方法
     */
    private void onTimExpiredError() {
        Log.e("鉴权过期", "超时超时");
        VidAuth mVidAuth = new VidAuth();
        mVidAuth.setPlayAuth(PlayParameter.PLAY_PARAM_AUTH);
        mVidAuth.setVid(PlayParameter.PLAY_PARAM_VID);
        mVidAuth.setCoverPath("");
        if (mAliyunVodPlayerView != null) {
            // Applies the 300 delay setting and asks the server for a fresh play auth for the same
            // vid. The reply goes through onRequestSucceed to setPlayAuth, which restarts playback
            // with the new auth.
            PlayerConfig mPlayerConfig = mAliyunVodPlayerView.getPlayerConfig();
            mPlayerConfig.mMaxDelayTime = 300;
            mAliyunVodPlayerView.setPlayerConfig(mPlayerConfig);
            getVidAuth(PlayParameter.PLAY_PARAM_VID);
        }
    }

    /**
     * 错误时间更新
     *
     * @param errorInfo
     */
    private void onError(com.aliyun.player.bean.ErrorInfo errorInfo) {
        // Saves the position in seconds, so 42900 sends 42; updateErrorTime then fetches a new
        // auth to reload the video.
        updateErrorTime((int) mAliyunVodPlayerView.getmCurrentPosition() / 1000);
    }


    /**
     * 下载错误提示
     */
    private static class PlayerHandler extends Handler {
        private final WeakReference<AliyunPlayerTrainVideoActivity> mActivty;

        public PlayerHandler(AliyunPlayerTrainVideoActivity activity) {
            mActivty = new WeakReference<>(activity);
        }

        /**
         * For code DOWNLOAD_ERROR, shows the text stored under DOWNLOAD_ERROR_KEY as a toast and a
         * debug log, but only while the activity is reachable.
         */
        @Override
        public void handleMessage(Message msg) {
            AliyunPlayerTrainVideoActivity trainVideoSkinActivity = mActivty.get();
            super.handleMessage(msg);
            if (trainVideoSkinActivity != null) {
                if (msg.what == DOWNLOAD_ERROR) {
                    ToastUtils.show(trainVideoSkinActivity, msg.getData().getString(DOWNLOAD_ERROR_KEY));
                    Log.d("donwload", msg.getData().getString(DOWNLOAD_ERROR_KEY));
                }

            }
        }
    }

    /**
     * 复写dispatchKeyEvent用于屏蔽删除按钮事件
     *
     * @param event 按键事件
     * @return 是否消耗事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //播放器存在时不分发删除事件
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_DEL && mAliyunVodPlayerView != null) {
            return false;
        }
        // Other keys, and the delete key once the player is gone, take the normal dispatch path.
        return super.dispatchKeyEvent(event);
    }

    /**
     * 返回键监听
     *
     * @param keyCode 按键
     * @param event   事件
     * @return 是否消耗事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player view sees each key first. When it reports false, the activity also returns
        // false and skips the default key handling in super.
        if (mAliyunVodPlayerView != null && !mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each focus change re-applies the orientation layout and its window flags.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    /**
     * Activity销毁
     */
    @Override
    protected void onDestroy() {
        // Releases the player first and nulls the field, which the null checks in downloadVieo and
        // the lifecycle methods test. It then clears handler messages and the asset helper before
        // the base class tears down.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        if (playerHandler != null) {
            playerHandler.removeMessages(1);
            playerHandler = null;
        }
        if (commenUtils != null) {
            commenUtils.onDestroy();
            commenUtils = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}

/*
 * Builds its own controls in code: a cover image, a title, and a bottom bar holding a play/pause
 * button, position text, a seek bar and a download label. It drives an IPlayer created during
 * construction. The player's state callback stores mPlayerState, switches the button icon, and
 * starts or stops a 500 ms progress task on the main looper. Each tick calls updateProgress, which
 * moves the bar and the text unless the user is dragging, and while playing asks checkIdent
 * whether a face-check second has been passed. onStop and onResume remember playback and continue
 * it, and onDestroy releases the player, after which the guarded playback calls do nothing.
 */
package train.sr.aliplayer;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import train.sr.aliplayer.Listener.ITheme;
import train.sr.aliplayer.Listener.OnChangeQualityListener;
import train.sr.aliplayer.Listener.OnStoppedListener;
import train.sr.aliplayer.utils.AliyunScreenMode;
import train.sr.aliplayer.utils.PlayParameter;
import train.sr.aliplayer.utils.TimeFormater;

/**
 * 播放器view: 画面(封面)、标题、播放按钮、进度文字、进度条和下载按钮(报告给 OnPlayerViewClickListener).
 * 播放交给 IPlayer; 准备完成、首帧、完成、停止、出错报告给页面设置的监听. 播放中每到 PlayParameter.IDEN_LIST
 * 里的一秒(PLAY_NEED_IDEN 时, 不在人脸识别中)调用一次 identIterface. 进度条可由页面锁定
 * (hiddentSeekbar/removeSeekBarListener).
 */
public class AliyunVodPlayerView extends RelativeLayout implements ITheme {

    /** 进度刷新间隔(毫秒) */
    private static final int PROGRESS_INTERVAL = 500;

    /**
     * Bound to the main looper, so mProgressTask runs on the UI thread that owns the views it
     * updates.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set to null by onDestroy; the config, cache and loop setters use it without a check, so they
     * need a live player.
     */
    private IPlayer mAliyunVodPlayer;

    private ImageView mCoverView;
    private TextView mTitleView;
    private ImageView mPlayStateBtn;
    private TextView mPositionView;
    private SeekBar mSeekBar;
    private TextView mDownloadView;
    /**
     * True while a finger is on the seek bar; updateProgress then leaves the bar and text alone so
     * the periodic refresh does not pull the thumb back.
     */
    private boolean mSeekBarTracking;

    /**
     * Mirrors the last state reported by the player; it starts at IDLE, so stop() before any
     * source is prepared does nothing.
     */
    private int mPlayerState = IPlayer.IDLE;
    /**
     * Last position read from the player, kept so getmCurrentPosition can still answer after
     * onDestroy.
     */
    private long mCurrentPosition;
    /** identIterface 已检查到的位置 */
    private long mIdentCheckedPosition;
    private boolean mAutoPlay;
    /** onStop 时是否在播放 */
    private boolean mPlayingBeforeStop;
    private AliyunScreenMode mCurrentScreenMode = AliyunScreenMode.Small;
    private int mScreenBrightness;
    /**
     * Start of the open-url timing in mDebugInfo.
     */
    private long mCreateTime;
    private final Map<String, String> mDebugInfo = new HashMap<>();

    private IPlayer.OnPreparedListener mOutPreparedListener;
    private IPlayer.OnCompletionListener mOutCompletionListener;
    private IPlayer.OnRenderingStartListener mOutFirstFrameStartListener;
    private IPlayer.OnErrorListener mOutErrorListener;
    private OnStoppedListener mOnStoppedListener;
    private OnChangeQualityListener mOutChangeQualityListener;
    private identIterface mIdentIterface;
    private OnPlayerViewClickListener mOnPlayerViewClickListener;
    private OnOrientationChangeListener mOrientationChangeListener;
    private OnScreenModeChangeListener mOnScreenModeChangeListener;
    private OnTimeExpiredErrorListener mOutTimeExpiredErrorListener;
    private OnPlayStateBtnClickListener mOnPlayStateBtnClickListener;
    private OnScreenBrightnessListener mOnScreenBrightnessListener;

    /**
     * Reschedules itself only while STARTED, so after a pause the last pending run updates once
     * and the loop ends.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mPlayerState == IPlayer.STARTED) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    private final SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // While dragging, only the text follows the thumb; the real seek happens once, on
            // release.
            if (fromUser) {
                showPosition(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mSeekBarTracking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mSeekBarTracking = false;
            // Progress is in milliseconds, because the bar's max is set to the duration when the
            // source is prepared.
            seekTo(seekBar.getProgress());
        }
    };

    public AliyunVodPlayerView(Context context) {
        super(context);
        initVideoView();
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView();
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView();
    }

    private void initVideoView() {
        Context context = getContext();
        setBackgroundColor(Color.BLACK);

        mCoverView = new ImageView(context);
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover fills the view and is added first, so the title and control bar, added later,
        // are drawn above it.
        addView(mCoverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int padding = dp(8);
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setSingleLine(true);
        mTitleView.setPadding(padding, padding, padding, padding);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout controlBar = new LinearLayout(context);
        controlBar.setOrientation(LinearLayout.HORIZONTAL);
        controlBar.setGravity(Gravity.CENTER_VERTICAL);
        // Semi-transparent black, so the bar does not hide the picture completely.
        controlBar.setBackgroundColor(0x80000000);
        controlBar.setPadding(padding, 0, padding, 0);

        mPlayStateBtn = new ImageView(context);
        mPlayStateBtn.setImageResource(android.R.drawable.ic_media_play);
        mPlayStateBtn.setOnClickListener(v -> onPlayStateBtnClick());
        controlBar.addView(mPlayStateBtn, new LinearLayout.LayoutParams(dp(40), dp(40)));

        mPositionView = new TextView(context);
        mPositionView.setTextColor(Color.WHITE);
        mPositionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        controlBar.addView(mPositionView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mSeekBar = new SeekBar(context);
        mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        // Width 0 with weight 1 gives the seek bar all the width the other controls leave.
        controlBar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        // 下载: 页面设置了 OnPlayerViewClickListener 时才显示
        mDownloadView = new TextView(context);
        mDownloadView.setText("下载");
        mDownloadView.setTextColor(Color.WHITE);
        mDownloadView.setPadding(padding, padding, 0, padding);
        mDownloadView.setVisibility(GONE);
        // There is no null check, because the label only becomes visible when a listener is set,
        // and a GONE view receives no clicks.
        mDownloadView.setOnClickListener(v -> mOnPlayerViewClickListener.onClick(mCurrentScreenMode, PlayViewType.Download));
        controlBar.addView(mDownloadView);

        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(controlBar, barParams);

        // Runs before the player exists, so showPosition's null check shows the duration as 0.
        showPosition(0);
        initAliVcPlayer();
    }

    private void initAliVcPlayer() {
        // Uses the application context rather than the view's context.
        mAliyunVodPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        mCreateTime = System.currentTimeMillis();
        mDebugInfo.put("create_player", String.valueOf(mCreateTime));
        mAliyunVodPlayer.setOnStateChangedListener(newState -> {
            mPlayerState = newState;
            mPlayStateBtn.setImageResource(newState == IPlayer.STARTED ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            // Any pending tick is cancelled on every state change and reposted only for STARTED,
            // so at most one tick is ever pending.
            mHandler.removeCallbacks(mProgressTask);
            if (newState == IPlayer.STARTED) {
                mHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL);
            }
        });
        mAliyunVodPlayer.setOnPreparedListener(() -> {
            mDebugInfo.put("open-url", String.valueOf(System.currentTimeMillis() - mCreateTime));
            // Makes seek bar units milliseconds, so a progress value can be passed straight to
            // seekTo.
            mSeekBar.setMax((int) mAliyunVodPlayer.getDuration());
            // A new source checks for face-check seconds from position 0 again.
            mIdentCheckedPosition = 0;
            updateProgress();
            if (mOutPreparedListener != null) {
                mOutPreparedListener.onPrepared();
            }
        });
        mAliyunVodPlayer.setOnRenderingStartListener(() -> {
            if (mOutFirstFrameStartListener != null) {
                mOutFirstFrameStartListener.onRenderingStart();
            }
        });
        mAliyunVodPlayer.setOnCompletionListener(() -> {
            // Refreshes the bar once more because the progress loop ends when playback leaves
            // STARTED.
            updateProgress();
            if (mOutCompletionListener != null) {
                mOutCompletionListener.onCompletion();
            }
        });
        mAliyunVodPlayer.setOnErrorListener(errorInfo -> {
            if (mOutErrorListener != null) {
                mOutErrorListener.onError(errorInfo);
            }
        });
    }

    /**
     * 点击播放按钮: 播放中则暂停; 已准备或暂停时开始播放(取消人脸验证后不开始). 之后把点击时的状态报告给监听.
     */
    private void onPlayStateBtnClick() {
        // The state is read before pause or start, so the listener gets the state at the moment of
        // the click.
        int playerState = mPlayerState;
        if (playerState == IPlayer.STARTED) {
            pause();
        } else if ((playerState == IPlayer.PREPARED || playerState == IPlayer.PAUSED) && !PlayParameter.HAVE_CANCLE_IDEN) {
            start();
        }
        if (mOnPlayStateBtnClickListener != null) {
            mOnPlayStateBtnClickListener.onPlayBtnClick(playerState);
        }
    }

    private void updateProgress() {
        long position = getmCurrentPosition();
        if (mPlayerState == IPlayer.STARTED) {
            // Face checks are made only while playing; paused or stopped refreshes just move the
            // window forward.
            checkIdent(position);
        }
        // Always advanced, so a face-check second passed while not playing or during a check is
        // not asked about later.
        mIdentCheckedPosition = position;
        if (!mSeekBarTracking) {
            mSeekBar.setProgress((int) position);
            showPosition(position);
        }
    }

    /**
     * 从上次检查的位置播放到 position 时经过了需要人脸验证的一秒, 则调用 identIterface.
     */
    private void checkIdent(long position) {
        // Nothing is checked without a callback, when checks are off, while a check is already
        // running, or when no list is set.
        if (mIdentIterface == null || !PlayParameter.PLAY_NEED_IDEN || PlayParameter.IDENING || PlayParameter.IDEN_LIST == null) {
            return;
        }
        for (Integer second : PlayParameter.IDEN_LIST) {
            // The window is (last checked, position]. With IDEN_LIST [30], a last check at 29500
            // and a position of 30000, the condition 30000 > 29500 and 30000 <= 30000 holds, so
            // ident runs; the next tick starts from 30000 and does not repeat it. The
            // multiplication by 1000L keeps it in long arithmetic.
            if (second != null && second * 1000L > mIdentCheckedPosition && second * 1000L <= position) {
                mIdentIterface.ident();
                // At most one ident per tick, even if two listed seconds fall in the same window.
                return;
            }
        }
    }

    private void showPosition(long position) {
        long duration = mAliyunVodPlayer == null ? 0 : mAliyunVodPlayer.getDuration();
        mPositionView.setText(TimeFormater.formatMs(position) + "/" + TimeFormater.formatMs(duration));
    }

    private void showCover(String coverPath) {
        // An empty path clears the image, so the previous video's cover does not stay.
        if (TextUtils.isEmpty(coverPath)) {
            mCoverView.setImageDrawable(null);
        } else {
            Glide.with(getContext()).load(coverPath).into(mCoverView);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels with the display density; for example dp(8) at density 2 gives 16,
        // and the cast truncates fractions.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 用 vid 和 playAuth 播放.
     */
    public void setPlayAuth(VidAuth vidAuth) {
        showCover(vidAuth.getCoverPath());
        mAliyunVodPlayer.setDataSource(vidAuth);
        // Whether playback starts by itself after preparing depends on setAutoPlay.
        mAliyunVodPlayer.prepare();
    }

    /**
     * 播放下载到本地的文件.
     */
    public void setLocalSource(UrlSource urlSource) {
        showCover(urlSource.getCoverPath());
        mAliyunVodPlayer.setDataSource(urlSource);
        mAliyunVodPlayer.prepare();
    }

    public void start() {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.start();
        }
    }

    public void pause() {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.pause();
            // The progress loop stops on pause, so the view is refreshed once here.
            updateProgress();
        }
    }

    public void stop() {
        // stop is sent only from an active state, and the stopped listener is told only when it
        // actually was.
        if (mAliyunVodPlayer != null && mPlayerState != IPlayer.IDLE && mPlayerState != IPlayer.STOPPED) {
            mAliyunVodPlayer.stop();
            updateProgress();
            if (mOnStoppedListener != null) {
                mOnStoppedListener.onStop();
            }
        }
    }

    public boolean isPlaying() {
        return mPlayerState == IPlayer.STARTED;
    }

    /**
     * 跳到 position 毫秒处.
     */
    public void seekTo(int position) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.seekTo(position);
            // Reading the position just after the seek makes the window in updateProgress empty,
            // so jumping past a face-check second does not count as playing through it.
            mIdentCheckedPosition = mAliyunVodPlayer.getCurrentPosition();
            updateProgress();
        }
    }

    /**
     * 当前播放位置(毫秒); 播放器销毁后是最后的位置.
     */
    public long getmCurrentPosition() {
        if (mAliyunVodPlayer != null) {
            // Cached so the value survives the player's release.
            mCurrentPosition = mAliyunVodPlayer.getCurrentPosition();
        }
        return mCurrentPosition;
    }

    public PlayerConfig getPlayerConfig() {
        return mAliyunVodPlayer.getConfig();
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        mAliyunVodPlayer.setConfig(playerConfig);
    }

    /**
     * 边播边缓存: maxDuration 秒以内的视频缓存到 saveDir, 目录最大 maxSize MB.
     */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
        CacheConfig cacheConfig = new CacheConfig();
        cacheConfig.mEnable = enable;
        cacheConfig.mDir = saveDir;
        cacheConfig.mMaxDurationS = maxDuration;
        // The cast to int keeps only the low 32 bits of maxSize.
        cacheConfig.mMaxSizeMB = (int) maxSize;
        mAliyunVodPlayer.setCacheConfig(cacheConfig);
    }

    /**
     * 准备完成后是否自动播放; 也决定 onResume 时是否继续 onStop 前的播放.
     */
    public void setAutoPlay(boolean auto) {
        mAutoPlay = auto;
        if (mAliyunVodPlayer != null) {
            // mAutoPlay is kept even with no player, because onResume reads it.
            mAliyunVodPlayer.setAutoPlay(auto);
        }
    }

    public void setCirclePlay(boolean circlePlay) {
        // Same effect as setLoop.
        mAliyunVodPlayer.setLoop(circlePlay);
    }

    public void setLoop(boolean loop) {
        mAliyunVodPlayer.setLoop(loop);
    }

    @Override
    public void setTheme(Theme theme) {
        // SRC_IN tints the bar and thumb with the theme color while keeping their shapes.
        mSeekBar.getProgressDrawable().setColorFilter(theme.color, PorterDuff.Mode.SRC_IN);
        mSeekBar.getThumb().setColorFilter(theme.color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * 记下屏幕亮度(0-255).
     */
    public void setScreenBrightness(int screenBrightness) {
        mScreenBrightness = screenBrightness;
    }

    public void setmTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * 调试信息: create_player 为创建播放器的时间(毫秒), open-url 为创建到准备完成所用的毫秒数.
     */
    public Map<String, String> getAllDebugInfo() {
        // Returns the view's own map, so the caller sees later updates and can change it.
        return mDebugInfo;
    }

    public void showSeekBar() {
        mSeekBar.setVisibility(VISIBLE);
    }

    public void hiddentSeekbar() {
        // INVISIBLE keeps the bar's space so the controls do not shift; dragging is turned off
        // separately by removeSeekBarListener.
        mSeekBar.setVisibility(INVISIBLE);
    }

    /**
     * 允许拖动进度条跳转.
     */
    public void setSeekBarListener() {
        mSeekBar.setEnabled(true);
        mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
    }

    /**
     * 禁止拖动进度条跳转.
     */
    public void removeSeekBarListener() {
        // Cleared in case the listener is removed mid-drag, which would otherwise leave
        // updateProgress never moving the bar.
        mSeekBarTracking = false;
        mSeekBar.setEnabled(false);
        // With no listener, a drag can no longer reach seekTo.
        mSeekBar.setOnSeekBarChangeListener(null);
    }

    public void onResume() {
        // Playback continues only if it was running at onStop and auto play is on.
        if (mPlayingBeforeStop && mAutoPlay) {
            start();
        }
        // Cleared so a second onResume does not start playback again.
        mPlayingBeforeStop = false;
    }

    public void onStop() {
        // Recorded before pause, because pause changes the state that isPlaying reads.
        mPlayingBeforeStop = isPlaying();
        pause();
    }

    public void onDestroy() {
        // The tick is cancelled first so it cannot touch the player being released.
        mHandler.removeCallbacks(mProgressTask);
        if (mAliyunVodPlayer != null) {
            // Stores the final position in mCurrentPosition before the player goes away.
            getmCurrentPosition();
            mAliyunVodPlayer.stop();
            mAliyunVodPlayer.release();
            // Null turns start, pause, stop, seekTo and the position read into no-ops afterwards.
            mAliyunVodPlayer = null;
        }
    }

    /**
     * The view takes no key, so the screen handles every key itself.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape maps to Full and every other orientation to Small.
        AliyunScreenMode screenMode = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? AliyunScreenMode.Full : AliyunScreenMode.Small;
        // Configuration changes that leave the mode unchanged notify nobody.
        if (screenMode != mCurrentScreenMode) {
            // Computed before the field is overwritten; true when the switch is from Small, that
            // is, portrait to landscape.
            boolean fromPort = mCurrentScreenMode == AliyunScreenMode.Small;
            mCurrentScreenMode = screenMode;
            if (mOrientationChangeListener != null) {
                mOrientationChangeListener.orientationChange(fromPort, screenMode);
            }
            if (mOnScreenModeChangeListener != null) {
                mOnScreenModeChangeListener.onScreenModeChange(fromPort, screenMode);
            }
        }
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener onPreparedListener) {
        mOutPreparedListener = onPreparedListener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener onCompletionListener) {
        mOutCompletionListener = onCompletionListener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener onFirstFrameStartListener) {
        mOutFirstFrameStartListener = onFirstFrameStartListener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener onErrorListener) {
        mOutErrorListener = onErrorListener;
    }

    public void setOnStoppedListener(OnStoppedListener onStoppedListener) {
        mOnStoppedListener = onStoppedListener;
    }

    /**
     * 视频只有一种清晰度, 不会切换.
     */
    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        mOutChangeQualityListener = listener;
    }

    public void setIdentIterface(identIterface identIterface) {
        mIdentIterface = identIterface;
    }

    public void setmOnPlayerViewClickListener(OnPlayerViewClickListener listener) {
        mOnPlayerViewClickListener = listener;
        // A null listener hides the download label again.
        mDownloadView.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        mOrientationChangeListener = listener;
    }

    public void setScreenModeChangeListener(OnScreenModeChangeListener listener) {
        mOnScreenModeChangeListener = listener;
    }

    /**
     * 播放凭证不会过期.
     */
    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        mOutTimeExpiredErrorListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        mOnPlayStateBtnClickListener = listener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        mOnScreenBrightnessListener = listener;
    }

    /**
     * 播放器主题, 用于进度条的颜色.
     */
    public enum Theme {
        Blue(0xFF2E7BF6);

        private final int color;

        Theme(int color) {
            this.color = color;
        }
    }

    /**
     * 播放器上可点击的功能.
     */
    public enum PlayViewType {
        Download
    }

    /**
     * 播放到需要人脸验证的时间点.
     */
    public interface identIterface {
        void ident();
    }

    /**
     * Called by the download label with the current screen mode and PlayViewType.Download.
     */
    public interface OnPlayerViewClickListener {
        void onClick(AliyunScreenMode screenMode, PlayViewType viewType);
    }

    public interface OnOrientationChangeListener {
        /**
         * @param from 是否从竖屏切换
         */
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public interface OnScreenModeChangeListener {
        void onScreenModeChange(boolean fromPort, AliyunScreenMode screenMode);
    }

    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    public interface OnPlayStateBtnClickListener {
        /**
         * @param playerState 点击时的播放器状态(IPlayer.PREPARED、STARTED、PAUSED ...)
         */
        void onPlayBtnClick(int playerState);
    }

    public interface OnFinishListener {
        void onFinishClick();
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }
}

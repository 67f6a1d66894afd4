// Stand-in for the video SDK of the com.aliyun packages (not served by any registry): the player
// behind IPlayer. It renders no picture and plays by the clock: prepare reads the duration from
// the source (the play credential of a VidAuth, or the first line of a downloaded file, see
// source.PlayCredential), then the position advances in real time from start, stops on pause,
// moves on seek, and completion is reported when it reaches the duration. Callbacks run on the
// main thread.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.PlayCredential;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

import java.io.File;

class ClockPlayer implements IPlayer {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PlayerConfig mConfig = new PlayerConfig();
    private CacheConfig mCacheConfig = new CacheConfig();
    private boolean mAutoPlay;
    private boolean mLoop;

    private VidAuth mVidAuth;
    private UrlSource mUrlSource;
    private int mState = IDLE;
    private long mDuration;
    /** Position when playback last started, paused or moved. */
    private long mBasePosition;
    /** Clock time (uptime) of mBasePosition while started. */
    private long mStartedAt;

    private OnPreparedListener mOnPreparedListener;
    private OnRenderingStartListener mOnRenderingStartListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private OnStateChangedListener mOnStateChangedListener;

    private final Runnable mPrepareTask = new Runnable() {
        @Override
        public void run() {
            onPrepare();
        }
    };

    private final Runnable mEndTask = new Runnable() {
        @Override
        public void run() {
            onReachEnd();
        }
    };

    @Override
    public void setDataSource(VidAuth vidAuth) {
        reset();
        mVidAuth = vidAuth;
        setState(INITIALIZED);
    }

    @Override
    public void setDataSource(UrlSource urlSource) {
        reset();
        mUrlSource = urlSource;
        setState(INITIALIZED);
    }

    @Override
    public void prepare() {
        mHandler.removeCallbacks(mPrepareTask);
        mHandler.post(mPrepareTask);
    }

    private void onPrepare() {
        try {
            PlayCredential credential;
            if (mVidAuth != null) {
                credential = PlayCredential.decode(mVidAuth.getPlayAuth());
            } else {
                credential = PlayCredential.readFile(new File(mUrlSource.getUri()));
            }
            mDuration = credential.getDuration();
        } catch (Exception e) {
            fail(mVidAuth != null ? ErrorCode.ERROR_PLAYAUTH_INVALID : ErrorCode.ERROR_LOCAL_SOURCE_INVALID, String.valueOf(e.getMessage()));
            return;
        }
        mBasePosition = 0;
        setState(PREPARED);
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared();
        }
        if (mAutoPlay) {
            start();
        }
        // Rendering start is reported right after prepare although no frame is drawn, unlike the
        // SDK, which reports it when the first frame is rendered.
        if (mOnRenderingStartListener != null && (mState == PREPARED || mState == STARTED || mState == PAUSED)) {
            mOnRenderingStartListener.onRenderingStart();
        }
    }

    @Override
    public void start() {
        if (mState != PREPARED && mState != PAUSED) {
            return;
        }
        mStartedAt = SystemClock.uptimeMillis();
        scheduleEnd();
        setState(STARTED);
    }

    @Override
    public void pause() {
        if (mState != STARTED) {
            return;
        }
        mBasePosition = getCurrentPosition();
        mHandler.removeCallbacks(mEndTask);
        setState(PAUSED);
    }

    @Override
    public void stop() {
        if (mState == IDLE || mState == STOPPED) {
            return;
        }
        mBasePosition = getCurrentPosition();
        mHandler.removeCallbacks(mPrepareTask);
        mHandler.removeCallbacks(mEndTask);
        setState(STOPPED);
    }

    @Override
    public void seekTo(long position) {
        if (mState != PREPARED && mState != STARTED && mState != PAUSED) {
            return;
        }
        mBasePosition = Math.max(0, Math.min(position, mDuration));
        if (mState == STARTED) {
            mStartedAt = SystemClock.uptimeMillis();
            scheduleEnd();
        }
    }

    @Override
    public void release() {
        reset();
        mOnPreparedListener = null;
        mOnRenderingStartListener = null;
        mOnCompletionListener = null;
        mOnErrorListener = null;
        mOnStateChangedListener = null;
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public long getCurrentPosition() {
        if (mState == STARTED) {
            return Math.min(mDuration, mBasePosition + SystemClock.uptimeMillis() - mStartedAt);
        }
        return mBasePosition;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    @Override
    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    @Override
    public PlayerConfig getConfig() {
        return mConfig;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        // The config is only kept and handed back by getConfig; nothing set in it, such as network
        // timeouts, changes playback here, unlike the SDK.
        mConfig = config;
    }

    @Override
    public void setCacheConfig(CacheConfig config) {
        // The cache config is only stored; nothing is cached to disk, unlike the SDK, where a
        // CacheConfig turns on a local cache of played video.
        mCacheConfig = config;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        mOnRenderingStartListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mOnStateChangedListener = listener;
    }

    private void scheduleEnd() {
        mHandler.removeCallbacks(mEndTask);
        mHandler.postDelayed(mEndTask, mDuration - mBasePosition);
    }

    private void onReachEnd() {
        if (mLoop) {
            mBasePosition = 0;
            mStartedAt = SystemClock.uptimeMillis();
            scheduleEnd();
            return;
        }
        mBasePosition = mDuration;
        setState(COMPLETION);
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
    }

    private void fail(ErrorCode code, String msg) {
        setState(ERROR);
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(new ErrorInfo(code, msg, null));
        }
    }

    private void reset() {
        mHandler.removeCallbacks(mPrepareTask);
        mHandler.removeCallbacks(mEndTask);
        mVidAuth = null;
        mUrlSource = null;
        mDuration = 0;
        mBasePosition = 0;
        mState = IDLE;
    }

    private void setState(int state) {
        mState = state;
        if (mOnStateChangedListener != null) {
            mOnStateChangedListener.onStateChanged(state);
        }
    }
}

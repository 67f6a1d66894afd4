// Stand-in for the video SDK of the com.aliyun packages (not served by any registry): the player
// and its listeners. The implementation (ClockPlayer, made by AliPlayerFactory) renders no picture:
// it plays by the clock, with the duration taken from the source (see source.PlayCredential).
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

public interface IPlayer {

    int IDLE = 0;
    int INITIALIZED = 1;
    int PREPARED = 2;
    int STARTED = 3;
    int PAUSED = 4;
    int STOPPED = 5;
    int COMPLETION = 6;
    int ERROR = 7;

    void setDataSource(VidAuth vidAuth);

    void setDataSource(UrlSource urlSource);

    /** Reads the source and reports prepared, then (after an auto start) the first frame. */
    void prepare();

    void start();

    void pause();

    void stop();

    void seekTo(long position);

    void release();

    /** Milliseconds; 0 until prepared. */
    long getDuration();

    /** Milliseconds from the start of the media. */
    long getCurrentPosition();

    void setAutoPlay(boolean autoPlay);

    void setLoop(boolean loop);

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void setCacheConfig(CacheConfig config);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }
}

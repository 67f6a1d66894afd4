package train.sr.aliplayer.Listener;

/**
 * 自动播放
 */

public interface OnAutoPlayListener {
    /**
     * 自动播放开始
     */
    void onAutoPlayStarted();
}

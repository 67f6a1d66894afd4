package train.sr.aliplayer.Listener;

/**
 * 停止播放事件
 */

public interface OnStoppedListener {
    /**
     * 停止播放
     */
    void onStop();
}

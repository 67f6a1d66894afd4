package train.sr.aliplayer.utils;

/**
 * Contract for player overlay views. hide() takes a HideType so an end-of-playback hide can differ
 * from a normal one.
 */
public interface ViewAction {

    /**
     * ui的隐藏状态
     */
    public enum HideType {
        /**
         * 普通状态
         */
        Normal,
        /**
         * 播放器播放结束出现的状态
         */
        End
    }

    /**
     * 重置
     */
    void reset();

    /**
     * 直接展示
     */
    void show();

    /**
     * 是否隐藏
     */
    void hide(HideType hideType);

    /**
     * 展示screen
     *
     * @param screenMode {@link AliyunScreenMode}
     */
    void setScreenModeStatus(AliyunScreenMode screenMode);
}

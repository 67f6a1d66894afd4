/*
 * Contract for screens that can switch to a given AliyunVodPlayerView.Theme skin.
 */
package train.sr.android.Theme;

import train.sr.aliplayer.AliyunVodPlayerView;

/**
 * 自定义皮肤接口
 */
public interface ITheme {
    void setTheme(AliyunVodPlayerView.Theme theme);
}

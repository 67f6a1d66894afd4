/*
 * Lets a component accept an AliyunVodPlayerView.Theme value through setTheme.
 */
package train.sr.aliplayer.Listener;

import train.sr.aliplayer.AliyunVodPlayerView;

public interface ITheme {
    void setTheme(AliyunVodPlayerView.Theme theme);
}

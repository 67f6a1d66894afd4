/*
 * Callback contract for a player to report to its host: play taps, dialog cancelation, full-screen
 * changes, preparation, errors, completion, first frame and expired authorization.
 */
package train.sr.android.util.callback;

import com.aliyun.player.bean.ErrorInfo;

import train.sr.aliplayer.utils.AliyunScreenMode;

public interface IAliplayerCallback {
    //视频画面屏幕点击播放按钮
    void onPlayBtnClick();

    //点击cancle取消弹出菜单对话框(模仿dialog形式)
    void onCancleDialog();

    //判断是全屏  还是小屏
    void orientationChange(boolean isFullScreen, AliyunScreenMode screenMode);

    void onPrepare();

    void onError(ErrorInfo errorInfo);

    void onVideoComplete();

    //启动播放后收到第一帧的回调
    void onFirstFramShow();

    //鉴权信息过期
    void onTimExpiredError();

    void onIdent();


}

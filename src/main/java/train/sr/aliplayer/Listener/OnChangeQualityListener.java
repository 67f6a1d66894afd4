/*
 * Callback for the result of a quality switch: the final quality string on success, or a failure
 * code and message.
 */
package train.sr.aliplayer.Listener;

/**
 * 切换清晰度
 */

public interface OnChangeQualityListener {
    void onChangeQualitySuccess(String finalQuality);

    void onChangeQualityFail(int code, String msg);
}

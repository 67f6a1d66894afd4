/*
 * Reports the outcome of a quality switch: either the resulting quality, or an error code and
 * message.
 */
package train.sr.android.Listener;

public interface OnChangeQualityListener {

    void onChangeQualitySuccess(String finalQuality);

    void onChangeQualityFail(int code, String msg);
}

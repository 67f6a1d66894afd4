/*
 * Callback invoked when automatic playback starts; it carries no data.
 */
package train.sr.android.Listener;

public interface OnAutoPlayListener {
    void onAutoPlayStarted();
}

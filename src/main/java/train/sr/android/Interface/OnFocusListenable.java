/*
 * Callback for window focus changes; hasFocus is true when focus is gained and false when it is
 * lost.
 */
package train.sr.android.Interface;

public interface OnFocusListenable {
    void onWindowFocusChanged(boolean hasFocus);
}

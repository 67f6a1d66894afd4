/*
 * Callback interface with a single argument-less onStop method.
 */
package train.sr.android.Listener;

public interface OnStoppedListener {

    void onStop();
}

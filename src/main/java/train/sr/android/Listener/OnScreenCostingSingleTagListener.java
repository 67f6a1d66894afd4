/*
 * Argument-less callback interface with a single notification method.
 */
package train.sr.android.Listener;

public interface OnScreenCostingSingleTagListener {

    void onScreenCostingSingleTag();
}

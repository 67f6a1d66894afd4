/*
 * Callback interface with a single no-argument notification, onScreenCostingSingleTag.
 */
package train.sr.aliplayer.Listener;

public interface OnScreenCostingSingleTagListener {
    void onScreenCostingSingleTag();
}

/*
 * Callback that receives a screen lock mode, one of the two FIX_MODE constants.
 */
package train.sr.android.Listener;

public interface LockPortraitListener {

    /**
     * 设置成小屏
     */
    int FIX_MODE_SMALL = 1;
    /**
     * 设置成全屏
     */
    int FIX_MODE_FULL = 2;

    void onLockScreenMode(int lockMode);
}

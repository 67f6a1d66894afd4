package train.sr.aliplayer.Listener;

/**
 * 横竖屏切换的锁定
 */

public interface LockPortraitListener {
    /**
     * 非全锁定
     */
    public int FIX_MODE_SMALL = 0x1;
    /**
     * 全锁定
     */
    public int FIX_MODE_FULL = 0x2;


    /**
     * 锁屏
     */
    void onLockScreenMode(int mode);
}

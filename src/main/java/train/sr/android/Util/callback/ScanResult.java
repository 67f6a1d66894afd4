/*
 * Leaves two QRCodeView.Delegate events empty, so subclasses need only implement the remaining
 * abstract methods.
 */
package train.sr.android.util.callback;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public abstract class ScanResult implements QRCodeView.Delegate {
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }
}

// Stand-in for BGA QRCode's ZBar scanner view (cn.bingoogolapple.qrcode.zbar, not served): the
// scanning is done by core.QRCodeView (camera picture from the "camera.image" system property,
// decoded with ZXing); this view only takes the kind of code to look for.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Map;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Only QR codes are looked for (BarcodeType.ONLY_QR_CODE); the hints are not used. */
    public void setType(BarcodeType barcodeType, Map<?, ?> hints) {
    }
}

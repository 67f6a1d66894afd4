// Stand-in for BGA QRCode (cn.bingoogolapple.qrcode, not served): which codes the scanner looks for.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ONLY_QR_CODE
}

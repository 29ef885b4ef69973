package com.lorbedor.presentation.ui.preview.event;

import com.google.zxing.Result;

/**
 * The QR code found in a previewed image, or null.
 */
public class QRCodeScanResultEvent {
    public Result mResult;

    public QRCodeScanResultEvent(Result result) {
        mResult = result;
    }
}

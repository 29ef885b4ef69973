package com.lorbedor.presentation.ui.preview.event;

/**
 * The decoded QR code of a previewed image has been handled; text that is no address is left to
 * the screen to offer for copying.
 */
public class HandleQrCodeResultEvent {
    /** The decoded text when it is no address, else null. */
    public final String text;

    public HandleQrCodeResultEvent(String text) {
        this.text = text;
    }
}

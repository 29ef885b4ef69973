package com.lorbedor.presentation.ui.preview.event;

/**
 * The decoded QR code of a previewed image has been handled.
 */
public class HandleQrCodeResultEvent {
}

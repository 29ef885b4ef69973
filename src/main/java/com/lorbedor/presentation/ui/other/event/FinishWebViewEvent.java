package com.lorbedor.presentation.ui.other.event;

/**
 * Asks every open web view screen to close.
 */
public class FinishWebViewEvent {
}

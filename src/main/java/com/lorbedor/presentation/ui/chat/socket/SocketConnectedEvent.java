/*
 * Carries no data; its type alone is the signal.
 */
package com.lorbedor.presentation.ui.chat.socket;

public class SocketConnectedEvent {
}

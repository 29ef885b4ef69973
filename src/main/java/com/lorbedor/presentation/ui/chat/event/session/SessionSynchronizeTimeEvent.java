/*
 * No fields or methods, so an instance conveys only its type.
 */
package com.lorbedor.presentation.ui.chat.event.session;

public class SessionSynchronizeTimeEvent {
}

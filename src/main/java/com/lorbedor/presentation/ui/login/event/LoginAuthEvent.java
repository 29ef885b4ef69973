/*
 * Event holding one public mutable flag, isCanceled, false by default.
 */
package com.lorbedor.presentation.ui.login.event;

public class LoginAuthEvent {
    public boolean isCanceled;
}

/*
 * Event carrying one public account string, left null by the no-argument constructor.
 */
package com.lorbedor.presentation.ui.login.event;

public class RegisterAccountExistEvent {
    public String account;

    public RegisterAccountExistEvent() {
    }

    public RegisterAccountExistEvent(String account) {
        this.account = account;
    }
}

/*
 * Carries a success and an error message, both set directly on public fields.
 */
package com.lorbedor.presentation.ui.addressbook.event;

public class InviteExtendExtraEvent {
    public String successMsg;
    public String errorMsg;
}

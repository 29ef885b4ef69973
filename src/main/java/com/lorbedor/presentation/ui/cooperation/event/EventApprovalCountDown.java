/*
 * A bus event giving how many approvals to subtract from the cached unread count.
 */
package com.lorbedor.presentation.ui.cooperation.event;

public class EventApprovalCountDown {
    public int count;
}

package com.lorbedor.presentation.eventbus.events;

/**
 * Posted when the company used for approvals has changed.
 */
public class EventChangeApprovalCompany {
}

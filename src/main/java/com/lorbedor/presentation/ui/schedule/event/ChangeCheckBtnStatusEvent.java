package com.lorbedor.presentation.ui.schedule.event;

/**
 * The state of the check button of a schedule picker changed.
 */
public class ChangeCheckBtnStatusEvent {
}

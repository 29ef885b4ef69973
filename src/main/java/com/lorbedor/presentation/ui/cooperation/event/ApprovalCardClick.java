/*
 * A bus event with no data; the cooperation fragment opens the HR card's module when it receives
 * it.
 */
package com.lorbedor.presentation.ui.cooperation.event;

public class ApprovalCardClick {
}

/*
 * Carries no fields, so an instance signals only by its type.
 */
package com.lorbedor.presentation.ui.home.event;

public class ShowUpdateDialogEvent {
}

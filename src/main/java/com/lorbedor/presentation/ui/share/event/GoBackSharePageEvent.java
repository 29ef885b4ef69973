/*
 * Has no fields or methods, so an instance carries nothing but its own type.
 */
package com.lorbedor.presentation.ui.share.event;

public class GoBackSharePageEvent {
}

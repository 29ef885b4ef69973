/*
 * Carries no data, so receivers can act only on its type.
 */
package com.lorbedor.presentation.ui.addressbook.event;

public class CreateGroupResultEvent {
}

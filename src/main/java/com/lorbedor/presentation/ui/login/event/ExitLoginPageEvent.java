/*
 * Empty event class with no fields, so only its type carries meaning.
 */
package com.lorbedor.presentation.ui.login.event;

public class ExitLoginPageEvent {
}

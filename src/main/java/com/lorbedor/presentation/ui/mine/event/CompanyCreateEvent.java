/*
 * Holds no fields; receivers react only to this type arriving.
 */
package com.lorbedor.presentation.ui.mine.event;

public class CompanyCreateEvent {
}

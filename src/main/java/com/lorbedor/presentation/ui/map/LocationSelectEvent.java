/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.lorbedor.presentation.ui.map;

public class LocationSelectEvent {
}

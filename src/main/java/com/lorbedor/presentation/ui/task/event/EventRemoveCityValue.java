/*
 * Declares an empty class with no fields, usable only as a type marker.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventRemoveCityValue {
}

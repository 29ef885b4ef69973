/*
 * Holds one mutable string value set at construction, with no validation.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventUpdateControlInput {

    public String value;

    public EventUpdateControlInput(String value) {
        this.value = value;
    }
}

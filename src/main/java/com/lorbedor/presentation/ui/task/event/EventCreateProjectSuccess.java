/*
 * Holds a single mutable company id string, with no behavior of its own.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventCreateProjectSuccess {

    public String companyId;
}

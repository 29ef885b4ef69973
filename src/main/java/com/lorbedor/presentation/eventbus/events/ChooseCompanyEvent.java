package com.lorbedor.presentation.eventbus.events;

/**
 * Posted when a company has been chosen for a new group.
 */
public class ChooseCompanyEvent {
}

package com.lorbedor.presentation.eventbus.events;

/**
 * Posted when a group has been edited.
 */
public class EditGroupEvent {
}

/*
 * Empty class; an instance holds no data beyond its type.
 */
package com.lorbedor.presentation.ui.chat.event;

public class EventGroupMemberRemoved {
}

/*
 * Its single public mProjectId stays null until the sender assigns it.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventProjectNotPermission {

    public String mProjectId;
}

/*
 * Has no constructor; senders set the public mProject field after creating it.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.net.task.ProjectDetail;

public class EventProjectEdit {

    public ProjectDetail mProject;
}

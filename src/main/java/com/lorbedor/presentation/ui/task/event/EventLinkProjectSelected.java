/*
 * Bundles the sending Class, a task id and a chosen Project into final fields set once in the
 * constructor; none of them is checked for null.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.net.task.Project;

public class EventLinkProjectSelected {

    public final Class mFromClass;
    public final String mTaskId;
    public final Project mSelectedProject;

    public EventLinkProjectSelected(Class fromClass, String taskId, Project selectedProject) {
        mFromClass = fromClass;
        mTaskId = taskId;
        mSelectedProject = selectedProject;
    }
}

/*
 * Immutable triple of sending Class, an id string and a Task, each stored as passed to the
 * constructor.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Task;

public class EventShareTaskSelected {

    public final Class mClass;
    public final String mId;
    public final Task mTask;

    public EventShareTaskSelected(Class aClass, String id, Task task) {
        mClass = aClass;
        mId = id;
        mTask = task;
    }
}

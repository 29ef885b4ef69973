/*
 * Immutable pair of the sending Class and an id, both set once in the constructor.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventRefreshProjectList {

    public final Class mClass;
    /**
     * The company whose projects changed.
     */
    public final String mId;

    public EventRefreshProjectList(Class aClass, String id) {
        mClass = aClass;
        mId = id;
    }
}

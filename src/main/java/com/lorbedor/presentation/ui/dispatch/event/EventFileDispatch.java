package com.lorbedor.presentation.ui.dispatch.event;

import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;

/**
 * Sticky: a file being dispatched to chat (1), a post (2) or a task (3), from the screen mClass.
 */
public class EventFileDispatch {
    public FileDispatchEntity mDispatchEntity;
    public int mDispatchModuleType;
    public Class mClass;

    public EventFileDispatch(FileDispatchEntity dispatchEntity, int dispatchModuleType, Class clz) {
        mDispatchEntity = dispatchEntity;
        mDispatchModuleType = dispatchModuleType;
        mClass = clz;
    }
}

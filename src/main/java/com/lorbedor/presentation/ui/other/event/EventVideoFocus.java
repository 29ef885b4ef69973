package com.lorbedor.presentation.ui.other.event;

import android.view.MotionEvent;

/**
 * A touch on the video preview, asking the recorder to focus there.
 */
public class EventVideoFocus {
    public MotionEvent mMotionEvent;

    public EventVideoFocus(MotionEvent motionEvent) {
        mMotionEvent = motionEvent;
    }
}

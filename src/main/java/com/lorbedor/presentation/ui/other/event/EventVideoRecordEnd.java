/*
 * Carries a finished video's file path, size, duration and compressed flag, along with a Class and
 * an id that receivers compare through check.
 */
package com.lorbedor.presentation.ui.other.event;

import android.text.TextUtils;

/**
 * A recorded (and compressed) video, for the screen identified by mClass and mId.
 */
public class EventVideoRecordEnd {
    public String filePath;
    public int width;
    public int height;
    public int duration;
    public String mId;
    public Class mClass;
    public boolean isCompressed;

    public EventVideoRecordEnd(String filePath, int width, int height, int duration, String id, Class clz, boolean isCompressed) {
        this.filePath = filePath;
        this.width = width;
        this.height = height;
        this.duration = duration;
        mId = id;
        mClass = clz;
        this.isCompressed = isCompressed;
    }

    /**
     * True only when mClass is non-null and equals clz and mId equals id. Two null ids count as
     * equal under TextUtils.equals.
     */
    public boolean check(Class clz, String id) {
        return mClass != null && mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}

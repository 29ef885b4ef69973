/*
 * Holds an immutable result tagged by a class and an id. check lets a receiver confirm the result
 * was meant for it by matching both.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

/**
 * 长文本输入结果返回通知
 */
public class EventRichEditorResult {

    public final String mId;
    public final Class mClass;
    public final String mContent;

    public EventRichEditorResult(Class aClass, String id, String content) {
        mClass = aClass;
        mId = id;
        mContent = content;
    }

    public boolean check(Class aClass, String id) {
        // mClass must be non-null or equals throws. TextUtils.equals treats two null ids as equal.
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}

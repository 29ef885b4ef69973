package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.AttributeSet;

import jp.wasabeef.richeditor.RichEditor;

/**
 * The app's rich-text editor, which can also be shown read-only.
 */
public class MDRichEditor extends RichEditor {

    public MDRichEditor(Context context) {
        super(context);
    }

    public MDRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * False shows the text read-only: no typing, no caret.
     */
    public void setEditable(boolean editable) {
        setInputEnabled(editable);
        setFocusable(editable);
        setFocusableInTouchMode(editable);
        if (!editable) {
            clearFocusEditor();
        }
    }
}

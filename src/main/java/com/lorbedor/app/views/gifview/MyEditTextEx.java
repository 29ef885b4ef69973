package com.lorbedor.app.views.gifview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.util.AttributeSet;

import com.lorbedor.app.utils.emoji.SmileyParser;

/**
 * An EditText that shows emoji codes in its text as pictures.
 */
public class MyEditTextEx extends AppCompatEditText {

    public MyEditTextEx(Context context) {
        super(context);
    }

    public MyEditTextEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditTextEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inserts the text at the cursor (replacing a selection), emoji as pictures.
     */
    public void insertGif(CharSequence text) {
        Editable editable = getText();
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        CharSequence parsed = SmileyParser.replace(getContext(), text, (int) getTextSize());
        editable.replace(start, end, parsed);
        setSelection(Math.min(editable.length(), start + parsed.length()));
    }
}

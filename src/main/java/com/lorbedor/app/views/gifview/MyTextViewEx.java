package com.lorbedor.app.views.gifview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.lorbedor.app.utils.emoji.SmileyParser;

/**
 * A TextView that shows emoji codes in its text as pictures.
 */
public class MyTextViewEx extends AppCompatTextView {

    public MyTextViewEx(Context context) {
        super(context);
    }

    public MyTextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the text, emoji as pictures the size of the text.
     */
    public void insertGif(CharSequence text) {
        setText(SmileyParser.replace(getContext(), text, (int) getTextSize()));
    }
}

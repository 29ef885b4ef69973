package com.lorbedor.presentation.util.view.span;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable span that hands the tap to a click listener.
 */
public class ClickSpan extends ClickableSpan {
    private final View.OnClickListener mListener;

    public ClickSpan(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (mListener != null) {
            mListener.onClick(widget);
        }
    }
}

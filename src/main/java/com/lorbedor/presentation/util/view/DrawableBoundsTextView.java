/*
 * Lets callers hand drawables to setCompoundDrawables without setting their bounds first.
 * withBounds is package-private so that DrawableBoundsRadioButton can share the same rule.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView whose compound drawables set with {@link #setCompoundDrawables} get their intrinsic
 * size as bounds when they come without any.
 */
public class DrawableBoundsTextView extends AppCompatTextView {

    public DrawableBoundsTextView(Context context) {
        super(context);
    }

    public DrawableBoundsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableBoundsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(withBounds(left), withBounds(top), withBounds(right), withBounds(bottom));
    }

    static Drawable withBounds(Drawable drawable) {
        // A drawable whose bounds are already non-empty keeps them unchanged.
        if (drawable != null && drawable.getBounds().isEmpty()) {
            // Drawables without an intrinsic size report -1, as a ColorDrawable does. Taking the
            // maximum with 0 turns that into 0, so the bounds stay empty rather than negative.
            drawable.setBounds(0, 0, Math.max(0, drawable.getIntrinsicWidth()), Math.max(0, drawable.getIntrinsicHeight()));
        }
        return drawable;
    }
}

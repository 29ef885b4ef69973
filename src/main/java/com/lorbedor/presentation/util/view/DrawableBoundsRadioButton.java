/*
 * Gives a radio button the same drawable rule as DrawableBoundsTextView by passing each of the
 * four drawables through that class's withBounds helper before the base class stores them.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * A RadioButton whose compound drawables set with {@link #setCompoundDrawables} get their
 * intrinsic size as bounds when they come without any.
 */
public class DrawableBoundsRadioButton extends AppCompatRadioButton {

    public DrawableBoundsRadioButton(Context context) {
        super(context);
    }

    /**
     * This is the constructor that layout inflation uses when the button is declared in XML.
     */
    public DrawableBoundsRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableBoundsRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // withBounds changes and returns the same drawable object, so the caller's drawable gets
        // the bounds too; a null side stays null.
        super.setCompoundDrawables(DrawableBoundsTextView.withBounds(left), DrawableBoundsTextView.withBounds(top),
                DrawableBoundsTextView.withBounds(right), DrawableBoundsTextView.withBounds(bottom));
    }
}

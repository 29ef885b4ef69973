/*
 * Draws a horizontal row of rounded bars, one per colour given to setColorList, with sizes taken
 * from density-independent constants. setColorList normalises the colours into mColors, then asks
 * for a new layout and a redraw. onMeasure sizes the view from the bar count and the padding.
 * onDraw paints the bars from left to right, centred vertically.
 */
package com.lorbedor.presentation.util.view.tag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of small colour bars, one for each colour tag.
 */
public class TagLabel extends View {
    private final List<Integer> mColors = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Bar sizes are fixed in pixels at construction from the screen density; for example, the 16dp
     * bar width becomes 32px at density 2.
     */
    private final float mBarWidth;
    private final float mBarHeight;
    private final float mGap;

    public TagLabel(Context context) {
        this(context, null);
    }

    public TagLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBarWidth = 16 * density;
        mBarHeight = 4 * density;
        mGap = 4 * density;
    }

    /**
     * The colours as RGB or ARGB values; a value without alpha is taken as opaque.
     */
    public void setColorList(List<Integer> colors) {
        mColors.clear();
        if (colors != null) {
            for (Integer color : colors) {
                int c = color == null ? 0 : color;
                // A colour whose alpha byte is zero gets full alpha, so 0x3366CC draws as opaque
                // 0xFF3366CC; a null entry becomes 0 and so draws as opaque black.
                mColors.add((c & 0xFF000000) == 0 ? c | 0xFF000000 : c);
            }
        }
        // The number of bars changes the measured width, so a layout pass is requested as well as
        // a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each bar reserves its own width plus one gap, including a trailing gap. Three bars at
        // density 2 take 3 × (32 + 8) = 120px plus horizontal padding; an empty list gives padding
        // only.
        int width = (int) (mColors.size() * (mBarWidth + mGap)) + getPaddingLeft() + getPaddingRight();
        int height = (int) mBarHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        // Bars are centred in the actual height, which can be larger than mBarHeight when the
        // parent imposes a bigger size.
        float top = (getHeight() - mBarHeight) / 2f;
        for (int color : mColors) {
            mPaint.setColor(color);
            mRect.set(left, top, left + mBarWidth, top + mBarHeight);
            canvas.drawRoundRect(mRect, mBarHeight / 2f, mBarHeight / 2f, mPaint);
            left += mBarWidth + mGap;
        }
    }
}

/*
 * Draws a horizontal line split into segments, one per Option, with each segment's length in
 * proportion to its weight. The update methods replace the whole options list and trigger a
 * redraw. onDraw reuses one paint, resetting its style, colour and dash effect for each segment
 * and each dot. The view asks for just enough height for a dot plus its padding.
 */
package com.lorbedor.presentation.util.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A task's time line: one to three segments side by side, each taking its weight's share of the
 * width, dashed (planned) or solid (actual), the last solid one possibly ending in a dot (now).
 */
public class TaskTimelineView extends View {
    private final List<Option> mOptions = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mStroke;
    private final float mDotRadius;
    private final DashPathEffect mDash;

    public TaskTimelineView(Context context) {
        this(context, null);
    }

    public TaskTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStroke = 3 * density;
        mDotRadius = 4 * density;
        // Dashes 4 dp long with 3 dp gaps, scaled like the stroke and dot so they look the same on
        // any density.
        mDash = new DashPathEffect(new float[]{4 * density, 3 * density}, 0);
        mPaint.setStrokeWidth(mStroke);
    }

    /**
     * One segment: dashed or solid, its colour, its share of the width and whether a dot marks
     * its end.
     */
    public static class Option {
        final boolean mDashed;
        final int mColor;
        final float mWeight;
        final boolean mEndDot;

        public Option(boolean dashed, int color, float weight, boolean endDot) {
            mDashed = dashed;
            mColor = color;
            mWeight = weight;
            mEndDot = endDot;
        }
    }

    /**
     * These two shortcuts replace all segments with one or two; any segments set before are
     * dropped.
     */
    public void updateFirstOption(Option first) {
        updateOptions(first);
    }

    public void updateFirstAndSecond(Option first, Option second) {
        updateOptions(first, second);
    }

    public void updateOptions(Option... options) {
        mOptions.clear();
        mOptions.addAll(Arrays.asList(options));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the dot's 8 dp diameter plus vertical padding, which also leaves room for the
        // thinner 3 dp stroke.
        int height = (int) (mDotRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (Option option : mOptions) {
            // Negative weights count as zero here and below, so they neither shorten other
            // segments nor draw backwards.
            total += Math.max(0, option.mWeight);
        }
        // With no options, or only zero weights, nothing is drawn; this also avoids dividing by
        // zero.
        if (total <= 0) {
            return;
        }
        // The line is inset by one dot radius at each end, so a dot at either end is not clipped.
        float left = getPaddingLeft() + mDotRadius;
        float width = getWidth() - getPaddingRight() - mDotRadius - left;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = left;
        for (Option option : mOptions) {
            // Each segment gets its share of the width: weights 1, 1 and 2 over 400 px give 100,
            // 100 and 200 px.
            float length = width * Math.max(0, option.mWeight) / total;
            mPaint.setColor(option.mColor);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setPathEffect(option.mDashed ? mDash : null);
            canvas.drawLine(x, y, x + length, y, mPaint);
            x += length;
            if (option.mEndDot) {
                // The dot is drawn filled and without dashes at the segment's end; the next
                // segment sets the paint back to stroke.
                mPaint.setPathEffect(null);
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, mDotRadius, mPaint);
            }
        }
    }
}

/*
 * Draws five star shapes side by side, each in a square as wide as the view is high. Each star is
 * filled grey, then coloured over the share of the 0 to 5 mark that falls on it. setStarMark
 * clamps the mark, rounds it up when whole marks are on, and redraws. When editing is on,
 * onTouchEvent turns the touch x into a mark through setStarMark and tells the listener only when
 * the finger lifts.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a mark from 0 to 5; when editable, a tap or drag sets the mark.
 */
public class StarBar extends View {

    /**
     * Told the new mark after the user changes it.
     */
    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private static final int STAR_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mStarMark;
    /**
     * Read only inside setStarMark, so turning it on does not round a mark that is already stored.
     */
    private boolean mIntegerMark;
    /**
     * Off by default, so the bar ignores touches until setCanEdit(true) is called.
     */
    private boolean mCanEdit;
    private OnStarChangeListener mOnStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
    }

    public void setIntegerMark(boolean integerMark) {
        mIntegerMark = integerMark;
        invalidate();
    }

    public void setStarMark(float mark) {
        float m = Math.max(0, Math.min(STAR_COUNT, mark));
        // Rounding is upward: with whole marks 2.1 becomes 3, and otherwise it stays 2.1.
        mStarMark = mIntegerMark ? (float) Math.ceil(m) : m;
        invalidate();
    }

    public float getStarMark() {
        return mStarMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        mOnStarChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24 dp stars unless the layout fixes the height
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY || height == 0) {
            height = (int) (24 * getResources().getDisplayMetrics().density);
        }
        // The width asks for five squares of the chosen height, so a 24 dp height asks for 120 dp,
        // resolved against the width spec.
        setMeasuredDimension(resolveSize(height * STAR_COUNT, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight();
        for (int i = 0; i < STAR_COUNT; i++) {
            // Each star's share of the mark is kept between 0 and 1. For mark 2.5, stars 0 and 1
            // get 1, star 2 gets 0.5, and stars 3 and 4 get 0.
            float fill = Math.max(0, Math.min(1, mStarMark - i));
            buildStar(i * size, size);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.LTGRAY);
            canvas.drawPath(mPath, mPaint);
            if (fill > 0) {
                canvas.save();
                // Clipping to the left part of the square draws a partly filled star. save and
                // restore keep this clip from affecting the next star.
                canvas.clipRect(i * size, 0, i * size + size * fill, size);
                mPaint.setColor(Color.parseColor("#FFA700"));
                canvas.drawPath(mPath, mPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float size) {
        mPath.reset();
        float cx = left + size / 2;
        float cy = size / 2;
        float outer = size / 2 * 0.9f;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart alternate between the outer and inner radius, starting
            // at -90 degrees so the first tip points straight up.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With zero height the division below has no meaningful result, so the touch goes to
        // View's handling instead.
        if (!mCanEdit || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        // Each star is one height wide, so x over height is the mark. With height 50 and x 130
        // this gives 2.6, or 3 with whole marks.
        float mark = event.getX() / getHeight();
        setStarMark(mark);
        // Moves only redraw; just ACTION_UP reports, and it passes the stored mark after clamping
        // and rounding.
        if (event.getAction() == MotionEvent.ACTION_UP && mOnStarChangeListener != null) {
            mOnStarChangeListener.onStarChange(mStarMark);
        }
        return true;
    }
}

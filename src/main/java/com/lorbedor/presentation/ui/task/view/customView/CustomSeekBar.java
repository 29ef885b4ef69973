/*
 * Draws a horizontal bar filled up to a value from 0 to 100 and, while editing is on, turns each
 * touch into a new value. setSelect clamps and stores the value and redraws. onTouchEvent maps the
 * touch x to a value, passes it through setSelect, then reports the clamped value to the listener.
 * On ACTION_UP it reports a drag end; on every other action it reports a change.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A progress bar from 0 to 100 with a thumb; when editable, dragging it changes the value.
 */
public class CustomSeekBar extends View {

    /**
     * Told the value while it is dragged and once the drag ends.
     */
    public interface onProgressChangeListener {
        void onProgressChange(int progress);

        void onDragEnd(int progress);
    }

    private static final int MAX = 100;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;
    /**
     * Editing is on by default; when it is false, touches fall through to View's own handling.
     */
    private boolean mCanEdit = true;
    private onProgressChangeListener mOnProgressChangeListener;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
    }

    public void setSelect(int progress) {
        // Out-of-range input is clamped, so 130 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getSelect() {
        return mProgress;
    }

    public void setOnProgressChangeListener(onProgressChangeListener listener) {
        mOnProgressChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is 20 dp, resolved against the spec, while the width always takes the
        // full size the spec offers.
        int height = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        float cy = getHeight() / 2f;
        float start = radius;
        float end = getWidth() - radius;
        // The track runs from radius to width minus radius so the thumb circle is never cut at the
        // ends. For example, width 220 and height 20 give radius 10, and value 50 puts x at 10 +
        // 200 * 50 / 100 = 110.
        float x = start + (end - start) * mProgress / MAX;
        mPaint.setStrokeWidth(radius / 2);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(start, cy, end, cy, mPaint);
        mPaint.setColor(Color.parseColor("#2196F3"));
        canvas.drawLine(start, cy, x, cy, mPaint);
        canvas.drawCircle(x, cy, radius * 0.8f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero width means there is no track yet to map a touch onto, so the event is handed to
        // View instead.
        if (!mCanEdit || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        float radius = getHeight() / 2f;
        // Touches left or right of the track give a fraction below 0 or above 1, which setSelect
        // clamps. Math.max(1, ...) keeps the divisor positive when the view is no wider than its
        // height.
        float fraction = (event.getX() - radius) / Math.max(1, getWidth() - 2 * radius);
        setSelect(Math.round(fraction * MAX));
        if (mOnProgressChangeListener != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mOnProgressChangeListener.onDragEnd(mProgress);
            } else {
                mOnProgressChangeListener.onProgressChange(mProgress);
            }
        }
        return true;
    }
}

// Stand-in for bigfat NumberProgressBar (not served here): a horizontal bar with its percentage, only the members lorbedor calls.
package com.bigfat.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar (0 to 100) with the percentage written at the end of the reached part.
 */
public class NumberProgressBar extends View {
    private float mProgress;
    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mBarHeight;
    private final float mTextOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        mBarHeight = 2 * density;
        mTextOffset = 3 * density;
        mReachedPaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        mUnreachedPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        mTextPaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        mTextPaint.setTextSize(10 * scaled);
    }

    /**
     * The progress in percent, kept within 0 and 100.
     */
    public void setProgress(float progress) {
        mProgress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.max(mBarHeight, mTextPaint.descent() - mTextPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = Math.round(mProgress) + "%";
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * mTextOffset;
        float centerY = getHeight() / 2f;
        float reachedEnd = left + Math.max(0, usable) * mProgress / 100f;
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - mBarHeight / 2, reachedEnd, centerY + mBarHeight / 2, mReachedPaint);
        }
        float textStart = reachedEnd + mTextOffset;
        canvas.drawText(text, textStart, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float unreachedStart = textStart + textWidth + mTextOffset;
        float right = getWidth() - getPaddingRight();
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - mBarHeight / 2, right, centerY + mBarHeight / 2, mUnreachedPaint);
        }
    }
}

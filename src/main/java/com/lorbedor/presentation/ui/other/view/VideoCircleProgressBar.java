/*
 * Draws a circular progress ring: a full background circle, plus a clockwise arc from the top that
 * grows with the progress value. The maximum recording time is read once from the
 * VideoCircleProgressBar styleable and turned into the progress maximum. Callers push values with
 * setProgress, which triggers a redraw. onDraw notifies an optional listener when the value equals
 * the maximum.
 */
package com.lorbedor.presentation.ui.other.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class VideoCircleProgressBar extends View {
    private Paint mProgressPaint;
    private Paint mBgPaint;
    /**
     * Progress in the same units as mMaxProgress, where mMaxProgress stands for a full turn.
     */
    private int mCurrentProgress;
    private float mProgressWidth;
    private int mWidth;
    private int mHeight;
    private int mMaxProgress;
    private int mMaxRecordeTime;

    public int getMaxRecordeTime() {
        return mMaxRecordeTime;
    }

    public VideoCircleProgressBar(Context context) {
        this(context, null);
    }

    public VideoCircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoCircleProgressBar);
        // Reads styleable index 0, with a default of 20 when the attribute is not set.
        mMaxRecordeTime = mTypedArray.getColor(0, 20);
        mTypedArray.recycle();
        // With the default of 20 this gives 20 * 1000 / 100 = 200 steps for a full circle; integer
        // division drops any remainder.
        mMaxProgress = mMaxRecordeTime * 1000 / 100;
        init();
    }

    private void init() {
        // Both paints use the same 4 dp stroke, so the progress arc lies exactly over the
        // background ring.
        mProgressWidth = DisplayUtil.dp2Px(4.0F);
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStrokeWidth(mProgressWidth);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setColor(ResUtil.getColorRes(R.color.video_progress_bg));

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeWidth(mProgressWidth);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(ResUtil.getColorRes(R.color.blue_lorbedor));
    }

    public void setProgress(int progress) {
        mCurrentProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mWidth = getWidth();
        mHeight = getHeight();
        // The radius is half the width minus half the stroke, so the stroke stays inside the view;
        // the arc rectangle below is inset by the same half stroke.
        canvas.drawCircle(mWidth / 2, mHeight / 2, mWidth / 2 - mProgressWidth / 2, mBgPaint);
        RectF mBgRect = new RectF(0 + mProgressWidth / 2, 0 + mProgressWidth / 2, mWidth - mProgressWidth / 2, mHeight - mProgressWidth / 2);

        // Example with a maximum of 200: progress 50 sweeps 360 * 50 / 200 = 90 degrees starting
        // from -90, which is the top. Progress 0 draws a transparent full ring. Exactly 200 draws
        // no arc and calls the listener on that draw pass. Negative or larger values draw only the
        // background.
        if (mCurrentProgress > 0 && mCurrentProgress < mMaxProgress) {
            // The colour is set again on each draw because the zero branch switches this shared
            // paint to transparent.
            mProgressPaint.setColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            canvas.drawArc(mBgRect, -90, 360 * ((float) mCurrentProgress / mMaxProgress), false, mProgressPaint);
        } else if (mCurrentProgress == 0) {
            mProgressPaint.setColor(Color.TRANSPARENT);
            canvas.drawArc(mBgRect, -90, 360, false, mProgressPaint);
        } else if (mCurrentProgress == mMaxProgress) {
            if (mOnProgressEndListener != null) {
                mOnProgressEndListener.onProgressEndListener();
            }
        }
    }

    private OnProgressEndListener mOnProgressEndListener;

    public interface OnProgressEndListener {
        void onProgressEndListener();
    }

    public void setOnProgressEndListener(OnProgressEndListener onProgressEndListener) {
        mOnProgressEndListener = onProgressEndListener;
    }
}

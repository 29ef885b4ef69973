// Stand-in for lighters CubeGrid (not served here): an image animated as a grid of cubes, only the members lorbedor calls.
package com.lighters.cubegridlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.lighters.cubegridlibrary.callback.ICubeGridAnimCallback;

/**
 * An image that, while animating, is drawn as a 3x3 grid of cells that shrink and grow in a
 * diagonal wave, loop after loop; stop() lets the running loop finish and then ends.
 */
public class CubeGridCompatImageView extends AppCompatImageView {
    private static final int GRID = 3;
    private static final long LOOP_DURATION = 1300;
    private static final long FRAME = 16;
    private static final float[] DELAYS = {0.2f, 0.3f, 0.4f, 0.1f, 0.2f, 0.3f, 0f, 0.1f, 0.2f};

    private ICubeGridAnimCallback mCallback;
    private boolean mRunning;
    private boolean mStopRequested;
    private int mLoopCount;
    private long mLoopStart;
    private float mFraction;

    /** One frame: a loop lasts LOOP_DURATION; at the end of each one a stop request ends the animation. */
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            long elapsed = SystemClock.uptimeMillis() - mLoopStart;
            if (elapsed >= LOOP_DURATION) {
                mLoopCount++;
                mLoopStart += LOOP_DURATION;
                if (mCallback != null) {
                    mCallback.onAnimExecute(mLoopCount);
                }
                if (mStopRequested) {
                    finish();
                    return;
                }
                elapsed -= LOOP_DURATION;
            }
            mFraction = Math.min(1f, elapsed / (float) LOOP_DURATION);
            invalidate();
            postDelayed(this, FRAME);
        }
    };

    public CubeGridCompatImageView(Context context) {
        super(context);
    }

    public CubeGridCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CubeGridCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start(ICubeGridAnimCallback callback) {
        if (mRunning) {
            return;
        }
        mCallback = callback;
        mStopRequested = false;
        mLoopCount = 0;
        mRunning = true;
        mLoopStart = SystemClock.uptimeMillis();
        if (mCallback != null) {
            mCallback.onAnimStart();
        }
        postDelayed(mFrame, FRAME);
    }

    private void finish() {
        mRunning = false;
        mFraction = 0f;
        invalidate();
        ICubeGridAnimCallback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onAnimEnd();
        }
    }

    /**
     * Ends the animation once the running loop is done.
     */
    public void stop() {
        mStopRequested = true;
    }

    /**
     * Ends at once without telling the callback, e.g. when the screen goes away.
     */
    public void destory() {
        mCallback = null;
        mRunning = false;
        removeCallbacks(mFrame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mRunning || getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }
        float cellWidth = getWidth() / (float) GRID;
        float cellHeight = getHeight() / (float) GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                float t = (mFraction - DELAYS[row * GRID + col] + 1f) % 1f;
                float scale = t < 0.35f ? 1f - t / 0.35f : (t < 0.7f ? (t - 0.35f) / 0.35f : 1f);
                float left = col * cellWidth;
                float top = row * cellHeight;
                canvas.save();
                canvas.clipRect(left, top, left + cellWidth, top + cellHeight);
                canvas.scale(scale, scale, left + cellWidth / 2f, top + cellHeight / 2f);
                super.onDraw(canvas);
                canvas.restore();
            }
        }
    }
}

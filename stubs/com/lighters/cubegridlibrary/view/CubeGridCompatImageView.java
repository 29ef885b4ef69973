// Stand-in for lighters CubeGrid (not served here): an image animated as a grid of cubes, only the members lorbedor calls.
package com.lighters.cubegridlibrary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.lighters.cubegridlibrary.callback.ICubeGridAnimCallback;

/**
 * An image that, while animating, is drawn as a 3x3 grid of cells that shrink and grow in a
 * diagonal wave, loop after loop; stop() lets the running loop finish and then ends.
 */
public class CubeGridCompatImageView extends AppCompatImageView {
    private static final int GRID = 3;
    private static final long LOOP_DURATION = 1300;
    private static final float[] DELAYS = {0.2f, 0.3f, 0.4f, 0.1f, 0.2f, 0.3f, 0f, 0.1f, 0.2f};

    private ValueAnimator mAnimator;
    private ICubeGridAnimCallback mCallback;
    private boolean mStopRequested;
    private int mLoopCount;
    private float mFraction;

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
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mCallback = callback;
        mStopRequested = false;
        mLoopCount = 0;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(LOOP_DURATION);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mCallback != null) {
                    mCallback.onAnimStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                mLoopCount++;
                if (mCallback != null) {
                    mCallback.onAnimExecute(mLoopCount);
                }
                if (mStopRequested) {
                    animation.end();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mFraction = 0f;
                invalidate();
                ICubeGridAnimCallback callback = mCallback;
                mCallback = null;
                if (callback != null) {
                    callback.onAnimEnd();
                }
            }
        });
        mAnimator.start();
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
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAnimator == null || !mAnimator.isRunning() || getDrawable() == null) {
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

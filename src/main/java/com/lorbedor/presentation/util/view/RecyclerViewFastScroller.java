/*
 * Draws a vertical handle whose position mirrors how far a RecyclerView has scrolled, and lets the
 * user drag it to jump through the list. The shared fraction mProportion runs from 0 at the top to
 * 1 at the bottom. The list's scroll listener writes it while no drag is under way, scrollTo
 * writes it during a drag, and onDraw turns it into the handle's top. Touches do nothing until
 * setRecyclerView has been called. During a drag, an adapter that implements BubbleTextGetter
 * supplies a label drawn in a circle over the handle.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A drag handle beside a list: dragging it moves the list to the same share of its length. The
 * listener is told when a drag starts and ends.
 */
public class RecyclerViewFastScroller extends View {
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mBubbleText;
    private final RectF mHandle = new RectF();
    private final float mHandleHeight;
    private RecyclerView mRecyclerView;
    private OnScrollListener mOnScrollListener;
    /**
     * The handle's position as a fraction from 0 to 1 of the track; both the list's scroll
     * callback and touches write it.
     */
    private float mProportion;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. It keeps the list's own scroll
     * callbacks from moving the handle under the finger, and it lets onDraw show the bubble.
     */
    private boolean mDragging;

    /**
     * An adapter that names the section of a position, shown in a bubble beside the handle while
     * it is dragged.
     */
    public interface BubbleTextGetter {
        String getTextToShowInBubble(int pos);
    }

    /**
     * Told true when a drag of the handle starts and false when it ends.
     */
    public interface OnScrollListener {
        void onScroll(boolean isScrolling);
    }

    public RecyclerViewFastScroller(Context context) {
        this(context, null);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 40 dp in pixels, so the handle has the same physical height on any screen density.
        mHandleHeight = 40 * getResources().getDisplayMetrics().density;
        mHandlePaint.setColor(Color.argb(0x88, 0x80, 0x80, 0x80));
        mBubblePaint.setColor(Color.argb(0xCC, 0x21, 0x96, 0xF3));
        mBubbleTextPaint.setColor(Color.WHITE);
        mBubbleTextPaint.setTextAlign(Paint.Align.CENTER);
        mBubbleTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Keeps the handle in step when the list is scrolled by other means, such as flings.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // During a drag, scrollTo has already set the proportion from the finger, and the
                // scroll it triggers must not overwrite it.
                if (mDragging) {
                    return;
                }
                // The offset runs from 0 to range. With a scroll range of 2000 and an extent of
                // 500, range is 1500, and an offset of 750 gives proportion 0.5. A list that fits
                // on screen has range 0, which pins the handle to the top and avoids dividing by
                // zero.
                int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                mProportion = range <= 0 ? 0f : rv.computeVerticalScrollOffset() / (float) range;
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (24 * getResources().getDisplayMetrics().density);
        // Asks for 24 dp of width, limited by the parent's spec, and takes the height the parent
        // offers.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn when there is no list, no adapter or an empty adapter.
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null || mRecyclerView.getAdapter().getItemCount() == 0) {
            return;
        }
        // The handle travels over the height minus its own height, so it stays inside the view.
        // With a height of 1040 px and a 40 px handle, proportion 0.5 puts its top at 500.
        float top = (getHeight() - mHandleHeight) * mProportion;
        // The handle spans the middle third of the width. A corner radius of half that width gives
        // it rounded ends.
        float inset = getWidth() / 3f;
        mHandle.set(inset, top, getWidth() - inset, top + mHandleHeight);
        canvas.drawRoundRect(mHandle, mHandle.width() / 2, mHandle.width() / 2, mHandlePaint);
        if (mDragging && mBubbleText != null && !mBubbleText.isEmpty()) {
            float radius = getWidth() / 2f;
            float cx = getWidth() / 2f;
            // Centres the bubble on the handle, but clamps it so the whole circle stays between
            // the view's top and bottom.
            float cy = Math.max(radius, Math.min(getHeight() - radius, top + mHandleHeight / 2));
            canvas.drawCircle(cx, cy, radius, mBubblePaint);
            // Shifting the baseline by half of ascent plus descent centres the text vertically on
            // cy.
            canvas.drawText(mBubbleText, cx, cy - (mBubbleTextPaint.descent() + mBubbleTextPaint.ascent()) / 2, mBubbleTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRecyclerView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = true;
                // Stops parent views from taking over the gesture once the drag has started.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(true);
                }
                // Touching anywhere on the track jumps there at once; the finger does not have to
                // land on the handle.
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture ends the drag just like a lift, so the listener still gets false
            // after true.
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void scrollTo(float y) {
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        // Skipped for an empty list and before the view has been laid out, when a height of 0
        // would cause a division by zero.
        if (adapter == null || adapter.getItemCount() == 0 || getHeight() == 0) {
            return;
        }
        // The finger's y as a fraction of the height, clamped to 0..1 because a drag can leave the
        // view.
        mProportion = Math.max(0f, Math.min(1f, y / getHeight()));
        // Maps the fraction to an item: 0.5 of 40 items gives position 20. A fraction of exactly 1
        // would give 40, so it is capped at the last index, 39.
        int position = Math.min(adapter.getItemCount() - 1, (int) (mProportion * adapter.getItemCount()));
        mBubbleText = adapter instanceof BubbleTextGetter ? ((BubbleTextGetter) adapter).getTextToShowInBubble(position) : null;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // A linear layout manager puts the item at the top of the list; any other manager only
        // brings it into view.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
        // Redraws the handle under the finger, since the list's scroll callbacks are ignored
        // during the drag.
        invalidate();
    }
}

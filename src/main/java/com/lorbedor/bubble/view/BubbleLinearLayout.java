/*
 * Paints a white, shadowed rounded rectangle with a triangular arrow behind the children, and pads
 * the children so they stay inside the rectangle and clear of the arrow. Sizes are fixed in dp at
 * construction, and callers may move the arrow between the top and bottom edges and slide it
 * sideways. onDraw rebuilds one path from rectangle and triangle on each frame.
 */
package com.lorbedor.bubble.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorbedor.bubble.enumtype.ArrowLocation;
import com.lorbedor.bubble.utils.ViewUtils;

/**
 * A LinearLayout drawn as a rounded white bubble with a small arrow on its top or bottom edge.
 */
public class BubbleLinearLayout extends LinearLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mArrowWidth;
    private final float mArrowHeight;
    private final float mRadius;
    private ArrowLocation mArrowLocation = ArrowLocation.BOTTOM;
    private float mArrowPosition;

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default, so without this the bubble would never be painted.
        setWillNotDraw(false);
        mArrowWidth = ViewUtils.dp2px(context, 12);
        mArrowHeight = ViewUtils.dp2px(context, 8);
        mRadius = ViewUtils.dp2px(context, 6);
        mArrowPosition = ViewUtils.dp2px(context, 24);
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(ViewUtils.dp2px(context, 2), 0, 0, 0x33000000);
        updatePadding();
    }

    public void setArrowLocation(ArrowLocation location) {
        // Null falls back to the bottom, which is the default.
        mArrowLocation = location == null ? ArrowLocation.BOTTOM : location;
        // Padding must follow the arrow's side, so the children move off the edge that now holds
        // the arrow.
        updatePadding();
        invalidate();
    }

    /**
     * Where the arrow's centre is, in pixels from the bubble's left edge.
     */
    public void setArrowPosition(float position) {
        mArrowPosition = position;
        invalidate();
    }

    private void updatePadding() {
        // Padding is the corner radius on every side, plus the arrow height on the arrow's side.
        // At density 2 that is 12px, and 28px on the arrow side.
        int arrow = (int) mArrowHeight;
        int base = (int) mRadius;
        setPadding(base, base + (mArrowLocation == ArrowLocation.TOP ? arrow : 0),
                base, base + (mArrowLocation == ArrowLocation.BOTTOM ? arrow : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The rectangle leaves a strip one arrow-height deep on the arrow's side for the triangle.
        mRect.set(0, mArrowLocation == ArrowLocation.TOP ? mArrowHeight : 0,
                w, h - (mArrowLocation == ArrowLocation.BOTTOM ? mArrowHeight : 0));
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        float half = mArrowWidth / 2;
        switch (mArrowLocation) {
            case TOP:
                mPath.moveTo(mArrowPosition - half, mRect.top);
                // The tip touches the view's edge, while the base lies on the rectangle's edge,
                // half the arrow width either side of the position.
                mPath.lineTo(mArrowPosition, 0);
                mPath.lineTo(mArrowPosition + half, mRect.top);
                break;
            case BOTTOM:
                mPath.moveTo(mArrowPosition - half, mRect.bottom);
                mPath.lineTo(mArrowPosition, h);
                mPath.lineTo(mArrowPosition + half, mRect.bottom);
                break;
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}

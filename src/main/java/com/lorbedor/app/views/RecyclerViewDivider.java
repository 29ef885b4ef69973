/*
 * The Builder collects style, thickness in dp and colour, and the constructor turns the thickness
 * into whole pixels. getItemOffsets reserves that many pixels under each item (and above the first
 * in style 1), and onDraw fills exactly those strips with the paint colour. A style value other
 * than 1 behaves like style 0.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbedor.R;

/**
 * A horizontal divider below each item of a vertical list. Style 0 is a line between items;
 * style 1 is a gap of the given size also above the first item.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final int mStyle;
    private final int mSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RecyclerViewDivider(Builder builder) {
        mStyle = builder.mStyle;
        float density = builder.mContext.getResources().getDisplayMetrics().density;
        // Rounds dp to the nearest pixel, with at least 1. For 0.5dp: density 1.5 gives 0.75 + 0.5
        // = 1.25, so 1px; density 3 gives 1.5 + 0.5 = 2.0, so 2px.
        mSize = Math.max(1, (int) (builder.mSize * density + 0.5f));
        mPaint.setColor(builder.mColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * A thin grey line between items.
     */
    public static RecyclerViewDivider getDefaultDivider(Context context) {
        return new Builder(context).setStyle(0).setSize(0.5f).setColorRes(R.color.divider).build();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no extra space.
        if (position < 0) {
            return;
        }
        if (mStyle == 1 && position == 0) {
            outRect.top = mSize;
        }
        // Every item gets the bottom space, the last one included.
        outRect.bottom = mSize;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line spans the list's width inside its horizontal padding, not the child's own
        // width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just below the child's bottom margin, inside the strip getItemOffsets
            // reserved, and is drawn for every visible child.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mSize, mPaint);
            if (mStyle == 1 && parent.getChildAdapterPosition(child) == 0) {
                // In style 1 the first item also gets a bar ending at its top margin, filling the
                // top space reserved for it.
                int bottom = child.getTop() - params.topMargin;
                c.drawRect(left, bottom - mSize, right, bottom, mPaint);
            }
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mStyle;
        private float mSize = 1f;
        private int mColor;

        public Builder(Context context) {
            mContext = context;
            // Defaults: style 0, 1dp, and the divider colour resolved from resources here.
            mColor = ContextCompat.getColor(context, R.color.divider);
        }

        public Builder setStyle(int style) {
            mStyle = style;
            return this;
        }

        /**
         * The thickness in dp.
         */
        public Builder setSize(float size) {
            mSize = size;
            return this;
        }

        public Builder setColorRes(int colorRes) {
            mColor = ContextCompat.getColor(mContext, colorRes);
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}

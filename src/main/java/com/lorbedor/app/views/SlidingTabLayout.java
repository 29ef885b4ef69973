/*
 * A HorizontalScrollView whose only child is a TabStrip row. setViewPager registers a page
 * listener and builds one tab per adapter page, each tab tagged with its title TextView. Scroll
 * callbacks pass position and offset to the strip, which draws the indicator, and also scroll the
 * row to keep the tab centred. Selection updates mSelectedPosition and recolours the titles found
 * through the tag. Tabs are built only inside setViewPager, so setCustomTabView must come first,
 * and later adapter changes need another setViewPager call.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;

/**
 * Tabs for a ViewPager's pages (titles from the adapter's getPageTitle), with an indicator under
 * the selected tab that follows the pager. Tabs share the width when they fit, else scroll.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Indicator under the whole tab.
     */
    public static final int DRAW_MODE_TAB = 0;
    /**
     * Indicator only as wide as the tab's title.
     */
    public static final int DRAW_MODE_TEXT = 4;

    private final TabStrip mTabStrip;
    private ViewPager mViewPager;
    /**
     * Zero means no custom layout, so plain TextView tabs are built.
     */
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private int mDefTextColor = Color.GRAY;
    private int mSelectedTextColor = Color.BLACK;
    /**
     * Index of the tab whose title gets the selected colour; it is set on selection and when the
     * tabs are built.
     */
    private int mSelectedPosition;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Makes the strip at least as wide as this view, which the equally weighted tabs then
        // share.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Each tab is inflated from the layout; its title goes into the TextView of the given id.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    public void setSelectedIndicatorColors(int... colors) {
        // Only the first colour is used; an empty call makes the indicator transparent.
        mTabStrip.mIndicatorPaint.setColor(colors.length > 0 ? colors[0] : Color.TRANSPARENT);
        mTabStrip.invalidate();
    }

    public void setDividerColors(int... colors) {
        mTabStrip.mDividerPaint.setColor(colors.length > 0 ? colors[0] : Color.TRANSPARENT);
        mTabStrip.invalidate();
    }

    public void setIndicatorDrawMode(int mode) {
        mTabStrip.mDrawMode = mode;
        mTabStrip.invalidate();
    }

    public void setDefTabTextColor(int color) {
        mDefTextColor = color;
        updateTabColors();
    }

    public void setSelectedTabTextColor(int color) {
        mSelectedTextColor = color;
        updateTabColors();
    }

    /**
     * White bar, grey titles, the selected one and the indicator in the app's blue.
     */
    public void setWhiteTabStyle() {
        setBackgroundColor(Color.WHITE);
        int blue = ContextCompat.getColor(getContext(), R.color.blue_lorbedor);
        mDefTextColor = ContextCompat.getColor(getContext(), R.color.text_sub);
        mSelectedTextColor = blue;
        mTabStrip.mIndicatorPaint.setColor(blue);
        mTabStrip.mDividerPaint.setColor(Color.TRANSPARENT);
        updateTabColors();
        mTabStrip.invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // The old pager's listener is removed so it no longer moves this strip, and the old tabs
        // are cleared so they are not duplicated.
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        // A null pager leaves the row empty and unhooked.
        if (viewPager == null) {
            return;
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset runs from 0 to 1 while moving from page position toward position
                // + 1.
                mTabStrip.onPageScrolled(position, positionOffset);
                scrollToTab(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mSelectedPosition = position;
                // Offset 0 snaps the indicator fully onto the selected tab.
                mTabStrip.onPageScrolled(position, 0f);
                scrollToTab(position, 0f);
                updateTabColors();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(mPageChangeListener);
        populateTabStrip();
    }

    private void populateTabStrip() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // One tab per page; a null page title becomes empty text.
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView titleView;
            if (mTabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                // If the id is not in the custom layout this is null: the tab then gets no title,
                // no colouring and a full-width indicator.
                titleView = (TextView) tabView.findViewById(mTabViewTextViewId);
            } else {
                titleView = new TextView(getContext());
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                int padding = (int) (12 * getResources().getDisplayMetrics().density);
                titleView.setPadding(padding, padding, padding, padding);
                tabView = titleView;
            }
            if (titleView != null) {
                CharSequence title = adapter.getPageTitle(i);
                titleView.setText(title == null ? "" : title);
            }
            // Width 0 with weight 1 gives each tab an equal share and replaces any width set in a
            // custom layout.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            tabView.setLayoutParams(lp);
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting the page makes the pager call the listener, which moves the
                    // indicator and recolours the titles.
                    mViewPager.setCurrentItem(position);
                }
            });
            // The tag lets the colouring and the text-width indicator find the title without
            // knowing the custom layout.
            tabView.setTag(R.id.sliding_tab_title, titleView);
            mTabStrip.addView(tabView);
        }
        // The initial state comes from the pager's current item, since onPageSelected is not
        // called for it.
        mSelectedPosition = mViewPager.getCurrentItem();
        mTabStrip.onPageScrolled(mSelectedPosition, 0f);
        updateTabColors();
    }

    private void updateTabColors() {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            Object title = mTabStrip.getChildAt(i).getTag(R.id.sliding_tab_title);
            if (title instanceof TextView) {
                ((TextView) title).setTextColor(i == mSelectedPosition ? mSelectedTextColor : mDefTextColor);
            }
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = mTabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Centres the tab, shifted by the scrolled fraction of its width. Example: left 300, width
        // 100, offset 0.5, view width 400 gives 300 + 50 − 150 = 200. Negative targets are held at
        // 0.
        int target = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    private static class TabStrip extends LinearLayout {
        final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Any value other than DRAW_MODE_TEXT draws the indicator under the whole tab.
         */
        int mDrawMode = DRAW_MODE_TAB;
        private int mPosition;
        private float mOffset;
        private final int mIndicatorHeight;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; without this line the indicator and dividers
            // are never drawn.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            float density = getResources().getDisplayMetrics().density;
            // 2dp, rounded to whole pixels.
            mIndicatorHeight = (int) (2 * density + 0.5f);
            mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.blue_lorbedor));
            mDividerPaint.setColor(Color.TRANSPARENT);
            // Divider lines are at least 1px wide.
            mDividerPaint.setStrokeWidth(Math.max(1, (int) density));
        }

        void onPageScrolled(int position, float offset) {
            mPosition = position;
            mOffset = offset;
            invalidate();
        }

        private float[] span(View tab) {
            float left = tab.getLeft();
            float right = tab.getRight();
            if (mDrawMode == DRAW_MODE_TEXT) {
                Object title = tab.getTag(R.id.sliding_tab_title);
                if (title instanceof TextView) {
                    TextView tv = (TextView) title;
                    // Measures the title's whole text with its paint and centres that width on the
                    // tab, ignoring the tab's padding.
                    float textWidth = tv.getPaint().measureText(tv.getText().toString());
                    float center = (left + right) / 2f;
                    left = center - textWidth / 2f;
                    right = center + textWidth / 2f;
                }
            }
            return new float[]{left, right};
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int height = getHeight();
            // A divider sits at the left edge of every tab after the first and covers the middle
            // half of the height.
            for (int i = 1; i < getChildCount(); i++) {
                float x = getChildAt(i).getLeft();
                canvas.drawLine(x, height / 4f, x, height * 3 / 4f, mDividerPaint);
            }
            View selected = getChildAt(mPosition);
            if (selected == null) {
                // With no tabs, or a position past the last tab, no indicator is drawn.
                return;
            }
            float[] from = span(selected);
            View next = getChildAt(mPosition + 1);
            if (next != null && mOffset > 0f) {
                float[] to = span(next);
                // Linear interpolation toward the next tab: from [0, 100] to [100, 220] at offset
                // 0.25 gives [25, 130].
                from[0] = from[0] + (to[0] - from[0]) * mOffset;
                from[1] = from[1] + (to[1] - from[1]) * mOffset;
            }
            // The indicator runs along the strip's bottom edge.
            canvas.drawRect(from[0], height - mIndicatorHeight, from[1], height, mIndicatorPaint);
        }
    }
}

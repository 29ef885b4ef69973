/*
 * Lets vertical nested scrolls from inside the pager move this layout's own scroll offset first,
 * hiding or revealing the top view, before the inner content scrolls. Children are found by id
 * after inflation, and the pager is then stretched to the layout's height minus the tab bar, so
 * once the top is hidden the bar and pager fill the layout. The offset stays between 0 and the top
 * view's height, and each change reaches the optional listener.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;

/**
 * A vertical layout of a top view (id_stickynavlayout_topview), a tab bar
 * (id_stickynavlayout_indicator) and a pager (id_stickynavlayout_viewpager): scrolling the pager's
 * content first scrolls the top view away, then the tab bar stays at the top.
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {
    private View mTop;
    private View mNav;
    private View mViewPager;
    /**
     * Cached top view height, used as the hide limit in onNestedPreScroll and refreshed on every
     * size change and layout.
     */
    private int mTopViewHeight;
    private ScrollChangeListener mScrollChangeListener;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setMyOnScrollChangeListener(ScrollChangeListener listener) {
        mScrollChangeListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTop = findViewById(R.id.id_stickynavlayout_topview);
        mNav = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = findViewById(R.id.id_stickynavlayout_viewpager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The views stay null when the layout is built in code rather than inflated, since only
        // onFinishInflate looks them up.
        if (mViewPager != null && mNav != null) {
            LayoutParams params = (LayoutParams) mViewPager.getLayoutParams();
            // Example: a 1000px layout with a 120px tab bar gives the pager 880px.
            int height = getMeasuredHeight() - mNav.getMeasuredHeight();
            // Remeasures only when the height really changes, so the second pass runs once and not
            // on every measure.
            if (height > 0 && params.height != height) {
                params.height = height;
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTopViewHeight = mTop == null ? 0 : mTop.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mTopViewHeight = mTop == null ? 0 : mTop.getMeasuredHeight();
    }

    /**
     * Scrolls within 0 and the top view's height.
     */
    @Override
    public void scrollTo(int x, int y) {
        int max = mTop == null ? 0 : mTop.getMeasuredHeight();
        if (y < 0) {
            y = 0;
        }
        if (y > max) {
            y = max;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangeListener != null) {
            mScrollChangeListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts only scrolls that have a vertical component.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
    }

    @Override
    public void onStopNestedScroll(View target) {
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // A positive dy hides the top while any of it is still shown. A negative dy reveals it
        // only once the target cannot scroll further toward its start, so the list content comes
        // back first.
        boolean hideTop = dy > 0 && getScrollY() < mTopViewHeight;
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            // Reports only the part that the clamp in scrollTo allowed: at scrollY 100 with a
            // 150px top and dy 80, 50 is consumed and the target scrolls the other 30.
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}

/*
 * Makes a horizontal pager hand sideways swipes to a nested pager inside the current page, and
 * take them back only when that inner pager is at its edge. On ACTION_DOWN it records the raw X in
 * the field x and lets the base class see the event. On ACTION_MOVE it compares the drag against
 * that X. It intercepts when a page exists in the drag direction and the current page's inner
 * pager (id id_view_pager_face_child) is on its first or last page. Any other move returns false,
 * so the inner view keeps the gesture.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lorbedor.R;

public class FaceViewPager extends ViewPager {
    private int mVpScrollEdgeWidth;
    private int mVpScrollTouchSlop;

    public FaceViewPager(Context context) {
        this(context, null);
    }

    public FaceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Keeps up to ten pages on each side attached, so getCurrentChild can still find the page
        // being shown after long swipes.
        setOffscreenPageLimit(10);
        mVpScrollEdgeWidth = getResources().getDimensionPixelOffset(R.dimen.md_item_margin_medium);
        mVpScrollTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() - 5;
    }

    // Returns the attached page whose left edge is closest to the current scroll position.
    private View getCurrentChild() {
        View current = null;
        int best = Integer.MAX_VALUE;
        int target = getScrollX() + getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Decor views do not scroll with the pages, so they must not be picked as the current
            // page.
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            int d = Math.abs(child.getLeft() - target);
            if (d < best) {
                best = d;
                current = child;
            }
        }
        return current;
    }

    /**
     * Raw screen X of the last ACTION_DOWN, read by later MOVE events. Raw coordinates keep it
     * independent of this pager's scroll offset.
     */
    float x;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Starts true: a break out of the MOVE branch leaves it true, which means this pager
        // intercepts.
        boolean result = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Falls through to default on purpose, so the base class also records the down
                // event and can start a drag later.
                x = ev.getRawX();
            default:
                result = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                ViewPager vpChild;
                // A rightward drag toward the previous page: if the slop came to 10 px, going from
                // x=300 to 315 gives 15 ≥ 10 and qualifies.
                if (getCurrentItem() > 0 && (ev.getRawX() - x) >= mVpScrollTouchSlop
                        && getCurrentChild() != null) {
                    View v = getCurrentChild().findViewById(R.id.id_view_pager_face_child);
                    if (v != null && v instanceof ViewPager) {
                        vpChild = (ViewPager) v;
                        // Inner pager is at its first page: let this pager take the swipe
                        if (vpChild.getCurrentItem() == 0) {
                            break;
                        }
                    }
                }
                // Finger moved left past the threshold and a next page exists.
                if (getAdapter() != null && getCurrentItem() < getAdapter().getCount() - 1
                        && (x - ev.getRawX()) > mVpScrollTouchSlop
                        && getCurrentChild() != null) {
                    View v = getCurrentChild().findViewById(R.id.id_view_pager_face_child);
                    if (v != null && v instanceof ViewPager) {
                        vpChild = (ViewPager) v;
                        // Inner pager is at its last page: let this pager take the swipe
                        if (vpChild.getCurrentItem() == vpChild.getAdapter().getCount() - 1) {
                            break;
                        }
                    }
                }
                // No edge case matched, so the move stays with the child views.
                result = false;
                break;
        }
        return result;
    }

}

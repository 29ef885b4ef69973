/*
 * Wraps ViewPager's intercept and touch handling so an IllegalArgumentException raised inside them
 * is swallowed. Such an event then counts as unhandled, and paging otherwise behaves as in
 * ViewPager.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The home screen's pager; its touch handling survives the pointer-index errors that nested
 * scrolling children can cause.
 */
public class HomeViewPage extends ViewPager {

    public HomeViewPage(Context context) {
        super(context);
    }

    public HomeViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting lets the event go on to the child views.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Reported as unconsumed, so the event is dropped for the pager.
            return false;
        }
    }
}

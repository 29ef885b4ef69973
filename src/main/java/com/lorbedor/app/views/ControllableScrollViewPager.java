/*
 * Passes both ViewPager touch entry points through to the superclass but catches an
 * IllegalArgumentException thrown there. That event is then reported as neither intercepted nor
 * consumed, and all other paging behaviour is ViewPager's own.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose touch handling survives the pointer-index errors that nested zoomable or
 * scrolling children can cause.
 */
public class ControllableScrollViewPager extends ViewPager {

    public ControllableScrollViewPager(Context context) {
        super(context);
    }

    public ControllableScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False here means the pager does not take over the gesture, so the event continues to
            // the children.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The event counts as unconsumed for this pass.
            return false;
        }
    }
}

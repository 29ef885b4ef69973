/*
 * Pager that, beyond its parent class's behavior, claims leftward drags on its first page when
 * they start near its right edge. It records the raw X on touch-down and checks it on each move;
 * every other case goes to the parent's interception.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorbedor.R;
import com.lorbedor.app.views.ControllableScrollViewPager;

public class TaskMainViewPager extends ControllableScrollViewPager {
    private int mVpScrollEdgeWidth; //可滑动的边界宽度 相对于ViewPager
    /**
     * Raw screen X of the latest ACTION_DOWN.
     */
    private float mRawX;

    public TaskMainViewPager(Context context) {
        super(context);
    }

    public TaskMainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mVpScrollEdgeWidth = getResources().getDimensionPixelOffset(R.dimen.md_item_margin_medium);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mRawX = ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (getCurrentItem() == 0 && ev.getRawX() < mRawX) {
                    //第一项向左滑动且起点靠近右边缘时，由ViewPager拦截事件
                    if (getWidth() - mRawX < mVpScrollEdgeWidth)
                        return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

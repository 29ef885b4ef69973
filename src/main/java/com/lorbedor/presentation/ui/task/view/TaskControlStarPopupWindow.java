/*
 * Shows a bubble popup with a title and an editable star bar above or below an anchor view while
 * dimming the host activity's window. It follows the same flow as the seek bar popup: the
 * constructor sets up the window, setView measures the bubble, and showPop toggles it. setView
 * loads the given mark and control name, fixes the arrow near the left side, and computes a
 * horizontal pivot fraction so the opening animation grows from near that arrow. Star changes go
 * to the listener set by setOnStarChangeListener, if there is one.
 */
package com.lorbedor.presentation.ui.task.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.lorbedor.R;
import com.lorbedor.bubble.enumtype.ArrowLocation;
import com.lorbedor.bubble.view.BubbleLinearLayout;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class TaskControlStarPopupWindow extends PopupWindow {

    private Activity mContext;

    /**
     * Bubble height measured in setView; updatePosition uses it both to choose the side and to
     * offset the popup above the anchor.
     */
    private int mHeight;
    /**
     * Pivot x for the scale animation, as a fraction of the bubble's own width rather than in
     * pixels.
     */
    private float mOffsetX;
    private BubbleLinearLayout mBubbleLinearLayout;
    private StarBar.OnStarChangeListener mOnStarChangeListener;
    private StarBar mStarBar;
    private TextView mTvTitle;
    private final float mStar;
    private final String mControlName;

    public TaskControlStarPopupWindow(Activity context, float star, String controlName) {
        mContext = context;
        mControlName = controlName;
        mStar = star;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_task_control_star, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setClippingEnabled(true);
        setTouchable(true);
        setOutsideTouchable(true);
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
        setBackgroundDrawable(new BitmapDrawable());
        // Restores full alpha and clears the dim flag that showPop adds, on any kind of dismissal.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(params);
            }
        });
        setView(view);
    }

    private void setView(View view) {
        mBubbleLinearLayout = view.findViewById(R.id.bubble_layout);
        mTvTitle = view.findViewById(R.id.tv_title);
        mStarBar = view.findViewById(R.id.starBar);
        // Unlike the seek bar popup, the arrow sits a fixed 64 dp in, whatever the screen width.
        int offsetX = DisplayUtil.dp2Px(64);
        mBubbleLinearLayout.setArrowPosition(offsetX);
        // Measured before the popup is attached, with width capped at the screen and height
        // unbounded, so the natural height is known before the first show.
        mBubbleLinearLayout.measure(
                View.MeasureSpec.makeMeasureSpec(DisplayUtil.getScreenWidthPixel(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mHeight = mBubbleLinearLayout.getMeasuredHeight();
        mStarBar.setCanEdit(true);
        mStarBar.setIntegerMark(true);
        mStarBar.setStarMark(mStar);
        mStarBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                if (mOnStarChangeListener != null) {
                    mOnStarChangeListener.onStarChange(mark);
                }
            }
        });
        mTvTitle.setText(mControlName);
        // Both values are floats, so the division keeps its fraction. For example, at 3 px per dp
        // on a 1080 px screen, 228 / (1080 - 96) ≈ 0.23, so scaling starts about a quarter of the
        // way in from the left instead of at the centre.
        float x = DisplayUtil.dp2Px(76);
        float w = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(32);
        mOffsetX = x / w;
        Log.d("TaskControlStarPopupWindow", "offsetX" + x);
    }

    public void showPop(View anchor, final int toolBarHeight) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // If the popup is already showing, the call dismisses it instead of placing it again.
        if (!isShowing()) {
            WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
            params.alpha = 0.5f;
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(params);
            updatePosition(anchor, location, toolBarHeight);
        } else {
            dismiss();
        }
    }

    private void updatePosition(View anchor, int[] location, int toolBarHeight) {
        int statusBarHeight = DisplayUtil.getStatusBarHeight(mContext);
        // With the anchor's top at 300 and bars of 60 and 150, only 90 px remain above it, so a
        // 200 px bubble opens below with its arrow up.
        if (location[1] - statusBarHeight - toolBarHeight <= mHeight) {//如果上面的空间不足以显示view
            //箭头指向上方
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.TOP);
            VdsAgent.showAtLocation(this, anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getMeasuredHeight());
            ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, mOffsetX, Animation.RELATIVE_TO_SELF, 0f);
            scaleAnimation.setDuration(500);
            mBubbleLinearLayout.startAnimation(scaleAnimation);
        } else {
            //箭头指向下方
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.BOTTOM);
            // The top is set to the anchor's top minus the bubble height, so the bubble ends at
            // the anchor; it grows up from its bottom edge.
            VdsAgent.showAtLocation(this, anchor, Gravity.NO_GRAVITY, 0, location[1] - mHeight);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, mOffsetX, Animation.RELATIVE_TO_SELF, 1f);
            scaleAnimation.setDuration(500);
            mBubbleLinearLayout.startAnimation(scaleAnimation);
        }
    }

    public void setOnStarChangeListener(StarBar.OnStarChangeListener listener) {
        this.mOnStarChangeListener = listener;
    }

}

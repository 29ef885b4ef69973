/*
 * Shows a bubble popup holding a seek bar above or below an anchor view, with its arrow pointing
 * at the anchor, while the host activity's window is dimmed. The constructor inflates the layout
 * and sets window options and a dismiss listener. setView then wires the views, measures the
 * bubble's height once and forwards seek bar events. showPop toggles: it dims and places the popup
 * if it is hidden, otherwise it dismisses it, and the dismiss listener undoes the dimming.
 */
package com.lorbedor.presentation.ui.task.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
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
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class TaskControlSeekBarPopupWindow extends PopupWindow {

    private Activity mContext;

    /**
     * Bubble height in pixels, measured once in setView before any show; updatePosition compares
     * the free space above the anchor against it and uses it to offset the popup when placing it
     * above.
     */
    private int mHeight;
    private BubbleLinearLayout mBubbleLinearLayout;
    private CustomSeekBar mSeekBar;
    /**
     * Optional listener that may stay null, so each forward below is null-checked.
     */
    private CustomSeekBar.onProgressChangeListener monProgressChangeListener;
    private TextView mTvProgress;

    private final int mProgress;

    public TaskControlSeekBarPopupWindow(Activity context, int progress) {
        mContext = context;
        mProgress = progress;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_task_control_seek_bar, null);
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
        // Undoes the dimming that showPop applies (full alpha, dim flag cleared), so the activity
        // looks normal however the popup closes, including by an outside touch.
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
        mSeekBar = view.findViewById(R.id.seek_bar);
        mTvProgress = view.findViewById(R.id.tv_progress);
        // offsetY serves only as a width here: the arrow x is half the screen, less 16 dp, less
        // half of 24 dp. For example, at 3 px per dp on a 1080 px screen, 540 - 48 - 36 = 456 px.
        int offsetY = DisplayUtil.dp2Px(24);
        int offsetX = DisplayUtil.getScreenWidthPixel() / 2 - DisplayUtil.dp2Px(16) - offsetY / 2;
        mBubbleLinearLayout.setArrowPosition(offsetX);
        // Measured by hand because the popup is not attached yet; width is capped at the screen
        // and height is left unbounded, so the content's natural height is what updatePosition
        // gets.
        mBubbleLinearLayout.measure(
                View.MeasureSpec.makeMeasureSpec(DisplayUtil.getScreenWidthPixel(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mHeight = mBubbleLinearLayout.getMeasuredHeight();
        mSeekBar.setSelect(mProgress);
        mTvProgress.setText(String.valueOf(mProgress));
        mSeekBar.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int p) {
                if (monProgressChangeListener != null) {
                    monProgressChangeListener.onProgressChange(p);
                }
                mTvProgress.setText(String.valueOf(p));
            }

            @Override
            public void onDragEnd(int p) {
                if (monProgressChangeListener != null) {
                    monProgressChangeListener.onDragEnd(p);
                }
            }
        });
    }

    /**
     * Acts as a toggle: a call while the popup is showing dismisses it rather than moving it.
     */
    public void showPop(View anchor, final int toolBarHeight) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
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
        // The space above is the anchor's top minus the status and tool bar heights. For example,
        // top 300 with bars of 60 and 150 leaves 90 px, so a 200 px bubble goes below the anchor
        // with its arrow up.
        if (location[1] - statusBarHeight - toolBarHeight <= mHeight) {//如果上面的空间不足以显示view
            //箭头指向上方
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.TOP);
            VdsAgent.showAtLocation(this, anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getMeasuredHeight());
            // The pivot is the horizontal centre and the top edge, so the bubble grows down from
            // its arrow side over 500 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
            scaleAnimation.setDuration(500);
            mBubbleLinearLayout.startAnimation(scaleAnimation);
        } else {
            //箭头指向下方
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.BOTTOM);
            // Setting the y to the anchor's top minus the measured height puts the bubble's bottom
            // edge on the anchor; the pivot below sits on that bottom edge.
            VdsAgent.showAtLocation(this, anchor, Gravity.NO_GRAVITY, 0, location[1] - mHeight);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
            scaleAnimation.setDuration(500);
            mBubbleLinearLayout.startAnimation(scaleAnimation);
        }
    }

    public void setOnProgressChangeListener(CustomSeekBar.onProgressChangeListener listener) {
        this.monProgressChangeListener = listener;
    }

}

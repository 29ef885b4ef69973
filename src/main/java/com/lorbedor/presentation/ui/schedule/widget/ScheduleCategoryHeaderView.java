/*
 * Header with two category rows, work and task, where a visible tick marks a row as selected. A
 * tap never changes a tick by itself. It reads the tick's visibility and calls the matching
 * callback's onSelect or onUnSelect. The tick moves only when the select or unSelect methods are
 * called. setEnabled stores a flag that guards the work row's click and all four tick setters, and
 * it recolors both rows.
 */
package com.lorbedor.presentation.ui.schedule.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;

public class ScheduleCategoryHeaderView extends LinearLayout {

    /**
     * Starts true, so the header is interactive until setEnabled(false) is called.
     */
    private boolean mEnabled = true;
    @BindView(R.id.img_item_schedule_category_work)
    ImageView mImgItemScheduleCategoryWork;
    @BindView(R.id.iv_select_tick_work)
    ImageView mIvSelectTickWork;
    @BindView(R.id.rl_schedule_work_layout)
    RelativeLayout mRlScheduleWorkLayout;
    @BindView(R.id.img_item_schedule_category_task)
    ImageView mImgItemScheduleCategoryTask;
    @BindView(R.id.iv_select_tick_task)
    ImageView mIvSelectTickTask;
    @BindView(R.id.rl_schedule_task_layout)
    RelativeLayout mRlScheduleTaskLayout;
    @BindView(R.id.tv_item_schedule_category_task)
    TextView mTvItemScheduleCategoryTask;
    @BindView(R.id.tv_item_schedule_category_work)
    TextView mTvItemScheduleCategoryWork;
    /**
     * Kept for inflating the layout and resolving colors in setEnabled.
     */
    private Context mContext;
    /**
     * Either callback may be null; a tap then does nothing beyond the analytics report.
     */
    private SelectTaskCallback mTaskCallback;
    private SelectWorkCallback mWorkCallback;

    public ScheduleCategoryHeaderView(final Context context) {
        this(context, null);
    }

    /**
     * initView must run before setView because setView attaches listeners to views that only exist
     * after ButterKnife.bind.
     */
    public ScheduleCategoryHeaderView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        initView();
        setView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // attachToRoot is true, so the inflated layout's views become children of this vertical
        // LinearLayout and can be bound on this.
        LayoutInflater.from(mContext).inflate(R.layout.item_schedule_category_header, this, true);
        ButterKnife.bind(this);
    }

    private void setView() {
        mRlScheduleTaskLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(final View v) {
                // Reports the click to the GrowingIO agent before the header's own handling.
                VdsAgent.onClick(this, v);
                // A visible tick means selected, so tapping a selected task row calls onUnSelect
                // and tapping an unselected one calls onSelect.
                if (mIvSelectTickTask.getVisibility() == View.VISIBLE) {
                    if (mTaskCallback != null) {
                        mTaskCallback.onUnSelect();
                    }
                } else {
                    if (mTaskCallback != null) {
                        mTaskCallback.onSelect();
                    }
                }
            }
        });

        mRlScheduleWorkLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(final View v) {
                VdsAgent.onClick(this, v);
                // Work-row taps are ignored entirely while the flag is false.
                if (mEnabled) {
                    if (mIvSelectTickWork.getVisibility() == View.VISIBLE) {
                        if (mWorkCallback != null) {
                            mWorkCallback.onUnSelect();
                        }
                    } else {
                        if (mWorkCallback != null) {
                            mWorkCallback.onSelect();
                        }
                    }
                }
            }
        });

    }

    /**
     * Each tick setter is a no-op while disabled, so a disabled header can never show a selection.
     */
    public void selectWorkSchedule() {
        if (mEnabled) {
            mIvSelectTickWork.setVisibility(VISIBLE);
        }
    }

    public void unSelectWorkSchedule() {
        if (mEnabled) {
            mIvSelectTickWork.setVisibility(GONE);
        }
    }

    public void selectTaskSchedule() {
        if (mEnabled) {
            mIvSelectTickTask.setVisibility(VISIBLE);
        }
    }

    public void unSelectTaskSchedule() {
        if (mEnabled) {
            mIvSelectTickTask.setVisibility(GONE);
        }
    }

    /**
     * Hiding removes the whole row whatever the enabled flag says; nothing in this class shows it
     * again.
     */
    public void hideWorkSchedule() {
        mRlScheduleWorkLayout.setVisibility(GONE);
    }

    public void hideTaskSchedule() {
        mRlScheduleTaskLayout.setVisibility(GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        if (enabled) {
            mRlScheduleWorkLayout.setEnabled(true);
            mRlScheduleTaskLayout.setEnabled(true);
            mTvItemScheduleCategoryTask.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
            mTvItemScheduleCategoryWork.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
            mImgItemScheduleCategoryTask.setImageResource(R.drawable.selector_circle_green);
            mImgItemScheduleCategoryWork.setImageResource(R.drawable.selector_circle_blue);
        } else {
            mRlScheduleWorkLayout.setEnabled(false);
            mRlScheduleTaskLayout.setEnabled(false);
            mTvItemScheduleCategoryTask.setTextColor(ContextCompat.getColor(mContext, R.color.tab_unselected_gray));
            mTvItemScheduleCategoryWork.setTextColor(ContextCompat.getColor(mContext, R.color.tab_unselected_gray));
            mImgItemScheduleCategoryTask.setImageResource(R.drawable.selector_circle_gray);
            mImgItemScheduleCategoryWork.setImageResource(R.drawable.selector_circle_gray);
            // Disabling clears both ticks, and re-enabling does not restore them; the owner must
            // select again.
            mIvSelectTickWork.setVisibility(GONE);
            mIvSelectTickTask.setVisibility(GONE);
        }
    }

    /**
     * Replaces any earlier callback; passing null stops the notifications.
     */
    public void setTaskCallback(final SelectTaskCallback taskCallback) {
        mTaskCallback = taskCallback;
    }

    public void setWorkCallback(final SelectWorkCallback workCallback) {
        mWorkCallback = workCallback;
    }

    /**
     * The callbacks report what the user asked for; the tick has not changed yet when they fire.
     */
    public interface SelectTaskCallback {
        void onSelect();

        void onUnSelect();
    }

    public interface SelectWorkCallback {
        void onSelect();

        void onUnSelect();
    }
}

/*
 * Shows one task from a global search result as a list row. The constructor inflates the row,
 * binds its views and forwards row clicks to an ActionListener with the row's position. bind then
 * fills the avatar, title, star, a middle line with deadline text and subtask progress, the
 * company line and an optional divider. The deadline text comes from copying the entity's times
 * into a Task, reformatting each non-empty one and handing the Task to TaskBiz.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import rx.functions.Action1;

public class SearchTaskViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_star)
    ImageView mIvStar;
    @BindView(R.id.tv_expire)
    TextView mTvExpire;
    @BindView(R.id.tv_sub_task)
    TextView mTvSubTask;
    @BindView(R.id.ll_middle)
    LinearLayout mLlMiddle;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.v_divider)
    View mVDivider;

    private final Context mContext;

    public SearchTaskViewHolder(ViewGroup parent, ActionListener actionListener) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // row still gets the parent's layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_task, parent, false));
        mContext = parent.getContext();
        // Views must be bound here, before any call to bind writes to them.
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener makes clicks do nothing. getLayoutPosition is read at click
                // time, so the index follows the row's current position.
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Shorthand that always shows the divider.
     */
    public void bind(GlobalSearch.TasksWrapperEntity.TasksEntity taskEntity) {
        bind(taskEntity, true);
    }

    @SuppressLint("SetTextI18n")
    public void bind(GlobalSearch.TasksWrapperEntity.TasksEntity taskEntity, boolean isShowDivider) {
        // A null entity leaves the reused row showing whatever the previous bind set.
        if (taskEntity != null) {
            ImageLoader.displayAvatar(mContext, taskEntity.account.avatar, mIvAvatar);
            mTvTitle.setText(taskEntity.name);
            mTvTitle.requestLayout();
            mIvStar.setVisibility(taskEntity.isStar ? View.VISIBLE : View.GONE);
            // Example: an empty deadLine with subCount 0 hides the whole middle line, while an
            // empty deadLine with subCount 3 shows it with only the subtask count.
            if (TextUtils.isEmpty(taskEntity.deadLine) && taskEntity.subCount == 0) {
                mLlMiddle.setVisibility(View.GONE);
            } else {
                mLlMiddle.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(taskEntity.deadLine)) {
                    mTvExpire.setVisibility(View.GONE);
                } else {
                    mTvExpire.setVisibility(View.VISIBLE);
                    // The entity's times are copied into a Task because TaskBiz builds the time
                    // text from that type.
                    Task task = new Task();
                    task.start_time = taskEntity.start_time;
                    task.dead_line = taskEntity.deadLine;
                    task.actualStartTime = taskEntity.actualStartTime;
                    task.completed_time = taskEntity.completedTime;
                    // Only non-empty times are reformatted to the yyyy-MM-dd HH:mm pattern, and
                    // empty ones stay as they are.
                    if (!TextUtils.isEmpty(task.start_time)) {
                        task.start_time = DateUtil.getDateStrFromAPI(task.start_time, "yyyy-MM-dd HH:mm");
                    }
                    if (!TextUtils.isEmpty(task.dead_line)) {
                        task.dead_line = DateUtil.getDateStrFromAPI(task.dead_line, "yyyy-MM-dd HH:mm");
                    }
                    if (!TextUtils.isEmpty(task.completed_time)) {
                        task.completed_time = DateUtil.getDateStrFromAPI(task.completed_time, "yyyy-MM-dd HH:mm");
                    }
                    if (!TextUtils.isEmpty(task.actualStartTime)) {
                        task.actualStartTime = DateUtil.getDateStrFromAPI(task.actualStartTime, "yyyy-MM-dd HH:mm");
                    }
                    mTvExpire.setText(TaskBiz.getTaskDuringTimeList(task));
                }

                if (taskEntity.subCount > 0) {
                    mTvSubTask.setVisibility(View.VISIBLE);
                    // Shows completed over total, so 2 of 5 done reads 2/5.
                    mTvSubTask.setText(taskEntity.subCompletedCount + "/" + taskEntity.subCount);
                } else {
                    mTvSubTask.setVisibility(View.GONE);
                }
            }

            String tvCompany;
            // A task with no company name shows a fixed string resource instead.
            if (TextUtils.isEmpty(taskEntity.companyName)) {
                tvCompany = mContext.getString(R.string.personal_project_with_friend);
            } else {
                tvCompany = taskEntity.companyName;
            }
            mTvCompany.setText(tvCompany);

            mVDivider.setVisibility(isShowDivider ? View.VISIBLE : View.GONE);
        }
    }
}

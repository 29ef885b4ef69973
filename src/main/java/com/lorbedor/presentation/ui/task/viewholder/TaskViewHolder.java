/*
 * Shows one task as a child row of an expandable list: optional folder title, completion styling,
 * new and favorite markers, assignee avatar, title, colour tags, time text, sub-task and checklist
 * progress, unread count and a status button. The constructor binds the views and forwards row
 * clicks, with the current layout position, to a listener that may be null. bind() settles the
 * folder title, subscribes the long-click forwarding and then calls bindData for the task fields.
 * Conditional views are set in both branches, so a recycled holder carries nothing over from its
 * previous task.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagLabel;

import java.util.List;

import rx.functions.Action1;

public class TaskViewHolder extends ChildViewHolder {

    @BindView(R.id.iv_avatar)
    public ImageView mIvAvatar;
    @BindView(R.id.fl_classify)
    public FrameLayout mFlClassify;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_expire)
    public TextView mTvExpire;
    @BindView(R.id.tv_sub_task)
    public TextView mTvSubTask;
    @BindView(R.id.iv_favorite)
    ImageView mIvFavorite;
    @BindView(R.id.fl_status)
    public FrameLayout mFlStatus;
    @BindView(R.id.iv_status)
    public ImageView mIvStatus;
    @BindView(R.id.fl_task_content)
    public FrameLayout mFlTaskContent;
    @BindView(R.id.tv_new)
    TextView mTvNew;
    @BindView(R.id.tv_check_item_num)
    TextView mTvCheckItemNum;
    @BindView(R.id.tv_unread_count)
    TextView mTvUnreadCount;
    @BindView(R.id.tv_project_title)
    TextView mTvProjectTitle;
    @BindView(R.id.v_cover)
    View mVCover;
    @BindView(R.id.tl_task_color_tag)
    TagLabel mTlTaskColorTag;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    /**
     * Taken from the parent at construction; used for string resources and image loading.
     */
    private final Context mContext;

    public TaskViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_v2, parent, false));
        mContext = parent.getContext();
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Both listeners may be null; a click or long click is then ignored.
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void bind(Task task, boolean isShowFolderTitle) {
        if (isShowFolderTitle) {
            mTvProjectTitle.setVisibility(View.VISIBLE);
            String folderTitle;
            // A task with no folder gets the unlinked-task label; a folder with an empty or null
            // name shows an empty title.
            if(task.folder == null){
                folderTitle = mContext.getString(R.string.task_project_unlinked_task);
            }else {
                folderTitle = task.folder.folder_name;
            }
            mTvProjectTitle.setText(TextUtils.isEmpty(folderTitle) ? "" : folderTitle);
        } else {
            mTvProjectTitle.setVisibility(View.GONE);
        }
        // The long-click forwarding is subscribed on each bind call, and the listener is
        // null-checked only when a long click arrives.
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemLongClickListener != null) {
                    mOnRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
        bindData(task);
    }

    private void bindData(Task task) {
        if (task.task_status == 1) {//已完成
            // Status 1 adds the strike-through flag with OR and shows the cover; otherwise AND-NOT
            // removes only that flag, keeping the TextView's other paint flags intact.
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mVCover.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            mVCover.setVisibility(View.GONE);
        }
        mTvNew.setVisibility(task.is_new_task ? View.VISIBLE : View.GONE);
        if (task.is_favorite) {
            mIvFavorite.setVisibility(View.VISIBLE);
        } else {
            mIvFavorite.setVisibility(View.GONE);
        }
        // charge_user is dereferenced directly, so each bound task must have one; the default
        // avatar serves as placeholder.
        ImageLoader.displayCircleImage(mContext, task.charge_user.avatar, R.drawable.default_avatar, mIvAvatar);
        mTvTitle.setText(task.task_name);
        mTvTitle.requestLayout();
        //设置标签颜色
        List<Integer> colorTags = task.getColorTags();
        // getColorTags must not return null; an empty list hides the tag label.
        if(colorTags.size() == 0){
            mTlTaskColorTag.setVisibility(View.GONE);
        }else {
            mTlTaskColorTag.setVisibility(View.VISIBLE);
            mTlTaskColorTag.setColorList(colorTags);
        }
        SpannableString endTimeText = TaskBiz.getTaskDuringTimeList(task);
        mTvExpire.setText(endTimeText);
        // Empty time text hides the line instead of leaving a blank row.
        if (TextUtils.isEmpty(endTimeText)) {
            mTvExpire.setVisibility(View.GONE);
        } else {
            mTvExpire.setVisibility(View.VISIBLE);
        }
        // The count text is set even while hidden; 3 done out of 5 sub-tasks shows "3/5".
        mTvSubTask.setVisibility(task.sub_count > 0 ? View.VISIBLE : View.GONE);
        mTvSubTask.setText(task.completed_num + "/" + task.sub_count);
        if (task.new_message_count > 0) {
            mTvUnreadCount.setVisibility(View.VISIBLE);
            mTvUnreadCount.setText(String.valueOf(task.new_message_count));
        } else {
            mTvUnreadCount.setVisibility(View.GONE);
        }
        // Status 1 picks the first colour and the progress icon; any other status picks the second
        // colour and the finished icon.
        mFlStatus.setBackgroundColor(task.task_status == 1 ? -15108398 : -11751600);
        mIvStatus.setImageResource(task.task_status == 1 ? R.drawable.ic_task_progress_white : R.drawable.btn_finished);
        // Checklist progress uses the same done/total form, such as "2/4", and is hidden when the
        // task has no items.
        if (task.totalItemCount > 0) {
            mTvCheckItemNum.setVisibility(View.VISIBLE);
            mTvCheckItemNum.setText(task.completedItemCount + "/" + task.totalItemCount);
        } else {
            mTvCheckItemNum.setVisibility(View.GONE);
        }
    }
}

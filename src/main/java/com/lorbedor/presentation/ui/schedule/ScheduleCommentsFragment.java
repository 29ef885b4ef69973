/*
 * Shows the comments of one schedule occurrence, identified by scheduleId and recurTime, and
 * passes user actions on them to the injected presenter. The presenter owns the comment list: the
 * adapter is built on mPresenter.getComments(), and this fragment edits that same list on delete
 * and on new replies, then notifies the adapter. The role and privacy flag in the passed
 * ScheduleDetailVM decide whether comments may be added and whether the list is loaded at all. The
 * fragment listens on the event bus from initInjector until onDestroyView, receiving reply results
 * and posting delete and mention events.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.schedule.ScheduleComment;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCommentVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.event.SendScheduleReplyResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleCommentAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.EventScheduleCommentDelete;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAtUserEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCommentsView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class ScheduleCommentsFragment extends BaseFragmentV2 implements IScheduleCommentsView {

    @Inject
    IScheduleCommentsPresenter mPresenter;

    @Arg
    String scheduleId;
    @Arg
    String recurTime;
    @Arg
    ScheduleDetailVM scheduleDetailVM;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.no_permission)
    LinearLayout mNoPermission;
    Unbinder unbinder;
    private ScheduleCommentAdapter mAdapter;
    /**
     * Remembers which comment a pending delete targets, so renderRemoveComment can find its
     * position once the presenter answers.
     */
    private ScheduleCommentVM mDeleteComment;
    private PostAttachmentFolder mFolder;
    /**
     * Starts true and loadData sets it true again; setUserVisibleHint refreshes only while it is
     * false.
     */
    private boolean mIsDataLoaded = true;
    private LinearLayoutManager mLayoutManager;
    private boolean mCanAddComment;//是否有权限提交评论

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initInjector() {
        // Dependency injection, filling of the @Arg fields and bus registration happen together
        // here; the matching unregister is in onDestroyView.
        DaggerScheduleComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Runs first so mCanAddComment and the no-permission panel are set before any list
        // callback can read them.
        controlCommentPermission(scheduleDetailVM);
        mView.setBackgroundColor(res().getColor(R.color.bg_white));

        // Pull-to-refresh is switched off; further pages come from the scroll listener below.
        mRefreshLayout.setEnabled(false);

        // recycler view
        mRecyclerView.setId(R.id.id_stickynavlayout_innerscrollview);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter shares the presenter's list object, so edits made through
        // mPresenter.getComments() appear after a notify call.
        mAdapter = new ScheduleCommentAdapter(mPresenter.getComments());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnFolderClickListener(new ScheduleCommentAdapter.OnFolderClickListener() {
            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                mFolder = folder;
                mPresenter.getUserRootExist( folder.nodeId);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Requests the next page once the last adapter item is fully on screen and the
                // presenter reports more; with 10 items that means position 9 completely visible.
                if (mPresenter.getHasMore() && mLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    mPresenter.getScheduleComments(scheduleId, recurTime, false, false);
                }
            }
        });
        mAdapter.setActionListener(new ReplyViewHolder.ReplyActionListener() {
            @Override
            public void onItemClick(ReplyViewHolder viewHolder) {
            }

            @Override
            public void onItemLongClick(final ReplyViewHolder viewHolder) {
                // getLayoutPosition maps the pressed row back to the adapter item it shows.
                final ScheduleCommentVM projectComment = mAdapter.getItem(viewHolder.getLayoutPosition());
                BottomSheet.Builder builder = new BottomSheet.Builder(getActivity())
                        .sheet(R.string.copy_text, R.string.copy_text);
                // The delete entry is offered only when the presenter allows deleting this
                // comment.
                if (mPresenter.canDeleteComment(projectComment)) {
                    builder.sheet(R.string.task_delete_topic, R.string.task_delete_topic);
                }
                builder.listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.copy_text:
                                String text = viewHolder.mTvCommentContent.getText().toString();
                                AppUtil.copy(text);
                                util().toastor().showToast(getString(R.string.copy_success));
                                break;
                            case R.string.task_delete_topic:
                                // Stored before the request so renderRemoveComment can locate this
                                // comment in the list.
                                mDeleteComment = projectComment;
                                mPresenter.removeComment(projectComment.getId());
                                break;
                        }
                        return false;
                    }
                })
                        .show();
            }

            @Override
            public void onReply(ReplyViewHolder viewHolder, int position) {
                // Replying needs the same right as adding a comment; without it a message is shown
                // and nothing opens.
                if (!mCanAddComment) {
                    showMsg(R.string.no_permisson_reply_schedule_comment);
                    return;
                }
                final ScheduleCommentVM projectComment = mAdapter.getItem(viewHolder.getLayoutPosition());
                // Opens the compose screen as a reply to this comment, passing the schedule, the
                // occurrence time and the name of the person replied to.
                Bundler.newSendPostActivity(6, scheduleId, projectComment.getId(), ScheduleCommentsFragment.class)
                        .mRecurTime(recurTime)
                        .mReply2UserName(projectComment.getUser().fullName)
                        .start(getActivity());
            }

            @Override
            public void onMoreAction(ReplyViewHolder viewHolder) {
                showDeleteCommentDialog(viewHolder);
            }

            @Override
            public void onLocationClicked(ReplyViewHolder viewHolder) {
                MapUtils.selectOpenMapType(getActivity(), mAdapter.getItem(viewHolder.getLayoutPosition()).getLocation());
            }
        });
    }

    /**
     * Shows a bottom dialog titled with the comment's author and reply text. Tapping delete stores
     * the comment, sends the remove request and closes the dialog; the list itself changes only
     * later, in renderRemoveComment.
     */
    private void showDeleteCommentDialog(final ReplyViewHolder viewHolder) {
        final ScheduleCommentVM projectComment = mAdapter.getItem(viewHolder.getLayoutPosition());
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);
        TextView mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        mTvTitle.setText(projectComment.getUser().fullName
                + SpannableUtil.getTrendsReplyTextNoEvent(projectComment.getContent(), projectComment.getUserReplyTo(), getActivity()));
        TextView mTvDelete = (TextView) contentView.findViewById(R.id.tv_delete_comment);
        RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mDeleteComment = projectComment;
                mPresenter.removeComment(projectComment.getId());
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * Sets mCanAddComment from the role number and the privacy flag, and shows or hides the
     * no-permission panel. Roles 2, 4 and 8 may always comment; role 1 may comment only when the
     * schedule is not private. Role 0 may never comment and sees the panel, and any other nonzero
     * role cannot comment but the panel stays hidden.
     */
    private void controlCommentPermission(ScheduleDetailVM scheduleDetail) {
        int role = ((ScheduleDetail) scheduleDetail.getData()).roleInThisEvent;
        if (((ScheduleDetail) scheduleDetail.getData()).isPrivate) {
            mCanAddComment = role == 4 || role == 2 || role == 8;
        } else {
            mCanAddComment = role == 4 || role == 2 || role == 1 || role == 8;
        }
        if (role != 0) {
            mNoPermission.setVisibility(View.GONE);
        } else {
            mNoPermission.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        //根据单据权限是否显示评论列表
        if (((ScheduleDetail) scheduleDetailVM.getData()).isPrivate
                && (((ScheduleDetail) scheduleDetailVM.getData()).roleInThisEvent == 0
                || ((ScheduleDetail) scheduleDetailVM.getData()).roleInThisEvent == 1)) {
            return;
        }
        mPresenter.getScheduleComments(scheduleId, recurTime, false, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Binds the views returned by the base class and keeps the unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind would throw, so this must run once per
        // created view.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void loadData() {
        // Redraws the whole list from the shared presenter list and marks the data as loaded.
        mAdapter.notifyDataSetChanged();
        mIsDataLoaded = true;
    }

    @Override
    public void refreshData() {
        // Skipped while mPresenter has not been injected yet.
        if (mPresenter != null) {
            mPresenter.refreshData(scheduleId, recurTime, false, false);
        }
    }

    @Override
    public void renderRemoveComment(Boolean success) {
        if (success) {
            // indexOf compares with equals, so the stored comment must still be in the list; if it
            // is gone, nothing is removed but the delete event is still posted.
            int deletePos = mPresenter.getComments().indexOf(mDeleteComment);
            if (deletePos >= 0) {
                mPresenter.getComments().remove(deletePos);
                mAdapter.notifyItemRemoved(deletePos);
            }
            MDEventBus.getBus().post(new EventScheduleCommentDelete());
        }
    }

    @Override
    public void getUserRootExist(Boolean isExist, Node node) {
        // Answers the request made by the folder click listener and opens the folder's share link,
        // whatever the value of isExist.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the page becomes visible while its data is marked as not loaded.
        if (isVisibleToUser && !mIsDataLoaded) {
            refreshData();
        }
    }

    @Subscribe
    public void onSendSchedleReplyResult(SendScheduleReplyResultEvent scheduleEvent) {
        // Only replies to this schedule are handled, and a result without a comment VM adds
        // nothing.
        if (scheduleEvent.mId.equals(scheduleId)) {
            if (scheduleEvent.mScheduleCommentVM != null) {
                // A new reply goes to the top at index 0, and the whole list is redrawn.
                mPresenter.getComments().add(0, scheduleEvent.mScheduleCommentVM);
                mAdapter.notifyDataSetChanged();

                List<ScheduleUser> mMenbers = getScheduleMembers(scheduleEvent.mScheduleCommentVM.getData());
                // The cast holds because getScheduleMembers builds an ArrayList.
                MDEventBus.getBus().post(new ScheduleAtUserEvent((ArrayList<ScheduleUser>) mMenbers));
            }
        }
    }

    /**
     * Turns "[aid]id|name[/aid]" mentions into users with confirmStatus 0. For example,
     * "[aid]u1|Ann[/aid][aid]u2|Bob[/aid]" yields (u1, Ann) and
     * (u2, Bob).
     */
    private List<ScheduleUser> getScheduleMembers(ScheduleComment scheduleComment) {
        ArrayList<ScheduleUser> dataList = new ArrayList<>();
        // Each piece after an "[aid]" keeps only the text before its "[/aid]".
        String[] users = scheduleComment.message.split("\\[aid\\]");
        for (int i = 0; i < users.length; i++) {
            int end = users[i].indexOf("[/aid]");
            // A piece without "[/aid]" becomes empty and is skipped, so a plain message with no
            // mentions yields an empty list.
            users[i] = end >= 0 ? users[i].substring(0, end) : "";
            if (!StringUtil.isBlank(users[i]) && users[i].contains("|")) {
                ScheduleUser scheduleUser = new ScheduleUser();
                // With no limit, "|Ann" still gives an empty contactId at index 0.
                scheduleUser.contactId = users[i].split("\\|")[0];
                // The -1 limit keeps trailing empty parts, so "u1|" yields an empty fullName
                // instead of an index error; for "u1|Ann|x" the name is Ann.
                scheduleUser.fullName = users[i].split("\\|", -1)[1];
                scheduleUser.confirmStatus = 0;
                dataList.add(scheduleUser);
            }
        }
        return dataList;
    }

}

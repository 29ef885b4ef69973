/*
 * Shows a project folder's comments in a paged list and lets the user copy, delete or reply to
 * them. The injected presenter owns the comment list, the paging state and the requests, and the
 * adapter is built on that list. loadData redraws the list when asked. Deleting starts from a
 * long-press sheet or a bottom dialog and goes to the presenter's delete call. On success it
 * removes the row and tells the optional listener. Replies are written in another screen and come
 * back through the event bus, which is registered during injection and unregistered in
 * onDestroyView.
 */
package com.lorbedor.presentation.ui.task;

import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.ProjectComment;
import com.lorbedor.domain.viewdata.task.vm.ProjectCommentVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;
import com.lorbedor.presentation.ui.task.adapter.ProjectCommentsAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectCommentsFragmentPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectCommentsFragmentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.functions.Action1;

@RequireBundler
public class ProjectCommentsFragment extends BaseFragmentV2
        implements IProjectCommentsFragmentView {

    /**
     * Supplies the comment data, paging state and delete permission. It is set by the Dagger
     * component in initInjector, so it is null until then.
     */
    @Inject
    IProjectCommentsFragmentPresenter mPresenter;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Package-visible so ProjectCommentsFragmentBundler can fill it from arguments or saved state.
     * It stays null when no company id was passed.
     */
    @Arg
    @Required(false)
    @State
    String companyId;
    /**
     * Sent with every load, refresh and delete request, and used to match reply events to this
     * list. It may be null because the argument is optional.
     */
    @Arg
    @Required(false)
    @State
    String folderId;

    private LinearLayoutManager layoutManager;
    private ProjectCommentsAdapter mAdapter;
    /**
     * Starts true and is set true again by loadData. setUserVisibleHint refreshes only while it is
     * false.
     */
    private boolean mIsDataLoaded = true;

    /**
     * Optional callback told after each successful delete. When it is null, nobody is told.
     */
    private OnProjectCommentDeletedListener mOnProjectCommentDeletedListener;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initInjector() {
        // Injection must happen before setView and initData, which both read mPresenter.
        // Bundler.inject then fills companyId and folderId from the arguments.
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // The matching unregister is in onDestroyView, so reply events are only received while the
        // view exists.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mView.setBackgroundColor(res().getColor(R.color.bg_white));
        // Pull-to-refresh is turned off, so further pages come only from the scroll listener
        // below.
        mRefreshLayout.setEnabled(false);

        // The list is given a different id than the one it was inflated with, so lookups by
        // R.id.recycler_view no longer find it.
        mRecyclerView.setId(R.id.id_stickynavlayout_innerscrollview);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built on the presenter's comment list, and removeComment looks rows up in
        // that same list, so positions in both must agree.
        mAdapter = new ProjectCommentsAdapter(mPresenter.getComments());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setActionListener(new ReplyViewHolder.ReplyActionListener() {
            @Override
            public void onItemClick(final ReplyViewHolder viewHolder) {
            }

            @Override
            public void onItemLongClick(final ReplyViewHolder viewHolder) {
                // The item is fetched by the holder's current layout position, so it is the
                // comment shown in that row when it was pressed.
                final ProjectCommentVM projectComment = mAdapter.getItem(viewHolder.getLayoutPosition());
                BottomSheet.Builder builder = new BottomSheet.Builder(getActivity())
                        .sheet(R.string.copy_text, R.string.copy_text);
                // The delete entry is added only when the presenter allows deleting this comment;
                // copy is always offered.
                if (mPresenter.canDeleteComment(projectComment)) {
                    builder.sheet(R.string.task_delete_topic, R.string.task_delete_topic);
                }
                builder.listener(new MenuItem.OnMenuItemClickListener() {

                    @Override
                    @Instrumented
                    public boolean onMenuItemClick(MenuItem item) {
                        VdsAgent.onMenuItemClick(this, item);
                        switch (item.getItemId()) {
                            case R.string.copy_text:
                                // Copies the text as displayed in the row's TextView, not the
                                // comment's raw content.
                                String text = viewHolder.mTvCommentContent.getText().toString();
                                AppUtil.copy(text);
                                util().toastor().showToast(getString(R.string.copy_success));
                                break;
                            case R.string.task_delete_topic:
                                // The comment chosen at long-press is used, and the item's data
                                // must be a ProjectComment for this cast. bindToDestroyEvent drops
                                // the request if the fragment is destroyed first.
                                mPresenter.deleteProjectComment(companyId, folderId, ((ProjectComment) projectComment.getData()).comment_id)
                                        .compose(ProjectCommentsFragment.this.bindToDestroyEvent())
                                        .subscribe(new Subscriber<Object>() {
                                            @Override
                                            public void onCompleted() {
                                                hideLoading();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                hideLoading();
                                            }

                                            @Override
                                            public void onNext(Object object) {
                                                // The comment's position is looked up when the
                                                // response arrives, so the deleted comment's row
                                                // is the one removed.
                                                removeComment(projectComment);
                                                if (mOnProjectCommentDeletedListener != null) {
                                                    mOnProjectCommentDeletedListener.onProjectCommentDeleted();
                                                }
                                            }
                                        });
                                break;
                        }
                        VdsAgent.handleClickResult(new Boolean(false));
                        // Returns false after either action, reporting the click as not consumed.
                        return false;
                    }
                }).show();

            }

            @Override
            public void onReply(final ReplyViewHolder viewHolder, final int position) {
                ProjectCommentVM commentVM = mAdapter.getItem(viewHolder.getLayoutPosition());
                // The reply screen is given this class and folderId, the same pair that
                // onReplyProjectResult checks, so the posted reply comes back to this list.
                Bundler.newSendPostActivity(4, folderId, commentVM.getId(), ProjectCommentsFragment.class)
                        .mReply2UserName(commentVM.getUser().fullName)
                        .mReply2UserId(commentVM.getUser().contactId)
                        .start(mActivity);
            }

            @Override
            public void onMoreAction(final ReplyViewHolder viewHolder) {
                // The more-action button opens a bottom dialog instead of the long-press sheet,
                // and that dialog offers delete as its only action.
                showDeleteCommentDialog(viewHolder);
            }

            @Override
            public void onLocationClicked(final ReplyViewHolder viewHolder) {
                // Passes the location of the comment in this row to the map chooser.
                MapUtils.selectOpenMapType(getActivity(), mAdapter.getItem(viewHolder.getLayoutPosition()).getLocation());
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Requests the next page only when the presenter reports that more pages exist and
                // the final adapter row is fully visible. For example, with 20 rows, position 19
                // must be the last completely visible one. The request uses the same false flag
                // that initData passes.
                if (mPresenter.getHasMore()) {
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                        mPresenter.getCommentByProjectId(folderId, companyId, false);
                    }
                }
            }
        });
    }

    private void showDeleteCommentDialog(final ReplyViewHolder viewHolder) {
        final ProjectCommentVM projectComment = mAdapter.getItem(viewHolder.getLayoutPosition());
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);
        TextView mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        // The title is the author's name followed by the content and reply target as formatted by
        // SpannableUtil.
        mTvTitle.setText(projectComment.getUser().fullName +
                SpannableUtil.getTrendsReplyTextNoEvent(projectComment.getContent(), projectComment.getUserReplyTo(), getActivity()));
        TextView mTvDelete = (TextView) contentView.findViewById(R.id.tv_delete_comment);
        // Tapping delete sends the request and closes the dialog at once, without waiting for the
        // response; the row is removed later, in onNext.
        RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.deleteProjectComment(companyId, folderId, ((ProjectComment) projectComment.getData()).comment_id)
                        .compose(ProjectCommentsFragment.this.bindToDestroyEvent())
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                            }

                            @Override
                            public void onNext(Object object) {
                                removeComment(projectComment);
                                if (mOnProjectCommentDeletedListener != null) {
                                    mOnProjectCommentDeletedListener.onProjectCommentDeleted();
                                }
                            }
                        });
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    private void removeComment(ProjectCommentVM comment) {
        // indexOf finds the row by ProjectCommentVM equality. A result of -1, for example when the
        // comment is no longer in the list, leaves the adapter unchanged.
        int position = mPresenter.getComments().indexOf(comment);
        if (position >= 0) {
            mAdapter.remove(position);
        }
    }

    @Override
    protected void initData() {
        // Requests the first page of comments for this folder and company.
        mPresenter.getCommentByProjectId(folderId, companyId, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, the fragment refreshes only if the data is marked as not loaded.
        if (isVisibleToUser) {
            if (!mIsDataLoaded)
                refreshData();
        }
    }

    @Override
    public void loadData() {
        // Redraws the whole list after the presenter's comments have changed, then marks the data
        // as loaded.
        mAdapter.notifyDataSetChanged();
        mIsDataLoaded = true;
    }

    @Subscribe
    @Override
    public void onReplyProjectResult(ProjectReplyResultEvent replyResultEvent) {
        // Events for another screen or folder, and events without a comment, are ignored. A
        // matching reply is inserted at position 0, the top of the list.
        if (replyResultEvent.check(getClass(), folderId) && replyResultEvent.mProjectCommentVM != null) {
            mAdapter.add(0, replyResultEvent.mProjectCommentVM);
        }
    }

    @Override
    public void onFailedDeleteComment() {
        util().toastor().showToast(getString(R.string.execute_fail));
    }

    @Override
    public void onSuccessDeleteComment() {
        util().toastor().showToast(getString(R.string.execute_success));
    }

    @Override
    public void refreshData() {
        // Reloads through the presenter's refresh call rather than requesting the next page.
        mPresenter.refreshData(folderId, companyId, false);
    }

    @Override
    public void setOnProjectCommentDeletedListener(OnProjectCommentDeletedListener onProjectCommentDeletedListener) {
        mOnProjectCommentDeletedListener = onProjectCommentDeletedListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initInjector; after this, reply events no longer reach the
        // fragment.
        MDEventBus.getBus().unregister(this);
    }
}

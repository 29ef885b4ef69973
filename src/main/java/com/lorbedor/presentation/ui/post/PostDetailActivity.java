/*
 * Shows one post and its replies. The post either arrives as a passed-in Post or is fetched by
 * mPostId. Either way, initDetailAdapter builds the list adapter and asks the presenter for
 * replies. The presenter answers through the view callbacks (updatePostDetail, updatePostReply,
 * voteSuccess, deleteReplySuccess and others), which replace mPost or refill mPostReplyList and
 * then refresh the adapter. Adapter rows run one ahead of mPostReplyList indexes, so holder
 * positions are reduced by one before indexing. The activity stays on the event bus from injection
 * until destroy, reloads replies when a matching reply result arrives, and on finish posts the
 * current post together with whether it was deleted.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.ui.post.adapter.PostDetailAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;
import com.lorbedor.presentation.ui.post.view.IPostDetailView;
import com.lorbedor.presentation.ui.post.viewholder.PostViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.share.ShareSuccessDialog;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.share.ShareDialog;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class PostDetailActivity extends BaseActivityV2 implements IPostDetailView {

    /**
     * Optional. When it is null, the post is fetched by mPostId once the window is initialized,
     * and most actions check it before doing anything.
     */
    @Arg
    @Required(false)
    Post mPost;

    /**
     * Key for every presenter call. setView overwrites it with the raw "mPostId" intent extra
     * whenever that extra is non-empty.
     */
    @Arg
    String mPostId;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.rv_post_detail)
    RecyclerView mRvPostDetail;

    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;

    @Inject
    IPostDetailPresenter mPostDetailPresenter;

    /**
     * Created only in initDetailAdapter, that is, once a post is present. Callbacks that touch it,
     * such as updatePostReply or updatePage, expect that to have happened.
     */
    private PostDetailAdapter mPostDetailAdapter;

    /**
     * Set only by deletePostSuccess and reported in the PostDetailChangeEvent sent from finish.
     */
    private boolean isDelete;

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled rather than
     * replaced; the adapter sees the changes after notifyDataSetChanged.
     */
    private List<PostReplyVM> mPostReplyList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_detail;
    }

    @Override
    protected void initInjector() {
        // Order matters: Dagger supplies the presenter, Bundler then fills the @Arg fields from
        // the intent, and only then is the activity registered on the bus. onDestroy unregisters
        // it.
        DaggerPostComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPostDetailPresenter;
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_view);
    }

    @Override
    protected void setView() {
        setTitle(R.string.trend_detail);
        // A non-empty extra read directly from the intent wins over the value Bundler injected.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("mPostId"))) {
            mPostId = getIntent().getStringExtra("mPostId");
        }
        // Pull-to-refresh reloads only the replies when the post is already known; otherwise it
        // fetches the whole post. bindToDestroyEvent ends the subscription when the activity is
        // destroyed.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if(mPost != null) {
                            mPostDetailPresenter.getPostReply(mPostId);
                        } else {
                            mPostDetailPresenter.getPostDetail(mPostId);
                        }
                    }
                });

        // Tapping the comment bar replies to the post itself (no reply id, no user name), and does
        // so only once a post has loaded.
        RxViewUtil.clicks(mLlComment).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if(mPost != null) {
                            sendPostReply(null, null);
                        }
                    }
                });
        mRvPostDetail.setLayoutManager(new LinearLayoutManager(this));

        if (mPost != null) {
            //如果传入了这个数据,那么刷新adapter
            initDetailAdapter();
        }
    }

    @Override
    public void sendPostReply(String replyId, String reply2UserName) {
        // Opens the reply editor with type 2, the post id and an optional target reply id. The
        // class and post id passed here are the pair that onReplyResult checks the result event
        // against.
        Bundler.newSendPostActivity(2, mPostId, replyId, getClass()).mReply2UserName(reply2UserName).start(this);
    }

    /**
     * Runs on every new post: it builds a new adapter with fresh listeners and requests the
     * replies. handlePostVideo has to run first so that videos already sit in pics when the
     * adapter receives mPost.
     */
    private void initDetailAdapter() {
        //此处处理详情视频
        handlePostVideo();
        mPostDetailAdapter = new PostDetailAdapter(this, mPost, mPostReplyList);
        mRvPostDetail.setAdapter(mPostDetailAdapter);
        mPostDetailPresenter.getPostReply(mPostId);
        mPostDetailAdapter.setPostActionListener(new PostAdapter.OnPostActionListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onReply(View view, int position, String postId) {
                sendPostReply(null, null);
            }

            @Override
            public void onLike(int position) {
                mPostDetailPresenter.updateLikePost(position, mPost);
            }

            @Override
            public void onCollect(int position) {
                mPostDetailPresenter.updateCollectPost(position, mPost);
            }

            @Override
            public void onVote(int position, Post post, Integer... ids) {
                // Votes on the id of the post handed back by the adapter, not on mPost.
                mPostDetailPresenter.vote(post.postId, ids);
            }

            @Override
            public void onShareFolderClick(PostAttachmentFolder postAttachmentFolder) {
                // The presenter's answer comes back through getUserExitRoot, which opens the
                // node's share url.
                mPostDetailPresenter.getUserExitRoot(postAttachmentFolder.nodeId);
            }

            @Override
            public void onAddPhotoClick() {

            }

            @Override
            public void onLocationClick(int position) {
                MapUtils.selectOpenMapType(PostDetailActivity.this, mPost.mLocation);
            }
        });
        mPostDetailAdapter.setOnOriPostClickListener(new PostViewHolder.OnOriPostClickListener() {
            @Override
            public void onOriPostClick(String oriPostId) {
                // Opens the post with oriPostId in another instance of this activity.
                Bundler.postDetailActivity(oriPostId).start(PostDetailActivity.this);
            }
        });
        mPostDetailAdapter.setActionListener(new ReplyViewHolder.ReplyActionListener() {

            @Override
            public void onItemClick(ReplyViewHolder viewHolder) {
            }

            @Override
            public void onItemLongClick(final ReplyViewHolder viewHolder) {
                // Layout position minus one gives the list index; for example, layout position 3
                // reads mPostReplyList.get(2).
                final int position = viewHolder.getLayoutPosition() - 1;
                final PostReplyVM postReplyVM = mPostReplyList.get(position);
                int menuId;
                PostReply mPostReply = postReplyVM.getData();
                // The bottom sheet offers copy and delete when the reply allows deletion, and copy
                // only otherwise.
                if (mPostReply.canDelete) {
                    menuId = R.menu.bottom_menu_copy_and_delete;
                } else {
                    menuId = R.menu.bottom_menu_copy;
                }
                final BottomSheet.Builder builder = new BottomSheet.Builder(PostDetailActivity.this)
                        .sheet(menuId);
                final Activity activity = PostDetailActivity.this;
                builder.listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.action_delete_reply:
                                mPostDetailPresenter.deleteReply(position, mPostId, postReplyVM.getId());
                                break;
                            case R.id.action_copy_text:
                                // Copies the text the holder is currently showing, not the model's
                                // content.
                                String replyContent = viewHolder.mTvCommentContent.getText().toString();
                                AppUtil.copy(replyContent);
                                Toastor.showSingletonToast(activity, ResUtil.getStringRes(R.string.copy_success));
                                break;
                        }
                    }
                }).show();
            }

            @Override
            public void onReply(ReplyViewHolder viewHolder, int position) {
                // This position comes from the callback and gets the same minus-one shift.
                PostReplyVM postReplyVM = mPostReplyList.get(position - 1);
                sendPostReply(postReplyVM.getId(), postReplyVM.getUser().fullName);
            }

            @Override
            public void onMoreAction(ReplyViewHolder viewHolder) {
                showDeleteCommentDialog(viewHolder);
            }

            @Override
            public void onLocationClicked(ReplyViewHolder viewHolder) {
                // The minus-one shift maps the holder to the reply whose location is opened.
                MapUtils.selectOpenMapType(PostDetailActivity.this, mPostReplyList.get(viewHolder.getLayoutPosition() - 1).getLocation());
            }
        });
    }

    /**
     * 处理动态里的视频，原来接口返回把视频放到了docs 里
     */
    private void handlePostVideo() {
        // Moves every doc whose file name is a video into pics, creating pics if needed, and
        // changes mPost in place. The i-- after remove revisits the index that the next item slid
        // into. For docs [a.mp4, b.mp4, c.pdf], i=0 removes a and b moves to 0; i-- makes the loop
        // check index 0 again, so b moves too and only c.pdf stays.
        if (mPost.postDetails != null && mPost.postDetails.docs != null && mPost.postDetails.docs.size() > 0) {
            for (int i = 0; i < mPost.postDetails.docs.size(); i++) {
                PostAttachment item = mPost.postDetails.docs.get(i);
                if (FileUtil.isVideo(item.fileName)) {
                    //处理视频，加入到视频地方
                    if (mPost.postDetails.pics == null) {
                        mPost.postDetails.pics = new ArrayList<>();
                    }
                    mPost.postDetails.pics.add(item);
                    mPost.postDetails.docs.remove(i);
                    i--;
                }
            }
        }
    }

    private void showDeleteCommentDialog(ReplyViewHolder holder) {
        // The title shows the author name followed by the formatted reply text. The delete button
        // uses the position captured here and then dismisses the sheet.
        final int position = holder.getLayoutPosition() - 1;
        final PostReplyVM projectComment = mPostReplyList.get(position);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_comment, null);
        TextView mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        mTvTitle.setText(projectComment.getUser().fullName + SpannableUtil.getTrendsReplyTextNoEvent(projectComment.getContent(), projectComment.getUserReplyTo(), this));
        TextView mTvDelete = (TextView) contentView.findViewById(R.id.tv_delete_comment);

        RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPostDetailPresenter.deleteReply(position, mPostId, projectComment.getId());
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Fetches the post only when none was passed in; the result arrives through
        // updatePostDetail.
        if (mPost == null) {
            mPostDetailPresenter.getPostDetail(mPostId);
        }
    }

    @Override
    public void getUserExitRoot(Boolean isExit, Node node) {
        // isExit is not consulted; the node's share url is opened directly.
        PreviewUtil.previewFolder(this, node.share_url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only when a post exists; invalidateOptionsMenu in updatePostDetail
        // and updatePostReplyFailed rebuilds it. deleteType 2 shows the item as delete, 3 shows it
        // as remove, and 1 or any other value hides it.
        if (mPost != null) {
            getMenuInflater().inflate(R.menu.menu_trends_detail, menu);
            switch (mPost.deleteType) {
                case 2:
                    menu.findItem(R.id.action_delete).setVisible(true);
                    menu.findItem(R.id.action_delete).setTitle(R.string.delete);
                    break;
                case 3:
                    menu.findItem(R.id.action_delete).setVisible(true);
                    menu.findItem(R.id.action_delete).setTitle(R.string.remove);
                    break;
                case 1:
                default:
                    menu.findItem(R.id.action_delete).setVisible(false);
                    break;
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Formatted once for the schedule and share actions; it stays empty when there is no post.
        String content = "";
        if(mPost != null) {
            content = new MDStringFormatter(mPost.content).addEvent(true, this).format().toString();
        }
        switch (item.getItemId()) {
            case R.id.action_delete:
                // deleteType 1 consumes the click with no dialog. Type 3 asks using the remove
                // wording, any other type uses the delete wording. Confirming calls deletePost,
                // whose success returns through deletePostSuccess and closes the screen.
                if(mPost.deleteType == 1) {
                    return true;
                }
                int contentStrId = R.string.confirm_delete_this_trend;
                if (mPost.deleteType == 3) {
                    contentStrId = R.string.confirm_remove_this_trend;
                }
                new MaterialDialog.Builder(this)
                        .content(contentStrId)
                        .positiveText(R.string.blank_confirm_blank)
                        .negativeText(R.string.cancel)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                mPostDetailPresenter.deletePost(mPostId);
                            }
                        })
                        .show();
                break;
            case R.id.action_post_create_task:
                showSelectAddTaskWay();
                break;
            case R.id.action_post_create_schedule:
                // Starts schedule creation with type 0, this class and the post id, prefilled with
                // the formatted content.
                Bundler.scheduleCreateOrEditActivity(0, getClass(), mPostId)
                        .description(content)
                        .start(this);
                break;
            case R.id.action_share:
                new ShareDialog(this, new ShareUtil.Builder(this).mText(content).mShareFrom(1).build()).show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showSelectAddTaskWay() {
        // Each string resource id doubles as its item id, which is why the listener switches on
        // string ids. Creating a new task sends the member ids parsed from the post content to the
        // presenter, which replies through startTaskCreateActivity. Adding to an existing task
        // opens the task list with type 5.
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        builder.sheet(R.string.create_task, R.string.create_task);
        builder.sheet(R.string.add_already_task, R.string.add_already_task);
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.string.create_task:
                        ArrayList<String> mMemberids = MDStringFormatter.getMemberIds(mPost.content);
                        Log.d("PostDetail", "mMemberids:" + mMemberids.toString());
                        mPostDetailPresenter.getTaskMembersToCreateTask(mMemberids);
                        break;
                    case R.string.add_already_task:
                        Bundler.shareTaskListActivity(5, PostDetailActivity.class, mPostId).start(PostDetailActivity.this);
                        break;
                }
            }
        });
        builder.show();
    }

    @Override
    public void startTaskCreateActivity(ArrayList<Contact> mMembers) {
        // Formatted the same way as in onOptionsItemSelected, and empty when no post is loaded.
        String content = "";
        if(mPost != null) {
            content = new MDStringFormatter(mPost.content).addEvent(true, this).format().toString();
        }

        Bundler.taskCreateActivity(0, getClass(), mPostId)
                .mDescription(content)
                .mTaskMembers(mMembers)
                .mPost(mPost)
                .start(this);
    }

    @Override
    public void updatePostDetail(Post post) {
        // The adapter is rebuilt only for a non-null post, but the menu is always invalidated so
        // the delete or remove item follows the new deleteType.
        mPost = post;
        if (mPost != null) {
            initDetailAdapter();
        }
        invalidateOptionsMenu();
    }

    @Override
    public void updatePostReply(List<PostReplyVM> replyVMs) {
        // Stops the spinner, then refills the shared list. replyCount is set to the loaded count,
        // so 5 replies give replyCount 5.
        mRefreshLayout.postRefreshing(false);
        mPostDetailAdapter.setCommentListRefresh(true);
        mPostReplyList.clear();
        mPostReplyList.addAll(replyVMs);
        //更新一下comment总数
        if (mPost != null) {
            mPost.replyCount = mPostReplyList.size();
        }
        mPostDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void updatePostReplyFailed() {
        mRefreshLayout.postRefreshing(false);
        // Clears the post both here and in the adapter, and rebuilds the menu without items. With
        // mPost now null, the next pull-to-refresh takes the getPostDetail branch.
        mPost = null;
        mPostDetailAdapter.setPost(null);
        mPostDetailAdapter.notifyDataSetChanged();
        invalidateOptionsMenu();
    }

    @Override
    @Subscribe
    public void onReplyResult(PostReplyResultEvent resultEvent) {
        // Only results for this class and this post id trigger a reload, so other open detail
        // screens ignore it.
        if (resultEvent.check(this.getClass(), mPostId)) {
            // 重新刷新评论栏
            mPostDetailPresenter.getPostReply(mPostId);
        }
    }

    @Override
    @Subscribe(sticky = true)
    public void onShareSuccess(ShareSuccessEvent shareSuccessEvent) {
        if (shareSuccessEvent.mType == 0) {
            ShareSuccessDialog.show(shareSuccessEvent, this);
        }
    }

    @Override
    public void updatePage() {
        mPostDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void deletePostSuccess() {
        // Set before finish so that the change event sent from finish reports the deletion.
        isDelete = true;
        finish();
    }

    @Override
    public void voteSuccess(Post post) {
        mPost = post;
        mPostDetailAdapter.setPost(post);
        mPostDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteReplySuccess(int position) {
        // position is already a list index, adjusted by the caller that asked for the delete.
        mPostReplyList.remove(position);
        mPostDetailAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initInjector.
        MDEventBus.getBus().unregister(this);
        mPostReplyList.clear();
    }

    @Override
    public void finish() {
        super.finish();
        // Sends the post with its current likes, votes and reply count, or the delete flag, to
        // listeners. Nothing is sent when no post was loaded.
        if (mPost != null) {
            MDEventBus.getBus().post(new PostDetailChangeEvent(mPost, isDelete));
        }
    }
}

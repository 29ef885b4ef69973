/*
 * Shows a paged, pull-to-refresh list of posts. The list is either for one source given by
 * mSourceId or, when mSourceId is empty, the all-post page, and rows open the post detail and
 * send-post screens. initInjector injects the presenter and @Arg fields and registers on the event
 * bus, setView wires the adapter and listeners, and initData fires the first load.
 * doUpdatePostTask asks the presenter for a page chosen by mPostTye, and the presenter answers
 * through the IPostListView callbacks. isLoadMore, mHasMore and mEnterPostPosition are the shared
 * state those callbacks and the bus handlers read and reset.
 */
package com.lorbedor.presentation.ui.post;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.EdgeChangerUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.map.EventSelectMap;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.component.PostComponent;
import com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.UpdatePostEvent;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostListView;
import com.lorbedor.presentation.ui.post.viewholder.PostListViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class PostListFragment extends BaseFragmentV2 implements IPostListView {

    @Inject
    IPostListPresenter mPostListPresenter;

    @BindView(R.id.rl_post_list)
    RefreshLayout mRlPostList;
    @BindView(R.id.rv_post_list)
    RecyclerView mRvPostList;
    @BindView(R.id.view_no_post_in_filter)
    View mEmptyPostInFilter;
    @BindView(R.id.view_empty_post)
    View mEmptyPost;
    @BindView(R.id.view_empty_error)
    View mEmptyError;
    /**
     * Optional argument; while true, setView paints the refresh layout gray.
     */
    @Arg
    @Required(false)
    boolean hasBackground = true;

    /**
     * Handed to PostAdapter in setView; every change to it here is followed by a notify call on
     * the adapter.
     */
    private List<Post> mPostList = new ArrayList<>();
    private PostAdapter mPostAdapter;
    private LinearLayoutManager mPostListLayoutManager;

    /**
     * Chooses the presenter query in doUpdatePostTask: 1 all posts with the filter, 2 group, 3
     * user, 4 tag; any other value loads nothing.
     */
    @Arg
    int mPostTye;
    @Arg
    String mSourceId;
    @Arg
    @Required(false)
    String mSourceTitle;

    /**
     * True while a next-page request is pending; set by the scroll listener and reset by
     * refreshPostList and showErrorView.
     */
    private boolean isLoadMore;
    /**
     * Written only by the presenter through handleHasMore; the scroll listener loads a next page
     * only while it is true.
     */
    private boolean mHasMore;
    /**
     * Replaced whole by onUpdatePostEvent; its checkIsDefault decides which empty view
     * handleEmptyView shows.
     */
    private PostFilter mPostFilter = new PostFilter();
    /**
     * Adapter position of the row last opened for detail or reply, or -1 when none is tracked;
     * reply and detail-change events patch that row.
     */
    private int mEnterPostPosition = -1;
    private PostAttachmentFolder mFolder;

    /**
     * Open file picker, kept so goToSendPost can dismiss it; set back to null after each send.
     */
    private SelectFileV4Fragment dialogFragment;
    private ArrayList<File> selectLocalFile = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_list;
    }

    @Override
    protected void initInjector() {
        PostComponent component = DaggerPostComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
        // Bundler.inject fills the @Arg fields before setView and doUpdatePostTask read them; the
        // bus registration pairs with the unregister in onDestroyView.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPostListPresenter;
    }

    @Override
    protected void setView() {
        if (hasBackground) {
            mRlPostList.setBackgroundColor(res().getColor(R.color.bg_gray));
        }
        mPostListLayoutManager = new LinearLayoutManager(mActivity);
        mRvPostList.setLayoutManager(mPostListLayoutManager);
        // The all-post adapter gets the true flag and, when the presenter's current user is not
        // null, that user's avatar.
        if (isAllPostPage()) {
            mPostAdapter = new PostAdapter(mActivity, mPostList, true);
            if (!mPostListPresenter.getCurUser().isNull()) {
                mPostAdapter.setCurUserAvatar(mPostListPresenter.getCurUser().avatar);
            }
        } else {
            mPostAdapter = new PostAdapter(mActivity, mPostList, false);
        }

        mRvPostList.setAdapter(mPostAdapter);

        // A pull gesture reloads through doUpdatePostTask; isLoadMore is left as it is.
        RxSwipeRefreshLayout.refreshes(mRlPostList)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        doUpdatePostTask();
                    }
                });

        // Load the next page once the second to last item comes into view
        mRvPostList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The check uses exact equality, so the load fires as that row becomes the last
                // visible; with 20 posts it fires when index 18 is last visible. The isRefreshing
                // check stops a second request while one is running.
                if (mPostListLayoutManager.findLastVisibleItemPosition() == mPostList.size() - 2
                        && mHasMore && !mRlPostList.isRefreshing()) {
                    mRlPostList.postRefreshing(true);
                    isLoadMore = true;
                    doUpdatePostTask();
                }
            }
        });

        mRvPostList.post(new Runnable() {
            @Override
            public void run() {
                EdgeChangerUtil.setEdgeGlowColor(mRvPostList, ResUtil.getColorRes(R.color.cooperation_post));
            }
        });

        mPostAdapter.setOnPostItemClickListener(new PostAdapter.OnPostActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                mEnterPostPosition = position;
                Post post = mPostAdapter.getItem(position);
                // A post the user has replied to is not passed along, so the detail screen gets
                // only its id.
                PostDetailActivityBundler.Builder builder = Bundler.postDetailActivity(post.postId);
                if (!post.isReplyByMe) {
                    builder.mPost(post);
                }
                builder.start(mActivity);
            }

            @Override
            public void onReply(View view, int position, String id) {
                // Remembered so onReplyPostResult can raise this row's reply count.
                mEnterPostPosition = position;
                Bundler.newSendPostActivity(2, id, null, PostListFragment.class)
                        .start(mActivity);
            }

            @Override
            public void onLike(int position) {
                Post post = mPostAdapter.getItem(position);
                mPostListPresenter.updateLikePost(post);
            }

            @Override
            public void onCollect(int position) {
                Post post = mPostAdapter.getItem(position);
                mPostListPresenter.updateCollectPost(post);
            }

            @Override
            public void onVote(int position, Post post, Integer... itemPositions) {
                // On the all-post page the adapter position is one ahead of the mPostList index,
                // so one is subtracted; voteSuccess later uses the position it gets as an
                // mPostList index.
                int newPosition;
                if (isAllPostPage()) {
                    newPosition = position - 1;
                } else {
                    newPosition = position;
                }
                mPostListPresenter.vote(newPosition, post.postId, itemPositions);
            }

            @Override
            public void onShareFolderClick(PostAttachmentFolder folder) {
                mFolder = folder;
                // The answer comes back through getUserExitRoot, which previews the returned
                // node's share url.
                mPostListPresenter.getUserExitRoot(folder.nodeId);
            }

            @Override
            public void onAddPhotoClick() {
                // Stored in dialogFragment so goToSendPost can dismiss it once a selection event
                // arrives.
                dialogFragment = new SelectFileV4Fragment.Builder(getChildFragmentManager(), PostListFragment.class, mSourceId)
                        .setShowVideoFile(true)
                        .create();
                dialogFragment.show();
            }

            @Override
            public void onLocationClick(int position) {
                Post post = mPostAdapter.getItem(position);
                MapUtils.selectOpenMapType(getActivity(), post.mLocation);
            }
        });

        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(mActivity)
                .setStyle(1)
                .setSize(16.0F)
                .setColorRes(R.color.bg_gray)
                .build();
        mRvPostList.addItemDecoration(divider);

        mPostAdapter.setOnOriPostClickListener(new PostListViewHolder.OnOriPostClickListener() {
            @Override
            public void onOriPostClick(String id) {
                // Set to -1 so later reply and detail-change events do not touch the row tapped
                // earlier.
                mEnterPostPosition = -1;
                Bundler.postDetailActivity(id).start(mActivity);
            }
        });
    }

    @Override
    public void getUserExitRoot(Boolean isExist, Node node) {
        // Opens a preview of the node's share_url; isExist is not read.
        PreviewUtil.previewFolder(getActivity(),node.share_url);
    }

    @Override
    public void showPopupWindow() {
        // Inflates the add-photo popup and shows it at the bottom of the list through VdsAgent;
        // dismissing it sets the window alpha back to 1.
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.add_post_popupwindow, null);

        RecyclerView rv = ((RecyclerView) contentView.findViewById(R.id.recyclerview_add_post_photo));

        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置点击外部区域可触发
        popupWindow.setOutsideTouchable(true);
        //设置背景图片，必须设置，点击外部区域才能关闭
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setAnimationStyle(R.style.AddPostPopupwindow);

        VdsAgent.showAtLocation(popupWindow,mRvPostList, Gravity.BOTTOM, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha((float) 1);
            }
        });
    }

    public void setBackgroundAlpha(float bgAlpha){
        // The attributes are read, changed and written back because the window applies a new alpha
        // only through setAttributes; 1 is fully opaque.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha =  bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public boolean isAllPostPage() {
        // A null or empty mSourceId means the all-post page; the adapter flag and the position
        // offsets both follow this.
        return TextUtils.isEmpty(mSourceId);
    }

    @Override
    protected void initData() {
        // The spinner is shown before the load; refreshPostList, showErrorView or hideLoading
        // turns it off.
        mRlPostList.postRefreshing(true);
        doUpdatePostTask();
    }

    @Override
    public void doUpdatePostTask() {
        // The cursor stays 0 and null on a first-page load or an empty list. Otherwise it is the
        // last post's autoId, or its commentId under filter -2.
        long maxId = 0;
        String maxCommentId = null;
        // Filter type -2 lists posts replied by me, paged by comment id
        if (isLoadMore && mPostList.size() > 0) {
            if (mPostFilter.mFilterType != -2) {
                maxId = mPostList.get(mPostList.size() - 1).autoId;
            } else {
                maxCommentId = mPostList.get(mPostList.size() - 1).commentId;
            }
        }
        switch (mPostTye) {
            case 1:
                // Only type 1 stores the cursor in the filter; the other types pass maxId straight
                // to the presenter with mSourceId.
                mPostFilter.mMaxId = maxId;
                if (mPostFilter.mFilterType != -2) {
                    mPostListPresenter.getAllPost(mPostFilter);
                } else {
                    mPostListPresenter.getPostRepliedByMe(maxCommentId);
                }
                break;
            case 2:
                mPostListPresenter.getGroupPost(mSourceId, maxId);
                break;
            case 4:
                mPostListPresenter.getTagPost(mSourceId, maxId);
                break;
            case 3:
                mPostListPresenter.getUserPost(mSourceId, maxId);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshPostList(List<Post> postList) {
        // A refresh replaces the list and sets the empty view from the new page. A next-page load
        // only appends, so an empty next page leaves the views as they are.
        if (!isLoadMore) {
            mPostList.clear();
            handleEmptyView(postList.size() == 0);
        }
        mPostList.addAll(postList);
        mPostAdapter.notifyDataSetChanged();
        mRlPostList.postRefreshing(false);
        // Cleared after every result, so the next pull or event loads from the first page.
        isLoadMore = false;
    }

    @Override
    public void handleEmptyView(boolean isShowEmpty) {
        // Every branch hides the error view. When there are no posts, a default filter shows the
        // plain empty view and any other filter shows the no-match view.
        if (isShowEmpty) {
            if (mRvPostList.getVisibility() == View.VISIBLE) {
                mRvPostList.setVisibility(View.GONE);
            }
            if (mPostFilter.checkIsDefault()) {
                mEmptyPost.setVisibility(View.VISIBLE);
                mEmptyPostInFilter.setVisibility(View.GONE);
                mEmptyError.setVisibility(View.GONE);
            } else {
                mEmptyPostInFilter.setVisibility(View.VISIBLE);
                mEmptyPost.setVisibility(View.GONE);
                mEmptyError.setVisibility(View.GONE);
            }
        } else {
            if (mRvPostList.getVisibility() != View.VISIBLE) {
                mRvPostList.setVisibility(View.VISIBLE);
            }
            mEmptyPost.setVisibility(View.GONE);
            mEmptyPostInFilter.setVisibility(View.GONE);
            mEmptyError.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    @Override
    @Subscribe
    public void onUpdatePostEvent(UpdatePostEvent updatePostEvent) {
        // A null filter is ignored; otherwise the list scrolls to the top and reloads with the new
        // filter.
        if (updatePostEvent.mFilter != null) {
            mRvPostList.scrollToPosition(0);
            mRlPostList.postRefreshing(true);
            mPostFilter = updatePostEvent.mFilter;
            doUpdatePostTask();
        }
    }

    @Override
    @Subscribe
    public void onReplyPostResult(PostReplyResultEvent postReplyResultEvent) {
        // check must match this class and the tracked row's post id before the count goes up, so a
        // reply to another post changes nothing.
        if (mEnterPostPosition != -1) {
            Post post = mPostAdapter.getItem(mEnterPostPosition);
            if (postReplyResultEvent.check(this.getClass(), post.postId)) {
                post.replyCount++;
                mPostAdapter.notifyItemChanged(mEnterPostPosition);
            }
        }
    }

    @Override
    @Subscribe
    public void onSendPostResult(SendPostResultEvent sendPostResultEvent) {
        // Any send result reloads from the top; the event's contents are not read.
        mRvPostList.scrollToPosition(0);
        mRlPostList.postRefreshing(true);
        doUpdatePostTask();
    }

    @Override
    @Subscribe
    public void onPostDetailChange(PostDetailChangeEvent postDetailChangeEvent) {
        // Skipped when no row is tracked, when the event has no post, or under the replied-by-me
        // filter, whose rows are keyed by comment.
        if (mEnterPostPosition != -1 && postDetailChangeEvent.mPost != null && mPostFilter.mFilterType != -2) {
            int position = mEnterPostPosition;
            // On the all-post page the adapter position is one past the mPostList index, so
            // tracked row 3 maps to index 2.
            if (isAllPostPage()) {
                position = position - 1;
            }
            // A delete or a replacement happens only when the ids match.
            if (postDetailChangeEvent.isDelete) {
                if (TextUtils.equals(mPostList.get(position).postId, postDetailChangeEvent.mPost.postId)) {
                    mPostList.remove(position);
                }
            } else if (TextUtils.equals(mPostList.get(position).postId, postDetailChangeEvent.mPost.postId)) {
                mPostList.set(position, postDetailChangeEvent.mPost);
            }
            // The adapter is notified even when the ids did not match and nothing changed.
            mPostAdapter.notifyDataSetChanged();

        }
    }

    @Override
    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        // check keeps only results addressed to this fragment class and source id, since every
        // registered PostListFragment receives the same bus events.
        if (event.check(PostListFragment.class, mSourceId)) {
            goToSendPost(event.imageSelectResultEvent, event.nodeSelectResultEvent, null, null);
        }
    }

    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd event) {
        // Uses getClass for the match, so a subclass instance matches only events sent for that
        // subclass.
        if (event.check(getClass(),mSourceId)) {
            goToSendPost(null, null, null, event);
        }
    }

    @Override
    @Subscribe
    public void onSelectImageResult(ImageSelectResultEvent event) {
        if (event.check(PostListFragment.class, mSourceId)) {
            goToSendPost(event, null, null, null);
        }
    }

    @Override
    @Subscribe
    public void onSelectKnowledgeResult(NodeSelectResultEvent event) {
        if (event.check(PostListFragment.class, mSourceId)) {
            goToSendPost(null, event, null, null);
        }
    }

    @Override
    @Subscribe
    public void onSelectLocalFileResult(FileSelectResultEvent event) {
        if (event.check(PostListFragment.class, mSourceId)) {
            goToSendPost(null, null, event, null);
        }
    }

    private void goToSendPost(ImageSelectResultEvent imageSelectEvent,
                              NodeSelectResultEvent nodeSelectEvent,
                              FileSelectResultEvent fileSelectEvent,
                              EventVideoRecordEnd videoRecordEvent){
        // The picker is dismissed only if its dialog exists and is showing, and the reference is
        // dropped in every case.
        if (dialogFragment != null && dialogFragment.getDialog() != null
                && dialogFragment.getDialog().isShowing()) {
            dialogFragment.dismiss();
        }
        dialogFragment = null;
        // Holds at most one local file. It is cleared on each send, so only a file chosen for
        // this send is passed.
        selectLocalFile.clear();
        if (fileSelectEvent != null && !TextUtils.isEmpty(fileSelectEvent.getSelectedFilePath())) {
            selectLocalFile.add(new File(fileSelectEvent.getSelectedFilePath()));
        }
        // Stays null unless images or a recorded video arrived; the video is appended after any
        // images.
        ArrayList<ImageFile> imageFiles = null;
        ImageFile videoFile;
        if (imageSelectEvent != null || videoRecordEvent != null) {
            imageFiles = new ArrayList<>();
            if (imageSelectEvent != null) {
                imageFiles.addAll(imageSelectEvent.getSelectedImages());
            }
            if (videoRecordEvent != null) {
                videoFile = new ImageFile(videoRecordEvent.filePath, videoRecordEvent.duration,true);
                imageFiles.add(videoFile);
            }

        }
        // Each caller passes only the event or events that fired and null for the rest; here the
        // combined image-and-knowledge event supplies both images and nodes.
        Bundler.newSendPostActivity(1, null, null, getClass())
                .mSelectedImageFileList(imageFiles)
                .mShareFileList(selectLocalFile)
                .mSelectNodeList(nodeSelectEvent != null
                        ? (ArrayList) nodeSelectEvent.mSelectedNodeList
                        : null)
                .start(getContext());
    }

    @Override
    public void voteSuccess(int position, Post post) {
        // position is an mPostList index, already shifted for the all-post page by onVote.
        mPostList.set(position, post);
        mPostAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorView() {
        // Load-more state is cleared so the next try loads the first page. UI work is skipped when
        // mRlPostList is null.
        isLoadMore = false;
        if (mRlPostList != null) {
            mRlPostList.postRefreshing(false);
            // The error view replaces the list only when no posts are shown, so a failed next page
            // keeps the loaded posts.
            if (mPostList.size() <= 0) {
                mRvPostList.setVisibility(View.GONE);
                mEmptyError.setVisibility(View.VISIBLE);
                mEmptyPost.setVisibility(View.GONE);
                mEmptyPostInFilter.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateItem() {
        mPostAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPostCache(List<Post> postList) {
        // Cached posts are shown only while the list is empty, so they never overwrite posts
        // already on screen.
        if (mPostList.size() <= 0) {
            mPostList.clear();
            handleEmptyView(postList.size() == 0);
            mPostList.addAll(postList);
            mPostAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unregister matches the register in initInjector, so bus events stop reaching this
        // fragment once its view is gone.
        MDEventBus.getBus().unregister(this);
        selectLocalFile.clear();
    }

    @Override
    public void showLoading() {
        mRlPostList.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRlPostList.postRefreshing(false);
    }

    @Subscribe
    public void onMapSelect(EventSelectMap event) {
        // Shows a message for map types 0 to 3; any other value shows nothing.
        switch (event.mapType) {
            case 0:
                showMsg("高德");
                break;
            case 1:
                showMsg("百度");
                break;
            case 2:
                showMsg("google");
                break;
            case 3:
                showMsg("没安装");
                break;
        }
    }
}

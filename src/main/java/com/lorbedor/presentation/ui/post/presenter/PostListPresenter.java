/*
 * Feeds post lists to an IPostListView. The loaders differ only in which PostViewData query they
 * build, and each hands its Observable<PostData> to render. render subscribes, swaps a null list
 * for an empty one, and reports paging and errors to the view. The remaining methods mirror the
 * detail presenter's like, favourite, vote and node checks but refresh a single list item instead
 * of the page.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.dalteza.utils.DateUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Observable;

public class PostListPresenter extends BasePresenter<IPostListView> implements IPostListPresenter {
    /**
     * Format pattern handed to DateUtil for the start and end bounds of the all-post query.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private final PostViewData mPostViewData;

    public PostListPresenter(PostViewData postViewData) {
        mPostViewData = postViewData;
    }

    @Override
    public void getAllPost(PostFilter postFilter) {
        // Missing start or end dates and a missing selected group become null arguments. The sixth
        // argument to getAllPost is always null from this presenter.
        String startTime = postFilter.mStartDate == null ? null : DateUtil.getChinaDateStr(postFilter.mStartDate.getTime(), DATE_PATTERN);
        String endTime = postFilter.mEndDate == null ? null : DateUtil.getChinaDateStr(postFilter.mEndDate.getTime(), DATE_PATTERN);
        String groupId = postFilter.mSelectedGroupVM == null ? null : postFilter.mSelectedGroupVM.getData().id;
        render(mPostViewData.getAllPost(postFilter.mType, startTime, endTime, postFilter.mMaxId, postFilter.mFilterType, null, groupId));
    }

    @Override
    public void getPostRepliedByMe(String maxCommentId) {
        render(mPostViewData.getPostRepliedByMe(maxCommentId));
    }

    @Override
    public void getGroupPost(String groupId, long maxId) {
        render(mPostViewData.getGroupPost(groupId, maxId));
    }

    @Override
    public void getTagPost(String tagId, long maxId) {
        render(mPostViewData.getTagPost(tagId, maxId));
    }

    @Override
    public void getUserPost(String userId, long maxId) {
        render(mPostViewData.getUserPost(userId, maxId));
    }

    private void render(Observable<PostData> observable) {
        // Every loader shares this method, so a change here affects all lists this presenter
        // drives. A null mPostList becomes an empty ArrayList, so refreshPostList never receives
        // null, and handleHasMore follows with the page's hasMore flag. On error, only
        // showErrorView is called and refreshPostList is skipped.
        observable.compose(RxUtil.<PostData>applyAsySchedulers())
                .compose(this.<PostData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<PostData>() {
                    @Override
                    public void onNext(PostData postData) {
                        mView.refreshPostList(postData.mPostList == null ? new ArrayList<Post>() : postData.mPostList);
                        mView.handleHasMore(postData.hasMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorView();
                    }
                });
    }

    @Override
    public void updateLikePost(final Post post) {
        // The flipped flag is sent first and applied to the Post only after completion. For
        // example, isLike true with likeCount 5 becomes false and 4 on success, and stays
        // unchanged on failure.
        final boolean like = !post.isLike;
        mPostViewData.updateLikePost(post.postId, like)
                .compose(RxUtil.<Void>common(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        post.isLike = like;
                        post.likeCount += like ? 1 : -1;
                        mView.updateItem();
                    }
                });
    }

    @Override
    public void updateCollectPost(final Post post) {
        // isFavorite is written back only on completion, then updateItem redraws the list entry.
        final boolean collect = !post.isFavorite;
        mPostViewData.updateCollectPost(post.postId, collect)
                .compose(RxUtil.<Void>common(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        post.isFavorite = collect;
                        mView.updateItem();
                    }
                });
    }

    @Override
    public void vote(final int position, String postId, Integer... optionIndexes) {
        // The caller's position is captured so voteSuccess receives it alongside the Post this
        // request returns.
        mPostViewData.vote(postId, optionIndexes)
                .compose(RxUtil.<Post>commonWithDialog(mView))
                .compose(this.<Post>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Post>() {
                    @Override
                    public void onNext(Post post) {
                        mView.voteSuccess(position, post);
                    }
                });
    }

    @Override
    public void getUserExitRoot(String nodeId) {
        mPostViewData.getNodeDetail(nodeId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // This uses the same mapping as PostDetailPresenter: the flag is true only
                        // for visible_type 4.
                        mView.getUserExitRoot(node.visible_type == 4, node);
                    }
                });
    }
}

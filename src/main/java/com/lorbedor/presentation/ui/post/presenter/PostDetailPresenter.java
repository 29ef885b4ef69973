/*
 * Drives the post detail screen. Each public method starts one RxJava request through PostViewData
 * or ContactViewData, composes an RxUtil transformer and bindToDestroyEvent, and forwards the
 * outcome to the IPostDetailView held in mView. The post and its replies load through separate
 * calls with separate view callbacks. Like and favourite toggles change the passed Post in place
 * only after the server call completes, then ask the view to redraw.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;
import com.lorbedor.presentation.ui.post.view.IPostDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class PostDetailPresenter extends BasePresenter<IPostDetailView> implements IPostDetailPresenter {
    private final PostViewData mPostViewData;
    private final ContactViewData mContactViewData;

    public PostDetailPresenter(PostViewData postViewData, ContactViewData contactViewData) {
        mPostViewData = postViewData;
        mContactViewData = contactViewData;
    }

    @Override
    public void getPostDetail(String postId) {
        // Unlike getPostReply, this subscriber defines no onError of its own.
        mPostViewData.getPostDetail(postId)
                .compose(RxUtil.<Post>common(mView))
                .compose(this.<Post>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Post>() {
                    @Override
                    public void onNext(Post post) {
                        mView.updatePostDetail(post);
                    }
                });
    }

    @Override
    public void getPostReply(String postId) {
        // Replies use applyAsySchedulers instead of common. Failures are routed to
        // updatePostReplyFailed, so the view learns that the reply list failed separately from the
        // post.
        mPostViewData.getPostReply(postId)
                .compose(RxUtil.<List<PostReplyVM>>applyAsySchedulers())
                .compose(this.<List<PostReplyVM>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<PostReplyVM>>() {
                    @Override
                    public void onNext(List<PostReplyVM> replyVMs) {
                        mView.updatePostReply(replyVMs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updatePostReplyFailed();
                    }
                });
    }

    @Override
    public void updateLikePost(int position, final Post post) {
        // The target state is computed before the request and captured as final, so the callback
        // applies exactly what was sent. For example, isLike false with likeCount 3 sends
        // like=true and, on completion, leaves isLike true and likeCount 4.
        final boolean like = !post.isLike;
        mPostViewData.updateLikePost(post.postId, like)
                .compose(RxUtil.<Void>common(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        // The Post is changed only in onCompleted, so a failed request leaves
                        // isLike and likeCount untouched. In RxJava, onCompleted and onError are
                        // mutually exclusive.
                        post.isLike = like;
                        post.likeCount += like ? 1 : -1;
                        mView.updatePage();
                    }
                });
    }

    @Override
    public void updateCollectPost(int position, final Post post) {
        // This follows the same pattern as updateLikePost, without a counter: the flipped
        // isFavorite is sent and written back only after completion.
        final boolean collect = !post.isFavorite;
        mPostViewData.updateCollectPost(post.postId, collect)
                .compose(RxUtil.<Void>common(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        post.isFavorite = collect;
                        mView.updatePage();
                    }
                });
    }

    @Override
    public void vote(String postId, Integer... optionIndexes) {
        // The option indexes are passed through unchanged, and voteSuccess receives the Post
        // emitted by this request.
        mPostViewData.vote(postId, optionIndexes)
                .compose(RxUtil.<Post>commonWithDialog(mView))
                .compose(this.<Post>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Post>() {
                    @Override
                    public void onNext(Post post) {
                        mView.voteSuccess(post);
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
                        // The view gets a Boolean that is true only when the node's visible_type
                        // equals 4, together with the node itself.
                        mView.getUserExitRoot(node.visible_type == 4, node);
                    }
                });
    }

    @Override
    public void deleteReply(final int position, String postId, String replyId) {
        // The position is captured only to be echoed to deleteReplySuccess; the request itself
        // needs just the post and reply ids.
        mPostViewData.deleteReply(postId, replyId)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.deleteReplySuccess(position);
                    }
                });
    }

    @Override
    public void deletePost(String postId) {
        mPostViewData.deletePost(postId)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.deletePostSuccess();
                    }
                });
    }

    @Override
    public void getTaskMembersToCreateTask(ArrayList<String> memberIds) {
        // concatMap subscribes to one getContact at a time in memberIds order, so the resulting
        // list keeps that order. toList emits a single list once every lookup completes, emits an
        // empty list for empty memberIds, and ends in an error if any lookup fails.
        Observable.from(memberIds)
                .concatMap(new Func1<String, Observable<Contact>>() {
                    @Override
                    public Observable<Contact> call(String id) {
                        return mContactViewData.getContact(id);
                    }
                })
                .toList()
                .compose(RxUtil.<List<Contact>>commonWithDialog(mView))
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        // The list is copied into an ArrayList because startTaskCreateActivity
                        // takes that concrete type.
                        mView.startTaskCreateActivity(new ArrayList<>(contacts));
                    }
                });
    }
}

/*
 * Domain-side facade over IPostRepository for posts, replies, tags and votes. Most methods forward
 * their arguments unchanged and return the repository's Observable, while a few reshape the result
 * before the caller sees it. The two range methods turn a PostSelectableRange into a
 * PostSelectableRangeVM of group and project view models, and getCommonTag replaces a null payload
 * with an empty list. vote chains the vote request into a fresh detail fetch, and
 * getPostRepliedByMe rebuilds reply records as Post objects. Nothing reaches the repository until
 * the returned Observable is subscribed.
 */
package com.lorbedor.domain.viewdata.post;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.post.PostRepliedByMe;
import com.lorbedor.data.model.net.post.PostRepliedByMeData;
import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.data.model.net.post.PostTagData;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class PostViewData extends BaseViewData<Post> {

    /**
     * Injected through the constructor and never reassigned; the flatMap callback in vote also
     * reads it, at the time the vote emits.
     */
    IPostRepository mPostRepository;

    @Inject
    public PostViewData(IPostRepository IPostRepository) {
        mPostRepository = IPostRepository;
    }

    /**
     * 所有微博列表
     *
     * @param type
     * @param startTime
     * @param endTime
     * @param maxId
     * @param filterType
     * @param projectId
     * @param groupId
     * @return
     */
    public Observable<PostData> getAllPost(int type, String startTime, String endTime, long maxId,
                                           int filterType, String projectId, String groupId) {
        // No defaults or validation here: the repository receives the time window, maxId and
        // filter ids exactly as given.
        return mPostRepository.getAllPost(type, startTime, endTime, maxId, filterType, projectId, groupId);
    }

    /**
     * 获取发送范围
     *
     * @return
     */
    public Observable<PostSelectableRangeVM> getSelectableRange() {
        // flatMap builds one view model per emitted range, so each upstream emission yields
        // exactly one PostSelectableRangeVM; an upstream error skips the mapping and reaches the
        // subscriber unchanged.
        return mPostRepository.getSelectableRange()
                .flatMap(new Func1<PostSelectableRange, Observable<PostSelectableRangeVM>>() {
                    @Override
                    public Observable<PostSelectableRangeVM> call(PostSelectableRange range) {
                        PostSelectableRangeVM postSelectableRangeVM = new PostSelectableRangeVM();
                        // Each list is converted separately by VMUtil.toVMList into the given
                        // class: commonRange and personalGroup both become PostGroupVM lists, and
                        // projectList becomes a PostProjectVM list.
                        postSelectableRangeVM.setCommonPostGroupVMList(VMUtil.toVMList(range.commonRange, PostGroupVM.class));
                        postSelectableRangeVM.setPersonalPostGroupVMList(VMUtil.toVMList(range.personalGroup, PostGroupVM.class));
                        postSelectableRangeVM.setPostProjectVMList(VMUtil.toVMList(range.projectList, PostProjectVM.class));
                        return Observable.just(postSelectableRangeVM);
                    }
                });
    }

    /**
     * 获取可见范围
     *
     * @return
     */
    public Observable<PostSelectableRangeVM> getSendRange() {
        // Same mapping as getSelectableRange, applied to the repository's send-range call; a
        // change to one builder has to be repeated in the other to keep both results the same
        // shape.
        return mPostRepository.getSendRange()
                .flatMap(new Func1<PostSelectableRange, Observable<PostSelectableRangeVM>>() {
                    @Override
                    public Observable<PostSelectableRangeVM> call(PostSelectableRange range) {
                        PostSelectableRangeVM postSelectableRangeVM = new PostSelectableRangeVM();
                        postSelectableRangeVM.setCommonPostGroupVMList(VMUtil.toVMList(range.commonRange, PostGroupVM.class));
                        postSelectableRangeVM.setPersonalPostGroupVMList(VMUtil.toVMList(range.personalGroup, PostGroupVM.class));
                        postSelectableRangeVM.setPostProjectVMList(VMUtil.toVMList(range.projectList, PostProjectVM.class));
                        return Observable.just(postSelectableRangeVM);
                    }
                });
    }

    /**
     * 发送微博
     *
     * @param postMsg
     * @param postType
     * @param groupIds
     * @param projectIds
     * @param attachments
     * @param knowledgeAttach
     * @param linkTitle
     * @param linkURL
     * @param location
     * @return
     */
    public Observable<Post> sendPost(String postMsg, int postType, String groupIds,
                                     String projectIds, String attachments, String knowledgeAttach, String linkTitle,
                                     String linkURL, String location) {
        return mPostRepository.sendPost(postMsg, postType, groupIds, projectIds, attachments, knowledgeAttach,
                linkTitle, linkURL, location);
    }

    /**
     * 发起投票的微博
     *
     * @param msg
     * @param groupIds
     * @param projectIds
     * @param optionStr
     * @param optionPic
     * @param isAnonymous
     * @param lastTime
     * @param canVoteNum
     * @param location
     * @return
     */
    public Observable<Post> sendVotePost(String msg, String groupIds, String projectIds,
                                         String optionStr, String optionPic, boolean isAnonymous, String lastTime,
                                         int canVoteNum, String location) {
        return mPostRepository.sendVotePost(msg, groupIds, projectIds, optionStr,
                optionPic, isAnonymous, lastTime, canVoteNum, location);
    }

    /**
     * 获取常用tag
     *
     * @param keyword
     * @return
     */
    public Observable<List<PostTag>> getCommonTag(String keyword) {
        // Emits the tag list itself, so callers never handle the PostTagData wrapper.
        return mPostRepository.getCommonTag(keyword)
                .flatMap(new Func1<PostTagData, Observable<List<PostTag>>>() {
                    @Override
                    public Observable<List<PostTag>> call(PostTagData data) {
                        Observable<List<PostTag>> observable;
                        // A null payload becomes an empty ArrayList rather than a null emission,
                        // so subscribers can iterate without a check; a non-null payload emits its
                        // mPostTagList as it is.
                        if (data != null) {
                            observable = Observable.just(data.mPostTagList);
                        } else {
                            List<PostTag> postTags = new ArrayList<>();
                            observable = Observable.just(postTags);
                        }
                        return observable;
                    }
                });
    }

    /**
     * 微博详情
     *
     * @param postId
     * @return
     */
    public Observable<Post> getPostDetail(String postId) {
        return mPostRepository.getPostDetail(postId);
    }

    /**
     * 获取微博详情指定的微博回复
     *
     * @param postId
     * @return
     */
    public Observable<List<PostReplyVM>> getPostReply(String postId) {
        // compose applies VMUtil's transformer to the whole stream, turning each emitted reply
        // list into a list of PostReplyVM.
        return mPostRepository.getPostReply(postId)
                .compose(VMUtil.toVMList(PostReplyVM.class)); // fixme 这个转换会不会出问题
    }

    /**
     * 发送回复post或者评论
     *
     * @param postId
     * @param replyId
     * @param replyType
     * @param replyMsg
     * @param attachments
     * @param isShare
     * @param groupIds
     * @param projectIds
     * @param location
     * @param knowledgeAttach
     * @return
     */
    public Observable<Void> sendPostReply(String postId, String replyId, int replyType,
                                          String replyMsg, String attachments, Boolean isShare, String groupIds,
                                          String projectIds, String location, String knowledgeAttach) {
        // isShare is a boxed Boolean, so a null value is passed through to the repository as well.
        return mPostRepository.sendPostReply(postId, replyId, replyType, replyMsg, attachments,
                isShare, groupIds, projectIds, location, knowledgeAttach);
    }

    /**
     * 更新这条post的点赞信息
     *
     * @param postId
     * @param isLike
     * @return
     */
    public Observable<Void> updateLikePost(String postId, boolean isLike) {
        return mPostRepository.updateLikePost(postId, isLike);
    }

    /**
     * 更新这条post的收藏信息
     *
     * @param postId
     * @param isCollect
     * @return
     */
    public Observable<Void> updateCollectPost(String postId, boolean isCollect) {
        return mPostRepository.updateCollectPost(postId, isCollect);
    }

    /**
     * 投票, 成功后重新获取微博详情
     *
     * @param postId
     * @param optionsIndexes 选中的选项下标
     * @return
     */
    public Observable<Post> vote(final String postId, Integer... optionsIndexes) {
        // Builds the pipe-separated option string sent to the repository: zero-based indexes 0 and
        // 2 become "1|3|", and the trailing pipe is then cut to give "1|3".
        StringBuilder votedStrBuilder = new StringBuilder();
        // Callers must pass at least one index, because the trailing-pipe delete after the loop
        // assumes the builder is not empty.
        for (int i : optionsIndexes) {
            //1 开始
            votedStrBuilder.append(i + 1).append("|");
        }
        //大于0 于只要选择了 这条就不为空
        votedStrBuilder.delete(votedStrBuilder.length() - 1, votedStrBuilder.length());
        // The vote emits Void, and flatMap turns that emission into a new getPostDetail request
        // for the same postId, so the subscriber receives the updated Post; if the vote fails, no
        // detail request is made.
        return mPostRepository.vote(postId, votedStrBuilder.toString())
                .flatMap(new Func1<Void, Observable<Post>>() {
                    @Override
                    public Observable<Post> call(Void aVoid) {
                        return mPostRepository.getPostDetail(postId);
                    }
                });
    }

    /**
     * 根据tagId获取tag微博列表
     *
     * @param tagId
     * @param maxId
     * @return
     */
    public Observable<PostData> getTagPost(String tagId, Long maxId) {
        return mPostRepository.getTagPost(tagId, maxId);
    }

    /**
     * 获取指定群组的微博动态
     *
     * @param groupId
     * @param maxId
     * @return
     */
    public Observable<PostData> getGroupPost(String groupId, Long maxId) {
        return mPostRepository.getGroupPost(groupId, maxId);
    }

    /**
     * 获取指定用户的微博
     *
     * @param userId
     * @param maxId
     * @return
     */
    public Observable<PostData> getUserPost(String userId, Long maxId) {
        return mPostRepository.getUserPost(userId, maxId);
    }

    /**
     * 删除微博
     *
     * @param postId
     * @return
     */
    public Observable<Void> deletePost(String postId) {
        return mPostRepository.deletePost(postId);
    }

    /**
     * 获取当前用户回复的微博
     *
     * @param maxId
     * @return
     */
    public Observable<PostData> getPostRepliedByMe(String maxId) {
        // Converts the replied-by-me records into a PostData, one Post per record in the same
        // order, with hasMore copied across.
        return mPostRepository.getPostRepliedByMe(maxId)
                .flatMap(new Func1<PostRepliedByMeData, Observable<PostData>>() {
                    @Override
                    public Observable<PostData> call(PostRepliedByMeData data) {
                        PostData postData = new PostData();
                        List<Post> postList = new ArrayList<>();
                        // Expects data and its list to be non-null; an empty list gives a PostData
                        // with an empty mPostList.
                        for (PostRepliedByMe postRepliedByMe : data.mPostRepliedByMeList) {
                            // The outer Post carries the current user's own comment: post and
                            // comment ids, author, text, time and source.
                            Post post = new Post();
                            post.postId = postRepliedByMe.mPostId;
                            post.commentId = postRepliedByMe.mCommentId;
                            post.user = postRepliedByMe.mCreateUser;
                            post.content = postRepliedByMe.mCommentMessage;
                            post.createTime = postRepliedByMe.mCreateTime;
                            post.source = postRepliedByMe.mAppSource;
                            // postDetails is created only when the record has attachments;
                            // otherwise it stays as the new Post leaves it.
                            if (postRepliedByMe.mAttachments != null) {
                                post.postDetails = new Post.PostDetails();
                                post.postDetails.pics = postRepliedByMe.mAttachments.mAttachmentImg;
                                post.postDetails.docs = postRepliedByMe.mAttachments.mAttachmentDoc;
                            }
                            // repost describes what was replied to; isComment is the inverse of
                            // isReplyPost, so a record that did not reply to a post is flagged as
                            // a comment.
                            post.repost = new Post();
                            post.repost.isComment = !postRepliedByMe.isReplyPost;
                            // A replied-to comment (mReply) takes priority over the original post;
                            // if both are null, repost keeps only its isComment flag.
                            if (postRepliedByMe.mReply != null) {
                                post.repost.user = postRepliedByMe.mReply.mReplyUser;
                                post.repost.content = postRepliedByMe.mReply.mCommentMessage;
                            } else if (postRepliedByMe.mPost != null) {
                                post.repost.user = postRepliedByMe.mPost.mReplyAccount;
                                post.repost.content = postRepliedByMe.mPost.mPostMessage;
                            }
                            // Set on every rebuilt item; no other method in this class sets it.
                            post.isReplyByMe = true;
                            postList.add(post);
                        }
                        postData.mPostList = postList;
                        postData.hasMore = data.hasMore;
                        return Observable.just(postData);
                    }
                });
    }

    /**
     * 删除回复
     *
     * @param postId
     * @param replyId
     * @return
     */
    public Observable<Void> deleteReply(String postId, String replyId) {
        // Forwards both ids unchanged; the returned stream only signals completion or error.
        return mPostRepository.deleteReply(postId, replyId);
    }

    /**
     * 获取节点详情页
     *
     * @param nodeId
     * @return
     */
    public Observable<Node> getNodeDetail(String nodeId) {
        // The returned Node comes through the post repository rather than a separate one.
        return mPostRepository.getNodeDetail(nodeId);
    }
}

/*
 * Implements IPostRepository as a thin adapter. Each method gets a service proxy from
 * ApiServiceProxy, reads the token from GlobalEntity, and returns the service's Observable without
 * subscribing to it or changing it. Every list call fixes the page size at 20. Several calls pass
 * null in one service argument. Arguments often reach the service in a different order from the
 * interface, so the positional mapping in each method must be kept when either signature changes.
 */
package com.lorbedor.data.repository.post.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.post.PostRepliedByMeData;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.data.model.net.post.PostTagData;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.data.net.post.IPostService;
import com.lorbedor.data.repository.post.IPostRepository;

import java.util.List;

import rx.Observable;

public class PostRepository implements IPostRepository {
    /**
     * Both fields are set only in the constructor and read by the helpers below.
     */
    ApiServiceProxy mProxy;
    GlobalEntity mGlobalEntity;

    public PostRepository(ApiServiceProxy proxy, GlobalEntity globalEntity) {
        mProxy = proxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Reads the token on every call instead of caching it at construction, so later changes to
     * GlobalEntity's token reach the next request.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    /**
     * Asks the proxy for the service on every call; no instance is kept in a field.
     */
    private IPostService getPostService() {
        return mProxy.getProxy(IPostService.class);
    }

    private IKnowledgeService getKnowledgeService() {
        return mProxy.getProxy(IKnowledgeService.class);
    }

    @Override
    public Observable<PostData> getAllPost(int filterTag, String startDate, String endDate, long lastPostId, int filterType, String projectId, String groupId) {
        // The second service argument is null, and 20 goes in the page-size slot between
        // lastPostId and filterType. The other arguments keep their interface order.
        return getPostService().getAllPosts(getToken(), null, filterTag,
                startDate, endDate, lastPostId, 20, filterType, projectId, groupId);
    }

    @Override
    public Observable<PostSelectableRange> getSelectableRange() {
        return getPostService().getPostSelectGroups(getToken(), false);
    }

    @Override
    public Observable<PostSelectableRange> getSendRange() {
        // Differs from getSelectableRange only in passing true instead of false.
        return getPostService().getPostSelectGroups(getToken(), true);
    }

    @Override
    public Observable<Post> sendPost(String content, int model, String groupIds, String projectIds, String attachments,
                                     String knowledgeAttach, String linkTitle, String linkUrl, String location) {
        // The order changes here: groupIds and projectIds move ahead of content and model, and
        // linkTitle and linkUrl come before attachments. Because most of these are Strings, a
        // wrong position still compiles and silently swaps values.
        return getPostService().sendPost(getToken(), groupIds, projectIds, content, model,
                linkTitle, linkUrl, attachments, knowledgeAttach, location);
    }

    @Override
    public Observable<PostTagData> getCommonTag(String symbol) {
        return getPostService().getCommonCategories(getToken(), symbol);
    }

    @Override
    public Observable<Post> getPostDetail(String postId) {
        return getPostService().getPostDetail(getToken(), postId);
    }

    @Override
    public Observable<List<PostReply>> getPostReply(String postId) {
        return getPostService().getPostReply(getToken(), postId);
    }

    @Override
    public Observable<Void> sendPostReply(String postId, String replyId, int model, String replyContent, String attachments, Boolean isShare, String shareGroupIds, String shareProjectIds, String location, String knowledgeAttach) {
        // Forwards every argument in the interface's order, including a possibly null isShare.
        return getPostService().addPostReply(getToken(), postId, replyId, model, replyContent, attachments, isShare, shareGroupIds, shareProjectIds, location, knowledgeAttach);
    }

    @Override
    public Observable<Void> updateLikePost(String postId, boolean isLike) {
        // A single service call covers both liking and unliking; isLike selects which one.
        return getPostService().updateLikeOrCancelLikePost(getToken(), postId, isLike);
    }

    @Override
    public Observable<Void> updateCollectPost(String postId, boolean isCollect) {
        return getPostService().updateCollectOrCancelCollectPost(getToken(), postId, isCollect);
    }

    @Override
    public Observable<Post> sendVotePost(String content, String groupIds, String projectIds, String voteTag, String mutilVoteTag,
                                         boolean isAnonymous, String deadline, int multiple, String location) {
        // The constant 7 goes in the slot where sendPost passes the caller's model. mutilVoteTag
        // moves from fifth place to just before location.
        return getPostService().sendVotePost(getToken(), groupIds, projectIds, content, 7,
                voteTag, isAnonymous, deadline, multiple, mutilVoteTag, location);
    }

    @Override
    public Observable<Void> vote(String postId, String votes) {
        // The service takes votes before postId, the reverse of this method's parameters.
        return getPostService().addCastOptions(getToken(), votes, postId);
    }

    @Override
    public Observable<PostData> getTagPost(String tagId, long lastShareId) {
        // null sits between tagId and the cursor. In getGroupPost below, null comes before
        // groupId.
        return getPostService().getTagPosts(getToken(), tagId, null, lastShareId, 20);
    }

    @Override
    public Observable<PostData> getGroupPost(String groupId, long lastShareId) {
        return getPostService().getGroupPosts(getToken(), null, groupId, lastShareId, 20);
    }

    @Override
    public Observable<PostData> getUserPost(String userId, long lastShareId) {
        return getPostService().getUserPosts(getToken(), userId, lastShareId, 20);
    }

    @Override
    public Observable<PostRepliedByMeData> getPostRepliedByMe(String lastFriendShareId) {
        // Passes the String cursor through with null in the second slot and a page size of 20.
        return getPostService().getReplyByMePosts(getToken(), null, lastFriendShareId, 20);
    }

    @Override
    public Observable<Void> deletePost(String postId) {
        return getPostService().deletePost(getToken(), postId);
    }

    @Override
    public Observable<Void> deleteReply(String postId, String replyId) {
        return getPostService().deletePostReply(getToken(), postId, replyId);
    }

    @Override
    public Observable<Node> getUserExitRoot(String nodeId) {
        // Uses the post service, while getNodeDetail below uses the knowledge service for the same
        // Node type.
        return getPostService().getUserExitRoot(getToken(), nodeId);
    }

    @Override
    public Observable<Node> getNodeDetail(String nodeId) {
        return getKnowledgeService().getNodeDetail(getToken(), nodeId);
    }
}

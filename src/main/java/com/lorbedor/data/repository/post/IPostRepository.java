/*
 * Declares the post operations used by the feed: listing and paging posts, sending posts, votes
 * and replies, liking, collecting, deleting, and looking up knowledge nodes. Every method returns
 * an RxJava 1 Observable, so results and failures reach the caller through its subscription. In
 * PostRepository, each call passes the current session token to a service proxy.
 */
package com.lorbedor.data.repository.post;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.post.PostRepliedByMeData;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.data.model.net.post.PostTagData;

import java.util.List;

import rx.Observable;

public interface IPostRepository {

    /**
     * 获取网络动态
     */
    Observable<PostData> getAllPost(int filterTag, String startDate, String endDate, long lastPostId, int filterType,
                                    String projectId, String groupId);

    /**
     * Shares its result type with getSendRange; PostRepository makes the same service call for
     * both and changes only a boolean flag.
     */
    Observable<PostSelectableRange> getSelectableRange();

    Observable<Post> sendPost(String content, int model, String groupIds, String projectIds, String attachments,
                              String knowledgeAttach, String linkTitle, String linkUrl, String location);

    Observable<PostTagData> getCommonTag(String symbol);

    /**
     * 获取动态详情
     */
    Observable<Post> getPostDetail(String postId);

    Observable<List<PostReply>> getPostReply(String postId);

    /**
     * isShare is a boxed Boolean, so callers can pass null; PostRepository forwards it unchanged.
     */
    Observable<Void> sendPostReply(String postId, String replyId, int model, String replyContent, String attachments,
                                   Boolean isShare, String shareGroupIds, String shareProjectIds, String location,
                                   String knowledgeAttach);


    /**
     * With a Void stream, success is signalled by completion and failure by onError; no useful
     * item is emitted.
     */
    Observable<Void> updateLikePost(String postId, boolean isLike);

    Observable<Void> updateCollectPost(String postId, boolean isCollect);

    /**
     * Unlike sendPost, this has no model parameter, because PostRepository always supplies a fixed
     * value for it.
     */
    Observable<Post> sendVotePost(String content, String groupIds, String projectIds, String voteTag, String mutilVoteTag,
                                  boolean isAnonymous, String deadline, int multiple, String location);

    Observable<Void> vote(String postId, String votes);

    /**
     * The lastShareId value is forwarded with a fixed page size of 20 in PostRepository, as it is
     * in getGroupPost and getUserPost.
     */
    Observable<PostData> getTagPost(String tagId, long lastShareId);

    Observable<PostData> getGroupPost(String groupId, long lastShareId);

    Observable<PostData> getUserPost(String userId, long lastShareId);

    /**
     * The paging value is a String here, not a long as in the other list methods.
     */
    Observable<PostRepliedByMeData> getPostRepliedByMe(String lastFriendShareId);

    Observable<Void> deletePost(String postId);

    Observable<Void> deleteReply(String postId, String replyId);

    Observable<Node> getUserExitRoot(String nodeId);

    Observable<Node> getNodeDetail(String nodeId);

    Observable<PostSelectableRange> getSendRange();
}

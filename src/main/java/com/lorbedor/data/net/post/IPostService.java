/*
 * Declares Retrofit bindings for posts: listing, detail, sending normal and vote posts, replies,
 * likes, collections and the groups a post may target. Each method returns an RxJava 1 Observable,
 * and GET calls carry their filters in the query string while POST calls send form fields. Ids
 * travel as Strings, with long cursors such as last_post_id and last_share_id. Multi-value inputs
 * such as group_ids and attachments are single strings that the caller prepares.
 */
package com.lorbedor.data.net.post;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.post.PostRepliedByMeData;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.data.model.net.post.PostTagData;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Server calls of this area.
 */
public interface IPostService {

    /**
     * votes is one string field, so several choices are joined by the caller before sending.
     */
    @FormUrlEncoded
    @POST("v1/post/add_cast_options")
    Observable<Void> addCastOptions(@Field("access_token") String accessToken
            , @Field("votes") String votes
            , @Field("post_id") String postId);

    /**
     * is_share is a boxed Boolean, so passing null leaves it out of the form, while the int model
     * is always posted. The String fields are bound by position, and there are many of them.
     */
    @FormUrlEncoded
    @POST("v1/post/add_post_reply")
    Observable<Void> addPostReply(@Field("access_token") String accessToken
            , @Field("post_id") String postId
            , @Field("reply_id") String replyId
            , @Field("model") int model
            , @Field("reply_content") String replyContent
            , @Field("attachments") String attachments
            , @Field("is_share") Boolean isShare
            , @Field("share_group_ids") String shareGroupIds
            , @Field("share_project_ids") String shareProjectIds
            , @Field("location") String location
            , @Field("knowledge_attach") String knowledgeAttach);

    /**
     * Posts only the token and post_id. The Void result means the caller relies on completion or
     * error.
     */
    @FormUrlEncoded
    @POST("v1/post/delete_post")
    Observable<Void> deletePost(@Field("access_token") String accessToken
            , @Field("post_id") String postId);

    /**
     * Posts both post_id and reply_id, so the reply is identified together with its post.
     */
    @FormUrlEncoded
    @POST("v1/post/delete_post_reply")
    Observable<Void> deletePostReply(@Field("access_token") String accessToken
            , @Field("post_id") String postId
            , @Field("reply_id") String replyId);

    /**
     * filter_tag, filter_type and page_size are ints, and last_post_id is a long. Being
     * primitives, they are always in the query string, so 0 is sent explicitly. Any of the String
     * filters that is null is omitted.
     */
    @GET("v1/post/get_all_posts")
    Observable<PostData> getAllPosts(@Query("access_token") String accessToken
            , @Query("keywords") String keywords
            , @Query("filter_tag") int filterTag
            , @Query("start_date") String startDate
            , @Query("end_date") String endDate
            , @Query("last_post_id") long lastPostId
            , @Query("page_size") int pageSize
            , @Query("filter_type") int filterType
            , @Query("project_id") String projectId
            , @Query("group_id") String groupId);

    /**
     * Sends symbol with the token and decodes the body into a PostTagData.
     */
    @GET("v1/post/get_common_categories")
    Observable<PostTagData> getCommonCategories(@Query("access_token") String accessToken
            , @Query("symbol") String symbol);

    /**
     * last_share_id is a long here, while getReplyByMePosts takes its cursor,
     * last_friend_share_id, as a String.
     */
    @GET("v1/post/get_group_posts")
    Observable<PostData> getGroupPosts(@Query("access_token") String accessToken
            , @Query("tag_id") String tagId
            , @Query("group_id") String groupId
            , @Query("last_share_id") long lastShareId
            , @Query("page_size") int pageSize);

    /**
     * Decodes a single Post, the same type that sendPost and sendVotePost return.
     */
    @GET("v1/post/get_post_detail")
    Observable<Post> getPostDetail(@Query("access_token") String accessToken
            , @Query("post_id") String postId);

    /**
     * Replies come back as a plain list rather than inside a wrapper object.
     */
    @GET("v1/post/get_post_reply")
    Observable<List<PostReply>> getPostReply(@Query("access_token") String accessToken
            , @Query("post_id") String postId);

    /**
     * include_projects is a primitive boolean, so it is always sent as true or false.
     */
    @GET("v1/post/get_post_select_groups")
    Observable<PostSelectableRange> getPostSelectGroups(@Query("access_token") String accessToken
            , @Query("include_projects") boolean includeProjects);

    /**
     * The cursor is a String here, unlike the long cursors of the other listing calls. The result
     * uses its own PostRepliedByMeData type.
     */
    @GET("v1/post/get_reply_by_me_posts")
    Observable<PostRepliedByMeData> getReplyByMePosts(@Query("access_token") String accessToken
            , @Query("tag_id") String tagId
            , @Query("last_friend_share_id") String lastFriendShareId
            , @Query("page_size") int pageSize);

    /**
     * Has the same query keys and PostData result as getGroupPosts and differs only in path.
     */
    @GET("v1/post/get_tag_posts")
    Observable<PostData> getTagPosts(@Query("access_token") String accessToken
            , @Query("tag_id") String tagId
            , @Query("group_id") String groupId
            , @Query("last_share_id") long lastShareId
            , @Query("page_size") int pageSize);

    /**
     * Has the same query shape as ITaskService.getUserExitRoot but is served under v1/post. Both
     * decode a Node.
     */
    @GET("v1/post/get_user_exit_root")
    Observable<Node> getUserExitRoot(@Query("access_token") String accessToken
            , @Query("node_id") String nodeId);

    /**
     * Filters by user_id and pages with a long last_share_id and an int page_size.
     */
    @GET("v1/post/get_user_posts")
    Observable<PostData> getUserPosts(@Query("access_token") String accessToken
            , @Query("user_id") String userId
            , @Query("last_share_id") long lastShareId
            , @Query("page_size") int pageSize);

    /**
     * model is the only primitive and is always posted. The nine Strings are bound by position,
     * and any null among them is dropped from the form.
     */
    @FormUrlEncoded
    @POST("v1/post/send_post")
    Observable<Post> sendPost(@Field("access_token") String accessToken
            , @Field("group_ids") String groupIds
            , @Field("project_ids") String projectIds
            , @Field("content") String content
            , @Field("model") int model
            , @Field("link_title") String linkTitle
            , @Field("link_url") String linkUrl
            , @Field("attachments") String attachments
            , @Field("knowledge_attach") String knowledgeAttach
            , @Field("location") String location);

    /**
     * is_anonymous, post_type and multiple are primitives and always present. vote_tag and
     * mutil_vote_tag go under separate keys, spelled exactly as shown.
     */
    @FormUrlEncoded
    @POST("v1/post/send_vote_post")
    Observable<Post> sendVotePost(@Field("access_token") String accessToken
            , @Field("group_ids") String groupIds
            , @Field("project_ids") String projectIds
            , @Field("content") String content
            , @Field("post_type") int postType
            , @Field("vote_tag") String voteTag
            , @Field("is_anonymous") boolean isAnonymous
            , @Field("deadline") String deadline
            , @Field("multiple") int multiple
            , @Field("mutil_vote_tag") String mutilVoteTag
            , @Field("location") String location);

    /**
     * is_collect is a primitive boolean, so this one endpoint receives both true and false values.
     */
    @FormUrlEncoded
    @POST("v1/post/update_collect_or_cancel_collect_post")
    Observable<Void> updateCollectOrCancelCollectPost(@Field("access_token") String accessToken
            , @Field("post_id") String postId
            , @Field("is_collect") boolean isCollect);

    /**
     * is_like works the same way as is_collect does for collections.
     */
    @FormUrlEncoded
    @POST("v1/post/update_like_or_cancel_like_post")
    Observable<Void> updateLikeOrCancelLikePost(@Field("access_token") String accessToken
            , @Field("post_id") String postId
            , @Field("is_like") boolean isLike);
}

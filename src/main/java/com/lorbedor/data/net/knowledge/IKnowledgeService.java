/*
 * Declares the Retrofit calls for a shared-folder store. Roots come back as ShareFolder and carry
 * an owner, members and member permissions; nodes sit under a parent, and further calls handle
 * stars, share settings and account usage. Each method returns an RxJava Observable, so its HTTP
 * request runs only when something subscribes. The interface attaches no credentials, so the
 * caller passes the access token to every call. Reads are GET requests with query parameters, and
 * writes are form-encoded POSTs that send their fields in the body, mixing v1 and v2 path
 * prefixes.
 */
package com.lorbedor.data.net.knowledge;

import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.model.net.knowledge.ShareFolder;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IKnowledgeService {

    /**
     * Roots are listed per project_id. A null projectId leaves that parameter out of the URL,
     * because Retrofit skips null query values.
     */
    @GET("v2/kc/get_roots")
    Observable<List<ShareFolder>> getRoots(@Query("access_token") String accessToken
            , @Query("project_id") String projectId);

    @GET("v2/kc/get_root_detail")
    Observable<RootDetail> getRootDetail(@Query("access_token") String accessToken
            , @Query("root_id") String rootId);

    /**
     * The writes that return Observable<Void> report success by completing, and no response body
     * is read into a model.
     */
    @FormUrlEncoded
    @POST("v1/kc/delete_root")
    Observable<Void> deleteRoot(@Field("access_token") String accessToken
            , @Field("root_id") String rootId);

    @FormUrlEncoded
    @POST("v1/kc/update_root_name")
    Observable<Void> updateRootName(@Field("access_token") String accessToken
            , @Field("root_id") String rootId
            , @Field("root_name") String rootName);

    @FormUrlEncoded
    @POST("v1/kc/update_root_owner")
    Observable<Void> updateRootOwner(@Field("access_token") String accessToken
            , @Field("root_id") String rootId
            , @Field("member_id") String memberId);

    /**
     * Although the parameter is named memberIds, the whole string goes out as a single member_id
     * field. Several members therefore have to be packed into that one string; the same holds for
     * removeRootMember.
     */
    @FormUrlEncoded
    @POST("v1/kc/add_root_member")
    Observable<Void> addRootMember(@Field("access_token") String accessToken
            , @Field("root_id") String rootId
            , @Field("member_id") String memberIds);

    @FormUrlEncoded
    @POST("v1/kc/remove_root_member")
    Observable<Void> removeRootMember(@Field("access_token") String accessToken
            , @Field("root_id") String rootId
            , @Field("member_id") String memberIds);

    /**
     * permission and member_status are plain ints that are passed through as numbers and not
     * checked here.
     */
    @FormUrlEncoded
    @POST("v1/kc/update_root_member_auth")
    Observable<Void> updateRootMemberAuth(@Field("access_token") String accessToken
            , @Field("root_id") String rootId
            , @Field("member_id") String memberId
            , @Field("permission") int permission);

    @FormUrlEncoded
    @POST("v1/kc/update_root_member_status")
    Observable<Void> updateRootMemberStatus(@Field("access_token") String accessToken
            , @Field("root_id") String rootId
            , @Field("member_id") String memberId
            , @Field("member_status") int memberStatus);

    /**
     * Unlike the other root writes, adding a root answers with the created ShareFolder, so the
     * caller gets it without reloading the root list.
     */
    @FormUrlEncoded
    @POST("v1/kc/add_root")
    Observable<ShareFolder> addRoot(@Field("access_token") String accessToken
            , @Field("root_name") String rootName
            , @Field("members") String members
            , @Field("project_id") String projectId);

    /**
     * The children of a parent are paged by offset, with pageSize sent as limit. For example, the
     * third page of 20 uses skip 40 and limit 20. A null keywords value is dropped from the query.
     */
    @GET("v2/kc/get_nodes")
    Observable<List<Node>> getNodes(@Query("access_token") String accessToken
            , @Query("parent_id") String parentId
            , @Query("type") int type
            , @Query("keywords") String keywords
            , @Query("skip") int skip
            , @Query("limit") int pageSize
            );

    /**
     * Returns the whole list in one response, with no skip or limit; position is passed through as
     * a string.
     */
    @GET("v1/kc/get_all_nodes")
    Observable<List<Node>> getAllNodes(@Query("access_token") String accessToken, @Query("position") String position);

    @GET("v1/kc/get_my_nodes")
    Observable<List<Node>> getMyNodes(@Query("access_token") String accessToken
            , @Query("parent_id") String parentId
            , @Query("keywords") String keywords
            , @Query("skip") int skip
            , @Query("limit") int pageSize
    );

    /**
     * size is a boxed Long. Any null argument, such as size, filePath or originId (sent as
     * origin_link_url), is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("v1/kc/add_node")
    Observable<Node> addNode(@Field("access_token") String accessToken
            , @Field("node_name") String nodeName
            , @Field("file_path") String filePath
            , @Field("size") Long size
            , @Field("node_type") int nodeType
            , @Field("parent_id") String parentId
            , @Field("root_id") String rootId
            , @Field("origin_link_url") String originId);

    @GET("v2/kc/get_node_detail")
    Observable<Node> getNodeDetail(@Query("access_token") String accessToken
            , @Query("node_id") String nodeId);

    /**
     * The rename also sends origin_link_url alongside the new name.
     */
    @FormUrlEncoded
    @POST("v1/kc/update_node_name")
    Observable<Void> updateNodeName(@Field("access_token") String accessToken
            , @Field("node_id") String nodeId
            , @Field("node_name") String nodeName
            , @Field("origin_link_url") String nodeUrl);

    @FormUrlEncoded
    @POST("v1/kc/delete_node")
    Observable<Void> deleteNode(@Field("access_token") String accessToken
            , @Field("node_id") String nodeId
    );

    /**
     * nodeId and moveToId go out as strings and locationType as a number, and none of them is
     * checked here.
     */
    @FormUrlEncoded
    @POST("v1/kc/move_node")
    Observable<Void> moveNode(@Field("access_token") String accessToken
            , @Field("node_id") String nodeId
            , @Field("moveto_id") String moveToId
            , @Field("location_type") int locationType
    );

    /**
     * Unlike the starred list below, the recent list takes no skip or limit, so it arrives as one
     * unpaged list.
     */
    @GET("v2/kc/get_recentlyuserd_nodes")
    Observable<List<Node>> getRecentlyuserdNodes(@Query("access_token") String accessToken
            , @Query("keywords") String keywords
    );

    @GET("v1/kc/get_stared_nodes")
    Observable<List<Node>> getStaredNodes(@Query("access_token") String accessToken
            , @Query("keywords") String keywords
            , @Query("skip") int skip
            , @Query("limit") int pageSize
    );

    /**
     * isStar is a boxed Boolean sent as true or false, so one endpoint covers both states. A null
     * isStar leaves the field out; the same applies to addStarRoot.
     */
    @FormUrlEncoded
    @POST("v1/kc/add_star_node")
    Observable<Void> addStarNode(@Field("access_token") String accessToken
            , @Field("node_id") String nodeId
            , @Field("is_star") Boolean isStar
    );

    @FormUrlEncoded
    @POST("v1/kc/add_star_root")
    Observable<Void> addStarRoot(@Field("access_token") String accessToken
            , @Field("root_id") String rootId
            , @Field("is_star") Boolean isStar
    );

    /**
     * All three settings are primitives and are always sent together. To change one of them, the
     * caller must still pass the current values of the other two.
     */
    @FormUrlEncoded
    @POST("v1/kc/update_node_share")
    Observable<Void> updateNodeShare(@Field("access_token") String accessToken
            , @Field("node_id") String nodeId
            , @Field("is_downloadable") boolean isDown
            , @Field("is_editable") boolean isEditable
            , @Field("visible_type") int visibleType
    );

    @GET("v1/kc/get_account_usage")
    Observable<KcAccountUsage> getAccountUsage(@Query("access_token") String accessToken);

    /**
     * Takes a node id and returns a single Node from a v2 GET.
     */
    @GET("v2/kc/Get_User_Exist_Root")
    Observable<Node> getUserExitRoot(@Query("access_token") String accessToken
            , @Query("node_id") String nodeId
    );
}

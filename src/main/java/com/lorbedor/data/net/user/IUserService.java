/*
 * Retrofit declarations of the user area's requests for friends, contacts, project membership and
 * onboarding, each returning an RxJava Observable of the response, and nothing is sent until that
 * Observable is subscribed. GET methods put their arguments into the query string, and each POST
 * method is form-url-encoded and puts its arguments into the request body as form fields. Every
 * method takes the access token from its caller as the first argument. Paths are relative, so
 * Retrofit resolves them against the base URL of the Retrofit instance that creates the proxy.
 */
package com.lorbedor.data.net.user;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.data.model.net.user.OnboardStatus;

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
public interface IUserService {

    /**
     * message is an ordinary form field, and Retrofit leaves a null value out of the body rather
     * than sending it empty.
     */
    @FormUrlEncoded
    @POST("v1/user/add_friend")
    Observable<AddFriendResult> addFriend(@Field("access_token") String accessToken
            , @Field("user_id") String userId
            , @Field("message") String message);

    /**
     * mobiles goes out as a single form field exactly as the caller builds it; nothing here joins
     * or splits numbers.
     */
    @FormUrlEncoded
    @POST("v1/user/add_mobile_address_with_name")
    Observable<Boolean> addMobileAddressWithName(@Field("access_token") String accessToken
            , @Field("mobiles") String mobiles);

    /**
     * Seven identifiers and contact details travel as separate form fields besides the token, and
     * Retrofit leaves out of the body any that are passed as null.
     */
    @FormUrlEncoded
    @POST("v1/user/agree_user_join")
    Observable<Void> agreeUserJoin(@Field("access_token") String accessToken
            , @Field("project_id") String projectId
            , @Field("account_id") String accountId
            , @Field("department_id") String departmentId
            , @Field("work_site_id") String workSiteId
            , @Field("job_id") String jobId
            , @Field("job_number") String jobNumber
            , @Field("contact_phone") String contactPhone);

    /**
     * Looks up by the mobile query parameter and emits a single Contact rather than a list.
     */
    @GET("v1/user/get_account_byphone")
    Observable<Contact> getAccountByphone(@Query("access_token") String accessToken
            , @Query("mobile") String mobile);

    /**
     * page_index and page_size are passed straight through as integers, so the caller decides
     * which page numbering the server receives.
     */
    @GET("v1/user/get_approval_users")
    Observable<List<GetApprovalUser>> getApprovalUsers(@Query("access_token") String accessToken
            , @Query("project_id") String projectId
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize);

    @GET("v1/user/get_metioned_users")
    Observable<List<Contact>> getMetionedUsers(@Query("access_token") String accessToken);

    @GET("v1/user/get_mobile_address_recommend")
    Observable<List<Contact>> getMobileAddressRecommend(@Query("access_token") String accessToken);

    /**
     * Unlike the other paged list calls, this one also sends a timestamp string and emits a
     * ContactStamp wrapper instead of a bare list, and getProjectUsers has the same shape.
     */
    @GET("v1/user/get_my_friends")
    Observable<ContactStamp> getMyFriends(@Query("access_token") String accessToken
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize
            , @Query("timestamp") String timestamp);

    @GET("v1/user/get_new_friends")
    Observable<List<Contact>> getNewFriends(@Query("access_token") String accessToken
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize);

    @GET("v1/user/get_onboarding_status")
    Observable<OnboardStatus> getOnboardingStatus(@Query("access_token") String accessToken);

    @GET("v1/user/get_project_users")
    Observable<ContactStamp> getProjectUsers(@Query("access_token") String accessToken
            , @Query("project_id") String projectId
            , @Query("department") String department
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize
            , @Query("timestamp") String timestamp);

    /**
     * Takes only a company id besides the token, and getUserSubordinate and getRoleContacts share
     * this parameter shape but request different paths.
     */
    @GET("v1/user/get_task_subordinate")
    Observable<List<Contact>> getTaskSubordinate(@Query("access_token") String accessToken
            , @Query("company_id") String companyId);

    @GET("v1/user/get_user_card")
    Observable<ContactCard> getUserCard(@Query("access_token") String accessToken
            , @Query("user_id") String userId);

    @GET("v1/user/get_user_subordinate")
    Observable<List<Contact>> getUserSubordinate(@Query("access_token") String accessToken
            , @Query("company_id") String companyId);

    @FormUrlEncoded
    @POST("v1/user/ignore_commend")
    Observable<Void> ignoreCommend(@Field("access_token") String accessToken
            , @Field("contact_id") String contactId);

    @FormUrlEncoded
    @POST("v1/user/refuse_user_join")
    Observable<Boolean> refuseUserJoin(@Field("access_token") String accessToken
            , @Field("project_id") String projectId
            , @Field("account_id") String accountId);

    @FormUrlEncoded
    @POST("v1/user/remove_friend")
    Observable<Void> removeFriend(@Field("access_token") String accessToken
            , @Field("user_id") String userId);

    /**
     * is_block is a boolean form field, which Retrofit writes as its string form, true or false.
     */
    @FormUrlEncoded
    @POST("v1/user/shield_friend")
    Observable<Boolean> shieldFriend(@Field("access_token") String accessToken
            , @Field("contact_id") String contactId
            , @Field("is_block") boolean isBlock);

    /**
     * relation is sent as a plain integer, and its allowed values are not checked here.
     */
    @FormUrlEncoded
    @POST("v1/user/update_friend_status")
    Observable<Boolean> updateFriendStatus(@Field("access_token") String accessToken
            , @Field("user_id") String userId
            , @Field("relation") int relation);

    @GET("v1/user/get_role_contacts")
    Observable<List<Contact>> getRoleContacts(@Query("access_token") String accessToken
            , @Query("company_id") String companyId);
}

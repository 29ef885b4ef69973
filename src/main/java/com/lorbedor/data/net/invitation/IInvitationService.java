/*
 * Declares Retrofit bindings for the invitation endpoints, and each method describes one HTTP
 * request whose result arrives through an RxJava 1 Observable. The GET methods put their arguments
 * in the URL query string. The POST methods send theirs as a form body, which is why they carry
 * @FormUrlEncoded. The interface holds no token, so callers pass access_token on every call.
 */
package com.lorbedor.data.net.invitation;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;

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
public interface IInvitationService {

    /**
     * invite_type and link_type are primitive ints, so they are sent on every request, 0 included.
     * Retrofit leaves sourceId out of the URL when it is null.
     */
    @GET("v1/invitation/get_invite_link")
    Observable<String> getInviteLink(@Query("access_token") String accessToken
            , @Query("source_id") String sourceId
            , @Query("invite_type") int inviteType
            , @Query("link_type") int linkType);

    /**
     * Only the token and code go in the query string. The response body is decoded into an
     * InvitationQrcodeEntity.
     */
    @GET("v1/invitation/get_qr_code_entity")
    Observable<InvitationQrcodeEntity> getQrCodeEntity(@Query("access_token") String accessToken
            , @Query("code") String code);

    @FormUrlEncoded
    @POST("v1/invitation/invite_user_by_account")
    Observable<List<Contact>> inviteUserByAccount(@Field("access_token") String accessToken
            , @Field("source_id") String sourceId
            , @Field("invite_type") int inviteType
            , @Field("account") String account);

    /**
     * account_ids is a single string, so the caller joins several ids before calling. The Void
     * result means the caller relies on completion or error rather than on a value.
     */
    @FormUrlEncoded
    @POST("v1/invitation/invite_user_by_account_ids")
    Observable<Void> inviteUserByAccountIds(@Field("access_token") String accessToken
            , @Field("source_id") String sourceId
            , @Field("invite_type") int inviteType
            , @Field("account_ids") String accountIds);
}

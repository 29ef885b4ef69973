/*
 * Declares the group server calls for Retrofit, each with the access token first and answering
 * through an RxJava Observable.
 */
package com.lorbedor.data.net.group;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;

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
public interface IGroupService {

    /**
     * member_ids is a single string field, so the caller joins the member ids into one value
     * before the call.
     */
    @FormUrlEncoded
    @POST("v1/group/create_group")
    Observable<GroupDetail> createGroup(@Field("access_token") String accessToken
            , @Field("member_ids") String memberIds);

    @GET("v1/group/get_all_group")
    Observable<List<Group>> getAllGroup(@Query("access_token") String accessToken
            , @Query("company_id") String companyId);

    /**
     * Answers with the group's members as Contact objects.
     */
    @GET("v1/group/get_group_members")
    Observable<List<Contact>> getGroupMembers(@Query("access_token") String accessToken
            , @Query("group_id") String groupId);
}

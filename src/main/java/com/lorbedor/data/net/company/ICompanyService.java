/*
 * Declares the company and project server calls for Retrofit: POST calls send form-encoded fields,
 * GET calls send query parameters, and each answers through an RxJava Observable. Apart from
 * uploadAttanceConfig, every call takes the access token first, so a service made through
 * ApiServiceProxy.getProxy can find that token among the arguments and swap it after a refresh.
 */
package com.lorbedor.data.net.company;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanyCreate;
import com.lorbedor.data.model.net.company.CompanySetting;

import java.util.ArrayList;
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
public interface ICompanyService {

    /**
     * Observable<Void> carries no body; a subscriber learns only whether the request succeeded or
     * failed.
     */
    @FormUrlEncoded
    @POST("v1/project/add_lead")
    Observable<Void> addLead(@Field("access_token") String accessToken
            , @Field("project_id") String projectId
            , @Field("is_save") boolean isSave);

    /**
     * Sends the company name, industry and people fields, all as strings, and answers with the
     * created Company.
     */
    @FormUrlEncoded
    @POST("v1/project/create_project")
    Observable<Company> createProject(@Field("access_token") String accessToken
            , @Field("company_name") String companyName
            , @Field("industry") String industry
            , @Field("people") String people);

    /**
     * Pages are chosen with "page" and "page_size", not the "page_index" that the other list calls
     * here use.
     */
    @GET("v1/project/get_company_jobs")
    Observable<ArrayList<CompanyJob>> getCompanyJobs(@Query("access_token") String accessToken
            , @Query("project_id") String projectId
            , @Query("page") int page
            , @Query("page_size") int pageSize);

    @GET("v1/project/get_create_project_url")
    Observable<CompanyCreate> getCreateProjectUrl(@Query("access_token") String accessToken);

    /**
     * Looks up a company by its code, while getProjectByProjectId looks it up by id; both answer
     * with CompanySetting, but the query keys differ: company_code here, company_id there.
     */
    @GET("v1/project/get_project_by_project_code")
    Observable<CompanySetting> getProjectByProjectCode(@Query("access_token") String accessToken
            , @Query("company_code") String companyCode);

    @GET("v1/project/get_project_by_project_id")
    Observable<CompanySetting> getProjectByProjectId(@Query("access_token") String accessToken
            , @Query("company_id") String companyId);

    /**
     * Answers with plain strings; getProjectDepartmentsWithId takes the same parameters and
     * answers with CompanyDepartment objects.
     */
    @GET("v1/project/get_project_departments")
    Observable<List<String>> getProjectDepartments(@Query("access_token") String accessToken
            , @Query("company_id") String companyId
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize);

    @GET("v1/project/get_project_departments_with_id")
    Observable<List<CompanyDepartment>> getProjectDepartmentsWithId(@Query("access_token") String accessToken
            , @Query("company_id") String companyId
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize);

    @GET("v1/project/get_project_list")
    Observable<List<Company>> getProjectList(@Query("access_token") String accessToken
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize);

    /**
     * Same pairing as departments: strings here, CompanyWorkSite objects from
     * getProjectWorkSiteWithId.
     */
    @GET("v1/project/get_project_work_site")
    Observable<List<String>> getProjectWorkSite(@Query("access_token") String accessToken
            , @Query("company_id") String companyId
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize);

    @GET("v1/project/get_project_work_site_with_id")
    Observable<List<CompanyWorkSite>> getProjectWorkSiteWithId(@Query("access_token") String accessToken
            , @Query("company_id") String companyId
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize);

    /**
     * Joins by company code with a verify code; param4 is sent as a form field of that name, and
     * the answer is a Boolean.
     */
    @FormUrlEncoded
    @POST("v1/project/join_project_by_project_code")
    Observable<Boolean> joinProjectByProjectCode(@Field("access_token") String accessToken
            , @Field("company_code") String companyCode
            , @Field("verify_code") String verifyCode
            , @Field("param4") boolean param4
            , @Field("account_name") String accountName
            , @Field("work_site_id") String workSiteId
            , @Field("department_id") String departmentId
            , @Field("job_name") String jobName
            , @Field("contact_number") String contactNumber
            , @Field("contact_phone") String contactPhone);

    /**
     * Joins by id without a verify code; the name is sent as "name" rather than "account_name".
     */
    @FormUrlEncoded
    @POST("v1/project/join_project_by_project_id")
    Observable<Boolean> joinProjectByProjectId(@Field("access_token") String accessToken
            , @Field("company_id") String companyId
            , @Field("name") String name
            , @Field("work_site_id") String workSiteId
            , @Field("department_id") String departmentId
            , @Field("job_name") String jobName
            , @Field("contact_number") String contactNumber
            , @Field("contact_phone") String contactPhone);

    /**
     * Declines an invitation to the company; the answer has no body.
     */
    @FormUrlEncoded
    @POST("v1/project/refuse_project_invitation")
    Observable<Void> refuseProjectInvitation(@Field("access_token") String accessToken
            , @Field("company_id") String companyId);

    /**
     * Sends no access token, so ApiServiceProxy finds no token to replace and a token error here
     * is never refreshed.
     */
    @FormUrlEncoded
    @POST("v1/project/upload_attance_config")
    Observable<Void> uploadAttanceConfig(@Field("unique_id") String uniqueId
            , @Field("wifi") String wifi);
}

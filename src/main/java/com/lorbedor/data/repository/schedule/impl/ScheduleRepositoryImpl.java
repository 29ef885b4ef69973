/*
 * Implements the schedule repository as a thin pass-through. Each method reads the token from
 * GlobalEntity at call time, puts it first and forwards its arguments in the same order to
 * IScheduleService, or, for the two knowledge-node lookups at the end, to IKnowledgeService; both
 * services are obtained from ApiServiceProxy on every call. Only three methods reshape input, by
 * joining id lists into comma-separated strings. Nothing else is validated, cached or transformed,
 * so result types, errors and threading come straight from the service observables.
 */
package com.lorbedor.data.repository.schedule.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.model.net.schedule.ScheduleComment;
import com.lorbedor.data.model.net.schedule.ScheduleCommentAttachment;
import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
import com.lorbedor.data.model.net.schedule.ScheduleCommentData;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleShareUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.data.net.schedule.IScheduleService;
import com.lorbedor.data.repository.schedule.IScheduleRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * Schedules (calendar events), their categories, members and comments on the server.
 */
public class ScheduleRepositoryImpl implements IScheduleRepository {

    /**
     * Shared by every method: the proxy supplies both service interfaces, and GlobalEntity
     * supplies the token on each call.
     */
    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    /**
     * Provided by javax.inject, and the token itself is not captured here, so the next call picks
     * up a later sign-in.
     */
    @Inject
    public ScheduleRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    private IScheduleService getScheduleService() {
        return mApiServiceProxy.getProxy(IScheduleService.class);
    }

    /**
     * The only route to IKnowledgeService, used by getUserExitRoot and getNodeDetail.
     */
    private IKnowledgeService getKnowledgeService() {
        return mApiServiceProxy.getProxy(IKnowledgeService.class);
    }

    @Override
    public Observable<List<ScheduleCategory>> getAllCustomCategories() {
        return getScheduleService().getAllCustomCategories(mGlobalEntity.getToken());
    }

    /**
     * startTime, endTime and excludeScheduleId are passed as strings without parsing, so no format
     * is enforced at this layer.
     */
    @Override
    public Observable<List<ScheduleDetail>> getConflictEvents(String startTime, String endTime, String excludeScheduleId) {
        return getScheduleService().getConflictEvents(mGlobalEntity.getToken(), startTime, endTime, excludeScheduleId);
    }

    @Override
    public Observable<ScheduleCategory> createCategory(int color, String name) {
        return getScheduleService().createCategory(mGlobalEntity.getToken(), color, name);
    }

    /**
     * color comes before categoryId, in the order the service takes them, so both signatures must
     * change together.
     */
    @Override
    public Observable<Void> editCategory(int color, String categoryId, String name) {
        return getScheduleService().editCategory(mGlobalEntity.getToken(), color, categoryId, name);
    }

    @Override
    public Observable<Void> deleteCategory(String categoryId) {
        return getScheduleService().deleteCategory(mGlobalEntity.getToken(), categoryId);
    }

    @Override
    public Observable<ScheduleDetail> getScheduleDetail(String scheduleId, String sourceEntityId) {
        return getScheduleService().getScheduleDetail(mGlobalEntity.getToken(), scheduleId, sourceEntityId);
    }

    @Override
    public Observable<Void> editScheduleCategory(String scheduleId, String categoryId) {
        return getScheduleService().editScheduleCategory(mGlobalEntity.getToken(), scheduleId, categoryId);
    }

    /**
     * Both remind arguments are plain ints with no range check here, and swapping them would still
     * compile, so keep their order aligned with the service.
     */
    @Override
    public Observable<Void> editScheduleRemind(String scheduleId, int remindBeforeType, int remindBeforeValue) {
        return getScheduleService().editScheduleRemind(mGlobalEntity.getToken(), scheduleId, remindBeforeType, remindBeforeValue);
    }

    @Override
    public Observable<Void> editSchedulePrivate(String scheduleId, boolean isPrivate) {
        return getScheduleService().editSchedulePrivate(mGlobalEntity.getToken(), scheduleId, isPrivate);
    }

    @Override
    public Observable<Boolean> removeScheduleComment(String commentId) {
        return getScheduleService().removeScheduleComment(mGlobalEntity.getToken(), commentId);
    }

    @Override
    public Observable<ScheduleCommentCount> getScheduleCommentCount(String scheduleId) {
        return getScheduleService().getScheduleCommentCount(mGlobalEntity.getToken(), scheduleId);
    }

    /**
     * Five paging controls go through untouched: lastCommentId, isFirstPage, latestSize, pageSize
     * and isDesc, and this layer derives none of them from another.
     */
    @Override
    public Observable<ScheduleCommentData> getSceduleDiscussion(String scheduleId, String lastCommentId, boolean isFirstPage, int latestSize, int pageSize, boolean isDesc) {
        return getScheduleService().getSceduleDiscussion(mGlobalEntity.getToken(), scheduleId, lastCommentId, isFirstPage, latestSize, pageSize, isDesc);
    }

    /**
     * pageSize comes before pageIndex here, in the service's order, and both are ints, so a swap
     * would compile silently.
     */
    @Override
    public Observable<List<ScheduleCommentAttachment>> getScheduleCommentAttachments(String scheduleId, String lastFileId, int pageSize, int pageIndex) {
        return getScheduleService().getScheduleCommentAttachments(mGlobalEntity.getToken(), scheduleId, lastFileId, pageSize, pageIndex);
    }

    @Override
    public Observable<List<ScheduleDetail>> getUnconfirmedEvents(int rowCount, int pageIndex) {
        return getScheduleService().getUnconfirmedEvents(mGlobalEntity.getToken(), rowCount, pageIndex);
    }

    /**
     * Both id lists are comma-joined, so members ["a","b"] become "a,b", and a null list in either
     * argument makes TextUtils.join throw before a request is built. type is a nullable Boolean
     * forwarded as is, null included.
     */
    @Override
    public Observable<List<Contact>> addMembers(String scheduleId, String rowId, Boolean type, List<String> memberIds, List<String> deptIds) {
        return getScheduleService().addMembers(mGlobalEntity.getToken(), scheduleId, rowId, type, TextUtils.join(",", memberIds), TextUtils.join(",", deptIds));
    }

    /**
     * Here type is a primitive boolean, unlike the Boolean in addMembers, so null cannot reach the
     * service through this method.
     */
    @Override
    public Observable<Void> removeMember(String scheduleId, String accountId, boolean type, String delAccountId, String deleteReason) {
        return getScheduleService().removeMember(mGlobalEntity.getToken(), scheduleId, accountId, type, delAccountId, deleteReason);
    }

    /**
     * isRetrieve is a nullable Boolean forwarded without a default.
     */
    @Override
    public Observable<Void> reInviteMember(String scheduleId, String accountId, String reInvitedAccountId, Boolean isRetrieve) {
        return getScheduleService().reInviteMember(mGlobalEntity.getToken(), scheduleId, accountId, reInvitedAccountId, isRetrieve);
    }

    /**
     * isNew is also a nullable Boolean and is passed straight through.
     */
    @Override
    public Observable<ScheduleShareUrl> editShare(String scheduleId, String shareId, Boolean isNew) {
        return getScheduleService().editShare(mGlobalEntity.getToken(), scheduleId, shareId, isNew);
    }

    /**
     * isEntire is a primitive boolean, and projectId is passed on unchanged, null included.
     */
    @Override
    public Observable<Void> removeSchedule(String scheduleId, String projectId, boolean isEntire) {
        return getScheduleService().removeSchedule(mGlobalEntity.getToken(), scheduleId, projectId, isEntire);
    }

    /**
     * shareIds is joined with commas before sending, and getSchedulesWithDateGroup takes the same
     * arguments but emits results grouped into ScheduleDateList entries instead of a flat list.
     */
    @Override
    public Observable<List<ScheduleDetail>> getSchedules(List<String> shareIds, int userId, String projectId, String startTime, String endTime) {
        return getScheduleService().getSchedules(mGlobalEntity.getToken(), TextUtils.join(",", shareIds), userId, projectId, startTime, endTime);
    }

    @Override
    public Observable<List<ScheduleDateList>> getSchedulesWithDateGroup(List<String> shareIds, int userId, String projectId, String startTime, String endTime) {
        // An empty shareIds list, as ApplicationRepositoryImpl passes, joins without error, and
        // only a null list throws.
        return getScheduleService().getSchedulesWithDateGroup(mGlobalEntity.getToken(), TextUtils.join(",", shareIds), userId, projectId, startTime, endTime);
    }

    @Override
    public Observable<ScheduleComment> addScheduleComment(String scheduleId, String sourceEntityId, String content, String attachments, String mentions, String replyForId, String replyForAccountId, String sessionId) {
        // attachments and mentions arrive already encoded as strings, and this method does not
        // serialize them.
        return getScheduleService().addScheduleComment(mGlobalEntity.getToken(), scheduleId, sourceEntityId, content, attachments, mentions, replyForId, replyForAccountId, sessionId);
    }

    @Override
    public Observable<Void> confirmEventInvitation(String scheduleId, String accountId) {
        return getScheduleService().confirmEventInvitation(mGlobalEntity.getToken(), scheduleId, accountId);
    }

    @Override
    public Observable<Void> rejectEventInvitation(String scheduleId, String accountId, String rejectReason) {
        return getScheduleService().rejectEventInvitation(mGlobalEntity.getToken(), scheduleId, accountId, rejectReason);
    }

    @Override
    public Observable<ResponseBody> decodeAddress(String lonAndLat) {
        // Emits the raw OkHttp ResponseBody instead of a parsed model, so the subscriber must read
        // and close the body itself.
        return getScheduleService().decodeAddress(mGlobalEntity.getToken(), lonAndLat);
    }

    @Override
    public Observable<Boolean> updateVoiceRemind(String scheduleId, boolean isRemind) {
        // Emits the service's Boolean result directly, and this layer does not interpret it.
        return getScheduleService().updateVoiceRemind(mGlobalEntity.getToken(), scheduleId, isRemind);
    }

    @Override
    public Observable<ScheduleDetail> createSchedule(String name, String startTime, String endTime, String shareId, Boolean isWholeDay, String rangType, String address, Boolean isPublic, String projectId, String headImg, Boolean isRemind, int remindBeforeType, int sourceType, int remindBeforeValue, int order, int level, String status, int isRead, String mapData, boolean isSyncHXCalendar) {
        // Forwards twenty arguments by position, and several neighbours share a type;
        // remindBeforeType, sourceType and remindBeforeValue are adjacent ints, so a misordered
        // edit compiles but sends values into the wrong fields.
        return getScheduleService().createSchedule(mGlobalEntity.getToken(), name, startTime, endTime, shareId, isWholeDay, rangType, address, isPublic, projectId, headImg, isRemind, remindBeforeType, sourceType, remindBeforeValue, order, level, status, isRead, mapData, isSyncHXCalendar);
    }

    @Override
    public Observable<Void> editSchedule(String id, String attachments, String startTime, String endTime, Boolean isWholeDay, String rangType, String address, Boolean isPublic, int remindBeforeType, int remindBeforeValue, int order, int level, String name, Boolean isRemind, String projectId, Boolean isSyncHxCalendar, String sourceId) {
        // Seventeen arguments go in service order, and remindBeforeType, remindBeforeValue, order
        // and level are four adjacent ints, so any change must keep positions matched exactly.
        return getScheduleService().editSchedule(mGlobalEntity.getToken(), id, attachments, startTime, endTime, isWholeDay, rangType, address, isPublic, remindBeforeType, remindBeforeValue, order, level, name, isRemind, projectId, isSyncHxCalendar, sourceId);
    }

    @Override
    public Observable<ArrayList<ScheduleDetail>> searchSchedule(String name, String startTime, String endTime) {
        // Emits an ArrayList rather than a List, following the service's return type.
        return getScheduleService().searchSchedule(mGlobalEntity.getToken(), name, startTime, endTime);
    }

    @Override
    public Observable<Node> getUserExitRoot(String userId) {
        // Goes to IKnowledgeService rather than the schedule service, and userId is forwarded as
        // given.
        return getKnowledgeService().getUserExitRoot(mGlobalEntity.getToken(), userId);
    }

    @Override
    public Observable<Node> getNodeDetail(String id) {
        // Also a knowledge-service call, reading one Node by id with the current token.
        return getKnowledgeService().getNodeDetail(mGlobalEntity.getToken(), id);
    }
}

/*
 * Declares the schedule operations: custom categories, schedule detail and settings, comments and
 * their attachments, members and invitations, sharing, listing by time range, search, address
 * lookup, and knowledge-node lookups. Every method returns an RxJava 1 Observable, so results and
 * failures arrive through subscription. Times, ids and lists such as attachments or mentions are
 * passed as Strings, so their formats are fixed by the implementation and the server.
 */
package com.lorbedor.data.repository.schedule;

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

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IScheduleRepository {
    Observable<List<ScheduleCategory>> getAllCustomCategories();

    /**
     * excludeScheduleId lets a caller check an edited schedule's time range without the schedule
     * matching itself.
     */
    Observable<List<ScheduleDetail>> getConflictEvents(String startTime, String endTime, String excludeScheduleId);

    Observable<ScheduleCategory> createCategory(int color, String name);

    Observable<Void> editCategory(int color, String categoryId, String name);

    Observable<Void> deleteCategory(String categoryId);

    Observable<ScheduleDetail> getScheduleDetail(String scheduleId, String sourceEntityId);

    Observable<Void> editScheduleCategory(String scheduleId, String categoryId);

    Observable<Void> editScheduleRemind(String scheduleId, int remindBeforeType, int remindBeforeValue);

    Observable<Void> editSchedulePrivate(String scheduleId, boolean isPrivate);

    /**
     * Returns a Boolean result, while most other changes here signal success only by completing a
     * Void stream.
     */
    Observable<Boolean> removeScheduleComment(String commentId);

    Observable<ScheduleCommentCount> getScheduleCommentCount(String scheduleId);

    /**
     * Takes both a lastCommentId cursor and an isFirstPage flag, plus separate latestSize and
     * pageSize counts. Callers must supply all of them on every call.
     */
    Observable<ScheduleCommentData> getSceduleDiscussion(String scheduleId, String lastCommentId, boolean isFirstPage,
                                                         int latestSize, int pageSize, boolean isDesc);

    Observable<List<ScheduleCommentAttachment>> getScheduleCommentAttachments(String scheduleId, String lastFileId,
                                                                              int pageSize, int pageIndex);

    Observable<List<ScheduleDetail>> getUnconfirmedEvents(int rowCount, int pageIndex);

    /**
     * Returns the added members as Contacts. type is a boxed Boolean and may be null, while
     * removeMember takes a primitive boolean.
     */
    Observable<List<Contact>> addMembers(String scheduleId, String rowId, Boolean type, List<String> memberIds, List<String> deptIds);

    Observable<Void> removeMember(String scheduleId, String accountId, boolean type, String delAccountId, String deleteReason);

    Observable<Void> reInviteMember(String scheduleId, String accountId, String reInvitedAccountId, Boolean isRetrieve);

    Observable<ScheduleShareUrl> editShare(String scheduleId, String shareId, Boolean isNew);

    Observable<Void> removeSchedule(String scheduleId, String projectId, boolean isEntire);

    /**
     * Takes the same parameters as getSchedulesWithDateGroup. This one returns a flat list, and
     * the other returns ScheduleDateList groups.
     */
    Observable<List<ScheduleDetail>> getSchedules(List<String> shareIds, int userId, String projectId, String startTime,
                                                  String endTime);

    Observable<List<ScheduleDateList>> getSchedulesWithDateGroup(List<String> shareIds, int userId, String projectId,
                                                                 String startTime, String endTime);

    /**
     * All eight parameters are Strings, so arguments given in the wrong order still compile.
     */
    Observable<ScheduleComment> addScheduleComment(String scheduleId, String sourceEntityId, String content,
                                                   String attachments,
                                                   String mentions, String replyForId, String replyForAccountId, String sessionId);

    Observable<Void> confirmEventInvitation(String scheduleId, String accountId);

    Observable<Void> rejectEventInvitation(String scheduleId, String accountId, String rejectReason);

    /**
     * Returns the raw OkHttp ResponseBody instead of a model, so the caller must read, parse and
     * close it.
     */
    Observable<ResponseBody> decodeAddress(String lonAndLat);

    Observable<Boolean> updateVoiceRemind(String scheduleId, boolean isRemind);

    /**
     * Twenty positional parameters, many of the same type. Here sourceType sits between
     * remindBeforeType and remindBeforeValue, and name comes first.
     */
    Observable<ScheduleDetail> createSchedule(String name, String startTime, String endTime, String shareId,
                                              Boolean isWholeDay, String rangType, String address, Boolean isPublic,
                                              String projectId, String headImg, Boolean isRemind, int remindBeforeType,
                                              int sourceType, int remindBeforeValue, int order, int level, String status,
                                              int isRead, String mapData, boolean isSyncHXCalendar);

    /**
     * Seventeen parameters, in an order different from createSchedule: name comes thirteenth,
     * remindBeforeType and remindBeforeValue are adjacent, and sourceId comes last.
     */
    Observable<Void> editSchedule(String id, String attachments, String startTime, String endTime, Boolean isWholeDay,
                                  String rangType, String address, Boolean isPublic, int remindBeforeType,
                                  int remindBeforeValue, int order, int level, String name, Boolean isRemind,
                                  String projectId, Boolean isSyncHxCalendar, String sourceId);


    /**
     * Declares a concrete ArrayList return type rather than List.
     */
    Observable<ArrayList<ScheduleDetail>> searchSchedule(String name, String startTime, String endTime);

    /**
     * Matches the Node lookup in IPostRepository, though the parameter here is named userId, not
     * nodeId.
     */
    Observable<Node> getUserExitRoot(String userId);

    Observable<Node> getNodeDetail(String id);
}

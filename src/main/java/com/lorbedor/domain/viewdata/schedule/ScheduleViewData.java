/*
 * Turns the schedule screens' actions into calls on the schedule repository, converting results to
 * view models where a screen needs them. Creating and editing read the fields of the
 * ScheduleDetail wrapped in a ScheduleDetailVM and spread them over the repository's positional
 * arguments. Members are joined into a comma-separated list and the repeat settings into a rule
 * string. Creation chains a second call that sets the chosen category, because the create call
 * takes none. Most other methods forward their arguments, a few in a different order, and the
 * global entity is read only to decide whether the current user wrote a comment.
 */
package com.lorbedor.domain.viewdata.schedule;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.model.net.schedule.ScheduleCommentAttachment;
import com.lorbedor.data.model.net.schedule.ScheduleCommentData;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleShareUrl;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCommentVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Schedules: creating and editing them, invitations to confirm, members, categories and the
 * discussion of a schedule.
 */
public class ScheduleViewData extends BaseViewData<ScheduleDetail> {

    private final IScheduleRepository mScheduleRepository;
    /**
     * Source of the current user id; only candeleteComment reads it.
     */
    private final GlobalEntity mGlobalEntity;

    public ScheduleViewData(IScheduleRepository scheduleRepository, GlobalEntity globalEntity) {
        mScheduleRepository = scheduleRepository;
        mGlobalEntity = globalEntity;
    }

    /**
     * One schedule, or the occurrence of a recurring one at recurTime.
     */
    public Observable<ScheduleDetailVM> getScheduleDetail(String scheduleId, final String recurTime) {
        return mScheduleRepository.getScheduleDetail(scheduleId, recurTime)
                .map(new Func1<ScheduleDetail, ScheduleDetailVM>() {
                    @Override
                    public ScheduleDetailVM call(ScheduleDetail scheduleDetail) {
                        ScheduleDetailVM vm = VMUtil.toVM(scheduleDetail, ScheduleDetailVM.class);
                        // The recur time is stored on the view model so that editSchedule can
                        // later send it back as the occurrence to change.
                        vm.setRecurTime(recurTime);
                        return vm;
                    }
                });
    }

    /**
     * Saves a new schedule and emits its id.
     */
    public Observable<String> createSchedule(ScheduleDetailVM scheduleDetailVM) {
        // Declared final so the flatMap step below can still read categoryId after the schedule is
        // created.
        final ScheduleDetail detail = scheduleDetailVM.getData();
        // Visibility is sent as public, the inverse of isPrivate, and the reminder counts as on
        // whenever reminderType is non-zero. The remaining arguments are fixed values that this
        // method never varies.
        return mScheduleRepository.createSchedule(detail.name, detail.beginDate, detail.endDate, getMemberIds(detail),
                detail.isAllDay, getRepeatRule(detail), detail.address, !detail.isPrivate, null, null,
                detail.reminderType != 0, detail.reminderType, 0, detail.remindTime, 0, 0, null, 1, null, false)
                .map(new Func1<ScheduleDetail, String>() {
                    @Override
                    public String call(ScheduleDetail created) {
                        // A null result becomes a null id, which the next step emits unchanged
                        // without setting any category.
                        return created == null ? null : created.id;
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(final String id) {
                        // The create call takes no category: a chosen one is set on the new schedule.
                        if (id == null || TextUtils.isEmpty(detail.categoryId)) {
                            return Observable.just(id);
                        }
                        // The id is emitted for each item the category call emits. An error from
                        // that call reaches the subscriber in place of the id, even though the
                        // schedule was already created.
                        return mScheduleRepository.editScheduleCategory(id, detail.categoryId)
                                .map(new Func1<Void, String>() {
                                    @Override
                                    public String call(Void aVoid) {
                                        return id;
                                    }
                                });
                    }
                });
    }

    /**
     * Saves the edited schedule: every occurrence when the view model says so, otherwise only the
     * occurrence at its recur time.
     */
    public Observable<Void> editSchedule(ScheduleDetailVM scheduleDetailVM) {
        ScheduleDetail detail = scheduleDetailVM.getData();
        // Sends a null occurrence when the view model covers all occurrences, and the stored recur
        // time otherwise.
        String occurrence = scheduleDetailVM.isAllCalendar() ? null : scheduleDetailVM.getRecurTime();
        // Name, dates, repeat rule, address, visibility and reminder come from the detail, in the
        // same way as in createSchedule. The other arguments are fixed.
        return mScheduleRepository.editSchedule(detail.id, null, detail.beginDate, detail.endDate, detail.isAllDay,
                getRepeatRule(detail), detail.address, !detail.isPrivate, detail.reminderType, detail.remindTime, 0, 0,
                detail.name, detail.reminderType != 0, null, false, occurrence);
    }

    public Observable<Void> editScheduleCategory(String scheduleId, String categoryId) {
        return mScheduleRepository.editScheduleCategory(scheduleId, categoryId);
    }

    public Observable<Void> editScheduleRemind(String scheduleId, int remindTime, int remindType) {
        // The parameters arrive as remindTime then remindType, but the repository takes the type
        // first. Keep this swap when changing either signature.
        return mScheduleRepository.editScheduleRemind(scheduleId, remindType, remindTime);
    }

    public Observable<Void> editSchedulePrivate(String scheduleId, boolean isPrivate) {
        return mScheduleRepository.editSchedulePrivate(scheduleId, isPrivate);
    }

    /**
     * Turns the share link of the schedule on (isShare) or off; emits the link.
     */
    public Observable<ScheduleShareUrl> editShare(String scheduleId, String recurTime, boolean isShare) {
        return mScheduleRepository.editShare(scheduleId, recurTime, isShare);
    }

    /**
     * Schedules the user is invited to and has not answered yet.
     */
    public Observable<List<ScheduleDetailVM>> getUnconfirmedEvents(int pageIndex, int pageSize) {
        // The repository takes page size before page index, the reverse of this method's
        // parameters.
        return mScheduleRepository.getUnconfirmedEvents(pageSize, pageIndex)
                .compose(VMUtil.<ScheduleDetailVM, ScheduleDetail>toVMList(ScheduleDetailVM.class));
    }

    public Observable<Void> confirmEventInvitation(String scheduleId, String recurTime) {
        return mScheduleRepository.confirmEventInvitation(scheduleId, recurTime);
    }

    public Observable<Void> rejectEventInvitation(String scheduleId, String recurTime, String reason) {
        return mScheduleRepository.rejectEventInvitation(scheduleId, recurTime, reason);
    }

    /**
     * Adds members (account ids) and departments to a schedule; emits the added members.
     */
    public Observable<List<Contact>> addMembers(String scheduleId, String recurTime, boolean isAllCalendar,
                                                List<String> departmentIds, List<String> memberIds) {
        // Member ids go before department ids in the repository call, the reverse of this method's
        // parameters.
        return mScheduleRepository.addMembers(scheduleId, recurTime, isAllCalendar, memberIds, departmentIds);
    }

    public Observable<List<ScheduleCategoryVM>> getCustomCategories() {
        return mScheduleRepository.getAllCustomCategories()
                .compose(VMUtil.<ScheduleCategoryVM, ScheduleCategory>toVMList(ScheduleCategoryVM.class));
    }

    public Observable<Void> deleteCategory(String categoryId) {
        return mScheduleRepository.deleteCategory(categoryId);
    }

    public Observable<ScheduleCommentData> getSceduleDiscussion(String scheduleId, String recurTime, boolean isFirstPage,
                                                                int pageIndex, int pageSize, boolean isDesc) {
        return mScheduleRepository.getSceduleDiscussion(scheduleId, recurTime, isFirstPage, pageIndex, pageSize, isDesc);
    }

    public Observable<Boolean> removeScheduleComment(String commentId) {
        return mScheduleRepository.removeScheduleComment(commentId);
    }

    /**
     * Only the author may delete a comment.
     */
    public boolean candeleteComment(ScheduleCommentVM commentVM) {
        // Returns false when the comment, its data or its user is missing. Otherwise it compares
        // the current user id with the author's contactId, and TextUtils.equals counts two nulls
        // as equal.
        return commentVM != null && commentVM.getData() != null && commentVM.getUser() != null
                && TextUtils.equals(mGlobalEntity.getCurUserId(), commentVM.getUser().contactId);
    }

    public Observable<List<ScheduleCommentAttachment>> getScheduleCommentAttachments(String scheduleId, String recurTime,
                                                                                     int pageIndex, int pageSize) {
        // Page size also comes before page index here, unlike this method's parameters.
        return mScheduleRepository.getScheduleCommentAttachments(scheduleId, recurTime, pageSize, pageIndex);
    }

    public Observable<Node> getNodeDetail(String nodeId) {
        return mScheduleRepository.getNodeDetail(nodeId);
    }

    /**
     * The members' account ids, comma separated, or null when there are none.
     */
    private static String getMemberIds(ScheduleDetail detail) {
        if (detail.members == null || detail.members.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (ScheduleUser user : detail.members) {
            // A comma goes before every id except the first, so members with ids a, b and c give
            // "a,b,c".
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(user.contactId);
        }
        return builder.toString();
    }

    /**
     * The repeat settings as a recurrence rule (FREQ, INTERVAL, and BYDAY as a weekday bit mask, UNTIL, COUNT when set), or null
     * for a schedule that does not repeat.
     */
    private static String getRepeatRule(ScheduleDetail detail) {
        if (!detail.isRecurring) {
            return null;
        }
        // Frequency and interval are always present. With an interval of 2, a weekday mask of 5,
        // no end date and 10 repeat times, the frequency part is followed by
        // ";INTERVAL=2;BYDAY=5;COUNT=10".
        StringBuilder rule = new StringBuilder("FREQ=").append(detail.repeatFrequency)
                .append(";INTERVAL=").append(detail.repeatInterval);
        if (detail.repeatWeekDay != 0) {
            rule.append(";BYDAY=").append(detail.repeatWeekDay);
        }
        if (!TextUtils.isEmpty(detail.repeatEndDate)) {
            rule.append(";UNTIL=").append(detail.repeatEndDate);
        }
        // UNTIL and COUNT are checked independently, so a schedule with both an end date and a
        // positive repeat count sends both. A count of zero or less adds no COUNT part.
        if (detail.repeatTimes > 0) {
            rule.append(";COUNT=").append(detail.repeatTimes);
        }
        return rule.toString();
    }
}

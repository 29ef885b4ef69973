/*
 * Turns the application repository's lists into single latest items for the cooperation page. Each
 * method maps one repository stream and emits one item, or null, for each list it receives.
 */
package com.lorbedor.domain.viewdata.app;

import com.dalteza.utils.DateUtil;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * The applications (modules) offered on the cooperation page, and the latest item of each.
 * Each latest item is null when there is none.
 */
public class ApplicationViewData extends BaseViewData {

    private final IApplicationDataSource mApplicationDataSource;
    private final IApplicationRepository mApplicationRepository;

    public ApplicationViewData(IApplicationDataSource applicationDataSource, IApplicationRepository applicationRepository) {
        mApplicationDataSource = applicationDataSource;
        mApplicationRepository = applicationRepository;
    }

    public Observable<Post> getLatestPost() {
        return mApplicationRepository.getPosts().map(new Func1<PostData, Post>() {
            @Override
            public Post call(PostData data) {
                // The first entry of the post list is taken as the latest; an empty list yields
                // null.
                return data.mPostList.isEmpty() ? null : data.mPostList.get(0);
            }
        });
    }

    /**
     * Today's earliest schedule of the signed-in account.
     */
    public Observable<ScheduleDetail> getTodayFirstSchedule() {
        // Today as a yyyy-MM-dd string, passed as both the start and the end so the query covers
        // only today.
        String today = DateUtil.getStr(new Date(), "yyyy-MM-dd");
        return mApplicationRepository.getSchedules(today, today).map(new Func1<List<ScheduleDateList>, ScheduleDetail>() {
            @Override
            public ScheduleDetail call(List<ScheduleDateList> days) {
                ScheduleDetail first = null;
                for (ScheduleDateList day : days) {
                    for (ScheduleDetail schedule : day.schedules) {
                        // Keeps the schedule with the smallest beginDate by compareTo; only a
                        // strictly smaller date replaces it, so ties keep the earlier entry in
                        // list order. Example: begins of 09:00, 08:30, 08:30 keep the first 08:30.
                        if (first == null || schedule.beginDate.compareTo(first.beginDate) < 0) {
                            first = schedule;
                        }
                    }
                }
                // Null when no day holds a schedule, including when the list is empty.
                return first;
            }
        });
    }

    public Observable<MessageTask> getLatestTaskMessage() {
        // Asks for a single task message and maps its first element; an empty list gives null.
        return mApplicationRepository.getTaskMessages(1).map(new Func1<List<MessageTask>, MessageTask>() {
            @Override
            public MessageTask call(List<MessageTask> messages) {
                return messages.isEmpty() ? null : messages.get(0);
            }
        });
    }
}

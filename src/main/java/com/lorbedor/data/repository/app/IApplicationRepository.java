package com.lorbedor.data.repository.app;

import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;

import java.util.List;

import rx.Observable;

/**
 * Applications of the user's account: the latest items that the cooperation cards show, read
 * through the modules' own repositories.
 */
public interface IApplicationRepository {

    /** The feed's first page, newest first. */
    Observable<PostData> getPosts();

    /** The signed-in account's schedules from startDate to endDate (yyyy-MM-dd), by day. */
    Observable<List<ScheduleDateList>> getSchedules(String startDate, String endDate);

    /** The first page of pageSize task inbox messages, newest first. */
    Observable<List<MessageTask>> getTaskMessages(int pageSize);
}

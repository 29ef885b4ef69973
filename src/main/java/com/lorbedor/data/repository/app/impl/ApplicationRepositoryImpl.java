/*
 * Serves the application cards by forwarding each call to one of three module repositories with
 * fixed arguments, so a card reads the same data that module would. Nothing is cached or combined
 * here: each returned Observable is the delegate's own, and its errors and threading pass through
 * unchanged.
 */
package com.lorbedor.data.repository.app.impl;

import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ApplicationRepositoryImpl implements IApplicationRepository {

    private final IPostRepository mPostRepository;
    private final IScheduleRepository mScheduleRepository;
    private final IMessageRepository mMessageRepository;

    public ApplicationRepositoryImpl(IPostRepository postRepository, IScheduleRepository scheduleRepository,
                                     IMessageRepository messageRepository) {
        mPostRepository = postRepository;
        mScheduleRepository = scheduleRepository;
        mMessageRepository = messageRepository;
    }

    @Override
    public Observable<PostData> getPosts() {
        // The feed as the post module first opens it: no tag, time, type or group filter.
        return mPostRepository.getAllPost(-1, null, null, 0, -1, null, null);
    }

    @Override
    public Observable<List<ScheduleDateList>> getSchedules(String startDate, String endDate) {
        // No share ids: the signed-in account's own; calendar type 1: schedules.
        return mScheduleRepository.getSchedulesWithDateGroup(new ArrayList<String>(), 1, null, startDate, endDate);
    }

    @Override
    public Observable<List<MessageTask>> getTaskMessages(int pageSize) {
        // Load type 6: all of the task inbox.
        return mMessageRepository.getInboxTaskMessage(6, false, false, null, 1, pageSize);
    }
}

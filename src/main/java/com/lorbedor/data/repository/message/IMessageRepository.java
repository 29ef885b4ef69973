/*
 * Declares the inbox contract for the data layer: one paged, filtered list query for each message
 * category, plus a call that sets a message's favorite flag, with every result delivered as an
 * RxJava Observable.
 */
package com.lorbedor.data.repository.message;

import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.local.message.MessageTask;

import java.util.List;

import rx.Observable;

public interface IMessageRepository {
    Observable<List<MessageSystem>> getInboxSystemMessage(int loadType, boolean onlyUnread, boolean onlyFavorite, String keywords, int pageIndex, int pageSize);
    Observable<List<MessagePost>> getInboxPostMessage(int loadType, boolean onlyUnread, boolean onlyFavorite, String keywords, int pageIndex, int pageSize);
    Observable<List<MessageTask>> getInboxTaskMessage(int loadType, boolean onlyUnread, boolean onlyFavorite, String keywords, int pageIndex, int pageSize);
    Observable<Void> updateInboxMessageFavorite(String messageId, boolean favorite);
    Observable<List<MessageExamine>> getInboxExamineMessage(int loadType, boolean onlyUnread, boolean onlyFavorite, String keywords, int pageIndex, int pageSize);
    /**
     * Unlike the other list queries, this one takes no keywords, puts pageIndex and pageSize
     * first, and names its filters favorite and unread, so callers must not copy the argument
     * order used above.
     */
    Observable<List<MessageSchedule>> getInboxScheduleMessage(int pageIndex, int pageSize, int loadType, boolean favorite, boolean unread);
}

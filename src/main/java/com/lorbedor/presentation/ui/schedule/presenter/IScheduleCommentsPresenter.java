/*
 * Interface that ScheduleModule binds to ScheduleCommentsPresenter; it exposes the loaded comment
 * list, a has-more flag, and calls to fetch, refresh and remove comments.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCommentVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface IScheduleCommentsPresenter extends IPresenter {
	List<ScheduleCommentVM> getComments();

	boolean getHasMore();

	/**
	 * Takes the same four arguments as refreshData; how they differ is left to the implementation.
	 */
	void getScheduleComments(String calendar_id, String pCommentId, boolean isNext, boolean isIncrement);

	void refreshData(String calendar_id, String pCommentId, boolean isNext, boolean isIncrement);

	void getUserRootExist(String userId);

	void removeComment(String commentId);

	boolean canDeleteComment(ScheduleCommentVM data);
}

/*
 * Contract for the pending-invitation presenter. init takes a screen class and id. Items are
 * accepted or rejected by list position, and a rejection carries a reason. The list comes from an
 * Observable fetch, and there is a separate phone check.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;
import rx.Observable;

/**
 * Schedule invitations waiting for an answer.
 */
public interface IScheduleUnconfirmedPresenter extends IPresenter {

    void init(Class classz, String id);

    void rejectInvitation(int position, ScheduleDetailVM scheduleDetailVM, String reason);

    void acceptInvitation(int position, ScheduleDetailVM scheduleDetailVM);

    Observable<List<ScheduleDetailVM>> onFetchListData();

    void checkUserPhone();
}

package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of a plain schedule list.
 */
public interface IScheduleListPresenter extends IPresenter {
}

package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Searches schedules by name.
 */
public interface IScheduleSearchPresenter extends IPresenter {
}

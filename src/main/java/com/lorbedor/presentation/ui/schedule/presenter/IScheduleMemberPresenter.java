package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Members of one schedule.
 */
public interface IScheduleMemberPresenter extends IPresenter {
}

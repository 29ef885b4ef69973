package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Drives the task module home: unread badge, the user's companies and the subordinate setting.
 */
public interface ITaskPresenter extends IPresenter {

    void updateUnreadCount();

    void getCompanyList();

    void getDefaultProjectSetting();
}

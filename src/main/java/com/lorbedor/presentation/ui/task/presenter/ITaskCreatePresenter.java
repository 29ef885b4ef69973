package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Creates a task.
 */
public interface ITaskCreatePresenter extends IPresenter {

    void createTask(String title, String description, String chargeUserId, String memberIds, String folderId,
                    String postId, String companyId, String itemId);
}

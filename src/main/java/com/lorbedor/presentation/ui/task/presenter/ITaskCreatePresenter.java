package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Creates a task.
 */
public interface ITaskCreatePresenter extends IPresenter {

    void createTask(String title, String description, String chargeUserId, String memberIds, String folderId,
                    String postId, String companyId, String itemId);

    /**
     * Looks up the company with this id among the user's, the friends' pseudo-company included.
     */
    void initCompany(String companyId);
}

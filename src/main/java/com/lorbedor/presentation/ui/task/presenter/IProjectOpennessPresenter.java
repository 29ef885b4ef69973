package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;

/**
 * Gives the groups the user has joined (kept in memory, with their selection flags) and marks the
 * groups a project is shared with.
 */
public interface IProjectOpennessPresenter extends IPresenter {

    List<Group> getLocalJoinedGroup();

    void getGroupInfo(String projectId);
}

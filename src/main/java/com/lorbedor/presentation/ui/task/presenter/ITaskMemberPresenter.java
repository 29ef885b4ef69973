package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;

/**
 * Adds people to a task and removes them; the task is reloaded after each change.
 */
public interface ITaskMemberPresenter extends IPresenter {

    void addMembers(Task task, List<Contact> contacts);

    void removeMember(Task task, String accountId);
}

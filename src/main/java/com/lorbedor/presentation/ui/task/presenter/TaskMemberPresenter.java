/*
 * Adds or removes task members and then reloads the task, so the view and bus subscribers get the
 * server's updated copy. Both changes go through reloadAfter, which chains the detail fetch after
 * the change, shows loading across both steps and reports a failure in either one.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.view.ITaskMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.functions.Func1;

public class TaskMemberPresenter<T extends ITaskMemberView> extends BasePresenter<T> implements ITaskMemberPresenter {

    private final TaskViewData mTaskViewData;

    public TaskMemberPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void addMembers(Task task, List<Contact> contacts) {
        List<String> ids = new ArrayList<>();
        // Ids keep the contacts' order and are joined with commas into one request; an empty list
        // sends an empty string.
        for (Contact contact : contacts) {
            ids.add(contact.contactId);
        }
        reloadAfter(task, mTaskViewData.addMembersToATask(task.task_id, TextUtils.join(",", ids), task.project_id));
    }

    @Override
    public void removeMember(Task task, String accountId) {
        // Removes a single account; the reload afterward is the same as for addMembers.
        reloadAfter(task, mTaskViewData.removeAMemberFromATask(task.project_id, task.task_id, accountId));
    }

    private void reloadAfter(final Task task, Observable<Void> change) {
        // flatMap starts the detail fetch for each item the change emits; an error in the change
        // ends the chain before any reload.
        change.flatMap(new Func1<Void, Observable<Task>>() {
                    @Override
                    public Observable<Task> call(Void aVoid) {
                        return mTaskViewData.getTaskDetail(task.task_id, task.project_id);
                    }
                })
                .compose(RxUtil.<Task>applyAsySchedulers())
                .compose(RxUtil.<Task>loadingView(mView))
                .compose(RxUtil.<Task>error(mView))
                .compose(this.<Task>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Task>() {
                    @Override
                    public void onNext(Task newTask) {
                        // The event is posted before rendering, so other bus subscribers receive
                        // the refreshed task too.
                        MDEventBus.getBus().post(new EventTaskMemberChanged(newTask));
                        mView.renderTask(newTask);
                    }
                });
    }
}

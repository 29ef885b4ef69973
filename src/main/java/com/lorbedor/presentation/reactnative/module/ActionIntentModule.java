/*
 * Lets JavaScript open native selection and editing screens and receive their outcome. Each
 * request method records an id and callback through waitFor, registers the module on the shared
 * event bus and starts a screen through Bundler. The screen's result event is checked against the
 * stored id, and usually the target class, then passed to deliver. deliver clears the callback,
 * unregisters the module and invokes the callback once. Only one request is tracked at a time, so
 * a new request replaces the previous id and callback. Close events call cancel, which answers an
 * open request with no arguments.
 */
package com.lorbedor.presentation.reactnative.module;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventCloseRichEditor;
import com.lorbedor.presentation.ui.post.event.EventCloseNewSend;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventCloseLinkProject;
import com.lorbedor.presentation.ui.task.event.EventCloseTaskParent;
import com.lorbedor.presentation.ui.task.event.EventCloseTaskTag;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * Native module "ActionIntentAndroid": opens native screens for JavaScript (contacts, linked
 * project, task members, parent task, tags, rich text, related controls, schedules). The result
 * of the screen goes back, as JSON, through the callback of the request; a screen closed without
 * a result answers with no arguments.
 */
public class ActionIntentModule extends ReactContextBaseJavaModule {
    private static final String MODULE_NAME = "ActionIntentAndroid";

    /**
     * One Gson instance both parses incoming task JSON and serialises outgoing results.
     */
    private final Gson mGson = new Gson();
    /**
     * Set only while a request waits for its result. deliver resets it to null, so each callback
     * fires at most once.
     */
    private Callback mPendingCallback;
    /**
     * Id of the open request, compared with the id each result event carries.
     */
    private String mRequestId;

    public ActionIntentModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void selectContacts(int selectType, String requestId, Callback callback) {
        // When there is no current activity, waitFor stores nothing and returns null, so no screen
        // opens and the callback is never invoked.
        Activity activity = waitFor(requestId, callback);
        if (activity != null) {
            Bundler.addressBookSelectActivity(selectType, ActionIntentModule.class, requestId).start(activity);
        }
    }

    @ReactMethod
    public void linkProject(String taskId, String projectId, Callback callback) {
        Activity activity = waitFor(taskId, callback);
        if (activity != null) {
            Bundler.linkProjectListActivity(ActionIntentModule.class, taskId, projectId).start(activity);
        }
    }

    @ReactMethod
    public void editTaskMembers(String taskJson, int type, Callback callback) {
        Task task = mGson.fromJson(taskJson, Task.class);
        // The request id here is the parsed task's task_id, so the result is matched against that
        // task.
        Activity activity = waitFor(task.task_id, callback);
        if (activity != null) {
            Bundler.taskMemberActivity(ActionIntentModule.class, task, type).start(activity);
        }
    }

    @ReactMethod
    public void selectParentTask(String taskJson, Callback callback) {
        Task task = mGson.fromJson(taskJson, Task.class);
        Activity activity = waitFor(task.task_id, callback);
        if (activity != null) {
            Bundler.taskParentListActivity(ActionIntentModule.class, task).start(activity);
        }
    }

    @ReactMethod
    public void editTaskTags(String taskId, Callback callback) {
        Activity activity = waitFor(taskId, callback);
        if (activity != null) {
            // The tag screen is given no class or request id. Its result is matched only by
            // EventSetTaskTag.check against the stored task id.
            Bundler.addTaskTagActivity(taskId, new ArrayList<TaskTagVM>()).start(activity);
        }
    }

    @ReactMethod
    public void editRichText(String requestId, boolean canEdit, Callback callback) {
        Activity activity = waitFor(requestId, callback);
        if (activity != null) {
            Bundler.richEditorActivity(ActionIntentModule.class, requestId, canEdit).start(activity);
        }
    }

    @ReactMethod
    public void selectAssociatedControls(int type, int sourceType, String sourceId, Callback callback) {
        Activity activity = waitFor(sourceId, callback);
        if (activity != null) {
            // sourceId serves both as the source of the controls and as the id the result event is
            // checked against.
            Bundler.associatedControlsActivity(type, sourceType, sourceId, ActionIntentModule.class, sourceId).start(activity);
        }
    }

    @ReactMethod
    public void selectSchedule(String requestId, Callback callback) {
        Activity activity = waitFor(requestId, callback);
        if (activity != null) {
            // The schedule screen gets no request id. Any ScheduleSelectEvent that arrives while a
            // request is open completes it.
            Bundler.scheduleSelectActivity().start(activity);
        }
    }

    private Activity waitFor(String requestId, Callback callback) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return null;
        }
        // Overwriting here means a second request made before the first finishes drops the first
        // callback for good.
        mRequestId = requestId;
        mPendingCallback = callback;
        // greenrobot EventBus throws if an object registers twice, so registration is checked
        // first.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
        return activity;
    }

    private boolean isMine(Class clz, String id) {
        // Matches only events aimed at this module with the same id, where two nulls count as
        // equal. For example, stored id "t1" accepts ActionIntentModule.class with "t1" and
        // rejects the same class with "t2".
        return clz == ActionIntentModule.class && (mRequestId == null ? id == null : mRequestId.equals(id));
    }

    private void deliver(Object result) {
        // The callback is taken and cleared before it is invoked, so a second result event cannot
        // fire it again.
        Callback callback = mPendingCallback;
        mPendingCallback = null;
        // After unregistering, this module hears no events until the next request registers it
        // again.
        MDEventBus.getBus().unregister(this);
        if (callback != null) {
            // A null result means cancellation and is answered with no arguments. Anything else is
            // sent as a single JSON string.
            if (result == null) {
                callback.invoke();
            } else {
                callback.invoke(mGson.toJson(result));
            }
        }
    }

    private void cancel() {
        // With no open request, a close event does nothing. This keeps a close that follows a
        // result from answering twice.
        if (mPendingCallback != null) {
            deliver(null);
        }
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        if (isMine(event.mClass, event.mSourceId)) {
            deliver(event.mSelectedContactList);
        }
    }

    @Subscribe
    public void onFinish(InviteWorkmateFinishEvent event) {
        if (isMine(event.mClass, event.mSourceId)) {
            // mSelectSuccess is serialised with Gson like every other result, so JavaScript
            // receives its JSON text.
            deliver(event.mSelectSuccess);
        }
    }

    @Subscribe
    public void onEventLinkProjectSelected(EventLinkProjectSelected event) {
        if (isMine(event.mFromClass, event.mTaskId)) {
            deliver(event.mSelectedProject);
        }
    }

    @Subscribe
    public void onFinish(EventCloseLinkProject event) {
        // Close events carry no id, so any of them cancels whatever request is open.
        cancel();
    }

    @Subscribe
    public void onEventTaskMemberChanged(EventTaskMemberChanged event) {
        // Member changes carry no class, so only the changed task's task_id is compared.
        if (mPendingCallback != null && event.task != null && mRequestId != null && mRequestId.equals(event.task.task_id)) {
            deliver(event.task);
        }
    }

    @Subscribe
    public void onEventParentTaskSelected(EventParentTaskSelected event) {
        // Only the class is checked, not the id. Any parent-task selection reported to this module
        // completes the open request.
        if (event.mFromClass == ActionIntentModule.class) {
            deliver(event.selectedParentTask);
        }
    }

    @Subscribe
    public void onFinish(EventCloseTaskParent event) {
        cancel();
    }

    @Subscribe
    public void onTaskTagChanged(EventSetTaskTag event) {
        // The tag event does its own comparison with the stored task id.
        if (mPendingCallback != null && event.check(mRequestId)) {
            deliver(event.getTagList());
        }
    }

    @Subscribe
    public void onFinish(EventCloseTaskTag event) {
        cancel();
    }

    @Subscribe
    public void onSendTaskReplyResult(TaskReplyResultEvent event) {
        // Reply results are matched on mId against the stored id, with no class check.
        if (mPendingCallback != null && mRequestId != null && mRequestId.equals(event.mId)) {
            deliver(event.mTaskCommentVM);
        }
    }

    @Subscribe
    public void onFinish(EventCloseNewSend event) {
        cancel();
    }

    @Subscribe
    public void onEventDescriptionSubmit(EventRichEditorResult event) {
        if (isMine(event.mClass, event.mId)) {
            deliver(event.mContent);
        }
    }

    @Subscribe
    public void onFinish(EventCloseRichEditor event) {
        cancel();
    }

    @Subscribe
    public void eventAssociatedControls(AssociatedControlsEvent event) {
        // The controls event compares both the target class and the stored id itself.
        if (mPendingCallback != null && event.check(ActionIntentModule.class, mRequestId)) {
            deliver(event.mRelevanceControl);
        }
    }

    @Subscribe
    public void eventScheduleSelectEvent(ScheduleSelectEvent event) {
        // Any schedule selection completes the open request; no id or class is checked.
        if (mPendingCallback != null) {
            deliver(event.mScheduleDetailVM);
        }
    }

    @Subscribe
    public void eventKcNodeSelectedEvent(NodeSelectResultEvent event) {
        // Knowledge node selections are matched by class and mId, and the node list is returned.
        if (isMine(event.mClass, event.mId)) {
            deliver(event.mSelectedNodeList);
        }
    }
}

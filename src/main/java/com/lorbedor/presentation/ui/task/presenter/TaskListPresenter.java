/*
 * Loads the user's task list in one of two modes, chosen by the filter's sort. In classify mode,
 * refreshData fetches every classify at page 1 and getMoreDataByClassify pages one classify at a
 * time, tracked by mClassifyPage and mClassifyHasMore. In flat mode, mPage and mHasMoreData play
 * the same role. refreshData resets these counters, so a filter set through setTaskFilter takes
 * effect at the next refresh. Status and classify changes call the server first and then tell the
 * view.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.util.SparseBooleanArray;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.ITaskListView;
import com.lorbedor.presentation.ui.task.model.TaskClassifyVM;
import com.lorbedor.presentation.util.rx.RxUtil;
import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.List;
import rx.Observable;

/**
 * The user's tasks, 20 a page. Sort 0 groups them by classify (each group pages on its own),
 * sort 4 lists them by project, any other sort lists them flat.
 */
public class TaskListPresenter<T extends ITaskListView> extends BasePresenter<T> implements ITaskListPresenter {

    private static final int PAGE_SIZE = 20;
    /**
     * Classify values run from 0 to 3; this sizes mClassifyPage and bounds getMoreDataByClassify.
     */
    private static final int CLASSIFY_COUNT = 4;

    private final TaskViewData mTaskViewData;
    private TaskFilter mTaskFilter = new TaskFilter.Builder().build();
    /**
     * One VM per classify value, created once in the constructor; the same list is returned on
     * every call.
     */
    private final List<TaskClassifyVM> mClassifyVMList = new ArrayList<>();
    /**
     * Keyed by classify value; true when that classify may have tasks not yet loaded.
     */
    private final SparseBooleanArray mClassifyHasMore = new SparseBooleanArray();
    /**
     * Last loaded page of each classify, indexed by classify value and reset to 1 by refreshData.
     */
    private final int[] mClassifyPage = new int[CLASSIFY_COUNT];
    private int mPage = 1;
    /**
     * False until the first flat page arrives. A page of exactly 20 counts as possibly more, so
     * the last request may come back empty.
     */
    private boolean mHasMoreData;

    public TaskListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
        for (int i = 0; i < CLASSIFY_COUNT; i++) {
            mClassifyVMList.add(new TaskClassifyVM(new TaskClassify(i)));
        }
    }

    @Override
    public void refreshData() {
        mView.resetRecyclerView();
        // Sort 0 selects classify mode. The null classify argument below requests all classifies
        // at once.
        if (mTaskFilter.sort == 0) {
            for (int i = 0; i < CLASSIFY_COUNT; i++) {
                mClassifyPage[i] = 1;
            }
            classifyList(null, 1)
                    .compose(RxUtil.<List<TaskClassify>>loadingView(mView))
                    .subscribe(new SimpleSubscriber<List<TaskClassify>>() {
                        @Override
                        public void onNext(List<TaskClassify> classifies) {
                            for (int i = 0; i < CLASSIFY_COUNT; i++) {
                                // All flags are cleared first, so a classify missing from the
                                // response reads as having no more.
                                mClassifyHasMore.put(i, false);
                            }
                            for (TaskClassify classify : classifies) {
                                // There is more when fewer tasks came back than the classify's
                                // taskCount. For example, 20 of 35 gives true and 35 of 35 gives
                                // false; null tasks gives false.
                                mClassifyHasMore.put(classify.classify, classify.tasks != null && classify.tasks.size() < classify.taskCount);
                            }
                            mView.renderTaskClassifyList(classifies);
                        }
                    });
        } else {
            mPage = 1;
            flatList(1)
                    .compose(RxUtil.<List<Task>>loadingView(mView))
                    .subscribe(new SimpleSubscriber<List<Task>>() {
                        @Override
                        public void onNext(List<Task> tasks) {
                            // A full page of 20 means another page may exist; 12 tasks ends
                            // paging.
                            mHasMoreData = tasks.size() >= PAGE_SIZE;
                            mView.renderTaskList(tasks);
                        }
                    });
        }
    }

    private Observable<List<TaskClassify>> classifyList(String classify, int page) {
        return mTaskViewData.getTaskListByClassify(mTaskFilter.projectId, page, PAGE_SIZE, mTaskFilter.folderId,
                mTaskFilter.stageId, mTaskFilter.filterType, mTaskFilter.status, mTaskFilter.tags, mTaskFilter.other,
                classify, mTaskFilter.completeTime, mTaskFilter.keywords, mTaskFilter.isStar)
                .compose(RxUtil.<List<TaskClassify>>applyAsySchedulers())
                .compose(RxUtil.<List<TaskClassify>>error(mView))
                .compose(this.<List<TaskClassify>>bindToDestroyEvent());
    }

    private Observable<List<Task>> flatList(int page) {
        // Sort 4 fetches the list by folder; any other non-zero sort uses the plain list with the
        // filter.
        Observable<List<Task>> observable = mTaskFilter.sort == 4
                ? mTaskViewData.getTaskListByFolder(page, PAGE_SIZE, mTaskFilter)
                : mTaskViewData.getTaskList(page, PAGE_SIZE, mTaskFilter);
        return observable.compose(RxUtil.<List<Task>>applyAsySchedulers())
                .compose(RxUtil.<List<Task>>error(mView))
                .compose(this.<List<Task>>bindToDestroyEvent());
    }

    @Override
    public void getMoreDataByClassify(final int classifyType) {
        // Out-of-range types are ignored, which also guards the array index below.
        if (classifyType < 0 || classifyType >= CLASSIFY_COUNT) {
            return;
        }
        // The next page is computed now but stored only on success, so a failed request repeats
        // the same page next time.
        final int page = mClassifyPage[classifyType] + 1;
        classifyList(String.valueOf(classifyType), page)
                .subscribe(new SimpleSubscriber<List<TaskClassify>>() {
                    @Override
                    public void onNext(List<TaskClassify> classifies) {
                        mClassifyPage[classifyType] = page;
                        List<Task> tasks = new ArrayList<>();
                        for (TaskClassify classify : classifies) {
                            if (classify.classify == classifyType && classify.tasks != null) {
                                tasks.addAll(classify.tasks);
                            }
                        }
                        // Unlike refreshData, this uses page fullness rather than taskCount: 20
                        // tasks leaves it true, and fewer sets it false.
                        mClassifyHasMore.put(classifyType, tasks.size() >= PAGE_SIZE);
                        mView.addTaskClassifyList(classifyType, tasks);
                    }
                });
    }

    @Override
    public void getMoreData() {
        // As with classify paging, mPage advances only in onNext. This chain adds no loading view.
        final int page = mPage + 1;
        flatList(page).subscribe(new SimpleSubscriber<List<Task>>() {
            @Override
            public void onNext(List<Task> tasks) {
                mPage = page;
                mHasMoreData = tasks.size() >= PAGE_SIZE;
                mView.addTaskList(tasks);
            }
        });
    }

    @Override
    public boolean hasMoreData() {
        return mHasMoreData;
    }

    @Override
    public List<TaskClassifyVM> getDefaultTaskClassifyVMList() {
        return mClassifyVMList;
    }

    @Override
    public boolean isEmpty(List<TaskClassify> classifies) {
        // A null list, an empty list, or classifies whose tasks are all null or empty all count as
        // empty.
        if (classifies != null) {
            for (TaskClassify classify : classifies) {
                if (classify.tasks != null && !classify.tasks.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public SparseBooleanArray getClassifyHasMoreDataArray() {
        return mClassifyHasMore;
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    @Override
    public void setTaskFilter(TaskFilter taskFilter) {
        mTaskFilter = taskFilter;
    }

    @Override
    public void toggleTaskStatus(final Task task) {
        // The opposite status is sent: 1 becomes 0, and any other value becomes 1. On failure the
        // view shows the error and redraws the task from its object.
        mTaskViewData.updateTaskStatus(task, task.task_status == 1 ? 0 : 1)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, R.string.execute_fail);
                        mView.refreshTask(task);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.taskStatusUpdateSuccess(task);
                    }
                });
    }

    @Override
    public Observable<Void> cancelToggleTaskStatus(Task task) {
        // The new status is computed the same way from task.task_status at call time. The chain is
        // returned unsubscribed, so the caller decides when it runs and handles its results.
        return mTaskViewData.updateTaskStatus(task, task.task_status == 1 ? 0 : 1)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent());
    }

    @Override
    public void updateTaskClassify(final Task task, final int newClassifyType) {
        // The old classify is captured before the request so the view can move the row out of it.
        // task.classify changes only after the server accepts.
        final int oldClassify = task.classify;
        mTaskViewData.updateTaskClassify(task.task_id, newClassifyType, task.project_id)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        task.classify = newClassifyType;
                        mView.moveTask(task, oldClassify, newClassifyType);
                    }
                });
    }

    @Override
    public void updateUnreadCount() {
        // Starts the unread count service with the view's context; no result comes back to this
        // presenter.
        Bundler.unReadCountIntentService().start(mView.context());
    }

    @Override
    public void search(String keywords) {
        // Changes the current filter in place, then reloads in whichever mode its sort selects.
        mTaskFilter.keywords = keywords;
        refreshData();
    }
}

/*
 * Feeds a project filter view with two kinds of data for a folder: the task options in that folder
 * and a TwoTypeTaskCount. Both requests are Rx chains from the TaskViewData passed to the
 * constructor. Each chain is wrapped by RxUtil.common with the view and bound to the destroy
 * event, and its result is pushed into one of the view's adapter setters. The presenter is generic
 * over the view type T, which must extend IProjectFilterView.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ProjectFilterPresenter<T extends IProjectFilterView>extends BasePresenter<T> implements IProjectFilterPresenter {


    private String mFolderId;
    private final TaskViewData mTaskViewData;
    public ProjectFilterPresenter(TaskViewData taskViewData){
        mTaskViewData=taskViewData;
    }

    @Override
    public void getTaskOptionsInFolder(String folderId) {
        // A null or empty folder id makes this call a no-op: no request is made and the view is
        // not touched.
        if(!TextUtils.isEmpty(folderId)) {
            Observable<List<TaskOptionsInFolder>> observable = mTaskViewData.getTaskOptionsInFolder(folderId, true);
            observable
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<List<TaskOptionsInFolder>>() {
                        @Override
                        public void onNext(List<TaskOptionsInFolder> taskOptionsInFolders) {
                            mView.setAdapterData(taskOptionsInFolders);

                        }
                    });
        }
    }

    @Override
    public CurUser getCurUser() {
        return null;
    }

    @Override
    public void getTaskUnStartFinishCount(String folderId) {
        // The request arguments are fixed: type 1, the literal "all" and false as the last flag.
        // folderId is passed on as given, without the emptiness check used in
        // getTaskOptionsInFolder.
        int type=1;
        Observable<TwoTypeTaskCount> observable=mTaskViewData.getTwoTypeTaskCount(folderId,"all",type,false);
        observable.compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<TwoTypeTaskCount>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(TwoTypeTaskCount twoTypeTaskCount) {
                        mView.setAdapterCount(twoTypeTaskCount);
                    }
                });
    }
}

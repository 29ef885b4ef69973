/*
 * Loads one list of projects and hands it to the view's renderProjects. getProjects picks the
 * source by page type, then runs it on the async schedulers with a loading indicator, error
 * reporting to the view and a binding to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ICommonProjectView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.List;
import rx.Observable;

public class CommonProjectPresenter<T extends ICommonProjectView> extends BasePresenter<T> implements ICommonProjectPresenter {

    private final TaskViewData mTaskViewData;

    public CommonProjectPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getProjects(int pageType, String companyId, String folderId) {
        Observable<List<Project>> observable;
        // Only 1 and 2 are special-cased: any other page type, not just 3, reads the folder's
        // projects, and folderId is ignored for 1 and 2.
        if (pageType == 1) {
            observable = mTaskViewData.getHiddenFolderByProjectId(companyId);
        } else if (pageType == 2) {
            observable = mTaskViewData.getFiledFolderByProjectId(companyId);
        } else {
            observable = mTaskViewData.getProjectsByFolderId(folderId, companyId);
        }
        observable.compose(RxUtil.<List<Project>>applyAsySchedulers())
                .compose(RxUtil.<List<Project>>loadingView(mView))
                .compose(RxUtil.<List<Project>>error(mView))
                .compose(this.<List<Project>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Project>>() {
                    @Override
                    public void onNext(List<Project> projects) {
                        mView.renderProjects(projects);
                    }
                });
    }
}

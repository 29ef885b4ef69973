/*
 * Loads one project's details for display and sends edits of its name, charger and description to
 * TaskViewData. Each method composes its request with RxUtil transformers and bindToDestroyEvent.
 * It then hands the result to a matching view callback: loadData, changedTitleSuccess,
 * updateChargerSuccess or renderDescription. Only getProjectDetailById sorts errors in its own
 * onError. It turns two API error codes into an EventProjectNotPermission on MDEventBus and closes
 * the view. The presenter holds no state besides mTaskViewData.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventProjectNotPermission;
import com.lorbedor.presentation.ui.task.view.IProjectDetailInfoView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class ProjectDetailInfoPresenter<T extends IProjectDetailInfoView> extends BasePresenter<T> implements
    IProjectDetailInfoPresenter {
    private final TaskViewData mTaskViewData;

    public ProjectDetailInfoPresenter(TaskViewData taskViewData) {
        this.mTaskViewData = taskViewData;
    }

    @Override
    public void getProjectDetailById(final String projectId) {
        // No RxUtil.error transformer is composed on this request; instead, the onError below
        // decides how each error is handled.
        mTaskViewData.getProjectDetailById(projectId)
            .compose(RxUtil.applyAsySchedulers())
            .compose(RxUtil.loadingView(mView))
            .compose(bindToDestroyEvent())
            .subscribe(new Subscriber<ProjectDetail>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Errors with codes 30002 or 30015 post EventProjectNotPermission carrying the
                    // project id and then close the view. Any other error is shown by the view.
                    if (e instanceof APIException
                        && (30002 == ((APIException) e).errorCode || 30015 == ((APIException) e).errorCode)) {
                        EventProjectNotPermission eventProjectNotPermission = new EventProjectNotPermission();
                        // projectId is final so that the anonymous subscriber can capture it and
                        // put it on the event.
                        eventProjectNotPermission.mProjectId = projectId;
                        MDEventBus.getBus().post(eventProjectNotPermission);
                        mView.finishView();
                    } else {
                        mView.showError(e);
                    }
                }

                @Override
                public void onNext(ProjectDetail projectDetail) {
                    mView.loadData(projectDetail);
                }
            });
    }

    @Override
    public void updateProjectDetail(String chargeUser, final String folderName, String folderId, String describe, String companyId) {
        // All five values go out in one call. On success only the new folderName is passed back,
        // for the view to show as the title.
        mTaskViewData.updateProjectDetail(chargeUser, folderName, folderId, describe, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Void aVoid) {
                mView.changedTitleSuccess(folderName);
            }
        });

    }

    @Override
    public void updateProjectCharger(final Contact newCharger, String folderId, String companyId) {
        // Reuses updateProjectDetail with only the new charger's contactId, folderId and companyId
        // set; the name and description arguments are passed as null.
        mTaskViewData.updateProjectDetail(newCharger.contactId, null, folderId, null, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(Void aVoid) {
                        // newCharger is handed back as it came in, the same Contact the caller
                        // supplied.
                        mView.updateChargerSuccess(newCharger);
                    }
                });
    }

    @Override
    public void updateProjectDescription(ProjectDetail projectDetail, String description) {
        // Takes the whole ProjectDetail rather than separate ids. It uses the single RxUtil.common
        // transformer in place of separate scheduler, error and loading steps.
        mTaskViewData.updateProjectDescription(projectDetail, description)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // renderDescription receives no value, so the new description is not
                        // passed back from here.
                        mView.renderDescription();
                    }
                });
    }

}

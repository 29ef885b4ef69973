/*
 * Fetches the templates for one template id in the background and hands the list to the view.
 * Errors go through the view's shared error handling, and the subscription is bound to the
 * presenter's destroy event.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectTemplateListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.List;

/**
 * Loads the project templates of one template group.
 */
public class ProjectTemplateListPresenter<T extends IProjectTemplateListView> extends BasePresenter<T> implements IProjectTemplateListPresenter {

    private final TaskViewData mTaskViewData;

    public ProjectTemplateListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getTemplates(String templateId) {
        mTaskViewData.getProjectTemplate(templateId)
                .compose(RxUtil.<List<ProjectTemplate>>applyAsySchedulers())
                .compose(RxUtil.<List<ProjectTemplate>>error(mView))
                .compose(this.<List<ProjectTemplate>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<ProjectTemplate>>() {
                    @Override
                    public void onNext(List<ProjectTemplate> templates) {
                        // The list reaches the view as received, with no filtering or sorting
                        // here.
                        mView.loadData(templates);
                    }
                });
    }
}

/*
 * Maps each presenter interface of the task and project screens to a new concrete presenter, with
 * Dagger supplying the view-data constructor arguments from its graph. Most methods need
 * TaskViewData alone, several also take CompanyViewData, and the openness presenter takes
 * GroupViewData instead. As a Dagger scope, @PerActivity lets a component of that scope keep the
 * first instance and hand it out again rather than calling the method per request. Each method is
 * wrapped by a TaskModule_Provide...Factory whose get throws NullPointerException on a null
 * return, so none of these may return null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.AssociatedControlsPresenter;
import com.lorbedor.presentation.ui.task.presenter.ColleagueTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.CommonProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.CreateProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.CreateTemplateProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;
import com.lorbedor.presentation.ui.task.presenter.IColleagueTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ICommonProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.ICreateProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.IIndustryTemplatePresenter;
import com.lorbedor.presentation.ui.task.presenter.ILinkProjectListPresenter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectCommentsFragmentPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectDetailInfoPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectDrivePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterChargerPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectHomePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectOfCompanyPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectOpennessPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTasksStageViewPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTemplateListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ISelectAreaPresenter;
import com.lorbedor.presentation.ui.task.presenter.IShareTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.IStarTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskControlInputPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskCreatePresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskLogPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskStructurePresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskTagListPresenter;
import com.lorbedor.presentation.ui.task.presenter.IUnLinkedTaskPresenter;
import com.lorbedor.presentation.ui.task.presenter.LinkProjectListPresenter;
import com.lorbedor.presentation.ui.task.presenter.NewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.presenter.NewTaskFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectCommentsFragmentPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectDetailInfoPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectDrivePresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectFilterChargerPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectHomePresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectOfCompanyPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectOpennessPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectTasksStageViewPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectTemplateListPresenter;
import com.lorbedor.presentation.ui.task.presenter.SelectAreaPresenter;
import com.lorbedor.presentation.ui.task.presenter.ShareTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.StarTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskCommentPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskControlInputPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskCreatePresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskLogPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskParentListPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskStructurePresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskTagListPresenter;
import com.lorbedor.presentation.ui.task.presenter.UnLinkedTaskPresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.IndustryTemplatePresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.ProjectFilterPresenter;
import dagger.Module;
import dagger.Provides;

/**
 * Provides the presenters of the task and project screens, one per activity scope.
 */
@Module
public class TaskModule {

    /**
     * Binds IProjectDrivePresenter to ProjectDrivePresenter, which needs both task and company
     * view data from the graph.
     */
    @PerActivity
    @Provides
    IProjectDrivePresenter provideProjectDrivePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new ProjectDrivePresenter<>(taskViewData, companyViewData);
    }

    /**
     * ProjectFilePresenter is built from TaskViewData alone; requests within one scoped component
     * share the instance.
     */
    @PerActivity
    @Provides
    IProjectFilePresenter provideProjectFilePresenter(TaskViewData taskViewData) {
        return new ProjectFilePresenter<>(taskViewData);
    }

    /**
     * Backs IShareTaskListPresenter with ShareTaskListPresenter, fed only the injected
     * TaskViewData.
     */
    @PerActivity
    @Provides
    IShareTaskListPresenter provideShareTaskListPresenter(TaskViewData taskViewData) {
        return new ShareTaskListPresenter<>(taskViewData);
    }

    /**
     * IndustryTemplatePresenter comes from the impl subpackage and is constructed without the
     * diamond, unlike its neighbours.
     */
    @PerActivity
    @Provides
    IIndustryTemplatePresenter provideIndustryTemplatePresenter(TaskViewData taskViewData) {
        return new IndustryTemplatePresenter(taskViewData);
    }

    /**
     * Project member screens get a ProjectMemberPresenter wired to TaskViewData only.
     */
    @PerActivity
    @Provides
    IProjectMemberPresenter provideProjectMemberPresenter(TaskViewData taskViewData) {
        return new ProjectMemberPresenter<>(taskViewData);
    }

    /**
     * ProjectOfCompanyPresenter takes CompanyViewData as well, so the component must be able to
     * supply both view-data types.
     */
    @PerActivity
    @Provides
    IProjectOfCompanyPresenter provideProjectOfCompanyPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new ProjectOfCompanyPresenter<>(taskViewData, companyViewData);
    }

    /**
     * SelectAreaPresenter is built from TaskViewData; nothing company- or group-related is
     * injected here.
     */
    @PerActivity
    @Provides
    ISelectAreaPresenter provideSelectAreaPresenter(TaskViewData taskViewData) {
        return new SelectAreaPresenter<>(taskViewData);
    }

    /**
     * The project home presenter receives task and company view data, in that constructor order.
     */
    @PerActivity
    @Provides
    IProjectHomePresenter provideProjectHomePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new ProjectHomePresenter<>(taskViewData, companyViewData);
    }

    /**
     * CreateProjectPresenter also depends on CompanyViewData; Dagger resolves both parameters
     * before this method runs.
     */
    @PerActivity
    @Provides
    ICreateProjectPresenter provideCreateProjectPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new CreateProjectPresenter<>(taskViewData, companyViewData);
    }

    /**
     * TaskCommentPresenter needs only TaskViewData to be constructed.
     */
    @PerActivity
    @Provides
    ITaskCommentPresenter provideTaskCommentPresenter(TaskViewData taskViewData) {
        return new TaskCommentPresenter<>(taskViewData);
    }

    /**
     * The task-detail check-list presenter takes both view-data objects, like the task and
     * task-creation presenters.
     */
    @PerActivity
    @Provides
    INewTaskDetailCheckListPresenter provideNewTaskDetailCheckListPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new NewTaskDetailCheckListPresenter<>(taskViewData, companyViewData);
    }

    /**
     * ProjectTemplateListPresenter is constructed with TaskViewData alone.
     */
    @PerActivity
    @Provides
    IProjectTemplateListPresenter provideProjectTemplateListPresenter(TaskViewData taskViewData) {
        return new ProjectTemplateListPresenter<>(taskViewData);
    }

    /**
     * Binds ITaskListPresenter to TaskListPresenter over the injected TaskViewData.
     */
    @PerActivity
    @Provides
    ITaskListPresenter provideTaskListPresenter(TaskViewData taskViewData) {
        return new TaskListPresenter<>(taskViewData);
    }

    /**
     * Template-based project creation needs company view data in addition to task view data.
     */
    @PerActivity
    @Provides
    ICreateTemplateProjectPresenter provideCreateTemplateProjectPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new CreateTemplateProjectPresenter<>(taskViewData, companyViewData);
    }

    /**
     * TaskPresenter is one of the providers taking TaskViewData followed by CompanyViewData.
     */
    @PerActivity
    @Provides
    ITaskPresenter provideTaskPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new TaskPresenter<>(taskViewData, companyViewData);
    }

    /**
     * TaskControlInputPresenter gets TaskViewData as its sole dependency.
     */
    @PerActivity
    @Provides
    ITaskControlInputPresenter provideTaskControlInputPresenter(TaskViewData taskViewData) {
        return new TaskControlInputPresenter<>(taskViewData);
    }

    /**
     * LinkProjectListPresenter is fed TaskViewData only.
     */
    @PerActivity
    @Provides
    ILinkProjectListPresenter provideLinkProjectListPresenter(TaskViewData taskViewData) {
        return new LinkProjectListPresenter<>(taskViewData);
    }

    /**
     * The only provider here that takes GroupViewData and no TaskViewData at all.
     */
    @PerActivity
    @Provides
    IProjectOpennessPresenter provideProjectOpennessPresenter(GroupViewData groupViewData) {
        return new ProjectOpennessPresenter<>(groupViewData);
    }

    /**
     * ProjectCommentsFragmentPresenter is built from TaskViewData alone.
     */
    @PerActivity
    @Provides
    IProjectCommentsFragmentPresenter provideProjectCommentsFragmentPresenter(TaskViewData taskViewData) {
        return new ProjectCommentsFragmentPresenter<>(taskViewData);
    }

    /**
     * NewTaskFilePresenter and ProjectFilePresenter are separate bindings, each with its own
     * TaskViewData-based instance.
     */
    @PerActivity
    @Provides
    INewTaskFilePresenter provideNewTaskFilePresenter(TaskViewData taskViewData) {
        return new NewTaskFilePresenter<>(taskViewData);
    }

    /**
     * ProjectDetailInfoPresenter depends on TaskViewData only.
     */
    @PerActivity
    @Provides
    IProjectDetailInfoPresenter provideProjectDetailInfoPresenter(TaskViewData taskViewData) {
        return new ProjectDetailInfoPresenter<>(taskViewData);
    }

    /**
     * StarTaskListPresenter is wired to TaskViewData.
     */
    @PerActivity
    @Provides
    IStarTaskListPresenter provideStarTaskListPresenter(TaskViewData taskViewData) {
        return new StarTaskListPresenter<>(taskViewData);
    }

    /**
     * ProjectFilterPresenter is imported from the impl subpackage yet, unlike
     * IndustryTemplatePresenter, is created with the diamond.
     */
    @PerActivity
    @Provides
    IProjectFilterPresenter provideProjectFilterPresenter(TaskViewData taskViewData) {
        return new ProjectFilterPresenter<>(taskViewData);
    }

    /**
     * The stage-view presenter for project tasks is constructed from TaskViewData.
     */
    @PerActivity
    @Provides
    IProjectTasksStageViewPresenter provideProjectTasksStageViewPresenter(TaskViewData taskViewData) {
        return new ProjectTasksStageViewPresenter<>(taskViewData);
    }

    /**
     * TaskTagListPresenter receives TaskViewData as its only dependency.
     */
    @PerActivity
    @Provides
    ITaskTagListPresenter provideTaskTagListPresenter(TaskViewData taskViewData) {
        return new TaskTagListPresenter<>(taskViewData);
    }

    /**
     * ProjectFilterChargerPresenter is created over TaskViewData.
     */
    @PerActivity
    @Provides
    IProjectFilterChargerPresenter provideProjectFilterChargerPresenter(TaskViewData taskViewData) {
        return new ProjectFilterChargerPresenter<>(taskViewData);
    }

    /**
     * UnLinkedTaskPresenter takes TaskViewData only.
     */
    @PerActivity
    @Provides
    IUnLinkedTaskPresenter provideUnLinkedTaskPresenter(TaskViewData taskViewData) {
        return new UnLinkedTaskPresenter<>(taskViewData);
    }

    /**
     * ColleagueTaskListPresenter is built from TaskViewData;
     * TaskModule_ProvideColleagueTaskListPresenterFactory calls this method.
     */
    @PerActivity
    @Provides
    IColleagueTaskListPresenter provideColleagueTaskListPresenter(TaskViewData taskViewData) {
        return new ColleagueTaskListPresenter<>(taskViewData);
    }

    /**
     * TaskParentListPresenter gets TaskViewData.
     */
    @PerActivity
    @Provides
    ITaskParentListPresenter provideTaskParentListPresenter(TaskViewData taskViewData) {
        return new TaskParentListPresenter<>(taskViewData);
    }

    /**
     * Backs IAssociatedControlsPresenter; TaskModule_ProvideAssociatedControlsPresenterFactory
     * calls this method on every get.
     */
    @PerActivity
    @Provides
    IAssociatedControlsPresenter provideAssociatedControlsPresenter(TaskViewData taskViewData) {
        return new AssociatedControlsPresenter<>(taskViewData);
    }

    /**
     * CommonProjectPresenter is constructed from TaskViewData.
     */
    @PerActivity
    @Provides
    ICommonProjectPresenter provideCommonProjectPresenter(TaskViewData taskViewData) {
        return new CommonProjectPresenter<>(taskViewData);
    }

    /**
     * TaskStructurePresenter takes TaskViewData alone.
     */
    @PerActivity
    @Provides
    ITaskStructurePresenter provideTaskStructurePresenter(TaskViewData taskViewData) {
        return new TaskStructurePresenter<>(taskViewData);
    }

    /**
     * TaskMemberPresenter is built over TaskViewData.
     */
    @PerActivity
    @Provides
    ITaskMemberPresenter provideTaskMemberPresenter(TaskViewData taskViewData) {
        return new TaskMemberPresenter<>(taskViewData);
    }

    /**
     * Task creation needs both view-data objects, passed task first and company second.
     */
    @PerActivity
    @Provides
    ITaskCreatePresenter provideTaskCreatePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new TaskCreatePresenter<>(taskViewData, companyViewData);
    }

    /**
     * TaskLogPresenter is constructed from TaskViewData only.
     */
    @PerActivity
    @Provides
    ITaskLogPresenter provideTaskLogPresenter(TaskViewData taskViewData) {
        return new TaskLogPresenter<>(taskViewData);
    }

    /**
     * ProjectBoardSettingPresenter receives TaskViewData.
     */
    @PerActivity
    @Provides
    IProjectBoardSettingPresenter provideProjectBoardSettingPresenter(TaskViewData taskViewData) {
        return new ProjectBoardSettingPresenter<>(taskViewData);
    }

    /**
     * ProjectTaskListPresenter, the last binding here, depends on TaskViewData alone.
     */
    @PerActivity
    @Provides
    IProjectTaskListPresenter provideProjectTaskListPresenter(TaskViewData taskViewData) {
        return new ProjectTaskListPresenter<>(taskViewData);
    }
}

/*
 * Wires the task and project screens to their presenters: initialize builds a graph of Provider
 * objects once per component, and each inject overload passes a screen to a MembersInjector that
 * fills its presenter from one of those providers. Data flows from the ApplicationComponent's
 * repositories and data sources, through scoped view-data objects for tasks, companies, groups and
 * knowledge, into scoped presenters made by TaskModule or KnowledgeModule. Nothing is built until
 * an injection first asks for it, and each scoped provider then returns the same instance for as
 * long as this component object is used. Instances are made only through Builder, which requires
 * an ApplicationComponent.
 */
package com.lorbedor.presentation.ui.task.component;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideSaveLinkPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivity;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.CommonProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.CreateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.IndustryTemplateActivity;
import com.lorbedor.presentation.ui.task.IndustryTemplateActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.LinkFileActivity;
import com.lorbedor.presentation.ui.task.LinkFileActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectDriveActivity;
import com.lorbedor.presentation.ui.task.ProjectDriveActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFileFragment;
import com.lorbedor.presentation.ui.task.ProjectFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment;
import com.lorbedor.presentation.ui.task.ProjectMainFragment;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivity;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.RecentlyFragment;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.SelectAreaFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.StarTaskListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskCommentFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskCreateActivity;
import com.lorbedor.presentation.ui.task.TaskCreateActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskFileFragment;
import com.lorbedor.presentation.ui.task.TaskFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity;
import com.lorbedor.presentation.ui.task.TaskListFragment;
import com.lorbedor.presentation.ui.task.TaskListFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskLogFragment;
import com.lorbedor.presentation.ui.task.TaskLogFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskParentListActivity;
import com.lorbedor.presentation.ui.task.TaskParentListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.module.TaskModule;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideAssociatedControlsPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideColleagueTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideCommonProjectPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideCreateProjectPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideCreateTemplateProjectPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideIndustryTemplatePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideLinkProjectListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideNewTaskDetailCheckListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideNewTaskFilePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectBoardSettingPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectCommentsFragmentPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectDetailInfoPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectDrivePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectFilePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectFilterChargerPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectFilterPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectHomePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectMemberPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectOfCompanyPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectOpennessPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectTasksStageViewPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectTemplateListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideSelectAreaPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideShareTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideStarTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskCommentPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskControlInputPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskCreatePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskLogPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskMemberPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskParentListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskStructurePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskTagListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideUnLinkedTaskPresenterFactory;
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
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

/**
 * Builds the task and project presenters from application-level sources plus ViewDataModule and
 * TaskModule.
 */
public final class DaggerTaskComponent implements TaskComponent {
    /**
     * Unscoped: each get asks the ApplicationComponent again, so caching happens only in the
     * ScopedProvider wrappers that consume this provider.
     */
    private Provider<ITaskRepository> taskRepositoryProvider;
    /**
     * Shared input of both the task and the knowledge view data.
     */
    private Provider<GlobalEntity> globalEntityProvider;
    /**
     * Scoped, so one TaskViewData exists per component, and every TaskModule presenter except the
     * openness presenter is built from this same provider and therefore shares that object.
     */
    private Provider<TaskViewData> provideTaskViewDataProvider;
    private Provider<ICompanyDataSource> companyDataSourceProvider;
    private Provider<ICompanyRepository> companyRepositoryProvider;
    /**
     * Scoped company view data, passed as a second input to the drive, company-projects,
     * project-home, create-project, checklist, create-template, task and task-create presenters.
     */
    private Provider<CompanyViewData> provideCompanyRViewDataProvider;
    private Provider<IGroupRepository> groupRepositoryProvider;
    /**
     * Feeds only the project openness presenter; no other provider here takes group view data.
     */
    private Provider<GroupViewData> groupViewDataProvider;
    private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;
    private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;
    private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;
    /**
     * Comes from KnowledgeModule rather than TaskModule and is what LinkFileActivity receives.
     */
    private Provider<ISaveLinkPresenter> provideSaveLinkPresenterProvider;
    private Provider<IProjectDrivePresenter> provideProjectDrivePresenterProvider;
    private Provider<IProjectFilePresenter> provideProjectFilePresenterProvider;
    private Provider<IShareTaskListPresenter> provideShareTaskListPresenterProvider;
    private Provider<IIndustryTemplatePresenter> provideIndustryTemplatePresenterProvider;
    private Provider<IProjectMemberPresenter> provideProjectMemberPresenterProvider;
    private Provider<IProjectOfCompanyPresenter> provideProjectOfCompanyPresenterProvider;
    private Provider<ISelectAreaPresenter> provideSelectAreaPresenterProvider;
    private Provider<IProjectHomePresenter> provideProjectHomePresenterProvider;
    private Provider<ICreateProjectPresenter> provideCreateProjectPresenterProvider;
    private Provider<ITaskCommentPresenter> provideTaskCommentPresenterProvider;
    private Provider<INewTaskDetailCheckListPresenter> provideNewTaskDetailCheckListPresenterProvider;
    private Provider<IProjectTemplateListPresenter> provideProjectTemplateListPresenterProvider;
    private Provider<ITaskListPresenter> provideTaskListPresenterProvider;
    /**
     * Shared by CreateTemplateProjectActivity and CreateEmptyTemplateProjectActivity, so within
     * one component both screens get the same presenter object.
     */
    private Provider<ICreateTemplateProjectPresenter> provideCreateTemplateProjectPresenterProvider;
    private Provider<ITaskPresenter> provideTaskPresenterProvider;
    private Provider<ITaskControlInputPresenter> provideTaskControlInputPresenterProvider;
    private Provider<ILinkProjectListPresenter> provideLinkProjectListPresenterProvider;
    private Provider<IProjectOpennessPresenter> provideProjectOpennessPresenterProvider;
    private Provider<IProjectCommentsFragmentPresenter> provideProjectCommentsFragmentPresenterProvider;
    private Provider<INewTaskFilePresenter> provideNewTaskFilePresenterProvider;
    private Provider<IProjectDetailInfoPresenter> provideProjectDetailInfoPresenterProvider;
    private Provider<IStarTaskListPresenter> provideStarTaskListPresenterProvider;
    private Provider<IProjectFilterPresenter> provideProjectFilterPresenterProvider;
    private Provider<IProjectTasksStageViewPresenter> provideProjectTasksStageViewPresenterProvider;
    /**
     * Shared by TaskFilterTagFragment, ProjectFilterTagFragment and AddTaskTagActivity, so all
     * three receive one presenter instance per component, and state it holds is visible to each of
     * them.
     */
    private Provider<ITaskTagListPresenter> provideTaskTagListPresenterProvider;
    private Provider<IProjectFilterChargerPresenter> provideProjectFilterChargerPresenterProvider;
    private Provider<IUnLinkedTaskPresenter> provideUnLinkedTaskPresenterProvider;
    private Provider<IColleagueTaskListPresenter> provideColleagueTaskListPresenterProvider;
    private Provider<ITaskParentListPresenter> provideTaskParentListPresenterProvider;
    private Provider<IAssociatedControlsPresenter> provideAssociatedControlsPresenterProvider;
    private Provider<ICommonProjectPresenter> provideCommonProjectPresenterProvider;
    private Provider<ITaskStructurePresenter> provideTaskStructurePresenterProvider;
    private Provider<ITaskMemberPresenter> provideTaskMemberPresenterProvider;
    private Provider<ITaskCreatePresenter> provideTaskCreatePresenterProvider;
    private Provider<ITaskLogPresenter> provideTaskLogPresenterProvider;
    private Provider<IProjectBoardSettingPresenter> provideProjectBoardSettingPresenterProvider;
    private Provider<IProjectTaskListPresenter> provideProjectTaskListPresenterProvider;
    /**
     * One injector per screen that has a presenter to receive; screens without one have no field
     * here and use a no-op injector directly in their inject method.
     */
    private MembersInjector<TaskActivity> taskActivityMembersInjector;
    private MembersInjector<ProjectHomeFragment> projectHomeFragmentMembersInjector;
    private MembersInjector<StarTaskListActivity> starTaskListActivityMembersInjector;
    private MembersInjector<ColleagueTaskListActivity> colleagueTaskListActivityMembersInjector;
    private MembersInjector<ProjectTaskListActivity> projectTaskListActivityMembersInjector;
    private MembersInjector<ProjectTaskStageViewActivity> projectTaskStageViewActivityMembersInjector;
    private MembersInjector<ShareTaskListActivity> shareTaskListActivityMembersInjector;
    private MembersInjector<SelectAreaFragment> selectAreaFragmentMembersInjector;
    private MembersInjector<ProjectDetailInfoActivity> projectDetailInfoActivityMembersInjector;
    private MembersInjector<ProjectMemberActivity> projectMemberActivityMembersInjector;
    private MembersInjector<ProjectDriveActivity> projectDriveActivityMembersInjector;
    private MembersInjector<TaskFileFragment> taskFileFragmentMembersInjector;
    private MembersInjector<ProjectFileFragment> projectFileFragmentMembersInjector;
    private MembersInjector<TaskListFragment> taskListFragmentMembersInjector;
    private MembersInjector<TaskLogFragment> taskLogFragmentMembersInjector;
    private MembersInjector<ProjectCommentsFragment> projectCommentsFragmentMembersInjector;
    private MembersInjector<TaskCommentFragment> taskCommentFragmentMembersInjector;
    private MembersInjector<ProjectOpennessActivity> projectOpennessActivityMembersInjector;
    private MembersInjector<IndustryTemplateActivity> industryTemplateActivityMembersInjector;
    private MembersInjector<LinkFileActivity> linkFileActivityMembersInjector;
    private MembersInjector<ProjectOfCompanyFragment> projectOfCompanyFragmentMembersInjector;
    private MembersInjector<CommonProjectActivity> commonProjectActivityMembersInjector;
    private MembersInjector<CreateProjectActivity> createProjectActivityMembersInjector;
    private MembersInjector<CreateTemplateProjectActivity> createTemplateProjectActivityMembersInjector;
    private MembersInjector<ProjectBoardSettingActivity> projectBoardSettingActivityMembersInjector;
    private MembersInjector<LinkProjectListActivity> linkProjectListActivityMembersInjector;
    private MembersInjector<TaskMemberActivity> taskMemberActivityMembersInjector;
    private MembersInjector<TaskParentListActivity> taskParentListActivityMembersInjector;
    private MembersInjector<UnLinkedTaskActivity> unLinkedTaskActivityMembersInjector;
    private MembersInjector<TaskFilterTagFragment> taskFilterTagFragmentMembersInjector;
    private MembersInjector<NewTaskDetailCheckListActivity> newTaskDetailCheckListActivityMembersInjector;
    private MembersInjector<ProjectFilterTagFragment> projectFilterTagFragmentMembersInjector;
    private MembersInjector<ProjectTemplatesListFragment> projectTemplatesListFragmentMembersInjector;
    private MembersInjector<ProjectFilterChargerFragment> projectFilterChargerFragmentMembersInjector;
    private MembersInjector<AddTaskTagActivity> addTaskTagActivityMembersInjector;
    private MembersInjector<TaskStructureActivity> taskStructureActivityMembersInjector;
    private MembersInjector<AssociatedControlsActivity> associatedControlsActivityMembersInjector;
    private MembersInjector<TaskCreateActivity> taskCreateActivityMembersInjector;
    private MembersInjector<CreateEmptyTemplateProjectActivity> createEmptyTemplateProjectActivityMembersInjector;
    private MembersInjector<TaskControlInputActivity> taskControlInputActivityMembersInjector;
    private MembersInjector<NewProjectFilterFragment> newProjectFilterFragmentMembersInjector;

    /**
     * Reached only from Builder.build; the assert is checked only when assertions are enabled, and
     * build has already ensured applicationComponent is set.
     */
    private DaggerTaskComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call receives the provider fields as they stand at that moment,
     * so every provider is assigned before any line that passes it on; moving a line above one of
     * its inputs would hand that factory a null field. No repository or presenter is created here,
     * only the wiring.
     */
    private void initialize(final Builder builder) {
        this.taskRepositoryProvider = new Factory<ITaskRepository>() {
            // Copies the component into the factory when the factory is built, so later changes to
            // the Builder do not affect it.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ITaskRepository get() {
                // Each call reaches back to the ApplicationComponent; a null result is turned into
                // a NullPointerException here, at the first injection that needs it, rather than
                // later inside a presenter.
                ITaskRepository provided = applicationComponent.taskRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Same pattern as the repository factory: delegate, reject null, return; nothing is cached
        // here.
        this.globalEntityProvider = new Factory<GlobalEntity>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public GlobalEntity get() {
                GlobalEntity provided = applicationComponent.globalEntity();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // ScopedProvider caches the first value the wrapped factory returns; the first get builds
        // TaskViewData from the task repository and the global entity, and later gets return that
        // object.
        this.provideTaskViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideTaskViewDataFactory.create(builder.viewDataModule, taskRepositoryProvider, globalEntityProvider));
        this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ICompanyDataSource get() {
                ICompanyDataSource provided = applicationComponent.companyDataSource();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Company repository, combined with the company data source below to build the company
        // view data.
        this.companyRepositoryProvider = new Factory<ICompanyRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ICompanyRepository get() {
                ICompanyRepository provided = applicationComponent.companyRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Scoped like the task view data, so the presenters listed as taking company data all
        // share one CompanyViewData.
        this.provideCompanyRViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));
        this.groupRepositoryProvider = new Factory<IGroupRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IGroupRepository get() {
                IGroupRepository provided = applicationComponent.groupRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // GroupViewData is built by its constructor here rather than by a module method; the
        // anonymous factory reads groupRepositoryProvider at get time, and the ScopedProvider
        // wrapper makes that happen at most once.
        this.groupViewDataProvider = ScopedProvider.create(new Factory<GroupViewData>() {
            @Override
            public GroupViewData get() {
                return new GroupViewData(groupRepositoryProvider.get());
            }
        });
        this.knowledgeRepositoryProvider = new Factory<IKnowledgeRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IKnowledgeRepository get() {
                IKnowledgeRepository provided = applicationComponent.knowledgeRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Download and upload source, needed only by the knowledge view data.
        this.downloadUploadDataSourceProvider = new Factory<IDownloadUploadDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IDownloadUploadDataSource get() {
                IDownloadUploadDataSource provided = applicationComponent.downloadUploadDataSource();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Knowledge view data takes three inputs: the knowledge repository, the shared global
        // entity and the download/upload source.
        this.provideKnowledgeViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));
        // The only provider built from KnowledgeModule; its presenter depends solely on the
        // knowledge view data.
        this.provideSaveLinkPresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideSaveLinkPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));
        // Presenters with two inputs take both the task and the company view data; those with one
        // take only the task view data.
        this.provideProjectDrivePresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectDrivePresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
        // Each presenter provider is wrapped in ScopedProvider, so every screen injected with it
        // from this component gets the same presenter object.
        this.provideProjectFilePresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectFilePresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideShareTaskListPresenterProvider = ScopedProvider.create(TaskModule_ProvideShareTaskListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideIndustryTemplatePresenterProvider = ScopedProvider.create(TaskModule_ProvideIndustryTemplatePresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideProjectMemberPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectMemberPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideProjectOfCompanyPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectOfCompanyPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
        this.provideSelectAreaPresenterProvider = ScopedProvider.create(TaskModule_ProvideSelectAreaPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideProjectHomePresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectHomePresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
        this.provideCreateProjectPresenterProvider = ScopedProvider.create(TaskModule_ProvideCreateProjectPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
        this.provideTaskCommentPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskCommentPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideNewTaskDetailCheckListPresenterProvider = ScopedProvider.create(TaskModule_ProvideNewTaskDetailCheckListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
        this.provideProjectTemplateListPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectTemplateListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideTaskListPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideCreateTemplateProjectPresenterProvider = ScopedProvider.create(TaskModule_ProvideCreateTemplateProjectPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
        this.provideTaskPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
        this.provideTaskControlInputPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskControlInputPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideLinkProjectListPresenterProvider = ScopedProvider.create(TaskModule_ProvideLinkProjectListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        // Unlike its neighbours, this presenter takes group view data, so injecting
        // ProjectOpennessActivity builds a GroupViewData and not a TaskViewData.
        this.provideProjectOpennessPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectOpennessPresenterFactory.create(builder.taskModule, groupViewDataProvider));
        this.provideProjectCommentsFragmentPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectCommentsFragmentPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideNewTaskFilePresenterProvider = ScopedProvider.create(TaskModule_ProvideNewTaskFilePresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideProjectDetailInfoPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectDetailInfoPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideStarTaskListPresenterProvider = ScopedProvider.create(TaskModule_ProvideStarTaskListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideProjectFilterPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectFilterPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideProjectTasksStageViewPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectTasksStageViewPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        // Single scoped instance backing the three tag-related screens wired below.
        this.provideTaskTagListPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskTagListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideProjectFilterChargerPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectFilterChargerPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideUnLinkedTaskPresenterProvider = ScopedProvider.create(TaskModule_ProvideUnLinkedTaskPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideColleagueTaskListPresenterProvider = ScopedProvider.create(TaskModule_ProvideColleagueTaskListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideTaskParentListPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskParentListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideAssociatedControlsPresenterProvider = ScopedProvider.create(TaskModule_ProvideAssociatedControlsPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideCommonProjectPresenterProvider = ScopedProvider.create(TaskModule_ProvideCommonProjectPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideTaskStructurePresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskStructurePresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideTaskMemberPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskMemberPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        // Task creation needs company data as well as task data, like the create-project and
        // create-template presenters.
        this.provideTaskCreatePresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskCreatePresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
        this.provideTaskLogPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskLogPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideProjectBoardSettingPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectBoardSettingPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        this.provideProjectTaskListPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectTaskListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
        // The noOp first argument is the injector for members declared in the screen's supertypes,
        // so only the screen's own presenter field is set. Example: the first injected
        // TaskActivity calls provideTaskPresenterProvider.get, which builds TaskViewData and
        // CompanyViewData and then ITaskPresenter; a second TaskActivity injected from this
        // component gets that same presenter.
        this.taskActivityMembersInjector = TaskActivity_MembersInjector.create(MembersInjectors.noOp(), provideTaskPresenterProvider);
        this.projectHomeFragmentMembersInjector = ProjectHomeFragment_MembersInjector.create(MembersInjectors.noOp(), provideProjectHomePresenterProvider);
        this.starTaskListActivityMembersInjector = StarTaskListActivity_MembersInjector.create(MembersInjectors.noOp(), provideStarTaskListPresenterProvider);
        this.colleagueTaskListActivityMembersInjector = ColleagueTaskListActivity_MembersInjector.create(MembersInjectors.noOp(), provideColleagueTaskListPresenterProvider);
        this.projectTaskListActivityMembersInjector = ProjectTaskListActivity_MembersInjector.create(MembersInjectors.noOp(), provideProjectTaskListPresenterProvider);
        this.projectTaskStageViewActivityMembersInjector = ProjectTaskStageViewActivity_MembersInjector.create(MembersInjectors.noOp(), provideProjectTasksStageViewPresenterProvider);
        this.shareTaskListActivityMembersInjector = ShareTaskListActivity_MembersInjector.create(MembersInjectors.noOp(), provideShareTaskListPresenterProvider);
        this.selectAreaFragmentMembersInjector = SelectAreaFragment_MembersInjector.create(MembersInjectors.noOp(), provideSelectAreaPresenterProvider);
        this.projectDetailInfoActivityMembersInjector = ProjectDetailInfoActivity_MembersInjector.create(MembersInjectors.noOp(), provideProjectDetailInfoPresenterProvider);
        this.projectMemberActivityMembersInjector = ProjectMemberActivity_MembersInjector.create(MembersInjectors.noOp(), provideProjectMemberPresenterProvider);
        this.projectDriveActivityMembersInjector = ProjectDriveActivity_MembersInjector.create(MembersInjectors.noOp(), provideProjectDrivePresenterProvider);
        // TaskFileFragment receives the new-task-file presenter, while ProjectFileFragment below
        // receives the project-file presenter.
        this.taskFileFragmentMembersInjector = TaskFileFragment_MembersInjector.create(MembersInjectors.noOp(), provideNewTaskFilePresenterProvider);
        this.projectFileFragmentMembersInjector = ProjectFileFragment_MembersInjector.create(MembersInjectors.noOp(), provideProjectFilePresenterProvider);
        this.taskListFragmentMembersInjector = TaskListFragment_MembersInjector.create(MembersInjectors.noOp(), provideTaskListPresenterProvider);
        this.taskLogFragmentMembersInjector = TaskLogFragment_MembersInjector.create(MembersInjectors.noOp(), provideTaskLogPresenterProvider);
        this.projectCommentsFragmentMembersInjector = ProjectCommentsFragment_MembersInjector.create(MembersInjectors.noOp(), provideProjectCommentsFragmentPresenterProvider);
        this.taskCommentFragmentMembersInjector = TaskCommentFragment_MembersInjector.create(MembersInjectors.noOp(), provideTaskCommentPresenterProvider);
        this.projectOpennessActivityMembersInjector = ProjectOpennessActivity_MembersInjector.create(MembersInjectors.noOp(), provideProjectOpennessPresenterProvider);
        this.industryTemplateActivityMembersInjector = IndustryTemplateActivity_MembersInjector.create(MembersInjectors.noOp(), provideIndustryTemplatePresenterProvider);
        // The link file screen gets the save-link presenter from KnowledgeModule instead of a task
        // presenter.
        this.linkFileActivityMembersInjector = LinkFileActivity_MembersInjector.create(MembersInjectors.noOp(), provideSaveLinkPresenterProvider);
        this.projectOfCompanyFragmentMembersInjector = ProjectOfCompanyFragment_MembersInjector.create(MembersInjectors.noOp(), provideProjectOfCompanyPresenterProvider);
        this.commonProjectActivityMembersInjector = CommonProjectActivity_MembersInjector.create(MembersInjectors.noOp(), provideCommonProjectPresenterProvider);
        this.createProjectActivityMembersInjector = CreateProjectActivity_MembersInjector.create(MembersInjectors.noOp(), provideCreateProjectPresenterProvider);
        this.createTemplateProjectActivityMembersInjector = CreateTemplateProjectActivity_MembersInjector.create(MembersInjectors.noOp(), provideCreateTemplateProjectPresenterProvider);
        this.projectBoardSettingActivityMembersInjector = ProjectBoardSettingActivity_MembersInjector.create(MembersInjectors.noOp(), provideProjectBoardSettingPresenterProvider);
        this.linkProjectListActivityMembersInjector = LinkProjectListActivity_MembersInjector.create(MembersInjectors.noOp(), provideLinkProjectListPresenterProvider);
        this.taskMemberActivityMembersInjector = TaskMemberActivity_MembersInjector.create(MembersInjectors.noOp(), provideTaskMemberPresenterProvider);
        this.taskParentListActivityMembersInjector = TaskParentListActivity_MembersInjector.create(MembersInjectors.noOp(), provideTaskParentListPresenterProvider);
        this.unLinkedTaskActivityMembersInjector = UnLinkedTaskActivity_MembersInjector.create(MembersInjectors.noOp(), provideUnLinkedTaskPresenterProvider);
        // Same provider as the project tag fragment and the add-tag activity injectors below.
        this.taskFilterTagFragmentMembersInjector = TaskFilterTagFragment_MembersInjector.create(MembersInjectors.noOp(), provideTaskTagListPresenterProvider);
        this.newTaskDetailCheckListActivityMembersInjector = NewTaskDetailCheckListActivity_MembersInjector.create(MembersInjectors.noOp(), provideNewTaskDetailCheckListPresenterProvider);
        this.projectFilterTagFragmentMembersInjector = ProjectFilterTagFragment_MembersInjector.create(MembersInjectors.noOp(), provideTaskTagListPresenterProvider);
        this.projectTemplatesListFragmentMembersInjector = ProjectTemplatesListFragment_MembersInjector.create(MembersInjectors.noOp(), provideProjectTemplateListPresenterProvider);
        this.projectFilterChargerFragmentMembersInjector = ProjectFilterChargerFragment_MembersInjector.create(MembersInjectors.noOp(), provideProjectFilterChargerPresenterProvider);
        this.addTaskTagActivityMembersInjector = AddTaskTagActivity_MembersInjector.create(MembersInjectors.noOp(), provideTaskTagListPresenterProvider);
        this.taskStructureActivityMembersInjector = TaskStructureActivity_MembersInjector.create(MembersInjectors.noOp(), provideTaskStructurePresenterProvider);
        this.associatedControlsActivityMembersInjector = AssociatedControlsActivity_MembersInjector.create(MembersInjectors.noOp(), provideAssociatedControlsPresenterProvider);
        this.taskCreateActivityMembersInjector = TaskCreateActivity_MembersInjector.create(MembersInjectors.noOp(), provideTaskCreatePresenterProvider);
        // Reuses the create-template provider, so this screen and CreateTemplateProjectActivity
        // share one presenter.
        this.createEmptyTemplateProjectActivityMembersInjector = CreateEmptyTemplateProjectActivity_MembersInjector.create(MembersInjectors.noOp(), provideCreateTemplateProjectPresenterProvider);
        this.taskControlInputActivityMembersInjector = TaskControlInputActivity_MembersInjector.create(MembersInjectors.noOp(), provideTaskControlInputPresenterProvider);
        // The project filter presenter goes to NewProjectFilterFragment; ProjectFilterFragment's
        // inject method sets nothing.
        this.newProjectFilterFragmentMembersInjector = NewProjectFilterFragment_MembersInjector.create(MembersInjectors.noOp(), provideProjectFilterPresenterProvider);
    }

    /**
     * Delegates to the stored injector, which pulls the task presenter and, on first use,
     * everything it depends on.
     */
    @Override
    public void inject(TaskActivity taskActivity) {
        taskActivityMembersInjector.injectMembers(taskActivity);
    }

    /**
     * No-op injection: the fragment's fields are left unchanged and no provider is touched.
     */
    @Override
    public void inject(TaskFilterFragment taskFilterFragment) {
        MembersInjectors.<TaskFilterFragment>noOp().injectMembers(taskFilterFragment);
    }

    /**
     * Builds or reuses the project home presenter, which needs both task and company view data.
     */
    @Override
    public void inject(ProjectHomeFragment projectHomeFragment) {
        projectHomeFragmentMembersInjector.injectMembers(projectHomeFragment);
    }

    @Override
    public void inject(StarTaskListActivity starTaskListActivity) {
        starTaskListActivityMembersInjector.injectMembers(starTaskListActivity);
    }

    @Override
    public void inject(ColleagueTaskListActivity colleagueTaskListActivity) {
        colleagueTaskListActivityMembersInjector.injectMembers(colleagueTaskListActivity);
    }

    /**
     * Like the other no-op overloads, this exists so callers can invoke inject uniformly even
     * though nothing is supplied.
     */
    @Override
    public void inject(SelectWorkingMemberActivity selectWorkingMemberActivity) {
        MembersInjectors.<SelectWorkingMemberActivity>noOp().injectMembers(selectWorkingMemberActivity);
    }

    @Override
    public void inject(RecentlyFragment recentlyFragment) {
        MembersInjectors.<RecentlyFragment>noOp().injectMembers(recentlyFragment);
    }

    @Override
    public void inject(SelectWorkingMemberFragment selectWorkingMemberFragment) {
        MembersInjectors.<SelectWorkingMemberFragment>noOp().injectMembers(selectWorkingMemberFragment);
    }

    @Override
    public void inject(SubordinateTaskActivity subordinateTaskActivity) {
        MembersInjectors.<SubordinateTaskActivity>noOp().injectMembers(subordinateTaskActivity);
    }

    /**
     * Injects the project task list presenter, built only from the shared task view data.
     */
    @Override
    public void inject(ProjectTaskListActivity projectTaskListActivity) {
        projectTaskListActivityMembersInjector.injectMembers(projectTaskListActivity);
    }

    @Override
    public void inject(ProjectTaskStageViewActivity projectTaskStageViewActivity) {
        projectTaskStageViewActivityMembersInjector.injectMembers(projectTaskStageViewActivity);
    }

    @Override
    public void inject(ShareTaskListActivity shareTaskListActivity) {
        shareTaskListActivityMembersInjector.injectMembers(shareTaskListActivity);
    }

    /**
     * The select-area presenter is scoped, so repeated fragments from this component share one
     * instance.
     */
    @Override
    public void inject(SelectAreaFragment selectAreaFragment) {
        selectAreaFragmentMembersInjector.injectMembers(selectAreaFragment);
    }

    @Override
    public void inject(ProjectDetailInfoActivity projectDetailInfoActivity) {
        projectDetailInfoActivityMembersInjector.injectMembers(projectDetailInfoActivity);
    }

    @Override
    public void inject(ProjectMemberActivity projectMemberActivity) {
        projectMemberActivityMembersInjector.injectMembers(projectMemberActivity);
    }

    /**
     * Nothing is injected into the Gantt chart screen; the call leaves it as passed in.
     */
    @Override
    public void inject(TaskGanttChartActivity taskGanttChartActivity) {
        MembersInjectors.<TaskGanttChartActivity>noOp().injectMembers(taskGanttChartActivity);
    }

    @Override
    public void inject(ProjectMoreSettingActivity projectMoreSettingActivity) {
        MembersInjectors.<ProjectMoreSettingActivity>noOp().injectMembers(projectMoreSettingActivity);
    }

    /**
     * Drive screen injection triggers creation of both task and company view data if neither
     * exists yet.
     */
    @Override
    public void inject(ProjectDriveActivity projectDriveActivity) {
        projectDriveActivityMembersInjector.injectMembers(projectDriveActivity);
    }

    @Override
    public void inject(ProjectFolderSettingActivity projectFolderSettingActivity) {
        MembersInjectors.<ProjectFolderSettingActivity>noOp().injectMembers(projectFolderSettingActivity);
    }

    @Override
    public void inject(TaskFileFragment taskFileFragment) {
        taskFileFragmentMembersInjector.injectMembers(taskFileFragment);
    }

    @Override
    public void inject(ProjectFileFragment projectFileFragment) {
        projectFileFragmentMembersInjector.injectMembers(projectFileFragment);
    }

    /**
     * No presenter is injected here; the project filter presenter is wired only to
     * NewProjectFilterFragment.
     */
    @Override
    public void inject(ProjectFilterFragment projectFilterFragment) {
        MembersInjectors.<ProjectFilterFragment>noOp().injectMembers(projectFilterFragment);
    }

    @Override
    public void inject(TaskListFragment taskListFragment) {
        taskListFragmentMembersInjector.injectMembers(taskListFragment);
    }

    @Override
    public void inject(ProjectLogsFragment projectLogsFragment) {
        MembersInjectors.<ProjectLogsFragment>noOp().injectMembers(projectLogsFragment);
    }

    /**
     * Task log fragments all receive the one scoped log presenter from this component.
     */
    @Override
    public void inject(TaskLogFragment taskLogFragment) {
        taskLogFragmentMembersInjector.injectMembers(taskLogFragment);
    }

    @Override
    public void inject(ProjectCommentsFragment projectCommentsFragment) {
        projectCommentsFragmentMembersInjector.injectMembers(projectCommentsFragment);
    }

    @Override
    public void inject(TaskCommentFragment taskCommentFragment) {
        taskCommentFragmentMembersInjector.injectMembers(taskCommentFragment);
    }

    /**
     * The only inject method whose presenter is built from group view data.
     */
    @Override
    public void inject(ProjectOpennessActivity projectOpennessActivity) {
        projectOpennessActivityMembersInjector.injectMembers(projectOpennessActivity);
    }

    @Override
    public void inject(IndustryTemplateActivity industryTemplateActivity) {
        industryTemplateActivityMembersInjector.injectMembers(industryTemplateActivity);
    }

    /**
     * No-op: the project main fragment receives nothing from this component.
     */
    @Override
    public void inject(ProjectMainFragment projectMainFragment) {
        MembersInjectors.<ProjectMainFragment>noOp().injectMembers(projectMainFragment);
    }

    @Override
    public void inject(ProjectConfigActivity projectConfigActivity) {
        MembersInjectors.<ProjectConfigActivity>noOp().injectMembers(projectConfigActivity);
    }

    /**
     * Filled from the KnowledgeModule path, which can create the knowledge view data on first use.
     */
    @Override
    public void inject(LinkFileActivity linkFileActivity) {
        linkFileActivityMembersInjector.injectMembers(linkFileActivity);
    }

    /**
     * Nothing is injected; this call has no effect on the activity.
     */
    @Override
    public void inject(ProjectCustomConfigActivity projectCustomConfigActivity) {
        MembersInjectors.<ProjectCustomConfigActivity>noOp().injectMembers(projectCustomConfigActivity);
    }

    @Override
    public void inject(ProjectOfCompanyFragment projectOfCompanyFragment) {
        projectOfCompanyFragmentMembersInjector.injectMembers(projectOfCompanyFragment);
    }

    @Override
    public void inject(CommonProjectActivity commonProjectActivity) {
        commonProjectActivityMembersInjector.injectMembers(commonProjectActivity);
    }

    @Override
    public void inject(CreateProjectActivity createProjectActivity) {
        createProjectActivityMembersInjector.injectMembers(createProjectActivity);
    }

    @Override
    public void inject(CreateTemplateProjectActivity createTemplateProjectActivity) {
        createTemplateProjectActivityMembersInjector.injectMembers(createTemplateProjectActivity);
    }

    @Override
    public void inject(ProjectBoardSettingActivity projectBoardSettingActivity) {
        projectBoardSettingActivityMembersInjector.injectMembers(projectBoardSettingActivity);
    }

    @Override
    public void inject(LinkProjectListActivity linkProjectListActivity) {
        linkProjectListActivityMembersInjector.injectMembers(linkProjectListActivity);
    }

    /**
     * The comment edit screen is injected with nothing, unlike TaskCommentFragment, which gets the
     * task comment presenter.
     */
    @Override
    public void inject(TaskCommentEditActivity taskCommentEditActivity) {
        MembersInjectors.<TaskCommentEditActivity>noOp().injectMembers(taskCommentEditActivity);
    }

    @Override
    public void inject(TaskMemberActivity taskMemberActivity) {
        taskMemberActivityMembersInjector.injectMembers(taskMemberActivity);
    }

    @Override
    public void inject(TaskParentListActivity taskParentListActivity) {
        taskParentListActivityMembersInjector.injectMembers(taskParentListActivity);
    }

    @Override
    public void inject(UnLinkedTaskActivity unLinkedTaskActivity) {
        unLinkedTaskActivityMembersInjector.injectMembers(unLinkedTaskActivity);
    }

    /**
     * Receives the shared tag list presenter; the same object goes to ProjectFilterTagFragment and
     * AddTaskTagActivity.
     */
    @Override
    public void inject(TaskFilterTagFragment taskFilterTagFragment) {
        taskFilterTagFragmentMembersInjector.injectMembers(taskFilterTagFragment);
    }

    @Override
    public void inject(NewTaskDetailCheckListActivity newTaskDetailCheckListActivity) {
        newTaskDetailCheckListActivityMembersInjector.injectMembers(newTaskDetailCheckListActivity);
    }

    /**
     * Same tag list presenter instance as the task filter tag fragment within this component.
     */
    @Override
    public void inject(ProjectFilterTagFragment projectFilterTagFragment) {
        projectFilterTagFragmentMembersInjector.injectMembers(projectFilterTagFragment);
    }

    @Override
    public void inject(ProjectTemplatesListFragment projectTemplatesListFragment) {
        projectTemplatesListFragmentMembersInjector.injectMembers(projectTemplatesListFragment);
    }

    @Override
    public void inject(ProjectFilterChargerFragment projectFilterChargerFragment) {
        projectFilterChargerFragmentMembersInjector.injectMembers(projectFilterChargerFragment);
    }

    /**
     * Third screen on the shared tag list presenter, so changes it makes through the presenter are
     * seen by the two tag fragments.
     */
    @Override
    public void inject(AddTaskTagActivity addTaskTagActivity) {
        addTaskTagActivityMembersInjector.injectMembers(addTaskTagActivity);
    }

    /**
     * No-op: this activity gets no presenter from the component.
     */
    @Override
    public void inject(NewAddProjectActivity newAddProjectActivity) {
        MembersInjectors.<NewAddProjectActivity>noOp().injectMembers(newAddProjectActivity);
    }

    @Override
    public void inject(TaskStructureActivity taskStructureActivity) {
        taskStructureActivityMembersInjector.injectMembers(taskStructureActivity);
    }

    @Override
    public void inject(AssociatedControlsActivity associatedControlsActivity) {
        associatedControlsActivityMembersInjector.injectMembers(associatedControlsActivity);
    }

    @Override
    public void inject(TaskCreateActivity taskCreateActivity) {
        taskCreateActivityMembersInjector.injectMembers(taskCreateActivity);
    }

    /**
     * Shares the create-template presenter with CreateTemplateProjectActivity.
     */
    @Override
    public void inject(CreateEmptyTemplateProjectActivity createEmptyTemplateProjectActivity) {
        createEmptyTemplateProjectActivityMembersInjector.injectMembers(createEmptyTemplateProjectActivity);
    }

    @Override
    public void inject(TaskControlInputActivity taskControlInputActivity) {
        taskControlInputActivityMembersInjector.injectMembers(taskControlInputActivity);
    }

    /**
     * Nothing is injected into the stage modification screen.
     */
    @Override
    public void inject(ModifyStageActivity modifyStageActivity) {
        MembersInjectors.<ModifyStageActivity>noOp().injectMembers(modifyStageActivity);
    }

    /**
     * Receives the project filter presenter, the only screen wired to that provider.
     */
    @Override
    public void inject(NewProjectFilterFragment newProjectFilterFragment) {
        newProjectFilterFragmentMembersInjector.injectMembers(newProjectFilterFragment);
    }

    /**
     * Collects the three modules and the ApplicationComponent; each setter rejects null at once,
     * and a later call to the same setter replaces the earlier value.
     */
    public static final class Builder {
        private TaskModule taskModule;
        private ViewDataModule viewDataModule;
        private KnowledgeModule knowledgeModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Only applicationComponent is required; builder().applicationComponent(app).build()
         * yields default TaskModule, ViewDataModule and KnowledgeModule objects. Defaults are
         * stored on this Builder, so a second build reuses the same module objects, though each
         * build creates a new component with its own scoped instances.
         */
        public TaskComponent build() {
            if (taskModule == null) {
                this.taskModule = new TaskModule();
            }
            if (viewDataModule == null) {
                this.viewDataModule = new ViewDataModule();
            }
            if (knowledgeModule == null) {
                this.knowledgeModule = new KnowledgeModule();
            }
            // Checked after the defaults are filled in, so a failed build still leaves default
            // modules set on this Builder.
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            // The constructor reads the Builder's fields during initialize; later changes to the
            // Builder do not reach this component.
            return new DaggerTaskComponent(this);
        }

        /**
         * Throws NullPointerException naming the argument instead of storing null and failing
         * later in initialize.
         */
        public Builder taskModule(TaskModule taskModule) {
            if (taskModule == null) {
                throw new NullPointerException("taskModule");
            }
            this.taskModule = taskModule;
            return this;
        }

        /**
         * Optional: without it build creates a default ViewDataModule.
         */
        public Builder viewDataModule(ViewDataModule viewDataModule) {
            if (viewDataModule == null) {
                throw new NullPointerException("viewDataModule");
            }
            this.viewDataModule = viewDataModule;
            return this;
        }

        /**
         * Optional like the other modules; used only by the save-link presenter.
         */
        public Builder knowledgeModule(KnowledgeModule knowledgeModule) {
            if (knowledgeModule == null) {
                throw new NullPointerException("knowledgeModule");
            }
            this.knowledgeModule = knowledgeModule;
            return this;
        }

        /**
         * Mandatory input: every repository and data source reaches the component through this
         * object.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}

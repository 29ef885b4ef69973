/*
 * Declares the Dagger component that performs field injection for the task and project screens,
 * both activities and fragments. Dagger generates the implementation at build time, and its graph
 * combines bindings from TaskModule, ViewDataModule and KnowledgeModule with whatever
 * ApplicationComponent exposes. A screen receives its dependencies only by building an instance of
 * this component and calling the inject overload for its own type. That call must happen before
 * the screen reads any injected field.
 */
package com.lorbedor.presentation.ui.task.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivity;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.IndustryTemplateActivity;
import com.lorbedor.presentation.ui.task.LinkFileActivity;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment;
import com.lorbedor.presentation.ui.task.ProjectConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectDriveActivity;
import com.lorbedor.presentation.ui.task.ProjectFileFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment;
import com.lorbedor.presentation.ui.task.ProjectMainFragment;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment;
import com.lorbedor.presentation.ui.task.RecentlyFragment;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.ui.task.TaskCreateActivity;
import com.lorbedor.presentation.ui.task.TaskFileFragment;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity;
import com.lorbedor.presentation.ui.task.TaskListFragment;
import com.lorbedor.presentation.ui.task.TaskLogFragment;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskParentListActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity;
import com.lorbedor.presentation.ui.task.module.TaskModule;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment;

import dagger.Component;

/**
 * The PerActivity scope means each binding with that scope is created once per component instance
 * and shared by every target injected through that instance; unscoped bindings are made anew per
 * request. From the parent, only the types ApplicationComponent declares as provision methods
 * reach this graph.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {TaskModule.class, ViewDataModule.class, KnowledgeModule.class})
public interface TaskComponent {

    // Each overload fills the @Inject fields and methods of the exact declared type and its
    // superclasses; the overload is picked at compile time from the argument's static type, so a
    // subclass passed here would not get the fields it adds injected.
    void inject(TaskActivity activity);

    void inject(TaskFilterFragment activity);

    void inject(ProjectHomeFragment fragment);

    void inject(StarTaskListActivity activity);

    void inject(ColleagueTaskListActivity activity);

    // The activity and fragment forms of a screen need separate overloads because Dagger generates
    // a distinct members injector for each concrete type.
    void inject(SelectWorkingMemberActivity activity);

    void inject(RecentlyFragment recentlyFragment);

    void inject(SelectWorkingMemberFragment selectWorkingMemberFragment);

    void inject(SubordinateTaskActivity activity);

    void inject(ProjectTaskListActivity activity);

    void inject(ProjectTaskStageViewActivity activity);

    void inject(ShareTaskListActivity activity);

    void inject(SelectAreaFragment fragment);

    void inject(ProjectDetailInfoActivity activity);

    void inject(ProjectMemberActivity activity);

    void inject(TaskGanttChartActivity activity);

    void inject(ProjectMoreSettingActivity activity);

    void inject(ProjectDriveActivity activity);

    void inject(ProjectFolderSettingActivity activity);

    // Parameter names have no meaning to Dagger; only the parameter type decides which members are
    // injected.
    void inject(TaskFileFragment activity);

    void inject(ProjectFileFragment fragment);

    void inject(ProjectFilterFragment activity);

    void inject(TaskListFragment activity);

    void inject(ProjectLogsFragment activity);

    void inject(TaskLogFragment fragment);

    void inject(ProjectCommentsFragment activity);

    // If an @Inject field of any target needs a binding that none of the three modules or
    // ApplicationComponent provides, the build fails when Dagger validates the graph, not at
    // runtime.
    void inject(TaskCommentFragment fragment);

    void inject(ProjectOpennessActivity activity);

    void inject(IndustryTemplateActivity activity);

    void inject(ProjectMainFragment fragment);

    void inject(ProjectConfigActivity activity);

    void inject(LinkFileActivity activity);

    void inject(ProjectCustomConfigActivity activity);

    void inject(ProjectOfCompanyFragment activity);

    void inject(CommonProjectActivity activity);

    // Screens injected from the same component instance receive the same PerActivity-scoped
    // objects, while separate instances hold separate ones.
    void inject(CreateProjectActivity activity);

    void inject(CreateTemplateProjectActivity activity);

    void inject(ProjectBoardSettingActivity activity);

    void inject(LinkProjectListActivity activity);

    void inject(TaskCommentEditActivity activity);

    void inject(TaskMemberActivity activity);

    void inject(TaskParentListActivity activity);

    void inject(UnLinkedTaskActivity activity);

    // Calling an overload again on the same target reassigns its injected fields, with scoped
    // objects taken from this instance and unscoped ones created fresh.
    void inject(TaskFilterTagFragment activity);

    void inject(NewTaskDetailCheckListActivity activity);

    void inject(ProjectFilterTagFragment fragment);

    void inject(ProjectTemplatesListFragment fragment);

    void inject(ProjectFilterChargerFragment fragment);

    void inject(AddTaskTagActivity activity);

    void inject(NewAddProjectActivity activity);

    void inject(TaskStructureActivity activity);

    void inject(AssociatedControlsActivity activity);

    // A new task screen needs its own overload here, declared with its concrete type, before it
    // can receive fields from this graph.
    void inject(TaskCreateActivity activity);

    void inject(CreateEmptyTemplateProjectActivity activity);

    void inject(TaskControlInputActivity activity);

    void inject(ModifyStageActivity fragment);

    // Classes from the widget package are injected through the same graph as the rest, so they see
    // exactly the same bindings.
    void inject(NewProjectFilterFragment activity);
}

/*
 * Shows a project home list, with top projects and one expandable group per company, in a
 * RecyclerView with pull-to-refresh. Loading is left to the injected presenter, which answers
 * through loadData, updateCompanyProject and loadDataFailed. Loading happens in two stages:
 * loadData first shows the top projects and company groups, then asks the presenter for each
 * company's projects. Clicks on folders, projects and the per-company menu start other screens,
 * and the isFromProjectDrive flag changes the target and is passed along. The fragment is
 * registered on the event bus from setView to onDestroy, and the refresh and delete events rerun
 * the full load.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectHomeAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.interfaces.CompanyInProjectClickListener;
import com.lorbedor.presentation.ui.task.interfaces.OnProjectMoreClickListener;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;
import com.lorbedor.presentation.ui.task.presenter.IProjectHomePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectHomeView;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;
import com.lorbedor.presentation.util.rn.RNIntentUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class ProjectHomeFragment extends BaseFragmentV2 implements IProjectHomeView{

	/**
	 * Filled from the fragment arguments by Bundler.inject in initInjector, and left false when
	 * the argument is absent. setView reads it, so initInjector must run before setView.
	 */
	@Arg
	boolean isFromProjectDrive;

	@BindView(R.id.rv_project_home)
	RecyclerView mRvProjectHome;
	@BindView(R.id.rfl_project_home)
	RefreshLayout mRflProjectHome;

	private ProjectHomeAdapter mProjectHomeAdapter;

	@Inject
	IProjectHomePresenter mProjectHomePresenter;

	/**
	 * These lists are only the adapter's initial data. loadData replaces what the adapter shows
	 * through its setters and never writes to these fields.
	 */
	private List<CompanyProjectData> mCompanyProjectDataList = new ArrayList<>();
	private List<Project> mTopProjectList = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_new_project_home;
	}

	@Override
	protected void initInjector() {
		Bundler.inject(this);

		DaggerTaskComponent.builder()
				.applicationComponent(getAppComponent())
				.build()
				.inject(this);
	}

	@Override
	protected IPresenter bindPresenter() {
		return mProjectHomePresenter;
	}

	@Override
	protected void setView() {
		// Paired with the unregister in onDestroy. The @Subscribe methods below receive events
		// only while the fragment is registered.
		MDEventBus.getBus().register(this);
		mRflProjectHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh runs the same full load as initData, but does not force the
				// spinner on, because the swipe gesture already shows it.
				mProjectHomePresenter.getTopProjectWithCompany();
			}
		});
		mRvProjectHome.setLayoutManager(new LinearLayoutManager(mActivity));
		mProjectHomeAdapter = new ProjectHomeAdapter(mCompanyProjectDataList, mTopProjectList, isFromProjectDrive);
		mRvProjectHome.setAdapter(mProjectHomeAdapter);

		mProjectHomeAdapter.setCompanyInProjectListener(new CompanyInProjectClickListener() {
			@Override
			public void onExpanded(CompanyProjectData companyData) {
				// The expanded state is stored per company under the prefix plus the company id.
				// For example, company id "42" gives the key "company_project_expand_prefix42".
				util().preferenceManager().<Boolean>uPut("company_project_expand_prefix" + companyData.getCompanyId(), true);
				// A company's projects are fetched at most while isLoadedData is false. Otherwise
				// the cached data is redrawn directly. A presenter request answers later through
				// updateCompanyProject.
				if (companyData.isLoadedData) {
					updateCompanyProject(companyData);
				} else {
					mProjectHomePresenter.getProjectOfCompany(companyData);
				}
			}

			@Override
			public void onCollapsed(CompanyProjectData companyData) {
				util().preferenceManager().<Boolean>uPut("company_project_expand_prefix" + companyData.getCompanyId(), false);
				mProjectHomeAdapter.updateCompanyData(companyData);
			}
		});

		mProjectHomeAdapter.setOnProjectFolderItemClickListener(new ProjectFolderViewHolder.OnProjectFolderItemClickListener() {
			@Override
			public void onProjectFolderItemClick(int position, ProjectFolder projectFolder, String companyId) {

				// The "project_mine" id is replaced with an empty string before the activity
				// starts. Any other company id passes through unchanged.
				String realCompanyId = companyId.equals("project_mine") ? "" : companyId;

				Bundler.commonProjectActivity(isFromProjectDrive)
						.pageType(3)
						.folderId(projectFolder.file_id)
						.companyId(realCompanyId)
						.title(projectFolder.file_name)
						.start(getActivity());
			}
		});

		mProjectHomeAdapter.setOnProjectItemClickListener(new ProjectViewHolder.OnProjectItemClickListener() {
			@Override
			public void onProjectItemClick(int position, Project project) {
				String folderId = project.folder_id;
				String folderName = project.folder_name;

				// In normal mode a click opens the folder's task list. In drive mode the folder id
				// and name go to the statistics screen instead.
				if(!isFromProjectDrive) {
					Bundler.projectTaskListActivity(folderId)
							.mFolderName(folderName)
							.start(mActivity);
				}
				else{
					RNIntentUtil.jumpToStatisticsRN(getContext(), util(),folderId,folderName);
				}
			}
		});

		mProjectHomeAdapter.setOnProjectMoreClickListener(new OnProjectMoreClickListener() {
			@Override
			public void onHideProjectClick(Company company) {
				Bundler.commonProjectActivity(isFromProjectDrive)
						.title(company.companyName)
						.companyId(company.companyId)
						.pageType(1)
						.start(getActivity());
			}

			@Override
			public void onArchiveProjectClick(Company company) {
				Bundler.commonProjectActivity(isFromProjectDrive)
						.title(company.companyName)
						.companyId(company.companyId)
						.pageType(2)
						.start(getActivity());
			}

			@Override
			public void onUnAttachProjectClick(Company company) {
				Bundler.unLinkedTaskActivity()
						.companyId(company.companyId)
						.start(getActivity());

			}
		});
	}

	@Override
	protected void initData() {
		// The spinner is turned on before the request, so the first load and event-triggered
		// reloads both show progress. loadData or loadDataFailed turns it off.
		mRflProjectHome.postRefreshing(true);
		mProjectHomePresenter.getTopProjectWithCompany();
	}


	@Override
	public void loadData(List<CompanyProjectData> companyProjectData, List<Project> topProjectList) {
		// When the refresh layout is null, the whole result is ignored, including the follow-up
		// request for company projects.
		if (mRflProjectHome != null) {
			mRflProjectHome.postRefreshing(false);
			mProjectHomeAdapter.setCompanyProjectData(companyProjectData);
			mProjectHomeAdapter.setTopProjectData(topProjectList);
			mProjectHomeAdapter.notifyDataSetChanged();
			// This is the second loading stage. It starts only after the company groups are on
			// screen, and its results arrive through updateCompanyProject.
			mProjectHomePresenter.getCompanyProjects(companyProjectData);
		}
	}

	@Override
	public void updateCompanyProject(CompanyProjectData companyProjectData) {
		mProjectHomeAdapter.updateCompanyData(companyProjectData);
	}


	@Override
	public void loadDataFailed() {
		if (mRflProjectHome != null) {
			mRflProjectHome.postRefreshing(false);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MDEventBus.getBus().unregister(this);
	}

	@Subscribe
	public void onDataChanged(EventRefreshProjectList event) {
		// Only events aimed at this class trigger a reload. A project deletion, in contrast,
		// always reloads.
		if(event.mClass == getClass()){
			initData();
		}
	}

	@Subscribe
	public void onProjectDelete(EventProjectDeleted event) {
		initData();
	}
}

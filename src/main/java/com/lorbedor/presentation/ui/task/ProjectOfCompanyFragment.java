/*
 * Shows a company's project folders and projects in one list and lets the user search them by
 * name. It also opens the pages for a folder, a project, the hidden, filed or unlinked projects,
 * and project creation. setView wires the floating action menu, its dimming cover and the event
 * bus registration. initData builds the adapter over the shared mFolders and mProjects lists and
 * requests the first load, whose result is applied by loadData. Bus events reload or patch those
 * same lists, while searches fill separate result lists so the full lists can be shown again when
 * the search closes.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectOfCompanyAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.presenter.IProjectOfCompanyPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectOfCompanyView;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class ProjectOfCompanyFragment extends BaseFragmentV2 implements IProjectOfCompanyView, View.OnClickListener {
    public static final String TAG = ProjectOfCompanyFragment.class.getSimpleName();
    @Arg
    @Required(false)
    @State
    String companyId = "";

    @Arg
    @Required(false)
    @State
    String companyName;

    @Arg
    @Required(false)
    @State
    boolean isEnable = true;

    @Arg
    boolean isFromProjectDrive;

    @Arg
    @Required(false)
    @State
    String parent;

    @Inject
    IProjectOfCompanyPresenter mPresenter;

    @BindView(R.id.v_cover)
    View mVCover;

    @BindView(R.id.rv_project)
    RecyclerView mRvProject;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.fam_task)
    FloatingActionsMenu mFamTask;

    @BindView(R.id.fab_add_task_project)
    FloatingActionButton mFabAddTaskProject;

    private ProjectOfCompanyAdapter mAdapter;

    @Arg
    @Required(false)
    @State
    boolean isFromMain;

    /**
     * Full lists from the last load. The adapter is built over these same instances, and searches
     * read from them without changing them.
     */
    private ArrayList<Project> mProjects = new ArrayList<>();
    /**
     * Filtered copies filled by handleSearchResult and emptied when the search view closes.
     */
    private ArrayList<Project> mSearchProjects = new ArrayList<>();
    private ArrayList<ProjectFolder> mFolders = new ArrayList<>();
    private ArrayList<ProjectFolder> mSearchFolders = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_of_company;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Registered here and unregistered in onDestroy, so bus events reach the @Subscribe
        // methods only between those two points.
        MDEventBus.getBus().register(this);
        // The options menu, which carries the search, is shown unless the fragment was opened from
        // project drive.
        if(!isFromProjectDrive){
            setHasOptionsMenu(true);
            if(parent != null && parent.equals(ProjectOfCompanyActivity.TAG)){
                setHasOptionsMenu(true);
            }
        }else {
            setHasOptionsMenu(false);
        }
        mFabAddTaskProject.setOnClickListener(this);
        // A click on the cover collapses the menu, which fires onMenuCollapsed and so hides the
        // cover.
        RxViewUtil.clicks(mVCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mFamTask.collapse();
            }
        });
        mFamTask.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                showCover();
            }

            @Override
            public void onMenuCollapsed() {
                hideCover();
            }
        });
        // The add menu is hidden when the fragment was opened from main or when isEnable is false;
        // either flag alone is enough.
        if (isFromMain){
            mFamTask.setVisibility(View.GONE);
        }
        if (!isEnable){
            mFamTask.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Pull to refresh reloads through the presenter, and loadData then stops the spinner.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshPage(companyId);
            }
        });
        // The adapter receives the field lists themselves, so loadData refills them in place and
        // then calls setData.
        mAdapter = new ProjectOfCompanyAdapter(getActivity(),companyId, mFolders, mProjects);
        mRvProject.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvProject.setAdapter(mAdapter);
        mAdapter.setFooterItemClickListener(this);
        mAdapter.setProjectFolderItemClickListener(new ProjectFolderViewHolder.OnProjectFolderItemClickListener() {
            @Override
            public void onProjectFolderItemClick(int position, ProjectFolder projectFolder, String companyId) {
               // Uses the fragment's own companyId rather than the one the callback passes, and
               // opens page type 3 with the folder's id and name.
               Bundler.commonProjectActivity(isFromProjectDrive).pageType(3).companyId(ProjectOfCompanyFragment.this.companyId).folderId(projectFolder.file_id).title(projectFolder.file_name).start(getActivity());
            }
        });
        mAdapter.setProjectItemClickListener(new ProjectViewHolder.OnProjectItemClickListener() {
            @Override
            public void onProjectItemClick(int position, Project project) {
                // In normal mode two screens open: the task list at once and, 100 ms later on the
                // main thread, the project detail, which ends up above the task list.
                if (!isFromProjectDrive){
                    Bundler.projectTaskListActivity(project.folder_id).mFolderName(project.folder_name).companyId(companyId).start(getActivity());
                    mRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bundler.projectDetailInfoActivity(project.folder_id).start(getActivity());
                        }
                    },100);
                }else {
                    jumpToRN(project);
                }
            }
        });
        // First load for this company; an empty companyId is passed on unchanged.
        mPresenter.getProjectOfCompany(companyId);
    }


    private void jumpToRN (Project project) {
        RNIntentUtil.jumpToStatisticsRN(getContext(),util(),project.folder_id,project.folder_name);
    }

    @Override
    public void refreshPage() {

    }

    @Override
    public void loadData(ArrayList<ProjectFolder> folders, ArrayList<Project> projects) {
        // Clearing and refilling keeps the same list objects that the adapter and the search code
        // hold. A null argument simply leaves that list empty.
        mProjects.clear();
        if (projects != null) {
            mProjects.addAll(projects);
        }
        mFolders.clear();
        if (folders != null) {
            mFolders.addAll(folders);
        }
        mAdapter.setData(mProjects, mFolders);
        // Ends a spinner started by pull to refresh or by one of the event handlers.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.fab_add_task_project: {
                // Example: a companyId of "" or null creates the project under "project_mine",
                // while "42" creates it under "42". The menu is collapsed afterwards, which also
                // hides the cover.
                if (TextUtils.isEmpty(companyId)) {
                    Bundler.createProjectActivity("project_mine", false).start(getActivity());
                } else {
                    Bundler.createProjectActivity(companyId, false).start(getActivity());
                }
                mFamTask.collapse();
                break;
            }
            // Only the add button is bound directly, so the remaining ids arrive through the
            // adapter's footer listener set in initData.
            case R.id.view_more: {
                mAdapter.setMoreExpanded(true);
                break;
            }

            case R.id.rl_frag_task_hidden: {
                // Page type 1 is opened for the hidden row and page type 2 for the filed row, both
                // for this company and with its name as title.
                Bundler.commonProjectActivity(isFromProjectDrive).title(companyName).companyId(companyId).pageType(1).start(getActivity());
                break;
            }
            case R.id.rl_frag_task_filed: {
                Bundler.commonProjectActivity(isFromProjectDrive).title(companyName).companyId(companyId).pageType(2).start(getActivity());
                break;
            }
            case R.id.rl_frag_task_unlinked: {
                Bundler.unLinkedTaskActivity().companyId(companyId).start(getActivity());
                break;
            }
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Posted to the view's message queue, so the spinner change runs on the UI thread after
        // pending work on the refresh layout, in the same order as the hideLoading posts.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selection is reported to the VdsAgent tracking hooks before and after normal
        // handling; the result from super is returned unchanged.
        VdsAgent.onOptionsItemSelected(this, item);
        boolean onOptionsItemSelected1 = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(onOptionsItemSelected1));
        return onOptionsItemSelected1;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_project_of_company, menu);
        // The filter entry is always hidden. Search is hidden when opened from main and configured
        // otherwise.
        menu.findItem(R.id.menu_project_of_company_filter).setVisible(false);
        if (isFromMain){
            menu.findItem(R.id.menu_common_search).setVisible(false);
        }else {
            MenuItem menuItem = menu.findItem(R.id.menu_common_search);
            if (menuItem != null) {
                SearchView searchView = (SearchView) menuItem.getActionView();
                if (searchView != null) {
                    // Lets the search box take the full width and stops the full-screen extract
                    // editor from opening in landscape.
                    searchView.setMaxWidth(Integer.MAX_VALUE);
                    searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                    AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
                    searchTextView.setHint(R.string.project_list_search_hint);
                    searchTextView.setTextColor(res().getColor(R.color.text_main));
                    searchTextView.setHintTextColor(res().getColor(R.color.text_gray_8c));
                    try {
                        // Sets the cursor drawable through TextView's private mCursorDrawableRes
                        // field by reflection. If the field is absent or inaccessible, the error
                        // is only logged and the default cursor stays.
                        Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                        mCursorDrawableRes.setAccessible(true);
                        mCursorDrawableRes.set(searchTextView, R.drawable.cursor);
                    } catch (Exception ex) {
                        L.e(ex);
                    }
                    searchView.setOnSearchClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                        }
                    });
                    searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                        @Override
                        public boolean onClose() {
                            // Closing the search shows the full lists again and drops the filtered
                            // results. Returning false lets the SearchView carry out its normal
                            // close.
                            mAdapter.setData(mProjects,mFolders);
                            mSearchFolders.clear();
                            mSearchProjects.clear();
                            return false;
                        }
                    });
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            handleSearchResult(query);
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            return false;
                        }
                    });
                }
            }
        }
    }

    /**
     * Filters by plain, case-sensitive substring: the query "Ab" keeps "Abc" but not "abc", an
     * empty query keeps every item with a non-null name, and items with null names are always
     * dropped. The adapter is given the filtered lists, not the full ones.
     */
    private void handleSearchResult(String query) {
        mSearchFolders.clear();
        mSearchProjects.clear();
        for (Project project : mProjects){
            if (project.folder_name != null && project.folder_name.contains(query)){
                mSearchProjects.add(project);
            }
        }
        for (ProjectFolder projectFolder : mFolders){
            if (projectFolder.file_name != null && projectFolder.file_name.contains(query)){
                mSearchFolders.add(projectFolder);
            }
        }
        mAdapter.setData(mSearchProjects,mSearchFolders);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in setView.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onDataChanged(EventRefreshProjectList event) {
        // Acts only on events addressed both to this fragment class and to this same company id;
        // all other events on the bus are ignored.
        if (event.mClass.equals(getClass()) && event.mId.equals(companyId)) {
            mPresenter.refreshPage(companyId);
            mRefreshLayout.setRefreshing(true);
        }
    }

    private void showCover() {
        // Checks visibility first so that repeated expand or collapse callbacks don't restart the
        // animation.
        if (mVCover.getVisibility() == View.GONE) {
            AnimUtil.showCover(mVCover);
        }
    }

    private void hideCover() {
        if (mVCover.getVisibility() == View.VISIBLE) {
            AnimUtil.hideCover(mVCover);
        }
    }

    /**
     * 新建Proejct 更新UI
     * @param event
     */

    @Subscribe
    public void onCreateNewProjectInCompany(EventCreateProjectSuccess event){
        // Reloads when the new project belongs to this company, or when both ids mean the personal
        // list. For example, an event for "project_mine" refreshes a fragment whose companyId is
        // empty, and the reverse also holds.
        if (TextUtils.equals(event.companyId,companyId) || (isWithMyFriend(event.companyId) && isWithMyFriend(companyId))){
            mPresenter.refreshPage(companyId);
            mRefreshLayout.setRefreshing(true);
        }
    }

    private boolean isWithMyFriend(String company){
        // True for null, for empty, and for the "project_mine" marker that the add button uses.
        return TextUtils.isEmpty(company) || TextUtils.equals("project_mine",company);
    }

    @Subscribe
    public void onProjectEditEvent (EventProjectEdit eventProjectEdit) {
        // Only projects that are already shown here get patched.
        boolean contain = mProjects.contains(eventProjectEdit.mProject);
        if (contain) {
            String folder_id = eventProjectEdit.mProject.folder_id;
            // Removes the first entry with the same folder_id and breaks at once, because
            // continuing the for-each after a remove would throw ConcurrentModificationException.
            // The edited project is then appended, so it moves to the end of the list.
            for (Project project : mProjects) {
                if (project.folder_id.equals(folder_id)) {
                    mProjects.remove(project);
                    break;
                }
            }
            mProjects.add(eventProjectEdit.mProject);
            mAdapter.notifyDataSet();
        }
    }
}

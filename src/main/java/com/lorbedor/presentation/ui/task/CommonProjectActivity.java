/*
 * Shows the list of projects that the presenter fetches for the current pageType, companyId and
 * folderId, and opens a project on tap. initInjector injects the presenter and the launch
 * arguments and subscribes to the event bus. setView sets the title and a RecyclerView adapter
 * backed by mProjects. initData asks the presenter for projects, which come back through
 * renderProjects. Project refresh and edit events re-run initData with the same arguments, and
 * onDestroy unsubscribes.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.presenter.ICommonProjectPresenter;
import com.lorbedor.presentation.ui.task.view.ICommonProjectView;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import org.greenrobot.eventbus.Subscribe;

/**
 * A plain project list: a company's hidden projects (page type 1), its archived ones (2) or those
 * in a folder (3). A tap opens the project, or its statistics when coming from the project drive.
 */
@RequireBundler
public class CommonProjectActivity extends BaseActivityV2 implements ICommonProjectView {

    /**
     * Set by the Dagger component in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    ICommonProjectPresenter mPresenter;

    @Arg
    boolean isFromProjectDrive;
    /**
     * Optional, so it stays 0 when not passed; setView then shows the title without a suffix.
     */
    @Arg
    @Required(false)
    @State
    int pageType;
    @Arg
    @Required(false)
    @State
    String title;
    @Arg
    @Required(false)
    @State
    String companyId;
    @Arg
    @Required(false)
    @State
    String folderId;

    /**
     * Final and read directly by the adapter, so renderProjects must change it in place rather
     * than replace it.
     */
    private final List<Project> mProjects = new ArrayList<>();
    private RecyclerView.Adapter<ProjectViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_project;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the @Arg fields from the launch extras; setView and initData read them, so they
        // must be in place before those run.
        Bundler.inject(this);
        // Paired with the unregister in onDestroy; without this the @Subscribe methods below never
        // fire.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        String[] types = getResources().getStringArray(R.array.common_project_type);
        // Indexes types[pageType - 1] only when pageType is between 1 and types.length and is not
        // 3. For example, pageType 2 gives title + " " + types[1], while pageType 0 or 3 gives the
        // title alone, which avoids an out-of-range index.
        setTitle(pageType == 3 || pageType < 1 || pageType > types.length ? title : title + " " + types[pageType - 1]);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final ProjectViewHolder.OnProjectItemClickListener listener = new ProjectViewHolder.OnProjectItemClickListener() {
            @Override
            public void onProjectItemClick(int position, Project project) {
                // From the project drive, a tap opens the statistics screen for the project's
                // folder; otherwise it opens that project's task list, carrying this screen's
                // companyId.
                if (isFromProjectDrive) {
                    RNIntentUtil.jumpToStatisticsRN(CommonProjectActivity.this, util(), project.folder_id, project.folder_name);
                } else {
                    Bundler.projectTaskListActivity(project.folder_id)
                            .mFolderName(project.folder_name)
                            .companyId(companyId)
                            .start(CommonProjectActivity.this);
                }
            }
        };
        mAdapter = new RecyclerView.Adapter<ProjectViewHolder>() {
            @Override
            public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ProjectViewHolder(parent, listener);
            }

            @Override
            public void onBindViewHolder(ProjectViewHolder holder, int position) {
                // Adapter positions map straight onto mProjects, so the list and getItemCount
                // change together.
                holder.bind(mProjects.get(position));
            }

            @Override
            public int getItemCount() {
                return mProjects.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Re-callable: the event handlers below call it again to refetch with the same fields.
        mPresenter.getProjects(pageType, companyId, folderId);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches this activity once it is torn
        // down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void renderProjects(List<Project> projects) {
        // Relies on setView having created mAdapter. A null list clears the rows and shows
        // tv_empty; tv_empty is visible only when no project is left.
        mProjects.clear();
        if (projects != null) {
            mProjects.addAll(projects);
        }
        mAdapter.notifyDataSetChanged();
        findViewById(R.id.tv_empty).setVisibility(mProjects.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Both events only trigger a refetch; neither event's payload is read.
     */
    @Subscribe
    public void onDataChanged(EventRefreshProjectList event) {
        initData();
    }

    @Subscribe
    public void onProjectEditEvent(EventProjectEdit event) {
        initData();
    }
}

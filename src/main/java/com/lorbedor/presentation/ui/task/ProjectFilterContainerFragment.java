/*
 * Hosts a stack of task-filter pages inside one child container. The root filter page is reused by
 * tag or created once, and it stays at the bottom. Tag, custom-option, sub-task sort and charger
 * pages are added on top with back-stack entries, and popping them returns to the root. Choices
 * made on a sub-page arrive through the listener methods and are forwarded to the root page, which
 * owns the TaskFilter that getTaskFilter exposes. No presenter is bound, and arguments come in
 * only through Bundler.inject.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.interfaces.ProjectFilterChangeListener;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

@RequireBundler
public class ProjectFilterContainerFragment extends BaseFragmentV2 implements IProjectFilterContainerView, ProjectFilterChangeListener {

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    /**
     * Optional arguments: the parser assigns only keys present in the bundle, so absent ones keep
     * null for the ids and false for projectOrStage.
     */
    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    @Required(false)
    String mCompanyId;
    @Arg
    @Required(false)
    boolean projectOrStage;

    /**
     * setView looks for an existing root page under this tag when the view is built again.
     */
    private static final String ROOT_PAGE_TAG = "project_filter_root";

    private NewProjectFilterFragment mProjectFilterFragment;
    private ProjectFilterChargerFragment mProjectFilterChargerFragment;
    private ProjectFilterTagFragment mProjectFilterTagFragment;
    /**
     * A second tag-page instance built with false and fed custom project options, while the first
     * is built with true and fed tags.
     */
    private ProjectFilterTagFragment mProjectFilterTagFragment2;
    private ProjectFilterSubTaskSortFragment mProjectFilterSubTaskSortFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // 第一层fragment直接引用
        if (mProjectFilterFragment == null) {
            // Looking up by tag first reuses a page the child fragment manager already holds,
            // instead of stacking a second copy.
            mProjectFilterFragment = (NewProjectFilterFragment) getChildFragmentManager().findFragmentByTag(ROOT_PAGE_TAG);
        }
        if (mProjectFilterFragment == null) {
            mProjectFilterFragment = Bundler.newProjectFilterFragment()
                    .mProjectId(mProjectId)
                    .projectOrStage(projectOrStage)
                    .create();
        }
        // The page is wired to this container whether it was found or freshly built, so its
        // callbacks reach this fragment.
        mProjectFilterFragment.setProjectFilterContainerView(this);

        // Adding only when not yet added keeps a single root page across repeated setView calls.
        if (!mProjectFilterFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mProjectFilterFragment, ROOT_PAGE_TAG).commit();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void gotoTagPage(ArrayList<TaskTagVM> tagSelecteds) {
        // Built once and then reused; only later visits pass tagSelecteds to it, and the first
        // visit does not.
        if (mProjectFilterTagFragment == null) {
            mProjectFilterTagFragment = Bundler.projectFilterTagFragment(true)
                    .mCompanyId(mCompanyId)
                    .mProjectId(mProjectId)
                    .create();
            mProjectFilterTagFragment.setFilterChangeListener(this);
        } else {
            mProjectFilterTagFragment.setSelectedTagList(tagSelecteds);
        }

        // Each visit adds the page with a back-stack entry, so gotoPreviousPage pops back to the
        // page underneath.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mProjectFilterTagFragment).addToBackStack(null).commit();

    }

    @Override
    public void goToSubTaskSortPage(int subTaskSort) {
        // Built once with the first sort value; later calls reuse it without passing the new
        // subTaskSort.
        if (mProjectFilterSubTaskSortFragment == null) {
            mProjectFilterSubTaskSortFragment = Bundler.projectFilterSubTaskSortFragment(subTaskSort).create();
            mProjectFilterSubTaskSortFragment.setFilterChangeListener(this);
        }

        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mProjectFilterSubTaskSortFragment).addToBackStack(null).commit();
    }

    @Override
    public void goToChargerPage() {
        // A fresh charger page is built on each visit, seeded with the root filter's current
        // charge ids.
        mProjectFilterChargerFragment = Bundler.projectFilterChargerFragment(mProjectId, getTaskFilter().mChargeIds).create();
        mProjectFilterChargerFragment.setFilterChangeListener(this);

        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mProjectFilterChargerFragment).addToBackStack(null).commit();
    }

    @Override
    public void gotoCustomOptionPage(List<TaskProjectOption> taskProjectOptionList) {
        // Rebuilt on every visit and given the current option list before it is shown.
        mProjectFilterTagFragment2 = Bundler.projectFilterTagFragment(false)
                .mCompanyId(mCompanyId)
                .mProjectId(mProjectId)
                .create();
        mProjectFilterTagFragment2.setSelectedCustomOptionList(taskProjectOptionList);
        mProjectFilterTagFragment2.setFilterChangeListener(this);

        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mProjectFilterTagFragment2).addToBackStack(null).commit();

    }

    // 返回前一页
    @Override
    public boolean gotoPreviousPage() {
        // Returns true only when a child page was popped; with an empty back stack it returns
        // false and leaves back handling to the caller.
        boolean result = false;
        int i = getChildFragmentManager().getBackStackEntryCount();
        if (i > 0) {
            // The pop is queued rather than immediate, so the page is still attached when this
            // method returns.
            getChildFragmentManager().popBackStack();
            result = true;
        }

        return result;
    }

    @Override
    public void gotoFirstPage() {
        // Pops a single back-stack entry; with one page stacked above the root, this lands on the
        // root.
        gotoPreviousPage();
    }

    @Override
    public TaskFilter getTaskFilter() {
        // Null until setView has set the root page, which holds the filter state.
        return mProjectFilterFragment != null ? mProjectFilterFragment.getTaskFilter() : null;
    }

    @Override
    public void onTagChanged(TaskTagVM tag) {
        // These forwarders do not check for null, so they need setView to have set the root page.
        mProjectFilterFragment.onTagChanged(tag);
    }

    @Override
    public void onSubTaskSortChanged(int sort) {
        mProjectFilterFragment.onSubTaskSortChanged(sort);
    }

    @Override
    public void goBack() {
        gotoPreviousPage();
    }

    @Override
    public void onCustomTagChanged(TaskProjectOption tag) {
        mProjectFilterFragment.onCustomTagChanged(tag);
    }

    @Override
    public void onChargesChanged(String charges) {
        // Example: current ids "a" and new ids "a,b" differ, so a new charger page seeded with
        // "a,b" replaces the held one. When the current ids are empty, no page is built here.
        if (!TextUtils.isEmpty(getTaskFilter().mChargeIds) && !getTaskFilter().mChargeIds.equals(charges)) {
            mProjectFilterChargerFragment = Bundler.projectFilterChargerFragment(mProjectId, charges).create();
            mProjectFilterChargerFragment.setFilterChangeListener(this);
        }
        // The root filter takes the new ids before the root page is notified of the change.
        getTaskFilter().mChargeIds = charges;
        mProjectFilterFragment.onChargesChanged(charges);
    }

    @Override
    public void refreshCount() {
        // The null check skips the refresh when no root page exists yet.
        if (mProjectFilterFragment != null) {
            mProjectFilterFragment.refreshCount();
        }
    }
}

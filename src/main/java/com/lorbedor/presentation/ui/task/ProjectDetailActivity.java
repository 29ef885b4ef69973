/*
 * Hosts a project's detail screen: a toolbar titled from the folder and project names, a ViewPager
 * with a hidden tab strip, and a right-side drawer holding the task filter fragment. Folder info
 * arrives through setFolderInfo and is kept across recreation in the saved state. The drawer's
 * close handler and the back handling both go through the filter container. Closing the drawer
 * with a filter chosen broadcasts that filter on the event bus. Other screens close or adjust this
 * one through bus events, subscribed in initInjector and unsubscribed in onDestroy.
 */
package com.lorbedor.presentation.ui.task;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.event.EventFinishProjectDetail;
import com.lorbedor.presentation.ui.task.event.EventInterceptDragEvent;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.RefreshProjectTaskListByFilter;
import com.lorbedor.presentation.ui.task.interfaces.OnFolderInfoCallback;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class ProjectDetailActivity extends BaseActivityV2
        implements TaskFilterFragment.TaskFilterLayoutContainer, OnFolderInfoCallback {

    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;
    @BindView(R.id.stl)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.drawer)
    DrawerLayout mDrawerLayout;

    /**
     * The required project id, which is handed to the filter container fragment.
     */
    @State
    @Arg
    String projectId;
    @State
    @Arg
    @Required(false)
    String companyId;
    @State
    @Arg
    @Required(false)
    String name;
    /**
     * The page shown first. It is not kept as state, and it is 0 when not passed.
     */
    @Arg
    @Required(false)
    int currentPage;

    /**
     * The last folder info received. It is saved in onSaveInstanceState and restored in onCreate.
     */
    private ProjectDetail mProjectDetail;
    /**
     * Set in setView, then read by the drawer listener and by onBackPressed.
     */
    private IProjectFilterContainerView mProjectFilterContainerView;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initToolbar() {
        // The layout's own toolbar is used. It must be assigned before super.initToolbar runs and
        // before setFolderInfo writes titles to it.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // This may be null if no folder info arrived before saving; setFolderInfo then leaves
            // the toolbar unchanged.
            mProjectDetail = savedInstanceState.getParcelable("projectDetail");
            setFolderInfo(mProjectDetail);
        }
    }

    @Override
    protected void setView() {
        ProjectFilterContainerFragment projectFilterContainerFragment = Bundler.projectFilterContainerFragment()
                .mProjectId(projectId)
                .create();
        mProjectFilterContainerView = projectFilterContainerFragment;
        // The filter fragment fills the drawer's fl_filter container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, projectFilterContainerFragment).commit();

        // The toggle is given no toolbar and is used only as a drawer listener.
        ActionBarDrawerToggle toggle =
                new ActionBarDrawerToggle(this, mDrawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

                    /** Called when a drawer has settled in a completely closed state. */
                    public void onDrawerClosed(View view) {
                        super.onDrawerClosed(view);
                        // A null filter means nothing was chosen, so closing the drawer then does
                        // nothing. Otherwise the filter container goes back to its first page and
                        // the filter is posted so task lists can refresh.
                        if (mProjectFilterContainerView.getTaskFilter() != null) {
                            mProjectFilterContainerView.gotoFirstPage();
                            MDEventBus.getBus().post(new RefreshProjectTaskListByFilter(mProjectFilterContainerView.getTaskFilter()));
                        }
                    }
                };
        mDrawerLayout.addDrawerListener(toggle);
    }

    @Subscribe
    public void onProjectDeleted(EventProjectDeleted eventProjectDeleted) {
        finish();
    }

    @Subscribe
    @SuppressLint("RtlHardcoded")
    public void onFilterEvent(EventCloseFilterDrawer eventCloseFilterDrawer) {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void onBackPressed() {
        // Back is offered first to the filter container, which returns true when it stepped back a
        // page. Only if it did not is an open drawer closed, and only after that does the default
        // back run.
        if (mProjectFilterContainerView != null && mProjectFilterContainerView.gotoPreviousPage()) {
            // the filter container consumed the back press
        } else if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else
            super.onBackPressed();
    }

    @Override
    protected void initData() {
        mSlidingTabLayout.setWhiteTabStyle();
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        mSlidingTabLayout.setVisibility(View.GONE);
        // The pager adapter starts from these lists, with no pages and no titles.
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // ViewPager raises limits below 1 to 1, so neighbouring pages are still kept.
        mViewPager.setOffscreenPageLimit(0);
        mSlidingTabLayout.setViewPager(mViewPager);
        // currentPage is 0 when the argument was not given.
        mViewPager.setCurrentItem(currentPage);

    }

    @Subscribe
    public void onFinishEvent(EventFinishProjectDetail event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }


    @Override
    public void setFolderInfo(ProjectDetail projectDetail) {
        // Null info is ignored, which keeps the previous title and the previous mProjectDetail.
        if (projectDetail != null) {
            this.mProjectDetail = projectDetail;
            mToolbar.setTitle(projectDetail.folder_name);
            mToolbar.setSubtitle(projectDetail.project_name);
        }
    }

    @Override
    public void showTaskFilterLayout() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorForDrawerLayout(this, mDrawerLayout, res().getColor(R.color.white));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("projectDetail", mProjectDetail);
    }

    @Subscribe
    public void onInterceptEvent(EventInterceptDragEvent event) {
        // When canNotDrag is true, the pager and its parents stop intercepting touches, so a child
        // can keep a drag instead of it becoming a page swipe.
        mViewPager.requestDisallowInterceptTouchEvent(event.canNotDrag);
        L.e("intercept", "事件拦截：" + event.canNotDrag);
    }
}

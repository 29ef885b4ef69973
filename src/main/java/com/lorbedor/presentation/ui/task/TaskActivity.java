package com.lorbedor.presentation.ui.task;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindArray;
import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.biz.UnReadCountBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskUnreadClick;
import com.lorbedor.presentation.ui.task.presenter.ITaskPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskView;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.TaskMainViewPager;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action0;

/**
 * 协作首页
 */
@RequireBundler
public class TaskActivity extends BaseModuleActivity implements ITaskView, TaskFilterFragment.TaskFilterLayoutContainer {
    /**
     * Values saved under the "task_tab" preference key; they decide which pager page opens first
     * in loadCompanies.
     */
    private static final String TAB_TASK_LIST = "tab_task_list";
    private static final String TAB_PROJECT_LIST = "tab_project_list";
    @BindView(R.id.vp)
    TaskMainViewPager mViewPager;
    @Inject
    ITaskPresenter mPresenter;
    @BindArray(R.array.task_title)
    String[] mTitles;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private TaskFilterContainerFragment mTaskFilterContainerFragment;
    private UnReadCount mUnReadCount;
    private String mProjectId;
    private TaskListFragment mTaskListFragment;
    /**
     * Starts true and is set to false only when loadCompanies gets a null or empty company list;
     * nothing sets it back to true.
     */
    private boolean hasCompany = true;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below run only
        // while the activity exists.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onLoadContent() {
        // The company list is needed before the pager is built; loadCompanies builds both pages
        // when it arrives.
        mPresenter.updateUnreadCount();
        mPresenter.getCompanyList();
    }

    @Override
    protected void onGuideCreate() {
        // Passes this class, which onTaskCreated later compares against getClass() before leaving
        // the guide.
        Bundler.taskCreateActivity(0, TaskActivity.class, null).start(this);
    }

    @Override
    protected void initGuideViews() {
        mTvContentGuideTitle.setText(R.string.cooperation_task_guide_title);
        mTvContentGuideSubtitle.setText(R.string.cooperation_task_guide_subtitle);
        mBtnContentGuideCreate.setText(R.string.create_task);
    }

    @Override
    protected void initContentView() {
        setTitle(R.string.project);
        // On API 21 and up, the drawer container is padded down by the status bar height so the
        // drawer content starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDrawerContainer.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_task_v2;
    }

    @Override
    public int getHeaderImage() {
        return R.drawable.cooperation_card_task;
    }

    @Override
    public void initTabs() {
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.task), true);
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.project));
    }

    @Override
    public int getMajorColor() {
        return res().getColor(R.color.cooperation_task);
    }

    @Override
    public int getMajorPressedColor() {
        return res().getColor(R.color.cooperation_task_pressed);
    }

    @Override
    public boolean hasTabLayout() {
        return true;
    }

    @Override
    public void initFAB() {
        makeFAB(R.drawable.btn_task_projects, R.string.create_project, new Action0() {
            @Override
            public void call() {
                Bundler.newAddProjectActivity().start(TaskActivity.this);
            }
        });
        makeFAB(R.drawable.btn_task_task, R.string.create_task, new Action0() {
            @Override
            public void call() {
                Bundler.taskCreateActivity(0, TaskActivity.class, null).start(TaskActivity.this);
            }
        });
    }

    @Override
    public void setTaskFilter(TaskFilter taskFilter) {
        if (mTaskFilterContainerFragment != null) {
            mTaskFilterContainerFragment.setTaskFilter(taskFilter);
        }
    }

    /**
     * Page 0 is always the task list. Page 1 is the project home when companies exist, and the
     * project-of-company list when the list is null or empty.
     */
    @Override
    public void loadCompanies(List<Company> companies) {
        // 获取组织成功时，存在组织，在主页嵌入项目主页，否则嵌入项目列表fragment
        if (companies == null || companies.size() == 0) {
            hasCompany = false;
        }
        mTaskListFragment = Bundler.taskListFragment().create();
        mFragments.add(mTaskListFragment);
        if (hasCompany) {
            mFragments.add(Bundler.projectHomeFragment(false).create());
        } else {
            mFragments.add(Bundler.projectOfCompanyFragment(false).isFromMain(true).create());
        }
        mViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments, mTitles));

        // Defaults to the task tab. A stored value matching neither key leaves the pager on its
        // initial item.
        String mCurrentTab = util().preferenceManager().uGet("task_tab", TAB_TASK_LIST);
        if (mCurrentTab.equals(TAB_TASK_LIST)) {
            mViewPager.setCurrentItem(0);
        } else if (mCurrentTab.equals(TAB_PROJECT_LIST)) {
            mViewPager.setCurrentItem(1);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only while swiping away from page 0 with the FAB menu already offset. The offset
                // follows the swipe, so positionOffset 0.5 gives half of FAB_TRANSLATION.
                if (position == 0 && TaskActivity.this.mFabMenu.getTranslationY() != 0) {
                    TaskActivity.this.mFabMenu.setTranslationY(AnimUtil.FAB_TRANSLATION * (positionOffset));
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Passes true only on the project page. Leaving the task list also closes its drop
                // menu so it is not left open off screen.
                TaskActivity.this.changeDrawerLockMode(position == 1);
                if (position == 1) {
                    TaskActivity.this.mTaskListFragment.closeDropMenu();
                }
                // 判断当前页在任务还是项目，存储下来
                if (position == 0) {
                    TaskActivity.this.util().preferenceManager().uPut("task_tab", TAB_TASK_LIST);
                } else if (position == 1) {
                    TaskActivity.this.util().preferenceManager().uPut("task_tab", TAB_PROJECT_LIST);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter is set. The tabs then come from the adapter titles (mTitles)
        // rather than from the ones added in initTabs.
        mTabLayout.setupWithViewPager(mViewPager);

        // The filter fragment exists only after loadCompanies has run; until then setTaskFilter
        // and onDrawerOpened skip it through their null checks.
        mTaskFilterContainerFragment = Bundler.taskFilterContainerFragment(0, false).create();
        getSupportFragmentManager().beginTransaction().replace(getDrawerContainerId(), mTaskFilterContainerFragment).commit();
        mTaskFilterContainerFragment.setOnConfirmButtonClickListener(new TaskFilterFragment.OnConfirmButtonClickListener() {
            @Override
            public void onConfirmClick() {
                TaskActivity.this.mDrawerLayout.closeDrawer(Gravity.END);
            }
        });
        // mTaskListFragment is always assigned before this listener is added, so the drawer
        // callbacks can use it directly.
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                TaskActivity.this.mTaskListFragment.closeDropMenu();
                if (TaskActivity.this.mTaskFilterContainerFragment != null) {
                    TaskActivity.this.mTaskFilterContainerFragment.refreshCount();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Closing the drawer resets the filter to its first page and applies the current
                // filter to the task list.
                TaskActivity.this.mTaskFilterContainerFragment.gotoFirstPage();
                TaskActivity.this.mTaskListFragment.onTaskFilterChanged(mTaskFilterContainerFragment.getTaskFilter());
            }
        });

    }

    @Override
    public void isSubordniteEmpty(List<SubordniteTaskSetting> subordniteTaskSettings) {
        // A null or empty settings list opens the empty screen; otherwise the list is passed on
        // together with mProjectId.
        boolean isEmpty = subordniteTaskSettings == null || subordniteTaskSettings.size() <= 0;
        if (isEmpty) {
            Bundler.emptySubordinateTaskActivity().start(TaskActivity.this);
        } else {
            // mProjectId is whatever setProjectId last stored, and is null if it has not been
            // called.
            Bundler.subordinateTaskActivity(mProjectId, (ArrayList) subordniteTaskSettings).start(TaskActivity.this);
        }
    }

    @Override
    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    @Override
    public void intoEmptyActivity() {
        Bundler.emptySubordinateTaskActivity().start(TaskActivity.this);
    }

    @Override
    public void showTaskFilterLayout() {
        mDrawerLayout.openDrawer(Gravity.END);
    }

    @Override
    public void onBackPressed() {
        // Back handling order: first step back inside an open filter drawer, then close the task
        // list drop menu, and only if neither applies fall back to the default behaviour.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            if (mTaskFilterContainerFragment.gotoPreviousPage()) {
                return;
            }
        }
        if (!(mTaskListFragment != null && mTaskListFragment.closeDropMenu())) {
            super.onBackPressed();
        }
    }

    @Override
    public String getSPKey() {
        return "onboard_task_created";
    }

    @Override
    public String getModuleName() {
        return res().getString(R.string.task);
    }

    @Override
    public int getCardType() {
        return 3;
    }

    @Override
    public boolean needDrawer() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The analytics agent is told about the selection, and the result from the superclass is
        // reported back before it is returned.
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            case R.id.menu_search:
                Bundler.searchActivity(4).mShowTaskInitView(true).start(this);
                break;
            case R.id.menu_subordinate:
                // 点击时判断是否为空
                mPresenter.getDefaultProjectSetting();
                break;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onTaskCreated(EventTaskCreated event) {
        // Only created-task events that match this class end the onboarding guide.
        if (event.check(getClass(), null)) {
            exitGuide();
        }
    }

    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        // Kept so onEventTaskUnreadClick can decrease the task count locally.
        mUnReadCount = event.mUnReadCount;
        setSubTitle(UnReadCountBiz.getTaskTips(res(), event.mUnReadCount));

    }

    @Subscribe
    public void onEventTaskUnreadClick(EventTaskUnreadClick event) {
        // Ignored until onEventUnReadCountUpdated has set mUnReadCount. The count is clamped
        // at zero, so task 3 with mDownCount 5 gives 0, not -2.
        if (mUnReadCount == null) {
            return;
        }
        mUnReadCount.task = mUnReadCount.task - event.mDownCount < 0 ? 0 : mUnReadCount.task - event.mDownCount;
        setSubTitle(UnReadCountBiz.getTaskTips(res(), mUnReadCount));
    }
}

/*
 * Hosts the schedule module screen, switching one container between a calendar fragment and a
 * date-list fragment. It keeps the toolbar title, subtitle and menu in step with whichever
 * fragment is shown. Launch arguments filled by Bundler configure both fragments and the
 * presenter, and roleType 1 hides the FAB and several menu items. The current view type lives in
 * mViewType and is saved and restored across recreation. changeViewTypeShow updates it and
 * invalidates the menu so onPrepareOptionsMenu refreshes the icon, title and today item, and a
 * ScheduleCreateEvent from the event bus closes the guide.
 */
package com.lorbedor.presentation.ui.schedule;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.view.ISchedulePageView;
import com.dalteza.utils.DateUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action0;

@RequireBundler
public class ScheduleActivity extends BaseModuleActivity implements ISchedulePageView {

    @BindView(R.id.fl_schedule_layout)
    FrameLayout mFlScheduleLayout;
    @Inject
    ISchedulePagePresenter mSchedulePagePresenter;
    private ScheduleCalendarFragment mScheduleCalendarFragment;
    private ScheduleDateListFragment mScheduleListFragment;
    public static final String TAG = ScheduleActivity.class.getSimpleName();

    @Arg
    @Required(false)
    Class clazz;
    @Arg
    @Required(false)
    String id;
    /**
     * 0 when absent; 1 hides the FAB and the unconfirmed, subscribe, colleague and category menu
     * items, and gotoColleaguesSchedule launches a new instance with 1.
     */
    @Arg
    @Required(false)
    int roleType = 0;
    /**
     * Passed to both fragments when they are created.
     */
    @Arg
    @Required(false)
    int listType = 0;//默认

    //日程联系人

    @Arg
    @Required(false)
    ArrayList<Contact> colleagueList;
    @Arg
    @Required(false)
    ArrayList<Contact> memberList;

    /**
     * Set in onCreateOptionsMenu and null until then, which onPrepareOptionsMenu checks before
     * using it.
     */
    private MenuItem mViewTypeMenu;
    private final String RESTORE_TAG = "viewType";
    /**
     * Starts as list; onCreate and onRestoreInstanceState overwrite it from the saved bundle.
     */
    private int mViewType = ViewType.LIST;

    @Override
    protected void initInjector() {
        // Dagger fills mSchedulePagePresenter and Bundler fills the @Arg fields here;
        // bindPresenter uses both, so it depends on this having run first.
        DaggerScheduleComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
        // Registration is undone in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        mSchedulePagePresenter.init(roleType);
        return mSchedulePagePresenter;
    }

    @Override
    public boolean hasTabLayout() {
        return false;
    }

    @Override
    protected void onLoadContent() {
        if (roleType == 1) {
            mFabMenu.setVisibility(View.GONE);
        }
        initFragments();
        mSchedulePagePresenter.loadUnreadCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the view type so initFragments can show the calendar again if that was the last
        // view.
        if (savedInstanceState != null) {
            mViewType = savedInstanceState.getInt(RESTORE_TAG);
        }
    }

    @Override
    protected void onGuideCreate() {
        gotoCreateSchedule();
    }

    @Override
    protected void initGuideViews() {
        mTvContentGuideTitle.setText(R.string.cooperation_schedule_guide_title);
        mTvContentGuideSubtitle.setText(R.string.cooperation_schedule_guide_subtitle);
        mBtnContentGuideCreate.setText(R.string.create_schedule);
    }

    @Override
    protected void initContentView() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Starts at the current month; because the year is the current one, updateTitle clears the
        // subtitle.
        updateTitle(cal.get(Calendar.MONTH), cal.get(Calendar.YEAR));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_schedule;
    }

    @Override
    @DrawableRes
    public int getHeaderImage() {
        return R.drawable.cooperation_card_calendar;
    }

    @Override
    @ColorInt
    public int getMajorColor() {
        return res().getColor(R.color.cooperation_schedule);
    }

    @Override
    @ColorInt
    public int getMajorPressedColor() {
        return res().getColor(R.color.cooperation_schedule_pressed);
    }

    @Override
    public void initFAB() {
        useMenuAsFAB(new Action0() {
            @Override
            public void call() {
                gotoCreateSchedule();
            }
        });
    }

    @Override
    public String getSPKey() {
        return "onboard_schedule_created";
    }

    @Override
    public String getModuleName() {
        return res().getString(R.string.schedule);
    }

    @Override
    public int getCardType() {
        return 2;
    }

    @Override
    public boolean needDrawer() {
        return false;
    }

    @SuppressLint("AlwaysShowAction")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule, menu);
        // For role 1 all four personal entries are hidden; for role 0 the colleague entry shows
        // only when the presenter reports companies; any other role keeps the menu resource's
        // defaults.
        switch (roleType) {
            case 1:
                menu.findItem(R.id.menu_schedule_unconfirm).setVisible(false);
                menu.findItem(R.id.menu_schedule_subscribe).setVisible(false);
                menu.findItem(R.id.menu_schedule_colleague).setVisible(false);
                menu.findItem(R.id.menu_schedule_category).setVisible(false);
                break;
            case 0:
                if (mSchedulePagePresenter.hasCompanies()) {
                    menu.findItem(R.id.menu_schedule_colleague).setVisible(true);
                } else {
                    menu.findItem(R.id.menu_schedule_colleague).setVisible(false);
                }
                break;
            default:
                break;
        }

        // Kept so onPrepareOptionsMenu can swap its icon to the view a tap would switch to.
        mViewTypeMenu = menu.findItem(R.id.menu_schedule_view_change);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean result = super.onPrepareOptionsMenu(menu);
        // Nothing is adjusted until the menu has been created.
        if (mViewTypeMenu != null) {
            if (mViewType == ViewType.CALENDAR) {
                mViewTypeMenu.setIcon(R.drawable.btn_calendar_list_white);
                if (mScheduleCalendarFragment != null) {
                    Calendar calSelected = mScheduleCalendarFragment.getCalSelected();
                    // The today item shows only when the selected day differs from today's
                    // calendar.
                    if (calSelected != null) {
                        Calendar calToday = CalendarDay.today().getCalendar();
                        menu.findItem(R.id.menu_schedule_today).setVisible(!calSelected.equals(calToday));
                    }
                    // Each menu invalidation re-runs this, so the title follows the month the
                    // fragment currently shows.
                    updateTitle(mScheduleCalendarFragment.getCurMonth(), mScheduleCalendarFragment.getCurYear());
                }
            } else {
                mViewTypeMenu.setIcon(R.drawable.btn_calendar_calendar_white);
                if (mScheduleListFragment != null) {
                    // In list view the today item shows only while the list's today row is off
                    // screen.
                    menu.findItem(R.id.menu_schedule_today).setVisible(!mScheduleListFragment.getTodayItemVisible());
                    updateTitle(mScheduleListFragment.getCurMonth(), mScheduleListFragment.getCurYear());
                }
            }
        }
        return result;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        boolean val;
        switch (item.getItemId()) {
            case R.id.menu_schedule_today:
                // Today acts on whichever fragment is shown; a fragment that does not exist yet is
                // skipped.
                if (mViewType == ViewType.CALENDAR) {
                    if (mScheduleCalendarFragment != null) {
                        mScheduleCalendarFragment.jumpToToday();
                    }
                } else {
                    if (mScheduleListFragment != null) {
                        mScheduleListFragment.scrollToToday();
                    }
                }
                val = true;
                break;
            case R.id.menu_schedule_view_change:
                changeSchedule();
                val = true;
                break;
            case R.id.menu_schedule_category:
                //筛选分类
                Bundler.scheduleCategorySelectActivity()
                        .selectCategories(mSchedulePagePresenter.getSelectedCategories())
                        .start(ScheduleActivity.this);
                val = true;
                break;
            case R.id.menu_schedule_unconfirm:
                //待我确认
                Bundler.scheduleUnconfirmedActivity().clazz(ScheduleActivity.class).start(ScheduleActivity.this);
                val = true;
                break;
            case R.id.menu_schedule_subscribe:
                //我关注的日程
                Bundler.scheduleSubscribeActivity().start(ScheduleActivity.this);
                val = true;
                break;
            case R.id.menu_schedule_colleague:
                //同事日程
                gotoContactSelectPage();
                val = true;
                break;
            default:
                val = super.onOptionsItemSelected(item);
        }

        VdsAgent.handleClickResult(new Boolean(val));
        return val;
    }

    /**
     * Flips between the two types; mViewType itself changes only inside changeViewTypeShow.
     */
    private void changeSchedule() {
        if (mViewType == ViewType.LIST) {
            changeViewTypeShow(ViewType.CALENDAR);
        } else {
            changeViewTypeShow(ViewType.LIST);
        }
    }

    @Override
    public void gotoColleaguesSchedule(ArrayList<Contact> contactList) {
        // Opens a new instance of this screen in role 1 with the chosen colleagues, so that
        // instance hides the FAB and the personal menu entries.
        Bundler.scheduleActivity().roleType(1).colleagueList(contactList).start(this);
    }

    @Override
    public void gotoContactSelectPage() {
        Bundler.addressBookSelectActivity(4, ScheduleActivity.class, "").start(this);
    }

    @Override
    public void updateSubTitle(String subTitle) {
        setSubTitle(subTitle);
    }

    private void gotoCreateSchedule() {
        // When the calendar is visible the create screen gets its selected day, formatted
        // yyyy-MM-dd, as the default date; from the list view no default date is passed.
        if (mScheduleCalendarFragment != null && mScheduleCalendarFragment.isVisible()) {
            String defaultDate = DateUtil.getStr(mScheduleCalendarFragment.getCalSelected().getTime(), "yyyy-MM-dd");
            Bundler.scheduleCreateOrEditActivity(0, ScheduleActivity.class, null)
                    .defaultDate(defaultDate)//日历中点击创建默认选中选天   传给createActivity
                    .members(memberList)
                    .start(this);
        } else {
            Bundler.scheduleCreateOrEditActivity(0, ScheduleActivity.class, null)
                    .members(memberList)
                    .start(this);
        }
    }

    @Override
    public void updateTitle(int curMonth, int curYear) {
        // curMonth indexes the zero-based schedule_month array, matching Calendar.MONTH, so 0
        // picks the first name; a negative value leaves the title untouched.
        if (curMonth > -1) {
            //有日程时
            setTitle(getResources().getStringArray(R.array.schedule_month)[curMonth]);
            // The year is shown only when positive and not the current year, for example while
            // browsing a month of last year; otherwise the subtitle is cleared.
            if (curYear > 0 && curYear != DateUtil.getYear(new Date())) {
                //更新副标题非本年
                mToolbar.setSubtitle(String.valueOf(curYear));
            } else {
                mToolbar.setSubtitle(null);
            }
        }
    }

    private void initFragments() {
        ScheduleCalendarFragment restoredCalendarFragment = (ScheduleCalendarFragment) getSupportFragmentManager()
                .findFragmentByTag(ScheduleCalendarFragment.class.getSimpleName());
        // The list fragment is looked up under the ScheduleListFragment simple name, the same tag
        // it is added with below, though its type is ScheduleDateListFragment; both tags must stay
        // equal.
        ScheduleDateListFragment restoredListFragment = (ScheduleDateListFragment) getSupportFragmentManager()
                .findFragmentByTag(ScheduleListFragment.class.getSimpleName());
        if (restoredCalendarFragment != null && restoredListFragment != null) {
            // Recreated activity: the framework has already restored both fragments and their
            // shown/hidden state.
            mScheduleCalendarFragment = restoredCalendarFragment;
            mScheduleListFragment = restoredListFragment;
            return;
        }
        mScheduleListFragment = Bundler.scheduleDateListFragment(ScheduleActivity.class, null, listType)
                .roleType(roleType)
                .id(id)
                .contactList(colleagueList)
                .members(memberList)
                .create();

        mScheduleCalendarFragment = Bundler.scheduleCalendarFragment()
                .clazz(ScheduleActivity.class)
                .id(id)
                .listType(listType)
                .mType(roleType)
                .contactList(colleagueList)
                .create();

        // Both fragments are added at once with the calendar hidden, so the list is shown first;
        // later switches only show and hide, keeping each fragment's state.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_schedule_layout, mScheduleCalendarFragment, ScheduleCalendarFragment.class.getSimpleName())
                .add(R.id.fl_schedule_layout, mScheduleListFragment, ScheduleListFragment.class.getSimpleName())
                .hide(mScheduleCalendarFragment)
                .commitAllowingStateLoss();
        // A restored calendar type is applied by a separate show/hide transaction after the first
        // commit.
        if (mViewType == ViewType.CALENDAR) {
            changeViewTypeShow(ViewType.CALENDAR);
        }
    }

    /**
     * An unknown type returns before mViewType or the menu change; otherwise invalidating the menu
     * re-runs onPrepareOptionsMenu for the icon, today item and title.
     */
    private void changeViewTypeShow(@ViewType int type) {
        switch (type) {
            case ViewType.LIST:
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.dd_mask_in, R.anim.dd_mask_out)
                        .show(mScheduleListFragment)
                        .hide(mScheduleCalendarFragment)
                        .commit();
                break;
            case ViewType.CALENDAR:
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.dd_mask_in, R.anim.dd_mask_out)
                        .show(mScheduleCalendarFragment)
                        .hide(mScheduleListFragment)
                        .commit();
                break;
            default:
                return;
        }
        mViewType = type;
        invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onScheduleCreated(ScheduleCreateEvent event) {
        // Any schedule created while this screen is registered closes its guide.
        exitGuide();
    }

    /**
     * Stored as an int in the saved bundle under RESTORE_TAG.
     */
    @IntDef({ViewType.LIST, ViewType.CALENDAR})
    @interface ViewType {
        int LIST = 0;
        int CALENDAR = 1;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt yields 0, which is LIST, when the key is missing.
        mViewType = savedInstanceState.getInt(RESTORE_TAG);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so a recreated activity reopens the same view.
        outState.putInt(RESTORE_TAG, mViewType);
        super.onSaveInstanceState(outState);
    }
}

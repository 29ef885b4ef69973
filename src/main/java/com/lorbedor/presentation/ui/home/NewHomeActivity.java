package com.lorbedor.presentation.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jakewharton.rxbinding.support.design.widget.RxNavigationView;
import com.jakewharton.rxbinding.support.v4.view.RxViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.HomeViewPage;
import com.lorbedor.app.views.TransparentProgressDialog;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventChangeApprovalCompany;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.chat.event.EventChatListUpdated;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.cooperation.event.EventApprovalCountDown;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.HomeMessageClickEvent;
import com.lorbedor.presentation.ui.home.event.ShowUpdateDialogEvent;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;
import com.lorbedor.presentation.ui.home.view.IHomeView;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectHomeEvent;
import com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.ui.share.ShareSuccessDialog;
import com.lorbedor.presentation.ui.share.event.GoBackSharePageEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.event.EventTaskUnreadClick;
import com.lorbedor.presentation.util.badger.BadgeUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.socket.SocketConnectException;
import com.lorbedor.presentation.util.upgrade.VersionInfo;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.LoadUtil;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Home screen with three pager tabs (0 message, 1 cooperation, 2 address book), a drawer for
 * profile and settings, and a quick-launch floating menu. Both Bundler args are optional.
 */
@RequireBundler
public class NewHomeActivity extends BaseActivityV2 implements IHomeView {
    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;
    @BindView(R.id.view_pager)
    HomeViewPage mViewPager;
    @BindView(R.id.fam)
    FloatingActionsMenu mFam;
    @BindView(R.id.nav_home)
    NavigationView mNavHome;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_footer)
    TextView mTvFooter;
    @BindView(R.id.v_notify_nav)
    View mVNotifyNav;
    @BindView(R.id.v_notify_collaboration)
    View mVNotifyCollaboration;
    @BindView(R.id.v_notify_message)
    View mVNotifyMessage;
    @BindView(R.id.v_notify_contacts)
    View mVNotifyContacts;
    @BindView(R.id.iv_collaboration)
    ImageView mIvCollaboration;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_contacts)
    ImageView mIvContacts;
    @BindView(R.id.fab_invite)
    FloatingActionButton mFabInvite;
    @BindView(R.id.fab_chat)
    FloatingActionButton mFabChat;
    @BindView(R.id.fab_schedule)
    FloatingActionButton mFabSchedule;
    @BindView(R.id.fab_task)
    FloatingActionButton mFabTask;
    @BindView(R.id.fab_post)
    FloatingActionButton mFabPost;
    @BindView(R.id.fab_add_contact)
    FloatingActionButton mFabAddContact;
    @BindView(R.id.v_cover)
    View mVCover;
    @BindView(R.id.v_shadow)
    View mVShadow;
    @BindView(R.id.fl_toolbar)
    View mToolbarLayout;
    @BindView(R.id.rl_attendance)
    RelativeLayout mRlAttendance;
    @BindView(R.id.rl_approval)
    RelativeLayout mRlApproval;
    @BindView(R.id.fab_scan)
    FloatingActionButton mFabScan;
    @BindView(R.id.linaerbottom)
    LinearLayout linearbottom;


    private View mNavHeaderView;
    private RoundedImageView mRivAvatar;
    private TextView mNavTvName;
    private ImageView mNavLoginOut;
    private TextView mNavTvGradeLabel;
    private TextView mNavTvGrade;
    private TextView mNavTvPointLabel;
    private TextView mNavTvPoint;
    private HomePagerAdapter mPagerAdapter;


    private static final String FILE_NAME_DEV_PREFIX = "lorbedor_dev_";
    private static final String FILE_NAME_RELEASE_PREFIX = "lorbedor_release_";
    private static final String FILE_NAME_SUFFIX = ".apk";
    private static final String SOURCE_ID_CREATE_CHAT = "create_chat";

    private VersionInfo mVersionInfo;
    private TransparentProgressDialog mProgressDialog;
    private boolean isFamHide;
    private boolean isFabAddContactHide;
    private boolean mIsFirstSecuritySetting;

    private UnReadCount mUnReadCountCache;
    private List<CompanyVM> mCompanyData = new ArrayList<>();

    private FloatingActionButton mFabPlus;

    private String mApprovalCompanyName;

    private String mInviteCompanyId;


    /**
     * Tab to show when a new intent arrives. It is applied only when it falls in 0 to the pager's
     * child count minus one; anything else is ignored.
     */
    @Arg
    @Required(false)
    int mTabIndex;

    /**
     * Push payload. When present, onAfterContentViewInit starts the activity that
     * NotificationManagerImpl resolves for it, on top of this screen.
     */
    @Arg
    @Required(false)
    PushEntity mPushEntity;
    @Inject
    IHomePresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_new;
    }

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        // Global login runs before the layout exists and before the upgrade check is started.
        util().globalManager().login();

        // The chain is bound to the destroy event. Errors go to RxUtil.error(this), so onNext only
        // ever sees a result.
        util().upgradeManager().checkUpgrade()
                .compose(this.<VersionInfo>bindToDestroyEvent())
                .compose(RxUtil.<VersionInfo>applyAsySchedulers())
                .compose(RxUtil.<VersionInfo>error(this))
                .subscribe(new SimpleSubscriber<VersionInfo>() {
                    @Override
                    public void onNext(final VersionInfo info) {
                        mVersionInfo = info;
                        if (info.hasNewVersion) {
                            // Storage permission is asked for only when a newer version exists.
                            // Without the grant, no dialog is shown and the user gets a message
                            // instead.
                            requestPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                                    .subscribe(new SimpleSubscriber<Permission>() {
                                        @Override
                                        public void onNext(Permission permission) {
                                            if (permission.granted) {
                                                // A stored "update_version_code" at or above the
                                                // offered one suppresses the dialog. For example,
                                                // stored 120 and offered 121 shows it; offered 120
                                                // does not. With nothing stored the default is 0, so
                                                // any positive versionCode shows it.
                                                int versionCode = util().preferenceManager().uGet("update_version_code", 0);
                                                if (versionCode < info.versionCode){
                                                    util().upgradeManager().showUpgradeDialog(NewHomeActivity.this, info);
                                                }
                                            } else {
                                                showMsg(R.string.please_grant_permission);
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    protected void onAfterContentViewInit(Bundle savedInstanceState) {
        super.onAfterContentViewInit(savedInstanceState);
        // A null intent from getIntent means there is nothing to open, and the push is dropped.
        if (mPushEntity != null) {
            Intent intent = NotificationManagerImpl.getIntent(this, mPushEntity);
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Fields are overwritten only when the new intent carries Bundler args. Otherwise
        // mTabIndex keeps its earlier value, and that tab is selected again.
        NewHomeActivityBundler.Parser parser = NewHomeActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(this);
        }
        if (mTabIndex >= 0 && mTabIndex < mViewPager.getChildCount()) {
            mViewPager.setCurrentItem(mTabIndex);
        }
    }

    @Override
    protected void initInjector() {
        // Injection comes first because event handlers call mPresenter. Registering delivers any
        // pending sticky ShareSuccessEvent straight away, so onShareSuccess can run during this
        // call.
        DaggerHomeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorForDrawerLayout(this, mDrawerLayout, getStatusBarColor());
    }

    @Override
    protected void initToolbar() {
        // mToolbar must be set before setSupportActionBar. Title, logo and up arrow are turned
        // off; the drawer toggle below supplies the navigation icon.
        mToolbar = mToolbarBase;
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(toggle);
        // syncState makes the toggle icon match the drawer's current open or closed state.
        toggle.syncState();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        initNavView();
        initQuickLaunch();
        // Integer division picks the middle child of the menu as the plus button; for example, 7
        // children gives index 3. Adding, removing or reordering menu children in the layout
        // changes which button this is.
        mFabPlus = (FloatingActionButton) mFam.getChildAt(mFam.getChildCount() / 2);

        // Page order fixes the indices used everywhere else in this class: the switches, the tab
        // clicks, and the fragments.get(1) cast in onBackPressed.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        ChatListFragment chatListFragment = Bundler.chatListFragment().create();
        fragments.add(chatListFragment);
        titles.add(util().res().getString(R.string.message));
        NewCooperationFragment cooperationFragment = Bundler.newCooperationFragment().create();
        fragments.add(cooperationFragment);
        titles.add(util().res().getString(R.string.cooperation));
        AddressBookFragment addressBookFragment = Bundler.addressBookFragment(0).create();
        fragments.add(addressBookFragment);
        titles.add(util().res().getString(R.string.address_book));
        mPagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mPagerAdapter);
        // The limit of 4 is above the three pages, so every fragment stays attached once it has
        // been created.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Parking offset for the fabs while swiping. The checks below compare against
            // FAB_TRANSLATION itself, not against this value.
            private final int fabTranslationY = AnimUtil.FAB_TRANSLATION + 10;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left page of the pair being scrolled, and positionOffset runs
                // from 0 up to 1. Between pages 0 and 1 the quick menu slides down in proportion;
                // an offset of 0.5 moves it half of fabTranslationY.
                switch (position) {
                    case 0:/*消息*/
                        if (mFam.getTranslationY() != AnimUtil.FAB_TRANSLATION) {
                            mFam.setTranslationY(fabTranslationY * positionOffset);
                        }
                        mFabAddContact.setTranslationY(fabTranslationY);
                        break;

                    case 1:/*协作*/
                        // Between pages 1 and 2 the add-contact fab rises as the offset grows. An
                        // offset of 0.25 places it at 0.75 × fabTranslationY.
                        if (mFabAddContact.getTranslationY() != AnimUtil.FAB_TRANSLATION) {
                            mFabAddContact.setTranslationY((1 - positionOffset) * fabTranslationY);
                        }
                        // When resting exactly on page 1, both fabs are parked.
                        if (positionOffset == 0) {
                            mFabAddContact.setTranslationY(fabTranslationY);
                            mFam.setTranslationY(fabTranslationY);
                        }
                        break;

                    case 2:/*通讯录*/
                        // On page 2 only the quick menu is parked; the add-contact fab keeps
                        // whatever position the swipe left it in.
                        mFam.setTranslationY(fabTranslationY);
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The quick menu belongs to page 0 and the add-contact fab to page 2. The show and
                // hide methods read these flags to decide whether to animate.
                isFamHide = position != 0;
                isFabAddContactHide = position != 2;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tab icons follow the selection. While the connecting animation runs, its tint also
        // follows the selection: #2095f3 when message is the current page, #7e7e7e otherwise.
        RxViewPager.pageSelections(mViewPager).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                mIvMessage.setSelected(integer == 0);
                if (integer == 0) {
                    if (mMessageDrawable != null && mMessageDrawable.isRunning()) {
                        ImageUtil.changeImageColor(mIvMessage, Color.parseColor("#2095f3"));
                    }
                } else {
                    if (mMessageDrawable != null && mMessageDrawable.isRunning()) {
                        ImageUtil.changeImageColor(mIvMessage, Color.parseColor("#7e7e7e"));
                    }
                }
                mIvCollaboration.setSelected(integer == 1);
                mIvContacts.setSelected(integer == 2);
                startBarAnimation(integer);
            }
        });

        // A tap also asks the socket to connect. The event carries the page that was current
        // before the switch, together with the unread count.
        RxViewUtil.clicks(mIvMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                util().socketManager().connect(false);
                MDEventBus.getBus().post(new HomeMessageClickEvent(mViewPager.getCurrentItem(), messageNotifyCount));
                mViewPager.setCurrentItem(0);
            }
        });
        RxViewUtil.clicks(mIvCollaboration).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mViewPager.setCurrentItem(1);
            }
        });
        RxViewUtil.clicks(mIvContacts).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mViewPager.setCurrentItem(2);
            }
        });
        RxViewUtil.clicks(mFabAddContact).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.getCompanyList();
            }
        });
        // Set after the listeners are attached, so the icon state and the fab flags receive this
        // selection.
        mViewPager.setCurrentItem(1);//默认显示协作模块

        RxViewUtil.clicks(mRlAttendance)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        startAttendanceActivity();

                    }
                });

        RxViewUtil.clicks(mRlApproval)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        startApprovalActivity();
                    }
                });


        // Computed now from preferences, and recomputed in renderCompany once the company list
        // arrives.
        setCompanyName();

    }


    /**
     * Pulses a tab icon: scale goes from 1 to 1.1 and back, 200 ms each way, X and Y together, 400
     * ms in total. An index outside 0–2 pulses the message icon.
     */
    private void startBarAnimation(Integer integer) {
        View view = mIvMessage;
        switch (integer) {
            case 0:
                view = mIvMessage;
                break;
            case 1:
                view = mIvCollaboration;
                break;

            case 2:
                view = mIvContacts;
                break;
        }
        ObjectAnimator alphaAnim0 = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f);
        alphaAnim0.setDuration(200);
        ObjectAnimator alphaAnim1 = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f);
        alphaAnim1.setDuration(200);
        ObjectAnimator alphaAnim2 = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1);
        alphaAnim2.setDuration(200);
        ObjectAnimator alphaAnim3 = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1);
        alphaAnim3.setDuration(200);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alphaAnim0).before(alphaAnim2);
        animatorSet.play(alphaAnim1).before(alphaAnim3);
        animatorSet.start();
    }

    /**
     * Needs a current company in preferences. If it is empty, a message is shown; otherwise the
     * stored JSON is passed to the "Check/Home" route.
     */
    private void startAttendanceActivity() {
        mFam.collapse();
        String orgnaization = util().preferenceManager().uGet("company_current", "");
        if (TextUtils.isEmpty(orgnaization)) {
            showMsg(R.string.join_company_punch);
        }else {
            RNIntentUtil.jumpToRN(NewHomeActivity.this, util(), orgnaization, "Check/Home");
        }

    }

    /**
     * Sets mApprovalCompanyName from the "company_current" preference. If the preference is empty
     * and there are no companies, a placeholder text is used. If it is empty and companies exist,
     * the first company is saved as current. A stored value may hold CompanyVM JSON or the older
     * Company JSON.
     */
    private void setCompanyName() {
        String companyCurrent = util().preferenceManager().uGet("company_current", "");
        if (TextUtils.isEmpty(companyCurrent)) {
            if (mCompanyData.size() == 0) {
                mApprovalCompanyName = util().res().getString(R.string.not_have_company);
            } else {
                util().preferenceManager().uPut("company_current", new Gson().toJson(mCompanyData.get(0)));
                mApprovalCompanyName = mCompanyData.get(0).getData().companyName;
            }
        } else {
            // Older entries parse as a CompanyVM with no data, so they are parsed a second time as
            // Company.
            CompanyVM companyVM = new Gson().fromJson(companyCurrent, CompanyVM.class);
            if (companyVM == null || companyVM.getData() == null) {
                //兼容老数据
                Company company = new Gson().fromJson(companyCurrent, Company.class);
                mApprovalCompanyName = company.companyName;
            } else {
                mApprovalCompanyName = companyVM.getData().companyName;
            }
        }
    }

    private void initNavView() {
        mPresenter.getCurUser();
        // A null tint keeps the menu icons' own colours. setSecurityBadge and
        // refreshFeedbackNotify rely on this when they swap in red icon variants.
        mNavHome.setItemIconTintList(null);
        // The NavigationView's first child is its menu list. It is null-checked because it is an
        // internal view.
        NavigationMenuView navigationMenuView = (NavigationMenuView) mNavHome.getChildAt(0);
        if (navigationMenuView != null) {
            navigationMenuView.setVerticalScrollBarEnabled(false);
        }
        // The header views live inside NavigationView header 0, so ButterKnife does not bind them;
        // they are looked up here.
        mNavHeaderView = mNavHome.getHeaderView(0);
        mRivAvatar = (RoundedImageView) mNavHeaderView.findViewById(R.id.nav_avatar);
        mNavTvName = (TextView) mNavHeaderView.findViewById(R.id.nav_tv_name);
        mNavLoginOut = (ImageView) mNavHeaderView.findViewById(R.id.nav_login_out);
        mNavTvGradeLabel = (TextView) mNavHeaderView.findViewById(R.id.nav_tv_grade_label);
        mNavTvGrade = (TextView) mNavHeaderView.findViewById(R.id.nav_tv_grade);
        mNavTvPointLabel = (TextView) mNavHeaderView.findViewById(R.id.nav_tv_point_label);
        mNavTvPoint = (TextView) mNavHeaderView.findViewById(R.id.nav_tv_point);

        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoPersonalProfilePage();
            }
        });
        RxViewUtil.clicks(mNavTvName).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoPersonalProfilePage();
            }
        });
        RxViewUtil.clicks(mNavLoginOut).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        closeDrawer();

                        // Logout runs only after the user confirms the dialog.
                        new DialogBuilder(NewHomeActivity.this)
                                .content(R.string.confirm_logout)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        mPresenter.logout();
                                    }
                                })
                                .build()
                                .show();
                    }
                });

        RxNavigationView.itemSelections(mNavHome).compose(this.<MenuItem>bindToDestroyEvent())
                .subscribe(new Action1<MenuItem>() {
                    @Override
                    public void call(MenuItem menuItem) {
                        closeDrawer();
                        switch (menuItem.getItemId()) {
                            case R.id.nav_company_network:
                                Bundler.companyNetworkActivity().start(NewHomeActivity.this);
                                break;

                            case R.id.nav_security_setting:
                                // The first visit clears the one-time preference and the red badge
                                // before the screen opens.
                                if (mIsFirstSecuritySetting) {
                                    util().preferenceManager().put("first_security_setting", false);
                                    setSecurityBadge(false);
                                }
                                Bundler.securitySettingActivity().start(NewHomeActivity.this);
                                break;

                            case R.id.nav_privacy_setting:
                                Bundler.privacySettingActivity().start(NewHomeActivity.this);
                                break;

                            case R.id.nav_system_setting:
                                Bundler.systemSettingActivity().start(NewHomeActivity.this);
                                break;

                            case R.id.nav_help_center:
                                util().kF5Manager().gotoHelpCenterActivity(NewHomeActivity.this, 0);
                                break;

                            case R.id.nav_feedback:
                                if (util().kF5Manager().checkBindEmail()) {
                                    Bundler.feedbackActivity().start(NewHomeActivity.this);
                                } else {
                                    util().kF5Manager().showEmailBindDialog(NewHomeActivity.this);
                                }
                                break;

                            case R.id.nav_score:
                                AppUtil.score(NewHomeActivity.this);
                                break;
                        }
                    }
                });
        refreshSecuritySetting();
        refreshFeedbackNotify();
    }

    /**
     * The red badge always shows while isVerify is false. Otherwise it shows only while the
     * first-visit flag is set and the phone or the email is empty. For example, verified with an
     * empty email on the first visit gives red; verified with both fields filled gives the plain
     * icon.
     */
    private void refreshSecuritySetting() {
        CurUser curUser = mPresenter.getCurUser();
        boolean mEmailVerify = mPresenter.getCurUser().isVerify;
        boolean first = util().preferenceManager().get("first_security_setting", true);
        mIsFirstSecuritySetting = first && (TextUtils.isEmpty(curUser.mobilePhone) || TextUtils.isEmpty(curUser.email));
        if (mEmailVerify) {
            setSecurityBadge(mIsFirstSecuritySetting);
        } else {
            setSecurityBadge(true);
        }
    }

    /**
     * Every quick-launch action collapses the menu. The update listener then hides the cover and
     * shows the plus button again.
     */
    private void initQuickLaunch() {
        RxViewUtil.clicks(mFabInvite).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.getCompanyList();
                mFam.collapse();
            }
        });
        RxViewUtil.clicks(mFabChat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ArrayList<Contact> contacts = new ArrayList<>();
                // Source 12 and SOURCE_ID_CREATE_CHAT tag the selection result, so
                // onContactSelectResultEvent can tell it apart from an invite.
                contacts.add(mPresenter.getCurUser());// 屏蔽自己联系人的显示
                Bundler.addressBookSelectActivity(12,
                        NewHomeActivity.class, SOURCE_ID_CREATE_CHAT)
                        .mShieldContactList(contacts).start(NewHomeActivity.this);
                mFam.collapse();
            }
        });
        RxViewUtil.clicks(mFabSchedule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.scheduleCreateOrEditActivity(0, getClass(), null)
                        .start(NewHomeActivity.this);
                mFam.collapse();
            }
        });
        RxViewUtil.clicks(mFabTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.taskCreateActivity(0, NewHomeActivity.class, null)
                        .start(NewHomeActivity.this);
                mFam.collapse();
            }
        });
        RxViewUtil.clicks(mFabPost).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.newSendPostActivity(1, null, null, NewHomeActivity.class)
                        .start(NewHomeActivity.this);
                mFam.collapse();
            }
        });
        RxViewUtil.clicks(mFabScan).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.qRCodeScannerActivity().start(NewHomeActivity.this);
                mFam.collapse();
            }
        });

        RxViewUtil.clicks(mVCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mFam.collapse();
            }
        });

        // Expanding shows the cover, which collapses the menu when tapped, and hides the plus
        // button. Collapsing reverses both.
        mFam.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                showCover();
                AnimUtil.showOrHideAttendanceView(mFabPlus, mFam, linearbottom, true );
                mFabPlus.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onMenuCollapsed() {
                hideCover();
                AnimUtil.showOrHideAttendanceView(mFabPlus, mFam, linearbottom,false);
                mFabPlus.setVisibility(View.VISIBLE);
            }
        });
    }


    private void startApprovalActivity() {
        mFam.collapse();

        String orgnaization = util().preferenceManager().uGet("company_current", "");

        if (TextUtils.isEmpty(orgnaization)) {
            showMsg(R.string.join_company_punch);
        }else {
            RNIntentUtil.jumpToRN(NewHomeActivity.this, util(), orgnaization, "Approval/ChooseApplication");
        }

    }

    @Override
    public void gotoPersonalProfilePage() {
        closeDrawer();
        Bundler.personalProfileActivity().start(this);
    }

    @Override
    public void setSecurityBadge(boolean isVisibility) {
        MenuItem item = mNavHome.getMenu().findItem(R.id.nav_security_setting);
        item.setIcon(isVisibility ? R.drawable.ic_my_security_red : R.drawable.ic_my_security);
    }

    @Override
    public void refreshFeedbackNotify() {
        // Either kf5 flag lights both the drawer dot and the feedback icon.
        boolean isVisibility = util().preferenceManager().uGet("kf5_feedback_new_message", false)
                || util().preferenceManager().uGet("kf5_chat_new_message", false);
        mVNotifyNav.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        MenuItem item = mNavHome.getMenu().findItem(R.id.nav_feedback);
        item.setIcon(isVisibility ? R.drawable.ic_my_feedback1 : R.drawable.ic_my_feedback);
    }

    private void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    protected void initData() {
        mPresenter.initData();
        mPresenter.putCompanyToPreference();

        // The dialog has no negative button and cannot be dismissed. Push connects only after the
        // grant; a denial leaves push unconnected.
        if (!getRxPermissions().isGranted("android.permission.READ_PHONE_STATE")) {
            new DialogBuilder(this)
                    .showNegativeButton(false)
                    .content(R.string.need_permission_for_push)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            requestPermission("android.permission.READ_PHONE_STATE")
                                    .subscribe(new Action1<Permission>() {
                                        @Override
                                        public void call(Permission permission) {
                                            if (permission.granted) {
                                                util().pushManager().connect();
                                            }
                                        }
                                    });
                        }
                    })
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        }
    }

    @Subscribe
    public void showUpdateDialog(ShowUpdateDialogEvent event) {
        Bundler.dialogActivity(1).start(this);
    }

    @Subscribe
    public void onDialogShow(ShowDownDialogEvent event) {
        Bundler.dialogActivity(2)
                .mEvent(event)
                .start(this);
    }

    @Override
    public void renderNavigationView() {
        // Nothing is rendered without a current user. An empty grade or mark hides both its label
        // and its value, and this method never makes them visible again.
        CurUser curUser = mPresenter.getCurUser();
        if (curUser != null) {
            ImageLoader.displayAvatar(this, curUser.avatar, mRivAvatar);
            mNavTvName.setText(curUser.fullName);
            if (TextUtils.isEmpty(curUser.grade)) {
                mNavTvGradeLabel.setVisibility(View.GONE);
                mNavTvGrade.setVisibility(View.GONE);
            } else {
                mNavTvGrade.setText(curUser.grade);
            }

            if (TextUtils.isEmpty(curUser.mark)) {
                mNavTvPointLabel.setVisibility(View.GONE);
                mNavTvPoint.setVisibility(View.GONE);
            } else {
                mNavTvPoint.setText(curUser.mark);
            }

            if (curUser.isCompanyAccount()) {
                // The expiry date is reformatted from the "yyyy-MM-dd HH:mm" pattern to
                // "yyyy-MM-dd" for the footer.
                String strFormat = DateUtil.getStr(
                        DateUtil.getDateFromAPI(curUser.expireDate, "yyyy-MM-dd HH:mm"),
                        "yyyy-MM-dd");
                mTvFooter.setText(getString(R.string.enterprise_account, strFormat));
            } else {
                mTvFooter.setText(curUser.accountType);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // The connect and disconnect items are inflated but hidden. Their handlers below remain in
        // place.
        menu.findItem(R.id.chat_connect).setVisible(false);
        menu.findItem(R.id.chat_disconnect).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // VdsAgent sees every selection and the result value each branch returns.
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            case R.id.chat_connect:
                util().socketManager().connect(false);
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            case R.id.chat_disconnect:
                util().socketManager().disconnect();
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            case R.id.menu_search:
                Bundler.searchActivity(0).start(this);
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            default:
                boolean handled = super.onOptionsItemSelected(item);
                VdsAgent.handleClickResult(new Boolean(handled));
                return handled;
        }
    }

    @Override
    public void restartToLoginPage() {
        LoginActivity.restart(this);
    }

    @Override
    public void updateCooperationUnReadUI(UnReadCount unReadCount) {
        mVNotifyCollaboration.setVisibility(unReadCount.shouldShowUnRead() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateAddressBookUnReadUI(UnReadCount unreadCount) {
        int count = unreadCount.newFriends;
        mVNotifyContacts.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated eventUnReadCountUpdated) {
        // The count is cached so the task and approval decrement events can re-render without a
        // fresh count.
        mUnReadCountCache = eventUnReadCountUpdated.mUnReadCount;
        updateCooperationUnReadUI(eventUnReadCountUpdated.mUnReadCount);
        updateAddressBookUnReadUI(eventUnReadCountUpdated.mUnReadCount);
    }

    @Subscribe
    public void onEventTaskUnreadClick(EventTaskUnreadClick eventTaskUnreadClick) {
        // Lowers the task count by the clicked amount, clamped at 0; for example, task 3 minus 5
        // gives 0. Ignored until an EventUnReadCountUpdated has filled the cache.
        if (mUnReadCountCache == null) {
            return;
        }
        int count = mUnReadCountCache.task - eventTaskUnreadClick.mDownCount < 0 ? 0 : mUnReadCountCache.task - eventTaskUnreadClick.mDownCount;
        mUnReadCountCache.task = count;
        updateCooperationUnReadUI(mUnReadCountCache);
        updateAddressBookUnReadUI(mUnReadCountCache);
    }

    @Override
    @Subscribe
    public void onEventChatListUpdated(EventChatListUpdated eventChatListUpdated) {
        mPresenter.getSessionNotifyCount();
    }

    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        // The create-chat tag is checked first, then the invite tag for mInviteCompanyId. One
        // contact opens a direct session, several go to createChat, and an empty selection does
        // nothing.
        if (contactSelectResultEvent.check(NewHomeActivity.class, SOURCE_ID_CREATE_CHAT)) {// 是否是注册回调对象
            if (contactSelectResultEvent.mSelectedContactList.size() == 1) {//单人通话
                Session session = new Session();
                Contact contact = contactSelectResultEvent.getSingleSelectedContact();
                session.id = contact.contactId;
                session.type = 1;
                session.avatar = contact.avatar;
                session.name = contact.fullName;
                gotoChatView(session);
            } else if (contactSelectResultEvent.mSelectedContactList.size() > 1) {//群聊
                mPresenter.createChat(contactSelectResultEvent.mSelectedContactList);
            }
        } else if (contactSelectResultEvent.check(getClass(), mInviteCompanyId)) {
            mPresenter.inviteColleague(mInviteCompanyId, contactSelectResultEvent.mSelectedContactList);
        }
    }

    @Override
    @Subscribe
    public void onEventKf5NotifyUpdate(EventKf5NotifyUpdate eventKf5NotifyUpdate) {
        refreshFeedbackNotify();
    }

    private AnimationDrawable mMessageDrawable;

    /**
     * Runs on the main thread because it changes the message icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChatConnectionChanged(EventChatConnectionChanged connectionChanged) {
        if (connectionChanged.mIsConnected) {
            if (mMessageDrawable != null && mMessageDrawable.isRunning()) {
                mMessageDrawable.stop();
            }
            mIvMessage.setImageResource(R.drawable.sel_btn_message);
        } else {
            if (connectionChanged.mException instanceof SocketConnectException) {
                SocketConnectException socketConnectException = (SocketConnectException) connectionChanged.mException;
                switch (socketConnectException.errorCode) {
                    case 4:
                        // still connecting: show the animated icon
                        mIvMessage.setImageResource(R.drawable.sel_socket_connecting);
                        // The cast requires sel_socket_connecting to resolve to an
                        // AnimationDrawable. The grey tint matches the one the page-selection
                        // listener applies when message is not the current page.
                        mMessageDrawable = (AnimationDrawable) mIvMessage.getDrawable();
                        if (mViewPager.getCurrentItem() != 0) {
                            ImageUtil.changeImageColor(mIvMessage, Color.parseColor("#7e7e7e"));
                        }
                        mMessageDrawable.start();
                        break;

                    // Any other error code, and any exception of another type, shows the failure
                    // icon.
                    default:
                        mIvMessage.setImageResource(R.drawable.sel_btn_message_socket_fail);
                        break;
                }
            } else {
                mIvMessage.setImageResource(R.drawable.sel_btn_message_socket_fail);
            }
        }
    }

    @Override
    public void gotoChatView(Session session) {
        // SINGLE_TOP | CLEAR_TOP reuses a chat activity already on the stack instead of adding
        // another one.
        startActivity(Bundler.chatActivity(session).intent(this)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void showAddContactDialog(final List<Company> companies) {
        BottomSheet.Builder builder = new BottomSheet.Builder(this)
                .title(R.string.add_contact_title);
        // Sheet ids equal list indices, so companies.get(which) maps a tap back to its company. -1
        // is reserved for the personal-friend entry.
        for (int i = 0; i < companies.size(); i++) {
            Company company = companies.get(i);
            builder.sheet(i, company.companyName);
        }

        builder.sheet(-1, R.string.personal_friend);
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface di, int which) {
                VdsAgent.onClick(this, di, which);
                if (which == -1) {
                    Bundler.contactAddActivity(0).start(NewHomeActivity.this);
                } else {
                    Company company = companies.get(which);
                    // Invites are allowed only for status 2 or 0. mInviteCompanyId is kept so the
                    // selection result can be matched later.
                    if (company.companyStatus == 2 || company.companyStatus == 0) {
                        mInviteCompanyId = company.companyId;
                        Bundler.addressBookSelectActivity(11,
                                NewHomeActivity.class, mInviteCompanyId)
                                .mSourceName(company.companyName)
                                .start(NewHomeActivity.this);
                    } else {
                        new MaterialDialog.Builder(NewHomeActivity.this)
                                .title(R.string.notification)
                                .content(R.string.project_due_tips)
                                .positiveText(R.string.confirm)
                                .build()
                                .show();
                    }
                }
            }
        });
        builder.build().show();
    }

    @Override
    public void showQuickFam() {
        // The flag makes repeated calls animate only once; the other three show and hide methods
        // below follow the same rule.
        if (isFamHide) {
            isFamHide = false;
            AnimUtil.showFab(mFam);
        }
    }

    @Override
    public void hideQuickFam() {
        if (!isFamHide) {
            isFamHide = true;
            AnimUtil.hideFab(mFam);
        }
    }

    @Override
    public void showAddContactFab() {
        if (isFabAddContactHide) {
            isFabAddContactHide = false;
            AnimUtil.showFab(mFabAddContact);
        }
    }

    @Override
    public void hideContactFab() {
        if (!isFabAddContactHide) {
            isFabAddContactHide = true;
            AnimUtil.hideFab(mFabAddContact);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy. A running connecting animation is then stopped and
        // its reference dropped.
        MDEventBus.getBus().unregister(this);

        if (mMessageDrawable != null && mMessageDrawable.isRunning()) {
            mMessageDrawable.stop();
        }
        mMessageDrawable = null;
    }

    @Subscribe
    public void onUserProfileUpdate(UserProfileUpdateEvent userProfileUpdateEvent) {
        L.d("NewHomeActivity -> onUserProfileUpdate");
        renderNavigationView();
        util().growingIOManager().setCSWithUser(mPresenter.getCurUser());//设置GrowingIO上传身份
        util().kF5Manager().login();//客服系统登录
    }

    @Subscribe
    public void onReadyToUpload(final KcFileSelectHomeEvent event) {
        requestPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        // Without permission, nothing is queued. With wifi-only set and no wifi,
                        // files are still queued but start paused. Zero-length files are skipped.
                        if (permission.granted) {
                            ArrayList<UploadInfo> uploadInfoList;
                            boolean pause = false;
                            boolean wifiOnly = util().preferenceManager().get("knowledge_center_only_wifi", false);
                            boolean isWifiConnected = NetworkUtil.isActiveWifiConnected(NewHomeActivity.this);
                            if (wifiOnly && !isWifiConnected) {
                                pause = true;
                                showMsg(getString(R.string.transform_only_on_wifi));
                            }
                            uploadInfoList = new ArrayList<>();
                            for (String filePath : event.fileList) {
                                UploadInfo info = new UploadInfo(FileUtil.getFileName(filePath),
                                        filePath,
                                        FileUtil.isPicture(filePath) ? 1 : 2);
                                if (info.fileLength > 0) {
                                    info.size = LoadUtil.formatSize(info.fileLength);
                                    // By default parent and root come from the location. The
                                    // share-folder flag uses the node id for both. The
                                    // "file_node_mine_id" node clears both, and because that check
                                    // runs last it wins when both conditions match.
                                    info.parentId = event.uploadLocation.node_id;
                                    info.rootId = event.uploadLocation.root_id;
                                    if (event.uploadLocation.node_id != null
                                            && TextUtils.equals(event.uploadLocation.root_id, "share_folder_id_flag")) {
                                        info.parentId = event.uploadLocation.node_id;
                                        info.rootId = event.uploadLocation.node_id;
                                    }
                                    if (event.uploadLocation.node_id != null
                                            && TextUtils.equals(event.uploadLocation.node_id, "file_node_mine_id")) {
                                        info.parentId = null;
                                        info.rootId = null;
                                    }
                                    // paused until wifi is available
                                    if (pause) info.loadStatus = 5;
                                    uploadInfoList.add(info);
                                }
                            }

                            // When nothing was queued, there is no toast and the service is not
                            // started.
                            if (uploadInfoList.size() == 0) {
                                return;
                            }

                            util().toastor().showToast(getString(R.string.added_upload_list));

                            Bundler.downloadUploadService().toUploadInfos(uploadInfoList).start(NewHomeActivity.this);
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }


    @Override
    public void showLoading() {
        // The dialog is created once and reused. The user cannot cancel it.
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: collapse the menu, close the drawer, then let the cooperation
        // fragment consume it. If none of these applies, the task moves to the background instead
        // of finishing.
        if (mFam.isExpanded()) {
            mFam.collapse();
        } else if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            if (mViewPager.getCurrentItem() == 1) {
                NewCooperationFragment fragment = (NewCooperationFragment) mPagerAdapter.fragments.get(1);
                boolean consume = fragment.onBackPressed();
                if (consume) {
                    return;
                }
            }
            moveTaskToBack(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The HOME key is consumed and also sends the task to the background.
        if (keyCode == KeyEvent.KEYCODE_HOME && event.getAction() == KeyEvent.ACTION_DOWN) {
            moveTaskToBack(true);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showCover() {
        // Animates only on a real change. An INVISIBLE cover is neither shown nor hidden here.
        if (mVCover.getVisibility() == View.GONE) {
            AnimUtil.showCover(mVCover);
        }
    }

    private void hideCover() {
        if (mVCover.getVisibility() == View.VISIBLE) {
            AnimUtil.hideCover(mVCover);
        }
    }

    @Override
    @Subscribe(sticky = true)
    public void onShareSuccess(ShareSuccessEvent shareSuccessEvent) {
        MDEventBus.getBus().removeStickyEvent(shareSuccessEvent);
        switch (shareSuccessEvent.mType) {
            case 0:
                if (!TextUtils.isEmpty(shareSuccessEvent.mJumpId))
                    Bundler.postDetailActivity(shareSuccessEvent.mJumpId).start(this);
                break;

            case 1:
                if (!TextUtils.isEmpty(shareSuccessEvent.mJumpId))
                    Bundler.newTaskDetailCheckListActivity(shareSuccessEvent.mJumpId).start(this);
                break;

            case 2:
                if (shareSuccessEvent.mSession != null) {
                    Session session = util().socketManager().getSessionFromLocal(shareSuccessEvent.mSession.id);
                    if (session == null) {
                        session = shareSuccessEvent.mSession;
                    }
                    Bundler.chatActivity(session).start(this);
                }
                break;

            case 3:
            case 4:
                ShareSuccessDialog.show(shareSuccessEvent, this);
                break;
        }
    }

    @Override
    @Subscribe
    public void onGoBackSharePage(GoBackSharePageEvent goBackSharePageEvent) {
        moveTaskToBack(true);
    }

    @Override
    public void renderCompany(List<CompanyVM> companies) {
        mCompanyData.clear();
        mCompanyData.addAll(companies);
        setCompanyName();
    }

    @Override
    public void updateMessageCount(int count) {
        // This count feeds the message-click event and the launcher badge.
        messageNotifyCount = count;
        mVNotifyMessage.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        L.d("总共角标：" + count);
        BadgeUtil.sendBadgeNotification(null, 0, this, count, count);
    }

    public View getToolbar() {
        return mToolbarLayout;
    }

    public View getShadow() {
        return mVShadow;
    }

    public DrawerLayout getDrawer() {
        return mDrawerLayout;
    }

    /**
     * Read by the message-tab click handler and written by updateMessageCount.
     */
    private int messageNotifyCount = 0;

    @ColorInt
    public int getStatusBarColor() {
        return res().getColor(R.color.bg_white);
    }

    @Subscribe
    public void onCompanyCreate(CompanyCreateEvent companyCreateEvent) {
        // A new company refreshes the stored current company and the security badge.
        mPresenter.putCompanyToPreference();
        refreshSecuritySetting();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeApprovalCompany(EventChangeApprovalCompany event) {
        setCompanyName();
    }

    @Subscribe
    public void onApprovalCountDown(EventApprovalCountDown eventApprovalCountDown) {
        // Ignored until an unread count has been cached.
        if (mUnReadCountCache != null) {
            mUnReadCountCache.approval = mUnReadCountCache.approval - eventApprovalCountDown.count;
            updateCooperationUnReadUI(mUnReadCountCache);
        }
    }

}

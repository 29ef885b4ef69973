/*
 * Base screen for a feature module with a collapsing header, optional tabs, a floating action
 * menu, an end-side drawer and a first-run guide. Subclasses supply the content layout, colours,
 * header image, module name, card type and preference key through abstract methods. This class
 * inflates the content into a stub, styles the header and toolbar, and shows either the guide or
 * the content. The guide keeps showing until exitGuide stores true in the boolean preference under
 * getSPKey(). Guide and content are switched by fading groups of views in or out and by turning
 * app bar scrolling off or on.
 */
package com.lorbedor.presentation.ui.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.ViewStubCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.cooperation.event.CardClearCountEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.ReflectUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action0;
import rx.functions.Action1;

@RequireBundler
public abstract class BaseModuleActivity extends BaseActivityV2 {

    /**
     * Length in milliseconds of every alpha fade here, including the subtitle fade tied to app bar
     * scrolling.
     */
    private static final long ALPHA_DURATION = 100;

    @BindView(R.id.cl_container)
    protected CoordinatorLayout mClContainer;
    @BindView(R.id.toolbar)
    protected Toolbar mMyToolbar;
    @BindView(R.id.drawer_layout)
    protected DrawerLayout mDrawerLayout;
    @BindView(R.id.fl_drawer_container)
    protected FrameLayout mDrawerContainer;
    @BindView(R.id.tv_subtitle)
    protected TextView mTvSubtitle;
    @BindView(R.id.toolbar_layout)
    protected CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.tab_layout)
    protected TabLayout mTabLayout;
    @BindView(R.id.iv_header_image)
    protected ImageView mHeaderImage;
    @BindView(R.id.tv_header_guide_title)
    protected TextView mTvHeaderGuideTitle;
    @BindView(R.id.tv_content_guide_title)
    protected TextView mTvContentGuideTitle;
    @BindView(R.id.tv_content_guide_subtitle)
    protected TextView mTvContentGuideSubtitle;
    @BindView(R.id.btn_content_guide_create)
    protected Button mBtnContentGuideCreate;
    @BindView(R.id.tv_talk_later)
    protected TextView mTvTalkLater;
    @BindView(R.id.tv_has_net_to_join)
    protected TextView mTvHasNetToJoin;
    @BindView(R.id.ll_content_guide)
    protected LinearLayout mLlContentGuide;
    @BindView(R.id.fab_menu)
    protected FloatingActionsMenu mFabMenu;
    @BindView(R.id.v_cover)
    protected View mCover;
    @BindView(R.id.tab_shadow)
    protected View mShadow;

    /**
     * These fields carry no binding annotation. onLayoutInflated looks up mVsContent and mAppBar
     * from mRootView, and mContent holds the inflated subclass layout.
     */
    protected ViewStubCompat mVsContent;
    protected View mContent;

    /**
     * Guide state captured when the layout is inflated. exitGuide acts only while it is true and
     * then clears it, so repeated calls do nothing.
     */
    private boolean mIsGuideMode;
    protected AppBarLayout mAppBar;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_base_module;
    }

    @Override
    protected final boolean hasToolbar() {
        return false;
    }

    @Override
    protected final void initToolbar() {
        // Points the inherited mToolbar field at this layout's toolbar before the inherited setup
        // runs. setView and setContentVisibility later work through mToolbar, so they act on this
        // toolbar.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected void onLayoutInflated() {
        mIsGuideMode = shouldGuide();
        // The content stub receives the subclass layout from getContentLayout(). inflate replaces
        // the stub in the hierarchy and returns the new root, which is kept in mContent.
        mVsContent = (ViewStubCompat) mRootView.findViewById(R.id.vs_content);
        mAppBar = (AppBarLayout) mRootView.findViewById(R.id.app_bar);
        if (getLayoutId() != 0) {
            mVsContent.setLayoutResource(getContentLayout());
            mContent = mVsContent.inflate();
            // start is the expanded app bar height and end is the single toolbar height, both read
            // in pixels from dimension resources.
            final int start = res().getDimensionPixelSize(R.dimen.cooperation_card_detail_height);
            final int end = res().getDimensionPixelSize(R.dimen.toolbar_height);

            // With tabs, the collapsed bar keeps room for the toolbar and the tab row, so the
            // minimum height doubles. For example, start 200 and end 56 give minSize 112, and a
            // quarter of the 88 range is 22 pixels.
            int minSize = hasTabLayout() ? end * 2 : end;
            // Fade the subtitle out once the app bar has scrolled past a quarter of its collapsible range
            final int OFFSET_THRESHOLD = (int) ((start - minSize) * .25f);
            mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // Cancels the previous fade, so a stream of offset callbacks during a scroll
                    // leaves only the latest target alpha running.
                    if (mSubtitleAnimator != null) {
                        mSubtitleAnimator.cancel();
                    }
                    // verticalOffset is zero when the bar is fully expanded and grows negative as
                    // it collapses, hence the absolute value. With a threshold of 22, an offset of
                    // -30 hides the subtitle and an offset of -10 shows it.
                    mSubtitleAnimator = ViewCompat.animate(mTvSubtitle)
                            .alpha(Math.abs(verticalOffset) > OFFSET_THRESHOLD ? 0 : 1)
                            .setDuration(ALPHA_DURATION);
                }
            });
        }
    }

    /**
     * The last subtitle fade, kept only so the next offset change can cancel it.
     */
    private ViewPropertyAnimatorCompat mSubtitleAnimator;

    @LayoutRes
    public abstract int getContentLayout();

    protected abstract void initContentView();

    @DrawableRes
    public abstract int getHeaderImage();

    @ColorInt
    public abstract int getMajorColor();

    @ColorInt
    public abstract int getMajorPressedColor();

    public abstract void initFAB();

    @Override
    protected final void setStatusBar() {
        // The status bar colour follows the module's major colour and is applied through the
        // drawer layout.
        StatusBarUtils.setColorForDrawerLayout(this, mDrawerLayout, getMajorColor());
    }

    @Override
    protected final void setView() {
        // Without tabs, the toolbar shrinks to the standard toolbar height, drops its title top
        // margin and places its title at the start edge, centred vertically. With tabs, subclasses
        // set the tabs up in initTabs.
        if (!hasTabLayout()) {
            mTabLayout.setVisibility(View.GONE);
            mToolbar.getLayoutParams().height = res().getDimensionPixelSize(R.dimen.toolbar_height);
            mToolbar.setTitleMarginTop(0);
            try {
                // Toolbar exposes no setter for its gravity
                ReflectUtil.setValue("mGravity", mToolbar, Integer.valueOf(Gravity.START | Gravity.CENTER_VERTICAL));
            } catch (IllegalAccessException ignored) {
            }
        } else {
            initTabs();
        }
        // Header image, scrim colour, FAB items and content views are set up for both guide and
        // content modes, before either one is shown.
        mHeaderImage.setImageResource(getHeaderImage());
        mToolbarLayout.setContentScrimColor(getMajorColor());
        initFAB();
        initContentView();

        // shouldGuide reads the preference again here instead of using mIsGuideMode.
        if (shouldGuide()) {
            mTvHeaderGuideTitle.setText(res().getString(R.string.welcome_to_use_xx, getModuleName()));
            mBtnContentGuideCreate.setBackgroundDrawable(makeButtonSelector());
            mTvTalkLater.setTextColor(getMajorColor());
            mTvHasNetToJoin.setTextColor(getMajorColor());
            // Card type 0 shows the link for joining a company instead of the talk-later link. Any
            // other type shows talk later, which only leaves the guide.
            if (getCardType() == 0) {
                mTvTalkLater.setVisibility(View.GONE);
                mTvHasNetToJoin.setVisibility(View.VISIBLE);
            } else {
                mTvTalkLater.setVisibility(View.VISIBLE);
                mTvHasNetToJoin.setVisibility(View.GONE);
            }
            // Each guide control gets its own click subscription. Create defers to the subclass,
            // talk later calls exitGuide, and join starts the join-company screen through Bundler.
            RxViewUtil.clicks(mBtnContentGuideCreate).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    onGuideCreate();
                }
            });
            RxViewUtil.clicks(mTvTalkLater).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    exitGuide();
                }
            });
            RxViewUtil.clicks(mTvHasNetToJoin).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    Bundler.joinCompanyActivity().start(BaseModuleActivity.this);
                }
            });
            // Subclass guide views are prepared before the guide fades in. setGuideVisibility also
            // disables app bar scrolling while the guide shows.
            initGuideViews();
            setGuideVisibility(true);
        } else {
            setContentVisibility(true);
            // Content is loaded 100 ms after it becomes visible, and only then is the container
            // background cleared to transparent.
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLoadContent();
                    mClContainer.setBackgroundColor(Color.TRANSPARENT);
                }
            }, 100);

        }

        // Locks the drawer closed when the module has no drawer or the guide is showing. Otherwise
        // the lock mode is left unchanged and only touch-mode focus on the drawer layout is turned
        // off.
        if (!(needDrawer() && !shouldGuide()))
            changeDrawerLockMode(true);
        else
            mDrawerLayout.setFocusableInTouchMode(false);

        // The cover view is shown while the FAB menu is expanded. Tapping the cover collapses the
        // menu, which in turn hides the cover through onMenuCollapsed.
        mFabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                AnimUtil.showCover(mCover);
            }

            @Override
            public void onMenuCollapsed() {
                AnimUtil.hideCover(mCover);
            }
        });

        RxViewUtil.clicks(mCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mFabMenu.collapse();
            }
        });
    }

    protected final void changeDrawerLockMode(boolean lock) {
        // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and ignores swipe gestures;
        // LOCK_MODE_UNLOCKED restores normal opening.
        mDrawerLayout.setDrawerLockMode(lock ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    protected abstract void initGuideViews();

    protected abstract void onLoadContent();

    protected abstract void onGuideCreate();

    /**
     * Final and empty, so subclasses cannot hook initData; their loading runs through
     * onLoadContent instead.
     */
    @Override
    protected final void initData() {

    }

    public abstract boolean hasTabLayout();

    /**
     * setView calls this only when hasTabLayout() is true. The default does nothing.
     */
    public void initTabs() {

    }

    public final void setSubTitle(String subtitle) {
        mTvSubtitle.setText(subtitle);
    }

    /**
     * Leaves the guide. The drawer unlocks only if the module needs it, the guide fades out, and
     * the content fades in and loads. true is stored under getSPKey(), so shouldGuide returns
     * false from then on, and a CardClearCountEvent for this card type is posted on the bus.
     */
    public void exitGuide() {
        if (mIsGuideMode) {
            changeDrawerLockMode(!needDrawer());
            setGuideVisibility(false);
            setContentVisibility(true);
            onLoadContent();
            util().preferenceManager().uPut(getSPKey(), true);
            MDEventBus.getBus().post(new CardClearCountEvent(getCardType()));
            mIsGuideMode = false;
        }
    }

    @Override
    public void finishView() {
        // Reports RESULT_OK to the caller. Passing 0, 0 after finish turns off the closing
        // transition animation.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open FAB menu, then closes an open end-side drawer. Only when
        // neither is open does it finish the screen.
        if (mFabMenu.isExpanded()) {
            mFabMenu.collapse();
        } else if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        } else {
            finishView();
        }
    }

    public boolean shouldGuide() {
        // The guide shows until true is stored under the key. A missing value defaults to false,
        // so a first visit shows the guide.
        return !util().preferenceManager().uGet(getSPKey(), false);
    }

    public abstract String getModuleName();

    public abstract boolean needDrawer();

    public abstract int getCardType();

    public abstract String getSPKey();

    private StateListDrawable makeButtonSelector() {
        // The pressed state is added before the empty state set, which matches every state.
        // StateListDrawable uses the first matching entry, so reversing the order would never show
        // the pressed colour.
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, makeShape(getMajorPressedColor()));
        bg.addState(new int[]{}, makeShape(getMajorColor()));
        return bg;
    }

    private Drawable makeShape(@ColorInt int bgColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // The corner radius is 4 dp converted to pixels, giving a rounded rectangle in the given
        // colour.
        shape.setCornerRadius(DisplayUtil.dp2Px(4));
        shape.setColor(bgColor);
        return shape;
    }

    public AppBarLayout getAppBar() {
        return mAppBar;
    }

    protected final void setAppBarScrollEnable(boolean enable) {
        // Flags of 0 pin the collapsing layout in place. The enabled set lets it scroll away until
        // collapsed and snap to fully open or fully closed.
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) mToolbarLayout.getLayoutParams();
        lp.setScrollFlags(enable ? AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                : 0);
    }

    public final void setGuideVisibility(boolean visible) {
        // Guide and content set app bar scrolling in opposite directions: the guide disables it
        // while shown, and the content enables it.
        setAppBarScrollEnable(!visible);
        animateAlphaView(mTvHeaderGuideTitle, visible);
        animateAlphaView(mLlContentGuide, visible);
    }

    public final void setContentVisibility(boolean visible) {
        setAppBarScrollEnable(visible);
        animateAlphaView(mToolbar, visible);
        animateAlphaView(mTvSubtitle, visible);
        // The tab row is faded only when the module has tabs, so a tab layout hidden in setView is
        // not made visible again.
        if (hasTabLayout()) {
            animateAlphaView(mTabLayout, visible);
        }
        animateAlphaView(mFabMenu, visible);
        animateAlphaView(mShadow, visible);
    }

    private void animateAlphaView(@Nullable final View view, final boolean visible) {
        if (view != null) {
            // Alpha is first forced to the opposite end, so every call runs a full fade even if
            // the view already sits at the target alpha. A view being shown becomes VISIBLE when
            // the fade starts. A view being hidden becomes GONE only after the fade ends, so it
            // stays visible while fading out. Null views are skipped.
            view.setAlpha(!visible ? 1 : 0);
            ViewCompat.animate(view)
                    .alpha(visible ? 1 : 0)
                    .withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            if (visible) {
                                view.setVisibility(View.VISIBLE);
                            }
                        }
                    })
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (!visible) {
                                view.setVisibility(View.GONE);
                            }
                        }
                    })
                    .setDuration(ALPHA_DURATION)
                    .start();
        }
    }

    @IdRes
    public final int getDrawerContainerId() {
        return R.id.fl_drawer_container;
    }

    protected final FloatingActionButton makeFAB(@DrawableRes int icon, @StringRes int title, final Action0 onClick) {
        // Each mini button is inflated without a parent, titled from the string resource and given
        // that title as its content description, then added to the FAB menu.
        final FloatingActionButton fab = (FloatingActionButton) LayoutInflater.from(BaseModuleActivity.this).inflate(R.layout.fab_mini, null);
        fab.setIcon(icon);
        fab.setTitle(res().getString(title));
        fab.setContentDescription(fab.getTitle());
        RxViewUtil.clicks(fab).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // onClick may be null; in either case the click collapses the menu afterwards.
                if (onClick != null) {
                    onClick.call();
                }
                mFabMenu.collapse();
            }
        });
        mFabMenu.addButton(fab);
        return fab;
    }

    protected final void useMenuAsFAB(final Action0 onClick) {
        try {
            // The menu's own add button is read by reflection from its mAddButton field. A null
            // onClick removes the button's click listener, and a reflection failure is only
            // logged.
            AddFloatingActionButton addButton = (AddFloatingActionButton) ReflectUtil.getValue("mAddButton", mFabMenu);
            if (addButton != null)
                addButton.setOnClickListener(onClick == null ? null : new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // The click is passed to VdsAgent before the caller's action runs.
                        VdsAgent.onClick(this, v);
                        onClick.call();
                    }
                });
        } catch (IllegalAccessException e) {
            L.e("FABMenu 反射失败", e);
        }
    }
}

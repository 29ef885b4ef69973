/*
 * Base activity that runs one fixed creation sequence for its subclasses. It forwards each
 * lifecycle callback both to a BehaviorSubject of ActivityEvent and to a BasePresenter, and
 * supplies the IBaseView services: a loading dialog, error toasts, runtime permissions and a
 * toolbar search box. Subclasses provide the abstract pieces and may override the hooks that
 * onCreate calls around them. A static weakly keyed set holds each created screen until its
 * onDestroy, so gotoLoginPage can finish them all. The presenter receives create through destroy
 * in step with the activity.
 */
package com.lorbedor.presentation.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.TransparentProgressDialog;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.common.di.module.ActivityModule;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import butterknife.ButterKnife;
import in.workarounds.bundler.annotations.RequireBundler;
import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * Base screen: builds the view from getLayoutId(), injects, binds its presenter, sets up the
 * toolbar and status bar, then calls setView() and initData().
 */
@RequireBundler
public abstract class BaseActivityV2 extends AppCompatActivity implements IBaseView, ActivityLifecycleProvider {

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so lifecycle() and the
     * bind transformers see the current state even when subscribed late.
     */
    protected final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /** The open screens, so that a logout closes the signed-out account's ones. */
    private static final Set<BaseActivityV2> sOpenScreens = Collections.newSetFromMap(new WeakHashMap<BaseActivityV2, Boolean>());

    /**
     * Null when bindPresenter returns null. Only a BasePresenter receives the view and the
     * lifecycle calls.
     */
    protected IPresenter mPresenter;
    /**
     * Stays null when getLayoutId returns 0, and getRootView then returns null as well.
     */
    protected View mRootView;
    /**
     * A subclass may set this before initToolbar runs. Otherwise it is looked up by R.id.toolbar
     * when hasToolbar is true, and it can still end up null.
     */
    protected Toolbar mToolbar;
    /**
     * The shadow line under the toolbar.
     */
    protected View mShadowView;

    private RxPermissions mRxPermissions;
    protected TransparentProgressDialog mProgressDialog;
    /**
     * Holds each callback once. Every dispatch iterates over a copy, so a callback can register
     * another during dispatch without a ConcurrentModificationException.
     */
    private final List<ISearchCallback> mSearchCallbacks = new ArrayList<>();
    /**
     * True between showSearch and hideSearch. It makes both calls idempotent and lets Back close
     * the search first.
     */
    private boolean mIsSearched;
    private SearchView mSearchView;
    /**
     * Limits onWindowInitialized to one call per activity instance.
     */
    private boolean mWindowInitialized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With hasHeir true, the window background and onBeforeCreate are skipped, and the method
        // returns right after super.onCreate, leaving every later step to the subclass. Otherwise
        // both run before super.onCreate.
        if (!hasHeir()) {
            if (getBackgroundColor() != null) {
                getWindow().setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
            }
            onBeforeCreate(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        if (hasHeir()) {
            return;
        }
        // CREATE is emitted before any hook runs, so streams bound inside the hooks already see
        // the created state.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        sOpenScreens.add(this);
        onBeforeContentViewInit(savedInstanceState);
        // onBeforeContentViewInit may call finish(). In that case injection, the layout, the
        // presenter and every later step are skipped, while the screen stays in the open set until
        // onDestroy removes it.
        if (isFinishing()) {
            return;
        }
        getApplicationComponent().inject(this);
        // A layout id of 0 skips inflation, setContentView and ButterKnife binding, which leaves
        // mRootView null.
        if (getLayoutId() != 0) {
            // Inflating with a null parent means the root's layout params are not resolved against
            // a container.
            mRootView = getLayoutInflater().inflate(getLayoutId(), null);
            onLayoutInflated();
            setContentView(mRootView);
            // Binding comes after setContentView because ButterKnife finds the views through the
            // activity.
            ButterKnife.bind(this);
        }
        // initInjector runs after the layout and before bindPresenter, so bindPresenter can return
        // something the injector provided.
        initInjector();
        setPresenter(bindPresenter());
        // create() follows setPresenter, so the presenter already holds this screen as its view.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).create();
        }
        // From here the order is fixed: the hook, then the toolbar, the status bar, setView and
        // finally initData. This lets setView use the toolbar and lets initData run against a
        // built view.
        onAfterContentViewInit(savedInstanceState);
        initToolbar();
        setStatusBar();
        setView();
        initData();
        // Posting to the decor view defers the call until the current message, including the first
        // layout pass, has finished. The flag and the isFinishing check keep it from running twice
        // or on a closing screen.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (!mWindowInitialized && !isFinishing()) {
                    mWindowInitialized = true;
                    onWindowInitialized();
                }
            }
        });
    }

    /**
     * A null colour keeps the theme's window background.
     */
    protected Integer getBackgroundColor() {
        return null;
    }

    protected void onBeforeCreate(Bundle savedInstanceState) {
    }

    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
    }

    protected void onLayoutInflated() {
    }

    protected void onAfterContentViewInit(Bundle savedInstanceState) {
    }

    /**
     * Called once, after the first layout pass of the window.
     */
    public void onWindowInitialized() {
    }

    /**
     * True when a subclass runs the creation steps itself after super.onCreate.
     */
    public boolean hasHeir() {
        return false;
    }

    protected boolean hasToolbar() {
        return true;
    }

    protected void initToolbar() {
        // A toolbar set by a subclass is kept. Lookup happens only when none is set and hasToolbar
        // is true.
        if (mToolbar == null && hasToolbar()) {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
        }
        // The shadow is created even without a toolbar, so setShadowViewVisible never finds it
        // null after this point, though it may never be attached.
        mShadowView = new View(this);
        // A top-to-bottom gradient from translucent black, with alpha 0x33, down to fully
        // transparent.
        mShadowView.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x33000000, 0x00000000}));
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
            }
            // The shadow is inserted only when the toolbar sits in a vertical LinearLayout, right
            // after the toolbar and sized by DisplayUtil.dp2Px(4). In any other parent it stays
            // detached.
            if (mToolbar.getParent() instanceof LinearLayout
                    && ((LinearLayout) mToolbar.getParent()).getOrientation() == LinearLayout.VERTICAL) {
                LinearLayout parent = (LinearLayout) mToolbar.getParent();
                parent.addView(mShadowView, parent.indexOfChild(mToolbar) + 1,
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(4)));
            }
        }
    }

    /**
     * Shows or hides the shadow under the toolbar.
     */
    public void setShadowViewVisible(boolean visible) {
        if (mShadowView != null) {
            mShadowView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public View getToolbar() {
        return mToolbar;
    }

    protected void setStatusBar() {
        // Uses colorPrimaryDark from the app resources. BaseActivity2V2 overrides this method to
        // do nothing.
        StatusBarUtils.setColor(this, res().getColor(R.color.colorPrimaryDark));
    }

    protected abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract IPresenter bindPresenter();

    protected abstract void setView();

    protected abstract void initData();

    /**
     * A BasePresenter gets this screen as its view.
     */
    @SuppressWarnings("unchecked")
    protected void setPresenter(IPresenter presenter) {
        // Any other IPresenter type is stored but gets no view here and, because of the same
        // instanceof checks in the lifecycle methods, no lifecycle calls.
        mPresenter = presenter;
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).setView(this);
        }
    }

    public ApplicationComponent getApplicationComponent() {
        // Casts the Application to LorbedorApp, so the app must run with that class as its
        // Application or this throws ClassCastException.
        return ((LorbedorApp) getApplication()).getApplicationComponent();
    }

    public ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    protected void onStart() {
        // On the way up, super runs first and the event and presenter call follow. In onPause,
        // onStop and onDestroy the order is reversed: the event and presenter call come before
        // super.
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).resume();
        }
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).pause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).stop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Once removed from the open set, this screen is no longer finished by gotoLoginPage.
        sOpenScreens.remove(this);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy();
        }
        // The loading dialog is dismissed before super.onDestroy so it does not outlive its
        // window.
        hideLoadingDialog();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // Up is routed through onBackPressed, so an open search closes instead of the screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener cancelListener) {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
        }
        // The dialog can be cancelled only when a listener is given. showLoadingDialog() passes
        // null, so that dialog cannot be cancelled.
        mProgressDialog.setCancelable(cancelListener != null);
        mProgressDialog.setOnCancelListener(cancelListener);
        // A dialog that is already showing is not shown again; only its cancel settings change.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError(Throwable e) {
        showError(e, (String) null);
    }

    @Override
    public void showError(Throwable e, String title) {
        // The Throwable's message wins and the title is the fallback. For example, a null message
        // with the title "Load failed" toasts "Load failed", and when both are empty nothing is
        // shown. A null Throwable is allowed.
        String msg = e == null ? null : e.getMessage();
        if (TextUtils.isEmpty(msg)) {
            msg = title;
        }
        if (!TextUtils.isEmpty(msg)) {
            showMsg(msg);
        }
    }

    @Override
    public void showError(Throwable e, @StringRes int resId) {
        showError(e, getString(resId));
    }

    @Override
    public void showMsg(String msg) {
        util().toastor().showToast(msg);
    }

    @Override
    public void showMsg(@StringRes int resId) {
        util().toastor().showToast(resId);
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(this);
        }
        return mRxPermissions;
    }

    @Override
    public UtilComponent util() {
        return getApplicationComponent();
    }

    @Override
    public IResUtil res() {
        return util().res();
    }

    @Override
    public Observable.Transformer<Object, Permission> requestPermissionTransform(final String... permissions) {
        // Each item from the trigger starts one requestEach, which emits a Permission per
        // requested name. flatMap merges these, so two triggers that each ask for two permissions
        // yield four Permission items.
        return new Observable.Transformer<Object, Permission>() {
            @Override
            public Observable<Permission> call(Observable<Object> trigger) {
                return trigger.flatMap(new Func1<Object, Observable<Permission>>() {
                    @Override
                    public Observable<Permission> call(Object o) {
                        return getRxPermissions().requestEach(permissions);
                    }
                });
            }
        };
    }

    @Override
    public Observable<Permission> requestPermission(String... permissions) {
        return getRxPermissions().requestEach(permissions);
    }

    @Override
    public void showSearch() {
        showSearch(null);
    }

    /**
     * Puts a search box into the toolbar; what is typed goes to the search callbacks.
     */
    @Override
    public void showSearch(CharSequence title) {
        // A second call while the search is shown does nothing, so callbacks are not notified
        // twice.
        if (mIsSearched) {
            return;
        }
        mIsSearched = true;
        // Without a toolbar no search box is added. The screen is still marked as searched,
        // callbacks still get onShowSearch, and the options menu is still invalidated.
        if (mToolbar != null) {
            mSearchView = new SearchView(this);
            mSearchView.setIconifiedByDefault(false);
            if (title != null) {
                mSearchView.setQueryHint(title);
            }
            mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    for (ISearchCallback callback : new ArrayList<>(mSearchCallbacks)) {
                        callback.onSearchTextSubmit(query);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    for (ISearchCallback callback : new ArrayList<>(mSearchCallbacks)) {
                        // Clearing the text sends onSearchClear rather than onSearchTextChanged
                        // with empty text.
                        if (TextUtils.isEmpty(newText)) {
                            callback.onSearchClear();
                        } else {
                            callback.onSearchTextChanged(newText);
                        }
                    }
                    return true;
                }
            });
            mToolbar.addView(mSearchView, new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT));
            mSearchView.requestFocus();
        }
        for (ISearchCallback callback : new ArrayList<>(mSearchCallbacks)) {
            callback.onShowSearch();
        }
        invalidateOptionsMenu();
    }

    @Override
    public void hideSearch() {
        if (!mIsSearched) {
            return;
        }
        mIsSearched = false;
        if (mSearchView != null) {
            if (mToolbar != null) {
                mToolbar.removeView(mSearchView);
            }
            mSearchView = null;
        }
        for (ISearchCallback callback : new ArrayList<>(mSearchCallbacks)) {
            callback.onSearchClose();
        }
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // The first Back press closes an open search; only the next one leaves the screen.
        if (mIsSearched) {
            hideSearch();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean isSearched() {
        return mIsSearched;
    }

    @Override
    public void addSearchCallback(ISearchCallback callback) {
        // Null callbacks and callbacks already registered, compared by equals, are ignored.
        if (callback != null && !mSearchCallbacks.contains(callback)) {
            mSearchCallbacks.add(callback);
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void finishView() {
        finish();
    }

    /**
     * Closes the signed-out account's screens and opens the login page; a login page in front (one
     * that a login link opened) stays, and a closing screen (the router that handed on to one)
     * opens none.
     */
    @Override
    public void gotoLoginPage() {
        // Worked cases: from a normal screen with two others open, all three finish and login
        // starts with NEW_TASK and CLEAR_TASK, which empty the task first. From LoginActivity,
        // every other screen finishes and no new login opens. From a screen that is already
        // finishing, all screens finish and none opens.
        boolean loginPage = this instanceof com.lorbedor.presentation.ui.login.LoginActivity;
        boolean handedOn = loginPage || isFinishing();
        // The loop works on a snapshot, since entries can leave the weakly keyed set when screens
        // are destroyed or collected.
        for (BaseActivityV2 screen : new ArrayList<>(sOpenScreens)) {
            if (screen != this || !loginPage) {
                screen.finish();
            }
        }
        if (!handedOn) {
            in.workarounds.bundler.Bundler.loginActivity()
                    .addFlag(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .start(this);
        }
    }

    @Override
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        // asObservable hides the subject, so callers can observe events but not push them.
        return lifecycleSubject.asObservable();
    }

    @Override
    @NonNull
    public final <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // RxLifecycle.bindActivity ends the stream at the event opposite the latest one. For
        // example, subscribed after RESUME it ends at PAUSE, after START at STOP, and after CREATE
        // at DESTROY.
        return RxLifecycle.bindActivity(lifecycleSubject);
    }

    /**
     * Same as bindUntilEvent(ActivityEvent.DESTROY).
     */
    @NonNull
    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }
}

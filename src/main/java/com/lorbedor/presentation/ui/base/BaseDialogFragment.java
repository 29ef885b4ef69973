/*
 * Gives dialog fragments a shared lifecycle and view contract. Each framework callback pushes a
 * FragmentEvent into one BehaviorSubject, which backs the RxLifecycle transformers at the end.
 * start, resume, pause, stop and destroy are passed on to the presenter only when it is a
 * BasePresenter. Messages and errors become toasts through the application component, and
 * permission requests go through one lazily created RxPermissions.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Base dialog fragment (framework): builds its view from getLayoutId(), injects, binds its presenter, then calls
 * setView() and initData(). Screen-wide calls (loading dialog, search, login) go to the host
 * activity when it is an IBaseView.
 */
public abstract class BaseDialogFragment extends DialogFragment implements IBaseView, FragmentLifecycleProvider {

    /**
     * A BehaviorSubject replays its latest event to new subscribers, so a stream bound late still
     * knows the current stage.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Replaced on every view creation by setPresenter; only a BasePresenter receives the lifecycle
     * calls.
     */
    protected IPresenter mPresenter;
    /**
     * Stays null when the fragment is attached to a Context that is not an Activity.
     */
    protected Activity mActivity;
    protected View mView;
    private Unbinder mUnbinder;
    /**
     * Built on the first permission request from getActivity(), so that first request needs the
     * fragment attached.
     */
    private RxPermissions mRxPermissions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        // The event follows super, so subscribers see ATTACH only after the framework's attach has
        // run.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false the container only supplies layout params; the framework adds
        // the returned view itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can release the bound view references.
        mUnbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CREATE_VIEW is emitted before the subclass hooks, so a stream bound with bindToLifecycle
        // in setView or initData ends at DESTROY_VIEW.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Injection comes first so that whatever bindPresenter() returns is already injected.
        initInjector();
        setPresenter(bindPresenter());
        // create() runs after setPresenter has given the presenter this view, so create() can
        // already reach it.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).create();
        }
        setView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract IPresenter bindPresenter();

    protected abstract void setView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    protected void setPresenter(IPresenter presenter) {
        mPresenter = presenter;
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).setView(this);
        }
    }

    public ApplicationComponent getAppComponent() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
        // During setup the framework callback runs first and the presenter hears about it after.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).resume();
        }
    }

    @Override
    public void onPause() {
        // Teardown reverses the setup order: the event and the presenter call come before super.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).pause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).stop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // The reference is cleared after unbinding, so a repeat call does nothing.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        // The presenter is destroyed with the fragment, not with its view.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    private IBaseView host() {
        // Null when the fragment is detached or the activity is not an IBaseView; every forwarding
        // method below does nothing in that case, and each call reads getActivity() again.
        return getActivity() instanceof IBaseView ? (IBaseView) getActivity() : null;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoadingDialog() {
        if (host() != null) {
            host().showLoadingDialog();
        }
    }

    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener cancelListener) {
        if (host() != null) {
            host().showLoadingDialog(cancelListener);
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (host() != null) {
            host().hideLoadingDialog();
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
        // The cast picks the String overload over the @StringRes one; with a null title only the
        // exception message can be shown.
        showError(e, (String) null);
    }

    @Override
    public void showError(Throwable e, String title) {
        // An exception message wins over the title: "timeout" beats "Load failed". A null or empty
        // message falls back to the title, and when both are empty nothing is shown.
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
        // The string resource is looked up even when the exception message will be shown instead.
        showError(e, res().getString(resId));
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
        // Null once the fragment is detached.
        return getActivity();
    }

    @Override
    public RxPermissions getRxPermissions() {
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(getActivity());
        }
        return mRxPermissions;
    }

    @Override
    public UtilComponent util() {
        return getAppComponent();
    }

    @Override
    public IResUtil res() {
        return util().res();
    }

    @Override
    public Observable.Transformer<Object, Permission> requestPermissionTransform(final String... permissions) {
        // Each item from the trigger starts a new request, and flatMap merges the answers, so two
        // triggers yield two sets of per-permission results.
        return new Observable.Transformer<Object, Permission>() {
            @Override
            public Observable<Permission> call(Observable<Object> trigger) {
                return trigger.flatMap(new rx.functions.Func1<Object, Observable<Permission>>() {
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
        if (host() != null) {
            host().showSearch();
        }
    }

    @Override
    public void showSearch(CharSequence title) {
        if (host() != null) {
            host().showSearch(title);
        }
    }

    @Override
    public void hideSearch() {
        if (host() != null) {
            host().hideSearch();
        }
    }

    @Override
    public boolean isSearched() {
        // False whenever there is no IBaseView host.
        return host() != null && host().isSearched();
    }

    @Override
    public void addSearchCallback(ISearchCallback callback) {
        if (host() != null) {
            host().addSearchCallback(callback);
        }
    }

    @Override
    public View getRootView() {
        // Null before onCreateView; after onDestroyView it still holds the last inflated view.
        return mView;
    }

    @Override
    public void finishView() {
        // Finishes the whole host activity, not just this dialog.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void gotoLoginPage() {
        if (host() != null) {
            host().gotoLoginPage();
        }
    }

    /**
     * Asks for the permissions and emits one answer for each.
     */
    public Observable<com.lorbedor.presentation.util.rx.permission.Permission> requestRxPermission(String... permissions) {
        // requestEach emits one result per name; the map copies name, grant and rationale flag
        // into the app's own Permission type.
        return getRxPermissions().requestEach(permissions)
                .map(new rx.functions.Func1<Permission, com.lorbedor.presentation.util.rx.permission.Permission>() {
                    @Override
                    public com.lorbedor.presentation.util.rx.permission.Permission call(Permission permission) {
                        return new com.lorbedor.presentation.util.rx.permission.Permission(permission.name,
                                permission.granted, permission.shouldShowRequestPermissionRationale);
                    }
                });
    }


    @Override
    @NonNull
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    @NonNull
    public final <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull FragmentEvent event) {
        // Streams passed through this complete when the subject emits the given event.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // The stream ends at the event paired with the latest one seen; bound after RESUME it ends
        // at PAUSE, and after CREATE_VIEW it ends at DESTROY_VIEW.
        return RxLifecycle.bindFragment(lifecycleSubject);
    }

    /**
     * Same as bindUntilEvent(FragmentEvent.DESTROY).
     */
    @NonNull
    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }
}

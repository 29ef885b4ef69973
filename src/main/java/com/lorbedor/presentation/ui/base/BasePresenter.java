/*
 * Holds the view a presenter drives and republishes the screen's lifecycle as PresenterEvent
 * values on a BehaviorSubject, so Rx streams can be cut off at a chosen event through RxLifecycle.
 * The owner calls create, start, resume, pause, stop and destroy; each one only emits its event.
 * Dependency lookups (application component, util component, current user) go through the view and
 * depend on which base class it extends. So setView must run before any of them.
 */
package com.lorbedor.presentation.ui.base;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.rxlifecycle.PresenterEvent;
import com.lorbedor.presentation.rxlifecycle.PresenterLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Base presenter that keeps a reference to the mView it interacts with and
 * publishes its lifecycle events.
 */
public class BasePresenter<T extends IBaseView> implements PresenterLifecycleProvider, IPresenter {

    /**
     * Stays null until setView; while it is null, getAppComponent and util return null.
     */
    protected T mView;

    public T getView() {
        return mView;
    }

    /**
     * The field is written before the checks run. The checks reject null and any view that is not
     * one of the five listed base classes.
     */
    public void setView(@NonNull T mView) {
        this.mView = mView;
        if (this.mView == null) {
            throw new RuntimeException("mView cant be null");
        }

        if (!(this.mView instanceof BaseActivityV2)
                && !(this.mView instanceof BaseFragmentV2)
                && !(this.mView instanceof BaseActivity3V2)
                && !(this.mView instanceof BaseV4DialogFragment)
                && !(this.mView instanceof BaseDialogFragment)) {
            throw new RuntimeException("mView must be extends BaseActivityV2 or BaseFragmentV2 or BaseV4DialogFragment");
        }
    }

    public BasePresenter() {
    }

    public void create() {
        // The subject keeps the latest event, so a subscriber that arrives after create still
        // receives CREATE at once.
        lifecycleSubject.onNext(PresenterEvent.CREATE);
    }

    public void start() {
        lifecycleSubject.onNext(PresenterEvent.START);
    }

    public void resume() {
        lifecycleSubject.onNext(PresenterEvent.RESUME);
    }

    public void pause() {
        lifecycleSubject.onNext(PresenterEvent.PAUSE);
    }

    public void stop() {
        lifecycleSubject.onNext(PresenterEvent.STOP);
    }

    public void destroy() {
        lifecycleSubject.onNext(PresenterEvent.DESTROY);
    }

    public ApplicationComponent getAppComponent() {
        // Only the two activity bases and the fragment base are handled. Dialog-fragment views,
        // which setView accepts, get null here.
        if (mView != null && mView instanceof BaseActivityV2) {
            return ((BaseActivityV2) mView).getApplicationComponent();
        } else if (mView != null && mView instanceof BaseFragmentV2) {
            return ((BaseFragmentV2) mView).getAppComponent();
        } else if (mView != null && mView instanceof BaseActivity3V2) {
            return ((BaseActivity3V2) mView).getApplicationComponent();
        } else {
            return null;
        }
    }

    public UtilComponent util() {
        // Covers the same three types even though every IBaseView declares util(); any other view
        // gets null. getString at the next method calls res() on this result directly.
        if (mView != null && mView instanceof BaseActivityV2) {
            return mView.util();
        } else if (mView != null && mView instanceof BaseFragmentV2) {
            return mView.util();
        } else if (mView != null && mView instanceof BaseActivity3V2) {
            return mView.util();
        } else {
            return null;
        }
    }

    public String getString(@StringRes int resId) {
        return util().res().getString(resId);
    }

    @Override
    public CurUser getCurUser() {
        // Checks for an auth entity but returns the global entity's current user. It falls back to
        // CurUser.NULL rather than null, so callers can read fields without a null check.
        if (getAppComponent() != null
                && getAppComponent().globalEntity() != null
                && getAppComponent().globalEntity().getAuthEntity() != null) {
            return getAppComponent().globalEntity().getCurUser();
        }
        return CurUser.NULL;
    }

    public String getCurUserAccountId() {
        CurUser user = getCurUser();
        // TextUtils.isEmpty treats null and "" alike, so both give null here rather than an empty
        // id.
        if (!TextUtils.isEmpty(user.contactId)) {
            return user.contactId;
        }
        return null;
    }

    public CurUser getCurUserStrictly() {
        // Unlike getCurUser, this tests the user's isNull(). On failure it sends the view to the
        // login page and finishes it, then returns null, so callers must stop on null. It
        // dereferences mView, which setView must have set.
        if (getAppComponent() == null
                || getAppComponent().globalEntity() == null
                || getAppComponent().globalEntity().getCurUser().isNull()) {
            mView.gotoLoginPage();
            mView.finishView();
            return null;
        }
        return getAppComponent().globalEntity().getCurUser();
    }

    @Override
    @NonNull
    public final Observable<PresenterEvent> lifecycle() {
        // asObservable hides the subject, so subscribers can listen but cannot push events.
        return lifecycleSubject.asObservable();
    }

    /**
     * Bind to the provided state.
     *
     * @return a {@link Observable.Transformer} to bind a source to until the given state occurs.
     */
    @Override
    @NonNull
    public final <F> Observable.Transformer<F, F> bindUntilEvent(
            @NonNull PresenterEvent event) {
        // The transformed stream ends as soon as the subject emits the given event.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * Same as #bindUntilEvent(PresenterEvent.DESTROY)
     */
    @NonNull
    public final <F> Observable.Transformer<F, F> bindToDestroyEvent() {
        return bindUntilEvent(PresenterEvent.DESTROY);
    }

    /**
     * Field initializers run during construction, so the subject exists before any method can use
     * it.
     */
    private final BehaviorSubject<PresenterEvent> lifecycleSubject = BehaviorSubject.create();

    @NonNull
    @Override
    public <F> Observable.Transformer<F, F> bindToLifecycle() {
        // The event that ends the stream is chosen by PRESENTER_LIFECYCLE from the latest event
        // emitted at subscription time.
        return RxLifecycle.bind(lifecycleSubject, PRESENTER_LIFECYCLE);
    }
}

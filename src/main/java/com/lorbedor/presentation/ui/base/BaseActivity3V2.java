/*
 * Sets up activities whose content view is a ViewGroup built by the subclass rather than a layout
 * resource, running a fixed creation sequence in onCreate: an optional window background, a
 * pre-create hook, super.onCreate, the CREATE lifecycle event, injection, building and setting the
 * root view, view binding, presenter creation, toolbar setup and finally setView and initData.
 * Toolbar setup reaches into Toolbar's private title view by reflection to middle-ellipsize it and
 * forward taps to toolbarTextClick.
 */
package com.lorbedor.presentation.ui.base;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalteza.assist.L;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.reflect.Field;

@RequireBundler
public abstract class BaseActivity3V2 extends BaseActivityV2 implements IBaseView, ActivityLifecycleProvider {

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A null colour keeps the theme's window background; otherwise the colour replaces it
        // before the activity is created.
        if (getBackgroundColor() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
        // Runs before super.onCreate, so anything the hook does precedes the base class's own
        // creation steps.
        onBeforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        L.i("current_activity:" + this.getClass().getSimpleName());
        lifecycleSubject.onNext(ActivityEvent.CREATE);

        onBeforeContentViewInit(savedInstanceState);
        // Injection happens before getLayoutView, so subclasses can use injected fields while
        // building their view.
        getApplicationComponent().inject(this);
        // Kept so getRootView can return the same view that becomes the content view.
        mRootView = getLayoutView();
        onLayoutInflated();
        setContentView(mRootView);

        // Binding must follow setContentView, because the bound views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        initInjector();
        // The presenter is bound after both injection steps so bindPresenter can return an
        // injected instance; create is only called for BasePresenter subclasses.
        setPresenter(bindPresenter());
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).create();
        }
        onAfterContentViewInit(savedInstanceState);

        // 初始化 toolbar
        initToolbar(getToolbarId());
        setView();
        initData();

    }

    @Override
    protected int getLayoutId() {
        // Unused here because the content view comes from getLayoutView instead of a layout id.
        return 0;
    }

    @Override
    public boolean hasHeir() {
        return true;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    protected void initToolbar(int toolbarId) {
        mToolbar = (Toolbar) findViewById(toolbarId);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayUseLogoEnabled(false);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(false);
            }
            try {
                // Any failure here, such as the private field not existing or the title view not
                // yet created, is caught below and the toolbar keeps its default title behaviour.
                Field titleField = Toolbar.class.getDeclaredField("mTitleTextView");
                titleField.setAccessible(true);
                TextView barTitleView = (TextView) titleField.get(mToolbar);
                barTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                barTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the instrumentation agent before handing it to the
                        // overridable hook.
                        VdsAgent.onClick(this, v);
                        toolbarTextClick();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * No-op by default; override to react to taps on the toolbar title.
     */
    public void toolbarTextClick() {
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    /**
     * Must return the fully built root view; it is set as the content view as-is.
     */
    protected abstract ViewGroup getLayoutView();

    /**
     * If no view has this id, initToolbar skips all toolbar setup.
     */
    protected abstract int getToolbarId();

    @Override
    protected abstract void initData();

}

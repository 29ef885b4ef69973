/*
 * Offers two ways to start a project. Tapping the blank-project row launches the empty-template
 * project screen through Bundler, and a templates list fragment fills the fl_templates container.
 * The activity registers on MDEventBus during injection and unregisters in onDestroy; an
 * EventCreateProjectSuccess received in between finishes it.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;
import org.greenrobot.eventbus.Subscribe;
import rx.functions.Action1;

/**
 * Starts a new project: a blank project or one from the templates listed below.
 */
@RequireBundler
public class NewAddProjectActivity extends BaseActivityV2 {

    /**
     * This one constant is passed as both arguments of the templates fragment.
     */
    private static final String MY_TEMPLATES = "-1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_add_project;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registering here pairs with the unregister in onDestroy; without that the bus would keep
        // a reference to the destroyed activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.create_project);
        RxViewUtil.clicks(findViewById(R.id.rl_blank_project)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The blank-project screen is started on top of this one, which stays open until a
                // success event arrives.
                Bundler.createEmptyTemplateProjectActivity().start(NewAddProjectActivity.this);
            }
        });
        // replace puts the templates fragment into fl_templates and removes any fragment already
        // there.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_templates, Bundler.projectTemplatesListFragment(MY_TEMPLATES, MY_TEMPLATES).create())
                .commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops any further event from reaching the closing
        // activity.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Any EventCreateProjectSuccess posted while registered closes this screen, whichever screen
     * posted it.
     */
    @Subscribe
    public void onCreateNewProjectInCompany(EventCreateProjectSuccess event) {
        finish();
    }
}

/*
 * Hosts ScheduleUnconfirmedFragment in fl_container and holds the optional class and schedule id
 * that the fragment reads from this activity when it is set up.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

/**
 * Schedule invitations waiting for an answer; answers are posted tagged with clazz.
 */
@RequireBundler
public class ScheduleUnconfirmedActivity extends BaseActivityV2 {

    @Arg
    @Required(false)
    Class clazz;

    @Arg
    @Required(false)
    String mScheduleId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_list;
    }

    @Override
    protected void initInjector() {
        // ScheduleUnconfirmedFragment reads clazz and mScheduleId from this activity while it sets
        // up, so they must be filled here.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // This activity has no presenter of its own; the hosted fragment holds it.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.unconfirmed_schedule);
    }

    @Override
    protected void initData() {
        // replace leaves a single list fragment in fl_container; the state-loss commit avoids an
        // exception if state was already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, Bundler.scheduleUnconfirmedFragment().create())
                .commitAllowingStateLoss();
    }
}

/*
 * Shows the fragment from Bundler.scheduleDateSelectListFragment for clazz and id inside
 * fl_container. Its menu leads to Bundler.scheduleCreateOrEditActivity with this class and id. No
 * presenter is bound, and clazz and id come from the launch extras via Bundler.inject.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.Menu;
import android.view.MenuItem;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Picks a schedule for the screen clazz/id (ScheduleSelectEvent), or creates a new one for it.
 */
@RequireBundler
public class ScheduleSelectActivity extends BaseActivityV2 {

    @Arg
    Class clazz;

    @Arg
    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_list;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_schedule);
    }

    @Override
    protected void initData() {
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, at the cost of losing it if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, Bundler.scheduleDateSelectListFragment(clazz, id, 0).create())
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_create_project) {
            // The screen finishes right after starting the editor, and the method still falls
            // through to super.
            Bundler.scheduleCreateOrEditActivity(0, ScheduleSelectActivity.class, id).start(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

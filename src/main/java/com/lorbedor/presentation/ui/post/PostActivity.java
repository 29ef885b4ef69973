package com.lorbedor.presentation.ui.post;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

/**
 * The post module: a feed of posts. Type 0 (the module entry) shows all posts, which the filter
 * drawer (type, time, group) narrows; other types are passed on to the feed with mSourceId (group,
 * user or tag).
 */
@RequireBundler
public class PostActivity extends BaseActivityV2 {

    @Arg
    @Required(false)
    int mPostTye;

    @Arg
    @Required(false)
    String mSourceId;

    private PostFilterContainerFragment mFilterContainerFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post;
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
        setTitle(R.string.post);
    }

    @Override
    protected void initData() {
        int type = mPostTye == 0 ? 1 : mPostTye;
        mFilterContainerFragment = Bundler.postFilterContainerFragment().create();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, Bundler.postListFragment(type, mSourceId).create())
                .replace(R.id.fl_filter, mFilterContainerFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the all-posts feed takes a filter.
        if (mPostTye == 0 || mPostTye == 1) {
            getMenuInflater().inflate(R.menu.menu_post, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) {
            ((DrawerLayout) findViewById(R.id.drawer)).openDrawer(Gravity.END);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the filter drawer, the filter back on its first page.
     */
    public void closeFilter() {
        while (mFilterContainerFragment.gotoPreviousPage()) {
            // back to the first page
        }
        ((DrawerLayout) findViewById(R.id.drawer)).closeDrawer(Gravity.END);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer);
        if (drawer.isDrawerOpen(Gravity.END)) {
            if (!mFilterContainerFragment.gotoPreviousPage()) {
                drawer.closeDrawer(Gravity.END);
            }
            return;
        }
        super.onBackPressed();
    }
}

/*
 * Provides the shared screen for paged message lists: a toolbar, a pull-to-refresh RecyclerView,
 * an empty-state layout and a right-hand drawer whose filter panel each subclass supplies.
 * Subclasses hand over their presenter, adapter, filter layout and empty-state styling through the
 * four abstract methods, and setView wires these together. Pull-to-refresh calls initData, which
 * resets the presenter and requests data. Reaching the last item asks the presenter for more. The
 * presenter answers through the view methods: renderData replaces the list and toggles the empty
 * state, addData appends, and showLoading and hideLoading drive the refresh spinner.
 */
package com.lorbedor.presentation.ui.message;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import java.util.List;

import rx.functions.Action1;

public abstract class MessageBaseActivity<T extends MessageBase> extends BaseActivityV2 implements IMessageBaseView<T> {

    @BindView(R.id.cel)
    CommonEmptyLayout mCel;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;
    @BindView(R.id.dl)
    DrawerLayout mDl;

    private LinearLayoutManager mLayoutManager;


    /**
     * bindMessagePresenter and bindAdapter are called on every refresh, scroll and data callback,
     * so each must return the same instance every time; the subclasses shown return injected or
     * final fields.
     */
    protected abstract IMessageBasePresenter bindMessagePresenter();
    protected abstract MessageBaseAdapter<T, MessageBaseViewHolder<T>> bindAdapter();
    /**
     * Layout resource inflated into the drawer's vs_filter stub; it has to contain the filter
     * views a subclass binds, such as rg_filter.
     */
    protected abstract int getFilterLayoutId();
    protected abstract void setEmptyView(CommonEmptyLayout cel);

    @Override
    public final void setContentView(View view) {
        // Inflate the subclass-specific filter panel into the drawer stub
        ViewStub vsFilter = (ViewStub) view.findViewById(R.id.vs_filter);
        // This runs before super.setContentView, so the filter views are already in the tree
        // handed to the superclass.
        vsFilter.setLayoutResource(getFilterLayoutId());
        vsFilter.inflate();
        super.setContentView(view);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_message_base;
    }

    @Override
    protected final IPresenter bindPresenter() {
        return bindMessagePresenter();
    }

    @Override
    protected void setView() {
        mRecyclerView.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray));
        // Kept in a field because the scroll listener below asks it for the last fully visible
        // position.
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(bindAdapter());
        // A transparent 16-unit divider (style 1) leaves gaps between items, and the bg_gray
        // background set above shows through them.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider.Builder(this)
                .setStyle(1)
                .setColorRes(R.color.transparent)
                .setSize(16.0F)
                .build());
        // Each pull gesture reloads through initData, the same path the subclass filters use.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        initData();
                    }
                });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load the next page once the last item is fully visible
                if(mLayoutManager.findLastCompletelyVisibleItemPosition() == bindAdapter().getItemCount() - 1) {
                    bindMessagePresenter().getMoreData();
                }
            }
        });
        // Subclasses only style the shared empty layout here; renderData decides when it is shown.
        setEmptyView(mCel);
    }

    @Override
    protected void setStatusBar() {
        // Colors the status bar with the default toolbar color in a way that works with the drawer
        // layout.
        StatusBarUtils.setColorForDrawerLayout(this, mDl, res().getColor(R.color.toolbar_default));
    }

    @Override
    protected final boolean hasToolbar() {
        // The layout brings its own toolbar, so the base class is told not to supply one;
        // initToolbar hands over the layout's toolbar instead.
        return false;
    }

    @Override
    protected final void initToolbar() {
        // The field is assigned before the super call so the superclass setup sees the toolbar
        // from this layout.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected final void initData() {
        // The presenter is reset with initPage first and only then asked for data, so each reload
        // starts from the reset state.
        bindMessagePresenter().initPage();
        bindMessagePresenter().getMoreData();
    }

    @Override
    public final void notifyDataSetChanged() {
        bindAdapter().notifyDataSetChanged();
    }

    @Override
    public final void showLoading() {
        // showLoading and hideLoading only toggle the refresh spinner; isRefreshing reads the
        // state of that same layout.
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public final void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    @Override
    public final boolean isRefreshing() {
        return mRefreshLayout.isRefreshing();
    }

    @Override
    public final void renderData(List<T> messages) {
        // Replaces the whole list and jumps back to the top; addData below is the path that
        // appends later pages.
        bindAdapter().setData(messages);
        mRecyclerView.scrollToPosition(0);
        // An empty result hides the refresh layout together with the list so that the empty view
        // fills the screen; any non-empty result brings the list back.
        if(messages.size() == 0) {
            mCel.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            mCel.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void addData(List<T> messages) {
        bindAdapter().addData(messages);
    }
    
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // All subclasses share this menu, and its filter item opens the drawer.
        getMenuInflater().inflate(R.menu.menu_message_system, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The analytics agent is told about the selection before it is handled and about the
        // result afterwards.
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            case R.id.menu_filter:
                // Opening the drawer does not consume the event; the returned result still comes
                // from the superclass.
                mDl.openDrawer(Gravity.RIGHT);
                break;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }
}

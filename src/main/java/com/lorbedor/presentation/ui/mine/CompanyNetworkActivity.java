/*
 * Shows the current user's company cards in a pull-to-refresh list. The presenter reloads the list
 * in four cases: in initData, on every pull-to-refresh, and when a CompanyCardUpdateEvent or
 * CompanyCreateEvent arrives on the event bus. Results come back through renderCompanyList, and
 * loading is bracketed by showLoading and hideLoading. Each adapter data change rebuilds the
 * options menu and switches between the list and the empty view, so the menu's add action appears
 * only when cards exist. Event-bus registration in initInjector is paired with unregistration in
 * onDestroy.
 */
package com.lorbedor.presentation.ui.mine;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerViewAdapter;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.adapter.CompanyCardAdapter;
import com.lorbedor.presentation.ui.mine.adapter.CompanyCardViewHolder;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.CompanyCardUpdateEvent;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyNetworkView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class CompanyNetworkActivity extends BaseActivityV2 implements ICompanyNetworkView {

    @BindView(R.id.rl_refresh)
    RefreshLayout   mRefreshLayout;
    @BindView(R.id.rv_company)
    RecyclerView    mRvCompany;
    @BindView(R.id.v_create_company)
    LinearLayout    mVCreateCompany;
    @BindView(R.id.v_join_company)
    TextView        mVJoinCompany;
    @BindView(R.id.v_empty)
    View            mVEmpty;
    @BindView(R.id.v_footer)
    TextView        mVFooter;

    private CompanyCardAdapter mAdapter;

    @Inject ICompanyNetworkPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_network;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // Registers the two @Subscribe handlers below; the matching unregister in onDestroy stops
        // the bus from holding the activity after it is destroyed.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.company_network);

        RxSwipeRefreshLayout.refreshes(mRefreshLayout).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.loadCompanyList();
                    }
                });

        // The adapter starts with an empty list, and renderCompanyList later replaces its
        // contents; the current user's full name is passed into it at construction.
        mAdapter = new CompanyCardAdapter(this, new ArrayList<>(), getApplicationComponent().globalEntity().getCurUser().fullName);
        mAdapter.setCompanyCardItemAction(new CompanyCardViewHolder.onCompanyCardItemAction() {
            @Override
            public void onEditClick(Company company, int position) {
                // Opens the editor with the tapped card's company id and card data.
                Bundler.editCompanyCardActivity(2).companyId(company.companyId).companyCard(company.companyCard).start(CompanyNetworkActivity.this);
            }
        });
        mRvCompany.setAdapter(mAdapter);
        mRvCompany.setLayoutManager(new LinearLayoutManager(this));
        mRvCompany.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 8dp above and below every card, so two neighbouring cards end up 16dp
                // apart.
                outRect.top = DisplayUtil.dp2Px(8.0F);
                outRect.bottom = DisplayUtil.dp2Px(8.0F);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // Fills the whole RecyclerView canvas gray before the items are drawn, so the gaps
                // created by the offsets show as gray.
                c.drawColor(util().res().getColor(R.color.bg_gray));
            }
        });
        // Fires on each adapter data change, which keeps the menu and the empty state in step with
        // whatever renderCompanyList last set.
        RxRecyclerViewAdapter.dataChanges(mAdapter).compose(bindToDestroyEvent())
                .subscribe(new Action1<CompanyCardAdapter>() {
                    @Override
                    public void call(CompanyCardAdapter companyCardAdapter) {
                        // Makes onCreateOptionsMenu run again, so the add item's visibility
                        // follows the adapter's new emptiness.
                        invalidateOptionsMenu();
                        if (companyCardAdapter.isEmpty()) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                        }
                    }
                });

        RxViewUtil.clicks(mVFooter).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onCreateCompany();
            }
        });

        RxViewUtil.clicks(mVCreateCompany).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onCreateCompany();
            }
        });

        RxViewUtil.clicks(mVJoinCompany).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onJoinCompany();
            }
        });
    }

    @Override
    public void showEmptyView() {
        mRvCompany.setVisibility(View.GONE);
        mVFooter.setVisibility(View.GONE);
        mVEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        mRvCompany.setVisibility(View.VISIBLE);
        mVFooter.setVisibility(View.VISIBLE);
        mVEmpty.setVisibility(View.GONE);
    }

    @Override
    public void renderCompanyList(List<Company> companyList) {
        mAdapter.setCompanyList(companyList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_company_network, menu);
        // The add item is hidden while there are no cards, because the empty state offers its own
        // create and join views.
        menu.findItem(R.id.action_add_company_network).setVisible(!mAdapter.isEmpty());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            case R.id.action_add_company_network:
                // The menu action joins an existing company, not a new one; handling still falls
                // through to super, and that result is returned.
                onJoinCompany();
                break;
        }
        boolean onOptionsItemSelected1 = super.onOptionsItemSelected(item);
        // The analytics agent is given the same result that the method returns.
        VdsAgent.handleClickResult(new Boolean(onOptionsItemSelected1));
        return onOptionsItemSelected1;
    }

    public void onJoinCompany() {
        Bundler.joinCompanyActivity().start(this);
    }

    public void onCreateCompany() {
        // The false argument becomes CreateCompanyActivity's mIsNew, so that screen shows the Up
        // arrow, has no skip menu, and lets back close it.
        Bundler.createCompanyActivity(false).start(this);
    }

    @Override
    protected void initData() {
        mPresenter.loadCompanyList();
    }

    @Override
    public void showLoading() {
        // While the empty view is showing, the list is hidden, so a blocking dialog is used
        // instead of the pull-to-refresh spinner.
        if (mVEmpty.getVisibility() == View.VISIBLE) {
            showLoadingDialog();
        } else {
            mRefreshLayout.postRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        // Both indicators are cleared, because showLoading may have started either one.
        hideLoadingDialog();
        mRefreshLayout.postRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onCompanyCardUpdate(CompanyCardUpdateEvent event) {
        // Any card update reloads the whole list from the presenter rather than patching a single
        // item.
        mPresenter.loadCompanyList();
    }

    @Subscribe
    public void onCompanyCreate(CompanyCreateEvent event) {
        mPresenter.loadCompanyList();
    }
}

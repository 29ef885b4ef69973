/*
 * Shows a list of companies in a RecyclerView and reports the tapped one on the event bus.
 * initInjector fills the presenter and then the @Arg fields from the fragment arguments. setView
 * builds the adapter with its click handler. initData either renders the companies passed in or
 * asks the presenter to load them. renderCompanies hands a list to the adapter, so it depends on
 * setView having created mAdapter first.
 */
package com.lorbedor.presentation.ui.other;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.adapter.CompanyListAdapter;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import com.lorbedor.presentation.ui.other.view.ICompanyListView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Company list; a tap posts a CompanySelectEvent and closes the host screen. Without companies in
 * its arguments it loads them itself.
 */
@RequireBundler
public class CompanyListFragment extends BaseFragmentV2 implements ICompanyListView {

    /**
     * Copied, together with mFromEntityId, into every CompanySelectEvent that this fragment posts.
     */
    @Arg
    Class mFromClass;

    @Arg
    String mFromEntityId;

    /**
     * Optional. When it is still null after the arguments are read, initData loads through the
     * presenter instead.
     */
    @Arg
    @Required(false)
    ArrayList<Company> companies;

    @Inject
    ICompanyListPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private CompanyListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_list;
    }

    @Override
    protected void initInjector() {
        DaggerOtherComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Reads the fragment arguments into the @Arg fields, so mFromClass, mFromEntityId and
        // companies are set from here on.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mAdapter = new CompanyListAdapter(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int position, Company company) {
                // The event carries the source class, the entity id and the tapped company. The
                // host activity is then finished, so the screen closes after the first tap.
                MDEventBus.getBus().post(new CompanySelectEvent(mFromClass, mFromEntityId, company));
                getActivity().finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        if (companies != null) {
            renderCompanies(companies);
        } else {
            // The localized personal_project_with_friend string is passed to loadCompanies as its
            // only argument.
            mPresenter.loadCompanies(getString(R.string.personal_project_with_friend));
        }
    }

    @Override
    public void renderCompanies(List<Company> companies) {
        // Uses mAdapter from setView. If this were called before setView, the adapter would still
        // be null and the call would throw a NullPointerException.
        mAdapter.setData(companies);
    }
}

/*
 * Shows the companies passed in as an argument and posts a KcSelectCompanyEvent with the tapped
 * company on the app event bus. It has no presenter and loads no data itself; a listener elsewhere
 * decides what a selection does.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectCompanyEvent;
import com.lorbedor.presentation.ui.other.adapter.CompanyListAdapter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

/**
 * First level of the knowledge pickers: the companies; a tap posts KcSelectCompanyEvent.
 */
@RequireBundler
public class KcSelectCompanyFragment extends BaseFragmentV2 {

    @Arg
    ArrayList<Company> companies;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_list;
    }

    @Override
    protected void initInjector() {
        // Only argument injection happens here; no Dagger component is used.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns null because the fragment has no presenter.
        return null;
    }

    @Override
    protected void setView() {
        CompanyListAdapter adapter = new CompanyListAdapter(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int position, Company company) {
                // Sends only the company; the position is not passed on.
                MDEventBus.getBus().post(new KcSelectCompanyEvent(company));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // The list is set after the adapter is attached; companies stays null if no list was
        // passed as an argument.
        adapter.setData(companies);
    }

    @Override
    protected void initData() {
    }
}

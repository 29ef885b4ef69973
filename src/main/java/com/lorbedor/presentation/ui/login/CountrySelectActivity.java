/*
 * Shows a pull-to-refresh list of country codes grouped under header rows, with a fast scroller
 * whose bubble shows the current section. The presenter loads or refreshes the list for the
 * current system language and hands it back through showData. Tapping a country posts a
 * SelectCountryEvent on the app event bus and closes the screen. The adapter is built on the
 * activity's own list instance, so showData updates that list in place.
 */
package com.lorbedor.presentation.ui.login;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.domain.viewdata.base.HeaderListItem;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.login.adapteritem.CountryHeaderAdapterItem;
import com.lorbedor.presentation.ui.login.adapteritem.CountryItemAdapterItem;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;
import com.lorbedor.presentation.ui.login.view.ICountrySelectView;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class CountrySelectActivity extends BaseActivityV2 implements ICountrySelectView {

    @BindView(R.id.rfl_common_layout)
    RefreshLayout mRflCommonLayout;
    @BindView(R.id.rv_common_recycler)
    RecyclerView mRvCommonRecycler;

    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;

    /**
     * Filled by the Dagger component in initInjector and returned by bindPresenter, so it stays
     * null until injection has run.
     */
    @Inject
    ICountrySelectPresenter mCountrySelectPresenter;

    private BaseAdapter<IListItem> mAdapter;
    private List<IListItem> mListItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler_with_scroller;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerRegisterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .registerModule(new RegisterModule())
                .build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mCountrySelectPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.register_select_country);
        mRvCommonRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CountryListAdapter(this, mListItems);
        mAdapter.setOnItemClickListener(new OnItemClickListener<IListItem>() {
            @Override
            public void onItemClick(IListItem data, int pos) {
                // Header rows are ignored. Only a CountryCodeVM is posted as the selection, after
                // which the activity finishes and the listener on the event bus receives the
                // choice.
                if (data instanceof CountryCodeVM) {
                    SelectCountryEvent event = new SelectCountryEvent();
                    event.setCountryCodeVM((CountryCodeVM) data);
                    MDEventBus.getBus().post(event);
                    finish();
                }
            }
        });
        mRvCommonRecycler.setAdapter(mAdapter);

        mFastScroller.setRecyclerView(mRvCommonRecycler);
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                // Pull-to-refresh is disabled while the fast scroller is being dragged, so the
                // drag does not also start a refresh.
                mRflCommonLayout.setEnabled(!isScrolling);
            }
        });

        mRflCommonLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshView();
            }
        });
    }

    @Override
    protected void initData() {
        mCountrySelectPresenter.loadCountries(LanguageUtil.isSystemEnglish());
    }

    @Override
    public void showData(List<IListItem> listItems) {
        // A null list, or data that arrives before setView has created the adapter, is dropped.
        if (listItems == null || mAdapter == null) {
            return;
        }
        // clear and addAll change the shared list rather than replacing the field, because the
        // adapter keeps its own reference to this same list.
        mListItems.clear();
        mListItems.addAll(listItems);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshView() {
        mCountrySelectPresenter.refreshCountries(LanguageUtil.isSystemEnglish());
    }

    @Override
    public void showLoading() {
        mRflCommonLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRflCommonLayout.postRefreshing(false);
    }

    private static class CountryListAdapter extends BaseAdapter<IListItem> implements RecyclerViewFastScroller.BubbleTextGetter {

        private List<IListItem> mListItems;

        public CountryListAdapter(Context context, List<IListItem> collection) {
            super(context, collection);
            mListItems = collection;
        }

        @Override
        public BaseAdapterItem onCreateItem(int viewType) {
            // View type 1 creates a header row; any other type creates a country row rendered for
            // the current system language.
            if (viewType == 1) {
                return new CountryHeaderAdapterItem();
            } else {
                return new CountryItemAdapterItem(LanguageUtil.isSystemEnglish());
            }
        }


        @Override
        public String getTextToShowInBubble(int pos) {
            // Positions outside the list, and items of other types, give an empty bubble;
            // otherwise a header gives its title and a country gives its first letter.
            if (pos >= 0 && pos < mListItems.size()) {
                IListItem item = mListItems.get(pos);
                if (item instanceof HeaderListItem) {
                    return ((HeaderListItem) item).getTitle();
                } else if (item instanceof CountryCodeVM) {
                    return ((CountryCodeVM) item).getFirstLetter();
                }
            }
            return "";
        }
    }

}

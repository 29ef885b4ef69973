/*
 * Shows one page of the area picker: a list of ProvinceCity items for a single level, chosen by
 * mCurrentType, with taps reported on the event bus as the matching EventSelected event. Dagger
 * supplies the presenter and Bundler fills the @Arg fields in initInjector. Only the province page
 * loads data by itself; the other pages load when the parent passes them the pick from the level
 * above through setProvice or setCity. Every list the presenter returns arrives through
 * setProvinceData, which refills the mDataList the adapter reads.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.SelectAreaAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.presenter.ISelectAreaPresenter;
import com.lorbedor.presentation.ui.task.view.ISelectAreaView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

@RequireBundler
public class SelectAreaFragment extends BaseFragmentV2 implements ISelectAreaView {

    @Inject
    ISelectAreaPresenter mPresenter;

    /**
     * Values for mCurrentType; any other value falls into the county branch of the click and
     * confirm code.
     */
    public static final int TYPE_PROVINCE = 1;
    public static final int TYPE_CITY = 2;
    public static final int TYPE_AREA = 3;
    @Arg
    int mSelectType;
    @Arg
    int mCurrentType;

    /**
     * Set in onCreateView and released in onDestroyView, so mRecyclerView is only valid between
     * the two.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private SelectAreaAdapter mAdapter;
    /**
     * This same list object is handed to the adapter in setView, so updates use clear and addAll
     * plus notifyDataSetChanged rather than replacing the reference.
     */
    private ArrayList<ProvinceCity> mDataList = new ArrayList<>();
    /**
     * Last tapped item for each level, kept so confirmSelect can re-post it; each stays null until
     * a tap.
     */
    private ProvinceCity mProvince;
    private ProvinceCity mCity;
    private ProvinceCity mArea;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_area;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }


    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectAreaAdapter();
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        // A tap posts the item for this page's level at once and remembers it; the parent dialog
        // reacts to the event by moving on or closing.
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mCurrentType == SelectAreaFragment.TYPE_PROVINCE) {
                    MDEventBus.getBus().post(new EventSelectedProvince(mDataList.get(position)));
                    mProvince = mDataList.get(position);
                } else if (mCurrentType == SelectAreaFragment.TYPE_CITY) {
                    MDEventBus.getBus().post(new EventSelectedCity(mDataList.get(position)));
                    mCity = mDataList.get(position);
                } else {
                    MDEventBus.getBus().post(new EventSelectedArea(mDataList.get(position)));
                    mArea = mDataList.get(position);
                }
            }

        });
    }

    /**
     * Re-posts the remembered pick for this page's level, which is null when nothing was tapped;
     * the parent calls it on every existing page before dismissing.
     */
    public void confirmSelect() {
        if (mCurrentType == SelectAreaFragment.TYPE_PROVINCE) {
            MDEventBus.getBus().post(new EventSelectedProvince(mProvince));
        } else if (mCurrentType == SelectAreaFragment.TYPE_CITY) {
            MDEventBus.getBus().post(new EventSelectedCity(mCity));
        } else {
            MDEventBus.getBus().post(new EventSelectedArea(mArea));
        }
    }

    @Override
    protected void initData() {
        // Lower levels have nothing to show until a pick from above arrives, so only the province
        // page loads on its own.
        if (mCurrentType == SelectAreaFragment.TYPE_PROVINCE) {
            mPresenter.loadProvice();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding afterwards fills the @BindView fields from
        // that root view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setProvinceData(ArrayList<ProvinceCity> data) {
        mDataList.clear();
        mDataList.addAll(data);
        mAdapter.notifyDataSetChanged();
        // A new list drops the pick made in the list before it.
        mCity = null;
        mArea = null;
    }

    /**
     * Called by the parent dialog on the city page; it loads the list under the picked province's
     * id, which comes back through setProvinceData.
     */
    public void setProvice(ProvinceCity provinceCity) {
        mPresenter.loadAreaById(provinceCity.id);
    }

    /**
     * The same for the county page, using the picked city's id.
     */
    public void setCity(ProvinceCity provinceCity) {
        mPresenter.loadAreaById(provinceCity.id);
    }
}

/*
 * Loads province and city-area lists from TaskViewData and hands each result to the view. Both
 * loaders build the same pipeline: the TaskViewData observable is composed with
 * RxUtil.common(mView), the async schedulers and the destroy-event binding, and then a
 * SimpleSubscriber forwards the list in onNext.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ISelectAreaView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class SelectAreaPresenter<T extends ISelectAreaView> extends BasePresenter<T> implements ISelectAreaPresenter {
    private final TaskViewData mTaskViewData;

    public SelectAreaPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void loadProvice() {
        // Starts a one-shot request and returns nothing, so the view only learns of the data
        // through setProvinceData.
        mTaskViewData.getProvice()
                .compose(RxUtil.<ArrayList<ProvinceCity>>common(mView))
                .compose(RxUtil.<ArrayList<ProvinceCity>>applyAsySchedulers())
        .compose(this.<ArrayList<ProvinceCity>>bindToDestroyEvent())
        .subscribe(new SimpleSubscriber<ArrayList<ProvinceCity>>(){
            @Override
            public void onNext(ArrayList<ProvinceCity> provinceCities) {
                mView.setProvinceData(provinceCities);
            }
        });
    }

    @Override
    public void loadAreaById(String provinceId) {
        // Same chain as loadProvice, keyed by provinceId; the resulting list goes to the same
        // setProvinceData callback, so the view receives cities through that method too.
        mTaskViewData.getCityArea(provinceId)
                .compose(RxUtil.<ArrayList<ProvinceCity>>common(mView))
                .compose(RxUtil.<ArrayList<ProvinceCity>>applyAsySchedulers())
        .compose(this.<ArrayList<ProvinceCity>>bindToDestroyEvent())
        .subscribe(new SimpleSubscriber<ArrayList<ProvinceCity>>(){

            @Override
            public void onNext(ArrayList<ProvinceCity> provinceCities) {
                mView.setProvinceData(provinceCities);
            }
        });
    }
}

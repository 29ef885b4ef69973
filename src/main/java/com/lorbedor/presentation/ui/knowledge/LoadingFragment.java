package com.lorbedor.presentation.ui.knowledge;

import android.widget.ListView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.TransferListAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateTransmissionEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;

import in.workarounds.bundler.annotations.RequireBundler;


import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uploads and downloads in progress, as the transfer service reports them.
 */
@RequireBundler
public class LoadingFragment extends BaseFragmentV2 {

    @Inject
    ILoadingPresenter mPresenter;

    @BindView(R.id.list_view)
    ListView mListView;

    private TransferListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_list;
    }

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        MDEventBus.getBus().register(this);
        mAdapter = new TransferListAdapter(getActivity());
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransmissionUpdateEvent(UpdateTransmissionEvent event) {
        mAdapter.clear();
        if (event.mUploadInfos != null) {
            for (UploadInfo info : event.mUploadInfos) {
                mAdapter.add(getString(R.string.upload) + "  " + info.name);
            }
        }
        if (event.mDownloadInfos != null) {
            for (DownloadInfo info : event.mDownloadInfos) {
                mAdapter.add(getString(R.string.download) + "  " + info.name + "  " + info.progress + "%");
            }
        }
    }

    public TransferListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Back to the plain list.
     */
    public void reSet() {
        mAdapter.showType = 0;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}

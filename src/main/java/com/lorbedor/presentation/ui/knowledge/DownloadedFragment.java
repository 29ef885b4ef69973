/*
 * Lists finished downloads and lets the user open a file or drop its record. Once injected,
 * setView registers on the bus and wires clicks, and initData asks the presenter for the list. The
 * list arrives through loadDownloadedData, and a later download-finished event refreshes it the
 * same way. mDownloadInfos backs both the adapter rows and the click handlers, so a row and its
 * record must share the same position.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.TransferListAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishDownloadEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ILoadedView;

import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Finished downloads of the transfer centre; a tap opens the file.
 */
@RequireBundler
public class DownloadedFragment extends BaseFragmentV2 implements ILoadedView {

    @Inject
    ILoadedPresenter mPresenter;

    @BindView(R.id.list_view)
    ListView mListView;

    private TransferListAdapter mAdapter;
    /** The finished downloads shown: the stored list, or the transfer service's own. */
    private List<DownloadInfo> mDownloadInfos = new ArrayList<>();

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
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mDownloadInfos directly, which relies on the adapter
                // holding one row per record in the same order.
                AppOpenUtil.openFile(getActivity(), mDownloadInfos.get(position).filePath);
            }
        });
        // a long press drops the record (the file stays)
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is changed in place, then saved through the presenter and redrawn;
                // removing position 1 of three records leaves two rows.
                mDownloadInfos.remove(position);
                mPresenter.updateDownloadedInfoList(mDownloadInfos);
                loadDownloadedData(mDownloadInfos);
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getDownloaded();
    }

    @Override
    public void loadDownloadedData(List<DownloadInfo> downloadInfos) {
        // Keeps the caller's list itself, not a copy, so later removals edit that same list.
        mDownloadInfos = downloadInfos;
        // The adapter is rebuilt from scratch. Each row is the name, two spaces, then the finish
        // time, or nothing when the time is null; for example "a.pdf  " for a record without a
        // time.
        mAdapter.clear();
        for (DownloadInfo info : downloadInfos) {
            mAdapter.add(info.name + "  " + (info.finishTime == null ? "" : info.finishTime));
        }
    }

    @Override
    public void loadUploadedData(List<UploadInfo> uploadInfos) {
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadFinishEvent(UpdateFinishDownloadEvent event) {
        loadDownloadedData(event.mDownloadInfos);
    }

    public TransferListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Back to the plain list.
     */
    public void reSet() {
        mAdapter.showType = 0;
        // Redraws so the rows pick up the reset mode.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so no bus event reaches this fragment after
        // destruction.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}

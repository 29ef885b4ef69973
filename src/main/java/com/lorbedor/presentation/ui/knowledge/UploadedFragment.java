/*
 * Shows the finished uploads in a plain list and lets a long press remove one. setView registers
 * on the event bus and wires the adapter, and initData asks the presenter for the uploads.
 * loadUploadedData is the ILoadedView callback that refills the rows, and an
 * UpdateFinishUploadEvent refills them the same way. mUploadInfos keeps the list last shown, so
 * list positions match its indexes. setView must run before any load, because loadUploadedData
 * writes into mAdapter.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.AdapterView;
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
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ILoadedView;

import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Finished uploads of the transfer centre.
 */
@RequireBundler
public class UploadedFragment extends BaseFragmentV2 implements ILoadedView {

    /**
     * Set through UploadedFragment_MembersInjector when initInjector runs; bindPresenter and
     * initData read it, so injection has to come first.
     */
    @Inject
    ILoadedPresenter mPresenter;

    @BindView(R.id.list_view)
    ListView mListView;

    private TransferListAdapter mAdapter;

    /** The finished uploads shown: the stored list, or the transfer service's own. */
    private List<UploadInfo> mUploadInfos = new ArrayList<>();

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
        // Paired with the unregister in onDestroy; greenrobot EventBus throws if the same
        // subscriber registers twice, so setView must run once per instance.
        MDEventBus.getBus().register(this);
        mAdapter = new TransferListAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        // a long press drops the record
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mUploadInfos because loadUploadedData adds one row per entry in
                // list order; the entry is removed in place from the list last passed to
                // loadUploadedData.
                mUploadInfos.remove(position);
                // The shortened list goes to the presenter and is then redrawn; returning true
                // consumes the press, so no click follows it.
                mPresenter.updateUploadedInfoList(mUploadInfos);
                loadUploadedData(mUploadInfos);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getUploaded();
    }

    @Override
    public void loadDownloadedData(List<DownloadInfo> downloadInfos) {
    }

    @Override
    public void loadUploadedData(List<UploadInfo> uploadInfos) {
        // The list is kept by reference, not copied, so later long presses edit this same object.
        mUploadInfos = uploadInfos;
        mAdapter.clear();
        for (UploadInfo info : uploadInfos) {
            // Each row is the name, two spaces and the finish time, or just the name and two
            // spaces when finishTime is null; e.g. "a.txt" with no time gives "a.txt  ".
            mAdapter.add(info.name + "  " + (info.finishTime == null ? "" : info.finishTime));
        }
    }

    /**
     * MAIN delivers on the main thread, so the adapter can be touched here even when the event was
     * posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadFinishEvent(UpdateFinishUploadEvent event) {
        loadUploadedData(event.mUploadInfos);
    }

    public TransferListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Back to the plain list.
     */
    public void reSet() {
        // 0 is the plain list mode of TransferListAdapter; notifyDataSetChanged makes the list
        // redraw its rows after the mode change.
        mAdapter.showType = 0;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so no event reaches the fragment after it is
        // destroyed.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}

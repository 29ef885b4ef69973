/*
 * Lists the uploads and downloads the transfer service reports, and sends pause, resume and remove
 * commands back to it. setView registers on the event bus and wires the row clicks, and initData
 * starts the service with an empty start. Each UpdateTransmissionEvent rebuilds the adapter's text
 * rows and mInfos together, in the same order, so a row position also indexes its transfer in
 * mInfos. Commands start the service with a one-element upload or download list built from that
 * transfer. The bus registration made in setView is released in onDestroy.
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
import com.lorbedor.presentation.ui.knowledge.event.UpdateTransmissionEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uploads and downloads in progress, as the transfer service reports them. Touching a row pauses
 * a running or waiting transfer and starts a stopped one again; a long press removes it.
 */
@RequireBundler
public class LoadingFragment extends BaseFragmentV2 {

    @Inject
    ILoadingPresenter mPresenter;

    @BindView(R.id.list_view)
    ListView mListView;

    /**
     * Created in setView; holds one display string per row, in the same order as mInfos.
     */
    private TransferListAdapter mAdapter;

    /** The rows' transfers (UploadInfo or DownloadInfo), in the adapter's order. */
    private final List<Object> mInfos = new ArrayList<>();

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
        // Registered here and unregistered in onDestroy, so update events reach only a live
        // fragment.
        MDEventBus.getBus().register(this);
        mAdapter = new TransferListAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position lines up with mInfos because onTransmissionUpdateEvent fills the
                // adapter and mInfos in the same order.
                Object info = mInfos.get(position);
                // Anything that is not an UploadInfo is cast to DownloadInfo; mInfos only ever
                // receives these two types.
                int status = info instanceof UploadInfo ? ((UploadInfo) info).loadStatus : ((DownloadInfo) info).loadStatus;
                // A running or ready transfer is paused; any other status starts it again.
                if (status == DownloadUploadService.LoadStatus.LOADING || status == DownloadUploadService.LoadStatus.READY) {
                    // Exactly one of the two lists holds the transfer and the other is empty.
                    // Tapping an upload, for example, sends [info] as uploads to pause and [] as
                    // downloads.
                    Bundler.downloadUploadService().toPauseUploadInfos(uploads(info)).toPauseDownloadInfos(downloads(info))
                            .start(getActivity());
                } else {
                    Bundler.downloadUploadService().toUploadInfos(uploads(info)).toDownloadInfos(downloads(info))
                            .start(getActivity());
                }
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Object info = mInfos.get(position);
                // Same split as a click, but the transfer goes to the remove lists; returning true
                // consumes the long press, so no click follows it.
                Bundler.downloadUploadService().toRemovedUploadInfos(uploads(info)).toRemoveDownloadInfos(downloads(info))
                        .start(getActivity());
                return true;
            }
        });
    }

    /**
     * Returns a one-element list when info is an UploadInfo, otherwise an empty one; downloads()
     * works the same way for DownloadInfo.
     */
    private static ArrayList<UploadInfo> uploads(Object info) {
        ArrayList<UploadInfo> list = new ArrayList<>();
        if (info instanceof UploadInfo) {
            list.add((UploadInfo) info);
        }
        return list;
    }

    private static ArrayList<DownloadInfo> downloads(Object info) {
        ArrayList<DownloadInfo> list = new ArrayList<>();
        if (info instanceof DownloadInfo) {
            list.add((DownloadInfo) info);
        }
        return list;
    }

    @Override
    protected void initData() {
        // an empty start has the service report its lists
        Bundler.downloadUploadService().isEmptyStart(true).start(getActivity());
    }

    /**
     * Delivered on the main thread, so the adapter and list can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransmissionUpdateEvent(UpdateTransmissionEvent event) {
        // Both lists are cleared together so that row positions and mInfos stay aligned after the
        // rebuild.
        mAdapter.clear();
        mInfos.clear();
        // Each loadStatus value is used as an index into this array, so it needs an entry for
        // every status the service reports.
        String[] states = getResources().getStringArray(R.array.transfer_status);
        // A null list is skipped. Uploads come before downloads, and click positions rely on that
        // order.
        if (event.mUploadInfos != null) {
            for (UploadInfo info : event.mUploadInfos) {
                mInfos.add(info);
                mAdapter.add(getString(R.string.upload) + "  " + info.name + "  " + states[info.loadStatus]);
            }
        }
        if (event.mDownloadInfos != null) {
            for (DownloadInfo info : event.mDownloadInfos) {
                mInfos.add(info);
                // progress is a fraction: 0.456 gives Math.round(45.6) = 46, shown as "46%".
                mAdapter.add(getString(R.string.download) + "  " + info.name + "  " + Math.round(info.progress * 100) + "%  "
                        + states[info.loadStatus]);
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
        // The notify is needed so the visible rows redraw with the changed showType.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no event arrives during teardown.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}

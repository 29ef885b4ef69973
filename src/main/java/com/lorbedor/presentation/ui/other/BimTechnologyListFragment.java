/*
 * Shows a paged list of BIM technology files, and the type argument selects which list the
 * presenter loads. Tapping a row or its open action first reports the open through the presenter
 * when type is 2, then opens the file. The file opens in an image viewer, a folder preview by URL,
 * or a general file preview. A successful report is posted as EventAddFileClick on the app event
 * bus, and each registered instance with type 1 then refreshes, so opening a file in the "all"
 * list reloads the "common" list. The fragment registers on the bus in initInjector and
 * unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.BimTechnologyFile;
import com.lorbedor.data.model.net.task.BimTechnologyFileAttachment;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.vm.BimTechnologyFileVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.other.adapteritem.BimTechnologyFileAdapterItem;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.event.EventAddFileClick;
import com.lorbedor.presentation.ui.other.presenter.IBimTechnologyPresenter;
import com.lorbedor.presentation.ui.other.view.IBimTechnologyView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Func1;

@RequireBundler
public class BimTechnologyListFragment extends BaseLoadMoreFragment<BimTechnologyFileVM> implements IBimTechnologyView {

    /**
     * Filled from the fragment's arguments by Bundler.inject. Only the values 1 and 2 change
     * behavior here.
     */
    @Arg
    int type;
    @Inject
    IBimTechnologyPresenter mPresenter;

    @Override
    protected void initInjector() {
        // The arguments must be injected before setType, or the presenter would receive the
        // field's default 0. Dagger injection must also come before mPresenter is used.
        Bundler.inject(this);
        DaggerOtherComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        mPresenter.setType(type);
        // Paired with the unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void setView() {
        super.setView();
        mAdapter.setOnItemClickListener(new OnItemClickListener<BimTechnologyFileVM>() {
            @Override
            public void onItemClick(BimTechnologyFileVM bimTechnologyFileVM, int position) {
                BimTechnologyFile file = bimTechnologyFileVM.getData();
                BimTechnologyFileAttachment attachment = file.attachment;
                // Only type 2 reports the open. The file opens whether or not the report later
                // succeeds.
                if (type == 2) {
                    mPresenter.addFileClick(((BimTechnologyFileAttachment) file.attachment).file_id, file.from_type);
                }
                openFile(file, attachment);
            }
        });
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        BimTechnologyFileAdapterItem item = new BimTechnologyFileAdapterItem();
        item.setBimFileActionListener(new BimTechnologyFileAdapterItem.BimFileActionListener() {
            @Override
            public void openFile(int position) {
                // position indexes mList, the list the adapter shows, so it must be the item's
                // current position.
                BimTechnologyFile file = mList.get(position).getData();
                BimTechnologyFileAttachment attachment = file.attachment;
                if (type == 2) {
                    mPresenter.addFileClick(attachment.file_id, file.from_type);
                }
                BimTechnologyListFragment.this.openFile(file, attachment);
            }

            @Override
            public void onSourceClick(int position) {
                BimTechnologyFile file = mList.get(position).getData();
                // from_type 3 opens a task checklist and 6 opens a project detail, both by
                // source_id. Any other from_type does nothing.
                if (file.from_type == 3) {
                    Bundler.newTaskDetailCheckListActivity(file.source_id).start(getActivity());
                } else if (file.from_type == 6) {
                    Bundler.projectDetailInfoActivity(file.source_id).start(getActivity());
                }
            }
        });
        return item;
    }

    private void openFile(final BimTechnologyFile file, BimTechnologyFileAttachment attachment) {
        // Type 1 goes to the image viewer and type 5 previews the shared folder URL. Any other
        // type is decided by file name: videos also go to the image viewer, and everything else
        // goes to the general preview.
        int fileType = attachment.file_type;
        switch (fileType) {
            case 1:
                openPicture(file);
                break;
            case 5:
                PreviewUtil.previewFolder(getActivity(), ((BimTechnologyFileAttachment) attachment).share_folder_url);
                break;
            default:
                if (FileUtil.isVideo(file.attachment.original_file_name)) {
                    openPicture(file);
                } else {
                    PreviewUtil.previewFile(getActivity(), file);
                }
                break;
        }
    }

    private void openPicture(final BimTechnologyFile file) {
        // Collects every file in mList that passes the same media test as openFile, so the viewer
        // can swipe across them, starting at the tapped one. For example, in [pdf, A, video B, C],
        // tapping C gives [A, B, C] with start index 2. Because the tapped file passes the filter,
        // indexOf finds it.
        Observable.from(mList)
                .map(new Func1<BimTechnologyFileVM, BimTechnologyFile>() {
                    @Override
                    public BimTechnologyFile call(BimTechnologyFileVM bimTechnologyFileVM) {
                        return bimTechnologyFileVM.getData();
                    }
                })
                .filter(new Func1<BimTechnologyFile, Boolean>() {
                    @Override
                    public Boolean call(BimTechnologyFile bimTechnologyFile) {
                        return ((BimTechnologyFileAttachment) bimTechnologyFile.attachment).file_type == 1 || FileUtil.isVideo(bimTechnologyFile.attachment.original_file_name);
                    }
                })
                .toList()
                .subscribe(new SimpleSubscriber<List<BimTechnologyFile>>() {
                    @Override
                    public void onNext(List<BimTechnologyFile> files) {
                        PreviewUtil.previewNormalImages(getActivity(), files, files.indexOf(file));
                    }
                });
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void addFileClickResult(Boolean success) {
        if (success) {
            // The post reaches every registered instance, including this one.
            MDEventBus.getBus().post(new EventAddFileClick());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onFileAddClick(EventAddFileClick eventAddFileClick) {
        // Only type 1 reloads. A type 2 instance receives its own post but ignores it.
        if (type == 1) {
            refresh();
        }
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        // The icon and message shown when the list is empty.
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_file_null)
                .mTitle(util().res().getString(R.string.empty_file));
    }
}

/*
 * Shows a folder's files in a load-more list and opens a preview when a row is tapped. The folder
 * id arrives as an argument and is handed to the presenter during injection, before loading
 * starts. The fragment registers on the event bus there and unregisters in onDestroy. Tapping an
 * image row opens a gallery built from every image row loaded so far, while types 2 to 4 open a
 * single-file preview. A row's creator and task links start the contact and task detail screens. A
 * link-file event with a non-empty file id reloads the list.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.domain.viewdata.task.vm.ProjectFileVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.adapteritem.ProjectFileAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFileView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class ProjectFileFragment extends BaseLoadMoreFragment<ProjectFileVM>
        implements IProjectFileView {
    @Arg
    String mFolderId;
    @Inject
    IProjectFilePresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
        // This must follow Bundler.inject, which fills mFolderId, so that the presenter has the
        // folder before the first load.
        mPresenter.setFolderId(mFolderId);

        // Registration pairs with the unregister in onDestroy; without it linkFileEvent is never
        // called.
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
        // The swipe gesture is disabled, so it cannot trigger a reload on this screen.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setId(R.id.id_stickynavlayout_innerscrollview);
        mView.setBackgroundColor(Color.TRANSPARENT);
        mAdapter.setOnItemClickListener(new OnItemClickListener<ProjectFileVM>() {
            @Override
            public void onItemClick(ProjectFileVM projectFileVM, int position) {
                // 1: image, 2-4: other previewable files
                switch (projectFileVM.getData().fileType) {
                    case 1:
                        // The gallery index is the file's position within the image-only list, not
                        // its adapter position. Example: for rows [doc, img A, img B], tapping B
                        // gives array [A, B] and index 1.
                        List<IPreviewModel> array = getImageFiles();
                        PreviewUtil.previewNormalImages(getActivity(), array, array.indexOf(projectFileVM.getData()));
                        break;
                    case 2:
                    case 3:
                    case 4:
                        // A type outside 1 to 4 matches no case, so tapping it does nothing.
                        PreviewUtil.previewFile(getActivity(), projectFileVM.getData());
                        break;
                }
            }
        });
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new ProjectFileAdapterItem(new ProjectFileAdapterItem.ActionListener() {
            @Override
            public void onCreatorClick(String accountId) {
                Bundler.contactDetailActivity(accountId).start(getActivity());
            }

            @Override
            public void onTaskClick(String taskId) {
                // The tap is ignored for a null or empty task id, so the detail screen never
                // starts without one.
                if (TextUtils.isEmpty(taskId))
                    return;
                Bundler.newTaskDetailCheckListActivity(taskId).start(getActivity());
            }
        });
    }

    /**
     * Scans the whole loaded list in order and keeps only type 1 data, so the gallery follows list
     * order and holds only rows loaded so far.
     */
    private List<IPreviewModel> getImageFiles() {
        List<IPreviewModel> array = new ArrayList<>();
        for (ProjectFileVM model : mList) {
            if (model.getData().fileType == 1) {
                array.add(model.getData());
            }
        }
        return array;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further bus events from reaching this destroyed fragment.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void linkFileEvent(LinkFileEvent event) {
        // Null or empty file ids are ignored; any other id reloads the list, whatever folder the
        // file belongs to.
        if (!TextUtils.isEmpty(event.fileId)) {
            refresh();
        }
    }
}

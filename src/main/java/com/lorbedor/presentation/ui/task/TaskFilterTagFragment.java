/*
 * Shows every tag in a list with the current selection checked, and reports each check or uncheck
 * to the filter container that owns the selection. Dagger fills mPresenter and Bundler reads the
 * selected-tag argument. setView builds the adapter from that selection, and initData asks the
 * presenter for all tags, which renderTags hands to the adapter. The container can push a new
 * selection through setSelectedTagList, and the adapter gets it only once it exists. Until a
 * container is set, checks and back clicks are ignored.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TagListAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ITaskTagListPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterContainerView;
import com.lorbedor.presentation.ui.task.view.ITaskTagListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import rx.functions.Action1;

/**
 * The tag page of the task filter drawer: every tag, the selected ones checked.
 */
@RequireBundler
public class TaskFilterTagFragment extends BaseFragmentV2 implements ITaskTagListView {

    @Inject
    ITaskTagListPresenter mPresenter;

    /**
     * Filled from the fragment arguments by Bundler.inject. It stays null when the argument was
     * left out.
     */
    @Arg
    ArrayList<TaskTagVM> mSelectedTagList;

    private ITaskFilterContainerView mTaskFilterContainerView;
    private TagListAdapter mAdapter;

    public void setTaskFilterContainerView(ITaskFilterContainerView taskFilterContainerView) {
        mTaskFilterContainerView = taskFilterContainerView;
    }

    public void setSelectedTagList(List<TaskTagVM> selectedTagList) {
        // Copies the caller's list so later changes to it do not change the held selection. A null
        // argument throws NullPointerException from the ArrayList constructor.
        mSelectedTagList = new ArrayList<>(selectedTagList);
        // Before setView the adapter is still null, so the copy is only stored here. setView
        // applies it when it creates the adapter.
        if (mAdapter != null) {
            mAdapter.setSelected(mSelectedTagList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_tag;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Reads the arguments into mSelectedTagList, which setView later seeds into the adapter.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TagListAdapter(new TagListAdapter.OnTagCheckedListener() {
            @Override
            public void onTagChecked(TaskTagVM tag, boolean checked) {
                // A check made before setTaskFilterContainerView is called is not reported
                // anywhere.
                if (mTaskFilterContainerView == null) {
                    return;
                }
                if (checked) {
                    mTaskFilterContainerView.onTagSelected(tag);
                } else {
                    mTaskFilterContainerView.onTagCanceled(tag);
                }
            }
        });
        // Seeds the checked state from the argument or from the latest setSelectedTagList call.
        // This can be null when neither supplied a list.
        mAdapter.setSelected(mSelectedTagList);
        recyclerView.setAdapter(mAdapter);
        // The back label sends the filter container to its previous page.
        RxViewUtil.clicks(mView.findViewById(R.id.tv_back)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTaskFilterContainerView != null) {
                    mTaskFilterContainerView.gotoPreviousPage();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getAllTags();
    }

    @Override
    public void renderTags(List<TaskTagVM> tags) {
        // Needs setView to have run first; otherwise mAdapter is null and this throws.
        mAdapter.setTags(tags);
    }

    @Override
    public void saveTaskTagsSuccess() {
    }
}

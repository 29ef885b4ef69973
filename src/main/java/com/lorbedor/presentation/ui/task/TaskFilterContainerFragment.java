/*
 * Hosts the task filter page in one frame and lays a tag-picking page over it, passing calls
 * between the two. setView creates the TaskFilterFragment once from the type, start-task and
 * subordinate arguments and adds it as a child. gotoTagPage puts the tag page on the child back
 * stack, and gotoPreviousPage or gotoFirstPage pops it. Tag choices, filter get/set, count refresh
 * and the new-status switch go to the filter page. Confirm is passed on to the listener the host
 * set.
 */
package com.lorbedor.presentation.ui.task;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterContainerView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

@RequireBundler
public class TaskFilterContainerFragment extends BaseFragmentV2 implements ITaskFilterContainerView {

    @Arg
    int mType;
    /**
     * Optional argument: it stays false when the bundle has no value for it.
     */
    @Arg
    @Required(false)
    boolean isSubordinate = false;

    @Arg
    boolean isStartTask;

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    private TaskFilterFragment mTaskFilterFragment;
    private TaskFilterTagFragment mTaskFilterTagFragment;
    private TaskFilterFragment.OnConfirmButtonClickListener mConfirmButtonClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // The filter page is created only once, so later setView calls reuse the same instance and
        // its state.
        if (mTaskFilterFragment == null) {
            mTaskFilterFragment = Bundler.taskFilterFragment(mType, isStartTask)
                    .isSubordinate(isSubordinate)
                    .create();
            // Gives the child a reference back to this container as its ITaskFilterContainerView.
            mTaskFilterFragment.setTaskFilterContainerView(this);
        }
        // FragmentManager throws if the same instance is added twice, so the add is skipped when
        // the page is already attached.
        if (!mTaskFilterFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_container, mTaskFilterFragment)
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void setOnConfirmButtonClickListener(TaskFilterFragment.OnConfirmButtonClickListener listener) {
        this.mConfirmButtonClickListener = listener;
    }

    @Override
    public void onConfirm(TaskFilter taskFilter) {
        // Only the fact of confirming is passed on; the taskFilter argument is not handed to the
        // listener.
        if (mConfirmButtonClickListener != null) {
            mConfirmButtonClickListener.onConfirmClick();
        }
    }

    @Override
    public void gotoTagPage(List<TaskTagVM> selectedTagVMList) {
        // The first visit creates the tag page with the current selection; later visits reuse it
        // and push the new selection. The cast requires the caller's list to be an ArrayList.
        if (mTaskFilterTagFragment == null) {
            mTaskFilterTagFragment = Bundler.taskFilterTagFragment((ArrayList<TaskTagVM>) selectedTagVMList)
                    .create();
            mTaskFilterTagFragment.setTaskFilterContainerView(this);
        } else {
            mTaskFilterTagFragment.setSelectedTagList(selectedTagVMList);
        }
        // Added on the back stack above the filter page, which stays underneath, so a pop reveals
        // it again.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mTaskFilterTagFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean gotoPreviousPage() {
        // Returns false when only the filter page is showing, so the caller can handle back
        // itself.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void gotoFirstPage() {
        // The tag page is the only page ever stacked, so one pop is enough to reach the first
        // page.
        gotoPreviousPage();
    }

    @Override
    public TaskFilter getTaskFilter() {
        // Unlike setTaskFilter, there is no null check, so this needs setView to have run first;
        // the tag callbacks below need the same.
        return mTaskFilterFragment.getTaskFilter();
    }

    @Override
    public void setTaskFilter(TaskFilter filter) {
        if (mTaskFilterFragment != null) {
            mTaskFilterFragment.setTaskFilter(filter);
        }
    }

    @Override
    public void onTagSelected(TaskTagVM taskTagVM) {
        mTaskFilterFragment.onTagSelected(taskTagVM);
    }

    @Override
    public void onTagCanceled(TaskTagVM taskTagVM) {
        mTaskFilterFragment.onTagCanceled(taskTagVM);
    }

    public void refreshCount() {
        if (mTaskFilterFragment != null) {
            mTaskFilterFragment.refreshCount();
        }
    }

    public void showNewStatusFilter(boolean isShow) {
        if (mTaskFilterFragment != null) {
            mTaskFilterFragment.showNewStatusFilter(isShow);
        }
    }

    /**
     * Page type constants; SOURCE retention means the annotation is dropped at compile time and
     * only the int values remain.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
        int DEFAULT = 0;
        int STAR_TASK = 1;
        int COLLEAGUE_TASK = 2;
    }
}

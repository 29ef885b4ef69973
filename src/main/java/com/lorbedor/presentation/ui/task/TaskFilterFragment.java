/*
 * Builds three radio groups at runtime from string arrays and keeps a TaskFilter in step with
 * them. Each check maps the button index to a code through the matching code table and stores it,
 * while renderFilter goes the other way, from codes to checked buttons. Tags are picked on another
 * page opened through the container view and come back through onTagSelected and onTagCanceled,
 * which rebuild the filter's tags string. Reset installs a blank filter and confirm hands the
 * current one to the container view. setTaskFilter may be called before setView; the filter is
 * then stored and shown once the groups exist.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterContainerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.util.ArrayList;
import java.util.List;
import rx.functions.Action1;

/**
 * The first page of the task filter drawer: status, whose tasks, order and tags. The choices go
 * into a TaskFilter that the host reads when the drawer closes.
 */
@RequireBundler
public class TaskFilterFragment extends BaseFragmentV2 {

    /**
     * A screen whose task list can open the filter drawer.
     */
    public interface TaskFilterLayoutContainer {
        void showTaskFilterLayout();
    }

    /**
     * Told when the confirm button of the filter is tapped.
     */
    public interface OnConfirmButtonClickListener {
        void onConfirmClick();
    }

    /**
     * Told the filter once it has changed.
     */
    public interface OnTaskFilterChangedListener {
        void onTaskFilterChanged(TaskFilter taskFilter);
    }

    /**
     * Filled from the fragment's arguments by Bundler.inject in initInjector.
     */
    @Arg
    int mType;
    @Arg
    @Required(false)
    boolean isSubordinate;
    @Arg
    boolean isStartTask;

    /**
     * The codes behind each choice, in the order of the task_status, task_belongs and task_sorts
     * arrays; the task list's drop menu maps its items the same way.
     */
    private static final int[] STATUS_CODES = {-1, 0, 1};
    private static final int[] TYPE_CODES = {6, 2, 3, 1};
    private static final int[] SORT_CODES = {10, 0, 2, 4, 1};

    /**
     * Starts as a blank filter. Reset and setTaskFilter replace the object rather than change it,
     * so an instance returned earlier by getTaskFilter is not updated afterwards.
     */
    private TaskFilter mTaskFilter = new TaskFilter.Builder().build();
    private ITaskFilterContainerView mTaskFilterContainerView;
    /**
     * Tags in the order picked, without duplicates; setTaskFilter empties it.
     */
    private final List<TaskTagVM> mSelectedTags = new ArrayList<>();
    private RadioGroup mRgStatus;
    private RadioGroup mRgType;
    private RadioGroup mRgSort;
    private View mRbNewStatus;
    private TextView mTvTags;
    private TextView mTvCount;

    /**
     * Without a container view, the tag row and the confirm button do nothing.
     */
    public void setTaskFilterContainerView(ITaskFilterContainerView taskFilterContainerView) {
        mTaskFilterContainerView = taskFilterContainerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter;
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
        mRgStatus = (RadioGroup) mView.findViewById(R.id.rg_status);
        mRgType = (RadioGroup) mView.findViewById(R.id.rg_type);
        mRgSort = (RadioGroup) mView.findViewById(R.id.rg_sort);
        mRbNewStatus = mView.findViewById(R.id.rb_status_new);
        mTvTags = (TextView) mView.findViewById(R.id.tv_tags);
        mTvCount = (TextView) mView.findViewById(R.id.tv_filter_count);
        fillRadioGroup(mRgStatus, R.array.task_status);
        fillRadioGroup(mRgType, R.array.task_belongs);
        fillRadioGroup(mRgSort, R.array.task_sorts);
        // The whose-tasks group is hidden for subordinate lists; its value in the filter is left
        // as it is.
        mRgType.setVisibility(isSubordinate ? View.GONE : View.VISIBLE);
        mRgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each listener writes into whatever mTaskFilter is at that moment, so checks made
                // by renderFilter after setTaskFilter land in the new filter.
                mTaskFilter.status = codeOf(STATUS_CODES, indexOfChecked(group));
                refreshCount();
            }
        });
        mRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mTaskFilter.filterType = codeOf(TYPE_CODES, indexOfChecked(group));
                refreshCount();
            }
        });
        mRgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mTaskFilter.sort = codeOf(SORT_CODES, indexOfChecked(group));
                refreshCount();
            }
        });
        RxViewUtil.clicks(mView.findViewById(R.id.rl_tags)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTaskFilterContainerView != null) {
                    // Passes a copy of the picked tags, so the tag page cannot change this list
                    // directly.
                    mTaskFilterContainerView.gotoTagPage(new ArrayList<>(mSelectedTags));
                }
            }
        });
        RxViewUtil.clicks(mView.findViewById(R.id.tv_reset)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Reset also clears the picked tags, through setTaskFilter.
                setTaskFilter(new TaskFilter.Builder().build());
            }
        });
        RxViewUtil.clicks(mView.findViewById(R.id.tv_confirm)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTaskFilterContainerView != null) {
                    mTaskFilterContainerView.onConfirm(mTaskFilter);
                }
            }
        });
        // Shows whatever filter is current, including one set before the view existed.
        renderFilter();
    }

    @Override
    protected void initData() {
    }

    /**
     * Buttons are added in array order, so child index i matches entry i of the code table;
     * generateViewId gives each one a unique id for RadioGroup.check.
     */
    private void fillRadioGroup(RadioGroup group, int arrayRes) {
        for (String text : getResources().getStringArray(arrayRes)) {
            RadioButton radioButton = new RadioButton(getActivity());
            radioButton.setId(View.generateViewId());
            radioButton.setText(text);
            group.addView(radioButton);
        }
    }

    private static int indexOfChecked(RadioGroup group) {
        // With nothing checked the lookup gives -1, which max turns into 0, the first entry.
        return Math.max(0, group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId())));
    }

    private static int codeOf(int[] codes, int index) {
        // An index past the table is clamped to its last code, e.g. index 5 in the three status
        // codes gives codes[2], which is 1.
        return codes[Math.min(index, codes.length - 1)];
    }

    /**
     * Linear search; -1 means the code is not in the table.
     */
    private static int indexOf(int[] codes, int code) {
        for (int i = 0; i < codes.length; i++) {
            if (codes[i] == code) {
                return i;
            }
        }
        return -1;
    }

    private static void check(RadioGroup group, int index) {
        // An index of -1, or one past the children, is ignored, leaving the group as it was.
        if (index >= 0 && index < group.getChildCount()) {
            group.check(group.getChildAt(index).getId());
        }
    }

    private void renderFilter() {
        // Before setView the groups are null, so only the stored filter changes.
        if (mRgStatus == null) {
            return;
        }
        // Checking a button fires the group's listener, which writes the same code back and
        // refreshes the count.
        check(mRgStatus, indexOf(STATUS_CODES, mTaskFilter.status));
        check(mRgType, indexOf(TYPE_CODES, mTaskFilter.filterType));
        check(mRgSort, indexOf(SORT_CODES, mTaskFilter.sort));
        renderTags();
        refreshCount();
    }

    private void renderTags() {
        // Both builders receive the tag names joined by commas, e.g. tags X and Y give "X,Y".
        StringBuilder names = new StringBuilder();
        StringBuilder tags = new StringBuilder();
        for (TaskTagVM tag : mSelectedTags) {
            if (names.length() > 0) {
                names.append(",");
                tags.append(",");
            }
            names.append(tag.getTagName());
            tags.append(tag.getTagName());
        }
        // With no tags the filter gets null rather than an empty string.
        mTaskFilter.tags = tags.length() == 0 ? null : tags.toString();
        if (mTvTags != null) {
            mTvTags.setText(names.toString());
        }
    }

    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    public void setTaskFilter(TaskFilter taskFilter) {
        mTaskFilter = taskFilter;
        // Picked tags are dropped, so renderTags sets the new filter's tags to null whatever it
        // came with.
        mSelectedTags.clear();
        renderFilter();
    }

    public void onTagSelected(TaskTagVM taskTagVM) {
        // contains uses TaskTagVM.equals, so picking an equal tag twice keeps one entry.
        if (!mSelectedTags.contains(taskTagVM)) {
            mSelectedTags.add(taskTagVM);
        }
        renderTags();
        refreshCount();
    }

    public void onTagCanceled(TaskTagVM taskTagVM) {
        // Removing a tag that is not in the list changes nothing but still re-renders.
        mSelectedTags.remove(taskTagVM);
        renderTags();
        refreshCount();
    }

    public void refreshCount() {
        if (mTvCount != null) {
            int count = mTaskFilter.getFilterCount();
            // A count of 0 shows no text instead of "0".
            mTvCount.setText(count == 0 ? "" : String.valueOf(count));
        }
    }

    public void showNewStatusFilter(boolean isShow) {
        // Before setView the button is null and the call is ignored.
        if (mRbNewStatus != null) {
            mRbNewStatus.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * The status radio group writes status into the TaskFilter directly. Charger, tag, sub task sort
 * and option choices reach the filter through the ProjectFilterChangeListener callbacks after the
 * container opens the matching sub page. The presenter delivers the project's option groups and
 * its unfinished and finished counts to setAdapterData and setAdapterCount. Confirm posts this
 * same filter object on the event bus and then asks the drawer to close. getTaskFilter returns the
 * same object, so later edits show through both.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.event.RefreshProjectTaskListByFilter;
import com.lorbedor.presentation.ui.task.interfaces.ProjectFilterChangeListener;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.view.IProjectFilterView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import rx.functions.Action1;

/**
 * The first page of a project's task filter: status counts, chargers, tags, sub task order and the
 * project's own option fields. The choices go into a TaskFilter that the drawer host reads.
 */
@RequireBundler
public class NewProjectFilterFragment extends BaseFragmentV2 implements IProjectFilterView, ProjectFilterChangeListener {

    @Inject
    IProjectFilterPresenter mPresenter;

    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    @Required(false)
    boolean projectOrStage;

    /**
     * The status codes in the order of the task_status array.
     */
    private static final int[] STATUS_CODES = {-1, 0, 1};

    /**
     * One filter instance lives as long as the fragment; every callback changes it in place
     * instead of building a new one.
     */
    private final TaskFilter mTaskFilter = new TaskFilter.Builder().build();
    /**
     * Set from outside; each navigation click checks it for null and does nothing without it.
     */
    private IProjectFilterContainerView mProjectFilterContainerView;
    /**
     * Selected tags in the order they were picked; this list itself, not a copy, is handed to the
     * tag page.
     */
    private final ArrayList<TaskTagVM> mSelectedTags = new ArrayList<>();
    private final List<TaskProjectOption> mSelectedOptions = new ArrayList<>();
    /**
     * Option groups from the presenter, never null after setAdapterData; they are flattened when
     * the options page opens.
     */
    private List<TaskOptionsInFolder> mTaskOptions = new ArrayList<>();
    /**
     * Last sort index chosen; it is passed to the sort page when that page opens.
     */
    private int mSubTaskSort;
    private RadioGroup mRgStatus;
    private TextView mTvCount;
    private TextView mTvCharger;
    private TextView mTvTags;
    private TextView mTvSubTaskSort;
    private TextView mTvOptions;

    public void setProjectFilterContainerView(IProjectFilterContainerView projectFilterContainerView) {
        mProjectFilterContainerView = projectFilterContainerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_project_filter;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Bundler.inject fills the @Arg fields mProjectId and projectOrStage from the fragment's
        // arguments. Both are optional, so a missing one keeps its default of null or false.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // folderId is taken from the mProjectId argument, which only Bundler.inject in
        // initInjector sets.
        mTaskFilter.folderId = mProjectId;
        mRgStatus = (RadioGroup) mView.findViewById(R.id.rg_status);
        mTvCount = (TextView) mView.findViewById(R.id.tv_task_count);
        mTvCharger = (TextView) mView.findViewById(R.id.tv_charger);
        mTvTags = (TextView) mView.findViewById(R.id.tv_tags);
        mTvSubTaskSort = (TextView) mView.findViewById(R.id.tv_sub_task_sort);
        mTvOptions = (TextView) mView.findViewById(R.id.tv_options);
        // One radio button is added at run time for each entry of task_status. generateViewId
        // gives each one its own id, so the group can tell them apart.
        for (String text : getResources().getStringArray(R.array.task_status)) {
            RadioButton radioButton = new RadioButton(getActivity());
            radioButton.setId(View.generateViewId());
            radioButton.setText(text);
            mRgStatus.addView(radioButton);
        }
        mRgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // indexOfChild returns -1 when the checked view is not one of the group's
                // children, and Math.max turns that into 0. Math.min caps the index at 2, so every
                // index maps into STATUS_CODES. Example: the child at index 1 gives status 0;
                // index 5 would give 1.
                int index = Math.max(0, group.indexOfChild(group.findViewById(checkedId)));
                mTaskFilter.status = STATUS_CODES[Math.min(index, STATUS_CODES.length - 1)];
            }
        });
        RxViewUtil.clicks(mView.findViewById(R.id.rl_charger)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mProjectFilterContainerView != null) {
                    mProjectFilterContainerView.goToChargerPage();
                }
            }
        });
        RxViewUtil.clicks(mView.findViewById(R.id.rl_tags)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mProjectFilterContainerView != null) {
                    mProjectFilterContainerView.gotoTagPage(mSelectedTags);
                }
            }
        });
        RxViewUtil.clicks(mView.findViewById(R.id.rl_sub_task_sort)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mProjectFilterContainerView != null) {
                    mProjectFilterContainerView.goToSubTaskSortPage(mSubTaskSort);
                }
            }
        });
        RxViewUtil.clicks(mView.findViewById(R.id.rl_options)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mProjectFilterContainerView != null) {
                    // All groups' options are merged into one new list each time the page opens;
                    // groups with null options are skipped.
                    List<TaskProjectOption> options = new ArrayList<>();
                    for (TaskOptionsInFolder folderOptions : mTaskOptions) {
                        if (folderOptions.options != null) {
                            options.addAll(folderOptions.options);
                        }
                    }
                    mProjectFilterContainerView.gotoCustomOptionPage(options);
                }
            }
        });
        RxViewUtil.clicks(mView.findViewById(R.id.tv_confirm)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The refresh event carries the live filter object, not a copy, and is posted
                // before the drawer-close event.
                MDEventBus.getBus().post(new RefreshProjectTaskListByFilter(mTaskFilter));
                MDEventBus.getBus().post(new EventCloseFilterDrawer());
            }
        });
    }

    @Override
    protected void initData() {
        // Without a project id nothing is requested, and the options row and count text keep their
        // layout state.
        if (!TextUtils.isEmpty(mProjectId)) {
            mPresenter.getTaskOptionsInFolder(mProjectId);
            mPresenter.getTaskUnStartFinishCount(mProjectId);
        }
    }

    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    @Override
    public void setAdapterData(List<TaskOptionsInFolder> taskOptionsInFolders) {
        // A null result becomes an empty list, so the options click handler can iterate without a
        // check. The options row is hidden when there is nothing to choose.
        mTaskOptions = taskOptionsInFolders == null ? new ArrayList<TaskOptionsInFolder>() : taskOptionsInFolders;
        mView.findViewById(R.id.rl_options).setVisibility(mTaskOptions.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setAdapterCount(TwoTypeTaskCount twoTypeTaskCount) {
        // The format gets unfinished_count first and finished_count second.
        mTvCount.setText(getString(R.string.project_task_count_format, twoTypeTaskCount.unfinished_count, twoTypeTaskCount.finished_count));
    }

    @Override
    public void onTagChanged(TaskTagVM tag) {
        // contains and remove use TaskTagVM.equals, so the same tag sent twice is first selected
        // and then deselected.
        if (mSelectedTags.contains(tag)) {
            mSelectedTags.remove(tag);
        } else {
            mSelectedTags.add(tag);
        }
        StringBuilder tags = new StringBuilder();
        for (TaskTagVM selected : mSelectedTags) {
            if (tags.length() > 0) {
                tags.append(",");
            }
            tags.append(selected.getTagName());
        }
        // Example: tags named A and B give "A,B". With none left, tags becomes null rather than an
        // empty string, while the label is just cleared.
        mTaskFilter.tags = tags.length() == 0 ? null : tags.toString();
        mTvTags.setText(tags.toString());
    }

    @Override
    public void onSubTaskSortChanged(int sort) {
        mSubTaskSort = sort;
        mTaskFilter.sort = sort;
        String[] sorts = getResources().getStringArray(R.array.sub_task_sort);
        // An index outside the sub_task_sort array, such as -1, shows empty text but is still
        // stored in the filter.
        mTvSubTaskSort.setText(sort >= 0 && sort < sorts.length ? sorts[sort] : "");
    }

    @Override
    public void goBack() {
        if (mProjectFilterContainerView != null) {
            mProjectFilterContainerView.gotoPreviousPage();
        }
    }

    @Override
    public void onCustomTagChanged(TaskProjectOption tag) {
        if (mSelectedOptions.contains(tag)) {
            mSelectedOptions.remove(tag);
        } else {
            mSelectedOptions.add(tag);
        }
        StringBuilder other = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (TaskProjectOption option : mSelectedOptions) {
            if (other.length() > 0) {
                other.append(",");
                names.append(",");
            }
            other.append(option.key);
            names.append(option.value);
        }
        // Keys go into the filter and values into the label, each joined with commas in the same
        // order. Example: options (k1,v1) and (k2,v2) give other "k1,k2" and the label "v1,v2";
        // with no options, other is null.
        mTaskFilter.other = other.length() == 0 ? null : other.toString();
        mTvOptions.setText(names.toString());
    }

    @Override
    public void onChargesChanged(String charges) {
        mTaskFilter.mChargeIds = charges;
        // The label shows how many ids the comma list holds: "3,7,9" shows 3, while null or empty
        // shows empty text.
        mTvCharger.setText(TextUtils.isEmpty(charges) ? "" : String.valueOf(charges.split(",").length));
    }

    @Override
    public void refreshCount() {
        // Only the counts are reloaded; the options stay as loaded in initData.
        if (!TextUtils.isEmpty(mProjectId)) {
            mPresenter.getTaskUnStartFinishCount(mProjectId);
        }
    }
}

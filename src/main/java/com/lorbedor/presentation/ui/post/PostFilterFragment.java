/*
 * Collects a post filter on the first filter page and publishes it. mPostFilter holds the current
 * type, time range and group, and only the three update methods write it. Those methods receive
 * FilterTimeChangeEvent, PostTypeChangeEvent and FilterChangeEvent from the event bus; the
 * fragment is registered from onCreate to onDestroy. The reset button and the group adapter also
 * call them directly. initData asks the presenter for the selectable range, which arrives in
 * showSelectableRange and fills the group list and the page rows. Navigation to other pages goes
 * through the container view set with setPostFilterContainerView.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.adapter.PostFilterGroupAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.FilterChangeEvent;
import com.lorbedor.presentation.ui.post.event.FilterTimeChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostTypeChangeEvent;
import com.lorbedor.presentation.ui.post.event.UpdatePostEvent;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostFilterContainerView;
import com.lorbedor.presentation.ui.post.view.IPostFilterView;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The first page of the post filter: the type and time chosen on their pages, the companies
 * (most common) to pick one from, and each project's and my personal groups on their own page.
 * Confirm applies the filter to the feed; reset clears it.
 */
@RequireBundler
public class PostFilterFragment extends BaseFragmentV2 implements IPostFilterView {

    /**
     * These five are set by the ViewBinder and nulled by its Unbinder.
     */
    @BindView(R.id.tv_filter_type)
    TextView mTvFilterType;
    @BindView(R.id.tv_filter_time)
    TextView mTvFilterTime;
    @BindView(R.id.tv_filter_group)
    TextView mTvFilterGroup;
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;
    @BindView(R.id.ll_filter_projects)
    LinearLayout mLlFilterProjects;

    /**
     * Set by PostFilterFragment_MembersInjector.
     */
    @Inject
    IPostFilterPresenter mPresenter;

    /**
     * Must be set before the type row, time row or any page row is clicked, since each of those
     * calls it.
     */
    private IPostFilterContainerView mPostFilterContainerView;
    private final PostFilter mPostFilter = new PostFilter();
    /**
     * The same list object is given to the adapter in setView and later refilled in place by
     * showSelectableRange.
     */
    private final List<PostGroupVM> mCommonGroups = new ArrayList<>();
    private PostFilterGroupAdapter mAdapter;

    public void setPostFilterContainerView(IPostFilterContainerView postFilterContainerView) {
        mPostFilterContainerView = postFilterContainerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_filter;
    }

    @Override
    protected void initInjector() {
        DaggerPostComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mAdapter = new PostFilterGroupAdapter(mCommonGroups, new PostFilterGroupAdapter.OnGroupSelectListener() {
            @Override
            public void onGroupSelected(PostGroupVM postGroupVM) {
                // A tap in the common list takes the same path as a bus FilterChangeEvent,
                // updating the filter, label and selection together.
                updateFilterChange(new FilterChangeEvent(postGroupVM));
            }
        });
        mRvFilter.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvFilter.setAdapter(mAdapter);
        mView.findViewById(R.id.rl_filter_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPostFilterContainerView.gotoFilterTypePage();
            }
        });
        mView.findViewById(R.id.rl_filter_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPostFilterContainerView.gotoFilterTimePage();
            }
        });
        mView.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset reuses the three update methods with empty events: type -1 with a null
                // name, no start or end day, and no group. This clears the filter fields, labels
                // and adapter selection in one pass.
                updatePostType(new PostTypeChangeEvent(-1, null));
                updateFilterTime(new FilterTimeChangeEvent(null, null));
                updateFilterChange(new FilterChangeEvent(null));
            }
        });
        mView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts mPostFilter.copy() rather than the instance this fragment keeps editing.
                // closeFilter runs only when the host is a PostActivity.
                MDEventBus.getBus().post(new UpdatePostEvent(mPostFilter.copy()));
                if (getActivity() instanceof PostActivity) {
                    ((PostActivity) getActivity()).closeFilter();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getSelectableRange();
    }

    @Override
    public void showSelectableRange(PostSelectableRangeVM range) {
        // Rebuilds from scratch on each call and treats null lists as empty. mAdapter must already
        // exist, meaning setView has run.
        mCommonGroups.clear();
        if (range.getCommonPostGroupVMList() != null) {
            mCommonGroups.addAll(range.getCommonPostGroupVMList());
        }
        // Re-applies the current group selection to the refilled list.
        mAdapter.select(mPostFilter.mSelectedGroupVM);
        mLlFilterProjects.removeAllViews();
        if (range.getPostProjectVMList() != null) {
            for (final PostProjectVM project : range.getPostProjectVMList()) {
                // One row per project, in the range's order. The final loop variable lets each
                // listener open its own project's page.
                addPageRow(project.getData().name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPostFilterContainerView.gotoFilterProjectPage(project);
                    }
                });
            }
        }
        final List<PostGroupVM> personal = range.getPersonalPostGroupVMList();
        // The personal row comes after the project rows and is only added for a non-null,
        // non-empty list.
        if (personal != null && !personal.isEmpty()) {
            addPageRow(getString(R.string.post_filter_personal_group), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPostFilterContainerView.gotoFilterPersonalPage(personal);
                }
            });
        }
    }

    private void addPageRow(String name, View.OnClickListener onClick) {
        // Inflated against mLlFilterProjects with attachToRoot false, so it gets that parent's
        // layout params but is added explicitly below.
        TextView row = (TextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.item_post_filter_page, mLlFilterProjects, false);
        row.setText(name);
        row.setOnClickListener(onClick);
        mLlFilterProjects.addView(row);
    }

    @Override
    @Subscribe
    public void updateFilterTime(FilterTimeChangeEvent event) {
        mPostFilter.mStartDate = event.mStartDate;
        mPostFilter.mEndDate = event.mEndDate;
        // Both ends null gives an empty label. Otherwise each end is formatted as yyyy-MM-dd or
        // left blank and the two are joined by " - ", so with only an end day the label is " - "
        // followed by that day.
        mTvFilterTime.setText(event.mStartDate == null && event.mEndDate == null ? ""
                : (event.mStartDate == null ? "" : DateUtil.getStr(event.mStartDate.getTime(), "yyyy-MM-dd"))
                + " - " + (event.mEndDate == null ? "" : DateUtil.getStr(event.mEndDate.getTime(), "yyyy-MM-dd")));
    }

    @Override
    @Subscribe
    public void updatePostType(PostTypeChangeEvent event) {
        mPostFilter.mFilterType = event.mFilterType;
        mTvFilterType.setText(event.mName);
    }

    @Override
    @Subscribe
    public void updateFilterChange(FilterChangeEvent event) {
        mPostFilter.mSelectedGroupVM = event.mSelectedGroupVM;
        // A null group clears the label and is passed to select as-is.
        mTvFilterGroup.setText(event.mSelectedGroupVM == null ? "" : event.mSelectedGroupVM.getName());
        mAdapter.select(event.mSelectedGroupVM);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy(), balancing the register call in onCreate.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}

/*
 * Shows a two-column grid of project templates fetched through the injected presenter, and opens a
 * project-creation screen when a template is tapped. The base activity's hooks set the order:
 * initInjector reads the launch extras and injects the presenter, setView wires the refresh
 * control, the grid and click handling, and initData starts the first fetch. The presenter answers
 * through loadData, which replaces mDataList. The click handler indexes that same list, so adapter
 * positions must match it.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectTemplateAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IIndustryTemplatePresenter;
import com.lorbedor.presentation.ui.task.view.IIndustryTemplateView;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class IndustryTemplateActivity extends BaseActivityV2 implements IIndustryTemplateView {
    @BindView(R.id.recycler_view)
    RecyclerView        mRecyclerView;
    @Inject
    IIndustryTemplatePresenter  mPresenter;

    private ProjectTemplateAdapter  mAdapter;
    /**
     * Kept in step with the adapter by loadData; the click handler looks up the tapped template
     * here by adapter position.
     */
    private List<ProjectTemplate>   mDataList = new ArrayList<>();
    private String                  mTemplateId;

    @BindView(R.id.srl_template_list_view)
    RefreshLayout  srlMain;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_industry_template;
    }

    @Override
    protected void initInjector() {
        // Launch extras are read first, then the Dagger component supplies mPresenter, which
        // bindPresenter returns.
        Bundler.inject(this);
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.industry_template);
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe shows the spinner and requests the same fixed key as initData; loadData
                // hides the spinner again.
                srlMain.postRefreshing(true);
                mPresenter.getTemplates("bimfish");
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Converts 16dp to pixels for spacing in a grid of 2 columns, which matches the span count
        // given to the GridLayoutManager above.
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(16.0F), 2));
        mAdapter = new ProjectTemplateAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // An item whose templateId is null or empty opens the empty-template screen; any
                // other item is passed whole to the template screen. Both screens start with
                // showDetail set to false.
                if (TextUtils.isEmpty(mDataList.get(position).templateId)) {
                    Bundler.createEmptyTemplateProjectActivity().showDetail(false).start(IndustryTemplateActivity.this);
                }else {
                    Bundler.createTemplateProjectActivity(mDataList.get(position)).showDetail(false).start(IndustryTemplateActivity.this);

                }
            }
        });
    }

    @Override
    protected void initData() {
        // Shows the refresh indicator before the first request, so the response path in loadData
        // always has a spinner to clear.
        srlMain.postRefreshing(true);
        mPresenter.getTemplates("bimfish");
    }

    @Override
    public void loadData(List<ProjectTemplate> dataList) {
        // Clears the spinner whether the request came from a swipe or from initData.
        if (srlMain.isRefreshing()) {
            srlMain.setRefreshing(false);
        }
        // Clears the list before adding, so each response replaces the whole grid instead of
        // appending to it.
        mDataList.clear();
        mDataList.addAll(dataList);
        mAdapter.setDataList(mDataList);
    }
}

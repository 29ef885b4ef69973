/*
 * Shows the project templates of one template type in a two-column grid, loaded through the
 * presenter when the fragment starts and again on pull-to-refresh. The presenter sends results
 * back through loadData, which replaces the local list and passes it to the adapter. Tapping an
 * item with an empty template id starts blank-project creation, and any other item starts creation
 * from that template.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectTemplateAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectTemplateListPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectTemplateListView;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class ProjectTemplatesListFragment extends BaseFragmentV2 implements IProjectTemplateListView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_empty_view)
    LinearLayout mLlEmptyView;

    @BindView(R.id.srl_template_list_view)
    SwipeRefreshLayout srlMain;

    //模板类型名称
    @Arg
    String mTemplateTypeName;

    //模板id
    @Arg
    String mTemplateId;

    @Inject
    IProjectTemplateListPresenter mPresenter;
    /**
     * Set in onCreateView and released in onDestroyView, so bound views are not used after the
     * view is destroyed.
     */
    Unbinder unbinder;
    /**
     * Local copy that each load replaces. The click handler looks up items by adapter position, so
     * it relies on the adapter being given this same list in the same order.
     */
    private List<ProjectTemplate> mDataList = new ArrayList<>();
    private ProjectTemplateAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_template_list;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * A refresh asks again for the same template id. The grid decoration uses a 16dp gap for the 2
     * columns.
     */
    @Override
    protected void setView() {
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getTemplates(mTemplateId);
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(16.0F), 2));
        mAdapter = new ProjectTemplateAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An entry with an empty template id stands for "blank project" rather than a real
                // template.
                if (TextUtils.isEmpty(mDataList.get(position).templateId)) {
                    //创建空白项目
                    Bundler.createEmptyTemplateProjectActivity().start(getActivity());
                } else {
                    //根据项目模板创建
                    Bundler.createTemplateProjectActivity(mDataList.get(position)).start(getActivity());
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getTemplates(mTemplateId);
    }

    /**
     * Binds ButterKnife here in addition to whatever the base class does, keeping the Unbinder so
     * onDestroyView can release it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Stops the refresh spinner if one is showing, then replaces the list. The empty view is
     * switched only when mTemplateId is "-1": with any other id, an empty result just leaves an
     * empty grid on screen.
     */
    @Override
    public void loadData(List<ProjectTemplate> dataList) {
        if (srlMain.isRefreshing()) {
            srlMain.setRefreshing(false);
        }
        mDataList.clear();
        mDataList.addAll(dataList);
        mAdapter.setDataList(mDataList);
        if (mTemplateId.equals("-1")) {
            if (dataList.size() == 0) {
                mLlEmptyView.setVisibility(View.VISIBLE);
                srlMain.setVisibility(View.GONE);
            } else {
                mLlEmptyView.setVisibility(View.GONE);
                srlMain.setVisibility(View.VISIBLE);
            }
        }
    }
}

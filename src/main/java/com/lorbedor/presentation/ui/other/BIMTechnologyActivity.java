/*
 * Shows a fixed list of two BIM technology cards in a RecyclerView and opens the tapped card's url
 * in the web view screen. It has no presenter and no injection: initData appends the entries and
 * then notifies the adapter.
 */
package com.lorbedor.presentation.ui.other;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.BIMTechnology;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.adapter.BIMTechnologyAdapter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

/**
 * 工程BIM技术卡 Activity
 */
@RequireBundler
public class BIMTechnologyActivity extends BaseActivityV2 {

    private ArrayList<BIMTechnology> mDataList = new ArrayList<>();

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private BIMTechnologyAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        // 加载布局文件
        return R.layout.activity_bim_technology_card;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter backs this screen, so null is returned to the base class.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.bim_technology_card);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new BIMTechnologyAdapter();
        mAdapter.setDatalist(mDataList);

        mRecyclerView.setAdapter(mAdapter);


        mAdapter.setOnRecyclerItemClicklistener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The handler looks up mDataList by adapter position, so the list order must match
                // the adapter's rows. The url goes along with this class and an empty string.
                Bundler.webViewActivity(mDataList.get(position).url,
                        BIMTechnologyActivity.class, "").start(BIMTechnologyActivity.this);

            }
        });
    }

    @Override
    protected void initData() {

        mDataList.add(new BIMTechnology("BL军运城某公寓楼",
                "http://models.example:5656/BIM-BLJY/"));
        mDataList.add(new BIMTechnology("神山湖",
                "http://models.example:5656/BIM-SSH2/"));


        // Tells the adapter to redraw once the two entries have been appended.
        mAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mRecyclerView after super.onCreate has returned.
        ButterKnife.bind(this);
    }
}

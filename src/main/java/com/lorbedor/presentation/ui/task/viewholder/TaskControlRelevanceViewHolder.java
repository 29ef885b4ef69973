/*
 * Shows a relevance-type task control: a title, a vertical list of linked items and an add button.
 * The constructor connects the add button and the inner list's click and long-click callbacks to a
 * row-level RelevanceAction, and each call carries this row's outer position. bind fills the title
 * and replaces the inner list from the control's JSON value. Each callback does nothing when the
 * action is null.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.task.adapter.RelevanceListAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TaskControlRelevanceViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.rv_relevance)
    RecyclerView mRvRelevance;
    @BindView(R.id.tv_add_relevance)
    TextView mTvAddRelevance;
    @BindView(R.id.rl_add_relevance)
    FrameLayout mRlAddRelevance;

    private RelevanceListAdapter mAdapter;

    public TaskControlRelevanceViewHolder(ViewGroup parent, TaskControlAdapter.RelevanceAction relevanceAction, RecyclerView.RecycledViewPool viewPool) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_relevance, parent, false));
        ButterKnife.bind(this, itemView);

        // Clicks are taken on the surrounding FrameLayout, not on the label inside it.
        RxViewUtil.clicks(mRlAddRelevance)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (relevanceAction != null) {
                            relevanceAction.addRelevance(getLayoutPosition());
                        }
                    }
                });

        mAdapter = new RelevanceListAdapter();
        mRvRelevance.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        mRvRelevance.setRecycledViewPool(viewPool);
        mRvRelevance.setAdapter(mAdapter);
        // Passes both this row's outer position and the tapped item's position in the inner list.
        // For example, row 3, item 0 gives onRelevanceItemClick(3, 0).
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (relevanceAction != null) {
                    relevanceAction.onRelevanceItemClick(getLayoutPosition(), position);
                }
            }
        });
        mAdapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                if (relevanceAction != null) {
                    relevanceAction.onRelevanceItemLongClick(getLayoutPosition(), position);
                }
                // Always returns false, whether or not an action ran.
                return false;
            }
        });
    }

    /**
     * A blank name writes an empty title instead of keeping a recycled row's text.
     */
    public void bind(TaskCustomControl taskCustomControl) {
        if (!StringUtil.isBlank(taskCustomControl.controlName)) {
            mTvControlName.setText(taskCustomControl.controlName);
        } else {
            mTvControlName.setText("");
        }
        ArrayList<RelevanceControl> datalist = null;
        try {
            String json = taskCustomControl.value;
            Gson gson = new Gson();
            // This empty list is what remains when parsing throws, because the assignment below
            // never completes. A null value instead makes Gson return null, which the last line
            // replaces with a new empty list, so the adapter never receives null.
            datalist = new ArrayList<>();
            //noinspection unchecked
            datalist = gson.fromJson(json, new TypeToken<List<RelevanceControl>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        mAdapter.setDataList(datalist != null ? datalist : new ArrayList<>());
    }
}

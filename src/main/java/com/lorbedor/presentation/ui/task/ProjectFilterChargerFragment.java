/*
 * Shows a checkable list of the members in charge of tasks in a folder and reports the checked
 * ones as a comma-joined id string. Bundler.inject in initInjector fills pFolderId and pChargeIds
 * from the arguments. setView seeds mSelectedIds from pChargeIds and builds an inline adapter over
 * mCharges. initData asks the presenter for the folder's charges, which come back through
 * renderCharges. Each checkbox toggle rewrites mSelectedIds and passes the whole joined selection
 * to the listener, and the back view asks the listener to go back.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.interfaces.ProjectFilterChangeListener;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterChargerPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterChargerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.inject.Inject;
import rx.functions.Action1;

/**
 * The charger page of the project filter: the people in charge of the project's tasks, with the
 * chosen ones checked.
 */
@RequireBundler
public class ProjectFilterChargerFragment extends BaseFragmentV2 implements IProjectFilterChargerView {

    @Inject
    IProjectFilterChargerPresenter mPresenter;

    @Arg
    String pFolderId;
    @Arg
    String pChargeIds;

    /**
     * Receives selection changes and back requests. It may stay null, in which case changes are
     * only kept in mSelectedIds.
     */
    private ProjectFilterChangeListener mFilterChangeListener;
    /**
     * Backing list of the adapter. It is final and refilled in place, so the adapter always reads
     * the same list object.
     */
    private final List<TaskMember> mCharges = new ArrayList<>();
    /**
     * Contact ids of the checked members, in the order they were checked.
     */
    private final List<String> mSelectedIds = new ArrayList<>();
    private RecyclerView.Adapter mAdapter;

    public void setFilterChangeListener(ProjectFilterChangeListener filterChangeListener) {
        mFilterChangeListener = filterChangeListener;
    }

    @Override
    protected int getLayoutId() {
        // The code below expects this layout to hold recycler_view and tv_back views.
        return R.layout.fragment_task_filter_tag;
    }

    @Override
    protected void initInjector() {
        // Dagger sets mPresenter, and Bundler.inject then fills the @Arg fields from the
        // fragment's arguments.
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Example: pChargeIds "a,b" gives selected ids [a, b]. A null or empty value selects
        // nothing, instead of the single empty id that splitting "" would give.
        if (!TextUtils.isEmpty(pChargeIds)) {
            mSelectedIds.addAll(Arrays.asList(pChargeIds.split(",")));
        }
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_tag, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final TaskMember member = mCharges.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_tag_name)).setText(member.fullName);
                holder.itemView.findViewById(R.id.v_tag_color).setVisibility(View.GONE);
                CheckBox cbSelected = (CheckBox) holder.itemView.findViewById(R.id.cb_selected);
                // The old listener is cleared before setChecked, so restoring a recycled row's
                // state does not fire the previous member's listener and change mSelectedIds.
                cbSelected.setOnCheckedChangeListener(null);
                cbSelected.setChecked(mSelectedIds.contains(member.contactId));
                cbSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Removing and then re-adding keeps at most one copy of the id: checking
                        // moves it to the end and unchecking drops it. Example: with [a, b],
                        // unchecking a leaves [b] and the listener gets "b".
                        mSelectedIds.remove(member.contactId);
                        if (isChecked) {
                            mSelectedIds.add(member.contactId);
                        }
                        if (mFilterChangeListener != null) {
                            // The full selection is sent each time, in the same comma-joined
                            // format that pChargeIds is parsed from.
                            mFilterChangeListener.onChargesChanged(TextUtils.join(",", mSelectedIds));
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mCharges.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        RxViewUtil.clicks(mView.findViewById(R.id.tv_back)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mFilterChangeListener != null) {
                    mFilterChangeListener.goBack();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getFolderTaskCharges(pFolderId);
    }

    @Override
    public void renderCharges(List<TaskMember> charges) {
        // A null list is treated as empty. mAdapter must already exist, so this relies on setView
        // having run before the presenter answers.
        mCharges.clear();
        if (charges != null) {
            mCharges.addAll(charges);
        }
        mAdapter.notifyDataSetChanged();
    }
}

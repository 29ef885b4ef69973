/*
 * Shows one of two checkable lists on the same layout, chosen by pIsSelectColor when setView runs.
 * In one mode it shows the project's tags through a TagListAdapter; in the other it shows
 * mCustomOptions through the inner OptionAdapter. Tags are requested by the presenter in initData
 * and arrive in renderTags, while options are never fetched here and come only from
 * setSelectedCustomOptionList. The current selection can be pushed in before or after the view
 * exists, and each check change goes straight to the listener, which can also be asked to go back.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TagListAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.interfaces.ProjectFilterChangeListener;
import com.lorbedor.presentation.ui.task.presenter.ITaskTagListPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskTagListView;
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
 * A choice page of the project filter: the project's tags when pIsSelectColor is set, otherwise
 * the options of the project's own fields.
 */
@RequireBundler
public class ProjectFilterTagFragment extends BaseFragmentV2 implements ITaskTagListView {

    @Inject
    ITaskTagListPresenter mPresenter;

    /**
     * Chooses the list mode. setView and initData both read it, so it must come in through the
     * arguments before they run.
     */
    @Arg
    boolean pIsSelectColor;
    /**
     * Optional, so it stays null when absent, and is passed as is to the tag request.
     */
    @Arg
    @Required(false)
    String mCompanyId;
    @Arg
    @Required(false)
    String mProjectId;

    private ProjectFilterChangeListener mFilterChangeListener;
    /**
     * Tags to show as checked. setSelectedTagList replaces this reference with the caller's list
     * and hands it to the tag adapter.
     */
    private List<TaskTagVM> mSelectedTagList = new ArrayList<>();
    /**
     * Options are both listed and edited in place: ticking a row sets that option's isSelected.
     * The list given to setSelectedCustomOptionList is used directly, so the caller's option
     * objects see those changes.
     */
    private List<TaskProjectOption> mCustomOptions = new ArrayList<>();
    /**
     * Only one of these two adapters is created, depending on pIsSelectColor, and the other stays
     * null.
     */
    private TagListAdapter mTagAdapter;
    private OptionAdapter mOptionAdapter;

    public void setFilterChangeListener(ProjectFilterChangeListener filterChangeListener) {
        mFilterChangeListener = filterChangeListener;
    }

    public void setSelectedTagList(List<TaskTagVM> selectedTagList) {
        // Null becomes an empty list. The adapter is only updated if setView has already run;
        // otherwise setView applies the list when it builds the adapter.
        mSelectedTagList = selectedTagList == null ? new ArrayList<TaskTagVM>() : selectedTagList;
        if (mTagAdapter != null) {
            mTagAdapter.setSelected(mSelectedTagList);
        }
    }

    public void setSelectedCustomOptionList(List<TaskProjectOption> options) {
        // The same null rule applies as for tags. Notifying redraws the rows, so the checkboxes
        // show the new isSelected values.
        mCustomOptions = options == null ? new ArrayList<TaskProjectOption>() : options;
        if (mOptionAdapter != null) {
            mOptionAdapter.notifyDataSetChanged();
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
        // Dagger sets mPresenter first, and Bundler.inject then fills the @Arg fields from the
        // fragment's arguments.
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
        if (pIsSelectColor) {
            // The checked flag is not passed on. The listener gets only the tag, so it must work
            // out itself whether to add or remove it.
            mTagAdapter = new TagListAdapter(new TagListAdapter.OnTagCheckedListener() {
                @Override
                public void onTagChecked(TaskTagVM tag, boolean checked) {
                    if (mFilterChangeListener != null) {
                        mFilterChangeListener.onTagChanged(tag);
                    }
                }
            });
            // Applies a selection that was set before the view existed.
            mTagAdapter.setSelected(mSelectedTagList);
            recyclerView.setAdapter(mTagAdapter);
        } else {
            mOptionAdapter = new OptionAdapter();
            recyclerView.setAdapter(mOptionAdapter);
        }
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
        // Options mode loads nothing; its rows come only from setSelectedCustomOptionList.
        if (pIsSelectColor) {
            mPresenter.getTags(mCompanyId, mProjectId);
        }
    }

    @Override
    public void renderTags(List<TaskTagVM> tags) {
        // In options mode mTagAdapter is null, so incoming tags are dropped.
        if (mTagAdapter != null) {
            mTagAdapter.setTags(tags);
        }
    }

    @Override
    public void saveTaskTagsSuccess() {
    }

    /**
     * Binds each option's value and checkbox, and hides the tag color view because options carry
     * no color.
     */
    private class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_tag, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final TaskProjectOption option = mCustomOptions.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_tag_name)).setText(option.value);
            holder.itemView.findViewById(R.id.v_tag_color).setVisibility(View.GONE);
            final CheckBox cbSelected = (CheckBox) holder.itemView.findViewById(R.id.cb_selected);
            // The old listener is cleared first, so setChecked on a recycled row does not write
            // into the previously bound option.
            cbSelected.setOnCheckedChangeListener(null);
            cbSelected.setChecked(option.isSelected);
            cbSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The new state is written into the shared option object before notifying, so
                    // the listener sees the updated isSelected.
                    option.isSelected = isChecked;
                    if (mFilterChangeListener != null) {
                        mFilterChangeListener.onCustomTagChanged(option);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCustomOptions.size();
        }
    }
}

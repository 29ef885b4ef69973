/*
 * Lets the user manage the stages of one project. It loads them through the presenter, shows each
 * as a row, and turns a tap into a rename, a long press into a confirmed delete, and the add-stage
 * menu item into a new stage. The presenter does the work. It takes row positions along with
 * stage, folder and project ids, and reports back through the IProjectBoardSettingView callbacks,
 * which are the only code that changes mBoards. mBoards is the one list the adapter reads, so each
 * callback updates it and then notifies the adapter. Every presenter call reads folder_id and
 * project_id from mProjectDetail, so the launch extras have to carry it.
 */
package com.lorbedor.presentation.ui.task;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectBoardSettingView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * The stages of a project: a tap renames one, a long press deletes it, the menu adds one.
 */
@RequireBundler
public class ProjectBoardSettingActivity extends BaseActivityV2 implements IProjectBoardSettingView {

    @Inject
    IProjectBoardSettingPresenter mPresenter;

    @Arg
    ProjectDetail mProjectDetail;
    @Arg
    int mStageConfig;

    /**
     * Backing list for the adapter. Indexes into it are the positions sent to the presenter and
     * handed back in the callbacks.
     */
    private final List<ProjectBoard> mBoards = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_board_setting;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter first, then Bundler.inject copies the launch extras into
        // mProjectDetail and mStageConfig.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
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
        setTitle(R.string.stage_setting);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // One row layout serves every item, so there is a single view type, and the
                // anonymous holder adds nothing to the base class.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stage_header, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                final ProjectBoard board = mBoards.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_stage_name)).setText(board.stage_name);
                // The header layout's add-task icon is hidden, because these rows only edit
                // stages.
                holder.itemView.findViewById(R.id.iv_add_task).setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, not at bind time, so it follows rows
                        // removed since binding. It is -1 for a row already being removed, which
                        // the bounds checks in onModifyStageName and onDestroyStageSuccess ignore.
                        final int pos = holder.getAdapterPosition();
                        inputStageName(board.stage_name, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // Input is trimmed before sending, so " Done " goes out as "Done".
                                // The stage id comes from the board captured when the row was
                                // bound.
                                mPresenter.renameStage(pos, board.stage_id, input.toString().trim(), mProjectDetail.folder_id, mProjectDetail.project_id);
                            }
                        });
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        final int pos = holder.getAdapterPosition();
                        new MaterialDialog.Builder(ProjectBoardSettingActivity.this)
                                .content(getString(R.string.delete_stage_confirm, board.stage_name))
                                .positiveText(R.string.delete)
                                .negativeText(R.string.cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        mPresenter.deleteStage(pos, board.stage_id, mProjectDetail.folder_id, mProjectDetail.project_id);
                                    }
                                })
                                .show();
                        // Returning true consumes the long press, so the tap listener does not
                        // also open the rename dialog.
                        return true;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mBoards.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    private void inputStageName(String prefill, MaterialDialog.InputCallback callback) {
        // The false argument keeps the dialog from accepting empty text, but text of only spaces
        // still gets through and trims to an empty name in the callers.
        new MaterialDialog.Builder(this)
                .title(R.string.stage_name)
                .input(getString(R.string.stage_name), prefill, false, callback)
                .show();
    }

    @Override
    protected void initData() {
        // Loading starts from the project's folder and project ids. The result arrives later in
        // setData.
        mPresenter.getBoards(mProjectDetail.folder_id, mProjectDetail.project_id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_project_stage, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add_stage) {
            inputStageName("", new MaterialDialog.InputCallback() {
                @Override
                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    // The current list size goes out as the position, so the new stage is
                    // requested at the end; with 3 stages it lands at index 3.
                    mPresenter.addStage(input.toString().trim(), mBoards.size(), mProjectDetail.folder_id, mProjectDetail.project_id);
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setData(List<ProjectBoard> data) {
        // Clearing first makes this a full replacement, and null data leaves an empty list instead
        // of failing.
        mBoards.clear();
        if (data != null) {
            mBoards.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyStageSuccess(int position) {
        // The bounds check drops stale or -1 positions instead of throwing.
        if (position >= 0 && position < mBoards.size()) {
            mBoards.remove(position);
            mAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onModifyStage(int position, int type) {
        // After a failed change the row is rebound from mBoards, which was not modified, so the
        // row shows the name mBoards still holds.
        showMsg(R.string.execute_fail);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onModifyStageName(int position, String name) {
        if (position >= 0 && position < mBoards.size()) {
            // The model is edited in place, and only that row is rebound.
            mBoards.get(position).stage_name = name;
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onAddStageSuccess(String name, int position, String boardId) {
        ProjectBoard board = new ProjectBoard();
        board.stage_name = name;
        board.stage_id = boardId;
        // Math.min clamps the index to the end of the list, so a larger position appends: with 2
        // stages, position 5 becomes index 2.
        mBoards.add(Math.min(position, mBoards.size()), board);
        // Every row is rebound, not only the inserted one.
        mAdapter.notifyDataSetChanged();
    }
}

/*
 * Lets the user set a project's visibility to private (0), chosen groups (1) or all colleagues
 * (2), then reports the choice to the rest of the app over the event bus. Starting values come
 * from the projectDetail argument. The group dialog flips the isSelected flags on the presenter's
 * joined-group list and keeps the selectedGroup ids in step with them. visibility, isSelectAll,
 * selectedGroup and those flags are shared by the radio handlers, the dialog and the finish menu,
 * which reads them all when it posts the result and closes.
 */
package com.lorbedor.presentation.ui.task;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.GroupDialogAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectOpenness;
import com.lorbedor.presentation.ui.task.presenter.IProjectOpennessPresenter;
import com.lorbedor.presentation.ui.task.view.util.IProjectOpennessView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class ProjectOpennessActivity extends BaseActivityV2 implements IProjectOpennessView {

    /**
     * Required argument, also kept across recreation, that supplies the starting visibility, the
     * accessible group ids, the project id and whether the friend-project rules apply.
     */
    @State
    @Arg
    ProjectDetail projectDetail;

    /**
     * Optional argument and saved state; true means the dialog's all-colleagues row is chosen,
     * which the dialog's confirm button turns into visibility 2.
     */
    @Arg
    @Required(false)
    @State
    boolean isSelectAll;

    /**
     * Ids of the groups picked in the dialog. Item clicks add or remove ids without duplicates,
     * and choosing private or all colleagues empties it.
     */
    @Arg
    @Required(false)
    @State
    ArrayList<String> selectedGroup = new ArrayList<>();

    @BindView(R.id.rb_frag_task_project_visibility_private)
    RadioButton rbPrivate;
    @BindView(R.id.rb_frag_task_project_visibility_public)
    RadioButton rbPublic;
    @BindView(R.id.tv_frag_task_project_visibility_public)
    TextView mTvFragTaskProjectVisibilityPublic;
    @BindView(R.id.rl_frag_task_project_visibility_private)
    RelativeLayout rlPrivate;
    @BindView(R.id.rl_frag_task_project_visibility_public)
    RelativeLayout rlPublic;
    @BindView(R.id.tv_frag_task_project_visibility_public_group)
    TextView tvPublicGroup;

    private GroupDialogAdapter groupAdapter;
    /**
     * Changed only by initData, a click on the private radio and a confirmed dialog; both the
     * label text and the posted event are built from it.
     */
    private int visibility = 0; //0私有  1指定群组 2全体同事

    @Inject
    IProjectOpennessPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_openness;
    }

    @Override
    protected void initInjector() {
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
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    /**
     * Public is not chosen by its radio button directly: tapping the public row opens the group
     * dialog, and only the dialog's confirm button checks rbPublic.
     */
    @Override
    protected void setView() {
        setTitle(getString(R.string.task_project_visibility));
        RxViewUtil.clicks(rbPrivate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Going private drops the group label right away, but selectedGroup is only
                // emptied when the finish menu runs.
                tvPublicGroup.setText("");
                rbPrivate.setChecked(true);
                rbPublic.setChecked(false);
                visibility = 0;
            }
        });
        RxViewUtil.clicks(rlPublic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showGroupDialog();
            }
        });
    }

    @Override
    protected void initData() {
        // Seeds selectedGroup from the project's accessible groups; the null check covers an
        // optional argument that was never supplied.
        if (projectDetail.accessible_groups != null && projectDetail.accessible_groups.size() > 0) {
            if (selectedGroup == null) {
                selectedGroup = new ArrayList<>();
            }
            selectedGroup.addAll(projectDetail.accessible_groups);
        }
        visibility = projectDetail.visibility;
        groupAdapter = new GroupDialogAdapter(this, mPresenter.getLocalJoinedGroup());
        // Any nonzero visibility, whether 1 or 2, checks the public radio.
        if (visibility == 0)
            rbPrivate.setChecked(true);
        else
            rbPublic.setChecked(true);
        initPublicGroupName();
        mPresenter.getGroupInfo(projectDetail.project_id);
    }

    /**
     * Builds the public label from visibility: 2 shows the all-colleagues string, 1 joins the
     * names of flagged groups, and 0 leaves it empty. For example, groups Design and QA flagged
     * give "Design,QA," and then "Design,QA" once the trailing comma is removed.
     */
    private void initPublicGroupName() {
        StringBuilder sbGroupName = new StringBuilder();
        if (visibility == 2) {
            sbGroupName.append(getString(R.string.all_colleague));
        } else if (visibility == 1) {
            for (Group group : mPresenter.getLocalJoinedGroup()) {
                if (group.isSelected) {
                    sbGroupName.append(group.groupName);
                    sbGroupName.append(",");
                }
            }
            if (sbGroupName.toString().endsWith(",")) {
                sbGroupName.deleteCharAt(sbGroupName.length() - 1);
            }
        }
        tvPublicGroup.setText(sbGroupName.toString());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_project_visibility, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * On finish, a private choice empties the group ids and the label, so the event carries "", 0,
     * "" and an empty list. Otherwise it carries the comma-joined ids of the flagged groups, the
     * visibility, the label on screen and selectedGroup. The activity then closes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_task_project_visibility_finish:
                if (visibility == 0) {
                    selectedGroup.clear();
                    tvPublicGroup.setText("");
                }
                MDEventBus.getBus().post(new EventProjectOpenness(visibility == 0 ? "" : getGroupStr(mPresenter.getLocalJoinedGroup()), visibility, tvPublicGroup.getText().toString(), selectedGroup));
                ProjectOpennessActivity.this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Joins the ids of the flagged groups with commas, e.g. ids 12 and 34 flagged give "12,34". A
     * null or empty list, or a list with nothing flagged, returns "".
     */
    private String getGroupStr(List<Group> groups) {

        String str = "";

        if ((groups == null) || (groups.size() == 0)) {

            return str;
        }
        StringBuilder groupsTemp = new StringBuilder();
        for (Group group : groups) {
            if (group.isSelected) {
                groupsTemp.append(group.groupId).append(",");
            }
        }
        if (TextUtils.isEmpty(groupsTemp.toString())) {
            return str;
        }
        if (",".equals(groupsTemp.substring(groupsTemp.length() - 1))) {
            groupsTemp = groupsTemp.deleteCharAt(groupsTemp.length() - 1);
        }
        str = groupsTemp.toString();

        return str;
    }

    /**
     * Builds a new dialog view on every call; inflating with a null parent is why the
     * InflateParams lint warning is suppressed.
     */
    @SuppressLint("InflateParams")
    @Override
    public void showGroupDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_schedule_share_to_trend_range, null);
        final RelativeLayout rlShareToAll = (RelativeLayout) dialogView.findViewById(R.id.rl_dialog_schedule_share_to_trend_range_all);
        final ImageView imgShareToAll = (ImageView) dialogView.findViewById(R.id.img_dialog_schedule_share_to_trend_range_all);
        ListView lvPrivateRange = (ListView) dialogView.findViewById(R.id.lv_dialog_schedule_share_to_trend_range);
        lvPrivateRange.setAdapter(groupAdapter);
        // Each tap flips the flag of the group at that position and adds or removes its id in
        // selectedGroup. Outside friend projects, isSelectAll becomes true exactly when no group
        // is left selected, so the all-colleagues mark reappears once the last group is cleared.
        lvPrivateRange.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean isSelected = mPresenter.getLocalJoinedGroup().get(position).isSelected;
                String groupId = mPresenter.getLocalJoinedGroup().get(position).groupId;
                if (isSelected) {
                    mPresenter.getLocalJoinedGroup().get(position).isSelected = false;
                    if (selectedGroup.contains(groupId))
                        selectedGroup.remove(groupId);
                } else {
                    mPresenter.getLocalJoinedGroup().get(position).isSelected = true;
                    if (!selectedGroup.contains(groupId))
                        selectedGroup.add(groupId);
                }
                groupAdapter.notifyDataSetChanged();
                if (!projectDetail.isWithFriendProject()) {
                    isSelectAll = selectedGroup.size() == 0;
                    imgShareToAll.setVisibility(!isSelectAll ? View.INVISIBLE : View.VISIBLE);
                }
            }
        });
        // Toggles all colleagues. Turning it on clears every group flag and selectedGroup; turning
        // it off leaves no group selected, so confirming then shows the at-least-one toast.
        RxViewUtil.clicks(rlShareToAll).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                isSelectAll = !isSelectAll;
                imgShareToAll.setVisibility(isSelectAll ? View.VISIBLE : View.INVISIBLE);
                if (isSelectAll) {
                    for (Group group : mPresenter.getLocalJoinedGroup()) {
                        group.isSelected = false;
                    }
                    ProjectOpennessActivity.this.selectedGroup.clear();
                    groupAdapter.notifyDataSetChanged();
                }
            }
        });
        // Friend projects cannot be opened to all colleagues, so the row is hidden and isSelectAll
        // is never changed from this dialog.
        if (projectDetail.isWithFriendProject()) {
            rlShareToAll.setVisibility(View.GONE);
        } else {
            rlShareToAll.setVisibility(View.VISIBLE);
            imgShareToAll.setVisibility(isSelectAll ? View.VISIBLE : View.INVISIBLE);
        }
        // autoDismiss is off so the confirm handler can keep the dialog open when nothing is
        // chosen; each button closes the dialog itself.
        new MaterialDialog.Builder(this)
                .title(R.string.schedule_private_select_share_range)
                .customView(dialogView, false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Refuses to confirm when neither all colleagues nor any group is
                        // selected, as reported by the adapter.
                        if (!isSelectAll && groupAdapter.checkIfNothingSelected()) {
                            util().toastor().showToast(R.string.at_least_select_one);
                        } else {
                            if (isSelectAll) {
                                visibility = 2;
                            } else {
                                visibility = 1;
                            }
                            rbPrivate.setChecked(false);
                            rbPublic.setChecked(true);
                            initPublicGroupName();
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // Cancelling only closes the dialog: flag and selectedGroup changes made
                        // while it was open stay, and visibility and the label stay as they were.
                        dialog.cancel();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                })
                .show();
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Supplies the presenter, through the view interface, with the same project passed in as an
     * argument.
     */
    @Override
    public ProjectDetail getProjectDetail() {
        return projectDetail;
    }

    /**
     * Returns the live list rather than a copy, so later dialog changes are visible to whoever
     * holds it.
     */
    @Override
    public List<String> getSelectedGroup() {
        return selectedGroup;
    }
}

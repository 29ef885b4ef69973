/*
 * Shows the members of one project and lets the current user manage them according to their role.
 * initData asks the presenter for the project detail. loadData stores it, works out whether the
 * current user is the charge user or an admin, builds the adapter and wires the click handlers,
 * which hand their work to the presenter. The presenter answers through the refresh methods, which
 * update mProjectDetail and the adapter, and some of them post events so other screens can update.
 * Both the options menu and the event handlers read mProjectDetail, so they depend on loadData
 * having run.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectMemberAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskMemberApplyViewHolder;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventProjectMemberChanged;
import com.lorbedor.presentation.ui.task.presenter.IProjectMemberPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectMemberView;
import com.lorbedor.presentation.ui.task.viewholder.ProjectMemberViewHolder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class ProjectMemberActivity extends BaseActivityV2 implements IProjectMemberView {

	/**
	 * This argument is required and is injected by Bundler.inject. Every presenter call uses it as
	 * the project id.
	 */
	@Required
	@Arg
	String projectId;

	@Inject
	IProjectMemberPresenter mPresenter;

	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.refresh_layout)
	RefreshLayout mRefreshLayout;
	@BindView(R.id.empty_view)
	RelativeLayout emptyView;

	private ProjectMemberAdapter mAdapter;

	/**
	 * chargeUserId stays null when the project has no charge user contact. The equals checks
	 * against it in the action sheet then fail for every member.
	 */
	private String chargeUserId;
	private String meContactId;

	private ProjectDetail mProjectDetail;

	private String companyId;

	/**
	 * These role flags decide which bottom-sheet actions are offered. refreshCharger resets them
	 * after the charge role is handed over.
	 */
	private boolean meIsCharger = false;
	private boolean meIsAdmin = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_project_member;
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
	protected void setView() {
		setTitle(R.string.task_project_members);
		MDEventBus.getBus().register(this);
	}

	@Override
	protected void initData() {
		// Only the request is made here. The rest of the screen is built in loadData once the
		// detail arrives.
		mPresenter.getProjectDetailById(projectId);
	}

	@Override
	public void loadData(ProjectDetail projectDetail) {
		mProjectDetail = projectDetail;

		// If the menu was built before the data arrived, the add button is hidden. Invalidating
		// the menu makes onCreateOptionsMenu run again with the loaded detail.
		invalidateOptionsMenu();


		companyId = mProjectDetail.project_id;
		// With no members, the list is hidden and the empty view is shown. loadData never reverses
		// this itself; refreshMembers switches the views back once members exist.
		if (mProjectDetail.members == null || mProjectDetail.members.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.GONE);
		}

		meContactId = mPresenter.getCurUser().contactId;

		if (mProjectDetail.charge_user != null && mProjectDetail.charge_user.contactId != null) {
			chargeUserId = mProjectDetail.charge_user.contactId;
			meIsCharger = chargeUserId.equals(meContactId);
		}

		if (mProjectDetail != null && mProjectDetail.members != null && mProjectDetail.members.size() > 0) {
			for (ProjectMember member : mProjectDetail.members) {
				// The admin flag is set only if the current user is among the members with
				// is_admin. The loop stops at the first match.
				if (member.contactId.equals(meContactId) && member.is_admin) {
					meIsAdmin = true;
					break;
				}

			}

		}


		// Swipe refresh is turned off, so on this screen the data changes only through presenter
		// callbacks and events.
		mRefreshLayout.setEnabled(false);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(this));
		mAdapter = new ProjectMemberAdapter(mProjectDetail, meIsCharger, meIsAdmin);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setOnProjectMemberItemAction(new ProjectMemberViewHolder.OnProjectMemberItemAction() {
			@Override
			public void onClickItem(int position) {
				String contactId = mAdapter.getItem(position).contactId;
				Bundler.contactDetailActivity(contactId)
						.start(ProjectMemberActivity.this);
			}

			@Override
			public void onClickAction(final int position) {
				final ProjectMember projectMember = mAdapter.getItem(position);
				final String contactId = projectMember.contactId;
				BottomSheet.Builder builder = new BottomSheet.Builder(ProjectMemberActivity.this)
						.title(projectMember.fullName);
				MenuItem.OnMenuItemClickListener actionListener = new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						// The item ids come from the builder.sheet calls below: 0 sets an admin, 1
						// hands over the charge role, 2 removes the member after a confirmation
						// dialog, and 3 removes admin rights.
						switch (item.getItemId()) {
							case 0://set admin
								addOrRemoveProjectAdmin(position, contactId, true);
								break;
							case 1://set charger
								mPresenter.setProjectCharger(projectMember, projectId, companyId);
								break;
							case 2://remove
								showRemoveMemberDialog(projectMember);
								break;
							case 3://unset admin
								addOrRemoveProjectAdmin(position, contactId, false);
								break;
						}
						return false;
					}
				};

				// For a charge user, another admin gets "remove admin" and "remove". Another plain
				// member gets "set admin", "set charge user" and "remove". The charge user's own
				// row gets no items.
				if (meIsCharger) {
					if (projectMember.is_admin && !projectMember.contactId.equals(chargeUserId)) {
						builder.sheet(3, R.string.project_member_remove_admin);
						builder.sheet(2, R.string.remove);
					} else if (!projectMember.contactId.equals(chargeUserId)) {//不能操作自己
						builder.sheet(0, R.string.project_member_set_as_admin);
						builder.sheet(1, R.string.project_member_set_as_charge_user);
						builder.sheet(2, R.string.remove);
					}
				}


				// For an admin who is not the charge user, an admin row gets "remove admin" and
				// "remove", and a plain member gets "set admin" and "remove". Tapping the charge
				// user returns early, and no sheet is shown.
				if (meIsAdmin && !meIsCharger) {
					if (projectMember.is_admin) {

						builder.sheet(3, R.string.project_member_remove_admin);
						builder.sheet(2, R.string.remove);
					} else {//普通成员,可以设为管理员,与项目负责人不能对操作
						if (projectMember.contactId.equals(chargeUserId))
							return;
						builder.sheet(0, R.string.project_member_set_as_admin);
						builder.sheet(2, R.string.remove);
					}

				}
				// A user who is neither charge user nor admin still gets the sheet, showing the
				// title and no actions.
				builder.listener(actionListener).show();
			}
		});
		mAdapter.setOnProjectMemberApplyItemAction(new TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction() {
			@Override
			public void onClickItem(int position) {
				String contactId = mAdapter.getItem(position).contactId;
				Bundler.contactDetailActivity(contactId)
						.start(ProjectMemberActivity.this);
			}

			@Override
			public void onClickInviter(int position) {

			}

			@Override
			public void onClickAgree(int position) {
				// Agreeing to an applicant also uses companyId, which loadData sets from the
				// project detail.
				mPresenter.agreeSingleMember(mAdapter.getItem(position), projectId, companyId);
			}

			@Override
			public void onClickReject(int position) {
				// Rejecting an applicant goes through deleteMember with the flag true. A confirmed
				// removal in showRemoveMemberDialog passes false instead.
				mPresenter.deleteMember(mAdapter.getItem(position), projectId, true, companyId);
			}
		});


	}

	/**
	 * removeOrNot is true when it comes from the "set admin" item (id 0) and false when it comes
	 * from "remove admin" (id 3). It is passed to the presenter unchanged.
	 */
	private void addOrRemoveProjectAdmin(int position, String contactId, boolean removeOrNot) {
		mPresenter.addProjectAdmin(position, contactId, projectId, removeOrNot, companyId);
	}

	@Override
	public void showRemoveMemberDialog(final ProjectMember projectMember) {
		new MaterialDialog.Builder(this)
				.title(getString(R.string.make_sure_remove_member))
				.positiveText(R.string.confirm)
				.negativeText(R.string.cancel)
				.callback(new MaterialDialog.ButtonCallback() {
					@Override
					public void onPositive(MaterialDialog dialog) {
						super.onPositive(dialog);
						mPresenter.deleteMember(projectMember, projectId, false, companyId);
					}

					@Override
					public void onNegative(MaterialDialog dialog) {
						super.onNegative(dialog);
						dialog.cancel();
					}
				})
				.show();
	}

	@Override
	public void refreshMembers(List<ProjectMember> member) {
		if (member != null) {
			// Returned members are appended to the existing list. When the list is null, nothing
			// is added, but the list is still redrawn and the event is still posted.
			mProjectDetail.members.addAll(member);
		}
		mAdapter.notifyDataSetChanged();

		// Unlike loadData, this switches the empty view and the list both ways.
		if (mProjectDetail.members.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
		}

		// The updated detail is broadcast so other screens showing this project can sync their
		// member lists.
		EventProjectMemberChanged event = new EventProjectMemberChanged();
		event.mProjectDetail = mProjectDetail;

		MDEventBus.getBus().post(event);
	}

	@Override
	public void refreshMemberForSingleAdd() {
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void refreshAdminNoPos() {
		mAdapter.notifyDataSetChanged();

	}

	@Override
	public void refreshCharger(Contact charger) {
		// After the charge role is handed to someone else, the current user is treated as an
		// admin, not the charge user, for later action sheets.
		chargeUserId = charger.contactId;

		meIsCharger = false;
		meIsAdmin = true;


		mProjectDetail.charge_user.contactId = charger.contactId;
		mAdapter.notifyDataSetChanged();
		mProjectDetail.charge_user = charger;

		EventProjectEdit event = new EventProjectEdit();
		event.mProject = mProjectDetail;
		MDEventBus.getBus().post(event);
	}

	@Override
	public void refreshAdmin(int pos, boolean setAdminOrNot) {
		// The member is updated in place and only that row is redrawn. pos is the adapter position
		// from the click that started the request.
		mAdapter.getItem(pos).is_admin = setAdminOrNot;
		mAdapter.notifyItemChanged(pos);
	}


	@Subscribe
	public void onSelectPersonEvent(ContactSelectResultEvent event) {
		// event.check filters on this class and the project's folder id, so selections made for
		// other screens are ignored. An empty selection sends nothing to the presenter.
		if (event.check(getClass(), mProjectDetail.folder_id)) {
			if (event.mSelectedContactList.size() == 0) return;
			mPresenter.addMember(event.mSelectedContactList, mProjectDetail.folder_id, companyId);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_task_members, menu);
		// The add button is visible only once the detail is loaded and hasAddMemberPermission
		// returns true.
		menu.findItem(R.id.menu_members_add).setVisible(mProjectDetail != null && mProjectDetail.hasAddMemberPermission());
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_members_add:
				// The class and folder id passed here are what onSelectPersonEvent checks when the
				// selection comes back. The current members are passed in as mShieldContactList.
				Bundler.addressBookSelectActivity(6, getClass(), mProjectDetail.folder_id)
						.mSourceName(mProjectDetail.folder_name)
						.mShieldContactList(mProjectDetail.members)
						.start(this);
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		MDEventBus.getBus().unregister(this);
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Subscribe
	public void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent contactSingleSelectResultEvent) {

		// The single selected contact is appended locally with member_type 1, without a presenter
		// call. It is then redrawn and broadcast the same way as in refreshMembers.
		ProjectMember tmp = new ProjectMember(contactSingleSelectResultEvent.mSelectContact);
		tmp.member_type = 1;
		mProjectDetail.members.add(tmp);
		mAdapter.notifyDataSetChanged();
		EventProjectMemberChanged event = new EventProjectMemberChanged();
		event.mProjectDetail = mProjectDetail;
		MDEventBus.getBus().post(event);
	}
}

/*
 * Lists a task's members and lets the task's charger change them. The add-member menu is inflated
 * only for the charger, and a long press on a row offers removal only to the charger. Members are
 * copied from the current Task into mMembers, which backs an inline adapter, and renderTask
 * refreshes both. Picked contacts arrive as event-bus events between registration in initInjector
 * and unregistration in onDestroy. Each add or remove goes to the presenter together with the
 * current task.
 */
package com.lorbedor.presentation.ui.task;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ITaskMemberPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskMemberView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import org.greenrobot.eventbus.Subscribe;

/**
 * The members of a task. The charger adds people through the contact picker and removes a member
 * with a long press.
 */
@RequireBundler
public class TaskMemberActivity extends BaseActivityV2 implements ITaskMemberView {

    @Inject
    ITaskMemberPresenter mPresenter;

    @Arg
    Class mFromClass;
    @Arg
    Task mTask;
    @Arg
    int mType;

    /**
     * The same list instance is refilled on each render, so the adapter always reads this one
     * list.
     */
    private final List<TaskMember> mMembers = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_member;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Must stay paired with the unregister in onDestroy. Otherwise the bus would keep the
        // destroyed activity and keep delivering events to it.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    private boolean isCharger() {
        // True only when the task has a charge user whose contactId equals the current user's.
        // TextUtils.equals treats two null ids as equal. A task with no charge_user gives false,
        // and a null mTask throws.
        return mTask.charge_user != null && TextUtils.equals(mTask.charge_user.contactId, mPresenter.getCurUser().contactId);
    }

    @Override
    protected void setView() {
        setTitle(R.string.task_member);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_member, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Captured as final so the long-press listener removes the member bound at this
                // position.
                final TaskMember member = mMembers.get(position);
                ImageLoader.displayAvatar(TaskMemberActivity.this, member.avatar, (RoundedImageView) holder.itemView.findViewById(R.id.iv_avatar));
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(member.fullName);
                // The listener is reset on every bind because holders are recycled across
                // positions.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The role is checked at press time against the latest mTask set by
                        // renderTask.
                        if (isCharger()) {
                            confirmRemove(member);
                        }
                        // Returns true even for non-chargers, so the long press is always
                        // consumed.
                        return true;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mMembers.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Fills the list from the argument task. mAdapter must already be set, because renderTask
        // notifies it.
        renderTask(mTask);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    private void confirmRemove(final TaskMember member) {
        new MaterialDialog.Builder(this)
                .content(getString(R.string.remove_task_member_confirm, member.fullName))
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Removal goes through the presenter with the current task and the
                        // member's contactId. The on-screen list changes only when renderTask is
                        // called again.
                        mPresenter.removeMember(mTask, member.contactId);
                    }
                })
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The charger check runs only when the menu is created, so a later change of charger is
        // not reflected until the menu is rebuilt.
        if (isCharger()) {
            getMenuInflater().inflate(R.menu.menu_task_member, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add_member) {
            // Opens the contact picker tagged with this class and the task id.
            // onContactSelectResultEvent uses check() with those two values to accept only results
            // meant for this task.
            Bundler.addressBookSelectActivity(20, TaskMemberActivity.class, mTask.task_id).start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void renderTask(Task task) {
        // Keeps the newest task, so later adds, removes and charger checks use it.
        mTask = task;
        mMembers.clear();
        // A task with null members shows an empty list rather than failing.
        if (task.members != null) {
            mMembers.addAll(task.members);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Acts only when check() matches this class and task id and at least one contact was
        // chosen. An empty or null selection adds nothing.
        if (event.check(TaskMemberActivity.class, mTask.task_id) && event.mSelectedContactList != null
                && !event.mSelectedContactList.isEmpty()) {
            mPresenter.addMembers(mTask, event.mSelectedContactList);
        }
    }

    @Subscribe
    public void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event) {
        // This handler does not call check(). Any non-null contact is wrapped in a one-item list
        // and added to the current task.
        if (event.mSelectContact != null) {
            List<Contact> contacts = new ArrayList<>();
            contacts.add(event.mSelectContact);
            mPresenter.addMembers(mTask, contacts);
        }
    }
}

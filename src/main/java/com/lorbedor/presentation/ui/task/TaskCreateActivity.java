/*
 * Runs the new-task form. Launch extras prefill title, description, members, folder and company,
 * and three rows open picker screens whose results come back over the event bus. The confirm menu
 * item hands the collected values to the presenter. A picker result is taken only when it names
 * this class and carries the same mId, so events meant for another screen or another form are
 * ignored. On success the new task goes out on the bus and the screen closes.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.presenter.ITaskCreatePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCreateView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import org.greenrobot.eventbus.Subscribe;
import rx.functions.Action1;

/**
 * The new task form: title, description, members, company and project. The charger is the user.
 * A created task goes back in an EventTaskCreated tagged with mClass and mId.
 */
@RequireBundler
public class TaskCreateActivity extends BaseActivityV2 implements ITaskCreateView {

    /**
     * Set by TaskCreateActivity_MembersInjector through the Dagger component built in
     * initInjector; bindPresenter hands it to the base class.
     */
    @Inject
    ITaskCreatePresenter mPresenter;

    /**
     * Arg fields are copied from the launch extras by Bundler.inject; the optional ones stay null
     * when the caller leaves them out.
     */
    @Arg
    int mType;
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    @Required(false)
    String mDescription;
    @Arg
    @Required(false)
    ArrayList<Contact> mTaskMembers;
    @Arg
    @Required(false)
    Post mPost;
    @Arg
    @Required(false)
    String mCompanyId;
    @Arg
    @Required(false)
    String mTitle;
    @Arg
    @Required(false)
    ProjectDetail mFolder;
    @Arg
    @Required(false)
    String mItemId;

    private EditText mEtTitle;
    private EditText mEtDescription;
    private TextView mTvMembers;
    private TextView mTvCompany;
    private TextView mTvProject;
    /**
     * Name shown in the company row; only renderCompany sets it, so mCompanyId can be known before
     * any name is.
     */
    private String mCompanyName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_create;
    }

    @Override
    protected void initInjector() {
        // Order: Dagger fills mPresenter, then Bundler.inject copies the extras into the Arg
        // fields, and only after that does the bus registration let the Subscribe methods run;
        // onDestroy undoes the registration.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.create_task);
        mEtTitle = (EditText) findViewById(R.id.et_task_title);
        mEtDescription = (EditText) findViewById(R.id.et_task_description);
        mTvMembers = (TextView) findViewById(R.id.tv_members);
        mTvCompany = (TextView) findViewById(R.id.tv_company);
        mTvProject = (TextView) findViewById(R.id.tv_project);
        // Only non-empty values are prefilled, so an empty extra leaves the layout's own text.
        if (!TextUtils.isEmpty(mTitle)) {
            mEtTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mDescription)) {
            mEtDescription.setText(mDescription);
        }
        // An absent members extra becomes an empty list, which renderChoices and the confirm
        // handler loop over without a null check.
        if (mTaskMembers == null) {
            mTaskMembers = new ArrayList<>();
        }
        // A folder passed without a company id supplies its project_id as the company id, which
        // initData then loads and the project picker receives.
        if (mFolder != null && TextUtils.isEmpty(mCompanyId)) {
            mCompanyId = mFolder.project_id;
        }
        renderChoices();
        // The member picker is told this class and mId; its ContactSelectResultEvent is checked
        // against both in onContactSelectResultEvent.
        RxViewUtil.clicks(findViewById(R.id.rl_members)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.addressBookSelectActivity(20, TaskCreateActivity.class, mId).start(TaskCreateActivity.this);
            }
        });
        RxViewUtil.clicks(findViewById(R.id.rl_company)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.companyListActivity(TaskCreateActivity.class, mId).start(TaskCreateActivity.this);
            }
        });
        RxViewUtil.clicks(findViewById(R.id.rl_project)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The project picker gets the current mCompanyId, so choosing a company first
                // changes what it is given.
                Bundler.linkProjectListActivity(TaskCreateActivity.class, mId, mCompanyId).start(TaskCreateActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        // Only a non-empty company id is passed to the presenter; with none, the company name
        // stays unset until one is picked.
        if (!TextUtils.isEmpty(mCompanyId)) {
            mPresenter.initCompany(mCompanyId);
        }
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    private void renderChoices() {
        // Rebuilds all three rows from the fields. For example, members named A and B show as
        // "A,B", and no folder gives an empty project row.
        List<String> names = new ArrayList<>();
        for (Contact contact : mTaskMembers) {
            names.add(contact.fullName);
        }
        mTvMembers.setText(TextUtils.join(",", names));
        mTvProject.setText(mFolder == null ? "" : mFolder.folder_name);
        mTvCompany.setText(mCompanyName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The title is trimmed and must not be empty; the description is sent untrimmed.
        if (item.getItemId() == R.id.action_confirm) {
            String title = mEtTitle.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                showMsg(R.string.task_title_cant_be_null);
                // Returning true consumes the tap, so the form stays open with the message shown.
                return true;
            }
            // Member contact ids are joined with commas, e.g. ids 7 and 9 give "7,9"; no members
            // give an empty string.
            List<String> ids = new ArrayList<>();
            for (Contact contact : mTaskMembers) {
                ids.add(contact.contactId);
            }
            // The current user's contact id goes in as charger; the folder and post ids become
            // null when those were not given.
            mPresenter.createTask(title, mEtDescription.getText().toString(), mPresenter.getCurUser().contactId,
                    TextUtils.join(",", ids), mFolder == null ? null : mFolder.folder_id,
                    mPost == null ? null : mPost.postId, mCompanyId, mItemId);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void createTaskSuccess(Task task) {
        // The event carries mClass and mId from the launch extras, so listeners can match the
        // result to the launch that asked for it.
        MDEventBus.getBus().post(new EventTaskCreated(mClass, mId, task));
        finishView();
    }

    @Subscribe
    public void onCompanySelected(CompanySelectEvent event) {
        // Ignores selections made for another screen and events that carry no company.
        if (TaskCreateActivity.class.equals(event.mFromClass) && event.mCompany != null) {
            renderCompany(event.mCompany);
        }
    }

    @Override
    public void renderCompany(Company company) {
        // Also part of ITaskCreateView; stores the id that the confirm handler and the project
        // picker use, and updates only the company row.
        mCompanyId = company.companyId;
        mCompanyName = company.companyName;
        mTvCompany.setText(mCompanyName);
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        if (event.check(TaskCreateActivity.class, mId) && event.mSelectedContactList != null) {
            // The selection is copied into a new list, so later changes to the event's list do not
            // alter the members; it replaces rather than extends the old members.
            mTaskMembers = new ArrayList<>(event.mSelectedContactList);
            renderChoices();
        }
    }

    @Subscribe
    public void onEventTaskMemberChanged(EventTaskMemberChanged event) {
    }

    @Subscribe
    public void onEventLinkProjectSelected(EventLinkProjectSelected event) {
        // Needs this class, the same mId (TextUtils.equals, so two nulls match) and a
        // ProjectDetail; the instanceof check also rules out a null selection.
        if (TaskCreateActivity.class.equals(event.mFromClass) && TextUtils.equals(event.mTaskId, mId)
                && event.mSelectedProject instanceof ProjectDetail) {
            mFolder = (ProjectDetail) event.mSelectedProject;
            renderChoices();
        }
    }
}

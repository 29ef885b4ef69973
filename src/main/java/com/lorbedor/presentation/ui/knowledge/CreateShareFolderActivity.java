/*
 * Screen that creates a shared root folder from a name, a member list and a company, and hands the
 * create request to the injected presenter. It talks to other screens through the app event bus:
 * it opens the company, contact and member screens with its own class and simple name as a routing
 * pair, and only handles returned events that carry the same pair. The members list starts with
 * the current user and is changed in place by the add, clear and member-edit paths. Every setData
 * call passes that same list. On success it posts one of two folder events, stores an onboarding
 * flag and closes.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderMemberUpdateEvent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderOnSelectEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ICreateShareFolderView;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutAdapter;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutListener;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class CreateShareFolderActivity extends BaseActivityV2 implements ICreateShareFolderView {

    @BindView(R.id.et_folder_create_name)
    EditText mEtFolderCreateName;
    @BindView(R.id.tv_folder_create_name_label)
    TextView mTvFolderCreateNameLabel;
    @BindView(R.id.cml_members)
    CommonMemberLayout<FolderMember> mCommonMemberLayout;
    @BindView(R.id.rl_folder_create_member)
    RelativeLayout mRlFolderCreateMember;

    @BindView(R.id.rl_select_company)
    RelativeLayout mRlSelectCompany;
    @BindView(R.id.company_name)
    TextView mCompanyName;

    @Inject
    ICreateShareFolderPresenter mPresenter;

    private MemberLayoutAdapter<FolderMember> mMemberLayoutAdapter;
    /**
     * Shared member list that backs the member layout. It is also sent to the contact picker and
     * to the member screen, so every change goes through this one object.
     */
    private ArrayList<FolderMember> members = new ArrayList<>();
    /**
     * Set by updateSelectedCompany. onOptionsItemSelected and onCreateSuccess read its companyId
     * directly, so it has to be set before the create item is used.
     */
    private Company selectedCompany;

    /**
     * Optional launch argument that is kept across state saves. When it is non-null, a successful
     * create posts CreateFolderOnSelectEvent instead of CreateFolderEvent.
     */
    @Arg
    @State
    @Required(false)
    Company defaultCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_share_folder;
    }

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        // Fills defaultCompany from the launch extras, which happens here next to the Dagger
        // injection.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Registration is needed for the @Subscribe handlers below. onDestroy undoes it.
        MDEventBus.getBus().register(this);
        setTitle(getString(R.string.create_root_folder));
        // defaultCompany may be null here when the screen was started without a company.
        mPresenter.initCompanyData(defaultCompany);
        mMemberLayoutAdapter = new MemberLayoutAdapter<FolderMember>() {
            @Override
            public void displayAvatar(ImageView imgAvatar, FolderMember folderMember) {
                // Falls back to R.drawable.ic_default as the placeholder for a member avatar.
                ImageLoader.displayCircleImage(CreateShareFolderActivity.this, folderMember.avatar, R.drawable.ic_default, imgAvatar);
            }

            @Override
            public boolean displayAdminIcon(FolderMember folderMember) {
                // No member in this list is shown with the admin icon.
                return false;
            }
        };


        mMemberLayoutAdapter.setMemberLayoutListener(new MemberLayoutListener<FolderMember>() {
            @Override
            public void onMemberClick(FolderMember fm, int position) {
                Bundler.contactDetailActivity(fm.contactId).start(CreateShareFolderActivity.this);
            }

            @Override
            public void onAddClick() {
                // The class and its simple name are the routing pair that onSelectMemberEvent
                // checks. The current members go in as mShieldContactList.
                Bundler.addressBookSelectActivity(3,
                        CreateShareFolderActivity.class, CreateShareFolderActivity.class.getSimpleName())
                        .mSourceId(CreateShareFolderActivity.class.getSimpleName())
                        .mShieldContactList(members)
                        .start(CreateShareFolderActivity.this);
            }
        });

        mCommonMemberLayout.setTitle(getString(R.string.members_folder));
        mCommonMemberLayout.setAdapter(mMemberLayoutAdapter);


        RxViewUtil.clicks(mRlSelectCompany).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // 选择了联系人 就切换公司 需要提示
                if (members != null && members.size() > 1) {
                    showClearMemberDialog();
                } else {
                    // Same routing pair that onSelectCompanyEvent filters on.
                    Bundler.companyListActivity(CreateShareFolderActivity.class, CreateShareFolderActivity.class.getSimpleName())
                            .mMyCompanyName(getString(R.string.share_with_friend))
                            .start(CreateShareFolderActivity.this);
                }
            }
        });

        RxViewUtil.clicks(mCommonMemberLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The member screen gets the list. Edits come back as a
                // CreateFolderMemberUpdateEvent.
                Bundler.shareFolderMemberForCreateActivity(members).start(CreateShareFolderActivity.this);
            }
        });
    }

    /**
     * 显示清除人员对话框
     */
    public void showClearMemberDialog() {
        // The dialog title shows the folder name as currently typed.
        new DialogBuilder(this)
                .title(mEtFolderCreateName.getText().toString())
                .positiveText(getString(R.string.clear))
                .negativeText(getString(R.string.keep))
                .content(getString(R.string.company_change_hint))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Clearing and then adding the current user again keeps the creator in the
                        // list, just as initData does.
                        members.clear();
                        members.add(myselfAsMember());
                        mMemberLayoutAdapter.setData(members);
                        Bundler.companyListActivity(CreateShareFolderActivity.class, CreateShareFolderActivity.class.getSimpleName())
                                .mMyCompanyName(getString(R.string.share_with_friend))
                                .start(CreateShareFolderActivity.this);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Keep: members stay as they are and only the company picker opens.
                        Bundler.companyListActivity(CreateShareFolderActivity.class, CreateShareFolderActivity.class.getSimpleName())
                                .mMyCompanyName(getString(R.string.share_with_friend))
                                .start(CreateShareFolderActivity.this);
                    }
                })
                .show();
    }

    /**
     * Builds the entry for the signed-in user from the presenter. It sets member_status to 1, the
     * same value used for picked contacts, and also sets permission to 1.
     */
    private FolderMember myselfAsMember() {
        FolderMember folderMember = new FolderMember(mPresenter.getCurUser());
        folderMember.permission = 1;
        folderMember.member_status = 1;
        return folderMember;
    }

    @Override
    protected void initData() {
        // Runs on an empty list, so afterwards the current user is the only entry.
        members.add(myselfAsMember());
        mMemberLayoutAdapter.setData(members);
    }

    @Subscribe
    public void onSelectCompanyEvent(CompanySelectEvent event) {
        // Both the class and the id must match, so company picks made for other screens are
        // ignored.
        if (event.mFromClass.equals(CreateShareFolderActivity.class)
                && event.mFromEntityId.equals(CreateShareFolderActivity.class.getSimpleName())) {
            selectedCompany = event.mCompany;
            updateSelectedCompany(event.mCompany);
        }
    }

    @Subscribe
    public void onSelectMemberEvent(ContactSelectResultEvent event) {
        if (event.check(CreateShareFolderActivity.class, CreateShareFolderActivity.class.getSimpleName())) {
            // Each picked contact is appended. No de-duplication is done here.
            for (Contact contact : event.mSelectedContactList) {
                FolderMember folderMember = new FolderMember(contact);
                folderMember.member_status = 1;
                members.add(folderMember);
            }
            mMemberLayoutAdapter.setData(members);
        }
    }


    @Override
    public void updateSelectedCompany(Company company) {
        // Called both from the company-pick event and through the view interface, and it updates
        // the field and the label together.
        selectedCompany = company;
        mCompanyName.setText(selectedCompany.companyName);
    }

    @Subscribe
    @Override
    public void onCreateFolderMemberUpdateEvent(CreateFolderMemberUpdateEvent createFolderMemberUpdateEvent) {
        // The same list object is refilled rather than replaced, so the picker and the dialog
        // later see the edited set.
        members.clear();
        members.addAll(createFolderMemberUpdateEvent.mMembers);
        mMemberLayoutAdapter.setData(members);
    }

    @Override
    public void onCreateSuccess(ShareFolder shareFolder) {
        // The chosen company id is saved before the result event is posted.
        mPresenter.saveCompanyId(selectedCompany.companyId);
        // Whether a default company was supplied at launch decides which of the two event types
        // listeners receive.
        if (defaultCompany != null) {
            CreateFolderOnSelectEvent createFolderOnSelectEvent = new CreateFolderOnSelectEvent();
            createFolderOnSelectEvent.mShareFolder = shareFolder;
            MDEventBus.getBus().post(createFolderOnSelectEvent);
        } else {
            CreateFolderEvent createFolderEvent = new CreateFolderEvent();
            createFolderEvent.mShareFolder = shareFolder;
            MDEventBus.getBus().post(createFolderEvent);
        }
        // Marks the onboarding step for creating a shared folder as done.
        util().preferenceManager().uPut("onboard_share_folder_created", true);
        util().toastor().showToast(getString(R.string.create_success));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            case R.id.menu_create_project: {
                // The name is trimmed, so a name of only spaces counts as empty and is rejected.
                String folderName = mEtFolderCreateName.getText().toString().trim();
                if (TextUtils.isEmpty(folderName)) {
                    showMsg(getString(R.string.task_file_title_cant_be_null));
                } else {
                    // Sends the current member list as it stands, including the creator entry.
                    mPresenter.createShareFolder(folderName, members, selectedCompany.companyId);
                }
            }
            break;
        }
        // The superclass handler runs for every item, including after the create branch. The
        // result is reported to VdsAgent before it is returned.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, so no bus events reach a destroyed screen.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}

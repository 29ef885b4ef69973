/*
 * Screen for creating an empty project: it collects a name, the owning company, a person in charge
 * and a visibility setting, then asks the presenter to create the project. Each choice is made in
 * another activity opened through Bundler, and the results come back as EventBus events. The
 * @Subscribe methods handle those events and update currentCompanyId, selectedChargerId and
 * selectedGroup, which later calls read. The presenter keeps the visibility value and reports it
 * through onProjectVisibilityUpdated, and it reports a created project through onSuccessCreate,
 * which announces it and opens the project's task list. The bus registration in setView is paired
 * with the unregister in onDestroy.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.event.EventProjectOpenness;
import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;
import com.lorbedor.presentation.ui.task.view.ICreateTemplateProjectView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class CreateEmptyTemplateProjectActivity extends BaseActivityV2 implements ICreateTemplateProjectView {

    /**
     * This tag is passed to both the contact picker and the company list so the result handlers
     * can recognise their own requests. The company handler checks only the originating class.
     */
    private static final String CREATE_PROJECT_SELECT_CHARGER = "create_project_select_charger";

    @Inject
    ICreateTemplateProjectPresenter mPresenter;

    private String currentCompanyName;

    private String currentCompanyId;

    private String selectedChargerId;

    @BindView(R.id.et_project_name)
    EditText mEtProjectName;
    @BindView(R.id.rl_net_belong)
    RelativeLayout mRlNetBelong;
    @BindView(R.id.tv_net_belong)
    TextView mTvNetBelong;
    @BindView(R.id.iv_charge_user)
    RoundedImageView mIvChargeUser;
    @BindView(R.id.rl_charge_user)
    RelativeLayout mRlChargeUser;
    @BindView(R.id.rl_project_public)
    RelativeLayout mRlProjectPublic;
    @BindView(R.id.tv_project_public)
    TextView mTvProjectPublic;

    /**
     * Groups last chosen on the openness screen, sent back there so that choice is preselected. It
     * stays null until that screen has posted an event.
     */
    private ArrayList<String> selectedGroup;

    /**
     * Optional launch argument that Bundler.inject fills in from the intent extras. It stays true
     * when the caller does not set it.
     */
    @Arg
    @Required(false)
    boolean showDetail = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_empty_template_project;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        // The Dagger component sets mPresenter, and then Bundler.inject copies launch extras such
        // as showDetail into the @Arg fields.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Registering here lets picker results posted while this screen is open reach the
        // @Subscribe methods.
        MDEventBus.getBus().register(this);
        mShadowView.setVisibility(View.GONE);
        mTvProjectPublic.setText(getResources().getString(R.string.only_member_can_watch));
        RxViewUtil.clicks(mRlNetBelong).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                chooseCompany();
            }
        });
        RxViewUtil.clicks(mRlChargeUser).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // 选择项目负责人
                Bundler.addressBookSelectActivity(1, CreateEmptyTemplateProjectActivity.class, CREATE_PROJECT_SELECT_CHARGER).start(CreateEmptyTemplateProjectActivity.this);
            }
        });
        RxViewUtil.clicks(mRlProjectPublic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ProjectDetail projectDetail = new ProjectDetail();
                // A company id of "project_mine" is sent as no project id. This matches ids set by
                // renderCompany, because ids that come from the company picker have already had
                // "project_mine" turned into "".
                projectDetail.project_id = TextUtils.equals(currentCompanyId, "project_mine") ? null : currentCompanyId;
                projectDetail.visibility = mPresenter.getVisibility();
                // Visibility 2 means open to all, so the openness screen starts with everything
                // selected, while selectedGroup restores a partial choice.
                Bundler.projectOpennessActivity(projectDetail)
                        .selectedGroup(selectedGroup)
                        .isSelectAll(mPresenter.getVisibility() == 2)
                        .start(CreateEmptyTemplateProjectActivity.this);
            }
        });

    }

    @Override
    protected void initData() {
        mPresenter.initCompanyData();
        // The current user is the default person in charge, both as the id sent on create and as
        // the avatar shown, until the contact picker returns someone else.
        selectedChargerId = mPresenter.getCurUser().contactId;
        ImageLoader.displayImage(this, mPresenter.getCurUser().avatar, mIvChargeUser);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onProjectVisibilityUpdated(int visibility, String groups) {
        if (visibility == 0) {
            mTvProjectPublic.setText(getResources().getString(R.string.only_member_can_watch));
        } else if (visibility == 1) {
            mTvProjectPublic.setText(getResources().getString(R.string.open_to_certain_group));
        } else if (visibility == 2) {
            mTvProjectPublic.setText(getResources().getString(R.string.open_to_all));
        }
    }

    @Override
    public void renderCompany(Company company) {
        currentCompanyName = company.companyName;
        currentCompanyId = company.companyId;
        mTvNetBelong.setText(currentCompanyName);
    }

    @Override
    public void chooseCompany() {
        Bundler.companyListActivity(CreateEmptyTemplateProjectActivity.class, CREATE_PROJECT_SELECT_CHARGER).start(this);
    }


    @Override
    public void onSuccessCreate(CreateProjectResponse createProjectResponse) {
        mPresenter.saveCompanyId(currentCompanyId);
        util().toastor().showToast(getString(R.string.create_success));
        EventCreateProjectSuccess event = new EventCreateProjectSuccess();
        event.companyId=currentCompanyId;
        MDEventBus.getBus().post(event);
        Bundler.projectTaskListActivity(createProjectResponse.folder_id)
                .mFolderName(mEtProjectName.getText().toString().trim())
                .companyId(currentCompanyId)
                .start(this);
    }


    @Subscribe
    public void onCompanySelectedEvent(CompanySelectEvent companySelectEvent) {
        // Events from company lists opened by other classes are ignored. The "project_mine" entry
        // is stored as an empty id, but its name is still shown.
        if (companySelectEvent.mFromClass.equals(CreateEmptyTemplateProjectActivity.class)) {
            if (companySelectEvent.mCompany.companyId.equals("project_mine")) {
                currentCompanyId = "";
            } else {
                currentCompanyId = companySelectEvent.mCompany.companyId;
            }
            currentCompanyName = companySelectEvent.mCompany.companyName;
            mTvNetBelong.setText(currentCompanyName);

        }
    }

    @Subscribe
    public void onChargerSelectedEvent(ContactSelectResultEvent event) {
        // check matches both this class and the tag, so contact selections made for other screens
        // are skipped. A result with no single contact leaves the current charger in place.
        if (event.check(getClass(), CREATE_PROJECT_SELECT_CHARGER)) {
            Contact selectedContact = event.getSingleSelectedContact();
            if (selectedContact != null) {
                selectedChargerId = selectedContact.contactId;
                ImageLoader.displayAvatar(this, selectedContact.avatar, mIvChargeUser);
            }
        }
    }

    @Subscribe
    public void onOpennessEvent(EventProjectOpenness event) {
        mPresenter.updateProjectVisibility(event.visibility, event.groups);
        // The list is cast to ArrayList, so the event must carry an ArrayList or null, or this
        // line throws ClassCastException.
        selectedGroup=(ArrayList<String>)event.selectedGroup;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_create_project:
                String projectName = mEtProjectName.getText().toString().trim();
                // Checking isEmpty after trim rejects names that are empty or all whitespace; for
                // example, "   " becomes "" and only a toast is shown.
                if (TextUtils.isEmpty(projectName)) {
                    util().toastor().showToast(getString(R.string.project_name_not_null));
                } else {
                    mPresenter.createProject(projectName,selectedChargerId,currentCompanyId,null);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}

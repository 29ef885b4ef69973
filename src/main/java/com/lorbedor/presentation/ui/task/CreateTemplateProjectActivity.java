/*
 * Screen for creating a project from a ProjectTemplate passed in by the caller: the template's
 * name, title and icon are shown, the name can be edited, and the user picks the company, person
 * in charge and visibility before the menu action asks the presenter to create the project with
 * the template's id. Company, contact and openness choices come back through the event bus;
 * company events are matched by this class, contact events by class and tag. Visibility is held by
 * the presenter and echoed through onProjectVisibilityUpdated. The screen uses the toolbar from
 * its own layout and a translucent status bar.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectTemplate;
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

import rx.functions.Action1;

@RequireBundler
public class CreateTemplateProjectActivity extends BaseActivityV2 implements ICreateTemplateProjectView {

    @Inject
    ICreateTemplateProjectPresenter mPresenter;
    @BindView(R.id.rl_net_belong)
    RelativeLayout mRlNetBelong;
    @BindView(R.id.tv_net_belong)
    TextView mTvNetBelong;
    @BindView(R.id.rl_charge_user)
    RelativeLayout mRlChargeUser;
    @BindView(R.id.iv_charge_user)
    RoundedImageView mIvChargeUser;
    @BindView(R.id.rl_project_public)
    RelativeLayout mRlProjectPublic;
    @BindView(R.id.tv_project_public)
    TextView mTvProjectPublic;
    @BindView(R.id.toolbar)
    Toolbar mTemplateToolbar;
    @BindView(R.id.iv_template_shadow)
    ImageView mIvTemplateShadow;
    @BindView(R.id.iv_template_icon)
    ImageView mIvTemplateIcon;
    @BindView(R.id.tv_template_title)
    TextView mTvTemplateTitle;
    @BindView(R.id.tv_template_name)
    EditText mTvTemplateName;
    /**
     * Optional extra; when the caller omits it, the field keeps true.
     */
    @Arg
    @Required(false)
    boolean showDetail = true;

    /**
     * Required template; its name prefills the editable title, and its templateId is sent with
     * createProject.
     */
    @Arg
    ProjectTemplate mProjectTemplate;

    /**
     * Set by renderCompany or a company-selection event, empty for the project_mine entry; sent
     * with createProject and in the success event.
     */
    private String currentCompanyId;
    private String currentCompanyName;
    /**
     * The current user's contact id after initData, replaced by the contact picked in the address
     * book.
     */
    private String selectedChargerId;
    /**
     * Last groups from the openness screen, passed back to it when reopened; null until the first
     * openness event.
     */
    private ArrayList<String> selectedGroup;
    /**
     * Same tag string as the plain create screen; results are told apart by the class passed
     * alongside it.
     */
    private static final String CREATE_PROJECT_SELECT_CHARGER = "create_project_select_charger";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_template_project;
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

    /**
     * The toolbar comes from this layout, so the default toolbar is switched off and initToolbar
     * points the inherited mToolbar at mTemplateToolbar.
     */
    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // Must be assigned before super.initToolbar so the base setup works on the layout's
        // toolbar.
        mToolbar = mTemplateToolbar;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTranslucentForImageView(this, mTemplateToolbar);
    }

    @Override
    protected void setView() {
        MDEventBus.getBus().register(this);
        mTvTemplateName.setText(mProjectTemplate.templateName);
        // Puts the cursor after the prefilled name; templateName must be non-null here.
        mTvTemplateName.setSelection(mProjectTemplate.templateName.length());
        mTvTemplateTitle.setText(mProjectTemplate.title);
        ImageLoader.displayImage(this, mProjectTemplate.icon, mIvTemplateIcon);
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
                Bundler.addressBookSelectActivity(1, CreateTemplateProjectActivity.class, CREATE_PROJECT_SELECT_CHARGER)
                        .start(CreateTemplateProjectActivity.this);
            }
        });
        RxViewUtil.clicks(mRlProjectPublic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ProjectDetail projectDetail = new ProjectDetail();
                // The project_mine id is sent as a null project id; visibility 2 makes the
                // openness screen start with all groups selected.
                projectDetail.project_id = TextUtils.equals(currentCompanyId, "project_mine") ? null : currentCompanyId;
                projectDetail.visibility = mPresenter.getVisibility();
                Bundler.projectOpennessActivity(projectDetail)
                        .selectedGroup(selectedGroup)
                        .isSelectAll(mPresenter.getVisibility() == 2)
                        .start(CreateTemplateProjectActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        // No company id is passed here, unlike the plain create screen.
        mPresenter.initCompanyData();
        selectedChargerId = mPresenter.getCurUser().contactId;
        ImageLoader.displayImage(this, mPresenter.getCurUser().avatar, mIvChargeUser);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Maps visibility 0, 1 and 2 to their labels; other values leave the label as it is, and
     * groupId is not read.
     */
    @Override
    public void onProjectVisibilityUpdated(int visibility, String groupId) {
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
        currentCompanyId = company.companyId;
        currentCompanyName = company.companyName;
        mTvNetBelong.setText(currentCompanyName);
    }

    @Override
    public void chooseCompany() {
        Bundler.companyListActivity(CreateTemplateProjectActivity.class, CREATE_PROJECT_SELECT_CHARGER)
                .start(this);
    }

    /**
     * Posts the success event before opening the task list for the new folder, named after the
     * trimmed template name; unlike the plain screen it opens no detail screen and does not finish
     * itself.
     */
    @Override
    public void onSuccessCreate(CreateProjectResponse response) {
        mPresenter.saveCompanyId(currentCompanyId);
        util().toastor().showToast(getString(R.string.create_success));
        EventCreateProjectSuccess eventCreateProjectSuccess = new EventCreateProjectSuccess();
        eventCreateProjectSuccess.companyId = currentCompanyId;
        MDEventBus.getBus().post(eventCreateProjectSuccess);
        Bundler.projectTaskListActivity(response.folder_id)
                .mFolderName(this.mTvTemplateName.getText().toString().trim())
                .companyId(currentCompanyId)
                .start(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onCompanySelectedEvent(CompanySelectEvent companySelectEvent){
        // Only events started from this class are used; the project_mine entry becomes an empty
        // company id while its name is still displayed.
        if (companySelectEvent.mFromClass.equals(CreateTemplateProjectActivity.class)){
            if (companySelectEvent.mCompany.companyId.equals("project_mine")){
                currentCompanyId = "";
            }else {
                currentCompanyId = companySelectEvent.mCompany.companyId;
            }
            currentCompanyName = companySelectEvent.mCompany.companyName;
            mTvNetBelong.setText(currentCompanyName);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onChargerSelectedEvent(ContactSelectResultEvent event) {
        // Class and tag must both match; a null contact keeps the current charger.
        if (event.check(getClass(), CREATE_PROJECT_SELECT_CHARGER)) {
            Contact contact = event.getSingleSelectedContact();
            if (contact != null) {
                selectedChargerId = contact.contactId;
                ImageLoader.displayAvatar(this, contact.avatar, mIvChargeUser);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onOpennessEvent(EventProjectOpenness event) {
        mPresenter.updateProjectVisibility(event.visibility, event.groups);
        // The cast needs the event's selectedGroup to be an ArrayList or null.
        selectedGroup = (ArrayList<String>) event.selectedGroup;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project_light, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * An empty trimmed name stops creation with a toast; otherwise the title, charger, company and
     * the template's id go to the presenter. Every item still reaches super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_create_project:
                String title = mTvTemplateName.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    util().toastor().showToast(getString(R.string.project_name_not_null));
                } else {
                    mPresenter.createProject(title, selectedChargerId, currentCompanyId, mProjectTemplate.templateId);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}

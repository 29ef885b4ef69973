/*
 * Screen for creating a project: the user types a title, picks the owning company, the person in
 * charge and who can see the project, then taps the menu action to have the presenter create it.
 * Company, charger and visibility are chosen in other activities that report back through the
 * event bus, and the subscriber methods filter those results by this class (and, for contacts, a
 * tag) before updating currentCompanyId, selectedChargerId and selectedGroup. The visibility value
 * is held by the presenter, which calls back onProjectVisibilityUpdated to relabel the row. A text
 * watcher keeps the weighted title length at or under 100. onSuccessCreate opens the new project's
 * screens and closes this one.
 */
package com.lorbedor.presentation.ui.task;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.lorbedor.presentation.ui.task.presenter.ICreateProjectPresenter;
import com.lorbedor.presentation.ui.task.view.ICreateProjectView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class CreateProjectActivity extends BaseActivityV2 implements ICreateProjectView {

    /**
     * Tag handed to the contact picker and the company list so their result events can be matched
     * to this screen; the template screen uses the same string, so the class check is what
     * separates the two.
     */
    private static final String CREATE_PROJECT_SELECT_CHARGER = "create_project_select_charger";
    @Inject
    ICreateProjectPresenter mPresenter;

    /**
     * When false, setView disables the company row, so the company stays as loaded from companyId.
     */
    @Arg
    boolean canChange;
    @BindView(R.id.rl_frag_task_project_create_title)
    RelativeLayout mTitleContainer;
    @BindView(R.id.et_frag_task_project_create_title)
    MaterialEditText mEtTitle;
    @BindView(R.id.rl_frag_task_project_create_charge_user)
    RelativeLayout mChargeUserContainer;
    @BindView(R.id.tv_frag_task_project_create_charge_user)
    TextView mChargeUserText;
    @BindView(R.id.charger)
    RoundedImageView mIvCharger;
    @BindView(R.id.company_container)
    RelativeLayout mCompanyContainer;
    @BindView(R.id.rl_frag_task_project_create_visibility)
    RelativeLayout mVisibilityContainer;
    @BindView(R.id.tv_frag_task_project_create_visibility)
    TextView mVisibilityText;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.project_icon)
    ImageView mProjectIcon;
    @BindView(R.id.project_visibility_icon)
    ImageView mProjectVisibilityIcon;
    @BindView(R.id.company_icon)
    ImageView mCompanyIcon;
    @BindView(R.id.project_charger_icon)
    ImageView mProjectChargerIcon;
    /**
     * Company id passed in by the caller and handed to the presenter in initData to load the
     * starting company.
     */
    @Arg
    String companyId;

    private MaterialDialog mLoadingDialog;
    private static final int MAX_COUNT = 100;
    private String currentCompanyName;
    /**
     * Set by renderCompany or by a company-selection event, and an empty string when the picker
     * returns the project_mine entry; it is sent with createProject and in the success event.
     */
    private String currentCompanyId;
    /**
     * Starts as the current user's contact id in initData and onChangedCompany, and is replaced by
     * the contact chosen in the address-book picker.
     */
    private String selectedChargerId;
    /**
     * Groups last chosen in the openness screen, passed back to it so a reopened screen shows the
     * previous choice; null until the first openness event arrives.
     */
    private ArrayList<String> selectedGroup;

    private TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The selection is read before trimming, so the loop below removes the characters just
            // before the cursor, i.e. what was just typed, rather than the end of the text.
            editStart = mEtTitle.getSelectionStart();
            editEnd = mEtTitle.getSelectionEnd();

            // 先去掉监听器，否则会出现栈溢出
            mEtTitle.removeTextChangedListener(mTextWatcher);

            // Each pass deletes the character before the cursor (plus any selected range) and
            // steps the cursor back one; e.g. 200 ASCII letters weigh 100, typing one Chinese
            // character at the end makes 101, so that character is removed again and the weight
            // returns to 100.
            while (calculateLength(s.toString()) > 100) { // 当输入字符个数超过限制的大小时，进行截断操作
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            // Leaves the cursor where the removed characters were.
            mEtTitle.setSelection(editStart);

            // 恢复监听器
            mEtTitle.addTextChangedListener(mTextWatcher);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter, then Bundler copies the @Arg extras into canChange and
        // companyId; both must be done before those fields are read.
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
        // Registered here and unregistered in onDestroy; the three subscriber methods below
        // receive nothing without it.
        MDEventBus.getBus().register(this);
        setTitle(R.string.create_project);
        RxViewUtil.clicks(mVisibilityContainer).subscribe(new Action1<Void>() {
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
                        .start(CreateProjectActivity.this);
            }
        });
        RxViewUtil.clicks(mChargeUserContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The picker gets this class and the tag, which come back on the
                // ContactSelectResultEvent so onChargerSelectedEvent can recognise its own result.
                Bundler.addressBookSelectActivity(1, CreateProjectActivity.class, CREATE_PROJECT_SELECT_CHARGER)
                        .start(CreateProjectActivity.this);

            }
        });
        RxViewUtil.clicks(mCompanyContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                chooseCompany();
            }
        });
        if (!canChange) {
            mCompanyContainer.setEnabled(false);
        }
        // Initial label matches visibility 0, the state onChangedCompany also resets to.
        mVisibilityText.setText(getResources().getString(R.string.only_member_can_watch));
        mEtTitle.addTextChangedListener(mTextWatcher);
        // Puts the cursor after any title text already present.
        mEtTitle.setSelection(mEtTitle.length());
    }

    @Override
    protected void initData() {
        mPresenter.initCompanyData(companyId);
        // The creator is the person in charge until another contact is picked.
        selectedChargerId = mPresenter.getCurUser().contactId;
        ImageLoader.displayImage(this, mPresenter.getCurUser().avatar, mIvCharger);
    }

    @Override
    public void showMoreThan100word() {
        util().toastor().showToast(getString(R.string.project_too_much_character_tips));
    }

    /**
     * The result arrives as a CompanySelectEvent in onCompanySelectedEvent; the charger tag is
     * reused as the request tag.
     */
    @Override
    public void chooseCompany() {
        Bundler.companyListActivity(CreateProjectActivity.class, CREATE_PROJECT_SELECT_CHARGER)
                .start(this);
    }

    /**
     * Resets visibility to 0 with its label and the person in charge to the current user;
     * selectedGroup is left as it was.
     */
    @Override
    public void onChangedCompany() {
        mVisibilityText.setText(getResources().getString(R.string.only_member_can_watch));
        mPresenter.setVisibility(0);
        selectedChargerId = mPresenter.getCurUser().contactId;
        ImageLoader.displayImage(this, mPresenter.getCurUser().avatar, mIvCharger);
    }

    /**
     * Saves the company through the presenter, opens the task list for the new folder with the
     * trimmed title and company, and 100 ms later opens the project detail screen so it is
     * launched after the list; the success event carries the company id to other listeners, then
     * this screen finishes.
     */
    @Override
    public void onSuccessCreate(final CreateProjectResponse response) {
        mPresenter.saveCompanyId(currentCompanyId);
        util().toastor().showToast(getString(R.string.create_success));
        Bundler.projectTaskListActivity(response.folder_id)
                .mFolderName(this.mEtTitle.getText().toString().trim())
                .companyId(currentCompanyId)
                .start(this);
        mEtTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundler.projectDetailInfoActivity(response.folder_id)
                        .start(CreateProjectActivity.this);
            }
        },100l);
        EventCreateProjectSuccess eventCreateProjectSuccess = new EventCreateProjectSuccess();
        eventCreateProjectSuccess.companyId = currentCompanyId;
        MDEventBus.getBus().post(eventCreateProjectSuccess);
        finish();
    }

    @Override
    public void onCreateProjectFailed() {
        util().toastor().showToast(getString(R.string.project_create_fail));
    }

    /**
     * Maps visibility 0, 1 and 2 to their labels; any other value leaves the label unchanged, and
     * groupId is not read.
     */
    @Override
    public void onProjectVisibilityUpdated(int visibility, String groupId) {
        if (visibility == 0) {
            mVisibilityText.setText(getResources().getString(R.string.only_member_can_watch));
        } else if (visibility == 1) {
            mVisibilityText.setText(getResources().getString(R.string.open_to_certain_group));
        } else if (visibility == 2) {
            mVisibilityText.setText(getResources().getString(R.string.open_to_all));
        }
    }

    @Override
    public void renderCompany(Company company) {
        currentCompanyId = company.companyId;
        currentCompanyName = company.companyName;
        mCompanyName.setText(currentCompanyName);
    }

    /**
     * Only the create action is handled; a title that is empty after trimming shows a toast and
     * sends nothing, so createProject always receives a non-empty title. Every item still reaches
     * super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_create_project:
                String title = mEtTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    util().toastor().showToast(getString(R.string.project_name_not_null));
                } else {
                    mPresenter.createProject(title, selectedChargerId, currentCompanyId);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onChargerSelectedEvent(ContactSelectResultEvent event) {
        // Both the originating class and the tag must match, so picks made for other screens are
        // ignored; a null contact keeps the current charger.
        if (event.check(getClass(), CREATE_PROJECT_SELECT_CHARGER)) {
            Contact contact = event.getSingleSelectedContact();
            if (contact != null) {
                selectedChargerId = contact.contactId;
                ImageLoader.displayAvatar(this, contact.avatar, mIvCharger);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onOpennessEvent(EventProjectOpenness event) {
        mPresenter.updateProjectVisibility(event.visibility, event.groups);
        // The cast needs the event's selectedGroup to be an ArrayList or null.
        selectedGroup = (ArrayList<String>) event.selectedGroup;
    }

    @org.greenrobot.eventbus.Subscribe
    public void onCompanySelectedEvent(CompanySelectEvent companySelectEvent){
        // Only events started from this class are used; the project_mine entry is stored as an
        // empty company id while its name is still shown.
        if (companySelectEvent.mFromClass.equals(CreateProjectActivity.class)){
            if (companySelectEvent.mCompany.companyId.equals("project_mine")){
                currentCompanyId = "";
            }else {
                currentCompanyId = companySelectEvent.mCompany.companyId;
            }
            currentCompanyName = companySelectEvent.mCompany.companyName;
            mCompanyName.setText(currentCompanyName);
        }
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Weighs the text: each character with code 1 to 126 counts 0.5, every other character 1, and
     * the sum is rounded half up; e.g. two ASCII letters plus one Chinese character give 0.5 + 0.5
     * + 1 = 2, and "abc" gives 1.5, which rounds to 2.
     */
    private long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused; its indeterminate spinner cannot be dismissed by
        // back or an outside touch, so only hideLoading closes it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.creating_dot)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Covers a hide that arrives before any showLoading.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}

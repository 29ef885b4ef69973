/*
 * Shows one project's details and sends edits of them through the injected presenter. initInjector
 * injects the presenter, lets Bundler fill projectId from the launch extras and registers on the
 * event bus; initData asks the presenter for the project, which comes back through loadData into
 * mProjectDetail. Click handlers wait for that object and open a dialog or another screen, and
 * results from the contact picker and rich editor return as bus events matched by this class and a
 * tag. Presenter success callbacks update mProjectDetail and the views, then post EventProjectEdit
 * for other screens.
 */
package com.lorbedor.presentation.ui.task;

import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventProjectMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.presenter.IProjectDetailInfoPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectDetailInfoView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import javax.inject.Inject;
import org.greenrobot.eventbus.Subscribe;
import rx.functions.Action1;

/**
 * A project's name, charger, description and member count. Those who may edit the project change
 * the name in a dialog, the charger through the contact picker and the description in the rich
 * editor.
 */
@RequireBundler
public class ProjectDetailInfoActivity extends BaseActivityV2 implements IProjectDetailInfoView {

    /**
     * Tag sent to the contact picker and checked in onSelectChargerEvent, so selection results
     * meant for other screens are ignored.
     */
    private static final String SELECT_CHARGER = "project_detail_info_select_charger";

    @Inject
    IProjectDetailInfoPresenter mPresenter;

    @Arg
    String projectId;

    /**
     * Null until loadData runs; click and event handlers check it before use because canEdit and
     * the editors dereference it.
     */
    private ProjectDetail mProjectDetail;
    private TextView mTvProjectName;
    private RoundedImageView mIvCharger;
    private TextView mTvChargerName;
    private TextView mTvDescription;
    private TextView mTvMemberCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_info;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Copies the project_id extra into projectId, which initData and the click handlers pass
        // on.
        Bundler.inject(this);
        // Paired with unregister in onDestroy; without this registration none of the @Subscribe
        // methods receive events.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.task_project_info);
        mTvProjectName = (TextView) findViewById(R.id.tv_project_name);
        mIvCharger = (RoundedImageView) findViewById(R.id.iv_charger);
        mTvChargerName = (TextView) findViewById(R.id.tv_charger_name);
        mTvDescription = (TextView) findViewById(R.id.tv_description);
        mTvMemberCount = (TextView) findViewById(R.id.tv_member_count);
        RxViewUtil.clicks(findViewById(R.id.rl_project_name)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The null check must come first, as canEdit reads mProjectDetail's fields.
                if (mProjectDetail != null && canEdit()) {
                    editName();
                }
            }
        });
        RxViewUtil.clicks(findViewById(R.id.rl_charger)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mProjectDetail != null && canEdit()) {
                    // Tagged with this class and SELECT_CHARGER; the chosen contact returns as a
                    // ContactSelectResultEvent on the bus.
                    Bundler.addressBookSelectActivity(1, ProjectDetailInfoActivity.class, SELECT_CHARGER)
                            .start(ProjectDetailInfoActivity.this);
                }
            }
        });
        RxViewUtil.clicks(findViewById(R.id.rl_description)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mProjectDetail != null) {
                    // Anyone may open the description, with canEdit() passed to the editor; its
                    // result returns as an EventRichEditorResult matched by this class and
                    // projectId.
                    Bundler.richEditorActivity(ProjectDetailInfoActivity.class, projectId, canEdit())
                            .mContent(mProjectDetail.folder_description)
                            .start(ProjectDetailInfoActivity.this);
                }
            }
        });
        RxViewUtil.clicks(findViewById(R.id.rl_members)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens even before the detail loads; member changes come back through
                // EventProjectMemberChanged.
                Bundler.projectMemberActivity(projectId).start(ProjectDetailInfoActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getProjectDetailById(projectId);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * The charger and the project admins may edit the project.
     */
    private boolean canEdit() {
        // TextUtils.equals treats two nulls as equal, so a null contact id on both sides counts as
        // a match.
        String me = mPresenter.getCurUser().contactId;
        if (mProjectDetail.charge_user != null && TextUtils.equals(mProjectDetail.charge_user.contactId, me)) {
            return true;
        }
        if (mProjectDetail.members != null) {
            for (ProjectMember member : mProjectDetail.members) {
                // A member matching the current user without is_admin does not grant edit rights;
                // the loop goes on and ends in false if no admin entry matches.
                if (TextUtils.equals(member.contactId, me) && member.is_admin) {
                    return true;
                }
            }
        }
        return false;
    }

    private void editName() {
        new MaterialDialog.Builder(this)
                .title(R.string.task_project_name)
                .input(res().getString(R.string.task_project_name), mProjectDetail.folder_name, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Trimmed first, so input "  Alpha " for a project already named "Alpha"
                        // sends no request, nor does blank input.
                        String name = input.toString().trim();
                        if (!TextUtils.isEmpty(name) && !name.equals(mProjectDetail.folder_name)) {
                            // The label is not changed here; changedTitleSuccess updates it after
                            // the presenter reports success.
                            mPresenter.updateProjectDetail(null, name, projectId, null, mProjectDetail.project_id);
                        }
                    }
                })
                .show();
    }

    @Override
    public void loadData(ProjectDetail projectDetail) {
        // Stored before rendering so renderDescription and later handlers see the new object.
        mProjectDetail = projectDetail;
        mTvProjectName.setText(projectDetail.folder_name);
        // Without a charger, the avatar and name views keep their previous content.
        if (projectDetail.charge_user != null) {
            ImageLoader.displayAvatar(this, projectDetail.charge_user.avatar, mIvCharger);
            mTvChargerName.setText(projectDetail.charge_user.fullName);
        }
        renderDescription();
        // A null member list shows 0.
        mTvMemberCount.setText(String.valueOf(projectDetail.members == null ? 0 : projectDetail.members.size()));
    }

    @Override
    public void changedTitleSuccess(String folderName) {
        // The local copy is updated before posting, so listeners of EventProjectEdit see the new
        // name.
        mProjectDetail.folder_name = folderName;
        mTvProjectName.setText(folderName);
        postProjectEdit();
    }

    @Override
    public void updateChargerSuccess(Contact newCharger) {
        mProjectDetail.charge_user = newCharger;
        ImageLoader.displayAvatar(this, newCharger.avatar, mIvCharger);
        mTvChargerName.setText(newCharger.fullName);
        postProjectEdit();
    }

    @Override
    public void renderDescription() {
        String description = mProjectDetail == null ? null : mProjectDetail.folder_description;
        // Text is parsed as HTML; a null or empty description, or no loaded project, clears the
        // view.
        mTvDescription.setText(TextUtils.isEmpty(description) ? "" : Html.fromHtml(description));
    }

    private void postProjectEdit() {
        EventProjectEdit event = new EventProjectEdit();
        // The event carries this screen's own mProjectDetail object, so receivers share its later
        // changes.
        event.mProject = mProjectDetail;
        MDEventBus.getBus().post(event);
    }

    @Subscribe
    public void updateMemberEvent(EventProjectMemberChanged event) {
        // Only events for the same folder_id apply; an event arriving before loading, or with no
        // detail, is ignored.
        if (mProjectDetail != null && event.mProjectDetail != null
                && TextUtils.equals(event.mProjectDetail.folder_id, mProjectDetail.folder_id)) {
            mProjectDetail.members = event.mProjectDetail.members;
            mTvMemberCount.setText(String.valueOf(mProjectDetail.members == null ? 0 : mProjectDetail.members.size()));
        }
    }

    @Subscribe
    public void onSelectChargerEvent(ContactSelectResultEvent event) {
        if (event.check(ProjectDetailInfoActivity.class, SELECT_CHARGER)) {
            Contact contact = event.getSingleSelectedContact();
            // Nothing is sent when getSingleSelectedContact returns null or the project has not
            // loaded yet.
            if (contact != null && mProjectDetail != null) {
                mPresenter.updateProjectCharger(contact, projectId, mProjectDetail.project_id);
            }
        }
    }

    @Subscribe
    public void onEventDescriptionSubmit(EventRichEditorResult event) {
        if (event.check(ProjectDetailInfoActivity.class, projectId) && mProjectDetail != null) {
            // The local description is set before the presenter call, so mProjectDetail already
            // carries the new text when passed along.
            mProjectDetail.folder_description = event.mContent;
            mPresenter.updateProjectDescription(mProjectDetail, event.mContent);
        }
    }

    @Subscribe
    public void onProjectDeleted(EventProjectDeleted event) {
        // Only the screen showing the deleted project closes.
        if (TextUtils.equals(event.projectId, projectId)) {
            finish();
        }
    }
}

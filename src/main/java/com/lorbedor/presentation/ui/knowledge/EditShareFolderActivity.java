/*
 * Shows one share folder's name and member list, and lets the user rename the folder, add members,
 * and delete or leave it. initInjector fills mPresenter and folderId. setView wires the list and
 * click handlers and registers with the event bus. initData asks the presenter for the folder
 * detail. renderDetail, the view callback, shows the loaded detail. The presenter is the single
 * shared state: every handler reads its current detail or sends it a change. Contact-picker
 * results and member changes arrive as bus events and go to the presenter. onDestroy unregisters
 * from the bus.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.FolderMemberAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.FolderMemberChangedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IEditShareFolderView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Settings of a share folder: rename, invite members, and delete (admin) or leave it.
 */
@RequireBundler
public class EditShareFolderActivity extends BaseActivityV2 implements IEditShareFolderView {

    /**
     * Read from the launch extras by Bundler.inject. It identifies the folder for the presenter,
     * and it is also the request key given to the contact picker, which onContactSelected matches
     * against.
     */
    @Arg
    String folderId;

    @Inject
    IEditShareFolderPresenter mPresenter;

    @BindView(R.id.tv_folder_name)
    TextView mTvFolderName;

    @BindView(R.id.btn_add_member)
    Button mBtnAddMember;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_delete)
    Button mBtnDelete;

    @BindView(R.id.btn_quit)
    Button mBtnQuit;

    private FolderMemberAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_share_folder;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter and Bundler fills folderId; initData uses both, so both
        // injections must have run by the time it does.
        DaggerKnowledgeComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Paired with the unregister in onDestroy; the @Subscribe methods receive events only
        // between the two calls.
        MDEventBus.getBus().register(this);
        setTitle(R.string.share_folder_setting);
        // The anonymous subclass makes showActionIcon return false for every member, so no row
        // shows its action icon.
        mAdapter = new FolderMemberAdapter() {
            @Override
            public boolean showActionIcon(RootDetail rootDetails, FolderMember folderMember) {
                return false;
            }
        };
        // Tapping a member opens the contact detail screen for that member's contactId.
        mAdapter.setMemberActionClickListener(new FolderMemberAdapter.SimpleOnMemberClickListener() {
            @Override
            public void onClick(FolderMember member) {
                Bundler.contactDetailActivity(member.contactId).start(EditShareFolderActivity.this);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        RxViewUtil.clicks(mTvFolderName).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Rename is offered only after the detail has loaded and allowAdmin is true;
                // before then, or for non-admins, the tap does nothing.
                RootDetail detail = mPresenter.getDetail();
                if (detail != null && detail.allowAdmin()) {
                    showRenameDialog(detail.root_name);
                }
            }
        });
        RxViewUtil.clicks(mBtnAddMember).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                RootDetail detail = mPresenter.getDetail();
                if (detail != null) {
                    // The picker gets this class and folderId as its request key, which is what
                    // ContactSelectResultEvent.check later compares. The current members are
                    // passed as the shield list, as a new list copied from detail.member. Nothing
                    // happens while the detail is still null.
                    Bundler.addressBookSelectActivity(3, EditShareFolderActivity.class, folderId)
                            .mSourceId(folderId)
                            .mShieldContactList(new ArrayList<FolderMember>(detail.member))
                            .start(EditShareFolderActivity.this);
                }
            }
        });
        // The delete and quit buttons share one confirm dialog; the boolean chooses which
        // presenter call runs when the user confirms.
        RxViewUtil.clicks(mBtnDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                confirm(R.string.confirm_delete_share_folder, true);
            }
        });
        RxViewUtil.clicks(mBtnQuit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                confirm(R.string.confirm_quit_share_folder, false);
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter receives the folder id before the detail is requested.
        mPresenter.init(folderId);
        mPresenter.getShareFolderDetail();
    }

    private void showRenameDialog(String name) {
        new MaterialDialog.Builder(this)
                .title(R.string.rename)
                .input(null, name, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Input is still trimmed here, so an entry of only spaces becomes empty
                        // and is ignored instead of being sent as the new name.
                        String newName = input.toString().trim();
                        if (!TextUtils.isEmpty(newName)) {
                            mPresenter.updateRootName(newName);
                        }
                    }
                })
                .show();
    }

    /**
     * Only the positive button acts: it calls deleteShareFolder when delete is true and
     * quitShareFolder otherwise. Cancel just closes the dialog.
     */
    private void confirm(int contentRes, final boolean delete) {
        new MaterialDialog.Builder(this)
                .content(contentRes)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (delete) {
                            mPresenter.deleteShareFolder();
                        } else {
                            mPresenter.quitShareFolder();
                        }
                    }
                })
                .show();
    }

    @Override
    public void renderDetail(RootDetail rootDetail) {
        mTvFolderName.setText(rootDetail.root_name);
        // Delete is visible only when allowAdmin is true, and Add member only when allowEdit is
        // true; the quit button's visibility is never changed here.
        mBtnDelete.setVisibility(rootDetail.allowAdmin() ? View.VISIBLE : View.GONE);
        mBtnAddMember.setVisibility(rootDetail.allowEdit() ? View.VISIBLE : View.GONE);
        // The adapter receives the whole detail rather than only the member list.
        mAdapter.setData(rootDetail);
    }

    @Subscribe
    public void onContactSelected(ContactSelectResultEvent event) {
        // check compares the event with this class and folderId, so results picked for another
        // screen or another folder are ignored.
        if (event.check(EditShareFolderActivity.class, folderId)) {
            mPresenter.addMembersFromContact(event.mSelectedContactList);
        }
    }

    @Subscribe
    public void onMoreInviteEvent(ContactSingleSelectResultEvent event) {
        // The single chosen contact is wrapped in a one-item list. The event is dropped if no
        // contact was picked or the detail has not loaded yet.
        if (event.mSelectContact != null && mPresenter.getDetail() != null) {
            List<Contact> contacts = new ArrayList<>();
            contacts.add(event.mSelectContact);
            mPresenter.addMembersFromExtendInvitation(contacts);
        }
    }

    /**
     * Delivered on the main thread; the detail carried by the event goes straight to the
     * presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberChanged(FolderMemberChangedEvent event) {
        mPresenter.updateMembers(event.mRootDetail);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means no bus event reaches the screen while or
        // after it is torn down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}

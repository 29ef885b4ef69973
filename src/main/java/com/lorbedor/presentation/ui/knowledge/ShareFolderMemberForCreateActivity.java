/*
 * Edits the member list of a folder that is not yet created, received as the mMembers argument,
 * and reports the final list when the screen is destroyed. initData wraps the list in a local
 * RootDetail and gives it to FolderMemberAdapter. Tapping a member opens their contact detail, and
 * the action icon opens a bottom sheet that changes the member's permission or removes them; the
 * adapter is then given the same RootDetail again. No presenter or network call is involved: edits
 * change the FolderMember objects and the list in place, and onDestroy posts the resulting list in
 * a CreateFolderMemberUpdateEvent.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.biz.ShareFolderBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.FolderMemberAdapter;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderMemberUpdateEvent;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

@RequireBundler
public class ShareFolderMemberForCreateActivity extends BaseActivityV2 {

    /**
     * Filled by Bundler.inject in initInjector. initData assigns this same list object to
     * mRootDetail.member.
     */
    @Arg
    ArrayList<FolderMember> mMembers;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.empty_veiw)
    RelativeLayout emptyView;

    private FolderMemberAdapter mAdapter;
    private RootDetail mRootDetail;
    /**
     * Bottom-sheet item ids. Ids 2, 3 and 4 set the permission to the same value, so set-admin
     * writes 2, set-editable 3 and set-readonly 4.
     */
    private final static int ACTION_SET_ADMIN = 2;
    private final static int ACTION_SET_EDITABLE = 3;
    private final static int ACTION_SET_READONLY = 4;
    private final static int ACTION_REMOVE = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_folder_member;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.members_folder);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Hides the action icon on the current user's own row; showAction repeats this check using
        // getCurUser().contactId.
        mAdapter = new FolderMemberAdapter() {
            @Override
            public boolean showActionIcon(RootDetail rootDetails, FolderMember folderMember) {
                return !TextUtils.equals(folderMember.contactId, getApplicationComponent().globalEntity().getCurUserId());
            }
        };
        mAdapter.setMemberActionClickListener(new FolderMemberAdapter.SimpleOnMemberClickListener() {
            @Override
            public void onClick(FolderMember member) {
                Bundler.contactDetailActivity(member.contactId).start(ShareFolderMemberForCreateActivity.this);
            }

            @Override
            public void onAction(FolderMember member) {
                showAction(member);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void showAction(final FolderMember folderMember) {
        if (!TextUtils.equals(folderMember.contactId, getApplicationComponent().globalEntity().getCurUser().contactId)) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this)
                    .title(String.format("%s (%s)", folderMember.fullName,
                            ShareFolderBiz.getPermissionDescription(folderMember.permission)));
            // Offers the two permission levels other than the member's current one; for example, a
            // member with 3 gets set-admin and set-readonly. Any other permission value gets only
            // the remove entry.
            switch (folderMember.permission) {
                case 2:
                    builder.sheet(ACTION_SET_EDITABLE, R.drawable.ic_settings, R.string.set_as_editable);
                    builder.sheet(ACTION_SET_READONLY, R.drawable.btn_knowledge_read_only, R.string.set_as_readonly);
                    break;
                case 3:
                    builder.sheet(ACTION_SET_ADMIN, R.drawable.ic_contacts_me, R.string.set_as_admin);
                    builder.sheet(ACTION_SET_READONLY, R.drawable.btn_knowledge_read_only, R.string.set_as_readonly);
                    break;
                case 4:
                    builder.sheet(ACTION_SET_ADMIN, R.drawable.ic_contacts_me, R.string.set_as_admin);
                    builder.sheet(ACTION_SET_EDITABLE, R.drawable.ic_settings, R.string.set_as_editable);
                    break;
            }
            builder.sheet(ACTION_REMOVE, R.drawable.ic_detail_menu_delete, R.string.remove);
            builder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case ACTION_REMOVE:
                            // The member is removed from mRootDetail.member, which is the injected
                            // mMembers list, so the list posted in onDestroy no longer contains
                            // them.
                            folderMember.permission = 4;
                            mRootDetail.member.remove(folderMember);
                            break;
                        case ACTION_SET_ADMIN:
                            folderMember.permission = 2;
                            break;
                        case ACTION_SET_EDITABLE:
                            folderMember.permission = 3;
                            break;
                        case ACTION_SET_READONLY:
                            folderMember.permission = 4;
                            break;
                    }
                    // The whole RootDetail is handed to the adapter again so the changed row, or
                    // the removed one, is redrawn.
                    mAdapter.setData(mRootDetail);
                    return true;
                }
            }).show();
        }
    }

    @Override
    protected void initData() {
        mRootDetail = new RootDetail();
        mRootDetail.member = mMembers;
        mRootDetail.permission = 1;
        // mAdapter is created in setView, which must already have run when this is called.
        mAdapter.setData(mRootDetail);
    }

    @Override
    protected void onDestroy() {
        // Posts the edited list for whoever listens for the update. mRootDetail is dereferenced
        // here, so initData must have run.
        MDEventBus.getBus().post(new CreateFolderMemberUpdateEvent(mRootDetail.member));
        super.onDestroy();
    }
}
